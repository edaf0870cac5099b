/*
 * Lists the products of the current event in a horizontal DiscreteScrollView, sorted by title, and
 * reports the chosen one to the host activity. onAttach requires the host to implement
 * ProductsInterface and onDetach drops that reference. onViewCreated builds a ProductsAdapter over
 * mProducts, then getData fills that same list in place from Realm, so the adapter sees the rows
 * without being replaced. A row click is turned into a product id taken from the row's tag.
 */
package in.garvitec.products.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.Orientation;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import in.garvitec.R;
import in.garvitec.commons.TWRFragment;
import in.garvitec.interfaces.ItemClickListener;
import in.garvitec.models.Product;
import in.garvitec.products.adapters.ProductsAdapter;
import in.garvitec.products.interfaces.ProductsInterface;
import in.garvitec.util.Utils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

public class ProductsFragment extends TWRFragment implements ItemClickListener {

    private DiscreteScrollView mScrollView      = null;
    private ProductsAdapter mAdapter            = null;
    private ProductsInterface mInterface        = null;
    /**
     * Shared with the adapter by reference; getData clears and refills it rather than assigning a
     * new list.
     */
    private ArrayList<Product> mProducts        = new ArrayList<>();

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Fails at attach time so a host missing the callback is found before any click.
        if (!(context instanceof ProductsInterface)) {
            throw new IllegalStateException("Activity must implement ProductsInterface.");
        }

        this.mInterface     = (ProductsInterface) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mInterface     = null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return inflater.inflate(R.layout.fragment_products, viewGroup, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);

        this.mScrollView        = view.findViewById(R.id.discreteScrollView);
        this.mScrollView.setOrientation(Orientation.HORIZONTAL);

        this.mAdapter           = new ProductsAdapter(getActivity(), mProducts);
        this.mAdapter.setListener(this);

        this.mScrollView.setAdapter(mAdapter);
        // Each snap to a neighbouring item animates over 150 ms.
        this.mScrollView.setItemTransitionTimeMillis(150);
        // Items away from the centre shrink down to 80% of full size.
        this.mScrollView.setItemTransformer(
                new ScaleTransformer.Builder()
                        .setMinScale(0.8f)
                        .build()
        );

        getData();
    }

    private void getData() {
        Realm mRealm                    = Realm.getDefaultInstance();
        // Only products whose eventId matches the event id from Utils.getEventIdFromShared are
        // kept, then sorted A to Z by title.
        RealmResults<Product> results   = mRealm.where(Product.class)
                .equalTo("eventId", Utils.getEventIdFromShared(mActivity))
                .findAll()
                .sort("title", Sort.ASCENDING);

        mProducts.clear();
        // copyFromRealm makes unmanaged copies, so the list stays readable after the Realm is
        // closed below.
        mProducts.addAll(mRealm.copyFromRealm(results));

        mRealm.close();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The product comes from the tag set in ProductsAdapter.onBindViewHolder, so the position
        // argument is not used.
        Product product     = (Product) view.getTag(R.id.tag_item);
        if (product == null) return;

        View imageView      = view.findViewById(R.id.imageView);
        // Passes the row's image view along with the id so the host can use it for the detail
        // screen.
        mInterface.onProductSelected(imageView, product.realmGet$id());
    }
}
