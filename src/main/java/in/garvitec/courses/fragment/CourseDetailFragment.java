/*
 * Shows the details of one course. The course id comes from the arguments or saved state, and
 * onViewCreated loads the course from Realm together with its location, category, president,
 * moderators and speakers. It then fills the collapsing header and the body. The app bar's offset
 * drives a fade of the toolbar title. The floating button toggles the course's favourite flag in
 * Realm, and taps on speaker rows are forwarded to the host activity, which must implement
 * CourseDetailInterface. exec receives finished file downloads and posts an event to open them.
 * Setup flags in mSetup decide the share menu and whether the favourite button appears.
 */
package in.garvitec.courses.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.appbar.AppBarLayout;

import in.garvitec.R;
import in.garvitec.commons.TWRFragment;
import in.garvitec.commons.ZoomableImageActivity;
import in.garvitec.commons.events.OpenFileIntent;
import in.garvitec.courses.adapters.CourseSpeakersAdapter;
import in.garvitec.courses.interfaces.CourseDetailInterface;
import in.garvitec.customviews.AppCompatButton;
import in.garvitec.customviews.ExpandableRecyclerView;
import in.garvitec.customviews.FloatingActionButton;
import in.garvitec.customviews.TextView;
import in.garvitec.interfaces.ItemClickListener;
import in.garvitec.models.Category;
import in.garvitec.models.Course;
import in.garvitec.models.Location;
import in.garvitec.models.Speaker;
import in.garvitec.models.Tile;
import in.garvitec.objects.CourseSpeaker;
import in.garvitec.util.Closure;
import in.garvitec.util.Utils;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CourseDetailFragment extends TWRFragment
        implements
        Closure,
        View.OnClickListener,
        ItemClickListener,
        AppBarLayout.OnOffsetChangedListener {

    /**
     * Set in onAttach and cleared in onDetach, so it is null while detached.
     */
    private CourseDetailInterface mInterface = null;
    /**
     * Dismissed in exec inside a try block, so a failing dismiss is ignored.
     */
    private MaterialDialog mDialog = null;
    /**
     * -1 means no course was supplied, and onViewCreated then finishes the activity.
     */
    private int mCourseId = -1;
    /**
     * A value above zero turns off navigation from speaker rows in onItemClick.
     */
    private int mSpeakerId = -1;
    private Course mCourse = null;
    private Category mCategory = null;
    private Location mLocation = null;
    private Speaker mPresident = null;
    private ArrayList<Speaker> mModerators = new ArrayList<>();
    private ArrayList<Speaker> mSpeakers = new ArrayList<>();
    /**
     * Tracks whether the title is shown, so the hide animation runs only after a show.
     */
    private boolean mTitleVisible = false;
    /**
     * Filled on the first offset callback and reused afterwards.
     */
    private int scrollRange = -1;

    @Override
    public void setArguments(@Nullable Bundle args) {
        // Ids are copied out as soon as arguments arrive. Missing keys keep the -1 default.
        super.setArguments(args);
        if (args == null) return;
        mCourseId = args.getInt("COURSE_ID", -1);
        mSpeakerId = args.getInt("SPEAKER_ID", -1);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // onViewCreated reads these back, and they take precedence over the arguments.
        outState.putInt("COURSE_ID", mCourseId);
        outState.putInt("SPEAKER_ID", mSpeakerId);
    }

    // <editor-fold desc="Over-ridden methods">
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called at all.
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast, so mInterface is never a wrongly typed object.
        if (!(context instanceof CourseDetailInterface)) {
            throw new IllegalStateException("Activity must implement CourseDetailInterface.");
        } else {
            mInterface = (CourseDetailInterface) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mInterface = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null) {
            mCourseId = savedInstanceState.getInt("COURSE_ID", -1);
            mSpeakerId = savedInstanceState.getInt("SPEAKER_ID", -1);
        }

        if (mCourseId == -1) {
            // Without a course id nothing can be loaded, so the screen is closed.
            getActivity().finish();
            return;
        }

        Realm realm = Realm.getDefaultInstance();
        mCourse = realm.where(Course.class).equalTo("id", mCourseId).findFirst();

        // The location is stored as a numeric string. A non-numeric value makes Integer.valueOf
        // throw NumberFormatException.
        if (!TextUtils.isEmpty(mCourse.realmGet$location())) {
            mLocation = Course.getLocationById(Integer.valueOf(mCourse.realmGet$location()));
        }

        mCategory = Course.getCategoryById(mCourse.realmGet$categoryId());

        if (!TextUtils.isEmpty(mCourse.realmGet$president())) {
            mPresident = Speaker.getSpeakerById(Integer.valueOf(mCourse.realmGet$president()));
        }

        // The lists are replaced only when ids exist, otherwise they stay empty, not null.
        // bindSpeakersView relies on this.
        if (mCourse.realmGet$moderators().size() > 0) {
            mModerators = Speaker.getSpeakersByIds(mCourse.realmGet$moderators());
        }

        if (mCourse.realmGet$speakers().size() > 0) {
            mSpeakers = Speaker.getSpeakersByIds(mCourse.realmGet$speakers());
        }

        realm.close();

        setToolbarTitle(mCourse.realmGet$name(), false);
        setDisplayHomeAsUpEnabled();
        // The title starts invisible because the expanded header already shows the name.
        // onOffsetChanged fades it in once the bar collapses.
        AppCompatTextView textView = mToolbar.getTitleTextView();
        if (textView != null)
            textView.setAlpha(0.0f);
        bindHeaderView(view);
        bindView(view);
    }

    private void bindHeaderView(View view) {
        ImageView imageView = view.findViewById(R.id.imageView);
        TextView courseTitle = view.findViewById(R.id.detailTitle);
        TextView courseDate = view.findViewById(R.id.courseDate);
        TextView courseTime = view.findViewById(R.id.courseTime);
        TextView courseLocation = view.findViewById(R.id.courseLocation);
        TextView courseCategory = view.findViewById(R.id.courseCategory);

        // Color.parseColor throws IllegalArgumentException on an unparseable string. A value like
        // "#FF0000" yields one int that is used for the image, both scrims and the status bar.
        int color = Color.parseColor(mCategory.realmGet$color());
        imageView.setImageDrawable(new ColorDrawable(color));
        mCollapsingToolbarLayout.setContentScrimColor(color);
        mCollapsingToolbarLayout.setStatusBarScrimColor(color);

        Object[] args = new Object[2];
        // Stored seconds are turned into milliseconds. The long literal keeps the product in long
        // arithmetic.
        args[0] = Utils.parseDateTimeFromFormat(mCourse.realmGet$timeStart() * 1000L, "HH:mm");
        args[1] = Utils.parseDateTimeFromFormat(mCourse.realmGet$timeEnd() * 1000L, "HH:mm");
        courseTitle.setText(mCourse.realmGet$name());
        courseDate.setText(Utils.parseDateTimeFromFormat(mCourse.realmGet$courseDate() * 1000L, "EEEE dd MMMM yyyy"));
        // Two "HH:mm" values give text such as "09:00 - 10:30".
        courseTime.setText(String.format("%1$s - %2$s", args));
        if (mLocation == null) {
            // With no location the row is hidden, so its click handler can only fire when
            // mLocation is set.
            courseLocation.setVisibility(View.GONE);
        } else {
            courseLocation.setText(mLocation.realmGet$name());
        }
        courseCategory.setText(mCategory.realmGet$name());

        // Registers onOffsetChanged, which drives the title fade.
        mAppBarLayout.addOnOffsetChangedListener(this);
        courseLocation.setOnClickListener(this);
        mActivity.setStatusBarColor(color, color);
    }

    private void bindView(View view) {
        bindSpeakersView(view);

        FloatingActionButton floatingActionButton = view.findViewById(R.id.floatingActionButton);
        LinearLayout descriptionContainer = view.findViewById(R.id.descriptionContainer);
        TextView courseDescription = view.findViewById(R.id.courseDescription);
        AppCompatButton openPdfButton = view.findViewById(R.id.btnAbstract);

        courseDescription.setText(mCourse.realmGet$description());
        if (TextUtils.isEmpty(mCourse.realmGet$description())) {
            descriptionContainer.setVisibility(View.GONE);
        }
        // The favourite button is shown only when the setup enables session favourites.
        if (!mSetup.realmGet$sessions_favourite()) {
            floatingActionButton.setVisibility(View.GONE);
        }

        String pdfUrl = mCourse.realmGet$pdfUrl();
        if (!TextUtils.isEmpty(pdfUrl)) {
            // This fragment is passed as the Closure, so the download result comes back through
            // exec.
            openPdfButton.setOnClickListener(view1 -> Utils.requestFileOpen(mActivity, this, pdfUrl));
        } else {
            openPdfButton.setVisibility(View.GONE);
        }
        if (mCourse.realmGet$favourite()) {
            floatingActionButton.setImageResource(R.drawable.ic_star_black);
        } else {
            floatingActionButton.setImageResource(R.drawable.ic_star_border_black);
        }
        floatingActionButton.setOnClickListener(this);
    }

    private void bindSpeakersView(View view) {
        ExpandableRecyclerView expandableRecyclerView = view.findViewById(R.id.expandableRecyclerView);

        String name = getString(R.string.speakers);
        Tile speakersTile = null;
        // Takes the first tile whose feature is "speakers", ignoring case, so a configured icon
        // and label can override the defaults.
        for (Tile tile : mSetup.realmGet$tiles()) {
            if (tile.realmGet$feature().toLowerCase().equalsIgnoreCase("speakers")) {
                speakersTile = tile;
                break;
            }
        }

        String icon = "users";
        if (speakersTile != null) {
            icon = speakersTile.realmGet$icon();
            name = speakersTile.realmGet$name();
            // A configured "group" icon is mapped to "users". An empty icon also falls back to
            // "users" below.
            if (icon.equalsIgnoreCase("group")) icon = "users";
        }

        if (TextUtils.isEmpty(icon)) icon = "users";

        ArrayList<CourseSpeaker> courseSpeaker = new ArrayList<>();
        if (mPresident != null) {
            // The president row carries the speaker object and a count of 1 but no icon or label.
            // Rows are added in the order president, speakers, moderators.
            courseSpeaker.add(new CourseSpeaker(
                    CourseSpeaker.SpeakerType.PRESIDENT,
                    "",
                    "",
                    1,
                    mPresident));
        }
        if (mSpeakers.size() > 0) {
            // The speakers and moderators rows carry counts and a null speaker. An icon "users"
            // becomes "{faw-users}".
            courseSpeaker.add(new CourseSpeaker(
                    CourseSpeaker.SpeakerType.SPEAKER,
                    String.format("{faw-%1$s}", icon),
                    name,
                    mSpeakers.size(),
                    null));
        }
        if (mModerators.size() > 0) {
            courseSpeaker.add(new CourseSpeaker(
                    CourseSpeaker.SpeakerType.MODERATOR,
                    "{faw-users}",
                    getString(R.string.moderators),
                    mModerators.size(),
                    null));
        }

        expandableRecyclerView.setHasFixedSize(false);
        expandableRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        expandableRecyclerView.setExpanded(true);

        CourseSpeakersAdapter courseSpeakersAdapter = new CourseSpeakersAdapter(mActivity, courseSpeaker);
        courseSpeakersAdapter.setListener(this);
        expandableRecyclerView.setAdapter(courseSpeakersAdapter);

        // The list is hidden when no row was added.
        if (courseSpeaker.size() == 0) {
            expandableRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Both share flags give the full menu and exactly one gives its own menu. Neither gives
        // the empty menu.
        if (mSetup.realmGet$share_facebook() && mSetup.realmGet$share_twitter()) {
            inflater.inflate(R.menu.menu_course_detail_full, menu);
        } else if (mSetup.realmGet$share_facebook() && !mSetup.realmGet$share_twitter()) {
            inflater.inflate(R.menu.menu_course_detail_share_facebook, menu);
        } else if (mSetup.realmGet$share_twitter() && !mSetup.realmGet$share_facebook()) {
            inflater.inflate(R.menu.menu_course_detail_share_twitter, menu);
        } else {
            inflater.inflate(R.menu.menu_empty, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both share items show only a toast.
        switch (item.getItemId()) {
            case R.id.menu_share_facebook:
                Toast.makeText(getContext(), "Not yet available", Toast.LENGTH_SHORT).show();
                break;

            case R.id.menu_share_twitter:
                Toast.makeText(getContext(), "Not yet available", Toast.LENGTH_SHORT).show();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fades the toolbar title in or out over 250 ms. It returns early when the title already has
     * the target alpha, so repeated offset callbacks do not restart the fade. A null title view
     * means nothing is animated.
     */
    @Override
    protected void animateToolbarChange(boolean toolbarVisible) {
        float alphaFrom;
        float alphaTo;
        AppCompatTextView textView = mToolbar.getTitleTextView();

        if (!toolbarVisible) {
            // Hide title
            if (textView != null) {
                if (textView.getAlpha() == 0) {
                    return;
                }
            }
            alphaTo = 0.0f;
            alphaFrom = 1.0f;
        } else {
            // Show title
            if (textView != null) {
                if (textView.getAlpha() == 1) {
                    return;
                }
            }
            alphaTo = 1.0f;
            alphaFrom = 0.0f;
        }

        if (textView != null) {
            textView.setAlpha(alphaFrom);
            textView.animate()
                    .alpha(alphaTo)
                    .setDuration(250)
                    .setInterpolator(toolbarVisible ? new FastOutLinearInInterpolator() : new LinearOutSlowInInterpolator());
        }
    }

    /**
     * Opens ZoomableImageActivity with the location name and the image's ipad URL. onClick calls
     * it only when an image exists.
     */
    private void showLocationImage() {
        Bundle b = new Bundle();
        b.putString("TITLE", mLocation.realmGet$name());
        b.putString("BUNDLE_URL", mLocation.realmGet$image().realmGet$ipad());
        Intent i = new Intent(getActivity(), ZoomableImageActivity.class);
        i.putExtras(b);
        getActivity().startActivity(i);
    }

    /**
     * Flips the flag inside a Realm transaction, writes the course back with copyToRealmOrUpdate,
     * then swaps the star icon to match the new value.
     */
    private void changeFavouriteFlagForCourse(FloatingActionButton floatingActionButton) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        mCourse.realmSet$favourite(!mCourse.realmGet$favourite());
        realm.copyToRealmOrUpdate(mCourse);
        realm.commitTransaction();
        realm.close();

        if (mCourse.realmGet$favourite()) {
            floatingActionButton.setImageResource(R.drawable.ic_star_black);
        } else {
            floatingActionButton.setImageResource(R.drawable.ic_star_border_black);
        }
    }
    // </editor-fold>

    // <editor-fold desc="Interface callbacks">
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.courseLocation:
                // mLocation is non-null here because the location row is hidden when it is null.
                if (mLocation.realmGet$image() != null) {
                    showLocationImage();
                }
                break;

            case R.id.floatingActionButton:
                // Guards the cast before handing the button on.
                if (!(view instanceof FloatingActionButton)) return;
                changeFavouriteFlagForCourse((FloatingActionButton) view);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // When this screen was opened for one speaker, rows do not navigate any further.
        if (mSpeakerId > 0) return;

        Object item = view.getTag(R.id.tag_item);
        // The adapter must set tag_color as an Integer. A missing tag fails when unboxed.
        int color = (int) view.getTag(R.id.tag_color);
        if (item instanceof CourseSpeaker) {
            CourseSpeaker courseSpeaker = (CourseSpeaker) item;
            // Grouped rows keep -1 because their speaker is null. The president row passes its
            // speaker id.
            int extra = -1;
            View v = view.findViewById(R.id.presidentImage);
            if (mInterface != null) {
                if (courseSpeaker.speaker != null) {
                    extra = courseSpeaker.speaker.realmGet$id();
                }
                mInterface.onSpeakersSelected(v, mCourse.realmGet$name(), mCourseId, extra, courseSpeaker.getSpeakerType(), color, courseSpeaker.speakerType);
            }
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The total scroll range is read once, at the first callback.
        if (scrollRange == -1) {
            scrollRange = appBarLayout.getTotalScrollRange();
        }
        // The offset runs from 0 when expanded to minus the range when collapsed. With a range of
        // 400, an offset of -400 sums to 0 and shows the title. Any other offset hides it, but
        // only if it is currently shown.
        if (scrollRange + verticalOffset == 0) {
            animateToolbarChange(true);
            mTitleVisible = true;
        } else if (mTitleVisible) {
            animateToolbarChange(false);
            mTitleVisible = false;
        }
    }

    @Override
    public void exec(String id, Object object, boolean error) {
        // Download callbacks can arrive after the fragment is detached, so they are dropped then.
        if (getActivity() == null) return;

        try {
            mDialog.dismiss();
        } catch (Exception e) {
            // Ignore
        }

        if (!error) {
            // Only a successful "TWRFileDownloader" result carrying a File is handled.
            if (id.equalsIgnoreCase("TWRFileDownloader")) {
                if (object instanceof File) {
                    AppCompatButton button = getView().findViewById(R.id.btnAbstract);
                    button.setText(getString(R.string.COURSES_open_pdf));

                    File file = (File) object;
                    // The authority is the package name plus ".provider", so a FileProvider must
                    // be registered under that name.
                    Uri uri = Uri.parse(FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", file).toString());

                    // Opening the file is left to whichever EventBus subscriber handles
                    // OpenFileIntent.
                    EventBus.getDefault().post(new OpenFileIntent(uri));
                }
            }
        }
    }
    // </editor-fold>

}
