/*
 * Shows one speaker's detail screen: the speaker id, course id and color come from the arguments
 * or saved state, the speaker and their courses are read from the default Realm, and the header,
 * courses row, contact and social list, and bio are filled in from them. The enter transition is
 * postponed until the avatar is ready, whether that is a Glide bitmap, a failed load or an
 * initials drawable. The toolbar title and subtitle start transparent, and the app bar offset
 * listener toggles them as the bar collapses and expands. Clicks on the courses row and on social
 * rows go to the host context through SpeakerDetailInterface, so onAttach must have succeeded
 * first.
 */
package in.garvitec.speakers.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;

import in.garvitec.R;
import in.garvitec.commons.TWRActivity;
import in.garvitec.commons.TWRFragment;
import in.garvitec.customviews.ExpandableRecyclerView;
import in.garvitec.customviews.IconicsTextView;
import in.garvitec.customviews.LinearLayout;
import in.garvitec.customviews.RelativeLayout;
import in.garvitec.customviews.TextView;
import in.garvitec.interfaces.ItemClickListener;
import in.garvitec.models.Color;
import in.garvitec.models.Course;
import in.garvitec.models.Speaker;
import in.garvitec.models.Tile;
import in.garvitec.objects.SpeakerSocial;
import in.garvitec.speakers.adapters.SpeakerSocialsAdapter;
import in.garvitec.speakers.interfaces.SpeakerDetailInterface;

import io.realm.Realm;

import java.util.ArrayList;

public class SpeakerDetailFragment extends TWRFragment implements
        View.OnClickListener, ItemClickListener, AppBarLayout.OnOffsetChangedListener {

    /**
     * Set in onAttach from the host context and cleared in onDetach, so it is null whenever the
     * fragment is detached.
     */
    private SpeakerDetailInterface mInterface = null;

    private ImageView imageView;
    private ImageView speakerImage;
    private TextView speakerName;
    private TextView speakerTitle;

    /**
     * Records whether the collapsed-state title is showing, so the hide animation runs once when
     * the bar leaves full collapse and not on every scroll step.
     */
    private boolean mTitleVisible = false;
    /**
     * -1 means not yet measured; onOffsetChanged fills it in on its first callback and then keeps
     * that value.
     */
    private int scrollRange = -1;

    /**
     * -1 marks a missing id; onViewCreated finishes the activity when it is still -1.
     */
    private int mSpeakerId = -1;
    private int mCourseId = -1;
    /**
     * Used as the fill color of the round initials avatar when the speaker has no square image.
     */
    private int mColor = -1;

    private Speaker mSpeaker = null;

    private ArrayList<Course> mCourses = new ArrayList<>();

    /* LIFECYCLE METHODS */
    @Override
    public void setArguments(Bundle arguments) {
        super.setArguments(arguments);

        // With null arguments all three fields keep -1, so onViewCreated finishes the activity.
        if (arguments == null) return;

        mSpeakerId = arguments.getInt("SPEAKER_ID", -1);
        mCourseId = arguments.getInt("COURSE_ID", -1);
        mColor = arguments.getInt("COLOR", -1);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // These keys match the ones read back in onViewCreated, so a restored fragment keeps the
        // same speaker, course and color.
        outState.putInt("SPEAKER_ID", mSpeakerId);
        outState.putInt("COURSE_ID", mCourseId);
        outState.putInt("COLOR", mColor);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time, so a host that does not implement the interface crashes right away
        // instead of on a later click.
        if (context instanceof SpeakerDetailInterface) {
            mInterface = (SpeakerDetailInterface) context;
        } else {
            throw new IllegalStateException("Activity must implement SpeakerDetailInterface.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mInterface = null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_speaker_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This runs after setArguments, so saved values take the place of the argument values.
        if (savedInstanceState != null) {
            mSpeakerId = savedInstanceState.getInt("SPEAKER_ID", -1);
            mCourseId = savedInstanceState.getInt("COURSE_ID", -1);
            mColor = savedInstanceState.getInt("COLOR", -1);
        }

        // Without a speaker id there is nothing to show; the whole host activity is closed and no
        // view is bound.
        if (mSpeakerId == -1) {
            getActivity().finish();
            return;
        }

        // Every branch of bindHeaderView later calls supportStartPostponedEnterTransition, so the
        // transition is not left postponed.
        supportPostponeEnterTransition();

        Realm realm = Realm.getDefaultInstance();
        // Looks up the speaker by primary key; the bind methods below all read from this object.
        mSpeaker = realm.where(Speaker.class).equalTo("id", mSpeakerId).findFirst();
        // The size of this list decides whether the courses row is shown and what its counter
        // reads.
        mCourses = Course.getCoursesBySpeakerId(mSpeakerId);
        realm.close();

        setToolbarTitle(mSpeaker.getFullName(), false);
        setToolbarSubTitle(mSpeaker.realmGet$title());
        setDisplayHomeAsUpEnabled();

        AppCompatTextView titleText = mToolbar.getTitleTextView();
        AppCompatTextView subTitleText = mToolbar.getSubTitleTextView();

        // Title and subtitle stay invisible while the header shows the name; onOffsetChanged calls
        // animateToolbarChange(true) once the bar is fully collapsed.
        if (titleText != null) titleText.setAlpha(0f);
        if (subTitleText != null) subTitleText.setAlpha(0f);

        // Each bind method reads mSpeaker or mCourses, so they must run after the Realm lookup
        // above.
        bindHeaderView(view);
        bindCoursesView(view);
        bindSocialsView(view);
        bindDetailView(view);

        // Registered only after the views are bound, because the callback toggles the toolbar
        // title set above.
        mAppBarLayout.addOnOffsetChangedListener(this);
    }

    private void bindCoursesView(@NonNull View v) {
        RelativeLayout container = v.findViewById(R.id.coursesContainer);
        IconicsTextView icon = v.findViewById(R.id.coursesIcon);
        TextView title = v.findViewById(R.id.coursesTitle);
        TextView count = v.findViewById(R.id.counter);

        // An empty course list hides the row, but the click listener below is still attached.
        if (mCourses.size() <= 0) container.setVisibility(View.GONE);
        else {
            Tile tile = null;
            // Every tile is checked and the last one whose feature matches "sessions" ignoring
            // case is used for the row's label and icon.
            for (Tile t : mSetup.realmGet$tiles()) {
                if (t.realmGet$feature().toLowerCase().equalsIgnoreCase("sessions")) tile = t;
            }

            if (tile != null) {
                String sIcon = tile.realmGet$icon();
                // A tile with no icon falls back to the calendar icon.
                if (TextUtils.isEmpty(sIcon)) sIcon = "calendar";
                title.setText(tile.realmGet$name());
                // For example, an icon value of "users" becomes the text "{faw-users}".
                icon.setText(String.format("{faw-%1$s}", sIcon));
            } else {
                title.setText(R.string.SPEAKER_DETAIL_events);
                icon.setText("{faw-calendar}");
            }

            count.setText(String.valueOf(mCourses.size()));
        }

        container.setOnClickListener(this);
    }

    private void bindHeaderView(@NonNull View v) {
        imageView = v.findViewById(R.id.imageView);
        speakerImage = v.findViewById(R.id.speakerImage);
        speakerName = v.findViewById(R.id.speakerName);
        speakerTitle = v.findViewById(R.id.speakerTitle);

        speakerName.setText(mSpeaker.getFullName());
        speakerTitle.setText(mSpeaker.realmGet$title());

        // Fallback used when the setup has no color named "colorPrimary"; a named color string
        // goes through Color.parseColor, which throws on a malformed value.
        int defaultColor = getResources().getColor(R.color.colorPrimary);

        Color color = mSetup.getColorByName("colorPrimary");
        int primaryColor = color != null ? android.graphics.Color.parseColor(color.realmGet$color()) : defaultColor;

        ColorDrawable colorDrawable = new ColorDrawable(primaryColor);
        imageView.setImageDrawable(colorDrawable);

        // An empty value sends the code to the initials branch, both when there is no image object
        // and when its square2x URL is blank.
        String squareImage = "";

        if (mSpeaker.realmGet$image() != null)
            squareImage = mSpeaker.realmGet$image().realmGet$square2x();

        if (!TextUtils.isEmpty(squareImage)) {
            // Loads the square image as a bitmap, showing the avatar placeholder while it loads
            // and again if the load fails; dontAnimate turns off Glide's crossfade.
            Glide.with(mActivity)
                    .asBitmap()
                    .apply(new RequestOptions()
                            .dontAnimate()
                            .placeholder(R.drawable.img_avatar_placeholder)
                            .error(R.drawable.img_avatar_placeholder))
                    .load(squareImage)
                    .into(new BitmapImageViewTarget(speakerImage) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, Transition<? super Bitmap> transition) {
                            speakerImage.setImageBitmap(bitmap);
                            speakerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            // The postponed transition starts once the bitmap has arrived, or when the load fails.
                            supportStartPostponedEnterTransition();
                            // The superclass call also passes the bitmap to the target's view
                            // through BitmapImageViewTarget.
                            super.onResourceReady(bitmap, transition);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // The superclass shows the error placeholder, and the transition is
                            // still started so the screen does not stay postponed.
                            super.onLoadFailed(errorDrawable);
                            supportStartPostponedEnterTransition();
                        }
                    });
        } else {
            String initials = "";

            // For example, name "Ada" and surname "Lovelace" give "AL"; an empty or null surname
            // throws, the exception is caught, and the initials stay empty.
            try {
                if (!TextUtils.isEmpty(mSpeaker.realmGet$name()))
                    initials = mSpeaker.realmGet$name().substring(0,1) + mSpeaker.realmGet$surname().substring(0,1);
            } catch (Exception e) {
                // Do nothing
            }

            // Builds a 100 by 100 round drawable with white initials on mColor.
            TextDrawable drawable = TextDrawable.builder()
                    .beginConfig()
                    .textColor(android.graphics.Color.WHITE)
                    .width(100)
                    .height(100)
                    .endConfig()
                    .buildRound(initials, mColor);

            speakerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            speakerImage.setImageDrawable(drawable);
            // Nothing loads asynchronously in this branch, so the postponed transition can start
            // at once.
            supportStartPostponedEnterTransition();
        }
    }

    private void bindSocialsView(@NonNull View v) {
        LinearLayout container = v.findViewById(R.id.contactsContainer);
        TextView tvContact = v.findViewById(R.id.speakerContacts);
        TextView tvMail = v.findViewById(R.id.speakerEmail);
        ExpandableRecyclerView recyclerView = v.findViewById(R.id.expandableRecyclerView);

        // trim() is called on each field directly, so the model must hold non-null strings for all
        // four.
        String contacts = mSpeaker.realmGet$contacts().trim();
        String mail = mSpeaker.realmGet$email().trim();
        String twitter = mSpeaker.realmGet$twitter().trim();
        String linkedIn = mSpeaker.realmGet$linkedin().trim();

        // Only non-empty Twitter and LinkedIn values become rows, in that order, so the list holds
        // zero to two items.
        ArrayList<SpeakerSocial> socials = new ArrayList<>();

        if (!TextUtils.isEmpty(twitter))
            socials.add(new SpeakerSocial(SpeakerSocial.SocialType.TWITTER, twitter));

        if (!TextUtils.isEmpty(linkedIn))
            socials.add(new SpeakerSocial(SpeakerSocial.SocialType.LINKEDIN, linkedIn));

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setExpanded(true);

        SpeakerSocialsAdapter adapter = new SpeakerSocialsAdapter(mActivity, socials);
        // Row clicks come back to this fragment's onItemClick.
        adapter.setListener(this);

        recyclerView.setAdapter(adapter);

        tvContact.setText(contacts);
        tvMail.setText(mail);

        // When both are empty the whole contacts block is hidden; otherwise the table row of
        // whichever one is empty is hidden, so each TextView must sit directly inside a TableRow.
        if (TextUtils.isEmpty(contacts) &&
            TextUtils.isEmpty(mail)) {
            container.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(contacts))
                ((TableRow)tvContact.getParent()).setVisibility(View.GONE);
            else if (TextUtils.isEmpty(mail))
                ((TableRow)tvMail.getParent()).setVisibility(View.GONE);
        }

        // With no social rows the list is hidden, leaving only the contact rows.
        if (socials.size() == 0) recyclerView.setVisibility(View.GONE);
    }

    private void bindDetailView(@NonNull View v) {
        TextView tvBio = v.findViewById(R.id.speakerBio);
        LinearLayout container = v.findViewById(R.id.descriptionContainer);

        tvBio.setText(mSpeaker.realmGet$bio());

        // An empty or null bio hides the whole description section.
        if (TextUtils.isEmpty(mSpeaker.realmGet$bio()))
            container.setVisibility(View.GONE);
    }

    /**
     * Passes the speaker's full name as title and the speaker id to the host; SPEAKER_NO_LOOP is
     * set to true in the bundle.
     */
    private void showSpeakerCourses() {
        Bundle arguments = new Bundle();
        arguments.putString("TITLE", mSpeaker.getFullName());
        arguments.putInt("SPEAKER_ID", mSpeakerId);
        arguments.putBoolean("SPEAKER_NO_LOOP", true);

        if (mInterface != null) mInterface.onCoursesClicked(arguments);
    }

    @Override
    public void onClick(View view) {
        // Only the courses row has this fragment as its click listener, so only that id is
        // handled.
        switch (view.getId()) {
            case R.id.coursesContainer:
                showSpeakerCourses();
                break;
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
        // Read once and cached, so later calls compare against the first measured range.
        if (scrollRange == -1)
            scrollRange = layout.getTotalScrollRange();

        // verticalOffset runs from 0 when expanded to minus the total range when collapsed; with a
        // range of 300, an offset of -300 gives 0 and shows the title, and any later offset such
        // as -250 hides it once.
        if (scrollRange + verticalOffset == 0) {
            animateToolbarChange(true);
            mTitleVisible = true;
        } else if (mTitleVisible) {
            animateToolbarChange(false);
            mTitleVisible = false;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Social rows carry their SpeakerSocial under tag_item; any other tag is ignored.
        Object object = view.getTag(R.id.tag_item);

        if (object != null && object instanceof SpeakerSocial) {
            SpeakerSocial social = (SpeakerSocial)object;
            switch (social.socialType) {
                case TWITTER:
                    // The handle is read again from mSpeaker, not from the row's SpeakerSocial,
                    // and passed to the host with the speaker's full name.
                    mInterface.onTwitterClicked(mSpeaker.getFullName(), mSpeaker.realmGet$twitter().trim());
                    break;
                case LINKEDIN:
                    String linkedIn = mSpeaker.realmGet$linkedin().trim();
                    // The host activity must be a TWRActivity for this cast; the LinkedIn value is
                    // opened in a custom tab.
                    TWRActivity activity = (TWRActivity)getActivity();
                    activity.createIntentWithCustomTabs(linkedIn);
                    break;
            }
        }
    }
}
