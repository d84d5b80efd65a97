/*
 * Hashtable subclass that adds no members, so it behaves as a plain Hashtable.
 */
package com.hp.hpl.sparta;

import java.util.Hashtable;

public class Sparta$HashtableCache
    extends Hashtable
{ }
