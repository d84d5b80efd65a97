/* Stand-in for TxtReader (com.bifan.txtreaderlib): the reading progress after each page turn, 0 to 1. */
package com.bifan.txtreaderlib.interfaces;

public interface IPageChangeListener {
    void onCurrentPage(float progress);
}
