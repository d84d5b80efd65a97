/*
 * Robolectric test of CacheManager. It checks the size text over the internal and external cache
 * directories, then checks that clearing brings the size to zero while leaving the internal
 * directory in place.
 */
package app.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The clear-cache rule: the size shown counts both cache directories, and clearing empties them. */
public class CacheManagerTest extends AppTest {

    private static void write(File file, int size) throws IOException {
        // The internal file sits in an img subdirectory, so its parents must exist first; this
        // also shows that nested files are counted.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The bytes are all zero; only the length matters to the size count.
            out.write(new byte[size]);
        }
    }

    @Test
    public void sizeCountsBothCachesAndClearEmptiesThem() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        CacheManager cache = new CacheManager();
        // Empties the internal cache first, so the starting size is "0B" even if earlier tests
        // left files.
        CacheManager.deleteContents(context.getCacheDir());
        assertEquals("0B", cache.getTotalCacheSize(context));
        write(new File(context.getCacheDir(), "img/a.bin"), 1024);
        write(new File(context.getExternalCacheDir(), "b.bin"), 1024);
        // 1024 bytes in each directory makes 2048 bytes, shown as "2.00KB". A single directory
        // would show "1.00KB".
        assertEquals("2.00KB", cache.getTotalCacheSize(context));
        cache.clearAllCache(context);
        assertEquals("0B", cache.getTotalCacheSize(context));
        // Clearing removes the contents but keeps the cache directory itself.
        assertTrue(context.getCacheDir().exists());
    }
}
