/* Stand-in for TxtReader (com.bifan.txtreaderlib): taps on the middle of the page (the sides turn pages). */
package com.bifan.txtreaderlib.interfaces;

public interface ICenterAreaClickListener {
    boolean onCenterClick(float widthPercentInView);

    boolean onOutSideCenterClick(float widthPercentInView);
}
