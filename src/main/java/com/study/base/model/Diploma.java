package com.study.base.model;

public class Diploma {
}
