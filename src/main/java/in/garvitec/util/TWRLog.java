/*
 * Logging calls for debug, warning and error levels, taking strings, numbers, booleans, exceptions
 * and throwables. Each one-argument method except e(String) forwards to its two-argument form with
 * the default tag "TWRLog". Every two-argument method has an empty body, and so does e(String), so
 * all calls return at once and write nothing.
 */
package in.garvitec.util;

public class TWRLog {
    public static final String TAG = "TWRLog";

    public static void d(String messages) {
        d(TAG, messages);
    }

    /**
     * The TAG parameter hides the static field of the same name, so inside this method TAG means
     * the value the caller passed.
     */
    public static void d(String TAG, String messages) {
    }

    public static void d(int messages) {
        d(TAG, messages);
    }

    public static void d(String TAG, int messages) {
    }

    public static void d(float messages) {
        d(TAG, messages);
    }

    public static void d(String TAG, float messages) {
    }

    public static void d(double messages) {
        d(TAG, messages);
    }

    public static void d(String TAG, double messages) {
    }

    public static void d(boolean messages) {
        d(TAG, messages);
    }

    public static void d(String TAG, boolean messages) {
    }

    public static void w(String messages) {
        w(TAG, messages);
    }

    public static void w(String TAG, String messages) {
    }

    public static void w(int messages) {
        w(TAG, messages);
    }

    public static void w(String TAG, int messages) {
    }

    public static void w(float messages) {
        w(TAG, messages);
    }

    public static void w(String TAG, float messages) {
    }

    public static void w(double messages) {
        w(TAG, messages);
    }

    public static void w(String TAG, double messages) {
    }

    public static void w(boolean messages) {
        w(TAG, messages);
    }

    public static void w(String TAG, boolean messages) {
    }

    public static void e(Exception e) {
        e(TAG, e);
    }

    public static void e(String TAG, Exception e) {
    }

    /**
     * Unlike the other one-argument methods, this one does not forward to a two-argument form. Its
     * body is simply empty.
     */
    public static void e(String messages) {
    }

    public static void e(Throwable throwable) {
        e(TAG, throwable);
    }

    public static void e(String TAG, Throwable throwable) {
    }

}
