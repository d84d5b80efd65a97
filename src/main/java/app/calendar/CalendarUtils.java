/*
 * Builds seven DayBean entries for the current Sunday-to-Saturday week. Each entry holds the
 * two-digit day of month, a Chinese weekday character, and a flag that marks today.
 */
package app.calendar;

import com.study.base.model.DayBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarUtils {
    public static List<DayBean> getWeekDays() {
        List<DayBean> weeks = new ArrayList<DayBean>();
        SimpleDateFormat sf = new SimpleDateFormat("dd");//设置日期格式
        Calendar cal = Calendar.getInstance();
        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so stepping back that many days
        // reaches the Saturday before this week's Sunday. On a Wednesday, for example, index is 4,
        // and four steps back land on the previous Saturday.
        int index = cal.get(Calendar.DAY_OF_WEEK);//今天是一周的第几天
        for (int i = 0; i < index; i++) {
            cal.add(Calendar.DAY_OF_MONTH, -1);//向前移一天
        }
        for (int i = 0; i < 7; i++) {
            // Adding one day before each entry makes the first entry Sunday and the seventh
            // Saturday. The flag is true only for the entry whose weekday equals today's index.
            cal.add(Calendar.DAY_OF_MONTH, 1);//向后移一天
            weeks.add(new DayBean(sf.format(cal.getTime()), getWeekdayName(cal.get(Calendar.DAY_OF_WEEK),index)
                    , cal.get(Calendar.DAY_OF_WEEK) == index));
        }
        return weeks;
    }

    //获取一周日期对应的汉字
    public static String getWeekdayName(int day, int index) {
        String name = null;
        // Any value outside the seven Calendar weekday constants leaves name null.
        switch (day) {
            case Calendar.MONDAY:
                name = "一";
                break;
            case Calendar.TUESDAY:
                name = "二";
                break;
            case Calendar.WEDNESDAY:
                name = "三";
                break;
            case Calendar.THURSDAY:
                name = "四";
                break;
            case Calendar.FRIDAY:
                name = "五";
                break;
            case Calendar.SATURDAY:
                name = "六";
                break;
            case Calendar.SUNDAY:
                name = "日";
                break;
        }
        return name;
    }


}
