/*
 * Colors a support Toolbar from the event setup stored in Realm and can show the setup logo, which
 * Picasso loads into this view as its Target. init reads the bg_alpha and setBackground attributes
 * and looks up the Setup row for the event id saved in shared preferences. It then tints the
 * background, title, subtitle, navigation, overflow, collapse and menu icons from named theme
 * colors, falling back to resource colors when no row exists. The public methods let callers
 * retint menu items after inflating a menu, apply a font, or recolor from a MultiEventSetup later.
 */
package in.garvitec.customviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Menu;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.MenuItemCompat;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import in.garvitec.R;
import in.garvitec.TWRApplication;
import in.garvitec.models.MultiEventSetup;
import in.garvitec.models.Setup;
import in.garvitec.util.Utils;

import io.realm.Realm;

import java.lang.reflect.Field;

/**
 * Toolbar with material styling and setup-based colors
 */

public class Toolbar extends androidx.appcompat.widget.Toolbar implements Target {

    /**
     * Copied from the setup row, so the value is still known after the Realm instance is closed.
     */
    private boolean useLogoInToolbar = false;

    public Toolbar(Context context) {
        super(context);

        if (!isInEditMode())
            init(context, null, 0);
    }
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode())
            init(context, attrs, 0);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (!isInEditMode())
            init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.TWRBackground, defStyle, 0);

        boolean useLogo;
        int backgroundAlpha;
        try {
            // The default of 255 keeps the primary background fully opaque unless bg_alpha lowers
            // it.
            backgroundAlpha = a.getInt(R.styleable.TWRBackground_bg_alpha, 255);
            // Acts as a per-view switch for the logo; the logo shows only when both this flag and
            // the setup flag are true.
            useLogo = a.getBoolean(R.styleable.TWRBackground_setBackground, true);
        } finally {
            a.recycle();
        }

        // The instance is opened here and closed at the end of init, and every setup value is read
        // before the close, since Realm objects can't be used after their instance is closed.
        Realm realm = Realm.getDefaultInstance();
        Setup setup = realm.where(Setup.class)
                .equalTo("id", Utils.getEventIdFromShared(context)).findFirst();

        if (setup != null){
            useLogoInToolbar = setup.realmGet$toolbar_logo();

            Integer colorPrimary = TWRApplication.getColorByName(context, "colorPrimary");
            Integer textColor =  TWRApplication.getColorByName(context, "textColorPrimary");
            if (colorPrimary != null) {
                setBackgroundColor(ColorUtils.setAlphaComponent(colorPrimary, backgroundAlpha));
            }

            if (textColor != null) {
                setTitleTextColor(textColor);
                // Alpha 195 of 255 makes the subtitle slightly fainter than the title.
                setSubtitleTextColor(ColorUtils.setAlphaComponent(textColor,195));

                if (getNavigationIcon() != null)
                    getNavigationIcon().setColorFilter(textColor, PorterDuff.Mode.MULTIPLY);
                if (getOverflowIcon() != null)
                    getOverflowIcon().setColorFilter(textColor, PorterDuff.Mode.MULTIPLY);

                overrideCollapseItemColor(textColor);
                // Only items present at this point are tinted; items added later need
                // updateMenuColor.
                if (getMenu() != null) {
                    Menu menu = getMenu();
                    for (int i = 0; i < menu.size(); i++)
                        MenuItemCompat.setIconTintList(menu.getItem(i), ColorStateList.valueOf(textColor));
                }
            }

            if (useLogoInToolbar && useLogo){
                try {
                    String logo = setup.realmGet$logo();
                    if (!TextUtils.isEmpty(logo)) {
                        // The start insets are set from a dimension so the logo sits at a fixed
                        // offset from the edge.
                        setContentInsetsRelative((int) getResources().getDimension(R.dimen.contentInsetStart), 0);
                        setContentInsetStartWithNavigation((int) getResources().getDimension(R.dimen.contentInsetStart));

                        // Picasso hands the bitmap to onBitmapLoaded, and noPlaceholder means
                        // nothing is shown until then.
                        Picasso.with(context)
                                .load(logo)
                                .noFade()
                                .noPlaceholder()
                                .into(this);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

        } else {
            // Without a setup row, resource colors are used and the logo and icon tinting are
            // skipped.
            setBackgroundResource(R.color.colorPrimary);
            setTitleTextColor(getResources().getColor(R.color.bsp_text_color_primary_dark));
        }
        realm.close();

    }

    /**
     * Returns null when reflection fails or the field is null; callers such as setFontFamily check
     * for this.
     */
    public AppCompatTextView getTitleTextView() {
        try {
            Field mTitleTextViewField =
                    androidx.appcompat.widget.Toolbar.class.getDeclaredField("mTitleTextView");
            mTitleTextViewField.setAccessible(true);
            return ((AppCompatTextView) mTitleTextViewField.get(this));
        } catch (Exception ignored) {
            ignored.printStackTrace();
            return null;
        }
    }

    public AppCompatTextView getSubTitleTextView() {
        try {
            Field mSubtitleTextViewField =
                    androidx.appcompat.widget.Toolbar.class.getDeclaredField("mSubtitleTextView");
            mSubtitleTextViewField.setAccessible(true);
            return ((AppCompatTextView) mSubtitleTextViewField.get(this));
        } catch (Exception ignored) {
            ignored.printStackTrace();
            return null;
        }
    }

    /**
     * Resolves textColorPrimary on each call; the overload below takes a color that is already
     * resolved and does nothing for null.
     */
    public void updateMenuColor() {
        Context context = getContext();
        Integer textColorPrimary = TWRApplication.getColorByName(context, "textColorPrimary");
        if (textColorPrimary != null) {
            if (getMenu() != null) {
                Menu menu = getMenu();
                for (int i = 0; i < menu.size(); i++)
                    MenuItemCompat.setIconTintList(menu.getItem(i), ColorStateList.valueOf(textColorPrimary));
            }
        }
    }

    public void updateMenuColor(Integer color) {
        if (color != null) {
            if (getMenu() != null) {
                Menu menu = getMenu();
                for (int i = 0; i < menu.size(); i++)
                    MenuItemCompat.setIconTintList(menu.getItem(i), ColorStateList.valueOf(color));
            }
        }
    }

    public void setFontFamily(Context c) {
        String fontFamilyName = TWRApplication.getFontFamily(c);

        AppCompatTextView tv = getTitleTextView();
        AppCompatTextView stv = getSubTitleTextView();

        if (tv != null) {
            // The title gets the bold variant and the subtitle the regular one of the same setup
            // font family.
            tv.setTypeface(Utils.loadFontInBaseOfSetup(c, tv.getTypeface(), fontFamilyName, "bold"));
        }

        if (stv != null) {
            stv.setTypeface(Utils.loadFontInBaseOfSetup(c, stv.getTypeface(), fontFamilyName, "regular"));
        }
    }

    public void setToolbarColorsInBaseOfMultiEventSetup(MultiEventSetup multiEventSetup){
        // Color.parseColor throws IllegalArgumentException on a string it can't parse, and nothing
        // here catches it, so both setup colors must be valid color strings.
        int colorPrimary = Color.parseColor(multiEventSetup.getColorPrimary());
        int textColorPrimary = Color.parseColor(multiEventSetup.getTextColorPrimary());

        setBackgroundColor(colorPrimary);
        setTitleTextColor(textColorPrimary);
        setSubtitleTextColor(ColorUtils.setAlphaComponent(textColorPrimary,195));

        if (getNavigationIcon() != null)
            getNavigationIcon().setColorFilter(textColorPrimary, PorterDuff.Mode.MULTIPLY);
        if (getOverflowIcon() != null)
            getOverflowIcon().setColorFilter(textColorPrimary, PorterDuff.Mode.MULTIPLY);

        overrideCollapseItemColor(textColorPrimary);
        if (getMenu() != null) {
            Menu menu = getMenu();
            for (int i = 0; i < menu.size(); i++)
                MenuItemCompat.setIconTintList(menu.getItem(i), ColorStateList.valueOf(textColorPrimary));
        }
    }

    /**
     * Tints the icon of the button that collapses an expanded action view; when the button field
     * is null, only the drawable is tinted. Failures are swallowed without logging.
     */
    private void overrideCollapseItemColor(int color) {
        try {
            Field mCollapseButtonViewField =
                    androidx.appcompat.widget.Toolbar.class.getDeclaredField("mCollapseButtonView");
            mCollapseButtonViewField.setAccessible(true);

            Field mCollapseIconField =
                    androidx.appcompat.widget.Toolbar.class.getDeclaredField("mCollapseIcon");
            mCollapseIconField.setAccessible(true);

            ImageButton button = (ImageButton) mCollapseButtonViewField.get(this);
            Drawable drawable = (Drawable) mCollapseIconField.get(this);
            Drawable compatDrawable = DrawableCompat.wrap(drawable);
            compatDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);

            if (button != null){
                button.setImageDrawable(compatDrawable);
            }
        } catch (Exception ignored) { }
    }

    @Override
    public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
        if (getContext() != null) {
            // Posted so it runs on a later pass of the UI thread, after layout has had a chance to
            // set the measured height.
            post(() -> {
                // Example: a measured height of 56 px and an offset of 8 px give h = 48; a 200 by
                // 100 bitmap has ratio 2.0, so it is scaled to 96 by 48.
                int h = (int) (getMeasuredHeight() - getResources().getDimension(R.dimen.logoHeightOffset));

                float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
                int w = (int) (h * ratio);
                Bitmap b = Bitmap.createScaledBitmap(bitmap, w, h, false);
                setLogo(new BitmapDrawable(getResources(), b));
            });
        }
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {}

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {}
}
