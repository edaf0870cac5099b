// Stand-in for com.stepstone.stepper:material-stepper 4.3.x (StepperLayout): shows the adapter's
// steps one at a time in a pager with Back, Next and Complete buttons and a "Step x of n" label.
// Next and Complete first verify the current step; a BlockingStep then moves on through the
// callback it is handed.
package com.stepstone.stepper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.stepstone.stepper.adapter.StepAdapter;

public class StepperLayout extends LinearLayout {
    public interface StepperListener {
        void onCompleted(View completeButton);

        void onError(VerificationError verificationError);

        void onStepSelected(int newStepPosition);

        void onReturn();
    }

    public class OnNextClickedCallback {
        public void goToNextStep() {
            moveTo(mPager.getCurrentItem() + 1);
        }
    }

    public class OnCompleteClickedCallback {
        public void complete() {
            mListener.onCompleted(mCompleteButton);
        }
    }

    public class OnBackClickedCallback {
        public void goToPrevStep() {
            if (mPager.getCurrentItem() == 0) {
                mListener.onReturn();
            } else {
                moveTo(mPager.getCurrentItem() - 1);
            }
        }
    }

    private final ViewPager mPager;
    private final Button mBackButton;
    private final Button mNextButton;
    private final Button mCompleteButton;
    private final TextView mProgressText;
    private StepAdapter mAdapter;
    private StepperListener mListener = new StepperListener() {
        public void onCompleted(View completeButton) { }
        public void onError(VerificationError verificationError) { }
        public void onStepSelected(int newStepPosition) { }
        public void onReturn() { }
    };

    public StepperLayout(Context context) {
        this(context, null);
    }

    public StepperLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepperLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Steps change only through the buttons, not by swiping.
        mPager = new ViewPager(context) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                return false;
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                return false;
            }
        };
        mPager.setId(View.generateViewId());
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        // Button labels are fixed English text here, whereas the library takes them from string
        // resources and from each step's StepViewModel; this stub never calls the adapter's
        // getViewModel.
        mBackButton = button(context, "Back");
        mProgressText = new TextView(context);
        mProgressText.setGravity(Gravity.CENTER);
        mNextButton = button(context, "Next");
        mCompleteButton = button(context, "Complete");
        bar.addView(mBackButton);
        bar.addView(mProgressText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(mNextButton);
        bar.addView(mCompleteButton);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mBackButton.setOnClickListener(v -> {
            Step step = currentStep();
            OnBackClickedCallback callback = new OnBackClickedCallback();
            if (step instanceof BlockingStep) {
                ((BlockingStep) step).onBackClicked(callback);
            } else {
                callback.goToPrevStep();
            }
        });
        mNextButton.setOnClickListener(v -> {
            Step step = verifiedStep();
            if (step instanceof BlockingStep) {
                ((BlockingStep) step).onNextClicked(new OnNextClickedCallback());
            } else if (step != null) {
                new OnNextClickedCallback().goToNextStep();
            }
        });
        mCompleteButton.setOnClickListener(v -> {
            Step step = verifiedStep();
            if (step instanceof BlockingStep) {
                ((BlockingStep) step).onCompleteClicked(new OnCompleteClickedCallback());
            } else if (step != null) {
                new OnCompleteClickedCallback().complete();
            }
        });
    }

    private static Button button(Context context, String text) {
        Button button = new Button(context, null, android.R.attr.borderlessButtonStyle);
        button.setText(text);
        return button;
    }

    public void setAdapter(StepAdapter stepAdapter, int currentStepPosition) {
        mAdapter = stepAdapter;
        mPager.setAdapter(stepAdapter.getPagerAdapter());
        mPager.setCurrentItem(currentStepPosition, false);
        updateButtons();
    }

    public void setListener(StepperListener listener) {
        mListener = listener;
    }

    /** A failed verification shows the button dimmed; it stays clickable. */
    public void setNextButtonVerificationFailed(boolean verificationFailed) {
        mNextButton.setAlpha(verificationFailed ? 0.5f : 1f);
    }

    public void setCompleteButtonVerificationFailed(boolean verificationFailed) {
        mCompleteButton.setAlpha(verificationFailed ? 0.5f : 1f);
    }

    public void setBackButtonColor(int color) {
        mBackButton.setTextColor(color);
    }

    public void setNextButtonColor(int color) {
        mNextButton.setTextColor(color);
    }

    public void setCompleteButtonColor(int color) {
        mCompleteButton.setTextColor(color);
    }

    private Step currentStep() {
        return mAdapter.findStep(mPager.getCurrentItem());
    }

    /** The current step if it verifies; otherwise reports the error and returns null. */
    private Step verifiedStep() {
        Step step = currentStep();
        VerificationError error = step.verifyStep();
        if (error != null) {
            step.onError(error);
            mListener.onError(error);
            return null;
        }
        return step;
    }

    private void moveTo(int position) {
        if (position < 0 || position >= mAdapter.getCount()) {
            return;
        }
        mPager.setCurrentItem(position, true);
        updateButtons();
        mAdapter.findStep(position).onSelected();
        mListener.onStepSelected(position);
    }

    private void updateButtons() {
        int position = mPager.getCurrentItem();
        int count = mAdapter.getCount();
        boolean last = position >= count - 1;
        mBackButton.setVisibility(position > 0 ? VISIBLE : INVISIBLE);
        mNextButton.setVisibility(last ? GONE : VISIBLE);
        mCompleteButton.setVisibility(last ? VISIBLE : GONE);
        mProgressText.setText(count > 0 ? "Step " + (position + 1) + " of " + count : "");
    }
}
