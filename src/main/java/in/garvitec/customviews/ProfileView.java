/*
 * A profile screen body built from tiles and sections stored in the current event's setup record.
 * init copies the setup's profile tiles into a list, inflates the base layout and finds the
 * container. Nothing is drawn until setJsonObject supplies the user's data; it then clears the
 * container and inflates one card per tile, each holding a points block or a clickable row per
 * section. Call setListener before setJsonObject, because the listener is attached only while rows
 * are built.
 */
package in.garvitec.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import in.garvitec.R;
import in.garvitec.models.ProfileSection;
import in.garvitec.models.ProfileTile;
import in.garvitec.models.Setup;
import in.garvitec.util.Utils;

import io.realm.Realm;

import java.util.ArrayList;

import org.json.JSONObject;

public class ProfileView extends FrameLayout {
    private LayoutInflater mInflater;
    private JSONObject mJsonObject = null;
    /**
     * Tiles are copied in once at construction, so tiles added to the setup afterwards do not
     * appear in this view.
     */
    private ArrayList<ProfileTile> mProfileTiles = new ArrayList<>();
    private LinearLayout mContainer = null;
    private OnClickListener mListener = null;

    public ProfileView(Context context) {
        super(context);
        init(context, null, 0 , 0);
    }

    public ProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0 , 0);
    }

    public ProfileView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle , 0);
    }

    public ProfileView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        // The edit-mode check sits here rather than in the constructors, so the preview shows an
        // empty frame without the inflated layout.
        if (isInEditMode())
            return;

        Realm mRealmInstance = Realm.getDefaultInstance();
        Setup mSetup = mRealmInstance.where(Setup.class)
                .equalTo("id", Utils.getEventIdFromShared(context))
                .findFirst();

        if(mSetup != null) {
            mProfileTiles.addAll(mSetup.realmGet$profileTiles());
        }
        mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.profile_view_layout, this);
        mContainer = findViewById(R.id.profile_container);
    }

    private void computeProfileFieldView() {
        // Clearing first makes repeated setJsonObject calls rebuild the cards instead of appending
        // duplicates.
        mContainer.removeAllViews();
        for(ProfileTile tile : mProfileTiles) {
            inflateProfileTileView(tile);
        }
    }

    private void inflateProfileTileView(ProfileTile tile) {
        // mContainer supplies only layout parameters, since attachToRoot is false. The card is
        // added explicitly once its sections are filled, and section rows likewise use mContainer
        // for parameters but go into the tile's own section container.
        View mView = mInflater.inflate(R.layout.profile_view_tile_item, mContainer, false);

        TextView tileNameView         = mView.findViewById(R.id.tileName);
        LinearLayout sectionContainer = mView.findViewById(R.id.sectionContainer);

        tileNameView.setText(tile.realmGet$name());

        for (ProfileSection section: tile.realmGet$sections()) {
            inflateProfileSectionView(sectionContainer, section);
        }

        mContainer.addView(mView);
    }

    private void inflateProfileSectionView(LinearLayout containerView, ProfileSection section) {
        int mLayout = getLayoutIdFromSection(section);
        View sectionView = mInflater.inflate(mLayout, mContainer, false);
        if(mLayout == R.layout.profile_view_user_points_item) {
            JSONObject mPointsUser = mJsonObject.optJSONObject("points");
            // A missing "points" object becomes an empty one, and optInt then yields 0 for each
            // missing count; for example {"total":12} shows 12, 0, 0, 0.
            if (mPointsUser == null) {
                mPointsUser = new JSONObject();
            }

            TextView totalPointView = sectionView.findViewById(R.id.totalPoints);
            TextView pointsByLikeView = sectionView.findViewById(R.id.pointsByLike);
            TextView pointsByCommentView = sectionView.findViewById(R.id.pointsByComment);
            TextView otherActionsView = sectionView.findViewById(R.id.otherActions);

            totalPointView.setText(String.valueOf(mPointsUser.optInt("total")));
            pointsByLikeView.setText(String.valueOf(mPointsUser.optInt("likes")));
            pointsByCommentView.setText(String.valueOf(mPointsUser.optInt("comments")));
            otherActionsView.setText(String.valueOf(mPointsUser.optInt("others")));

        } else {
            RelativeLayout sectionItemView  = sectionView.findViewById(R.id.sectionItem);
            IconicsTextView sectionIconView = sectionView.findViewById(R.id.sectionIcon);
            TextView sectionNameView        = sectionView.findViewById(R.id.sectionName);
            AppCompatImageView iconArrowView = sectionView.findViewById(R.id.iconArrow);

            // Position 0 selects the "odd" color type for the row, and setPosition rebuilds the
            // row's state-list background and ripple.
            sectionItemView.setPosition(0);
            // The section and its name are stored as tags so a shared click listener can tell
            // which row was tapped.
            sectionItemView.setTag(R.id.tag_tile, section);
            sectionItemView.setTag(R.id.tag_title, section.realmGet$name());

            // Underscores in the stored icon name become hyphens inside the icon markup, so
            // "sign_out" becomes "{faw-sign-out}".
            sectionIconView.setText(String.format("{faw-%1$s}", section.realmGet$icon().replace("_", "-")));
            sectionNameView.setText(section.realmGet$name());

            if(section.realmGet$feature().equalsIgnoreCase("logout")) {
                iconArrowView.setVisibility(GONE);
            }

            if(mListener != null) {
                sectionItemView.setOnClickListener(mListener);
            }
        }
        containerView.addView(sectionView);
    }

    private int getLayoutIdFromSection(ProfileSection section) {
        int mLayout;
        // Only the "user_points" feature, ignoring case, gets the points layout; every other
        // feature becomes a plain row.
        if(section.realmGet$feature().equalsIgnoreCase("user_points")) {
            mLayout = R.layout.profile_view_user_points_item;
        } else{
            mLayout = R.layout.profile_view_section_item;
        }

        return mLayout;
    }

    public void setJsonObject(JSONObject jsonObject) {
        mJsonObject = jsonObject;
        computeProfileFieldView();
    }
    /**
     * Takes effect only for rows built after this call, that is on the next setJsonObject.
     */
    public void setListener(OnClickListener listener) {
        mListener = listener;
    }
}
