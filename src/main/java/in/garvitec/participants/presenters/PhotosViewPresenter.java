/*
 * Loads the participant photo list through one reusable request and delivers the results to the
 * view through a PhotosClosure. The constructor registers itself on the view, start triggers a
 * load each time, and stop cancels the request's pending future.
 */
package in.garvitec.participants.presenters;

import android.content.Context;

import in.garvitec.commons.TWRPresenter;
import in.garvitec.participants.closures.PhotosClosure;
import in.garvitec.requests.TWRUsersPhotosRequest;
import in.garvitec.util.Utils;

public class PhotosViewPresenter extends TWRPresenter implements PhotosViewContract.Presenter {

    private Context mContext = null;
    private PhotosViewContract.View mView = null;
    private boolean mFirstLoad = true;
    private TWRUsersPhotosRequest mRequest = null;

    public PhotosViewPresenter(Context context, PhotosViewContract.View view) {
        this.mView = view;
        this.mContext = context;
        mRequest = new TWRUsersPhotosRequest(mContext);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        loadPhotos(false);
    }

    @Override
    public void stop() {
        // Any exception while cancelling is ignored.
        try {mRequest.getFuture().cancel(true);}catch(Exception e){}
    }

    @Override
    public void loadPhotos(boolean forceUpdate) {
        // The first call is always forced, whatever the argument; later calls only force when
        // asked.
        loadPhotos(forceUpdate || mFirstLoad, true);
        mFirstLoad = false;
    }

    private void loadPhotos(boolean forceUpdate, final boolean showLoading) {

        if (showLoading) mView.showLoading(true);

        // The request is sent with the event id kept by Utils, the current language code and the
        // filter "all".
        mRequest.run(new PhotosClosure(mView, showLoading), String.valueOf(Utils.getEventIdFromShared(mContext)),
                Utils.getLanguageCode(), "all");
    }

}
