package in.garvitec.certifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import in.garvitec.AppTestBase;
import in.garvitec.R;
import in.garvitec.certifications.activity.CertificationActivity;
import in.garvitec.certifications.activity.HistoryActivity;
import in.garvitec.main.activity.DashboardActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class CertificationsTest extends AppTestBase {

    @Test
    public void formRefusesAnEmptyAmountThenSendsAnObjectFoundBySearchWithAChosenFile() throws Exception {
        CertificationActivity form = openForm();
        LinearLayout fields = find(form, R.id.formContainer);
        View screen = form.getWindow().getDecorView();

        // Typing searches the object catalogue; the user picks one of the keys found.
        AutoCompleteTextView key = fields.findViewWithTag("obj_key");
        key.setText("CANDLE");
        // Exactly two catalogue keys must match the typed text. The matches arrive later, so the
        // adapter count is awaited before the popup is opened.
        await("the keys found", () -> key.getAdapter().getCount() == 2);
        key.performClick();
        await("the suggestions", key::isPopupShowing);
        // Index 1 picks the second suggestion, which must complete to CANDLE-L. Completing it also
        // fills the label field from the catalogue.
        key.setListSelection(1);
        key.performCompletion();
        assertEquals("CANDLE-L", key.getText().toString());
        assertEquals("Large candle", ((TextView) fields.findViewWithTag("obj_label")).getText().toString());
        AutoCompleteTextView option = fields.findViewWithTag("obj_option");
        option.performClick();
        await("the object's options", option::isPopupShowing);
        // The option list belongs to the chosen object, so it is opened only after the key is
        // completed.
        option.setListSelection(0);
        option.performCompletion();
        ((CheckBox) fields.findViewWithTag("checkbox")).setChecked(true);

        // A mandatory field left empty is refused with its label, and the form stays open.
        TextView amount = fields.findViewWithTag("obj_amount");
        amount.setText("");
        find(form, R.id.buttonConfirm).performClick();
        await("the refusal", () -> texts(screen).contains("Amount is required"));
        assertFalse(form.isFinishing());
        // A valid amount is restored right after the refusal, so the next confirm can pass
        // validation.
        amount.setText("2");

        // The receipt comes from the file chooser, which lists the device's storage.
        File receipt = new File(Environment.getExternalStorageDirectory(), "receipt-candle.pdf");
        // The file is written under external storage before the chooser opens, so the chooser's
        // listing includes it. ISO-8859-1 maps each character to one byte, so the bytes fetched
        // back at the end compare equal to this string.
        Files.write(receipt.toPath(), "%PDF-1.4 receipt".getBytes(StandardCharsets.ISO_8859_1));
        fields.findViewWithTag("pdf").performClick();
        await("the file chooser", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing());
        // The chooser is the latest MaterialDialog shown. Tapping the row with the file's name
        // picks it, and the form then shows the name after "File:".
        tapRow(((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView(), "receipt-candle.pdf");
        await("the chosen file", () -> texts(fields).contains("File: receipt-candle.pdf"));

        // This confirm passes validation, so the entry is sent. The form must finish with
        // RESULT_OK for its caller.
        find(form, R.id.buttonConfirm).performClick();
        await("the backend's answer", () -> texts(screen).contains("Entry saved"));
        await("the form closed", form::isFinishing);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(form).getResultCode());

        JSONObject entry = null;
        // The history of event 102 is read back over HTTP. If several entries share the key, the
        // loop keeps the last one in the array.
        JSONArray history = new JSONObject(get("events/102/objects/history?lang=it")).getJSONArray("history");
        for (int i = 0; i < history.length(); i++) {
            if (history.getJSONObject(i).getString("obj_key").equals("CANDLE-L")) {
                entry = history.getJSONObject(i);
            }
        }
        // entry.get keeps the amount and the checkbox in their JSON types, and string
        // concatenation prints them as 2 and true. One joined string lets a single assertion show
        // all four stored fields.
        assertEquals("Large candle / White / 2 / true", entry.getString("obj_label") + " / " + entry.getString("obj_option")
                + " / " + entry.get("obj_amount") + " / " + entry.get("checkbox"));
        // pdf_url is absolute. Stripping the host prefix lets get fetch it, and the bytes served
        // must equal those written into the chosen file.
        assertEquals("%PDF-1.4 receipt", get(entry.getString("pdf_url").replace("http://127.0.0.1:" + PORT + "/", "")));
    }

    @Test
    public void historyOpensAnEntrysFileUpdatesItInTheFilledFormAndDeletesIt() {
        CertificationActivity form = openForm();
        find(form, R.id.buttonShowHistory).performClick();
        HistoryActivity history = next(form, HistoryActivity.class);
        RecyclerView list = find(history, R.id.asyncExpandableListView);
        View screen = history.getWindow().getDecorView();
        // One group per object key, with the amounts of the user's entries summed up.
        await("the groups", () -> texts(list).contains("2\nCANDLE-S"));
        // Tapping the group row expands it into its entries' details.
        tapRow(list, "CANDLE-S");
        await("the entry", () -> texts(list).contains("Code: CANDLE-S\nDescription: Small candle\nOption: White\nAmount: 2"));

        // The thumbnail opens the stored file with ACTION_VIEW, at a URL on the same local
        // backend.
        list.findViewById(R.id.pdfThumb).performClick();
        Intent link = started(history);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://127.0.0.1:" + PORT + "/files/receipt-102901.pdf", link.getDataString());

        // Update starts a CertificationActivity with the entry in its intent. The test builds that
        // activity itself from the started intent.
        list.findViewById(R.id.btnUpdate).performClick();
        Intent edit = started(history);
        CertificationActivity update = Robolectric.buildActivity(CertificationActivity.class, edit).setup().get();
        LinearLayout fields = find(update, R.id.formContainer);
        await("the filled form", () -> fields.getChildCount() > 0
                && ((TextView) fields.findViewWithTag("obj_key")).getText().toString().equals("CANDLE-S"));
        // The first argument prints the fields' text if the check fails. The filled form must
        // carry the entry's label, option, amount and file name.
        assertTrue(texts(fields), texts(fields).contains("Small candle\nWhite\n2\n") && texts(fields).contains("File: receipt-102901.pdf"));
        ((TextView) fields.findViewWithTag("obj_amount")).setText("3");
        find(update, R.id.buttonConfirm).performClick();
        await("the update saved", update::isFinishing);
        // The form's result is handed to the history by hand, as a finished form would return it.
        // The history should then reload and show the new total of 3.
        shadowOf(history).receiveResult(edit, shadowOf(update).getResultCode(), null);
        await("the new total", () -> texts(list).contains("3\nCANDLE-S"));
        tapRow(list, "CANDLE-S");
        await("the updated entry", () -> texts(list).contains("Amount: 3"));

        // Delete first asks for confirmation, and the positive button sends the deletion.
        // Afterwards the group stays with a total of 0 and no entry lines.
        list.findViewById(R.id.btnDelete).performClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getView()).contains("Delete this entry?"));
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        await("the backend's answer", () -> texts(screen).contains("Entry deleted"));
        await("the emptied group", () -> texts(list).contains("0\nCANDLE-S") && !texts(list).contains("Amount"));
    }

    @Test
    public void historyLeftBeforeItsDataLoadsFetchesItOnReturn() {
        CertificationActivity form = openForm();
        find(form, R.id.buttonShowHistory).performClick();
        ActivityController<HistoryActivity> controller = Robolectric.buildActivity(HistoryActivity.class, started(form)).setup();
        // Pausing and resuming right after setup happens before the groups arrive. The groups must
        // still end up shown.
        controller.pause().resume();
        RecyclerView list = find(controller.get(), R.id.asyncExpandableListView);
        await("the groups", () -> texts(list).contains("2\nCANDLE-S"));
    }

    /**
     * Logs in to the sanctuary community, taps the Offerings tile and waits until the form has
     * built its seven fields and the key field shows "#".
     */
    private static CertificationActivity openForm() {
        DashboardActivity dashboard = openDashboard("Santa Maria Sanctuary", "anna", "anna2025");
        CertificationActivity form = openTile(dashboard, "Offerings", CertificationActivity.class);
        LinearLayout fields = find(form, R.id.formContainer);
        // The form starts at today with the setup's default key, as the code fills it.
        await("the form", () -> fields.getChildCount() == 7
                && ((TextView) fields.findViewWithTag("obj_key")).getText().toString().equals("#"));
        return form;
    }

    /** The backend's answer to anna's GET, as the app would read it. */
    private static String get(String path) throws Exception {
        // The USER-ID header 1 makes the backend answer for user 1, whose entries the tests assert
        // on. Decoding as ISO-8859-1 maps each byte to one character, so file bytes come back
        // unchanged.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + PORT + "/" + path).openConnection();
        connection.setRequestProperty("USER-ID", "1");
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.ISO_8859_1);
        }
    }
}
