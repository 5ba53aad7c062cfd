/*
 * Static helpers for the tag handler: getAttribute reads a named attribute of the element being
 * parsed by reaching through private fields of the XMLReader, and getLast fetches the final span
 * of a given kind.
 */
package com.m3839.sdk.common.ui.richtext;

import android.text.Spanned;
import android.util.Log;

import java.lang.reflect.Field;

import org.xml.sax.XMLReader;

public final class HtmlTagHelper {
    public static final String TAG = "HtmlTagHelper";

    public static String getAttribute(XMLReader xmlReader, String attrName) {
        return getAttribute(xmlReader, attrName, null);
    }

    /**
     * Walks theNewElement.theAtts, whose data array holds five strings per attribute, with the
     * name at offset 1 and the value at offset 4. For the second attribute (i = 1) these are
     * data[6] and data[9]. Any reflection or cast failure is logged, and the default is returned.
     */
    public static String getAttribute(XMLReader xmlReader, String attrName, String defaultValue) {
        try {
            Field f_theNewElement = xmlReader.getClass().getDeclaredField("theNewElement");
            f_theNewElement.setAccessible(true);
            Object theNewElement = f_theNewElement.get(xmlReader);
            Field f_theatts = theNewElement.getClass().getDeclaredField("theAtts");
            f_theatts.setAccessible(true);
            Object theatts = f_theatts.get(theNewElement);
            Field f_data = theatts.getClass().getDeclaredField("data");
            f_data.setAccessible(true);
            String[] data = (String[]) f_data.get(theatts);
            Field f_length = theatts.getClass().getDeclaredField("length");
            f_length.setAccessible(true);
            int len = (Integer) f_length.get(theatts);

            for (int i = 0; i < len; i++) {
                if (attrName.equals(data[i * 5 + 1])) {
                    return data[i * 5 + 4];
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "handleTag: ", e);
        }
        return defaultValue;
    }

    /**
     * Returns null when the text holds no span of the kind; otherwise it returns the last one
     * getSpans reports across the whole text.
     */
    public static <T> T getLast(Spanned text, Class<T> kind) {
        T[] objs = text.getSpans(0, text.length(), kind);
        if (objs.length == 0) {
            return null;
        } else {
            return objs[objs.length - 1];
        }
    }
}
