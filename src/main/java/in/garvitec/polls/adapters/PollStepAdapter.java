/*
 * Supplies one stepper page for each sub-poll of a parent poll, each a PollStepFragment that gets
 * the sub-poll id and a tag built from the adapter tag, "@" and the position. findStep finds an
 * existing page by scanning the fragment manager for that same tag. getItemPosition returning
 * POSITION_NONE makes the pager rebuild its pages whenever the data set changes.
 */
package in.garvitec.polls.adapters;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.stepstone.stepper.Step;
import com.stepstone.stepper.adapter.StepAdapter;
import com.stepstone.stepper.viewmodel.StepViewModel;

import in.garvitec.models.Poll;
import in.garvitec.polls.fragment.steps.PollStepFragment;

import java.util.ArrayList;
import java.util.List;

public class PollStepAdapter extends FragmentStatePagerAdapter implements StepAdapter {

    public Context mContext = null;
    public Poll mPoll = null;
    public ArrayList<Poll> mPollList = new ArrayList<>();
    private FragmentManager mFragmentManager = null;
    private String mTag = "";

    public PollStepAdapter(FragmentManager fm) {
        super(fm);
        this.mFragmentManager = fm;
    }

    public PollStepAdapter(FragmentManager fm, Context context, Poll poll, String tag) {
        super(fm);
        this.mFragmentManager = fm;
        this.mContext = context;
        this.mPoll = poll;
        this.mTag = tag;
        // The sub-polls are copied into mPollList, which drives both getCount and createStep.
        mPollList.addAll(poll.realmGet$polls());
    }

    @Override
    public Fragment getItem(int position) {
        // The pager and the stepper share createStep, so every page the pager asks for is a new
        // step fragment.
        return (Fragment)createStep(position);
    }

    @Override
    public Step createStep(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_ID", mPollList.get(position).realmGet$id());
        // For example, tag "poll" at position 2 gives "poll@2", the exact string findStep looks
        // for.
        bundle.putString("BUNDLE_TAG", mTag + "@" + String.valueOf(position));
        PollStepFragment fragment = new PollStepFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return mPollList == null? 0 : mPollList.size();
    }

    @Override
    public StepViewModel getViewModel(@IntRange(from = 0) int position) {
        // Every step gets a view model built with no per-step settings.
        return new StepViewModel.Builder(mContext)
                .create();
    }

    @Override
    public Step findStep(int position) {
        List<Fragment> fragments = mFragmentManager.getFragments();
        for(Fragment fragment : fragments) {
            // Tags are compared ignoring case; the first match is returned, and null is returned
            // when no page with that tag exists yet.
            String tag = fragment.getArguments().getString("BUNDLE_TAG", "");
            if(tag.equalsIgnoreCase(mTag + "@" + String.valueOf(position)))
                return (Step)fragment;
        }

        return null;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public PagerAdapter getPagerAdapter() { return (PagerAdapter)this; }


}
