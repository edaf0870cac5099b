/*
 * Callback pair for a dialog's buttons: the positive button reports the chosen region, province
 * and city indices along with the region and province lists.
 */
package in.garvitec.startup.interfaces;

import in.garvitec.models.GenericArea;

import java.util.ArrayList;

public interface DialogClickListener {
    void onPositiveButtonClicked(int regionIndex, int provinceIndex, int cityIndex, ArrayList<GenericArea> regions, ArrayList<GenericArea> provinces);
    void onNegativeButtonClicked();
}
