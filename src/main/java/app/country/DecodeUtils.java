/*
 * Wraps CodecUtils.decode so a failed decode is printed as a stack trace and an empty string is
 * returned instead of an exception.
 */
package app.country;

import common.codec.CodecUtils;

public class DecodeUtils {

    public static String decodeSafely(String base64) {
        String des = "";
        try {
            des = CodecUtils.decode(base64, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return des;
    }

}
