/*
 * Checked exception carrying an error message and, optionally, a View.
 */
package in.garvitec.util;

import android.view.View;

public class MandatoryException extends Exception {

    public View view;

    public MandatoryException(String errorMsg) {
        super(errorMsg);
    }

    public MandatoryException(String errorMsg, View view) {
        super(errorMsg);
        this.view = view;
    }

}
