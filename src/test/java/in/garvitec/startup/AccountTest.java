package in.garvitec.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;

import in.garvitec.AppTestBase;
import in.garvitec.R;
import in.garvitec.main.activity.DashboardActivity;
import in.garvitec.startup.activity.ForgotPasswordActivity;
import in.garvitec.startup.activity.LoginActivity;
import in.garvitec.startup.activity.MultiEventActivity;
import in.garvitec.startup.activity.PreRegistrationActivity;
import in.garvitec.startup.activity.RegistrationActivity;
import in.garvitec.startup.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Logging in, registering (full and pre-registration) and recovering the password. */
public class AccountTest extends AppTestBase {

    @Test
    public void loginRefusesEmptyFieldsAndWrongPasswordsAndLetsAUserWithoutLinkPickACommunity() {
        ActivityController<LoginActivity> controller = loginAt("Santa Maria Sanctuary");
        LoginActivity login = controller.get();
        // Its setup asks for the custom login layout, with the coloured header.
        assertNotNull(login.findViewById(R.id.headerBackground));

        find(login, R.id.buttonSignIn).performClick();
        String shown = texts(login.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Username is required") && shown.contains("Password is required"));

        // A refused login shows the app's own text for it (R.string.LOGIN_invalid_credentials).
        signIn(login, "anna", "wrong");
        awaitText(login, "Invalid username or password");

        // Marco belongs to San Marco only: he picks it from his communities and lands on its dashboard.
        signIn(login, "marco", "marco2025");
        await("his communities", () -> login.getSupportFragmentManager().findFragmentByTag("churchNames") != null);
        // Turning the device closes the list, whose choices can't come back; he signs in again.
        LoginActivity turned = controller.recreate().get();
        assertNull(turned.getSupportFragmentManager().findFragmentByTag("churchNames"));
        signIn(turned, "marco", "marco2025");
        await("his communities", () -> turned.getSupportFragmentManager().findFragmentByTag("churchNames") != null);
        ListView churches = ((DialogFragment) turned.getSupportFragmentManager().findFragmentByTag("churchNames")).getDialog()
                .findViewById(R.id.dialog_church_names);
        assertEquals("San Marco Parish", churches.getAdapter().getItem(0));
        churches.performItemClick(churches.getAdapter().getView(0, null, churches), 0, 0);
        DashboardActivity dashboard = next(turned, DashboardActivity.class);
        // The wall tile shows the posts he has not read yet.
        assertWallBadgeShown(dashboard);
    }

    @Test
    public void fullRegistrationAsksForTheSetupsFieldsAndRefusesAMandatoryOneLeftEmpty() {
        // San Marco asks for no login; its login screen is the one the app opens for it when a stored
        // session is refused. Its setup asks for the basic layout and the full registration.
        openDashboard("San Marco Parish", null, null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNull(login.findViewById(R.id.headerBackground));
        find(login, R.id.buttonRegister).performClick();
        RegistrationActivity form = next(login, RegistrationActivity.class);
        ViewGroup fields = find(form, R.id.registrationContainer);
        await("the setup's fields", () -> fields.getChildCount() == 12);

        type(fields, "Name*", "Luca");
        type(fields, "E-mail*", "luca.neri@example.org");
        ((TextView) find(form, R.id.passwordEditText)).setText("luca2025");
        ((TextView) find(form, R.id.passwordConfirmationEditText)).setText("luca2025");
        find(form, R.id.buttonConfirm).performClick();
        assertEquals("Surname is required", String.valueOf(layout(fields, "Surname*").getError()));

        type(fields, "Surname*", "Neri");
        find(form, R.id.buttonConfirm).performClick();
        DashboardActivity dashboard = next(form, DashboardActivity.class);
        // A new participant has read none of the wall's posts.
        assertWallBadgeShown(dashboard);

        // The backend knows him: the next launch logs in with what he chose and opens the dashboard.
        relaunchOpensTheDashboard();
    }

    @Test
    public void preRegistrationChecksTheInvitationThenCompletesTheRegistration() {
        LoginActivity login = loginAt("Santa Maria Sanctuary").get();
        find(login, R.id.buttonRegister).performClick();
        PreRegistrationActivity check = next(login, PreRegistrationActivity.class);

        checkInvitation(check, "INVITE-102", "4821", "4822");
        awaitText(check, "Password and Confirm password do not match");
        checkInvitation(check, "INVITE-102", "0000", "0000");
        awaitText(check, "No invitation matches these credentials");

        checkInvitation(check, "INVITE-102", "4821", "4821");
        RegistrationActivity form = next(check, RegistrationActivity.class);
        ViewGroup fields = find(form, R.id.registrationContainer);
        await("her data", () -> fields.getChildCount() == 12 && "Giulia".equals(text(fields, "Name*")));
        assertEquals("giulia.verdi@example.org", text(fields, "E-mail*"));
        // The invitation's password stays as it was given.
        assertFalse(find(form, R.id.passwordEditText).isEnabled());
        find(form, R.id.buttonConfirm).performClick();
        next(form, DashboardActivity.class);

        // Registered now, the next launch logs her in with her invitation's credentials.
        relaunchOpensTheDashboard();
    }

    @Test
    public void forgotPasswordAnswersAKnownEmailAndRefusesAnUnknownOne() {
        LoginActivity login = loginAt("Santa Maria Sanctuary").get();
        find(login, R.id.buttonForgotPassword).performClick();
        ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);

        find(forgot, R.id.buttonSend).performClick();
        awaitText(forgot, "Email is required");

        ((TextView) find(forgot, R.id.email)).setText("nobody@example.org");
        find(forgot, R.id.buttonSend).performClick();
        awaitText(forgot, "No participant uses this e-mail address");

        ((TextView) find(forgot, R.id.email)).setText("anna.rossi@example.org");
        find(forgot, R.id.buttonSend).performClick();
        awaitText(forgot, "We sent the instructions to reset your password to anna.rossi@example.org");
    }

    /** The login screen the community list opens for a community that asks for a login. */
    private static ActivityController<LoginActivity> loginAt(String community) {
        MultiEventActivity communities = openCommunities();
        tapRow(find(communities, R.id.recyclerView), community);
        Intent intent = started(communities);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup();
    }

    private static void relaunchOpensTheDashboard() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(DashboardActivity.class.getName(), started(splash).getComponent().getClassName());
    }

    private static void signIn(LoginActivity login, String username, String password) {
        ((TextView) find(login, R.id.username)).setText(username);
        ((TextView) find(login, R.id.password)).setText(password);
        find(login, R.id.buttonSignIn).performClick();
    }

    private static void checkInvitation(PreRegistrationActivity check, String username, String password, String again) {
        ((TextView) find(check, R.id.username)).setText(username);
        ((TextView) find(check, R.id.password)).setText(password);
        ((TextView) find(check, R.id.passwordConfirmation)).setText(again);
        find(check, R.id.buttonNext).performClick();
    }

    private static void awaitText(Activity activity, String text) {
        await("\"" + text + "\" on screen", () -> texts(activity.getWindow().getDecorView()).contains(text));
    }

    private static void assertWallBadgeShown(DashboardActivity dashboard) {
        TextView badge = wallBadge(dashboard);
        assertTrue(badge.getText().toString(), badge.getVisibility() == View.VISIBLE && badge.getText().length() > 0);
    }

    private static TextView wallBadge(DashboardActivity dashboard) {
        return tile(dashboard, "Wall").findViewById(R.id.badge);
    }

    /** The form's field whose hint is the label. */
    private static TextInputLayout layout(ViewGroup fields, String label) {
        View found = findView(fields, v -> v instanceof TextInputLayout && label.contentEquals(((TextInputLayout) v).getHint()));
        assertNotNull("no field " + label, found);
        return (TextInputLayout) found;
    }

    private static void type(ViewGroup fields, String label, String value) {
        layout(fields, label).getEditText().setText(value);
    }

    private static String text(ViewGroup fields, String label) {
        return layout(fields, label).getEditText().getText().toString();
    }
}
