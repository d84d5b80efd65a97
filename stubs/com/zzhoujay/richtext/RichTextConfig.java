/* Stand-in for RichText (com.zzhoujay.richtext): the settings of one text being rendered. */
package com.zzhoujay.richtext;

import android.text.Html;
import android.widget.TextView;

public class RichTextConfig {

    public static class RichTextConfigBuild {
        private final String source;

        RichTextConfigBuild(String source) {
            this.source = source;
        }

        /* Tag, image fixing and image size only matter for images, which the stand-in does not load. */
        public RichTextConfigBuild bind(Object tag) {
            return this;
        }

        public RichTextConfigBuild autoFix(boolean autoFix) {
            return this;
        }

        public RichTextConfigBuild size(int width, int height) {
            return this;
        }

        public RichText into(TextView textView) {
            // Sets the text at once on the calling thread, unlike RichText, which renders
            // asynchronously by default.
            textView.setText(source == null ? "" : Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY));
            return new RichText();
        }
    }
}
