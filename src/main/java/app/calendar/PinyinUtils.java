package app.calendar;

public class PinyinUtils {

    public static StringBuffer pinyinBuffer = new StringBuffer();

    /**
     * 把中文字符转换为汉语拼音
     *
     * @param str 字符串
     * @return {@link String}
     */
    public static String toPinyin(String str) {
        // Cleared on every call, so the result holds only this call's characters.
        pinyinBuffer.setLength(0); //清空缓冲区

        char[] cArray = str.toCharArray();
        String[] pinyinArray;

        k.b.a.e.b pinyinFormat = new k.b.a.e.b();
        pinyinFormat.a(k.b.a.e.a_2.b);
        pinyinFormat.a(k.b.a.e.c_2.b);

        for (int i = 0; i < cArray.length; i++) {
            // Only characters above 128 are converted, and only the first reading is kept; if
            // conversion fails, that character is dropped from the result.
            if (cArray[i] > 128) {
                try {
                    pinyinArray = k.b.a.c_2.b(cArray[i], pinyinFormat);
                    pinyinBuffer.append(pinyinArray[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                pinyinBuffer.append(cArray[i]);
            }
        }

        return pinyinBuffer.toString();

    }

}
