// Stand-in for ja.burhanrashid52:photoeditor 0.2.x (OnSaveBitmap).
package ja.burhanrashid52.photoeditor;

import android.graphics.Bitmap;

public interface OnSaveBitmap {
    void onBitmapReady(Bitmap saveBitmap);

    void onFailure(Exception e);
}
