/*
 * Shows one gallery image with its date, its like state and a preview of its comments. The gallery
 * id comes from the arguments or the saved state, and the record is read once from Realm as a
 * detached copy. Glide loads the image while the enter transition is postponed, and once the image
 * is ready the comments are requested from the server. Replies for comments and likes both come
 * back through exec, which refreshes the lists, the social tab and the stored Realm rows. A
 * ReloadEvent re-reads the comments from Realm.
 */
package in.garvitec.gallery.fragment;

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
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.paolorotolo.expandableheightlistview.ExpandableHeightListView;

import in.garvitec.R;
import in.garvitec.commons.TWRFragment;
import in.garvitec.commons.events.ReloadEvent;
import in.garvitec.customviews.FloatingActionButton;
import in.garvitec.customviews.SocialTabView;
import in.garvitec.customviews.TextView;
import in.garvitec.gallery.adapters.GalleryCommentAdapter;
import in.garvitec.models.Comment;
import in.garvitec.models.Gallery;
import in.garvitec.requests.TWRGalleryDetailRequest;
import in.garvitec.requests.TWRLikeRequest;
import in.garvitec.util.Closure;
import in.garvitec.util.SessionManager;
import in.garvitec.util.Utils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class GalleryDetailFragment extends TWRFragment implements Closure, View.OnClickListener {

    /**
     * -1 means no gallery was given; onViewCreated then finishes the activity.
     */
    private int mGalleryId = -1;
    private Gallery mGallery = null;
    private SocialTabView mSocialTabView;
    private FloatingActionButton mFab;

    private MaterialDialog mMaterialDialog;

    /**
     * Full comment list; its size is the count passed to the social tab.
     */
    private ArrayList<Comment> mComments = new ArrayList<>();
    /**
     * At most the first five entries of mComments. The adapter and the social tab preview both
     * display this list, so it is cleared and refilled in place, never reassigned.
     */
    private ArrayList<Comment> mCommentsSub = new ArrayList<>();
    private GalleryCommentAdapter mAdapter = null;

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        // Read here and again in onViewCreated, where a saved-state value takes precedence over
        // this one.
        mGalleryId = bundle.getInt("GALLERY_ID", -1);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("GALLERY_ID", mGalleryId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gallery_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A restored instance takes its id from the saved state written by onSaveInstanceState.
        if (savedInstanceState != null)
            mGalleryId = savedInstanceState.getInt("GALLERY_ID", -1);

        if (mGalleryId == -1) {
            getActivity().finish();
            return;
        }

        // Inicia la animación
        supportPostponeEnterTransition();

        // copyFromRealm gives a detached Gallery that stays usable after realm.close(); any edit
        // to it reaches the store only through copyToRealmOrUpdate, as in updateDataInDb.
        final Realm realm = Realm.getDefaultInstance();
        mGallery = realm.copyFromRealm(realm.where(Gallery.class).equalTo("id", mGalleryId).findFirst());
        realm.close();

        setToolbarTitle("");
        setDisplayHomeAsUpEnabled();

        bindView(view);
    }

    /**
     * Controla la información a mostrar en la vista
     * @param view        Vista raíz
     */

    private void bindView(View view) {
        final ImageView imageView = view.findViewById(R.id.imageView);
        final TextView textView = view.findViewById(R.id.galleryDate);
        mSocialTabView = view.findViewById(R.id.socialTabView);
        mFab = view.findViewById(R.id.floatingActionButton);
        final ExpandableHeightListView listView = view.findViewById(R.id.commentsListView);

        // The stored date is a dd/MM/yyyy string; it is parsed to a Date and reformatted with the
        // full month name for display.
        final Date date = Utils.parseDateTimeFromFormat(mGallery.realmGet$date(), "dd/MM/yyyy", true);
        final String dateTime = Utils.parseDateTimeFromFormat(date.getTime(), "dd MMMM yyyy");

        // Android's shared-element transition pairs views by this name.
        imageView.setTransitionName("galleryImage");
        textView.setText(dateTime);
        mSocialTabView.setSetup(mSetup);
        mSocialTabView.setObject(mGallery);
        mSocialTabView.setComments(mCommentsSub.size());
        mSocialTabView.setComments(mCommentsSub);

        // The adapter is built over mCommentsSub, so only the five-comment preview is listed.
        mAdapter = new GalleryCommentAdapter(getActivity(), mCommentsSub);
        listView.setAdapter(mAdapter);
        listView.setExpanded(true);

        final RequestOptions options = new RequestOptions()
                .dontAnimate()
                .placeholder(R.drawable.img_gallery_placeholder)
                .error(R.drawable.img_gallery_placeholder);

        Glide.with(this)
                .asBitmap()
                .apply(options)
                .load(mGallery.realmGet$detail())
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> anim) {
                        imageView.setImageBitmap(bitmap);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                        // Termina la animación
                        supportStartPostponedEnterTransition();

                        new Handler().postDelayed(() -> loadComments(), 500);

                        super.onResourceReady(bitmap, anim);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        supportStartPostponedEnterTransition();
                    }
                });

        // The FAB icon mirrors the stored like flag: filled when liked, outline otherwise.
        if (mGallery.realmGet$userLike()) {
            mFab.setImageResource(R.drawable.ic_favorite_black);
        } else {
            mFab.setImageResource(R.drawable.ic_favorite_border_black);
        }

        // Asignando eventos que realizarán acciones en esta vista
        mFab.setOnClickListener(this);
    }

    /**
     * Realiza la descarga de información y enlace de información del servidor
     */

    private void loadComments() {
        // The delayed call can run after the fragment has lost its activity, in which case nothing
        // is requested.
        if (getActivity() == null)
            return;

        // Reuses an existing dialog so that repeated calls show only one; exec dismisses it and
        // sets it back to null.
        if (mMaterialDialog == null) {
            final MaterialDialog.Builder builder = Utils.createProgressDialog(getActivity(), null, getString(R.string.downloading_data));
            mMaterialDialog = builder.show();
        }

        // Sends the event id from shared storage, the gallery id and the language code; the reply
        // is handled by the TWRGalleryDetailRequest branch of exec.
        new TWRGalleryDetailRequest(getActivity()).run(this, String.valueOf(Utils.getEventIdFromShared(mActivity)), String.valueOf(mGallery.realmGet$id()), Utils.getLanguageCode());
    }

    /**
     * Realiza la consulta de la información de las imágenes a realizar comentarios
     */

    private void loadCommentsFromDb() {
        final List<Comment> list = new ArrayList<>();
        final List<Comment> subList = new ArrayList<>();
        final Realm realm = Realm.getDefaultInstance();
        // Reads the comments stored for this gallery with parentType "gallery", highest id first,
        // and detaches them before closing Realm.
        final RealmResults<Comment> comments = realm.where(Comment.class)
                .equalTo("parentId", mGalleryId)
                .equalTo("parentType", "gallery")
                .findAll()
                .sort("id", Sort.DESCENDING);
        list.addAll(realm.copyFromRealm(comments));
        realm.close();

        // Keeps at most five for the preview: with 8 comments, mCommentsSub gets the first 5 and
        // the count shows 8.
        if (list.size() > 5) {
            subList.addAll(list.subList(0, 5));
        } else {
            subList.addAll(list);
        }

        mComments.clear();
        mCommentsSub.clear();
        mComments.addAll(list);
        mCommentsSub.addAll(subList);
        mAdapter.notifyDataSetChanged();

        mSocialTabView.setComments(mComments.size());
        mSocialTabView.setComments(mCommentsSub);
    }

    /**
     * Realiza la actualización de la información del objeto seleccionado
     */

    private void updateDataInDb() {
        // Commits the like toggle to the store. With likes 10 and userLike true, the gallery is
        // saved with 9 and false; with userLike false it becomes 11 and true.
        final boolean userLike = !mGallery.realmGet$userLike();
        int likes = mGallery.realmGet$likes();

        if (mGallery.realmGet$userLike()) {
            likes--;
        } else {
            likes++;
        }

        final Realm realm = Realm.getDefaultInstance();

        realm.beginTransaction();
        mGallery.realmSet$likes(likes);
        mGallery.realmSet$userLike(userLike);
        // mGallery is detached, so the new values reach Realm only through this upsert.
        realm.copyToRealmOrUpdate(mGallery);
        realm.commitTransaction();
        realm.close();

        // Re-enables the FAB, which onClick disabled while the like request was pending.
        mFab.setOnClickListener(this);
    }

    @Override
    public void exec(String methodName, Object data, boolean isError) {
        if (getActivity() == null)
            return;

        // Only loadComments sets mMaterialDialog, so it can be null here for like replies; the
        // catch absorbs that along with any dismiss failure.
        try {
            mMaterialDialog.dismiss();
            mMaterialDialog = null;
        } catch (Exception ex) {
            // No se considerarán estos errores
        }

        if (data instanceof JSONObject) {
            final JSONObject object = (JSONObject) data;

            // A JSON like reply keeps the icon and counts already shown by onClick and stores the
            // toggle.
            if (methodName.equalsIgnoreCase("TWRLikeRequest")) {
                Utils.createSnackBar(getActivity(), object.optString("message"));
                updateDataInDb();
            } else if (methodName.equalsIgnoreCase("TWRGalleryDetailRequest")) {
                // optString yields the text "null" for a JSON null, so that text is stripped. Any
                // message left is treated as an error and shown without touching the comments.
                final String message = object.optString("message").replace("null", "");

                // Hubo error, debe ser notificado
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(getActivity(), object.optString("message"), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Parsed comments are tagged with this gallery id and type "gallery", which
                // matches the query in loadCommentsFromDb.
                final ArrayList<Comment> list = TWRGalleryDetailRequest.parseJsonResponse(mGalleryId, "gallery", object);
                final List<Comment> subList = new ArrayList<>();

                if (list.size() > 5) {
                    subList.addAll(list.subList(0, 5));
                } else {
                    subList.addAll(list);
                }

                mComments.clear();
                mCommentsSub.clear();
                mComments.addAll(list);
                mCommentsSub.addAll(subList);
                mAdapter.notifyDataSetChanged();

                final Realm realm = Realm.getDefaultInstance();

                realm.beginTransaction();
                // The full list, not just the preview, is upserted; loadCommentsFromDb reads these
                // rows back on a ReloadEvent.
                realm.copyToRealmOrUpdate(mComments);
                realm.commitTransaction();
                realm.close();

                mSocialTabView.setComments(mComments.size());
                mSocialTabView.setComments(mCommentsSub);
            }
        } else if (methodName.equalsIgnoreCase("TWRLikeRequest")) {
            // A non-JSON like reply leaves mGallery unchanged. The icon and counts are redrawn
            // from it, which undoes the display change made in onClick, and the FAB is re-enabled.
            if (mGallery.realmGet$userLike()) {
                mFab.setImageResource(R.drawable.ic_favorite_black);
            } else {
                mFab.setImageResource(R.drawable.ic_favorite_border_black);
            }
            mSocialTabView.setLikes(mGallery.realmGet$likes(), mGallery.realmGet$userLike());
            mFab.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.floatingActionButton: {
                // Stays disabled until exec handles the reply, so a second tap cannot send another
                // toggle meanwhile.
                view.setOnClickListener(null);

                // Actualizando de manera visual
                final boolean userLike = !mGallery.realmGet$userLike();
                // Same arithmetic as updateDataInDb, but used only for display; mGallery itself is
                // not changed until a JSON reply arrives.
                int likes = mGallery.realmGet$likes();

                if (mGallery.realmGet$userLike()) {
                    likes--;
                } else {
                    likes++;
                }

                if (userLike) {
                    mFab.setImageResource(R.drawable.ic_favorite_black);
                } else {
                    mFab.setImageResource(R.drawable.ic_favorite_border_black);
                }

                mSocialTabView.setLikes(likes, userLike);

                // The request body holds the object id, type "gallery" and the session user id. A
                // failure while building it is ignored, and the request is still sent.
                final JSONObject object = new JSONObject();
                try {
                    object.put("object_id",     mGallery.realmGet$id());
                    object.put("object_type",   "gallery");
                    object.put("user_id",       SessionManager.getInstance(getActivity()).getUserId());
                } catch (Exception ex) {
                }

                new TWRLikeRequest(getActivity()).run(this, object, String.valueOf(Utils.getEventIdFromShared(mActivity)), Utils.getLanguageCode());
                break;
            }
        }
    }

    /**
     * Runs on the main thread. Only an event with a non-empty message reloads the comments, and it
     * reads them from Realm without a network call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReloadEvent event) {
        if (!TextUtils.isEmpty(event.message)) {
            loadCommentsFromDb();
        }
    }
}
