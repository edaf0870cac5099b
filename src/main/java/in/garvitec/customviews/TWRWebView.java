/*
 * A WebView that wraps HTML fragments passed to loadData in a full document with a viewport and a
 * stylesheet for font, size, line height and a transparent background. The text color comes from a
 * color name in the web_color_name XML attribute, resolved at construction, and stays black when
 * the attribute is absent. Multi-touch gestures and over-scrolling keep touch events away from
 * scrolling parents.
 */
package in.garvitec.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.MotionEventCompat;

import in.garvitec.R;
import in.garvitec.TWRApplication;

public class TWRWebView extends WebView {
    /**
     * Black unless web_color_name is set. A name that getColorByName can't resolve gives the fixed
     * #444444 instead.
     */
    protected Integer setupTextColor = Color.BLACK;

    public TWRWebView(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public TWRWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public TWRWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public TWRWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TWRWebView, defStyleAttr, defStyleRes);
        String color = null;
        try {
            color = a.getString(R.styleable.TWRWebView_web_color_name);
        } finally {
            // Recycling in finally releases the TypedArray even if reading the attribute throws.
            a.recycle();
        }

        if (!TextUtils.isEmpty(color)){
            setupTextColor = TWRApplication.getColorByName(context, color);
            if (setupTextColor == null) {
                setupTextColor = Color.parseColor("#444444");
            }
        }
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        String htmlCode = "";
        htmlCode += "<html lang=\"en\">\n";
        htmlCode += "<head>\n";

        htmlCode += "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=ISO-8859-1\">\n";
        htmlCode += "<meta content=\"width=device-width, initial-scale=1.0\" name=\"viewport\">\n";
        htmlCode += "<meta content=\"IE=edge,chrome=1\" http-equiv=\"X-UA-Compatible\">";

        // CSS
        htmlCode += "<style type=\"text/css\">";
        htmlCode += "body { font-family: \"Roboto\", sans-serif, Helvetica, Arial, sans-serif !important;";
        // The color is written as %23, the percent-encoded '#', followed by six hex digits. For an
        // opaque color, toHexString gives eight digits and substring(2) drops the alpha pair.
        // Example: 0xFF336699 becomes "ff336699", then "336699", giving %23336699.
        htmlCode += " color: %23" + Integer.toHexString(setupTextColor).substring(2) + "; font-size: 14px; margin: 0px; line-height: 1.846153846; background-color: transparent; }\n";
        htmlCode += "b { font-family: \"Roboto\", sans-serif, Helvetica, Arial, sans-serif !important; font-weight: 800; }";
        htmlCode += "strong { font-family: \"Roboto\", sans-serif, Helvetica, Arial, sans-serif !important; font-weight: 800; }";
        htmlCode += "</style>";
        // end CSS

        htmlCode += "</head>\n";
        htmlCode += "<body style=\"background-color: transparent;\">\n";

        // Strips bare html and head tags so the fragment nests inside this wrapper's body. The
        // replacement is literal, so tags with attributes, such as <html lang="it">, are left in
        // place.
        data = data.replace("<html>", "")
                .replace("</html>", "")
                .replace("<head>", "")
                .replace("</head>", "");
        htmlCode += data + "\n";

        htmlCode += "</body>\n";
        htmlCode += "</html>\n";
        super.loadData(htmlCode, mimeType, encoding);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // findPointerIndex returns -1 when pointer id 0 is no longer down. In that case the event
        // goes straight to the WebView without changing parent interception.
        int index = MotionEventCompat.findPointerIndex(event, 0);
        if (index == -1) {
            return super.onTouchEvent(event);
        }
        // Two or more fingers, such as a pinch, stop parents from intercepting, so the WebView
        // gets the whole gesture. A single finger lets parents intercept again, so a parent scroll
        // can take over.
        if (event.getPointerCount() >= 2) {
            requestDisallowInterceptTouchEvent(true);
        } else {
            requestDisallowInterceptTouchEvent(false);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // Each overscroll bars the parent from intercepting, so a parent does not take over the
        // gesture when the page reaches its edge.
        requestDisallowInterceptTouchEvent(true);
    }
}
