/* Stand-in for XPopup (com.lxj.xpopup): the side of the screen a popup sits on. */
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
