/*
 * Shows the current event's certification history, grouped in an expandable list by the options of
 * the setup field whose key is "obj_key". getData posts a delayed history request whose JSON reply
 * reaches exec; exec refills mList and updateView rebuilds the groups, storing each group's option
 * value in mHashMap and its summed amount in mIntArray. Expanding a group calls
 * onStartLoadingGroup, which filters mList by that value and hands the rows back through mHandler.
 * Each row is drawn from an HTML template that setTextViewFormat builds from the visible setup
 * fields. A confirmed delete, a return from the update screen and a resume after pause each
 * trigger a fresh fetch.
 */
package in.garvitec.certifications.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ericliu.asyncexpandablelist.CollectionView;
import com.ericliu.asyncexpandablelist.async.AsyncExpandableListView;
import com.ericliu.asyncexpandablelist.async.AsyncExpandableListViewCallbacks;
import com.ericliu.asyncexpandablelist.async.AsyncHeaderViewHolder;

import in.garvitec.R;
import in.garvitec.TWRApplication;
import in.garvitec.certifications.activity.CertificationActivity;
import in.garvitec.certifications.adapters.HistoryHeaderViewHolder;
import in.garvitec.certifications.adapters.HistoryViewHolder;
import in.garvitec.certifications.interfaces.HistoryClickListener;
import in.garvitec.commons.TWRFragment;
import in.garvitec.commons.events.IntentEvent;
import in.garvitec.customviews.TextView;
import in.garvitec.models.Certification;
import in.garvitec.models.RealmString;
import in.garvitec.models.Tile;
import in.garvitec.objects.ParticipantCertification;
import in.garvitec.requests.TWRBaseRequest;
import in.garvitec.requests.TWRDeleteCertificationRequest;
import in.garvitec.requests.TWRObjectHistoryRequest;
import in.garvitec.util.Closure;
import in.garvitec.util.Utils;

import io.realm.Sort;

import java.util.ArrayList;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class HistoryFragment extends TWRFragment implements Closure,
        HistoryClickListener,
        AsyncExpandableListViewCallbacks<String, ParticipantCertification> {
    /**
     * Only the most recently posted runnable is kept in mRunnable. onPause and onStop remove every
     * runnable posted to mHandler.
     */
    private Handler mHandler = new Handler();
    private Runnable mRunnable = null;
    /**
     * Set in onPause so that onResume fetches again; the first resume does not fetch because
     * onViewCreated already did.
     */
    private boolean mReloadOnResume = false;

    /*
     * Request
     * */
    private TWRBaseRequest mRequest;

    /*
     * Fonts
     * */
    private int mBoldFont;
    /**
     * Font resource ids picked by initFonts and used only for the bold label and regular value of
     * the total line.
     */
    private int mRegularFont;

    private TextView mTotalView;

    /**
     * All history rows from the last fetch; each group's rows are filtered out of it when that
     * group is expanded.
     */
    private ArrayList<ParticipantCertification> mList = new ArrayList<>();
    /**
     * Replaced by a new inventory on every updateView, so groups from an older fetch do not carry
     * over.
     */
    private CollectionView.Inventory<String, ParticipantCertification> mInventory = new CollectionView.Inventory<>();

    //region AsyncCollectionView
    private AsyncExpandableListView<String, ParticipantCertification> mCollectionView;

    /**
     * Maps group position to the option value used as that group's header and as the filter key in
     * onStartLoadingGroup.
     */
    private SparseArray<String> mHashMap = new SparseArray<>();
    /**
     * Maps group position to the summed obj_amount of the rows whose obj_key matches that group; a
     * group with no entry reads as 0.
     */
    private SparseIntArray mIntArray = new SparseIntArray();
    //endregion

    /*
     * Field
     * */
    private String mTextViewFormat = "";
    /**
     * Visibility of each row's PDF area, taken from the "pdf" setup field; it stays VISIBLE when
     * the setup has no such field.
     */
    private int mVisiblePdf = View.VISIBLE;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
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
    public void onStop() {
        // Drops any pending fetch or group-load runnable so none runs after the fragment stops.
        mHandler.removeCallbacksAndMessages(null);
        try {
            mRequest.cancel();
        } catch (Exception ignored) {}
        super.onStop();
    }

    @Override
    public void onPause() {
        mHandler.removeCallbacksAndMessages(null);
        try {
            mRequest.cancel();
        } catch (Exception ignored) {}
        try {
            dismissDialog();
        } catch (Exception ignored) {}
        // A later onResume will fetch again, since data may have changed while the fragment was
        // paused.
        mReloadOnResume = true;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mReloadOnResume) {
            mReloadOnResume = false;
            getData();
        }
    }

    //region Init Layout
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTotalView = view.findViewById(R.id.totalView);
        mCollectionView = view.findViewById(R.id.asyncExpandableListView);

        mCollectionView.setCallbacks(this);

        // initFonts also builds the row template, so it must run before any row is bound.
        initFonts();
        getData();
    }
    //endregion

    //region Init Method
    private void initFonts() {
        int boldFont, regularFont;
        // Any family name other than the two listed, including unknown values, falls back to
        // Roboto.
        switch (TWRApplication.getFontFamily(mActivity)) {
            case "open_sans":
                regularFont = R.font.open_sans_regular;
                boldFont = R.font.open_sans_bold;
                break;
            case "san_francisco":
                regularFont = R.font.sf_regular;
                boldFont = R.font.sf_bold;
                break;
            case "roboto":
            case "default":
            default:
                regularFont = R.font.roboto_regular;
                boldFont = R.font.roboto_bold;
                break;
        }
        mBoldFont = boldFont;
        mRegularFont = regularFont;

        setTextViewFormat();
    }

    private void setTextViewFormat() {
        mTextViewFormat = "";
        // Walks the setup fields in index order and adds one line per visible field, skipping
        // "checkbox" and "pdf". For example, visible fields Date (date) and Amount (obj_amount)
        // give "<b>Date</b>: {:date}<br><b>Amount</b>: {:obj_amount}" once the trailing break is
        // stripped.
        for (Certification certification : mSetup.realmGet$certificationFields().sort("index",
                Sort.ASCENDING)) {
            if (certification.realmGet$key().equalsIgnoreCase("checkbox")) {
                continue;
            }
            if (certification.realmGet$visible()) {
                if (!certification.realmGet$key().equalsIgnoreCase("pdf")) {
                    mTextViewFormat += String.format("<b>%s</b>: {:%s}<br>",
                            certification.realmGet$label(),
                            certification.realmGet$key());
                }
            }
            // The "pdf" field adds no text line; its visible flag only decides whether each row
            // shows the thumbnail area.
            if (certification.realmGet$key().equalsIgnoreCase("pdf")) {
                mVisiblePdf = certification.realmGet$visible() ? View.VISIBLE : View.GONE;
            }
        }
        // Strip the trailing "<br>"
        if (mTextViewFormat.length() >= 4) {
            mTextViewFormat = mTextViewFormat.substring(0, mTextViewFormat.length() - 4);
        }
    }
    //endregion

    //region Internal Method
    private void getData() {
        // A fetch still waiting to run is replaced by this one. The fetch runs 250 ms later, and by
        // then the fragment may be detached, so the activity is checked first.
        mHandler.removeCallbacksAndMessages(null);
        // After the delay, shows a progress dialog and sends the history request for the stored
        // event id and language. The reply arrives in exec because this fragment is passed as the
        // Closure.
        mRunnable = () -> {
            if (getActivity() == null) {
                return;
            }
            twrDialog = Utils.createProgressDialog(getActivity(),
                    null,
                    getString(R.string.downloading_data)
            ).show();
            mRequest = new TWRObjectHistoryRequest(mActivity);
            mRequest.run(this,
                    String.valueOf(Utils.getEventIdFromShared(mActivity)),
                    Utils.getLanguageCode());
        };
        // Stored in mRunnable and posted on mHandler, so a newer getData call, onPause or onStop
        // removes it before it runs.
        mHandler.postDelayed(mRunnable, 250);
    }

    private void updateView() {
        mInventory = new CollectionView.Inventory<>();

        int totalAmount = 0;
        // Sums obj_amount over all rows; amounts 2 and 3 give a total line reading "<total label>:
        // 5".
        for (ParticipantCertification certification : mList) {
            totalAmount += certification.obj_amount;
        }
        Utils.generateTextWithMultipleFonts(mContext,
                "%1$s: %2$s",
                new android.widget.TextView[]{mTotalView},
                new String[]{getString(R.string.CERTIFICATION_total_amount)},
                new String[]{String.valueOf(totalAmount)},
                mBoldFont,
                mRegularFont);

        // The options of the setup field keyed "obj_key" decide the groups; without that field,
        // all rows go into one group.
        Certification certification = mSetup.realmGet$certificationFields()
                .where()
                .equalTo("key", "obj_key")
                .findFirst();

        if (certification == null) {
            // The single group gets every row at once and a header repeating the total.
            CollectionView.InventoryGroup<String, ParticipantCertification> TempInventoryGroup = mInventory.newGroup(0);
            TempInventoryGroup.setHeaderItem(String.format("%s: %s",
                    getString(R.string.CERTIFICATION_total_amount),
                    String.valueOf(totalAmount))
            );
            TempInventoryGroup.addItems(mList);
        }
        else {
            int countHashMap = 0;
            // One group per option in ascending value order, with no rows added here; rows arrive
            // later through onStartLoadingGroup. For example, options A and B with rows A(2),
            // B(1), a(4) give group 0 "A" with count 6 and group 1 "B" with count 1, because
            // matching ignores case.
            for (RealmString realmString : certification.realmGet$options().sort("value", Sort.ASCENDING)) {

                CollectionView.InventoryGroup<String, ParticipantCertification> TempInventoryGroup = mInventory.newGroup(countHashMap);
                int countSize = 0;

                for (ParticipantCertification attend : mList) {
                    if (attend.obj_key.equalsIgnoreCase(realmString.realmGet$value())) {
                        countSize += attend.obj_amount;
                    }
                }

                TempInventoryGroup.setHeaderItem(realmString.realmGet$value());
                mHashMap.put(countHashMap, realmString.realmGet$value());
                mIntArray.put(countHashMap, countSize);
                countHashMap++;
            }
        }

        // Hands the rebuilt groups to the list so its headers redraw.
        mCollectionView.updateInventory(mInventory);
    }

    private void performDeleteOfItem(ParticipantCertification item) {
        // Sends the row's id for deletion; exec shows the server message and fetches again.
        twrDialog = Utils.createProgressDialog(mActivity,
                null,
                getString(R.string.sending_data)
        ).show();
        mRequest = new TWRDeleteCertificationRequest(mActivity);
        mRequest.run(this,
                String.valueOf(Utils.getEventIdFromShared(mActivity)),
                String.valueOf(item.id),
                Utils.getLanguageCode());
    }
    //endregion

    //region Closure
    @Override
    public void exec(String requestName, Object response, boolean isError) {
        // Replies can arrive after the fragment is detached, so calls that need a context are
        // skipped.
        if (getActivity() == null) {
            return;
        }

        try {
            dismissDialog();
        }
        catch (Exception ignored) {}

        // Responses are told apart by request name. A response that is not a JSONObject only
        // closes the progress dialog.
        if (requestName.equalsIgnoreCase("TWRObjectHistoryRequest")) {
            if (response instanceof JSONObject) {
                JSONArray jsonArray = ((JSONObject) response).optJSONArray("history");
                // Cleared first so that each fetch replaces the list instead of adding to it.
                mList.clear();
                mList.addAll(TWRObjectHistoryRequest.parseJsonResponse(jsonArray));
                updateView();
            }
        }
        else if (requestName.equalsIgnoreCase("TWRDeleteCertificationRequest")) {
            if (response instanceof JSONObject) {
                String string = ((JSONObject) response).optString("message");
                Utils.createSnackBar(mActivity, string);

                // Fetches again so the list and totals match the server after the delete.
                getData();
            }
        }
    }
    //endregion

    //region HistoryClickListener
    @Override
    public void onLinkClickListener(String link) {
        if (!TextUtils.isEmpty(link)) {
            // Non-empty links are posted as an IntentEvent on the default EventBus, where a
            // subscriber opens them.
            EventBus.getDefault().post(new IntentEvent(link));
        }
    }

    @Override
    public void onDeleteClickListener(ParticipantCertification item) {
        // Asks for confirmation; only the Yes button sends the delete.
        Utils.createMaterialDialog(mActivity,
                null,
                getString(R.string.CERTIFICATION_delete_popup),
                getString(R.string.capital_yes),
                getString(R.string.capital_no),
                new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        performDeleteOfItem(item);
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) { super.onNegative(dialog); }
                }
        ).show();
    }

    @Override
    public void onUpdateClickListener(ParticipantCertification item) {
        String title = getString(R.string.MENU_certifications);
        // The screen title is the name of the setup tile with the "custom_objects" feature when
        // one exists, else the default certifications label.
        Tile obj = Utils.getTileFromSetupWithFeature(mSetup, "custom_objects");
        if (obj != null) {
            title = obj.realmGet$name();
        }

        Bundle bundle = new Bundle();
        bundle.putString("TITLE", title);
        bundle.putSerializable("BUNDLE_CONTENT", item);

        Intent intent = new Intent(mActivity, CertificationActivity.class);
        intent.putExtras(bundle);
        // Request code 1001 is checked in onActivityResult to fetch again.
        startActivityForResult(intent, 1001);
    }
    //endregion

    //region AsyncCollectionViewCallback
    @Override
    public HistoryHeaderViewHolder newCollectionHeaderView(Context context, int groupPosition, ViewGroup viewGroup) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.list_participant_history_collection_header_item, viewGroup, false);
        return new HistoryHeaderViewHolder(view, groupPosition, mCollectionView);
    }

    @Override
    public HistoryViewHolder newCollectionItemView(Context context, int groupPosition, ViewGroup viewGroup) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.list_participant_history_item, viewGroup, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void bindCollectionHeaderView(Context context, AsyncHeaderViewHolder asyncHeaderViewHolder, int groupPosition, String item) {
        HistoryHeaderViewHolder participantCollectionHeaderViewHolder = (HistoryHeaderViewHolder) asyncHeaderViewHolder;
        participantCollectionHeaderViewHolder.textView.setText(item);
        // The header count comes from mIntArray and defaults to 0; the image is hidden when that
        // count is 0 or below.
        participantCollectionHeaderViewHolder.childCount.setText(String.valueOf(mIntArray.get(groupPosition, 0)));

        participantCollectionHeaderViewHolder.imageView.setVisibility(mIntArray.get(groupPosition, 0) <= 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void bindCollectionItemView(Context context, RecyclerView.ViewHolder viewHolder, int groupPosition, ParticipantCertification item) {
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) viewHolder;

        // Fills the template's placeholders with row values; a placeholder missing from the
        // template is left as is, so hidden fields show nothing. A template "<b>Amount</b>:
        // {:obj_amount}" with amount 3 becomes "<b>Amount</b>: 3".
        String formattedText = mTextViewFormat.replace("{:obj_key}", item.obj_key)
                .replace("{:date}", item.date)
                .replace("{:obj_label}", item.obj_label)
                .replace("{:obj_option}", item.obj_option)
                .replace("{:obj_amount}", String.valueOf(item.obj_amount))
                .replace("{:checkbox}", getString(item.obj_checkbox.equalsIgnoreCase("true") ? android.R.string.yes : android.R.string.no));

        historyViewHolder.textView.setText(Html.fromHtml(formattedText));

        // Routes taps on links inside the HTML to onLinkClickListener; returning true marks the
        // tap as handled.
        BetterLinkMovementMethod.linkifyHtml(historyViewHolder.textView).setOnLinkClickListener((tView, url) -> {
            onLinkClickListener(url);
            return true;
        });

        // PDF
        historyViewHolder.pdfContainer.setVisibility(mVisiblePdf);

        String pdfThumb = item.pdf_thumb;

        // With a thumbnail URL, Glide loads it, showing the gallery image while loading and on
        // error, and a tap opens pdf_url. Otherwise the image and listener are cleared so a
        // recycled holder does not keep the previous row's thumbnail.
        if (!TextUtils.isEmpty(pdfThumb)) {
            RequestOptions requestOptions = new RequestOptions()
                    .dontAnimate()
                    .placeholder(R.drawable.img_gallery)
                    .error(R.drawable.img_gallery);

            Glide.with(this)
                    .load(pdfThumb)
                    .apply(requestOptions)
                    .into(historyViewHolder.pdfThumb);

            historyViewHolder.pdfThumb.setOnClickListener(v -> onLinkClickListener(item.pdf_url));
        }
        else {
            historyViewHolder.pdfThumb.setImageDrawable(null);
            historyViewHolder.pdfThumb.setOnClickListener(null);
        }

        // Delete and update buttons follow the setup flags; when a button is hidden its listener
        // is also cleared, so a recycled holder does not keep the previous row's action.
        if (mSetup.realmGet$certificationDelete()) {
            historyViewHolder.btnDelete.setVisibility(View.VISIBLE);
            historyViewHolder.btnDelete.setOnClickListener(v -> onDeleteClickListener(item));
        }
        else {
            historyViewHolder.btnDelete.setVisibility(View.GONE);
            historyViewHolder.btnDelete.setOnClickListener(null);
        }

        if (mSetup.realmGet$certificationUpdate()) {
            historyViewHolder.btnUpdate.setVisibility(View.VISIBLE);
            historyViewHolder.btnUpdate.setOnClickListener(v -> onUpdateClickListener(item));
        }
        else {
            historyViewHolder.btnUpdate.setVisibility(View.GONE);
            historyViewHolder.btnUpdate.setOnClickListener(null);
        }

        // The button area is hidden only when both actions are off in the setup.
        if (!mSetup.realmGet$certificationUpdate() && !mSetup.realmGet$certificationDelete()) {
            historyViewHolder.btnContainer.setVisibility(View.GONE);
        }

        // Stores the row on the view under tag_item so code holding only the view can get its row
        // back.
        historyViewHolder.itemView.setTag(R.id.tag_item, item);
    }

    @Override
    public void onStartLoadingGroup(int groupPosition) {
        // Collects rows whose obj_key matches this group's option value, ignoring case. The result
        // is delivered 100 ms later through mHandler, so onPause or onStop can still cancel it.
        ArrayList<ParticipantCertification> array = new ArrayList<>();

        String hash = mHashMap.get(groupPosition);
        for (ParticipantCertification attend : mList) {
            if (attend.obj_key.equalsIgnoreCase(hash)) {
                array.add(attend);
            }
        }

        mRunnable = () -> mCollectionView.onFinishLoadingGroup(groupPosition, array);
        mHandler.postDelayed(mRunnable, 100);
    }
    //endregion

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both OK and CANCELED results fetch again, so the list refreshes whether or not the
        // update screen saved a change.
        if (requestCode == 1001 && (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED)) {
            getData();
        }
    }
}
