/*
 * Hosts the news list screen. On first creation it puts a NewsFragment into the detail container
 * and hands it the launching intent's extras, and it finishes itself when there are none. After
 * creation it sets the toolbar title from the TITLE extra, or from the menu string when that extra
 * is empty. As the NewsInterface callback, it receives taps from the list and opens
 * NewsDetailActivity with the chosen id, animating the tapped image as a shared element.
 */
package in.garvitec.news.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import in.garvitec.R;
import in.garvitec.commons.TWRActivity;
import in.garvitec.news.fragment.NewsFragment;
import in.garvitec.news.interfaces.NewsInterface;

public class NewsActivity extends TWRActivity implements NewsInterface {
    
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
    
        // This runs only on a fresh start; after recreation the fragment manager restores the
        // fragment that is already there, so adding another would duplicate it.
        if(savedInstanceState == null) {
            NewsFragment newsFragment = new NewsFragment();
        
            /* Senza extras chiudo la schermata */
            if(getIntent().getExtras() != null) {
                // NewsFragment reads BUNDLE_NEWS_TYPE from these extras to choose which news type
                // it lists.
                newsFragment.setArguments(getIntent().getExtras());
    
                try {
                    Log.e("Extras :", getIntent().getExtras().getString("BUNDLE_NEWS_TYPE", "").toLowerCase());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                finish();
            }
            
            mFragmentManager.beginTransaction().replace(R.id.detail_container, newsFragment).commit();
        }
    }
    
    @Override
    protected void onPostCreate (Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        
        String menuTitle = getString(R.string.MENU_news);
    
        // A missing or empty TITLE extra falls back to the localized news menu title.
        setToolbarTitle(!TextUtils.isEmpty(getIntent().getStringExtra("TITLE")) ? getIntent().getStringExtra("TITLE") : menuTitle);
        
        setDisplayHomeAsUpEnabled();
    }
    
    @Override
    public void onNewsSelected (View sharedImage, int newsId) {
        Intent intent = new Intent(this, NewsDetailActivity.class);
        // NewsDetailFragment reads this key and treats -1, its default, as no article.
        intent.putExtra("NEWS_ID", newsId);
        
        // The tapped row's image is carried into the detail screen under the transition name
        // newsImage, and the detail fragment postpones its enter transition until its own image is
        // set.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, sharedImage, "newsImage");
        startActivity(intent, options.toBundle());
    }
}
