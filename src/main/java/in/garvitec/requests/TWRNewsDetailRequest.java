/*
 * Fetches one news item with a GET whose route depends on login state. A user id held by
 * SessionManager selects a route key that includes it. The current language code is always
 * appended as the last path argument.
 */
package in.garvitec.requests;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;

import in.garvitec.R;
import in.garvitec.util.Closure;
import in.garvitec.util.Router;
import in.garvitec.util.SessionManager;
import in.garvitec.util.Utils;

import org.json.JSONObject;

public class TWRNewsDetailRequest extends TWRBaseRequest {

    public TWRNewsDetailRequest(Context context) {
        super(context);
        mTag = "TWRNewsDetailRequest";
    }

    @Override
    public void run(final Closure closure, final Object... args) {
        // Callers must pass at least two args. Only args[0] and args[1] are used; any extra ones
        // are ignored.
        super.run(closure, args);
        String userId = SessionManager.getInstance(mContext).getUserId();
        String url;
        Object[] params;
        // logged-in users get the route that includes their user id
        if (!TextUtils.isEmpty(userId)) {
            url = "GET_NEWS_DETAIL_WITH_USER";
            // Example: args {5, 12} with user id "u7" resolves GET_NEWS_DETAIL_WITH_USER with {5,
            // 12, "u7", language}. With no user id, GET_NEWS_DETAIL gets {5, 12, language}.
            params = new Object[]{args[0], args[1], userId, Utils.getLanguageCode()};
        } else {
            url = "GET_NEWS_DETAIL";
            params = new Object[]{args[0], args[1], Utils.getLanguageCode()};
        }
        // The url variable holds a route key, not a URL; Router turns that key plus params into
        // the real path.
        String urlPath = Router.getInstance(mContext).getPathForKey(url, params);
        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        JsonObjectRequest jsonObjectRequest = SessionManager.getJsonRequest(mContext, mTag, urlPath, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The response is passed on unchecked, with false. Failures go through
                // SessionManager and reach mClosure as a parsed message with true.
                closure.exec(mTag, response, false);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                SessionManager.onErrorReceived(mContext, error);
                mClosure.exec(mTag, SessionManager.parseErrorResponse(error, mContext.getString(R.string.general_error)), true);
            }
        });
        future.setRequest(jsonObjectRequest);
        TWRRequestQueue.getInstance(mContext).addToRequestQueue(jsonObjectRequest, mTag);
    }

}
