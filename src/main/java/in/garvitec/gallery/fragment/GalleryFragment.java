/*
 * Grid screen that lists galleries under date sections and serves as the view side of a presenter
 * contract. The presenter is set through setPresenter, started in onResume and stopped in onPause
 * and onStop. Its results arrive through showLoading and showGalleries, which refill the lists
 * backing the adapter. A tap on a tile passes the tile's image view and gallery id to the host
 * activity, which must implement GalleryInterface.
 */
package in.garvitec.gallery.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;

import in.garvitec.R;
import in.garvitec.commons.TWRFragment;
import in.garvitec.gallery.adapters.GalleryAdapter;
import in.garvitec.gallery.interfaces.GalleryInterface;
import in.garvitec.gallery.presenters.GalleryViewContract;
import in.garvitec.models.Gallery;
import in.garvitec.util.ItemOffsetDecoration;
import in.garvitec.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class GalleryFragment extends TWRFragment implements View.OnClickListener, GalleryViewContract.View {

    private RecyclerView mRecyclerView;
    private MaterialDialog materialDialog;

    private GalleryViewContract.Presenter mPresenter;

    /**
     * Host activity callback; set in onAttach and cleared in onDetach.
     */
    private GalleryInterface mInterface = null;
    private GalleryAdapter mAdapter = null;
    /**
     * mList and mSections are given to the adapter when it is created and are afterwards only
     * cleared and refilled, never reassigned.
     */
    private ArrayList<Gallery> mList = new ArrayList<>();
    private ArrayList<String> mSections = new ArrayList<>();

    public static GalleryFragment newInstance() {
        return new GalleryFragment();
    }

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Fails at attach time when the host cannot receive gallery selections, rather than at the
        // first tap.
        if (!(context instanceof GalleryInterface))
            throw new IllegalStateException("Activity must implement GalleryInterface.");

        mInterface = (GalleryInterface) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        mInterface = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // setPresenter must have been called before this point, or mPresenter is null here.
        mPresenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();

        // stop is called from both onPause and onStop, so a pause followed by a stop calls it
        // twice.
        mPresenter.stop();
    }

    @Override
    public void onPause() {
        super.onPause();

        mPresenter.stop();
    }

    /**
     * Inicializando el presentador
     * @param presenter     Presentador
     */

    @Override
    public void setPresenter(GalleryViewContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_gallery, container, false);
        mRecyclerView   = view.findViewById(R.id.recyclerView);

        mAdapter        = new GalleryAdapter(mList, mSections);
        mAdapter.setOnClickListener(this);

        // Three columns per row.
        final GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 3);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new ItemOffsetDecoration(mActivity, R.dimen.item_offset));

        mAdapter.shouldShowHeadersForEmptySections(false);
        mAdapter.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * materialDialog is still null if loading was never shown; the catch absorbs that.
     */
    private void dismiss() {
        try {
            materialDialog.dismiss();
        } catch (Exception ex) {
            // No se realiza ninguna acción
        }
    }

    /**
     * Controla el comportamiento entre el posicionamiento del diálogo
     * @param visible
     */

    @Override
    public void showLoading(boolean visible) {
        // Calls that arrive after the view is gone are ignored.
        if (getView() == null)
            return;

        if (visible) {
            // A new dialog is built only when none is showing, so repeated showLoading(true) calls
            // do not stack dialogs.
            if (materialDialog == null || !materialDialog.isShowing()) {

                final MaterialDialog.Builder builder = Utils.createProgressDialog(getActivity(), null, getString(R.string.downloading_data));
                materialDialog = builder.show();
            }
        } else {
            dismiss();
        }
    }

    @Override
    public void showGalleries(List<Gallery> galleries, List<String> sections) {
        mList.clear();
        mSections.clear();
        mList.addAll(galleries);
        mSections.addAll(sections);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean isActive() {
        // GalleryClosure checks this before touching the view, so responses that arrive after the
        // fragment is removed are dropped.
        return isAdded();
    }

    /**
     * Control de acciones de los elementos en la vista
     * @param view      Vista seleccionada
     */

    @Override
    public void onClick(View view) {
        // Each tile carries its Gallery as the view tag; a tap on a view without one does nothing.
        final Gallery gallery = (Gallery) view.getTag();

        if (gallery == null)
            return;

        // The tile's own image view is passed to the host together with the gallery id.
        final View imageView = view.findViewById(R.id.imageView);
        mInterface.onGallerySelected(imageView, gallery.realmGet$id());
    }
}
