/*
 * Drives the profile screen opened from the dashboard tile, and the edit screen it launches,
 * against the participant record that me() reads over HTTP from the local server at PORT. The
 * first test checks the header and points text against that record, compares the avatar and QR
 * images by pixel colour, and checks the intents started by the section rows and the QR and share
 * buttons. The second test blanks the name to see the save refused, then sets a role and an avatar
 * picked from the gallery, saves, reads the record back, and hands the edit's result to the
 * profile. A finally block posts the original role and avatar back to the server.
 */
package in.garvitec.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;

import in.garvitec.AppTestBase;
import in.garvitec.R;
import in.garvitec.certifications.activity.CertificationActivity;
import in.garvitec.favourites.activity.FavouritesActivity;
import in.garvitec.main.activity.DashboardActivity;
import in.garvitec.user.activity.EditProfileActivity;
import in.garvitec.user.activity.ProfileActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ProfileTest extends AppTestBase {

    @Test
    public void profileShowsAvatarPointsAndSectionsThatOpenFeaturesTheQrCodeAndSharesTheApp() throws Exception {
        ProfileActivity profile = openProfile();
        View screen = profile.getWindow().getDecorView();
        JSONObject me = me();
        JSONObject points = me.getJSONObject("points");
        // Name, job title, the edit link, then the like and comment counts must appear in this
        // order, with the values taken from the server's record rather than fixed in the test.
        assertTrue(texts(screen), texts(screen).contains("Anna Rossi\n" + me.getString("job_title") + "\nEdit profile\n"
                + me.getInt("likes") + " likes\n" + me.getInt("comments") + " comments\n"));
        assertTrue(texts(screen), texts(screen).contains(points.getInt("total") + "\nTotal\n" + points.getInt("likes")
                + "\nLikes\n" + points.getInt("comments") + "\nComments\n" + points.getInt("others") + "\nOther\n"));
        ImageView avatar = find(profile, R.id.userAvatar);
        // The expected colour is read from the same avatar URL the record holds; shows samples the
        // view at pixel (2,2) while this reads (0,0), which agrees only because each served image
        // is a single colour.
        int avatarColor = ImageIO.read(new URL(me.getString("avatar"))).getRGB(0, 0);
        await("the avatar", () -> shows(avatar, avatarColor));

        tapSection(screen, "Offerings");
        // The Offerings row must start the certification screen and pass the row's label on as
        // TITLE.
        Intent section = started(profile);
        assertEquals(CertificationActivity.class.getName(), section.getComponent().getClassName());
        assertEquals("Offerings", section.getStringExtra("TITLE"));
        tapSection(screen, "My communities");
        assertEquals(FavouritesActivity.class.getName(), started(profile).getComponent().getClassName());

        find(profile, R.id.userQrCode).performClick();
        Dialog qr = ShadowDialog.getLatestDialog();
        assertTrue(qr.isShowing());
        ImageView code = qr.findViewById(R.id.imageView);
        // The record's QR code URL is relative, so the server base is prefixed here, unlike the
        // avatar URL, which is used as it stands.
        int codeColor = ImageIO.read(new URL("http://127.0.0.1:" + PORT + "/" + me.getString("qrcode_url"))).getRGB(0, 0);
        await("the QR code image", () -> shows(code, codeColor));
        qr.dismiss();

        find(profile, R.id.userFab).performClick();
        Intent chooser = started(profile);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Both actions are joined into one string so that a failure shows the chooser's action and
        // the wrapped share intent's action together.
        assertEquals(Intent.ACTION_CHOOSER + " " + Intent.ACTION_SEND, chooser.getAction() + " " + share.getAction());
        // The shared text must contain the app's package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).contains("in.garvitec"));
    }

    @Test
    public void editProfileRefusesAnEmptyNameThenSavesRoleAndAvatarThatTheProfileShows() throws Exception {
        ProfileActivity profile = openProfile();
        find(profile, R.id.linkEdit).performClick();
        // The edit screen is built from the very intent the profile started, so its result can
        // later be handed back against that same intent.
        Intent editIntent = started(profile);
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, editIntent).setup().get();
        ViewGroup rows = find(edit, R.id.registrationContainer);
        // Twelve rows is the number of fields the event's setup yields; until then field() could
        // miss the name or role input.
        await("the setup's fields", () -> rows.getChildCount() == 12);
        assertTrue(texts(rows), texts(rows).contains("Anna\nRossi\nanna.rossi@example.org\n"));
        // try/finally so that the restoring post runs even when an assertion inside fails.
        try {
            TextInputLayout name = field(rows, "Name*");
            name.getEditText().setText("");
            find(edit, R.id.buttonConfirm).performClick();
            // String.valueOf turns the CharSequence error into a String for assertEquals; a
            // missing error would give "null" and fail.
            assertEquals("Name is required", String.valueOf(name.getError()));
            // A refused save must leave the edit screen open.
            assertFalse(edit.isFinishing());
            name.getEditText().setText("Anna");

            field(rows, "Role").getEditText().setText("Alto");
            find(edit, R.id.addAvatar).performClick();
            MaterialDialog choice = (MaterialDialog) ShadowDialog.getLatestDialog();
            // The avatar source chooser is a MaterialDialog list; tapping Gallery must start a
            // GET_CONTENT pick of any image type.
            tapRow(choice.getRecyclerView(), "Gallery");
            Intent pick = started(edit);
            assertEquals(Intent.ACTION_GET_CONTENT + " image/*", pick.getAction() + " " + pick.getType());
            File photo = new File(edit.getCacheDir(), "new-avatar.png");
            // A new TYPE_INT_RGB image has all pixels zero, so the file is black; read back, its
            // pixels are 0xFF000000 once opaque alpha is added.
            ImageIO.write(new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB), "png", photo);
            // Delivers RESULT_OK with the file's Uri to the edit screen against the pick intent,
            // as a gallery returning that file would.
            shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            // A black photo, where the stored avatar is of one bright colour.
            await("the picked avatar", () -> shows(find(edit, R.id.avatar), 0xFF000000));

            // Confirming again now passes the name check, because the name was restored to a
            // non-empty value.
            find(edit, R.id.buttonConfirm).performClick();
            await("the backend's answer", () -> texts(edit.getWindow().getDecorView()).contains("Profile updated"));
            await("the edit closed", edit::isFinishing);
            JSONObject me = me();
            assertEquals("Alto", me.getString("job_title"));
            // A stored upload lives under /uploads/, and its black pixel shows that the picked
            // file itself was saved, not the old avatar.
            assertTrue(me.getString("avatar"), me.getString("avatar").contains("/uploads/"));
            assertEquals(0xFF000000, ImageIO.read(new URL(me.getString("avatar"))).getRGB(2, 2));

            // The edit's own result code is passed to the profile against the intent that started
            // the edit, so the profile reloads and shows the new role.
            shadowOf(profile).receiveResult(editIntent, shadowOf(edit).getResultCode(), null);
            await("the profile showing the change", () -> texts(profile.getWindow().getDecorView()).contains("Anna Rossi\nAlto\n"));
        } finally {
            // Other tests of this JVM read anna as the backend data has her.
            post("{\"participant\":{\"job_title\":\"Soprano\",\"avatar\":\"http://127.0.0.1:" + PORT + "/images/avatar-1\"}}");
        }
    }

    /**
     * Shared by both tests: logs in, opens the My profile tile, and waits until the Logout text
     * appears as the sign that the section rows have been built.
     */
    private static ProfileActivity openProfile() {
        DashboardActivity dashboard = openDashboard("Santa Maria Sanctuary", "anna", "anna2025");
        ProfileActivity profile = openTile(dashboard, "My profile", ProfileActivity.class);
        await("the profile's sections", () -> texts(profile.getWindow().getDecorView()).contains("Logout"));
        return profile;
    }

    /** Whether the view shows the backend's image (each is of one colour) rather than its placeholder. */
    private static boolean shows(ImageView view, int color) {
        // Android's getPixel returns ARGB with full alpha for an opaque bitmap, which makes it
        // comparable with ImageIO's getRGB values; a drawable that is not a BitmapDrawable never
        // matches.
        return view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(2, 2) == color;
    }

    /** Taps the profile section row that shows the name. */
    private static void tapSection(View view, String name) {
        // Searches depth first; every tagged view whose text contains the name is clicked and not
        // searched further, so a name contained in two rows' text taps both.
        if (view.getTag(R.id.tag_tile) != null && texts(view).contains(name)) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tapSection(((ViewGroup) view).getChildAt(i), name);
            }
        }
    }

    /**
     * Matches the hint exactly, required marker included, so the name field is asked for as
     * "Name*"; rows without a TextInputLayout are skipped.
     */
    private static TextInputLayout field(ViewGroup rows, String label) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextInputLayout layout = rows.getChildAt(i).findViewById(R.id.textInputLayout);
            if (layout != null && label.equals(String.valueOf(layout.getHint()))) {
                return layout;
            }
        }
        // An AssertionError naming the label makes a missing field fail the test with a readable
        // message.
        throw new AssertionError("no field " + label);
    }

    /** Anna as the backend's participant detail at 102 has her. */
    private static JSONObject me() throws Exception {
        // Fetched fresh on each call, so after the save it reflects what the server stored for
        // participant 1 of event 102.
        URL url = new URL("http://127.0.0.1:" + PORT + "/events/102/participants/1?lang=it");
        return new JSONObject(new String(url.openStream().readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("participant");
    }

    /**
     * Sends a JSON body to the update endpoint, with the USER-ID header naming participant 1 as
     * the one being changed.
     */
    private static void post(String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + PORT
                + "/events/102/participants/update?lang=it").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("USER-ID", "1");
        // The body stream is closed before the response code is read, which completes the request.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Any reply other than 200 fails the test.
        assertEquals(200, connection.getResponseCode());
    }
}
