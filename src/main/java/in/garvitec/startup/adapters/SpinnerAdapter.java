/*
 * Adapts a list of GenericArea for a spinner and shows each area's name. It also remembers one
 * chosen area separately from the spinner's own selection, and the dialog reads that area's code
 * and name. The drop-down hides rows with a null name, which turns a blank GenericArea at the top
 * into an invisible "no choice" entry.
 */
package in.garvitec.startup.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import in.garvitec.models.GenericArea;

import java.util.ArrayList;

public class SpinnerAdapter extends ArrayAdapter<GenericArea> {
    private Context   mContext;
    /**
     * Same list object given to super, so positions here match the adapter's items.
     */
    private ArrayList<GenericArea> mAreas;
    private GenericArea mSelectedArea;

    public SpinnerAdapter(Context context, int layout_resource_id, ArrayList<GenericArea> areas) {
        super(context, layout_resource_id, areas);
        this.mContext = context;
        this.mAreas = areas;
    }

    public void setSelectedArea(GenericArea area) {
        mSelectedArea = area;
    }

    public String getSelectedAreaCode() {
        // Null both when no area was chosen and when the chosen area has no code, as with the
        // blank first entry.
        return mSelectedArea != null ? mSelectedArea.code : null;
    }

    public String getSelectedAreaName() {
        // A chosen area with a null name gives "", as with the blank city entry.
        return mSelectedArea.name != null ? mSelectedArea.name : "";
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView v = (TextView) super.getView(position, convertView, parent);
        // Sets the name directly instead of the text super derives from the item.
        v.setText(mAreas.get(position).name);
        return v;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView v = (TextView) super.getDropDownView(position, convertView, parent);
        // Padding is in pixels.
        v.setPadding(6, 0, 6, 6);

        // Set the item text style
        v.setText(mAreas.get(position).name);
        v.setTextSize(18f);

        // hide empty rows
        if (mAreas.get(position).name == null) {
            // Both branches set visibility because drop-down views are recycled between rows.
            v.setVisibility(View.GONE);
        } else {
            v.setVisibility(View.VISIBLE);
        }
        return v;
    }
}
