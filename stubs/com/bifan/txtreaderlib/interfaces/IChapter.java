/* Stand-in for TxtReader (com.bifan.txtreaderlib): a chapter of the book. */
package com.bifan.txtreaderlib.interfaces;

public interface IChapter {
    String getTitle();
}
