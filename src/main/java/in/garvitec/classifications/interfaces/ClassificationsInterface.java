/*
 * Callback the host activity implements to receive the classification a user taps.
 */
package in.garvitec.classifications.interfaces;

import in.garvitec.models.Classification;

public interface ClassificationsInterface {
    void onClassificationSelected(Classification classification);
}
