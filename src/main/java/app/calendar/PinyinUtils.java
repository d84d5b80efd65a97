/*
 * Converts a string to lowercase pinyin without tones using pinyin4j. ASCII characters pass
 * through unchanged, and the result is built in a shared static buffer.
 */
package app.calendar;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

public class PinyinUtils {

    public static StringBuffer pinyinBuffer = new StringBuffer();

    /**
     * 把中文字符转换为汉语拼音
     *
     * @param str 字符串
     * @return {@link String}
     */
    public static String toPinyin(String str) {
        // The buffer is static, so it is reset at the start of each call and copied out with
        // toString at the end.
        pinyinBuffer.setLength(0); //清空缓冲区

        char[] cArray = str.toCharArray();
        String[] pinyinArray;

        HanyuPinyinOutputFormat pinyinFormat = new HanyuPinyinOutputFormat();
        pinyinFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        pinyinFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);

        for (int i = 0; i < cArray.length; i++) {
            // Characters above 128 go to pinyin4j, and for characters with several readings the
            // first is used, so 张3 becomes zhang3. A non-Chinese character above 128 yields a null
            // array; the resulting exception is caught, and that character is dropped.
            if (cArray[i] > 128) {
                try {
                    pinyinArray = PinyinHelper.toHanyuPinyinStringArray(cArray[i], pinyinFormat);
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
