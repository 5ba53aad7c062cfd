/*
 * Turns two custom tags met while Html.fromHtml parses text into spans: an "ajump" tag becomes a
 * clickable range that reports its href to an OnTextClickListener, and a "span" tag whose style
 * holds a color becomes a foreground-color range. On each opening tag the handler reads attributes
 * through HtmlTagHelper and drops a zero-length marker span (LinkHolder or CssStyle) at the
 * current end of the output. On the closing tag it finds the last marker of that kind, removes it
 * and sets the real span from the marker's start to the current end. Tag names are matched
 * case-insensitively, and other tags are ignored.
 */
package com.m3839.sdk.common.ui.richtext;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;

import java.util.Stack;

import org.xml.sax.XMLReader;

public class HtmlTagHandler implements Html.TagHandler {
    private static final String TAG = "HtmlTagHandler";

    private static final String HTML_TAG_A = "ajump";
    private OnTextClickListener onTextClickListener;

    private static final String HTML_TAG_SPAN = "span";
    private static final String CSS_NAME_FONT_SIZE = "font-size";
    private static final String CSS_NAME_COLOR = "color";

    /**
     * Output length recorded at each opening tag and popped at the next close. It is pushed for
     * every tag this handler receives, not only the two it styles, so opens and closes stay
     * paired.
     */
    private Stack<Integer> indexStack = new Stack<>();

    public HtmlTagHandler(OnTextClickListener onTextClickListener) {
        this.onTextClickListener = onTextClickListener;
    }

    /**
     * The start handler runs before the length is pushed, so a marker set there and the pushed
     * index both equal the output length at the moment the tag opens.
     */
    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (opening) {
            handleStartTag(tag, output, xmlReader);
            indexStack.push(output.length());
        } else {
            // A close with no recorded open falls back to offset 0 instead of throwing on an empty
            // stack.
            int startIndex = 0;
            if (!indexStack.isEmpty()) {
                startIndex = indexStack.pop();
            }
            handleEndTag(startIndex, output.length(), tag, output, xmlReader);
        }
    }

    private void handleStartTag(String tag, Editable output, XMLReader xmlReader) {
        switch (tag.toLowerCase()) {
            case HTML_TAG_A:
                aStartTag(tag, output, xmlReader);
                break;
            case HTML_TAG_SPAN:
                spanStartTag(tag, output, xmlReader);
                break;
            default:
                break;
        }
    }

    private void handleEndTag(int start, int end, String tag, Editable output, XMLReader xmlReader) {
        switch (tag.toLowerCase()) {
            case HTML_TAG_A:
                aEndTag(start, end, tag, output, xmlReader);
                break;
            case HTML_TAG_SPAN:
                spanEndTag(start, end, tag, output, xmlReader);
                break;
            default:
                break;
        }
    }

    private void aStartTag(String tag, Editable output, XMLReader xmlReader) {
        // getAttribute returns null when href is absent or cannot be read, and that null is what a
        // click later reports.
        String url = HtmlTagHelper.getAttribute(xmlReader, "href");
        int len = output.length();
        // SPAN_MARK_MARK keeps this empty span at the opening offset while the text inside the tag
        // is appended after it.
        output.setSpan(new LinkHolder(url), len, len, Spannable.SPAN_MARK_MARK);
    }

    private void aEndTag(int start, int end, String tag, Editable output, XMLReader xmlReader) {
        // With no marker found, the closing tag adds nothing.
        LinkHolder linkHolder = HtmlTagHelper.getLast(output, LinkHolder.class);
        if (linkHolder == null) {
            return;
        }
        // The start is read before the marker is removed, because a removed span no longer reports
        // a position. For example, an opening at offset 5 and a close at 12 make text 5–12
        // clickable.
        int s = output.getSpanStart(linkHolder);
        output.removeSpan(linkHolder);
        // 用可点击的 span 替换标记，点击时回调链接地址
        output.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (onTextClickListener != null) {
                    onTextClickListener.onTextClick(linkHolder.url);
                }
                Log.i(TAG, "click custom url =" + linkHolder.url);
            }
        }, s, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void spanStartTag(String tag, Editable output, XMLReader xmlReader) {
        String style = HtmlTagHelper.getAttribute(xmlReader, "style");
        parseCssStyle(style, output);
    }

    private void spanEndTag(int start, int end, String tag, Editable output, XMLReader xmlReader) {
        CssStyle span = HtmlTagHelper.getLast(output, CssStyle.class);
        if (span == null) {
            return;
        }
        // A color of 0 means none was parsed, so the marker is left in place and no color span is
        // set; any parsed color that equals 0 takes this path too.
        if (span.color != 0) {
            int s = output.getSpanStart(span);
            output.removeSpan(span);
            output.setSpan(new ForegroundColorSpan(span.color), s, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Reads "name: value" declarations separated by ';'. For "color: rgb(1, 2, 3); font-size:
     * 12px" the first sets a CssStyle marker with argb(255,1,2,3) and textSize 0, and the second
     * is skipped because only color is read.
     */
    private void parseCssStyle(String style, Editable output) {
        if (TextUtils.isEmpty(style)) {
            return;
        }
        int len = output.length();
        String[] splits = style.split(";");
        for (String s : splits) {
            if (TextUtils.isEmpty(s)) {
                // An empty piece ends the loop, so in "color:#ff0000;;color:#0000ff" nothing after
                // the empty piece is read.
                break;
            }
            String[] css = s.trim().split(":");
            String name = css[0].trim();
            if (CSS_NAME_COLOR.equals(name)) {
                // Spaces are removed and the value is lower-cased, so " RGB(1, 2, 3) " reaches
                // parseColor as "rgb(1,2,3)".
                String value = css[1].trim().replaceAll(" ", "").toLowerCase();
                int color = parseColor(value);
                output.setSpan(new CssStyle(0, color), len, len, Spannable.SPAN_MARK_MARK);
            }
        }
    }

    /**
     * For example, "rgb(12,34,56)" is cut to "(12,34,56", the "(" is stripped, and the result is
     * argb(255,12,34,56). For rgba the fourth number is the alpha: up to 1 it is the standard
     * fraction, such as 0.5, and above 1 it is taken in the range 0–255. Any other value is used
     * only when it has exactly 7 characters, such as "#rrggbb"; otherwise the result is 0.
     */
    private int parseColor(String value) {
        int color = 0;
        if (value.startsWith("rgb") || value.startsWith("rgba")) {
            int startIndex = value.indexOf("(");
            int endIndex = value.indexOf(")");
            String[] tmp = value.substring(startIndex, endIndex).replaceAll(" ", "").replaceAll("\\(", "").split(",");
            if (tmp.length == 3) {
                color = Color.argb(255, Integer.parseInt(tmp[0]), Integer.parseInt(tmp[1]), Integer.parseInt(tmp[2]));
            } else {
                float alpha = Float.parseFloat(tmp[3]);
                // For example, alpha 0.5 gives round(127.5) = 128, while alpha 200 is cast
                // straight to 200.
                color = Color.argb(alpha <= 1 ? Math.round(alpha * 255) : (int) alpha, Integer.parseInt(tmp[0]), Integer.parseInt(tmp[1]), Integer.parseInt(tmp[2]));
            }
        } else if (value.length() == 7) {
            color = Color.parseColor(value);
        }
        return color;
    }

    /**
     * Replaces a URLSpan with a ClickableSpan over the same range, which reports the span's URL to
     * the listener without logging.
     */
    private void resetLinkSpan(Spannable builder, URLSpan urlSpan) {
        final LinkHolder linkHolder;
        int s = builder.getSpanStart(urlSpan);
        int e = builder.getSpanEnd(urlSpan);
        builder.removeSpan(urlSpan);
        linkHolder = new LinkHolder(urlSpan.getURL());
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (onTextClickListener != null) {
                    onTextClickListener.onTextClick(linkHolder.url);
                }
            }
        }, s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Marker for an open "ajump" tag; its url is what a click reports. The one-argument
     * constructor sets color to LINK_COLOR and underLine to false.
     */
    public static class LinkHolder {
        private static final int LINK_COLOR = Color.parseColor("#00ff00");
        public String url;
        public int color;
        public boolean underLine;

        public LinkHolder(String url) {
            this(url, LINK_COLOR);
        }

        public LinkHolder(String url, int color) {
            this(url, color, false);
        }

        public LinkHolder(String url, int color, boolean underLine) {
            this.url = url;
            this.color = color;
            this.underLine = underLine;
        }
    }

    /**
     * Marker for an open styled span; parseCssStyle passes textSize 0 and the parsed color.
     */
    public static class CssStyle {
        public int color;
        public int textSize;

        public CssStyle(int textSize, int color) {
            this.textSize = textSize;
            this.color = color;
        }
    }

    public static class ATagSpan {
        public String href;

        public ATagSpan(String href) {
            this.href = href;
        }
    }

    /**
     * Called with the href of a clicked "ajump" link, which may be null.
     */
    public interface OnTextClickListener {
        void onTextClick(String tag);
    }
}
