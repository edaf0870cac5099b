package in.garvitec.customviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;

import in.garvitec.R;
import in.garvitec.TWRApplication;
import in.garvitec.util.Utils;

/**
 * Search view for toolbars, coloured from the setup ("colorPrimary", "colorAccent",
 * "textColorPrimary") when it has them, or from colours given to setupColorsForView.
 */
public class AppCompatSearchView extends androidx.appcompat.widget.SearchView {

    public AppCompatSearchView(Context context) {
        super(context);
        if (!isInEditMode())
            init(context);
    }

    public AppCompatSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode())
            init(context);
    }

    public AppCompatSearchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode())
            init(context);
    }

    private void init(Context context) {
        Integer colorPrimary = TWRApplication.getColorByName(context, "colorPrimary");
        Integer colorAccent = TWRApplication.getColorByName(context, "colorAccent");
        Integer textColorPrimary = TWRApplication.getColorByName(context, "textColorPrimary");

        // Colours apply only when all three resolve; otherwise the theme's stay.
        if (colorPrimary != null && colorAccent != null && textColorPrimary != null) {
            setupColorsForView(colorPrimary, colorAccent, textColorPrimary);
        }

        SearchAutoComplete searchText = findViewById(R.id.search_src_text);
        if (searchText != null) {
            String fontFamilyName = TWRApplication.getFontFamily(context);
            searchText.setTypeface(Utils.loadFontInBaseOfSetup(context, searchText.getTypeface(), fontFamilyName, "regular"));
        }
    }

    /**
     * Text and icons take textColor (the hint at about 60%), the underline of the field takes
     * accentColor and the suggestion list primaryColor, matching the toolbar the view sits in.
     */
    public void setupColorsForView(int primaryColor, int accentColor, int textColor) {
        SearchAutoComplete searchText = findViewById(R.id.search_src_text);
        if (searchText != null) {
            searchText.setTextColor(textColor);
            searchText.setHintTextColor(ColorUtils.setAlphaComponent(textColor, 153));
            searchText.setDropDownBackgroundDrawable(new ColorDrawable(primaryColor));
        }

        int[] iconIds = {R.id.search_button, R.id.search_close_btn, R.id.search_go_btn, R.id.search_mag_icon, R.id.search_voice_btn};
        for (int id : iconIds) {
            View icon = findViewById(id);
            if (icon instanceof ImageView) {
                ((ImageView) icon).setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
            }
        }

        View plate = findViewById(R.id.search_plate);
        if (plate != null) {
            ViewCompat.setBackgroundTintList(plate, ColorStateList.valueOf(accentColor));
        }
    }
}
