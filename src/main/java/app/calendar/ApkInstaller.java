package app.calendar;

import android.app.Activity;
import android.content.Intent;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands a downloaded APK to the system installer, as a content URI of the manifest's FileProvider
 * (Android 7.0 and newer refuse a file URI).
 */
public class ApkInstaller {

    public static void install(Activity activity, String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(apkPath)),
                "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }
}
