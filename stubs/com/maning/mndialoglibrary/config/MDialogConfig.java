// Stand-in for MNProgressHUD (com.github.maning0303:MNProgressHUD, not on Maven Central): the loading dialog's look.
package com.maning.mndialoglibrary.config;

public class MDialogConfig {
    public float cornerRadius;
    public int minWidth;
    public int backgroundViewColor;
    public int backgroundWindowColor;
    public int progressRimWidth;
    public float strokeWidth;
    public float textSize = 13f;

    public static class Builder {
        private final MDialogConfig config = new MDialogConfig();

        public Builder setCornerRadius(float radius) {
            config.cornerRadius = radius;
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
            config.progressRimWidth = width;
            return this;
        }

        public Builder setStrokeWidth(float width) {
            config.strokeWidth = width;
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
