/*
 * Fills the dashboard header with the view's event image and then reveals the dashboard. Both
 * start() and the public loadDashboard(force) go through a private loader. That loader asks the
 * view to show loading, reads the event and header ImageView from it, and then either lets Glide
 * fetch the image or sets a placeholder. The constructor registers this presenter on the view
 * through setPresenter, so the view can call back into it.
 */
package in.garvitec.main.presenters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import in.garvitec.R;
import in.garvitec.commons.TWRPresenter;
import in.garvitec.models.Event;

public class DashboardViewPresenter extends TWRPresenter implements DashboardViewContract.Presenter {

    private Context mContext;
    private DashboardViewContract.View mView;
    /**
     * Stays true until the first public loadDashboard call, which makes that first call count as
     * forced even when force is false.
     */
    private boolean mFirstLoad = true;

    public DashboardViewPresenter(Context context, DashboardViewContract.View view) {
        mView = view;
        mContext = context;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        loadDashboard(false);
    }

    @Override
    public void loadDashboard(boolean force) {
        // Example: start() passes false, but because mFirstLoad is true the inner call gets
        // forceUpdate true. Later loadDashboard(false) calls pass false. The loading UI is
        // requested on every call through this path.
        loadDashboard(force || mFirstLoad, true);
        mFirstLoad = false;
    }

    private void loadDashboard(boolean forceUpdate, boolean showLoadingUI) {
        if (showLoadingUI) {
            mView.showLoading(true);
        }

        // HEADER IMAGE

        Event event = mView.getEvent();
        ImageView headerView = mView.getHeaderView();

        // Without a header view, nothing is loaded and showDashboard is not called.
        if (headerView == null)
            return;

        // With an image, showDashboard waits until Glide delivers the bitmap or the load fails. Without one, the
        // placeholder is set and the dashboard is shown at once.
        if (event.image != null) {
            // The image's original URL is cleaned by Event.getCleanStringUrl before Glide receives
            // it.
            String url = Event.getCleanStringUrl(event.image.original);

            // The same placeholder drawable is shown while loading and on error, and dontAnimate
            // stops Glide from animating the bitmap in.
            RequestOptions requestOptions = new RequestOptions()
                    .dontAnimate()
                    .placeholder(R.drawable.img_event_placeholder)
                    .error(R.drawable.img_event_placeholder);

            // The request is bound to mContext. BitmapImageViewTarget writes the result into
            // headerView, and the overrides below add the showDashboard call.
            Glide.with(mContext)
                    .asBitmap()
                    .apply(requestOptions)
                    .load(url)
                    .into(new BitmapImageViewTarget(headerView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            super.setResource(resource);
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The super call puts the bitmap in place first, so the header is
                            // filled before the dashboard appears.
                            super.onResourceReady(resource, transition);
                            mView.showDashboard();
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            // The parent shows errorDrawable, which here is the placeholder set
                            // through requestOptions.
                            super.onLoadFailed(errorDrawable);
                            mView.showDashboard();
                        }
                    });

        } else {
            headerView.setImageResource(R.drawable.img_event_placeholder);
            mView.showDashboard();
        }
    }

    @Override
    public void stop() {

    }
}
