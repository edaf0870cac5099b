/*
 * Rejects edits that would leave a field's value as a whole number outside an inclusive range, by
 * rebuilding the text the edit would produce and parsing it.
 */
package in.garvitec.certifications.classes;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterMinMax implements InputFilter {

    private int min;
    private int max;

    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public InputFilterMinMax(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                               int dend) {
        try {
            String resultingTxt = (dest.toString()).substring(0, dstart) +
                    (dest.toString()).substring(dend, (dest.toString()).length());

            // With range 1..100 and dest "5", typing "0" at position 1 gives 50, which is kept by
            // returning null. Typing "9" after "50" gives 509, which is discarded by returning "".
            // Text that does not parse, an empty field included, is also discarded.
            int input = Integer.parseInt(resultingTxt.substring(
                    0,
                    dstart) + source.toString() + resultingTxt.substring(dstart,
                    resultingTxt.length()));
            if (isInRange(min, max, input))
                return null;
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }
        return "";
    }

    private boolean isInRange(int a, int b, int c) {
        // The bounds may be given in either order.
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
