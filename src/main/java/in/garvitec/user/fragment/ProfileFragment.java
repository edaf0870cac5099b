/*
 * Displays the signed-in participant's profile and acts as the view side of a presenter pair. The
 * presenter is injected through setPresenter, started on every resume and stopped on pause and
 * stop. The fragment holds public references to its widgets, found in onCreateView. The latest
 * participant JSON sits in mJsonObject, which ProfileClosure sets after network responses. Clicks
 * on the edit link, the QR code and profile sections go to the host activity, which must implement
 * ProfileInterface. The title and participant JSON are saved across recreation and read back when
 * the view is rebuilt.
 */
package in.garvitec.user.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import in.garvitec.R;
import in.garvitec.TWRApplication;
import in.garvitec.commons.TWRFragment;
import in.garvitec.customviews.CircleImageView;
import in.garvitec.customviews.FloatingActionButton;
import in.garvitec.customviews.IconicsTextView;
import in.garvitec.customviews.ProfileView;
import in.garvitec.customviews.RelativeLayout;
import in.garvitec.customviews.TextView;
import in.garvitec.models.Color;
import in.garvitec.models.Event;
import in.garvitec.models.Participant;
import in.garvitec.models.ProfileSection;
import in.garvitec.models.Setup;
import in.garvitec.user.interfaces.ProfileInterface;
import in.garvitec.user.presenters.ProfileViewContract;
import in.garvitec.util.EffectsUtils;
import in.garvitec.util.Utils;

import org.json.JSONObject;

public class ProfileFragment extends TWRFragment implements View.OnClickListener, ProfileViewContract.View {

	private ProfileViewContract.Presenter mPresenter;

	public RelativeLayout mLoaderContainer;
	public ImageView mImageView;
	public CircleImageView mUserAvatar;
	public TextView mUserFullName;
	public TextView mLinkEdit;
	public TextView mUserCompany;
	public IconicsTextView mUserLikes;
	public IconicsTextView mUserComments;
	public IconicsTextView mUserQrCode;
	public ProfileView mProfileView;

	private ProfileInterface mInterface = null;
	public JSONObject mJsonObject = null;
	private Runnable mRunnable = null;
	private Handler mHandler = new Handler();
	public String mTitle = "";
	public int mColor = android.graphics.Color.BLACK;

	public static ProfileFragment newInstance() {
		return new ProfileFragment();
	}

	public static ProfileFragment newInstance(Bundle arguments) {
		ProfileFragment fragment = newInstance();
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("TITLE", mTitle);
		// A null JSON is saved as an empty string, which fails to parse on restore and so leaves
		// mJsonObject null in the new instance.
		if (mJsonObject == null) {
			outState.putString("BUNDLE_JSON", "");
		} else {
			outState.putString("BUNDLE_JSON", mJsonObject.toString());
		}

	}

	@Override
	public void setArguments(Bundle args) {
		super.setArguments(args);
		// A null bundle keeps the default empty title, which onCreateView later replaces with the
		// profile menu label.
		if (args == null) {
			return;
		}
		mTitle = args.getString("TITLE", "");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Attaching to a host that lacks ProfileInterface fails at once, so the click handlers can
		// call mInterface without a type check.
		if (!(context instanceof ProfileInterface)) {
			throw new IllegalStateException("Activity must implement ProfileInterface.");
		}
		mInterface = (ProfileInterface) context;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		this.mInterface = null;
	}

	@Override
	public void onResume() {
		super.onResume();
		// User and event are reloaded on each resume before the presenter starts.
		initUser();
		initEvent();
		mPresenter.start();
	}

	@Override
	public void onStop() {
		super.onStop();

		// Cancels a pending loader hide so that it does not run after the fragment leaves the
		// screen; the presenter is stopped here as well as in onPause.
		if (mRunnable != null) {
			mHandler.removeCallbacks(mRunnable);
		}
		mPresenter.stop();
	}

	@Override
	public void onPause() {
		super.onPause();
		if (mRunnable != null) {
			mHandler.removeCallbacks(mRunnable);
		}
		mPresenter.stop();
	}

	@Override
	public void setPresenter(ProfileViewContract.Presenter presenter) {
		mPresenter = presenter;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_profile, container, false);
		// Saved state overrides the title taken from the arguments; a saved JSON that does not
		// parse is ignored.
		if (savedInstanceState != null) {
			mTitle = savedInstanceState.getString("TITLE", getString(R.string.MENU_profile));
			try {
				mJsonObject = new JSONObject(savedInstanceState.getString("BUNDLE_JSON", ""));
			} catch (Exception ignore) {

			}
		}
		if (TextUtils.isEmpty(mTitle)) {
			mTitle = getString(R.string.MENU_profile);
		}
		setToolbarTitle(mTitle, false);

		setDisplayHomeAsUpEnabled();
		initUser();
		initEvent();
		// The primary colour comes from the application's named colours and falls back to the
		// colorPrimary resource when none is found.
		Integer color = TWRApplication.getColorByName(getActivity(), "colorPrimary");
		if (color != null) {
			mColor = color;
		} else {
			mColor = getResources().getColor(R.color.colorPrimary);
		}
		mLoaderContainer = view.findViewById(R.id.loaderContainer);
		mImageView = view.findViewById(R.id.imageView);
		mUserAvatar = view.findViewById(R.id.userAvatar);
		mUserFullName = view.findViewById(R.id.userFullName);
		mUserCompany = view.findViewById(R.id.userCompany);
		mLinkEdit = view.findViewById(R.id.linkEdit);
		mUserLikes = view.findViewById(R.id.userLikes);
		mUserComments = view.findViewById(R.id.userComments);
		mUserQrCode = view.findViewById(R.id.userQrCode);
		mProfileView = view.findViewById(R.id.profileView);

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		if (savedInstanceState != null) {
			// The same restore runs again here, and this time the title is trimmed.
			mTitle = savedInstanceState.getString("TITLE", getString(R.string.MENU_profile)).trim();
			try {
				mJsonObject = new JSONObject(savedInstanceState.getString("BUNDLE_JSON", ""));
			} catch (Exception ignore) {

			}
		}
		if (TextUtils.isEmpty(mTitle)) {
			mTitle = getString(R.string.MENU_profile);
		}
		setToolbarTitle(mTitle, false);

		setDisplayHomeAsUpEnabled();

		FloatingActionButton mButton = view.findViewById(R.id.userFab);
		mButton.setOnClickListener(v -> Utils.shareApplication(mActivity));
		// The share button is tinted only when the setup defines colorPrimary.
		Color color = mSetup.getColorByName("colorPrimary");
		if (color != null) {
			mButton.setBackgroundTintList(ColorStateList.valueOf(android.graphics.Color.parseColor(color.realmGet$color())));
		}
	}

	private void manageProfileSectionClickListener(View view) {
		// Section views carry their ProfileSection and title as tags. A view without a section
		// tag, or whose feature maps to no class, is ignored. When the feature has no bundle, the
		// host receives the title instead.
		ProfileSection section = (ProfileSection) view.getTag(R.id.tag_tile);
		String title = (String) view.getTag(R.id.tag_title);
		if (section != null) {
			Class clazz = Utils.getClassFromTile(section.realmGet$feature(), mEvent, title);
			Bundle bundle = Utils.getBundleFromTile(section.realmGet$feature(), 0, mEvent, title);
			if (clazz != null) {
				if (bundle == null) {
					mInterface.onProfileSectionClicked(clazz, title);
				} else {
					mInterface.onProfileSectionClicked(clazz, bundle);
				}
			}
		}
	}

	@Override
	public void loadView() {
	}

	private void showQrCodeView() {
		// The QR code URL is the platform URL string followed by qrcode_url from the fetched JSON,
		// or by the stored user's qrcodeUrl when no JSON has arrived yet.
		EffectsUtils
				.getInstance(mActivity)
				.showDialogWithParams(mActivity, TWRApplication
								.getColorByName(mActivity, "textColorPrimary"), mUserQrCode,
						String.format("%s%s", getString(R.string.PLATFORM_URL), mJsonObject == null ? mUser.realmGet$qrcodeUrl() : mJsonObject.optString("qrcode_url")),
						R.layout.dialog_profile_qr_code_view
				);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result for request code 1001 reaches the presenter.
		if (requestCode == 1001) {
			if (resultCode == Activity.RESULT_OK) {
				mPresenter.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	@Override
	public void showLoading(boolean show) {
		// Calls that arrive after the view is destroyed are ignored. Hiding is delayed by 250 ms,
		// and the runnable and handler are kept so that onPause and onStop can cancel the hide.
		if (getView() == null) {
			return;
		}
		if (show) {
			mLoaderContainer.setVisibility(View.VISIBLE);
		} else {
			mRunnable = () -> mLoaderContainer.setVisibility(View.GONE);
			mHandler = new Handler();
			mHandler.postDelayed(this.mRunnable, 250);
		}
	}

	@Override
	public boolean isActive() {
		// ProfileClosure checks this before handling a response, so responses that arrive while
		// the fragment is detached are dropped.
		return isAdded();
	}

	@Override
	public Event getEvent() {
		return this.mEvent;
	}

	@Override
	public Setup getSetup() {
		return super.getSetup();
	}

	@Override
	public Participant getUser() {
		return this.mUser;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.linkEdit:
				// Editing needs the fetched participant JSON; until it exists, the link does
				// nothing.
				if (mJsonObject != null) {
					mInterface.onEditProfile(mJsonObject.toString());
				}
				break;
			case R.id.userQrCode:
				showQrCodeView();
				break;
			default:
				// Any other clicked view is treated as a profile section.
				manageProfileSectionClickListener(v);
				break;
		}

	}

	@Override
	public ProfileFragment getFragment() {
		return this;
	}
}
