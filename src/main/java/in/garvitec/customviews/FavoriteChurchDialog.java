/*
 * Shows a dialog with a list of names and yes and no buttons. Each tap is passed to a listener the
 * caller supplied, and then the dialog closes. The names and listeners exist only in fields, so
 * they are lost when the system recreates the fragment through the no-argument constructor.
 * onCreate then closes the fragment before any dialog is built.
 */
package in.garvitec.customviews;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import in.garvitec.R;

import java.util.ArrayList;
import java.util.Objects;

@SuppressWarnings("FieldCanBeLocal")
public class FavoriteChurchDialog extends DialogFragment {
    /**
     * Shown in list order. This is null only after recreation, which onCreate treats as the signal
     * to close.
     */
    private ArrayList<String> churchNames;
    private View.OnClickListener yesListener;
    private View.OnClickListener noListener;
    private AdapterView.OnItemClickListener adapterListener;

    @SuppressWarnings("FieldCanBeLocal")
    public FavoriteChurchDialog(ArrayList<String> churchNames,
                                View.OnClickListener yesListener,
                                View.OnClickListener noListener,
                                AdapterView.OnItemClickListener clickedAdapterListener) {
        this.churchNames = churchNames;
        this.yesListener = yesListener;
        this.noListener = noListener;
        this.adapterListener = clickedAdapterListener;
    }

    /**
     * Used when the system recreates the dialog, which then has neither names nor listeners, so
     * onCreate closes it.
     */
    public FavoriteChurchDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (churchNames == null) {
            // Turning off showsDialog first means no dialog is built from the null fields before
            // dismiss runs.
            setShowsDialog(false);
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        //Create Dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));

        // Get the layout inflater
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_favorite_church, null);

        //Set the Listeners
        TextView yesButton = dialogView.findViewById(R.id.dialog_yes_button);
        yesButton.setOnClickListener(view -> {
            // The caller's listener runs first and then the dialog closes; the no button and the
            // list follow the same order.
            yesListener.onClick(view);
            this.dismiss();
        });

        TextView noButton = dialogView.findViewById(R.id.dialog_no_button);
        noButton.setOnClickListener(view -> {
            noListener.onClick(view);
            this.dismiss();
        });

        ListView listView = dialogView.findViewById(R.id.dialog_church_names);

        // Each name is shown in the platform's one-line list item. The position passed to the item
        // listener is the name's index in churchNames.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, churchNames);
        listView.setAdapter(arrayAdapter);

        listView.setOnItemClickListener((parent, view, position, id) -> {
            adapterListener.onItemClick(parent, view, position, id);
            this.dismiss();
        });

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        builder.setView(dialogView);

        // Create the AlertDialog object and return it
        return builder.create();
    }
}
