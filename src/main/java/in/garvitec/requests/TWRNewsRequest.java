/*
 * Fetches the news list with a GET. It chooses between a user-specific and an anonymous route
 * depending on whether SessionManager holds a user id, and reports the result to the Closure.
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

public class TWRNewsRequest extends TWRBaseRequest {

    public TWRNewsRequest(Context context) {
        super(context);
        mTag = "TWRNewsRequest";
    }

    @Override
    public void run(final Closure closure, final Object... params) {
        // Only params[0] is read, so at least one argument is required. Any further arguments are
        // dropped from the path.
        super.run(closure, params);
        String userId = SessionManager.getInstance(mContext).getUserId();
        String url;
        Object[] args;
        // logged-in users get the route that includes their user id
        if (!TextUtils.isEmpty(userId)) {
            url = "GET_NEWS_WITH_USER";
            // Example: params {3} with user id "u7" builds GET_NEWS_WITH_USER from {3, "u7",
            // language}. When logged out, GET_NEWS gets {3, language}.
            args = new Object[]{params[0], userId, Utils.getLanguageCode()};
        } else {
            url = "GET_NEWS";
            args = new Object[]{params[0], Utils.getLanguageCode()};
        }
        // Here args holds the rebuilt path arguments and url holds only the route key. Router
        // resolves them into the final path.
        String urlPath = Router.getInstance(mContext).getPathForKey(url, args);
        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        JsonObjectRequest jsonObjectRequest = SessionManager.getJsonRequest(mContext, mTag, urlPath, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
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
