/* Stand-in for yzq zxinglibrary (com.yzq.zxinglibrary): the camera scanner. There is no camera here: the scan reads the code in nextCode (which a test sets); with none it is cancelled. */
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yzq.zxinglibrary.common.Constant;

public class CaptureActivity extends Activity {
    public static String nextCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Answers at once and reads no scan settings from the intent, unlike the library's camera
        // screen.
        if (nextCode != null) {
            setResult(RESULT_OK, new Intent().putExtra(Constant.CODED_CONTENT, nextCode));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
