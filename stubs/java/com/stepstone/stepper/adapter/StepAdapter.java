// Stand-in for com.stepstone.stepper:material-stepper 4.3.x (adapter.StepAdapter).
package com.stepstone.stepper.adapter;

import androidx.annotation.IntRange;
import androidx.viewpager.widget.PagerAdapter;

import com.stepstone.stepper.Step;
import com.stepstone.stepper.viewmodel.StepViewModel;

public interface StepAdapter {
    Step createStep(@IntRange(from = 0) int position);

    Step findStep(@IntRange(from = 0) int position);

    StepViewModel getViewModel(@IntRange(from = 0) int position);

    @IntRange(from = 0)
    int getCount();

    PagerAdapter getPagerAdapter();
}
