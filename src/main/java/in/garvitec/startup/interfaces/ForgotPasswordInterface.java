/*
 * Single callback through which a forgot-password action reports a string argument.
 */
package in.garvitec.startup.interfaces;

public interface ForgotPasswordInterface {
    public void onForgotPassword(String event);
}
