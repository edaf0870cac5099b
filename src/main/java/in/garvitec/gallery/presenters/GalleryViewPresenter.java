/*
 * Loads galleries for the view by running a gallery request with the stored event id, the session
 * user id, the screen width in pixels and the language code. The constructor binds the view to
 * this presenter. start asks for a load, and stop cancels the request's future. A GalleryClosure
 * built with the view and the loader flag receives the request's outcome, after the view has been
 * told to show its loader.
 */
package in.garvitec.gallery.presenters;

import android.content.Context;
import android.content.res.Resources;

import in.garvitec.commons.TWRPresenter;
import in.garvitec.gallery.closures.GalleryClosure;
import in.garvitec.requests.TWRGalleryRequest;
import in.garvitec.util.SessionManager;
import in.garvitec.util.Utils;

@SuppressWarnings("unused")
public class GalleryViewPresenter extends TWRPresenter implements GalleryViewContract.Presenter {

	private GalleryViewContract.View mView;
	private Context mContext;
	private TWRGalleryRequest mRequest;
	private boolean mFirstLoad = true;

	public GalleryViewPresenter(Context context, GalleryViewContract.View view) {
		mView = view;
		mContext = context;
		mRequest = new TWRGalleryRequest(context);
		mView.setPresenter(this);
	}

	@Override
	public void start() {
		loadGallery(false);
	}

	@Override
	public void stop() {
		try {
			// Cancels with interruption; any exception thrown while cancelling is swallowed, so
			// stop itself never throws.
			mRequest.getFuture().cancel(true);
		}
		catch (Exception e) {
		}
	}

	@Override
	public void loadGallery(boolean force) {
		loadGallery(force || mFirstLoad, true);
		mFirstLoad = false;
	}

	private void loadGallery(boolean forced, boolean showLoader) {
		if (showLoader) {
			mView.showLoading(true);
		}
		Resources res = mContext.getResources();
		// The full display width in pixels is sent as the requested image width.
		int imageWidth = res.getDisplayMetrics().widthPixels;
		mRequest.run(new GalleryClosure(mView, showLoader), String.valueOf(Utils.getEventIdFromShared(mContext)),
				String.valueOf(SessionManager.getInstance(mContext).getUserId()), String.valueOf(imageWidth), Utils.getLanguageCode());
	}
}
