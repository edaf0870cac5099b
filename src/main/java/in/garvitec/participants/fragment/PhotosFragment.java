/*
 * Shows participant photos in a two-column grid and lets the user add one from the gallery or the
 * camera. A presenter drives the data: onResume calls start and onPause and onStop call stop,
 * while the presenter pushes its loading state through showLoading and its photo lists through
 * showPhotos. The floating button opens a choice dialog, asks for the matching permission, and
 * then launches the picker or camera. The result is handed to the host activity as a Uri through
 * PhotosInterface, so the host must implement it and the presenter must be set before the fragment
 * resumes.
 */
package in.garvitec.participants.fragment;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.marchinram.rxgallery.RxGallery;
import com.master.permissionhelper.PermissionHelper;

import in.garvitec.R;
import in.garvitec.commons.TWRFragment;
import in.garvitec.customviews.FloatingActionButton;
import in.garvitec.interfaces.ItemClickListener;
import in.garvitec.objects.ParticipantPhoto;
import in.garvitec.participants.adapters.PhotosAdapter;
import in.garvitec.participants.interfaces.PhotosInterface;
import in.garvitec.participants.presenters.PhotosViewContract;
import in.garvitec.util.ItemOffsetDecoration;
import in.garvitec.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class PhotosFragment extends TWRFragment implements View.OnClickListener, ItemClickListener, PhotosViewContract.View {

    /**
     * Host callback, set in onAttach; it receives the Uri of each picked or captured photo.
     */
    private PhotosInterface mInterface = null;
    private PhotosAdapter mAdapter = null;
    private RecyclerView mRecyclerView = null;
    private FloatingActionButton mFab = null;
    /**
     * The adapter is built with this same list object, and showPhotos refills it in place instead
     * of swapping in a new list.
     */
    private ArrayList<ParticipantPhoto> mList = new ArrayList<>();
    /**
     * Set by the presenter's constructor through setPresenter; it must be in place before
     * onResume, which calls start on it without a check.
     */
    private PhotosViewContract.Presenter mPresenter = null;
    /**
     * Progress dialog owned by showLoading; it is only replaced when it is absent or no longer
     * showing.
     */
    private MaterialDialog materialDialog = null;

    public static PhotosFragment newInstance() {
        return new PhotosFragment();
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast when the host lacks PhotosInterface, because picked photos can only be
        // delivered through it.
        if(!(context instanceof PhotosInterface)) throw new IllegalStateException("Activity must implement PhotosInterface.");
        mInterface = (PhotosInterface)context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume asks for a load; the presenter forces a fetch only on its first start.
        mPresenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Both onStop and onPause cancel the pending request, and the presenter ignores exceptions
        // while cancelling, so the second call does no harm.
        mPresenter.stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(PhotosViewContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photos, container, false);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mFab = view.findViewById(R.id.floatingActionButton);
        mAdapter = new PhotosAdapter(mActivity, mList);
        mAdapter.setListener(this);
        // Two columns per row.
        GridLayoutManager manager = new GridLayoutManager(mActivity, 2);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new ItemOffsetDecoration(mActivity, R.dimen.item_offset));
        mRecyclerView.setAdapter(mAdapter);
        mFab.setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Any exception is ignored, which also covers a null dialog when loading was never shown.
     */
    private void dismiss() {
        try {
            materialDialog.dismiss();
        } catch (Exception e) {}
    }

    private void showDialogWithChoice() {

        // Gallery is index 0 and camera is index 1; the switch below keys on that order.
        Utils.createListDialog(mActivity, getString(R.string.COURSES_dialog_pdf_title), new String[] {
                        getString(R.string.REGISTER_gallery),
                        getString(R.string.REGISTER_camera)
                }, (dialog, view, which, text) -> {
                    // The choice dialog is closed first, before any permission prompt or picker
                    // appears.
                    try {dialog.dismiss();} catch (Exception e) {}
                    switch (which) {
                        case 0: {

                            // Check gallery permission
                            PermissionHelper helper = new PermissionHelper(mActivity, new String[] {
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                            }, 100);
                            mActivity.setHelper(helper);
                            helper.request(new PermissionHelper.PermissionCallback() {
                                @Override
                                public void onPermissionGranted() {
                                    // The picker is started through runOnUiThread, so it runs on
                                    // the main thread whichever thread delivers the grant.
                                    mActivity.runOnUiThread(() -> RxGallery.gallery(mActivity, false, RxGallery.MimeType.IMAGE)
                                        .subscribe(uriList -> {

                                            // Only the first selected Uri is passed on, and an
                                            // empty selection does nothing.
                                            if(uriList.size() > 0) mInterface.onAddPhotoFromUri(uriList.get(0));

                                            }, throwable -> Toast.makeText(mActivity, throwable.getMessage(), Toast.LENGTH_SHORT).show()));
                                }

                                @Override
                                public void onPermissionDenied() {
                                    Toast.makeText(mActivity, "Permission denied.", Toast.LENGTH_SHORT).show();
                                }
                                // A denial by the system gives no feedback, unlike a plain denial.
                                @Override
                                public void onPermissionDeniedBySystem() {}
                                @Override
                                public void onIndividualPermissionGranted(String[] grantedPermission) {}
                            });
                        }
                            break;
                        case 1: {

                            // Check camera permission
                            PermissionHelper helper = new PermissionHelper(mActivity, new String[] {
                                    Manifest.permission.CAMERA
                            }, 101);
                            mActivity.setHelper(helper);
                            helper.request(new PermissionHelper.PermissionCallback() {
                                @Override
                                public void onPermissionGranted() {
                                    // The captured Uri goes straight to the host, and failures
                                    // show their message in a long toast.
                                    mActivity.runOnUiThread(() -> RxGallery.photoCapture(mActivity)
                                        .subscribe(uri -> {
                                                    mInterface.onAddPhotoFromUri(uri);
                                                }, throwable -> Toast.makeText(mActivity, throwable.getMessage(), Toast.LENGTH_LONG).show()));
                                }

                                @Override
                                public void onPermissionDenied() {
                                    Toast.makeText(mActivity, "Permission denied.", Toast.LENGTH_SHORT).show();
                                }
                                @Override
                                public void onPermissionDeniedBySystem() {}
                                @Override
                                public void onIndividualPermissionGranted(String[] grantedPermission) {}
                            });
                        }
                            break;
                        default:
                            break;
                    }
                }, getString(R.string.close))
                .show();
    }

    @Override
    public void onClick(View v) {
        // Only the floating action button is handled; other ids fall through.
        switch (v.getId()) {
            case R.id.floatingActionButton:
                showDialogWithChoice();
                break;
            default:
                break;
        }
    }

    /**
     * Tapping a photo has no action here.
     */
    @Override
    public void onItemClick(View view, int position) {}

    @Override
    public void showLoading(boolean loading) {

        // With no view the fragment is off screen, so no dialog is shown or dismissed.
        if(getView() == null) return;

        if(!loading) {
            dismiss();
            return;
        }

        // Stops dialogs from stacking when showLoading(true) is called again while one is still
        // visible.
        if(materialDialog == null || !materialDialog.isShowing())
            materialDialog = Utils.createProgressDialog(mActivity, null, getString(R.string.downloading_data)).show();
    }

    @Override
    public void showPhotos(List<ParticipantPhoto> list) {
        // Clearing and refilling the shared list keeps the adapter bound to the shown data before
        // it is told to redraw.
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean isActive() {
        // Reports whether the fragment is attached, so callers can skip updating a detached
        // fragment.
        return isAdded();
    }
}
