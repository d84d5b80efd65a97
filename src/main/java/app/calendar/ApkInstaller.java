/*
 * Starts the system package installer on an APK file given by path.
 */
package app.calendar;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Hands a downloaded APK to the system installer.
 */
public class ApkInstaller {

    public static void install(Activity activity, String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the installer run as its own task, and the read grant lets it open the
        // file Uri; the MIME type picks the installer as handler.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }
}
