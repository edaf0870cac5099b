// Stand-in for com.flipboard:bottomsheet-commons 1.5.3 (IntentPickerSheetView): a titled grid of the
// activities that can handle an intent; a tap hands the picked one to the listener.
package com.flipboard.bottomsheet.commons;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class IntentPickerSheetView extends FrameLayout {
    public interface OnIntentPickedListener {
        void onIntentPicked(ActivityInfo activityInfo);
    }

    public static class ActivityInfo {
        public final Drawable icon;
        public final String label;
        public final ComponentName componentName;

        ActivityInfo(Drawable icon, String label, ComponentName componentName) {
            this.icon = icon;
            this.label = label;
            this.componentName = componentName;
        }

        public Intent getConcreteIntent(Intent intent) {
            Intent concrete = new Intent(intent);
            concrete.setComponent(componentName);
            return concrete;
        }
    }

    public IntentPickerSheetView(Context context, Intent intent, String title, OnIntentPickedListener listener) {
        super(context);
        setBackgroundColor(Color.WHITE);
        PackageManager pm = context.getPackageManager();
        final List<ActivityInfo> infos = new ArrayList<>();
        for (ResolveInfo ri : pm.queryIntentActivities(intent, 0)) {
            infos.add(new ActivityInfo(ri.loadIcon(pm), String.valueOf(ri.loadLabel(pm)),
                    new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name)));
        }
        int pad = dp(16);

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setPadding(pad, pad, pad, pad);
        column.addView(titleView);

        GridView grid = new GridView(context);
        grid.setNumColumns(3);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return infos.size();
            }

            @Override
            public ActivityInfo getItem(int position) {
                return infos.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // This stub builds a new cell on every call and ignores convertView, whereas the
                // library's adapter reuses a recycled convertView through a view holder.
                LinearLayout cell = new LinearLayout(parent.getContext());
                cell.setOrientation(LinearLayout.VERTICAL);
                cell.setGravity(Gravity.CENTER_HORIZONTAL);
                cell.setPadding(pad / 2, pad / 2, pad / 2, pad / 2);
                ImageView icon = new ImageView(parent.getContext());
                icon.setImageDrawable(infos.get(position).icon);
                cell.addView(icon, new LinearLayout.LayoutParams(dp(48), dp(48)));
                TextView label = new TextView(parent.getContext());
                label.setText(infos.get(position).label);
                label.setGravity(Gravity.CENTER);
                label.setMaxLines(2);
                cell.addView(label);
                return cell;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> listener.onIntentPicked(infos.get(position)));
        column.addView(grid);
        addView(column);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
