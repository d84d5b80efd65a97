/* Stand-in for an unidentified runtime-permission library (obfuscated f.y.a): a permission request; Android is asked for the missing permissions and the callback hears which stay denied. */
package f.y.a;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class d_2 {

    public static class b {
        private static int requests;
        private final Activity activity;
        private final List<String> permissions = new ArrayList<>();

        b(Activity activity) {
            this.activity = activity;
        }

        public b a(String... permissions) {
            Collections.addAll(this.permissions, permissions);
            return this;
        }

        public void a(int requestCode, c_2 callback) {
            String[] missing = denied().toArray(new String[0]);
            if (missing.length == 0 || !(activity instanceof ComponentActivity)) {
                if (missing.length > 0) ActivityCompat.requestPermissions(activity, missing, requestCode);
                report(callback);
                return;
            }
            List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
            launcher.add(((ComponentActivity) activity).getActivityResultRegistry().register("f.y.a#" + requests++,
                    new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                        launcher.get(0).unregister();
                        report(callback);
                    }));
            launcher.get(0).launch(missing);
        }

        private List<String> denied() {
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                if (!f.y.a.b.a(activity, permission)) denied.add(permission);
            }
            return denied;
        }

        private void report(c_2 callback) {
            List<String> denied = denied();
            if (denied.isEmpty()) {
                callback.a();
            } else {
                callback.a(new a_2(denied));
            }
        }
    }
}
