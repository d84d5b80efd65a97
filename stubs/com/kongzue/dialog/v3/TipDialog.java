/* Stand-in for Kongzue DialogV3 (com.kongzue.dialog): the tip dialog; the app only ever closes it and never shows one, so there is nothing to close. */
package com.kongzue.dialog.v3;

public class TipDialog {
    /**
     * Does nothing here, unlike the library's dismiss(), which closes a tip dialog that is
     * showing.
     */
    public static void dismiss() {
    }
}
