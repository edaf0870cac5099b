/*
 * Activity with no behaviour beyond what TWRActivity provides.
 */
package in.garvitec.classifications.activity;

import in.garvitec.commons.TWRActivity;

public class ClassificationDetailActivity extends TWRActivity {
}
