/*
 * Host callbacks for picking a photo or adding one from a Uri.
 */
package in.garvitec.participants.interfaces;

import android.net.Uri;
import android.view.View;

public interface PhotosInterface {
    void onPhotoSelected(View container, int position);
    void onAddPhotoFromUri(Uri path);
}
