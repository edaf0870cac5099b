/*
 * Supplies a two-page pager: page 0 is the events list and page 1 the events map. Each page
 * receives a BUNDLE_EVENT_TYPE argument, "upcoming" or "finished". The page count and titles come
 * from TITLES, so positions 0 and 1 must stay aligned in TITLES, getItem and getEventType.
 * getTabView builds a custom tab whose background takes the setup's primary text colour while
 * pressed or selected.
 */
package in.garvitec.startup.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.graphics.drawable.WrappedDrawable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;

import in.garvitec.R;
import in.garvitec.customviews.TabRelativeLayout;
import in.garvitec.models.MultiEventSetup;
import in.garvitec.startup.fragment.EventsFragment;
import in.garvitec.startup.fragment.EventsMapFragment;

public class MultiEventsPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * String resources indexed by page position; the array length is the page count.
     */
    private static int[] TITLES = new int[]{R.string.list, R.string.map};
    private Context mContext;
    /**
     * Hold the most recently created fragments; each getItem call for that position replaces the
     * reference.
     */
    EventsFragment mEventsFragment;
    EventsMapFragment mEventsMapFragment;

    public MultiEventsPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // Position 0 gives "upcoming" and 1 gives "finished". Any other position gets an empty
        // string, and getItem then returns null.
        bundle.putString("BUNDLE_EVENT_TYPE", getEventType(position));

        switch (position) {
            case 0:
                mEventsFragment = new EventsFragment();
                mEventsFragment.setArguments(bundle);
                return mEventsFragment;
            case 1:
                mEventsMapFragment = new EventsMapFragment();
                mEventsMapFragment.setArguments(bundle);
                return mEventsMapFragment;
        }
        return null;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getString(TITLES[position]);
    }

    private String getEventType(int position) {
        switch (position) {
            case 0:
                return "upcoming";
            case 1:
                return "finished";
            default:
                return "";
        }
    }

    public View getTabView(@NonNull TabLayout tabLayout, int position, MultiEventSetup setup_multiEvents) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.multi_event_tab_view, null);
        TabRelativeLayout tabRelativeLayout = view.findViewById(R.id.tabRelativeLayout);
        LinearLayout tabLinearLayout = view.findViewById(R.id.tabLinearLayout);
        TextView textView = view.findViewById(R.id.textView);


        StateListDrawable stateListDrawable = new StateListDrawable();
        // mutate gives the pressed copy its own state, so recolouring it leaves other drawables
        // from the same resource alone. notPressed is not mutated and keeps the resource's own
        // colour.
        Drawable pressed          = DrawableCompat.wrap(mContext.getResources().getDrawable(R.drawable.rectangle_with_radius)).mutate();
        Drawable notPressed          = DrawableCompat.wrap(mContext.getResources().getDrawable(R.drawable.rectangle_with_radius));

        // DrawableCompat.wrap returns either the drawable itself or a WrappedDrawable around it,
        // so this unwraps when needed to reach the GradientDrawable and call setColor.
        GradientDrawable compat = (GradientDrawable) (( pressed instanceof GradientDrawable ) ? pressed : ((WrappedDrawable) pressed).getWrappedDrawable());
        // Color.parseColor throws IllegalArgumentException if the setup's colour string cannot be
        // parsed.
        compat.setColor(Color.parseColor(setup_multiEvents.realmGet$textColorPrimary()));

        // StateListDrawable uses the first entry that matches. The empty state set matches
        // everything, so it must stay last; if it moved up, pressed and selected tabs would show
        // the plain background.
        stateListDrawable.addState(new int[] {android.R.attr.state_pressed}, compat);
        stateListDrawable.addState(new int[] {android.R.attr.state_selected}, compat);
        stateListDrawable.addState(new int[] { }, notPressed);
        tabLinearLayout.setBackground(stateListDrawable);


        // Upper-cases using the default locale.
        textView.setText(getPageTitle(position).toString().toUpperCase());
        tabRelativeLayout.setPosition(position);

        // Takes the text colours from the TabLayout, so the label follows its selected and
        // unselected colours.
        textView.setTextColor(tabLayout.getTabTextColors());

        return view;
    }
}
