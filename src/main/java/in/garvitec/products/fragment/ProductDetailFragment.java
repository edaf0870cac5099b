/*
 * Shows one product's image, HTML description and title, found in Realm by the integer id passed
 * under "BUNDLE_PRODUCT_ID". The id arrives through setArguments, is written back in
 * onSaveInstanceState and reread in onViewCreated, where -1 finishes the host activity. The enter
 * transition is postponed before the Realm open and resumed when the Glide image loads or fails,
 * or when no product matches, so every path after postponing must resume it. The pending Realm
 * open is kept in mTask and cancelled in onStop.
 */
package in.garvitec.products.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import in.garvitec.R;
import in.garvitec.commons.TWRFragment;
import in.garvitec.models.Product;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmConfiguration;

public class ProductDetailFragment extends TWRFragment {

    /**
     * -1 means no product id was supplied.
     */
    private int mProductId                  = -1;
    private Product mProduct                = null;
    private RealmAsyncTask mTask            = null;

    @Override
    public void setArguments(@Nullable Bundle bundle) {
        super.setArguments(bundle);

        if (bundle == null) {
            return;
        }

        // Reads the id only when arguments exist, defaulting to -1 if the key is absent.
        mProductId      = bundle.getInt("BUNDLE_PRODUCT_ID", -1);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putInt("BUNDLE_PRODUCT_ID", mProductId);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Cancels a Realm open that has not completed, so its callback does not bind views after
        // the fragment has stopped.
        if (mTask != null) {
            mTask.cancel();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return inflater.inflate(R.layout.fragment_product_detail, viewGroup, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);

        // A saved state overrides the id from the arguments.
        if (bundle != null) {
            mProductId      = bundle.getInt("BUNDLE_PRODUCT_ID", -1);
        }

        if (mProductId == -1) {
            getActivity().finish();
            return;
        }

        // Postponed here and resumed in the Glide callbacks or the not-found branch; if neither
        // runs the screen stays on the postponed transition.
        supportPostponeEnterTransition();
        getProductById(view);
    }

    private void getProductById (final View view) {

        // The default instance is opened only to read its configuration and closed at once; the
        // async open below uses that same configuration.
        Realm defaultRealm  = Realm.getDefaultInstance();
        RealmConfiguration defaultConfig    = defaultRealm.getConfiguration();
        defaultRealm.close();

        mTask               = Realm.getInstanceAsync(defaultConfig, new Realm.Callback() {
            @Override
            public void onSuccess(@NonNull Realm realm) {
                // findFirst returns null when no Product has this id.
                mProduct        = realm.where(Product.class)
                        .equalTo("id", mProductId)
                        .findFirst();

                if (mProduct == null) {
                    realm.close();
                    // The transition is resumed before finishing so the activity is not left
                    // waiting on it.
                    supportStartPostponedEnterTransition();
                    getActivity().finish();
                    return;
                }

                // bindView reads fields of the managed mProduct, which a closed Realm would
                // invalidate, so the Realm is closed only afterwards.
                bindView(view);
                realm.close();
            }
        });
    }

    private void bindView (final View view) {
        final ImageView imageView            = view.findViewById(R.id.imageView);
        final WebView productDescription    = view.findViewById(R.id.productDescription);

        // dontAnimate makes the image appear at once, so the resumed transition animates the final
        // picture.
        Glide.with(this)
                .load(mProduct.realmGet$image())
                .apply(new RequestOptions().dontAnimate())
                .into(new ImageViewTarget<Drawable>(imageView) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        // Resuming on both success and failure lets the transition proceed even
                        // without an image.
                        supportStartPostponedEnterTransition();
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        supportStartPostponedEnterTransition();
                    }

                    @Override
                    protected void setResource(@Nullable Drawable resource) {
                        imageView.setImageDrawable(resource);
                    }
                });

        // The template from mSetup has a "{{content}}" placeholder that is replaced by the
        // product's description.
        String html = mSetup.realmGet$html().replace("{{content}}", mProduct.realmGet$description());
        // loadData treats its input as a URL body, where a literal '#' would start a fragment and
        // cut off the rest of the page, so each '#' is escaped as %23.
        productDescription.loadData(html.replace("#", "%23"), "text/html; charset=UTF-8", "ISO-8859-1");
        productDescription.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The description is shown only once loading reaches 100, so a half-rendered page
                // is never visible.
                if (progress == 100) {
                    productDescription.setVisibility(View.VISIBLE);
                }
            }
        });

        setToolbarTitle(mProduct.realmGet$title());
        setDisplayHomeAsUpEnabled();
    }
}
