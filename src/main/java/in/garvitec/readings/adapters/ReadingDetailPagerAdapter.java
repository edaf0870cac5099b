/*
 * Pages through a Reading's modules with one ReadingModuleDetailFragment per module, each created
 * fresh with the reading's name and its module as arguments. The page count is the module list
 * size, read from the reading on every call. Page titles are fixed string resources chosen by
 * position for the first five pages, so they match only when modules come in that order; any later
 * position has no title.
 */
package in.garvitec.readings.adapters;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import in.garvitec.R;
import in.garvitec.models.Reading;
import in.garvitec.readings.fragments.ReadingDetailFragment;
import in.garvitec.readings.fragments.ReadingModuleDetailFragment;

import java.io.Serializable;

public class ReadingDetailPagerAdapter extends FragmentStatePagerAdapter {

    private Context mContext;
    private Reading mReading;

    public ReadingDetailPagerAdapter(FragmentManager fm, ReadingDetailFragment readingDetailFragment, Reading reading) {
        super(fm);
        // The context comes from the fragment's activity at construction and is used only for page
        // titles.
        this.mContext = readingDetailFragment.getActivity();
        this.mReading = reading;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        args.putString("BUNDLE_READING_NAME", mReading.getName());
        // The module is cast to Serializable to fit in the Bundle; a module that does not
        // implement it makes this cast throw ClassCastException.
        args.putSerializable("BUNDLE_READING_MODULE", (Serializable) mReading.getReadingModules().get(position));
        ReadingModuleDetailFragment mFragment = new ReadingModuleDetailFragment();
        mFragment.setArguments(args);

        return mFragment;
    }

    @Override
    public int getCount() {
        return mReading.getReadingModules().size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions 0 to 4 map to first reading, psalm, second reading, alleluia and gospel;
        // position 5 or more returns null.
        switch (position) {
            case 0:
                return mContext.getString(R.string.READINGS_first_reading);
            case 1:
                return mContext.getString(R.string.READINGS_psalm);
            case 2:
                return mContext.getString(R.string.READINGS_second_reading);
            case 3:
                return mContext.getString(R.string.READINGS_alleluia);
            case 4:
                return mContext.getString(R.string.READINGS_gospel);
            default:
                return null;
        }
    }
}
