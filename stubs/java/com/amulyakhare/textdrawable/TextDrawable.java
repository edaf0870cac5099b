// Stand-in for com.amulyakhare:com.amulyakhare.textdrawable 1.0.1 (TextDrawable): a round or square
// letter avatar, a filled shape with centred text.
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public class TextDrawable extends Drawable {
    private final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    private final boolean round;
    private final int width;
    private final int height;

    private TextDrawable(Builder b, String text, int color, boolean round) {
        this.text = b.upperCase ? text.toUpperCase() : text;
        this.round = round;
        this.width = b.width;
        this.height = b.height;
        shapePaint.setColor(color);
        textPaint.setColor(b.textColor);
        textPaint.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static IShapeBuilder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        if (round) {
            canvas.drawOval(r.left, r.top, r.right, r.bottom, shapePaint);
        } else {
            canvas.drawRect(r, shapePaint);
        }
        // The text size is always half the bounds' smaller side here; the library's builder also
        // has fontSize to set it.
        textPaint.setTextSize(Math.min(r.width(), r.height()) / 2f);
        float y = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, r.exactCenterX(), y, textPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        shapePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        shapePaint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public interface IConfigBuilder {
        IConfigBuilder textColor(int color);

        IConfigBuilder toUpperCase();

        IConfigBuilder width(int width);

        IConfigBuilder height(int height);

        IShapeBuilder endConfig();
    }

    public interface IShapeBuilder {
        IConfigBuilder beginConfig();

        TextDrawable buildRound(String text, int color);

        TextDrawable buildRect(String text, int color);
    }

    private static class Builder implements IConfigBuilder, IShapeBuilder {
        int textColor = Color.WHITE;
        boolean upperCase;
        int width = -1;
        int height = -1;

        public IConfigBuilder beginConfig() { return this; }
        public IConfigBuilder textColor(int color) { textColor = color; return this; }
        public IConfigBuilder toUpperCase() { upperCase = true; return this; }
        public IConfigBuilder width(int w) { width = w; return this; }
        public IConfigBuilder height(int h) { height = h; return this; }
        public IShapeBuilder endConfig() { return this; }
        public TextDrawable buildRound(String text, int color) { return new TextDrawable(this, text, color, true); }
        public TextDrawable buildRect(String text, int color) { return new TextDrawable(this, text, color, false); }
    }
}
