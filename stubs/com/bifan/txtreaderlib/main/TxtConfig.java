/* Stand-in for TxtReader (com.bifan.txtreaderlib): reader settings kept in shared preferences and read when a book loads. */
package com.bifan.txtreaderlib.main;

import android.content.Context;
import android.content.SharedPreferences;

public class TxtConfig {
    static final String BOLD = "bold", TEXT_SIZE = "textSize", BACKGROUND = "background";

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("txt_reader_config", Context.MODE_PRIVATE);
    }

    public static void saveIsBold(Context context, boolean bold) {
        prefs(context).edit().putBoolean(BOLD, bold).apply();
    }

    /** In pixels. */
    public static void saveTextSize(Context context, int textSize) {
        prefs(context).edit().putInt(TEXT_SIZE, textSize).apply();
    }

    public static void saveBackgroundColor(Context context, int color) {
        prefs(context).edit().putInt(BACKGROUND, color).apply();
    }
}
