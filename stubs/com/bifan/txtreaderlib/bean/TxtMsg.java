/* Stand-in for TxtReader (com.bifan.txtreaderlib): why a book could not be loaded. */
package com.bifan.txtreaderlib.bean;

public enum TxtMsg {
    FileNoExist, FileReadError
}
