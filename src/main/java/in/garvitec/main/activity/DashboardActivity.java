package in.garvitec.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import in.garvitec.R;
import in.garvitec.commons.TWRActivity;
import in.garvitec.interfaces.DashboardInterface;
import in.garvitec.main.fragment.DashboardFragment;
import in.garvitec.main.presenters.DashboardViewContract;
import in.garvitec.main.presenters.DashboardViewPresenter;
import in.garvitec.wall.activity.WallActivity;

public class DashboardActivity extends TWRActivity implements DashboardInterface {

    private DashboardViewContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class sees it during its own creation.
        mForceInit = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        // Create the fragment first
        DashboardFragment fragment = (DashboardFragment)
                mFragmentManager.findFragmentById(R.id.detail_container);
        // Reuse the fragment restored after recreation instead of adding a second one; the
        // presenter below is built on both paths, so it always wraps the fragment actually shown.
        if (fragment == null) {
            fragment = DashboardFragment.newInstance();
            mFragmentManager.beginTransaction()
                    .replace(R.id.detail_container, fragment)
                    .commit();
        }

        // Create the presenter..
        mPresenter = new DashboardViewPresenter(this, fragment);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu m) {
        return super.onCreateOptionsMenu(m);
    }

    /**
     * Connect method with fragment DashboardFragment for manage
     * onTileClicked Method
     */
    @Override
    public void onTileClicked(Class context, String title) {

        // A null class means the tile has no target and the click is ignored.
        if (context != null) {

            Intent intent = new Intent(this, context);
            intent.putExtra("TITLE", title);

            if (context == WallActivity.class) {

                startActivity(intent);

            } else {

                startActivity(intent);

            }

        }
    }

    /**
     * Connect method with fragment DashboardFragment for manage
     * onTileClicked Method
     */
    @Override
    public void onTileClicked(Class context, Bundle bundle) {

        if (context != null) {

            Intent intent = new Intent(this, context);
            // Every bundle entry, BUNDLE_TYPE included, travels on to the started activity.
            intent.putExtras(bundle);

            if (context == WallActivity.class) {

                startActivity(intent);

            } else {

                startActivity(intent);

            }

        }
    }

    /**
     * Opens the bundle's content URL in a custom tab.
     */
    @Override
    public void onTileClicked(Class context, Bundle bundle, boolean isAddedToLastBackstack) {

        // Reached for BUNDLE_TYPE 1; the class is only null-checked, and the page comes from
        // BUNDLE_CONTENT, defaulting to an empty string.
        if (context != null) {

            String url = bundle.getString("BUNDLE_CONTENT", "");
            createIntentWithCustomTabs(url);

        }
    }

    /**
     * @param requestCode the code of the request we send over.
     * @param resultCode  the code of the response we receive.
     * @param data        the intent containing the data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
