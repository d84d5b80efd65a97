/*
 * Locks a button for 60 s: it is disabled at once, shows the remaining whole seconds every second,
 * then gets its original text back and is enabled again. Returns the started timer so callers can
 * cancel it.
 */
package com.study.main.ui;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Disables the get-code button for 60 s, showing the seconds left.
 */
public class CaptchaCountDown {

    public static CountDownTimer start(TextView button) {
        CharSequence text = button.getText();
        button.setEnabled(false);
        return new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                button.setText(text);
                button.setEnabled(true);
            }
        }.start();
    }
}
