/*
 * Callbacks for submitting an email and password, and for the forgot-password and register
 * actions.
 */
package in.garvitec.interfaces;

public interface LoginInterface {

    void onLogin(String email, String password);

    void onForgotPassword();

    void onRegister();

}
