/* Stand-in for RichText (com.zzhoujay.richtext): renders HTML into a TextView through android.text.Html (images are not loaded). */
package com.zzhoujay.richtext;

import android.content.Context;

public class RichText {
    RichText() {
    }

    public static RichTextConfig.RichTextConfigBuild fromHtml(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    /** The stand-in loads no images, so it keeps no image cache. */
    public static void initCacheDir(Context context) {
    }

    /** Would stop the image loads of the texts bound to this tag; the stand-in starts none. */
    public static void clear(Object tag) {
    }
}
