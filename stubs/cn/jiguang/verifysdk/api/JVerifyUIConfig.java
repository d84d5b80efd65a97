/* Stand-in for JiGuang JVerification: look of the authorization dialog, which never opens here. */
package cn.jiguang.verifysdk.api;

public class JVerifyUIConfig {

    public static class Builder {

        public Builder setNeedCloseAnim(boolean needCloseAnim) {
            return this;
        }

        public Builder setDialogTheme(int width, int height, int offsetX, int offsetY, boolean isBottom) {
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig();
        }
    }
}
