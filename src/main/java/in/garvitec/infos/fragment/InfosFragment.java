/*
 * Shows the event's info list under a header that is either a map of the event location or an
 * image, chosen by the showMap flag of the event's Setup record. onCreateView picks the layout
 * from a fresh Realm lookup, and onViewCreated reads the flag again from mSetup to bind the
 * matching header and the list. Tapping a row resolves a target class and bundle from the item's
 * feature and hands them to the hosting activity through InfoInterface. In the map layout the
 * toolbar title fades in only when the app bar is fully collapsed. The loader is hidden 250 ms
 * after the image loads or fails, or after the map is bound.
 */
package in.garvitec.infos.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.appbar.AppBarLayout;

import in.garvitec.R;
import in.garvitec.commons.TWRFragment;
import in.garvitec.customviews.CoordinatorLayout;
import in.garvitec.customviews.RelativeLayout;
import in.garvitec.customviews.TextView;
import in.garvitec.customviews.WorkaroundSupportMapFragment;
import in.garvitec.infos.adapters.InfosAdapter;
import in.garvitec.infos.interfaces.InfoInterface;
import in.garvitec.interfaces.ItemClickListener;
import in.garvitec.models.InfoWrapper;
import in.garvitec.models.Setup;
import in.garvitec.util.Utils;

import io.realm.Realm;

import java.util.ArrayList;

@SuppressWarnings({
		"deprecation",
		"unused",
		"ConstantConditions",
		"OptionalUsedAsFieldOrParameterType",
		"unchecked"
})
public class InfosFragment extends TWRFragment implements OnMapReadyCallback, ItemClickListener, AppBarLayout.OnOffsetChangedListener {

	private RelativeLayout mLoaderContainer;
	private WorkaroundSupportMapFragment mMapView;
	private TextView mEventAddress;
	private ImageView mImageView;
	// Title taken from the TITLE argument and saved across recreation; empty when no argument is
	// given.
	private String mTitle = "";
	private InfoInterface mInterface = null;
	private GoogleMap mGoogleMap = null;
	private InfosAdapter mAdapter = null;
	private RecyclerView mRecyclerView = null;
	private Handler mHandler = new Handler();
	// Pending task that hides the loader; onPause and onStop remove it from the handler so it
	// doesn't run after the fragment leaves the foreground.
	private Runnable mRunnable = null;
	// Whether the collapsed-toolbar title is currently faded in.
	private boolean mTitleVisible = false;
	// Total app bar scroll range, read on the first offset callback; -1 means it hasn't been read
	// yet.
	private int scrollRange = -1;

	@Override
	public void setArguments(Bundle args) {
		super.setArguments(args);
		if (args != null) {
			// The title is captured here, before any view exists; a missing TITLE key leaves it
			// empty.
			mTitle = args.getString("TITLE", "");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("TITLE", mTitle);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}


	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host must implement InfoInterface; attaching to any other context fails at once with
		// IllegalStateException.
		if (context instanceof InfoInterface) {
			mInterface = (InfoInterface) context;
		}
		else {
			throw new IllegalStateException("Activity must implement InfoInterface.");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared on detach so the activity isn't referenced afterwards.
		mInterface = null;
	}

	@Override
	public void onStop() {
		super.onStop();
		if (mRunnable != null) {
			mHandler.removeCallbacks(mRunnable);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (mRunnable != null) {
			mHandler.removeCallbacks(mRunnable);
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// This Realm instance is opened only for the lookup and closed in finally, even if the
		// query throws.
		Realm realm = Realm.getDefaultInstance();
		boolean showMap;
		try {
			Setup setup = realm
					.where(Setup.class)
					.equalTo("id", Utils.getEventIdFromShared(mActivity))
					.findFirst();
			showMap = setup.getInfoSetupFromRealm().realmGet$showMap();
		}
		finally {
			realm.close();
		}
		// For example, showMap true inflates fragment_infos, false inflates
		// fragment_infos_without_map.
		int layoutId = showMap ? R.layout.fragment_infos : R.layout.fragment_infos_without_map;
		return inflater.inflate(layoutId, container, false);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		if (savedInstanceState != null) {
			// After recreation the saved title wins over the arguments; a missing key falls back
			// to the info menu string.
			mTitle = savedInstanceState.getString("TITLE", getString(R.string.MENU_info));
		}

		initEvent();
		mLoaderContainer = view.findViewById(R.id.loaderContainer);

		// Errors while setting up the toolbar are swallowed, so binding the header and list below
		// still runs.
		try {
			boolean showMap = mSetup.getInfoSetupFromRealm().realmGet$showMap();
			if (showMap) {
				// In the map layout the title starts fully transparent and onOffsetChanged fades
				// it in once the app bar collapses.
				setToolbarTitle(mTitle, false);
				mEventAddress = view.findViewById(R.id.eventAddress);
				mEventAddress.setText(mEvent.realmGet$location());
				AppCompatTextView tv = mToolbar.getTitleTextView();
				if (tv != null) {
					tv.setAlpha(0f);
				}
				mAppBarLayout.addOnOffsetChangedListener(this);
			}
			else {
				setToolbarTitle(mTitle);
			}
			setDisplayHomeAsUpEnabled();
		}
		catch (Exception e) {

		}

		// Read again outside the try, so the header and list are bound even if toolbar setup
		// failed.
		boolean showMap = mSetup.getInfoSetupFromRealm().realmGet$showMap();
		if (showMap) {
			bindViewWithMap(view);
		}
		else {
			bindViewWithoutMap(view);
		}
	}

	private void bindViewWithMap(View view) {
		// The map is a child fragment; getMapAsync later calls onMapReady, which places the marker
		// and hides the loader.
		mMapView = (WorkaroundSupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapView);
		mMapView.getMapAsync(this);
		bindInfoWrappers(view);
	}

	private void bindViewWithoutMap(View view) {
		mImageView = view.findViewById(R.id.imageView);
		showLoading(true);
		// Uses the info setup's image, else the event's original image; with neither, no image is
		// loaded and the loader is hidden straight away.
		String imageUrl = mSetup.realmGet$infoSetup().realmGet$image();
		if (TextUtils.isEmpty(imageUrl) && mEvent.realmGet$image() != null) {
			imageUrl = mEvent.realmGet$image().realmGet$original();
		}
		if (!TextUtils.isEmpty(imageUrl)) {
			Glide.with(this)
					.asBitmap()
					.apply(new RequestOptions()
							.dontAnimate()
							.placeholder(R.drawable.img_event_placeholder)
							.error(R.drawable.img_event_placeholder))
					.load(imageUrl).into(new BitmapImageViewTarget(mImageView) {
				// The loaded bitmap is shown center-cropped and the loader hidden; a failed load
				// also hides the loader.
				@Override
				public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
					mImageView.setImageBitmap(bitmap);
					mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
					showLoading(false);
					super.onResourceReady(bitmap, transition);
				}

				@Override
				public void onLoadFailed(@Nullable Drawable errorDrawable) {
					super.onLoadFailed(errorDrawable);
					showLoading(false);
				}
			});
		}
		else {
			showLoading(false);
		}
		bindInfoWrappers(view);
	}

	private void bindInfoWrappers(View view) {
		mRecyclerView = view.findViewById(R.id.recyclerView);
		mRecyclerView.setHasFixedSize(true);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
		mAdapter = new InfosAdapter(getActivity(), getInfoWrappers());
		mAdapter.setListener(this);
		mRecyclerView.setAdapter(mAdapter);

		if (mMapView != null) {
			// When the map fragment invokes this listener, the coordinator and the list are told
			// not to intercept touch events, so gestures reach the map instead of scrolling the
			// page.
			mMapView.setListener(() -> {
				final CoordinatorLayout coordinatorLayout = view.findViewById(R.id.coordinatorLayout);
				coordinatorLayout.requestDisallowInterceptTouchEvent(true);
				mRecyclerView.requestDisallowInterceptTouchEvent(true);
			});
		}
	}

	public void showLoading(boolean loading) {
		// Returns early once the view is gone, so late image or map callbacks don't touch
		// destroyed views.
		if (getView() == null) {
			return;
		}
		if (loading) {
			mLoaderContainer.setVisibility(View.VISIBLE);
		}
		else {
			// Hiding is delayed 250 ms on a fresh Handler, and the task is kept so onPause and
			// onStop can cancel it; showing is immediate and leaves a pending hide in place.
			mRunnable = () -> {
				mLoaderContainer.setVisibility(View.GONE);
			};
			mHandler = new Handler();
			mHandler.postDelayed(mRunnable, 250);
		}
	}

	private ArrayList<InfoWrapper> getInfoWrappers() {
		return mSetup.getInfoSetupFromRealm().getInfoWrappers();
	}

	private void bindMap() {
		// Places a marker titled with the event location and zooms to 15; any map error is printed
		// and the loader is still hidden afterwards.
		LatLng latLng = new LatLng(mEvent.realmGet$latitude(), mEvent.realmGet$longitude());
		try {
			mGoogleMap.addMarker(new MarkerOptions()
					.position(latLng)
					.title(mEvent.realmGet$location()));

			CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 15f);
			mGoogleMap.animateCamera(cameraUpdate);

			mGoogleMap.setOnInfoWindowClickListener(marker -> {

			});
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		showLoading(false);
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		mGoogleMap = googleMap;
		try {
			// The my-location layer needs location permission; without it the SecurityException is
			// caught and the map works without that layer.
			mGoogleMap.setMyLocationEnabled(true);
		}
		catch (SecurityException e) {
			// location permission not granted
		}
		mGoogleMap.setBuildingsEnabled(true);
		mGoogleMap.getUiSettings().setMapToolbarEnabled(false);

		bindMap();
	}

	@Override
	public void onItemClick(View view, int position) {
		// The item and title come from the tags InfosAdapter set on the row, not from the
		// position.
		InfoWrapper info = (InfoWrapper) view.getTag(R.id.tag_item);
		String title = (String) view.getTag(R.id.tag_title);
		if (info != null) {
			// Nothing happens when no class resolves. With no bundle only the title is passed;
			// BUNDLE_TYPE 1 opens a custom tab; any other type, including a missing one (0),
			// launches the class with the bundle.
			Class clazz = Utils.getClassFromTile(info.realmGet$feature(), mEvent, title);
			Bundle bundle = Utils.getBundleFromTile(info.realmGet$feature(), info.realmGet$value(), mEvent, title);
			if (clazz != null) {
				if (bundle == null) {
					mInterface.onInfoClicked(clazz, title);
				}
				else {
					int type = bundle.getInt("BUNDLE_TYPE", 0);
					// type 1 opens the content in a custom tab
					if (type == 1) {
						mInterface.onInfoClicked(clazz, bundle, true);
					}
					else {
						mInterface.onInfoClicked(clazz, bundle);
					}
				}
			}
		}
	}

	@Override
	protected void animateToolbarChange(boolean showTitle) {
		AppCompatTextView textView = mToolbar.getTitleTextView();
		float fromAlpha = showTitle ? 0f : 1f;
		float toAlpha = showTitle ? 1f : 0f;
		// Skips when the title is already at the target alpha; otherwise it jumps to the start
		// alpha and animates over 250 ms, fast-out-linear-in when showing and linear-out-slow-in
		// when hiding. A null title view means nothing happens.
		if (showTitle) {
			if (textView != null && textView.getAlpha() == 1f) {
				return;
			}
		}
		else {
			if (textView != null && textView.getAlpha() == 0f) {
				return;
			}
		}
		if (textView != null) {
			textView.setAlpha(fromAlpha);
			textView.animate()
					.alpha(toAlpha)
					.setDuration(250)
					.setInterpolator(showTitle ? new FastOutLinearInInterpolator() : new LinearOutSlowInInterpolator());
		}
	}

	@Override
	public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
		if (scrollRange == -1) {
			scrollRange = appBarLayout.getTotalScrollRange();
		}
		// Fully collapsed when the offset equals minus the range, e.g. range 300 and offset -300
		// sum to 0 and show the title; any other offset hides it, but only if it was shown, so the
		// hide isn't repeated on every scroll.
		if (scrollRange + verticalOffset == 0) {
			animateToolbarChange(true);
			mTitleVisible = true;
		}
		else {
			if (mTitleVisible) {
				animateToolbarChange(false);
				mTitleVisible = false;
			}
		}
	}
}
