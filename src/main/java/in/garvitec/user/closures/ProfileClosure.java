/*
 * Handles responses to the profile screen's requests and applies them to the fragment and the
 * local Realm store. exec drops any response once the view is no longer active. It then branches
 * on the request name. A detail response stores the participant JSON on the fragment and asks the
 * presenter to bind the detailed view. A login response refreshes the stored session, saves the
 * participant, updates the posts tile badge and has the presenter reload the view.
 */
package in.garvitec.user.closures;

import in.garvitec.R;
import in.garvitec.models.Participant;
import in.garvitec.models.Tile;
import in.garvitec.user.fragment.ProfileFragment;
import in.garvitec.user.presenters.ProfileViewContract;
import in.garvitec.user.presenters.ProfileViewPresenter;
import in.garvitec.util.Closure;
import in.garvitec.util.SessionManager;
import in.garvitec.util.Utils;

import io.realm.Realm;

import org.json.JSONObject;

public class ProfileClosure implements Closure {

	private ProfileFragment mFragment;
	private ProfileViewPresenter mPresenter;
	private ProfileViewContract.View mView;
	private boolean mShowLoading;

	public ProfileClosure(ProfileFragment fragment, ProfileViewPresenter presenter, ProfileViewContract.View view, boolean showLoading) {
		mFragment = fragment;
		mPresenter = presenter;
		mView = view;
		mShowLoading = showLoading;
	}

	@Override
	public void exec(String what, Object object, boolean isError) {
		if (!mView.isActive()) {
			return;
		}
		boolean isLogin = what.equalsIgnoreCase("TWRLoginRequest");

		// Login responses skip this step; other responses hide the indicator only when this
		// closure was built with showLoading set.
		if (!isLogin && mShowLoading) {
			mView.showLoading(false);
		}

		if (object instanceof JSONObject) {
			JSONObject jsonObject = (JSONObject) object;
			if (what.equalsIgnoreCase("TWRUserDetailRequest")) {
				mFragment.mJsonObject = jsonObject.optJSONObject("participant");
				// A detail response without a participant object shows a generic error snackbar
				// instead of binding.
				if (mFragment.mJsonObject == null) {
					Utils.createErrorSnackBar(mFragment.getActivity(), mFragment.getString(R.string.general_error));
				} else {
					mPresenter.bindDetailedView(mFragment);
				}
			} else if (what.equalsIgnoreCase("TWRLoginRequest")) {
				Realm realm = Realm.getDefaultInstance();
				// A missing participant object makes json null, so the session call throws and the
				// catch runs. The isInTransaction check is needed because that failure comes
				// before beginTransaction. Realm is closed and the view reloaded in either case.
				try {
					JSONObject json = jsonObject.optJSONObject("participant");
					SessionManager.getInstance(mFragment.getActivity()).createLoginSession(json.toString(), SessionManager.getInstance(mFragment.getActivity()).getStringFromShared("USERNAME"), SessionManager.getInstance(mFragment.getActivity()).getStringFromShared("PASSWORD"));
					Participant participant = new Participant(json);
					realm.beginTransaction();
					realm.copyToRealmOrUpdate(participant);
					Tile tile = realm.where(Tile.class).equalTo("setupId", Utils.getEventIdFromShared(mFragment.getActivity())).equalTo("feature", "posts").findFirst();
					if (tile != null) {
						tile.setBadge(participant.realmGet$postsToTead());
					}
					realm.commitTransaction();
					mFragment.mJsonObject = json;
				} catch (Exception ignore) {
					if (realm.isInTransaction()) realm.cancelTransaction();
				}
				realm.close();
				mPresenter.loadView(false);
			}

		}

	}

}
