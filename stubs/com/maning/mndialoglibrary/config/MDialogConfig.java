// Stand-in for MNProgressHUD (com.github.maning0303:MNProgressHUD, not on Maven Central): the loading dialog's look (its corner, rim and stroke are not drawn).
package com.maning.mndialoglibrary.config;

public class MDialogConfig {
    public int minWidth;
    public int backgroundViewColor;
    public int backgroundWindowColor;
    public float textSize = 13f;

    public static class Builder {
        private final MDialogConfig config = new MDialogConfig();

        public Builder setCornerRadius(float radius) {
            return this;
        }

        public Builder setMinWidth(int minWidth) {
            config.minWidth = minWidth;
            return this;
        }

        public Builder setBackgroundViewColor(int color) {
            config.backgroundViewColor = color;
            return this;
        }

        public Builder setBackgroundWindowColor(int color) {
            config.backgroundWindowColor = color;
            return this;
        }

        public Builder setProgressRimWidth(int width) {
            return this;
        }

        public Builder setStrokeWidth(float width) {
            return this;
        }

        public Builder setTextSize(float size) {
            config.textSize = size;
            return this;
        }

        public MDialogConfig build() {
            return config;
        }
    }
}
