/*
 * Hosts the news detail screen: on first creation it puts a NewsDetailFragment into the detail
 * container and passes it the intent extras, from which the fragment takes NEWS_ID.
 */
package in.garvitec.news.activity;

import android.os.Bundle;

import in.garvitec.R;
import in.garvitec.commons.TWRActivity;
import in.garvitec.news.fragment.NewsDetailFragment;

public class NewsDetailActivity extends TWRActivity {
    
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
    
        // The fragment is skipped on recreation, because the fragment manager restores the
        // existing one.
        if (savedInstanceState == null) {
            NewsDetailFragment detailFragment = new NewsDetailFragment();
            detailFragment.setArguments(getIntent().getExtras());
            
            mFragmentManager.beginTransaction().replace(R.id.detail_container, detailFragment).commit();
        }
    }
    
    @Override
    protected void onPostCreate (Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }
}
