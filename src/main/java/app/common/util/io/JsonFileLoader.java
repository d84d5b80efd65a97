/*
 * Reads an asset as UTF-8 text. load turns read errors into a null result, while the static read
 * lets IOException through for callers that report it themselves.
 */
package app.common.util.io;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a JSON file from the assets into a String (null when it can't be read).
 */
public class JsonFileLoader {

    /**
     * Returns null when the asset is missing or unreadable, so callers must check before parsing.
     */
    public String load(Context context, String assetName) {
        try {
            return read(context, assetName);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The asset as UTF-8 text. */
    public static String read(Context context, String assetName) throws IOException {
        // The stream closes even when reading fails.
        try (InputStream in = context.getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Decoding happens only after all bytes are in, so a multi-byte character split across
            // two reads comes out whole.
            return out.toString("UTF-8");
        }
    }
}
