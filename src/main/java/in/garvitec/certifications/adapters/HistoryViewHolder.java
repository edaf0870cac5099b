/*
 * Caches the views of one history list row so a RecyclerView adapter can bind them without
 * repeated lookups. A row has a PDF thumbnail area, a text area and update and delete buttons.
 */
package in.garvitec.certifications.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import in.garvitec.R;
import in.garvitec.customviews.AppCompatButton;
import in.garvitec.customviews.RelativeLayout;
import in.garvitec.customviews.TextView;

public class HistoryViewHolder extends RecyclerView.ViewHolder {

    public RelativeLayout relativeLayout;
    public RelativeLayout pdfContainer;
    public LinearLayout textContainer;
    public AppCompatImageView pdfThumb;
    public TextView textView;
    public AppCompatButton btnUpdate;
    public AppCompatButton btnDelete;
    public LinearLayout btnContainer;

    public HistoryViewHolder(View itemView) {
        super(itemView);
        relativeLayout = itemView.findViewById(R.id.relativeLayout);
        pdfContainer = itemView.findViewById(R.id.pdfContainer);
        textContainer = itemView.findViewById(R.id.textContainer);
        pdfThumb = itemView.findViewById(R.id.pdfThumb);
        textView = itemView.findViewById(R.id.textView);
        btnUpdate = itemView.findViewById(R.id.btnUpdate);
        btnDelete = itemView.findViewById(R.id.btnDelete);
        // btnContainer is not found by id but taken as btnUpdate's parent. The layout must
        // therefore place btnUpdate directly inside a LinearLayout or the cast fails, and a
        // missing btnUpdate makes getParent throw.
        btnContainer = (LinearLayout) btnUpdate.getParent();
    }
}
