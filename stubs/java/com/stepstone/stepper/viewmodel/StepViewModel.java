// Stand-in for com.stepstone.stepper:material-stepper 4.3.x (viewmodel.StepViewModel): how a step
// is shown in the stepper; the app sets nothing on it.
package com.stepstone.stepper.viewmodel;

import android.content.Context;

public class StepViewModel {
    private StepViewModel() {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public StepViewModel create() {
            return new StepViewModel();
        }
    }
}
