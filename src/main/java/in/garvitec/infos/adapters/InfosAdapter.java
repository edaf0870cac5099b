/*
 * Binds a list of InfoWrapper items to rows showing an icon and a name, and forwards row clicks to
 * an ItemClickListener with the clicked adapter position. Each bound row also carries its item and
 * its name as view tags, so the listener can read them back from the clicked view instead of
 * indexing the list.
 */
package in.garvitec.infos.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.garvitec.R;
import in.garvitec.customviews.IconicsTextView;
import in.garvitec.customviews.RelativeLayout;
import in.garvitec.customviews.TextView;
import in.garvitec.interfaces.ItemClickListener;
import in.garvitec.models.InfoWrapper;

import java.util.ArrayList;

public class InfosAdapter extends RecyclerView.Adapter<InfosAdapter.ViewHolder> {

	private Context mContext = null;
	private LayoutInflater mInflater = null;
	private ItemClickListener mListener = null;
	/**
	 * The empty default is replaced by the constructor's list, which may be null; getItemCount
	 * treats null as an empty list.
	 */
	private ArrayList<InfoWrapper> mInfos = new ArrayList<>();

	public InfosAdapter(Context context, ArrayList<InfoWrapper> infos) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		mInfos = infos;
	}

	public void setListener(ItemClickListener listener) {
		mListener = listener;
	}

	public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		private RelativeLayout relativeLayout;
		private IconicsTextView iconView;
		private TextView infoName;

		public ViewHolder(View itemView) {
			super(itemView);
			relativeLayout = itemView.findViewById(R.id.relativeLayout);
			iconView = itemView.findViewById(R.id.icon);
			infoName = itemView.findViewById(R.id.infoName);
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			// Clicks made before a listener is set are dropped.
			if (mListener != null) {
				mListener.onItemClick(v, getAdapterPosition());
			}
		}
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.list_info_wrapper_item, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, int p) {
		holder.itemView.getResources();
		int position = p;

		InfoWrapper info = mInfos.get(position);

		String iconRes = info.realmGet$icon();
		// Builds an icon token: "group" in any letter case becomes "users", underscores become
		// hyphens, and the result is wrapped as {faw-name}; for example "info_circle" gives
		// "{faw-info-circle}".
		iconRes = iconRes.equalsIgnoreCase("group") ? "users" : iconRes;
		iconRes = iconRes.replace("_", "-");
		iconRes = String.format("{faw-%1$s}", iconRes);
		String infoInfo = info.realmGet$name();

		holder.infoName.setText(infoInfo);
		holder.iconView.setText(iconRes);
		holder.relativeLayout.setPosition(position);

		// These tags are what the click listener reads, so they must be refreshed on every bind of
		// a recycled row.
		holder.itemView.setTag(R.id.tag_item, info);
		holder.itemView.setTag(R.id.tag_title, info.realmGet$name());
	}

	@Override
	public int getItemCount() {
		return mInfos == null ? 0 : mInfos.size();
	}
}
