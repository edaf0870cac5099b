/*
 * Builds a tile from an inflated layout. The tile shows a remote image or a flat tile color, an
 * Iconics icon token with a caption, an optional countdown to a start date, a numeric badge and a
 * locked overlay. init fills the fields from attributes, and the setters only overwrite those
 * fields. Nothing on screen changes until updateView runs the image, text and lock steps in that
 * order. The countdown is a single CountDownTimer held in mTimer; it is cancelled on detach and
 * rebuilt on reattach. The superclass is this package's FrameLayout, so its background handling
 * runs first, in the super constructor.
 */
package in.garvitec.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import in.garvitec.R;
import in.garvitec.TWRApplication;
import in.garvitec.main.adapters.TilesAdapter;
import in.garvitec.util.Router;
import in.garvitec.util.TWRLog;
import in.garvitec.util.Utils;

import java.util.Date;
import java.util.Locale;

public class EventTileView extends FrameLayout {

    /**
     * Key that Router turns into the image path. When empty, the tile shows tileColor instead of
     * an image.
     */
    private String tileImage = "";
    /**
     * A Color.parseColor string. If parseColor rejects it, the error is logged and the background
     * is left unchanged.
     */
    private String tileColor = "";
    /**
     * Alpha from 0 to 255, written over tileColor's own alpha; 255 is opaque.
     */
    private int tileAlpha = 255;
    /**
     * Parsed with Color.parseColor for both the caption and the icon, so it must be a valid color
     * string.
     */
    private String textColor = "";
    private String text = "";
    private String icon = "";
    private String tileCrop = "fill";
    private String tileGravity = "";
    /**
     * The app's "background" color, or white when the lookup returns null. It is painted behind an
     * image tile.
     */
    private Integer bgColor = Color.WHITE;
    private boolean uppercase = false;
    /**
     * Badge count. Both null and 0 hide the badge.
     */
    private Integer badge = null;
    private boolean mLocked = false;
    /**
     * Countdown target. While it is set, the caption shows the time left instead of text.
     */
    @Nullable
    private Date mStartDate = null;

    private RelativeLayout tileContainer;
    private RelativeLayout lockedContainer;
    private ImageView imageView;
    private TextView badgeView;
    private IconicsTextView iconView;
    private TextView textView;

    /**
     * Supplies the fallback image size when the ImageView has not been measured yet. It must be
     * set before updateView shows an image.
     */
    private TilesAdapter.ViewHolder mHolder = null;
    /**
     * The tile's one timer. setupTextAndIcon creates it only when this is null. It is cancelled
     * and cleared on detach, on child removal, and when the start date is cleared.
     */
    @Nullable
    private CountDownTimer mTimer = null;

    ///////// CONSTRUCTORS ////////////
    public EventTileView(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public EventTileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public EventTileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public EventTileView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    ///////// OVERRIDE ////////////
    @Override
    public void onViewRemoved(View child) {
        // Removing any child stops the countdown. onAttachedToWindow or the next updateView starts
        // a new one if a start date is still set.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onViewRemoved(child);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching cancelled the timer, so it is rebuilt here. The null check keeps a second
        // timer from starting.
        if (mStartDate != null && mTimer == null) {
            setupTextAndIcon();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDetachedFromWindow();
    }

    ///////// PRIVATE ////////////

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        // Load attributes
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.EventTileView, defStyleAttr, defStyleRes);

        // Enable hardware acceleration
        setLayerType(LAYER_TYPE_HARDWARE, null);

        try {

            // Every string read here can be null, so each one gets a default below.
            tileImage = a.getString(R.styleable.EventTileView_tileImage);
            tileColor = a.getString(R.styleable.EventTileView_tileColor);
            tileAlpha = a.getInt(R.styleable.EventTileView_tileAlpha, tileAlpha);
            textColor = a.getString(R.styleable.EventTileView_tileTextColor);
            text = a.getString(R.styleable.EventTileView_tileText);
            icon = a.getString(R.styleable.EventTileView_tileIcon);
            tileCrop = a.getString(R.styleable.EventTileView_tileCrop);
            tileGravity = a.getString(R.styleable.EventTileView_tileGravity);
            // This is not an XML attribute; it is read from the app's named colors each time a
            // tile is built.
            bgColor = TWRApplication.getColorByName(context, "background");
            if (bgColor == null) {
                bgColor = Color.WHITE;
            }

            if (tileImage == null) {
                tileImage = "";
            }

            if (tileColor == null) {
                tileColor = "#FFFFFF";
            }

            if (textColor == null) {
                textColor = "#4D4D4D";
            }

            if (text == null) {
                text = "";
            }

            if (icon == null) {
                icon = "";
            }

            if (tileCrop == null) {
                tileCrop = "fill";
            }

            if (tileGravity == null) {
                tileGravity = "";
            }

        } finally {
            a.recycle();
        }

        // Inflating with this as the root attaches the layout's children to the tile, so these
        // lookups find them. Every setup method relies on these views being set.
        View root = LayoutInflater.from(context).inflate(R.layout.home_event_tile_layout, this);
        tileContainer = root.findViewById(R.id.tileContainer);
        lockedContainer = root.findViewById(R.id.lockedContainer);
        imageView = root.findViewById(R.id.imageView);
        badgeView = root.findViewById(R.id.badge);
        iconView = root.findViewById(R.id.icon);
        textView = root.findViewById(R.id.text);

    }



    private void setupImageView() {
        // With no image, the tile color fills the whole container.
        if (TextUtils.isEmpty(tileImage)) {

            if (imageView.getVisibility() != GONE) {
                imageView.setVisibility(GONE);
            }
            setupBackgroundColor(tileContainer);
            // Clearing cancels any load still running for an earlier image, so that load cannot
            // land on a tile that now has none.
            Glide.with(imageView.getContext()).clear(imageView);
            imageView.setImageDrawable(null);

        } else {

            // With an image, the container takes the plain background and the tile color moves to
            // the caption at the end of this branch.
            tileContainer.setBackgroundColor(bgColor);
            if (imageView.getVisibility() != VISIBLE) {
                imageView.setVisibility(VISIBLE);
            }

            // Size order: the ImageView's own measured size first, then the holder's size, then an
            // unconstrained measure. For example, an unmeasured view with a 300x200 holder gives
            // 300x200.
            int screenWidth = mHolder.mWidth;
            int screenHeight = mHolder.mHeight;

            // Either dimension above zero is enough to use the measured size.
            if (imageView.getMeasuredWidth() > 0 || imageView.getMeasuredHeight() > 0) {
                screenWidth = imageView.getMeasuredWidth();
                screenHeight = imageView.getMeasuredHeight();
            } else if (screenWidth <= 0 && screenHeight <= 0) {
                imageView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                screenWidth = imageView.getMeasuredWidth();
                screenHeight = imageView.getMeasuredHeight();
            }

            loadImageWithGlide(imageView, screenWidth, screenHeight);

            setupBackgroundColor(textView);
        }
    }

    private void loadImageWithGlide(final ImageView imageTarget, int screenWidth, int screenHeight) {
        String path = Router.getInstance(getContext())
                .getPathForKey("PUBLIC_IMAGE", tileImage);

        // Loads the image as a bitmap with no fade and caches the decoded resource on disk. The
        // target is tied to imageTarget, so Glide.clear on that view cancels the load.
        Glide.with(imageTarget.getContext())
                .asBitmap()
                .apply(new RequestOptions().dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .load(path)
                .into(new BitmapImageViewTarget(imageTarget) {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        imageTarget.setImageBitmap(bitmap);
                    }
                });
    }

    private void setupBackgroundColor(@NonNull View view) {
        try {
            // Example: "#FFFFFF" with tileAlpha 128 gives 0x80FFFFFF. A string that parseColor
            // rejects throws; the catch logs it and keeps the old background.
            int color = Color.parseColor(tileColor);
            color = ColorUtils.setAlphaComponent(color, tileAlpha);
            view.setBackgroundColor(color);
        } catch (Exception e) {
            TWRLog.e(e.getMessage());
        }
    }

    private void setupTextAndIcon() {
        // The uppercased text is stored back into the field, so uppercasing it again changes
        // nothing.
        if (uppercase) {
            this.text = this.text.toUpperCase(Locale.getDefault());
        }

        boolean iconToTop = false;
        if (TextUtils.isEmpty(tileImage)) {

            // "group" is renamed to the "users" icon before the token is built.
            if ("group".equalsIgnoreCase(icon)) {
                icon = "users";
            }

            if (imageView.getVisibility() != VISIBLE) {
                iconView.setVisibility(VISIBLE);
                textView.setBackgroundColor(getResources().getColor(R.color.transparent));
                String ICHTHUS_ICON = "{faw-%1$s}";

                // Underscores become hyphens, so icon "arrow_left" gives the token
                // "{faw-arrow-left}".
                String ichthusIcon = String.format(ICHTHUS_ICON, icon.replace("_", "-"));

                textView.setText(text);
                iconView.setText(ichthusIcon);
                RelativeLayout.LayoutParams textParams = (RelativeLayout.LayoutParams) textView
                        .getLayoutParams();
                // Places the caption under the icon, pinned to the bottom and centred.
                textParams.addRule(RelativeLayout.BELOW, iconView.getId());
                textParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                textParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                textView.setLayoutParams(textParams);
            }
            iconToTop = true;
        } else {
            textView.setText(text);
            if (iconView.getVisibility() != GONE) {
                iconView.setVisibility(GONE);
                RelativeLayout.LayoutParams textParams = (RelativeLayout.LayoutParams) textView
                        .getLayoutParams();
                textParams.addRule(RelativeLayout.BELOW, RelativeLayout.TRUE);
                textParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                textParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                textView.setLayoutParams(textParams);
            }
        }

        if (mStartDate != null) {

            if (mTimer == null) {
                // The timer runs from now until the start date and ticks every 1000 ms.
                mTimer = new CountDownTimer(mStartDate.getTime() - System.currentTimeMillis(), 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        long currentDateTime = System.currentTimeMillis();

                        // The remaining time is recomputed from the wall clock on each tick.
                        // Example: 93784 s gives 1 day, 2 h, 3 min, 4 s, shown as "01", "02",
                        // "03", "04". The timer finishes once the start date is reached.
                        long seconds = (mStartDate.getTime() - currentDateTime) / 1000;

                        long numberOfDays = seconds / (60 * 60 * 24);
                        seconds %= 60 * 60 * 24;
                        long numberOfHours = seconds / (60 * 60);
                        seconds %= 60 * 60;
                        long numberOfMinutes = seconds / 60;
                        seconds %= 60;
                        long numberOfSeconds = seconds;

                        String toUseFormat = Utils.getCountdownFormat();

                        String message = String.format(Locale.getDefault(), toUseFormat,
                                String.format(Locale.getDefault(), "%02d", numberOfDays),
                                String.format(Locale.getDefault(), "%02d", numberOfHours),
                                String.format(Locale.getDefault(), "%02d", numberOfMinutes),
                                String.format(Locale.getDefault(), "%02d", numberOfSeconds));
                        textView.setText(message);
                    }

                    @Override
                    public void onFinish() {
                        textView.setText("");
                    }
                }.start();
            }

            // On a tile without an image, the icon is hidden and the countdown is centred on its
            // own at 24sp. Passing 0 removes the BELOW and ALIGN_PARENT_BOTTOM rules set earlier.
            if (iconToTop) {

                RelativeLayout.LayoutParams textParams = (RelativeLayout.LayoutParams) textView
                        .getLayoutParams();
                textParams.addRule(RelativeLayout.BELOW, 0);
                textParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                textParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                textView.setLayoutParams(textParams);
                iconView.setVisibility(GONE);

                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            }

        } else {
            // Without a countdown, the caption returns to 14sp, which also resets a reused tile
            // that had shown a countdown.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }

        // textColor must be a valid color string here. Unlike tileColor, a parse failure here is
        // not caught.
        textView.setTextColor(Color.parseColor(textColor));
        iconView.setTextColor(Color.parseColor(textColor));

        // computeBadgeView shows any nonzero count, negative ones included.
        if (badge == null) {
            if (badgeView.getVisibility() != GONE) {
                badgeView.setVisibility(GONE);
            }
        } else if (badge != 0) {
            computeBadgeView();
        } else if (badge == 0) {
            if (badgeView.getVisibility() != GONE) {
                badgeView.setVisibility(GONE);
            }
        }

    }

    private void computeBadgeView() {

        badgeView.setVisibility(VISIBLE);
        // String.valueOf prints the count as it is, with no cap, so 150 shows as "150".
        badgeView.setText(String.valueOf(badge));

        // The badge_background layer list is loaded on each call, and its badgeBackground shape is
        // recolored with badgeView.getComputedBgColorInt().
        LayerDrawable badgeLayer = (LayerDrawable) ContextCompat.getDrawable(getContext(), R.drawable.badge_background);
        GradientDrawable shape = (GradientDrawable) badgeLayer.findDrawableByLayerId(R.id.badgeBackground);
        shape.setColor(badgeView.getComputedBgColorInt());

        badgeView.setBackground(badgeLayer);
    }



    private void setupLockedView() {

        // Shows or hides the overlay to match mLocked, and only changes visibility when it
        // differs.
        if (mLocked) {
            if (lockedContainer.getVisibility() != VISIBLE) {
                lockedContainer.setVisibility(VISIBLE);
            }
        } else {
            if (lockedContainer.getVisibility() != GONE) {
                lockedContainer.setVisibility(GONE);
            }
        }

    }

    ///////// PUBLIC ////////////
    public void setTileImage(String tileImage) {
        // Each setter only stores its value; the tile changes the next time updateView runs.
        this.tileImage = tileImage;
    }

    public void setTileColor(String tileColor) {
        this.tileColor = tileColor;
    }

    public void setTileAlpha(int tileAlpha) {
        this.tileAlpha = tileAlpha;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    @SuppressWarnings("unused")
    public void setTileCrop(String tileCrop) {
        this.tileCrop = tileCrop;
    }

    @SuppressWarnings("unused")
    public void setTileGravity(String tileGravity) {
        this.tileGravity = tileGravity;
    }

    public void setUppercase(boolean uppercase) {
        this.uppercase = uppercase;
    }

    public void setBadge(Integer badge) {
        this.badge = badge;
    }

    /**
     * setupImageView reads this holder's mWidth and mHeight when the image view has no measured
     * size.
     */
    public void setHolder(TilesAdapter.ViewHolder holder) {
        mHolder = holder;
    }

    public void setLocked(boolean locked) {
        this.mLocked = locked;
    }

    /**
     * Passing null makes the next updateView cancel a running timer.
     */
    public void setStartDate(@Nullable Date startDate) {
        this.mStartDate = startDate;
    }

    public void updateView() {

        // A running timer is kept while a start date is set. Only a cleared date cancels it here,
        // before the caption is rebuilt.
        if (mStartDate == null && mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        // The image step runs first because setupTextAndIcon checks the imageView visibility that
        // setupImageView sets.
        setupImageView();
        setupTextAndIcon();
        setupLockedView();

    }

}
