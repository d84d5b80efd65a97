/*
 * Places plain text on the system clipboard as the primary clip labelled text. It reaches
 * ClipboardManager through the context in AppContextHolder, which must already be set.
 */
package app.calendar;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪切板工具类
 */

public final class ClipboardUtils {

    /**
     * 复制文本到剪贴板
     *
     * @param text 文本
     */
    public static void copyText(CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) AppContextHolder.getAppContext().
                getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
