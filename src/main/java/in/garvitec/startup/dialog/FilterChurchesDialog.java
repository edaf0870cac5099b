/*
 * Picks a region, a province and a city through three linked spinners, then passes the choice to
 * the area view model and to the target fragment. Choosing a region loads its provinces, empties
 * the cities and disables confirm. Choosing a province loads its cities and enables confirm. Loads
 * arrive through LiveData observers that refill the lists with a blank first entry and show a
 * progress dialog kept on the host activity. The caller supplies the activity, the setup, the
 * starting positions and the province and city lists, and must set a target fragment that
 * implements DialogClickListener.
 */
package in.garvitec.startup.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;

import in.garvitec.R;
import in.garvitec.commons.TWRActivity;
import in.garvitec.customviews.AppCompatSpinner;
import in.garvitec.customviews.TextView;
import in.garvitec.models.GenericArea;
import in.garvitec.models.MultiEventSetup;
import in.garvitec.models.Resource;
import in.garvitec.startup.adapters.SpinnerAdapter;
import in.garvitec.startup.interfaces.DialogClickListener;
import in.garvitec.startup.viewmodel.AreasViewModel;
import in.garvitec.util.Utils;

import java.util.ArrayList;

public class FilterChurchesDialog extends DialogFragment {
    /**
     * Set only by the full constructor; it stays null when the system recreates the dialog, and
     * onCreate checks for that.
     */
    private TWRActivity mActivity;
    private MultiEventSetup mMultiSetup;
    /**
     * Starting spinner positions; -1 means no preselection.
     */
    private int regionPosition, provincePosition, cityPosition;
    /**
     * The caller's lists: the load observers clear and refill them in place, and confirm hands
     * them back.
     */
    private ArrayList<GenericArea> mProvinces;
    private ArrayList<GenericArea> mCities;
    private AppCompatSpinner mProvinceSpinner, mCitiesSpinner;
    private SpinnerAdapter mProvinceAdapter, mCitiesAdapter;
    private AreasViewModel mAreasViewModel;

    public FilterChurchesDialog(TWRActivity activity, MultiEventSetup multiSetup,
                                int regPosition, int provPosition, int cityPosition,
                                ArrayList<GenericArea> provinces, ArrayList<GenericArea> cities) {
        mActivity = activity;
        mMultiSetup = multiSetup;
        this.regionPosition = regPosition;
        this.provincePosition = provPosition;
        this.cityPosition = cityPosition;
        this.mProvinces = provinces;
        this.mCities = cities;
    }

    /**
     * Used when the system recreates the dialog, which then has neither screen nor lists, so
     * onCreate closes it.
     */
    public FilterChurchesDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mActivity == null) {
            // With showsDialog false the fragment does not build its dialog, so onCreateDialog,
            // which reads mActivity and mMultiSetup, is not reached.
            setShowsDialog(false);
            dismiss();
        }
    }


    private DialogClickListener callback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Scoped to this fragment and fetched in onAttach, before onCreateDialog reads the regions
        // from it.
        mAreasViewModel = ViewModelProviders.of(this).get(AreasViewModel.class);
        try {
            // A target fragment of the wrong type fails the cast, which is rethrown with a clearer
            // message.
            callback = (DialogClickListener) getTargetFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling fragment must implement DialogClickListener interface");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after onCreateDialog has set the spinners. Confirm starts disabled when the
        // province spinner has no selection, for example when its list is empty.
        if (mProvinceSpinner.getSelectedItemPosition() == AdapterView.INVALID_POSITION)
            disablePositiveButton();
    }

    // Disable the positive button when necessary this is done through the MaterialDialog interface
    private void disablePositiveButton() {
        // The cast relies on onCreateDialog returning a MaterialDialog.
        MaterialDialog dialog = (MaterialDialog) getDialog();
        MDButton button = dialog.getActionButton(DialogAction.POSITIVE);
        button.setEnabled(false);
    }


    private void enablePositiveButton() {
        MaterialDialog dialog = (MaterialDialog) getDialog();
        MDButton button = dialog.getActionButton(DialogAction.POSITIVE);
        button.setEnabled(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // customView inflates the layout once into the builder. The view taken from this first
        // build is therefore the same one the final builder.build() shows, and this first dialog
        // is never shown.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(mActivity);
        builder.customView(R.layout.dialog_search_filter, true);

        MaterialDialog dialog = builder.build();
        View view = dialog.getCustomView();

        // Color.parseColor throws if any of the three setup colour strings cannot be parsed.
        int backColor = Color.parseColor(mMultiSetup.getBackground());
        int primaryColor = Color.parseColor(mMultiSetup.getColorPrimary());
        final int accentColor = Color.parseColor(mMultiSetup.getColorAccent());

        TextView regionText = view.findViewById(R.id.regionText);
        TextView provinceText = view.findViewById(R.id.provinceText);
        TextView cityText = view.findViewById(R.id.cityText);
        regionText.setTextColor(accentColor);
        provinceText.setTextColor(accentColor);
        cityText.setTextColor(accentColor);

        ArrayList<GenericArea> regions = new ArrayList<>();
        // A blank GenericArea comes first, so "no region" is position 0 with a null code;
        // SpinnerAdapter hides it in the drop-down.
        regions.add(new GenericArea());
        regions.addAll(mAreasViewModel.getRegions());
        AppCompatSpinner regionSpinner = view.findViewById(R.id.regionSpinner);
        final SpinnerAdapter regionAdapter = new SpinnerAdapter(mActivity, android.R.layout.simple_spinner_item,
                regions);

        regionSpinner.setAdapter(regionAdapter);
        if (regionPosition != -1){
            // The listeners are attached later, but a Spinner reports its selection on first
            // layout, so they still run once for this initial position; the region and province
            // listeners skip that first report.
            regionSpinner.setSelection(regionPosition, false);
            // Records the preselected area now, so its code can be read even before the spinner's
            // first layout reports the selection.
            regionAdapter.setSelectedArea(regionAdapter.getItem(regionPosition));
        }

        mProvinceSpinner = view.findViewById(R.id.provinceSpinner);
        mProvinceAdapter = new SpinnerAdapter(mActivity, android.R.layout.simple_spinner_item, mProvinces);
        mProvinceSpinner.setAdapter(mProvinceAdapter);
        if (provincePosition != -1){
            mProvinceSpinner.setSelection(provincePosition, false);
            mProvinceAdapter.setSelectedArea(mProvinceAdapter.getItem(provincePosition));
        }

        mCitiesSpinner = view.findViewById(R.id.citySpinner);
        mCitiesAdapter = new SpinnerAdapter(mActivity, android.R.layout.simple_spinner_item, mCities);
        mCitiesSpinner.setAdapter(mCitiesAdapter);
        if (cityPosition != -1){
            mCitiesSpinner.setSelection(cityPosition, false);
            mCitiesAdapter.setSelectedArea(mCitiesAdapter.getItem(cityPosition));
        }

        builder.title(R.string.MULTI_EVENT_FILTER_title)
                .titleColor(accentColor)
                .titleGravity(GravityEnum.CENTER)
                .positiveText(getString(R.string.confirm))
                .positiveColor(accentColor)
                .onPositive(
                        (dialog1, which) -> {
                            // Confirm acts only when both region and province have a code; a blank
                            // entry has a null code, so choosing one makes confirm do nothing. The
                            // city goes by name, and a blank city gives "".
                            if (regionAdapter.getSelectedAreaCode() != null && mProvinceAdapter.getSelectedAreaCode() != null) {

                                mAreasViewModel.setFilter(regionAdapter.getSelectedAreaCode(),
                                        mProvinceAdapter.getSelectedAreaCode(), mCitiesAdapter.getSelectedAreaName());

                                // Positions and lists go back to the caller, which can pass them
                                // to the constructor to reopen the dialog in the same state.
                                callback.onPositiveButtonClicked(regionSpinner.getSelectedItemPosition(), mProvinceSpinner.getSelectedItemPosition(),
                                        mCitiesSpinner.getSelectedItemPosition(), mProvinces, mCities);
                            }
                        })
                .negativeText(getString(R.string.MULTI_EVENT_FILTER_cancel))
                .negativeColor(accentColor)
                .onNegative(
                        (dialog1, which) -> {
                            // Cancel clears the view model's filter before telling the caller.
                            mAreasViewModel.resetFilter();
                            callback.onNegativeButtonClicked();
                        });

        regionSpinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    // True only with a preselection. For example, with regionPosition 3 the first
                    // report of 3 is skipped, which keeps the saved provinces and cities; a later
                    // pick of 5 loads provinces for it.
                    private boolean mFirstSelection = regionPosition != -1;

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int pos, long id) {
                        GenericArea item = (GenericArea) parent.getItemAtPosition(pos);

                        regionAdapter.setSelectedArea(item);
                        if (mFirstSelection) {
                            mFirstSelection = false;
                            if (pos == regionPosition)
                                return;
                        }
                        // Picking the blank region (null code) changes nothing else.
                        if (item.code != null) {
                            setProvincesListener();
                            mAreasViewModel.loadProvinces(item.code);

                            // Reset the cities spinner and the province and city selections
                            mCitiesAdapter = new SpinnerAdapter(mActivity, android.R.layout.simple_spinner_item, new ArrayList<>());
                            mCitiesSpinner.setAdapter(mCitiesAdapter);
                            // A blank area has a null code, so confirm stays inert until a real
                            // province is picked.
                            mProvinceAdapter.setSelectedArea(new GenericArea());
                            mCitiesAdapter.setSelectedArea(new GenericArea());

                            disablePositiveButton();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

        mProvinceSpinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    // Same skip of the first report as for the region, here for the preselected
                    // province.
                    private boolean mFirstSelection = provincePosition != -1;

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int pos, long id) {
                        GenericArea item = (GenericArea) parent.getItemAtPosition(pos);
                        mProvinceAdapter.setSelectedArea(item);
                        if (mFirstSelection) {
                            mFirstSelection = false;
                            if (pos == provincePosition)
                                return;
                        }

                        // A real province loads its cities and enables confirm; the blank province
                        // leaves the button as it was.
                        if (item.code != null) {
                            setCitiesListener();
                            mAreasViewModel.loadCities(item.code);
                            enablePositiveButton();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

        mCitiesSpinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int pos, long id) {
                        GenericArea item = (GenericArea) parent.getItemAtPosition(pos);
                        // Only records the city; no further loading follows.
                        mCitiesAdapter.setSelectedArea(item);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });


        // Builds again, this time with the title, buttons and callbacks set above.
        return builder.build();
    }

    private void setProvincesListener() {
        // Observes with the dialog as lifecycle owner, so updates stop once the dialog is
        // destroyed.
        mAreasViewModel.getProvinces().observe(this, this::onProvincesChanged);
    }

    private void onProvincesChanged(Resource<ArrayList<GenericArea>> provinces) {
        switch (provinces.status) {
            case LOADING:
                showProgressDialog();
                break;
            case SUCCESS:
                // Refills the caller's list in place with a blank first row. A new adapter then
                // resets the spinner to position 0, and the province listener ignores that row
                // because its code is null.
                mProvinces.clear();
                mProvinces.add(new GenericArea());
                mProvinces.addAll(provinces.data);
                mProvinceAdapter = new SpinnerAdapter(mActivity, android.R.layout.simple_spinner_item,
                        mProvinces);
                mProvinceSpinner.setAdapter(mProvinceAdapter);
                // SUCCESS and ERROR both call the activity's dismiss after LOADING showed the
                // progress dialog. ERROR leaves the spinner lists unchanged.
                mActivity.dismiss();
                break;
            case ERROR:
                mActivity.dismiss();
                break;
        }
    }

    private void setCitiesListener() {
        mAreasViewModel.getCities().observe(this, this::onCitiesChanged);
    }

    private void onCitiesChanged(Resource<ArrayList<GenericArea>> cities) {
        switch (cities.status) {
            case LOADING:
                showProgressDialog();
                break;
            case SUCCESS:
                // Same refill as for provinces: the blank first row keeps "no city" at position 0.
                mCities.clear();
                mCities.add(new GenericArea());
                mCities.addAll(cities.data);
                mCitiesAdapter = new SpinnerAdapter(mActivity, android.R.layout.simple_spinner_item,
                        mCities);
                mCitiesSpinner.setAdapter(mCitiesAdapter);
                mActivity.dismiss();
                break;
            case ERROR:
                mActivity.dismiss();
                break;
        }
    }

    private void showProgressDialog() {
        // Returns early if a progress dialog is already showing, so repeated LOADING states do not
        // stack dialogs.
        if (mActivity.mMaterialDialog != null && mActivity.mMaterialDialog.isShowing())
            return;

        // Show something for the user to wait
        mActivity.runOnUiThread(() -> {
            MaterialDialog.Builder builderDialog = Utils.createProgressDialog(mActivity, null, getString(R.string.downloading_data));
            try {
                // If the accent colour cannot be parsed, the builder keeps its default widget
                // colour.
                builderDialog.widgetColor(Color.parseColor(mMultiSetup.realmGet$colorAccent()));
            } catch (Exception ex) {
                // do nothing, it will use the default color
            }
            // Stored on the activity, so the next call sees it showing and returns early.
            mActivity.mMaterialDialog = builderDialog.show();
        });
    }

}
