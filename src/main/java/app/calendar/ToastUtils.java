/*
 * Shows a short toast through the application context held by AppContextHolder. Null or empty
 * messages show nothing.
 */
package app.calendar;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {

    public static void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Context context = AppContextHolder.getAppContext();
        Toast toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        toast.setText(msg);
        toast.show();
    }
}
