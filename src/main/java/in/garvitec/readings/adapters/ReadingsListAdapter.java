/*
 * Lists the modules of one Reading as cards showing each module's identifier, reference and title.
 * replaceData swaps in a different Reading and redraws every row. A card click reports the current
 * reading's id and the identifier text shown in that card to the ReadingModuleListener, so a
 * module is identified by its displayed identifier rather than its position.
 */
package in.garvitec.readings.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.garvitec.R;
import in.garvitec.customviews.CardView;
import in.garvitec.customviews.TextView;
import in.garvitec.models.Reading;
import in.garvitec.readings.interfaces.ReadingModuleListener;

import java.util.ArrayList;

public class ReadingsListAdapter extends RecyclerView.Adapter<ReadingsListAdapter.ViewHolder> {

    private Reading mReading;
    private ReadingModuleListener mReadingModuleListener;

    public ReadingsListAdapter(Reading reading, ReadingModuleListener readingModuleListener) {
        this.mReading = reading;
        this.mReadingModuleListener = readingModuleListener;
    }

    /**
     * notifyDataSetChanged is needed because the whole reading changes, not single rows.
     */
    public void replaceData(Reading reading) {
        setReading(reading);
        notifyDataSetChanged();
    }

    private void setReading(Reading reading) {
        mReading = reading;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_readings_module_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binding and getItemCount both read this same module list, so every bound position is
        // within range.
        ArrayList<Reading.ReadingModule> readingModules = mReading.getReadingModules();
        holder.mIdentifier.setText(readingModules.get(position).getIdentifier());
        holder.mReference.setText(readingModules.get(position).getReference());
        holder.mTitle.setText(readingModules.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return mReading.getReadingModules().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private CardView mCardView;
        private TextView mIdentifier;
        private TextView mReference;
        private TextView mTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            mIdentifier = itemView.findViewById(R.id.identifier);
            mReference = itemView.findViewById(R.id.reference);
            mTitle = itemView.findViewById(R.id.title);
            mCardView = itemView.findViewById(R.id.reading_card_view);
            // Every card is set to a white background when its holder is created.
            mCardView.setBackgroundColor(Color.WHITE);
            // Only the card view listens for clicks, not the rest of the item view.
            mCardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // mReading is read at click time, so after replaceData the new reading's id is
            // reported.
            mReadingModuleListener.onModuleClicked(mReading.getReadingId(),
                    mIdentifier.getText().toString());

        }
    }
}
