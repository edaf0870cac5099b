/*
 * Singleton that turns string-resource names into request URLs. A key is looked up as a string
 * resource, the template is prefixed with BASE_URL or a given endpoint, placeholders are filled
 * with URL-encoded params, and spaces become %20. A key that names no resource is returned
 * unchanged.
 */
package in.garvitec.util;

import android.content.Context;

import in.garvitec.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Router {

    private static Router mInstance;
    private static Context mContext;

    private Router(Context context) {
        mContext = context;
    }

    /**
     * Only the context from the first call is kept; contexts passed later are ignored.
     */
    public static Router getInstance(Context context) {

        if (mInstance == null) {
            mInstance = new Router(context);
        }

        return mInstance;

    }

    public String getPathForKey(String key, Object... params) {

        int resId = mContext.getResources().getIdentifier(key, "string", mContext.getPackageName());
        // getIdentifier returns 0 when no string resource has this name, so the key itself is used
        // as the path.
        if (resId == 0)
            return key;
        else {
            if (params.length == 0)
                return String.format("%1$s%2$s", mContext.getString(R.string.BASE_URL), mContext.getString(resId)).replace(" ", "%20");
            else
                return String.format("%1$s%2$s", mContext.getString(R.string.BASE_URL), formattedString(mContext.getString(resId), params)).replace(" ", "%20");
        }

    }

    public String getPathForKeyWithEndpoint(String endpoint, String key, Object... params) {

        int resId = mContext.getResources().getIdentifier(key, "string", mContext.getPackageName());
        if (resId == 0)
            return key;
        else {
            if (params == null)
                return String.format("%1$s%2$s", endpoint, mContext.getString(resId)).replace(" ", "%20");
            else
                return String.format("%1$s%2$s", endpoint, formattedString(mContext.getString(resId), params)).replace(" ", "%20");
        }

    }

    private String formattedString(String path, Object... params) {
        String result = String.format(path, encodeParams(params));
        return result;
    }

    private String[] encodeParams(Object... objects) {
        String[] encoded = new String[objects.length];
        for (int i = 0; i < objects.length; i++) {
            try {
                // URLEncoder turns a space in a param into "+", so the later %20 replacement only
                // affects spaces in the base URL, endpoint or template.
                encoded[i] = URLEncoder.encode(String.valueOf(objects[i]), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                encoded[i] = String.valueOf(objects[i]);
            }
        }
        return encoded;
    }

}
