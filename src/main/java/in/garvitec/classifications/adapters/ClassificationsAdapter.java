/*
 * Binds a list of classifications to rows that show the name and a date range, and reports row
 * taps with the adapter position to a listener. The constructor copies the given collection's
 * elements into the adapter's own list, so items later added to or removed from the caller's
 * collection do not reach the rows. Each bound row also carries its item and name as view tags.
 */
package in.garvitec.classifications.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.garvitec.R;
import in.garvitec.customviews.RelativeLayout;
import in.garvitec.customviews.TextView;
import in.garvitec.interfaces.ItemClickListener;
import in.garvitec.models.Classification;
import in.garvitec.util.Utils;

import java.util.ArrayList;
import java.util.Collection;

public class ClassificationsAdapter extends RecyclerView.Adapter<ClassificationsAdapter.ViewHolder> {

    private Context mContext = null;
    private LayoutInflater mInflater = null;
    /**
     * May stay unset, in which case taps are ignored.
     */
    private ItemClickListener mListener = null;

    private ArrayList<Classification> mClassifications = new ArrayList<>();


    public ClassificationsAdapter(Context context, Collection<Classification> classifications) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mClassifications.clear();
        mClassifications.addAll(classifications);
    }


    public void setListener(ItemClickListener listener) {
        mListener = listener;
    }


    @Override
    public ClassificationsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.list_classification_item, parent, false);
        return new ClassificationsAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ClassificationsAdapter.ViewHolder holder, int position) {

        holder.itemView.getResources();

        // Uses the position passed in; the tags and the layout position below use it too.
        Classification classification = mClassifications.get(position);

        holder.classificationName.setText(classification.realmGet$name());
        // Each date is reformatted as day, full month name and four-digit year, and the two are
        // joined with " - ".
        holder.classificationDate.setText(String.format("%s - %s",
                        Utils.parseDateWithFormat(classification.realmGet$dateFrom(), "dd MMMM yyyy"),
                        Utils.parseDateWithFormat(classification.realmGet$dateTo(), "dd MMMM yyyy")));

        holder.relativeLayout.setPosition(position);

        // Tags let code holding only the row view read back the item and its name without the
        // list.
        holder.itemView.setTag(R.id.tag_item, classification);
        holder.itemView.setTag(R.id.tag_title, classification.realmGet$name());
    }


    @Override
    public int getItemCount() {
        return (mClassifications == null) ? 0 : mClassifications.size();
    }



    /**
     * Inner rather than static so onClick can reach the adapter's mListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RelativeLayout relativeLayout;
        private TextView classificationDate;
        private TextView classificationName;

        public ViewHolder(View itemView) {
            super(itemView);

            relativeLayout = itemView.findViewById(R.id.relativeLayout);
            classificationName = itemView.findViewById(R.id.classificationName);
            classificationDate = itemView.findViewById(R.id.classificationDate);

            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // The position is read at click time, so it reflects moves since binding;
                // RecyclerView returns NO_POSITION (-1) while an update is pending.
                mListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
