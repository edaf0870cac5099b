/*
 * Shows a header image and a vertical list of the currently active classifications, and reports a
 * tapped classification to the host activity. onViewCreated restores the title and sets up the
 * toolbar, then binds the image through Glide and the list from Realm. The Realm instance opened
 * for the list is held in mRealm and closed in onDestroyView, because the adapter works on its
 * results. A loader overlay shows while the image loads and is hidden 250 ms after the load ends,
 * and pending hides are dropped in onPause and onStop. The host must implement
 * ClassificationsInterface or onAttach throws.
 */
package in.garvitec.classifications.fragment;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import in.garvitec.R;
import in.garvitec.classifications.adapters.ClassificationsAdapter;
import in.garvitec.classifications.interfaces.ClassificationsInterface;
import in.garvitec.commons.TWRFragment;
import in.garvitec.customviews.RelativeLayout;
import in.garvitec.interfaces.ItemClickListener;
import in.garvitec.models.Classification;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Calendar;
import java.util.Collection;
import java.util.LinkedHashSet;

public class ClassificationsFragment extends TWRFragment implements ItemClickListener {
    /**
     * Toolbar title, read from the arguments and the saved state under the "TITLE" key; it stays
     * empty until one of them sets it.
     */
    private String mTitle = "";
    private ClassificationsInterface mInterface = null;
    private RelativeLayout mLoaderContainer;
    /**
     * Last delayed hide of the loader, kept so that onPause and onStop can cancel it.
     */
    private Runnable mRunnable = null;
    private Handler mHandler = new Handler();

    private ClassificationsAdapter mAdapter = null;
    private RecyclerView mRecyclerView = null;
    private ImageView mImageView = null;
    /**
     * Realm instance backing the listed classifications; it stays open for as long as the view
     * exists.
     */
    private Realm mRealm = null;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if(args != null) {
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

        // The interface is non-null from here until onDetach, so onItemClick relies on the
        // fragment being attached.
        if (context instanceof ClassificationsInterface) {
            mInterface = (ClassificationsInterface) context;
        } else {
            throw new IllegalStateException("Activity must implement ClassificationsInterface.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mInterface = null;
    }

    @Override
    public void onStop() {
        super.onStop();

        if(mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if(mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(mRealm != null) {
            mRealm.close();
            mRealm = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_classifications, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On recreation the saved title wins, and a saved bundle without the key falls back to the
        // MENU_info string.
        if(savedInstanceState != null) {
            mTitle = savedInstanceState.getString("TITLE", getString(R.string.MENU_info));
        }

        initEvent();
        setToolbarTitle(mTitle);
        setDisplayHomeAsUpEnabled();

        mLoaderContainer = view.findViewById(R.id.loaderContainer);

        bindImageView(view);
        bindClassificationsView(view);
    }

    private void bindImageView(View view) {
        mImageView = view.findViewById(R.id.imageView);

        showLoading(true);

        // The setup's info image is preferred, and the event's original image is used only when
        // the setup has none.
        String imageUrl = mSetup.getInfoSetup().getImage();
        if(TextUtils.isEmpty(imageUrl) && mEvent.getImage() != null) {
            imageUrl = mEvent.getImage().getOriginal();
        }
        if(!TextUtils.isEmpty(imageUrl)) {
            Glide.with(this)
                    .asBitmap()
                    .apply(new RequestOptions().dontAnimate()
                            .placeholder(R.drawable.img_event_placeholder)
                            .error(R.drawable.img_event_placeholder))
                    .load(imageUrl)
                    .into(new BitmapImageViewTarget(mImageView) {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            mImageView.setImageBitmap(bitmap);
                            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            showLoading(false);
                            super.onResourceReady(bitmap, transition);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            showLoading(false);
                        }
                    });
        } else {
            // There is no image URL at all, so the loader is hidden right away.
            showLoading(false);
        }
    }

    private void bindClassificationsView(View view) {
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        mAdapter = new ClassificationsAdapter(getActivity(), getClassifications());
        mAdapter.setListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    private Collection<Classification> getClassifications() {
        // A LinkedHashSet keeps the Realm sort order while dropping duplicate entries.
        Collection<Classification> classifications = new LinkedHashSet<>();
        Realm realm = Realm.getDefaultInstance();
        // Kept open and closed in onDestroyView, because Realm objects handed to the adapter
        // become unreadable once their instance closes.
        mRealm = realm;
        // One timestamp is taken for the whole pass, so every item is tested against the same
        // moment.
        Calendar cal = Calendar.getInstance();

        // Sorted by dateFrom, with ties broken by name, both ascending.
        RealmResults<Classification> items = realm
                .where(Classification.class)
                .sort(new String[]{"dateFrom", "name"}, new Sort[]{Sort.ASCENDING,
                        Sort.ASCENDING})
                .findAll();

        for (Classification c : items) {
            if (Classification.isActive(c, cal)) {
                classifications.add(c);
            }
        }
        return classifications;
    }

    public void showLoading(boolean show) {
        // Does nothing once the fragment has no view.
        if(getView() == null) {
            return;
        }
        if(show) {
            mLoaderContainer.setVisibility(View.VISIBLE);
        } else {
            // Hiding is delayed by 250 ms, and each call replaces the stored runnable and handler.
            mRunnable = () -> mLoaderContainer.setVisibility(View.GONE);
            mHandler = new Handler();
            mHandler.postDelayed(mRunnable, 250);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The adapter is expected to tag each row with its Classification under R.id.tag_item;
        // clicks on untagged rows are ignored.
        Classification classification = (Classification) view.getTag(R.id.tag_item);
        if(classification == null) {
            return;
        }
        mInterface.onClassificationSelected(classification);
    }
}
