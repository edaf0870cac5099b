/*
 * Shows one saint's name, title, description and text, with the text in two cards: one cut to four
 * lines and one in full. A tap on either card swaps which of the two is visible. The saint and its
 * timestamp are read as soon as setArguments is called, so onCreateView relies on a bundle holding
 * a saint having been set first.
 */
package in.garvitec.saints.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import in.garvitec.R;
import in.garvitec.commons.TWRFragment;
import in.garvitec.customviews.CardView;
import in.garvitec.customviews.TextView;
import in.garvitec.models.Saint;

public class SaintContentFragment extends TWRFragment {

    private Long mTimestamp;
    private Saint mSaint;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (args == null) {
            return;
        }

        // A missing key gives a timestamp of 0; a missing saint leaves mSaint null.
        mTimestamp = args.getLong("TIMESTAMP", 0);
        mSaint = (Saint) args.getSerializable("BUNDLE_SAINT");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_saint_content, container, false);
        TextView name = root.findViewById(R.id.saint_content_name);
        TextView title = root.findViewById(R.id.saint_content_title);
        TextView description = root.findViewById(R.id.saint_content_description);
        TextView textEllipsized = root.findViewById(R.id.saint_content_text_ellipsized);
        TextView textExpanded = root.findViewById(R.id.saint_content_text_expanded);

        name.setText(mSaint.getName());
        title.setText(mSaint.getTitle());
        description.setText(mSaint.getDescription());

        textEllipsized.setText(mSaint.getText());
        textExpanded.setText(mSaint.getText());

        // Line counts and line offsets exist only after a layout pass, so trimming waits for the
        // global layout callback.
        textEllipsized.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the trim run once; the setText below triggers
                // another layout, which would otherwise call back again on the shortened text.
                textEllipsized.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int DESIRED_TEXT_LINES = 4;
                if (textEllipsized.getLineCount() > DESIRED_TEXT_LINES) {
                    // getLineEnd(3) is the character offset just past the fourth line. Example: if
                    // four lines end at offset 180, the text becomes the first 177 characters plus
                    // "...", so the ellipsis takes the place of the dropped three.
                    int lastCharShown = textEllipsized.getLayout().getLineEnd(DESIRED_TEXT_LINES - 1);
                    String text = textEllipsized.getText().subSequence(0, lastCharShown - 3) + "...";
                    textEllipsized.setText(text);
                }
            }
        });

        CardView cardEllipsized = root.findViewById(R.id.saint_content_card_ellipsized);
        CardView cardExpanded = root.findViewById(R.id.saint_content_card_expanded);

        cardEllipsized.setBackgroundColor(Color.WHITE);
        cardExpanded.setBackgroundColor(Color.WHITE);

        // Both cards hold the same text, so tapping just switches between the short and the full
        // version.
        cardEllipsized.setOnClickListener(v -> {
            cardEllipsized.setVisibility(View.GONE);
            cardExpanded.setVisibility(View.VISIBLE);
        });

        cardExpanded.setOnClickListener(v -> {
            cardExpanded.setVisibility(View.GONE);
            cardEllipsized.setVisibility(View.VISIBLE);
        });

        return root;
    }

}
