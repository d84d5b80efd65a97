/* Stand-in for an unidentified runtime-permission library (obfuscated f.y.a, kept under its short names): checks permissions and starts a request. */
package f.y.a;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class b {
    /** True when every permission is granted. */
    public static boolean a(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public static d_2.b a(Activity activity) {
        return new d_2.b(activity);
    }
}
