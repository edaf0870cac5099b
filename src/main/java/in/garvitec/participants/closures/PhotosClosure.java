/*
 * Handles the result of a users' photos request: while the view is still active, it hides the
 * loading indicator if this closure was built to manage it, then parses a JSON response into
 * photos and passes them to the view.
 */
package in.garvitec.participants.closures;

import in.garvitec.objects.ParticipantPhoto;
import in.garvitec.participants.presenters.PhotosViewContract;
import in.garvitec.requests.TWRUsersPhotosRequest;
import in.garvitec.util.Closure;

import java.util.ArrayList;

import org.json.JSONObject;

public class PhotosClosure implements Closure {

    private PhotosViewContract.View mView;
    private boolean mShowLoading;

    public PhotosClosure(PhotosViewContract.View view, boolean showLoading) {
        this.mView = view;
        this.mShowLoading = showLoading;
    }

    @Override
    public void exec(String tag, Object response, boolean isError) {
        if (mView.isActive()) {
            if (mShowLoading) {
                mView.showLoading(false);
            }
            // A non-JSON response, such as an error, adds no photos, but the loading indicator is
            // still hidden above.
            if (response instanceof JSONObject) {
                ArrayList<ParticipantPhoto> photos  =  TWRUsersPhotosRequest.parseJsonResponse((JSONObject)response);
                mView.showPhotos(photos);
            }
        }
    }
}
