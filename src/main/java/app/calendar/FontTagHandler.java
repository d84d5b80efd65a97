/*
 * Lets Html.fromHtml style a custom tag. At the opening tag it records the current output length;
 * at the closing tag it reads the color and size attributes and spans the text between the two
 * positions. Attributes come out of the XML reader by reflection into a shared map. startIndex
 * carries the start from the opening call to the closing call, so a nested tag of the same name
 * replaces the stored start.
 */
package app.calendar;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.xml.sax.XMLReader;

public class FontTagHandler implements Html.TagHandler {
    //开始标签位置
    public int startIndex = 0;
    //结束标签位置
    public int endIndex = 0;
    //保存标签属性的集合
    public final HashMap<String, String> attributes = new HashMap<>();
    //要处理的标签名
    public String tagName;

    public FontTagHandler(String tagName) {
        this.tagName = tagName;

    }


    /**
     * Attributes are read on both opening and closing. The map is cleared at each opening tag, so
     * values from earlier tags do not carry over.
     */
    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {

        //找到标签后
        if (tag.equalsIgnoreCase(tagName)) {
            //获取标签属性
            if (opening) {
                attributes.clear();
            }
            parseAttributes(xmlReader);
            if (opening) {
                //获取开始位置
                recordStart(tag, output, xmlReader);
            } else {
                //获取结束位置
                applySpan(tag, output, xmlReader);
            }
        }

    }

    /**
     * 保存开始标签的位置
     */
    public void recordStart(String tag, Editable output, XMLReader xmlReader) {
        // The current output length is where the tag's inner text will begin.
        startIndex = output.length();
    }


    /**
     * color 格式如 #FF6666
     * 截取标签起始位置之间的字符串，用 Span 标记属性实现颜色和字体大小更改
     */
    public void applySpan(String tag, Editable output, XMLReader xmlReader) {
        /** 保存结束索引 */
        endIndex = output.length();
        /** 文本颜色属性 */
        String color = attributes.get("color");
        /** 文本字体大小属性 */
        String size = attributes.get("size");
        // A size such as 16px is cut at px to leave 16. A value without px stays as it is, and a
        // value like 12.5 later makes Integer.parseInt throw.
        if (size != null) {
            String split = size.split("px")[0];
            size = split;
        }

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either end of the range outside
        // the span.
        if (!TextUtils.isEmpty(color)) {
            // 设置文本颜色，不规范的格式可能会导致解析异常
            output.setSpan(new ForegroundColorSpan(Color.parseColor(color)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // AbsoluteSizeSpan with a single int takes the size in pixels, so 16px becomes a 16-pixel
        // font.
        if (!TextUtils.isEmpty(size)) {
            /** 设置文本字体大小 */
            output.setSpan(new AbsoluteSizeSpan(Integer.parseInt(size)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 用反射的方式获取标签的属性集合
     *
     * @param xmlReader
     */
    public final void parseAttributes(XMLReader xmlReader) {
        try {
            // The field names belong to the parser's internal element and attribute objects. If
            // any lookup or cast fails, the exception is swallowed and the map keeps whatever it
            // already held.
            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            Object atts = attsField.get(element);
            Field dataField = atts.getClass().getDeclaredField("data");
            dataField.setAccessible(true);
            String[] data = (String[]) dataField.get(atts);
            Field lengthField = atts.getClass().getDeclaredField("length");
            lengthField.setAccessible(true);
            int len = (Integer) lengthField.get(atts);
            for (int i = 0; i < len; i++) {
                // The data array stores five strings per attribute in SAX AttributesImpl order:
                // namespace URI, local name, qualified name, type and value. Slot 1 is therefore
                // the name and slot 4 the value; for the second attribute these are data[6] and
                // data[9].
                attributes.put(data[i * 5 + 1], data[i * 5 + 4]);
            }
        } catch (Exception ignored) {
        }
    }

}
