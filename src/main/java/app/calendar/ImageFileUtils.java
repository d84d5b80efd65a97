/*
 * Saves bitmaps as JPEG files in the app's private gs_image folder and registers them with the
 * system gallery. It also builds paths for downloaded APK files under a _gs_cache/apk folder, on
 * external storage when mounted and in internal files otherwise.
 */
package app.calendar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图像文件工具类
 */

public class ImageFileUtils {

    /**
     * 保存图像
     *
     * @param context 上下文
     * @param bitmap  位图
     * @param dirPath 文件名
     */
    public static void saveImage(Context context, Bitmap bitmap, String dirPath) {
        File file = null;
        String fileDir = context.getFilesDir().getAbsolutePath() + "/gs_image/";
        try {
            File dir = new File(fileDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            file = new File(fileDir, dirPath);
            FileOutputStream out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting. The stream is flushed and closed before the
            // toast reports the path relative to the files directory.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            ToastUtils.showToast("图片已保存至" + File.separator + "gs_image" + File.separator + dirPath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 其次把文件插入到系统图库
        try {
            // insertImage copies the file into MediaStore with dirPath as its title, so the
            // gallery gets its own entry even though the saved file sits in app-private storage.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), dirPath, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + "/sdcard/namecard/")));
    }

    public static String getApkPath(Context context, String url) {
        if (url.contains(".apk")) {
            // Only a trailing .apk is stripped before the suffix is added back. So app.apk and app
            // both give <dir>/app.apk, while a.apk.zip becomes <dir>/a.apk.zip.apk.
            if (url.length() > 4 && url.substring(url.length() - 4, url.length()).equals(".apk")) {
                url = url.substring(0, url.length() - 4);
            }
        }
        String dir = getStorageDir(context);
        File file = new File(dir);
        if (!file.exists()) {
            // getStorageDir has already created this folder, so this mkdir normally finds it
            // present.
            file.mkdir();
        }
        return file.getPath() + File.separator + url + ".apk";
    }

    public static String getExternalPath(Context context, String dirName) {
        return Environment.getExternalStorageDirectory() + File.separator + dirName;
    }

    public static String getStorageDir(Context context) {
        String dir;
        // With external storage mounted the cache lives under its root, otherwise under the app's
        // files directory. Both base paths end in a separator before the cache name is appended.
        if (isSdCardMounted()) {
            dir = Environment.getExternalStorageDirectory() + File.separator;
            dir = createCacheDir(dir);
        } else {
            dir = context.getFilesDir().getAbsolutePath() + File.separator;
            dir = createCacheDir(dir);
        }
        return dir;
    }

    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static String createCacheDir(String dir) {
        // From a base ending in a separator this yields <base>_gs_cache and then
        // <base>_gs_cache/apk. Each level is created when absent, and the returned path has no
        // trailing separator.
        dir += "_gs_cache";
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        dir += File.separator + "apk";
        file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return dir;
    }

}
