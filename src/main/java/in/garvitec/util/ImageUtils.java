package in.garvitec.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;

/**
 * The type Image utils.
 */
public class ImageUtils {

    /**
     * Change bitmap color bitmap.
     *
     * @param sourceBitmap     the source bitmap
     * @param primaryDarkColor the primary dark color
     * @return the bitmap
     */
    public static Bitmap changeBitmapColor(Bitmap sourceBitmap, int primaryDarkColor) {

        final Paint paint = new Paint();
        // Works on a mutable ARGB_8888 copy, so the source bitmap is not changed.
        Bitmap resultBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(resultBitmap);
        // pixel is not a constant but obtained from source bitmap
        int sourceColor = resultBitmap.getPixel(0, 0);
        // Each channel becomes channel*mul/255 + add, clamped to 255. Here mul is the top-left
        // pixel and add is the given colour. The source needs at least one pixel.
        paint.setColorFilter(new LightingColorFilter(sourceColor, primaryDarkColor));
        canvas.drawBitmap(resultBitmap, 0, 0, paint);
        return resultBitmap;
    }
}
