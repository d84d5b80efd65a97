package app.calendar;

import java.math.BigDecimal;

public class DecimalUtils {
    /**
     * 两数相加，保留指定小数位（多余位直接舍去）
     *
     * @param x     第一个参数
     * @param y     第二个参数
     * @param scale 小数位数
     * @return 两数相加后结果
     */
    public static String add2(String x, String y, int scale) {
        // Throws NumberFormatException for text that is not a decimal number; null throws
        // NullPointerException.
        BigDecimal bigDecimalX = new BigDecimal(x);
        BigDecimal bigDecimalY = new BigDecimal(y);
        // ROUND_DOWN truncates toward zero on both signs: "1.239" + "0" at scale 2 gives "1.23",
        // and "-1.239" gives "-1.23".
        return bigDecimalX.add(bigDecimalY).setScale(scale, BigDecimal.ROUND_DOWN).toString();
    }

    /**
     * 两数相减，保留指定小数位（多余位直接舍去）
     *
     * @param x     第一个参数
     * @param y     第二个参数
     * @param scale 小数位数
     * @return 两数相减后结果
     */
    public static String subtract2(String x, String y, int scale) {
        BigDecimal bigDecimalX = new BigDecimal(x);
        BigDecimal bigDecimalY = new BigDecimal(y);
        return bigDecimalX.subtract(bigDecimalY).setScale(scale, BigDecimal.ROUND_DOWN).toString();
    }
}
