/*
 * An image view that loads the current event's logo from the locally stored setup record. init
 * reads a logo type attribute, defaulting it to "logo", and opens the default Realm. It finds the
 * Setup whose id matches the event id kept in shared storage and picks the login logo URL when
 * that is asked for and present. The chosen URL is handed to Glide, and the Realm instance is
 * closed once the URL has been read.
 */
package in.garvitec.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import in.garvitec.R;
import in.garvitec.models.Setup;
import in.garvitec.util.Utils;

import io.realm.Realm;

public class LogoView extends AppCompatImageView {
    public LogoView(Context context) {
        super(context);

        if (isInEditMode())
            return;

        init(context, null, 0);
    }
    public LogoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode())
            return;
        init(context, attrs, 0);
    }
    public LogoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (isInEditMode())
            return;
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TWRLogoView, defStyle, 0);

        String logoType;
        try {
            logoType               = a.getString(R.styleable.TWRLogoView_logo_type);
        } finally {
            a.recycle();
        }

        // Any value other than "login_logo_url", compared ignoring case, ends up using the plain
        // logo URL.
        if(TextUtils.isEmpty(logoType)) {
            logoType = "logo";
        }

        // This getDefaultInstance call is matched by the close at the end of the method. The URL
        // is copied into a local string first, so Glide never touches the Realm object.
        Realm mRealmInstance = Realm.getDefaultInstance();

        Setup mSetup = mRealmInstance.where(Setup.class)
                .equalTo("id", Utils.getEventIdFromShared(context))
                .findFirst();

        if(mSetup != null) {
            String mLogoUrl = mSetup.realmGet$logo();
            if(logoType.equalsIgnoreCase("login_logo_url")) {
                // An empty login logo URL falls back to the regular logo rather than leaving the
                // view blank.
                if(!TextUtils.isEmpty(mSetup.realmGet$login_logo_url())) {
                    mLogoUrl = mSetup.realmGet$login_logo_url();
                }
            }

            // With no setup record or an empty URL nothing is loaded here, and the view keeps any
            // source set in XML.
            if(!TextUtils.isEmpty(mLogoUrl)) {
                // dontAnimate stops Glide from fading the logo in, so it appears at once.
                Glide.with(context)
                        .load(mLogoUrl)
                        .apply(new RequestOptions().dontAnimate())
                        .into(this);
            }
        }

        mRealmInstance.close();
    }


}
