/*
 * Shows one venue's details. The arguments or saved state give a venue id and title, and
 * onViewCreated looks the venue up in Realm by that id. It passes an unmanaged copy to bindView,
 * which fills the contact rows, the HTML description, the header image and the navigation button.
 * A missing id (-1) closes the host activity before anything is bound. The activity's enter
 * transition is postponed before the lookup and resumed once the header image is set, either from
 * a loaded bitmap or from the placeholder.
 */
package in.garvitec.venues.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jakewharton.rxbinding2.view.RxView;

import in.garvitec.R;
import in.garvitec.commons.TWRFragment;
import in.garvitec.customviews.FloatingActionButton;
import in.garvitec.customviews.MultiLineCollapsingToolbar;
import in.garvitec.customviews.TWRWebView;
import in.garvitec.customviews.TextView;
import in.garvitec.models.Venue;
import in.garvitec.util.IntentHelper;

import io.realm.Realm;

public class VenueDetailFragment extends TWRFragment implements View.OnClickListener {

    private MultiLineCollapsingToolbar mMultiLineCollapsingToolbarLayout;
    /**
     * -1 means no venue was given; onViewCreated finishes the activity on that value.
     */
    private int mVenueId = -1;
    private String mVenueTitle = "";
    private Venue mVenue = null;

    /**
     * Caches the id and title from the arguments; a missing key leaves -1 and an empty title.
     */
    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        mVenueId = bundle.getInt("BUNDLE_ID", -1);
        mVenueTitle = bundle.getString("TITLE", "");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("BUNDLE_ID", mVenueId);
        outState.putString("TITLE", mVenueTitle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_venue_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // On recreation the saved values replace those cached from the arguments.
        if (savedInstanceState != null) {
            mVenueId = savedInstanceState.getInt("BUNDLE_ID", -1);
            mVenueTitle = savedInstanceState.getString("TITLE", "");
        }

        if (mVenueId == -1) {
            mActivity.finish();
            return;
        }

        mMultiLineCollapsingToolbarLayout = view.findViewById(R.id.multiLineCollapsingToolbarLayout);

        if (mMultiLineCollapsingToolbarLayout != null) {
            // Apply the custom font once the toolbar has been laid out
            RxView.layoutChanges(mMultiLineCollapsingToolbarLayout).take(1).subscribe(o -> mMultiLineCollapsingToolbarLayout.setFontFamily(mActivity));
        }

        // The transition is held until the header image is in place; both image branches in
        // bindView resume it.
        mActivity.supportPostponeEnterTransition();

        Realm realm = Realm.getDefaultInstance();

        // copyFromRealm returns a detached object, so mVenue stays readable after the realm is
        // closed below.
        mVenue = realm.copyFromRealm(realm.where(Venue.class).equalTo("id", mVenueId).findFirst());

        realm.close();

        setToolbarTitle(mVenueTitle);
        setDisplayHomeAsUpEnabled();

        mMultiLineCollapsingToolbarLayout.setTitleEnabled(true);
        mMultiLineCollapsingToolbarLayout.setTitle(mVenueTitle);

        bindView(view);
    }

    private void bindView(View view) {
        ImageView imageView = view.findViewById(R.id.imageView);
        TextView venuePhone = view.findViewById(R.id.venuePhone);
        TextView venueEmail = view.findViewById(R.id.venueEmail);
        TextView venueAddress = view.findViewById(R.id.venueAddress);
        TextView descriptionLabel = view.findViewById(R.id.descriptionLabel);
        TWRWebView venueDescription = view.findViewById(R.id.venueDescription);

        FloatingActionButton floatingActionButton = view.findViewById(R.id.floatingActionButton);

        venuePhone.setText(mVenue.realmGet$phone());
        venueEmail.setText(mVenue.realmGet$email());
        venueAddress.setText(mVenue.realmGet$address());

        // An empty description hides its label. Otherwise the HTML is loaded, and the web view is
        // made visible only when loading reaches 100 percent.
        if (TextUtils.isEmpty(mVenue.realmGet$description())) {
            descriptionLabel.setVisibility(View.GONE);
        } else {
            // Each '#' is escaped as %23 because loadData treats the text like a URL, where a raw
            // '#' would cut the content off at that point. For example, 'Room #4' is passed as
            // 'Room %234'.
            venueDescription.loadData(mVenue.realmGet$description().replace("#", "%23"), "text/html; charset=UTF-8", "ISO-8859-1");
            venueDescription.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int progress) {
                    if (progress == 100) {
                        venueDescription.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        // Each empty contact field hides its whole parent row, not just the text.
        if (TextUtils.isEmpty(mVenue.realmGet$phone())) {
            ((View) venuePhone.getParent()).setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(mVenue.realmGet$email())) {
            ((View) venueEmail.getParent()).setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(mVenue.realmGet$address())) {
            ((View) venueAddress.getParent()).setVisibility(View.GONE);
        }

        floatingActionButton.setOnClickListener(this);

        // With an image URL the bitmap is loaded through Glide, showing the placeholder meanwhile;
        // without one the placeholder is set at once.
        if (!TextUtils.isEmpty(mVenue.realmGet$iphone2x())) {
            Glide.with(mActivity)
                    .asBitmap()
                    .apply(new RequestOptions()
                            .dontAnimate()
                            .placeholder(R.drawable.img_event_placeholder)
                            .error(R.drawable.img_event_placeholder))
                    .load(mVenue.realmGet$iphone2x())
                    .into(new BitmapImageViewTarget(imageView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            super.setResource(resource);

                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            imageView.setColorFilter(Color.parseColor("#909090"), android.graphics.PorterDuff.Mode.MULTIPLY);

                            supportStartPostponedEnterTransition();
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                            super.onResourceReady(resource, glideAnimation);
                        }
                    });
        } else {
            imageView.setImageResource(R.drawable.img_event_placeholder);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setColorFilter(Color.parseColor("#909090"), android.graphics.PorterDuff.Mode.MULTIPLY);

            // There is nothing to wait for here, so the transition resumes immediately.
            mActivity.supportStartPostponedEnterTransition();
        }
    }

    private void sendToGoogleMaps() {
        sendToGoogleMaps(null);
    }

    private void sendToGoogleMaps(Location currentLocation) {
        // The address is encoded into the navigation URI. Example: "Via Roma 1" gives
        // "google.navigation:q=Via%20Roma%201".
        String uriString = String.format("google.navigation:q=%1$s", Uri.encode(mVenue.realmGet$address()));

        // ACTION_VIEW with a google.navigation URI asks for turn-by-turn directions to the queried
        // address.
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uriString));

        // The intent is pinned to the maps app only when that package is installed; otherwise any
        // app that handles the URI may receive it.
        if (IntentHelper.isPackageExists(mActivity, "com.google.android.apps.maps")) {
            intent.setPackage("com.google.android.apps.maps");
        }

        mActivity.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Only the floating button is wired to this listener, in bindView.
        if (view.getId() == R.id.floatingActionButton) {
            sendToGoogleMaps();
        }
    }

    private void getUserLastLocation() {
    }
}
