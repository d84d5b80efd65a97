/*
 * Robolectric shadow for ARouter's ClassUtils.getFileNameByPackageName. It asks the test class
 * loader for every class-path location of the package's folder and collects the fully qualified
 * names of the classes directly inside it, from directories and jar files alike. ARouter then
 * loads its route tables from these names. A LinkedHashSet keeps each name once, in first-found
 * order, when the same class appears in two locations.
 */
package com.study.test;

import android.content.Context;
import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * ARouter finds its route tables by listing the classes of package com.alibaba.android.arouter.routes
 * in the APK's dex files; under Robolectric there is no dex, so list them from the JVM class path.
 */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils", isInAndroidSdk = false)
public class ShadowARouterClassUtils {
    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> names = new LinkedHashSet<>();
        String dir = packageName.replace('.', '/');
        // getResources gives one URL per class-path root that has this folder, for example a build
        // output folder and a library jar, so both protocols must be handled; any other protocol
        // is skipped.
        Enumeration<URL> urls = ShadowARouterClassUtils.class.getClassLoader().getResources(dir);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                File[] files = new File(url.toURI()).listFiles();
                // listFiles gives null when the path is not a readable directory, so that location
                // adds nothing.
                if (files == null) continue;
                for (File f : files) {
                    String n = f.getName();
                    // Only entries directly in the folder are read, with the 6 characters of
                    // ".class" cut off: ARouter$$Providers$$coretest.class becomes the package
                    // name plus ".ARouter$$Providers$$coretest".
                    if (n.endsWith(".class")) names.add(packageName + "." + n.substring(0, n.length() - 6));
                }
            } else if ("jar".equals(url.getProtocol())) {
                // The connection yields the whole jar, so its entries must be filtered down to the
                // package folder.
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                    String n = e.nextElement().getName();
                    // Keeps entries directly inside the folder: for dir a/b, a/b/X.class passes
                    // but a/b/c/Y.class fails, because a '/' follows the folder prefix.
                    if (n.startsWith(dir + "/") && n.endsWith(".class") && n.indexOf('/', dir.length() + 1) < 0) {
                        names.add(n.substring(0, n.length() - 6).replace('/', '.'));
                    }
                }
            }
        }
        return names;
    }
}
