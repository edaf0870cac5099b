/*
 * Hosts ProfileFragment, pairs it with a ProfileViewPresenter, and acts as the ProfileInterface
 * navigation target. Section clicks start the given activity class with either a TITLE extra or a
 * full bundle. An edit request launches EditProfileActivity with request code 1001, and
 * onActivityResult forwards a successful result for that code back to the fragment.
 */
package in.garvitec.user.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import in.garvitec.R;
import in.garvitec.commons.TWRActivity;
import in.garvitec.user.fragment.ProfileFragment;
import in.garvitec.user.interfaces.ProfileInterface;
import in.garvitec.user.presenters.ProfileViewContract;
import in.garvitec.user.presenters.ProfileViewPresenter;
import in.garvitec.wall.activity.WallActivity;

public class ProfileActivity extends TWRActivity implements ProfileInterface {

    /**
     * The presenter is created again on every onCreate, including after recreation, and is bound
     * to whichever fragment instance is current.
     */
    private ProfileViewContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_profile);

        // Looks up the fragment the manager restored after recreation, so it can be reused rather
        // than replaced.
        ProfileFragment profileFragment = (ProfileFragment)
                mFragmentManager.findFragmentById(R.id.detail_container);

        if(profileFragment==null) {
            // Create the fragment
            profileFragment = ProfileFragment.newInstance(getIntent().getExtras());
            // Add the fragment to the detail container
            mFragmentManager.beginTransaction()
                    .replace(R.id.detail_container, profileFragment)
                    .commit();
        }

        // Create the presenter
        mPresenter = new ProfileViewPresenter(this,profileFragment);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful edit is passed on: code 1001 from onEditProfile together with
        // RESULT_OK, which EditProfileActivity sets after saving. Cancellations stop here.
        if(requestCode==1001 && resultCode==RESULT_OK) {
            final Fragment profileFragment = mFragmentManager.findFragmentById(R.id.detail_container);
            // The instanceof check skips forwarding when the container holds no fragment or a
            // different type.
            if(profileFragment instanceof ProfileFragment)
                profileFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onProfileSectionClicked(Class classActivity, String title) {

        // A null class means the click has no destination, so it is ignored.
        if(classActivity==null)
            return;

        Intent profileIntent = new Intent(ProfileActivity.this, classActivity);
        // TITLE is the key that TwitterFeedActivity reads to override its toolbar title.
        profileIntent.putExtra("TITLE",title);

        if(classActivity==WallActivity.class) {
            startActivity(profileIntent);
        } else {
            startActivity(profileIntent);
        }
    }

    @Override
    public void onProfileSectionClicked(Class classActivity, Bundle data) {

        if(classActivity==null)
            return;

        Intent profileIntent = new Intent(ProfileActivity.this, classActivity);
        // Every extra in data is copied. For example, a TWITTER_TAG key reaches
        // TwitterFeedFragment, because TwitterFeedActivity passes its extras on as the fragment's
        // arguments.
        profileIntent.putExtras(data);

        if(classActivity==WallActivity.class) {
            startActivity(profileIntent);
        } else {
            startActivity(profileIntent);
        }
    }

    @Override
    public void onEditProfile(String activeUsername) {
        Intent editProfileIntent = new Intent(ProfileActivity.this, EditProfileActivity.class);
        // The current username goes under the participant extra, which EditProfileActivity hands
        // unchanged to its fragment as arguments.
        editProfileIntent.putExtra("participant",activeUsername);
        // Request code 1001 must match the check in onActivityResult, or the edit result never
        // reaches the fragment.
        startActivityForResult(editProfileIntent,1001);
    }
}
