/*
 * Binds a list of Tile models into a RecyclerView grid of EventTileView cells. Each bind works out
 * the tile's locked state from the setup, the participant id read from shared preferences and the
 * last known location. It then pushes the tile's look, lock state and countdown date into the
 * view, and stores the tile, title, lock flag and condition type as view tags for the click
 * handler. The setters for setup, event, location and participant only store values, which take
 * effect on the next bind. Clicks are forwarded with the adapter position to an optional
 * ItemClickListener.
 */
package in.garvitec.main.adapters;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.garvitec.R;
import in.garvitec.customviews.EventTileView;
import in.garvitec.interfaces.ItemClickListener;
import in.garvitec.models.Event;
import in.garvitec.models.Setup;
import in.garvitec.models.Tile;
import in.garvitec.util.Utils;

import java.util.ArrayList;
import java.util.Date;

public class TilesAdapter extends RecyclerView.Adapter<TilesAdapter.ViewHolder> {

    private LayoutInflater mInflater = null;
    /**
     * The constructor stores the caller's list reference, not a copy, so an owner that changes
     * that list in place and calls notifyDataSetChanged updates the grid.
     */
    private ArrayList<Tile> mTiles = new ArrayList<>();
    private ItemClickListener mListener = null;
    private Location mLastKnownLocation = null;
    private Setup mSetup = null;
    private Event mEvent = null;
    /**
     * Participant id from the "USER" key of the "MAIN_SHARED" preferences; it is passed to
     * Tile.isLocked on every bind.
     */
    private String mParticipant = "";

    public TilesAdapter(Context context, ArrayList<Tile> tiles) {
        this.mInflater = LayoutInflater.from(context);
        this.mTiles = tiles;
        // Read once here; call setParticipant to pick up a later change to the stored user.
        this.mParticipant = Utils.getStringFromShared(context, "MAIN_SHARED", "USER");
    }

    /**
     * Assign the listener to use with click on the item
     */
    public void setListener(ItemClickListener itemClickListener) {
        this.mListener = itemClickListener;
    }

    public void setLocation(Location location) {
        this.mLastKnownLocation = location;
    }

    public void setSetup(Setup setup) {
        this.mSetup = setup;
    }

    /**
     * Must be set before the first bind, because onBindViewHolder reads this event's start time
     * without a null check.
     */
    public void setEvent(Event event) {
        this.mEvent = event;
    }

    /**
     * Rereads the stored participant through the inflater's context; any exception is ignored and
     * the previous value stays.
     */
    public void setParticipant() {
        try {
            this.mParticipant = Utils.getStringFromShared(mInflater.getContext(),
                    "MAIN_SHARED", "USER");
        } catch (Exception ignored) {
        }
    }

    /**
     * Inflate the view for one item of the grid
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated without attaching to the parent, so the RecyclerView adds the view and applies
        // the grid's layout params.
        View view = mInflater.inflate(R.layout.grid_tile_item, parent, false);
        return new ViewHolder(view);

    }

    /**
     * Bind the data on one item of the grid
     *
     * @param viewHolder
     * @param row        number of the item
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int row) {

        // Prepare tile
        Tile tile = mTiles.get(row);

        // Check locked status
        boolean isLocked = Tile.isLocked(viewHolder.itemView.getContext(), mSetup,
                tile, mParticipant, mLastKnownLocation);

        // Start date of the event (stored in seconds)
        Date startDateValue = Utils.parseDateTimeFromMillis(mEvent.getData_inizio() * 1000L);

        // Setup EventTileView with data of Tile
        viewHolder.eventTileView.setText(tile.getName());
        // Every visual attribute is set on each bind, so a reused holder shows nothing left over
        // from an earlier tile.
        viewHolder.eventTileView.setIcon(tile.getIcon());
        viewHolder.eventTileView.setTileColor(tile.getTile_color());
        viewHolder.eventTileView.setTileAlpha(tile.getTile_alpha());
        viewHolder.eventTileView.setTextColor(tile.getText_color());
        viewHolder.eventTileView.setTileImage(tile.getImage());
        viewHolder.eventTileView.setTileCrop(tile.getCrop());
        viewHolder.eventTileView.setTileGravity(tile.getGravity());
        viewHolder.eventTileView.setUppercase(tile.getUppercase());
        viewHolder.eventTileView.setBadge(tile.getBadge());
        // Only tiles whose feature is "countdown" (any letter case) get the event start date;
        // every other feature sets null explicitly, so a recycled holder does not keep an earlier
        // countdown.
        if (tile.getFeature().equalsIgnoreCase("countdown")) {
            viewHolder.eventTileView.setStartDate(startDateValue);
        } else {
            viewHolder.eventTileView.setStartDate(null);
        }

        // Update view
        viewHolder.eventTileView.setHolder(viewHolder);

        // Update Locked icon
        viewHolder.eventTileView.setLocked(isLocked);
        // Runs after all setters, including the lock flag, so the view redraws from the full new
        // state in one pass.
        viewHolder.eventTileView.updateView();

        // Setup Tags
        viewHolder.eventTileView.setTag(R.id.tag_tile, tile);
        // The click handler reads these tags rather than the adapter's list, so they must be
        // refreshed on every bind to match the tile shown.
        viewHolder.eventTileView.setTag(R.id.tag_title, tile.getName());
        viewHolder.eventTileView.setTag(R.id.tag_locked, isLocked);
        viewHolder.eventTileView.setTag(R.id.tag_condition, tile.getCondition_type());
    }

    /**
     * Number of the items in grid
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return mTiles == null ? 0 : mTiles.size();
    }

    /**
     * Stores and recycles views as they are scrolled off screen
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * The tile view is looked up once per holder and reused across binds.
         */
        public EventTileView eventTileView;
        public int mWidth = 0;
        public int mHeight = 0;

        public ViewHolder(View itemView) {
            super(itemView);
            eventTileView = itemView.findViewById(R.id.eventTileView);
            // The holder itself handles clicks, so it can report its current adapter position at
            // click time.
            eventTileView.setOnClickListener(this);
        }

        /**
         * Event Listener for on Click action of EventTileView
         */
        @Override
        public void onClick(View view) {
            // Clicks before a listener is set are dropped; getAdapterPosition is read at click
            // time, not bind time.
            if (mListener != null) {
                mListener.onItemClick(view, getAdapterPosition());
            }
        }

    }

}
