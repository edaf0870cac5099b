/*
 * Posts a like: the caller's JSON body is sent to the LIKE route built from args. The outcome is
 * reported through the inherited mClosure field.
 */
package in.garvitec.requests;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;

import in.garvitec.R;
import in.garvitec.util.Closure;
import in.garvitec.util.Router;
import in.garvitec.util.SessionManager;

import org.json.JSONObject;

public class TWRLikeRequest extends TWRBaseRequest {

    public TWRLikeRequest(Context context) {
        super(context);
        mTag = "TWRLikeRequest";
    }

    @Override
    public void run(final Closure closure, JSONObject params, final Object... args) {
        super.run(closure, params, args);
        String url = Router.getInstance(mContext).getPathForKey("LIKE", args);
        mFuture = RequestFuture.newFuture();
        final JsonObjectRequest jsonObjectRequest = SessionManager.postJsonRequest(mContext, mTag, url, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Every response body counts as success here. No status field is read, so a body
                // carrying a non-200 status still arrives with false.
                mClosure.exec(mTag, response, false);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                SessionManager.onErrorReceived(mContext, error);
                // Failures are first passed to SessionManager. They are then turned into a message
                // via parseErrorResponse, with general_error passed in, and delivered with true.
                mClosure.exec(mTag, SessionManager.parseErrorResponse(error, mContext.getString(R.string.general_error)), true);
            }
        });
        mFuture.setRequest(jsonObjectRequest);
        TWRRequestQueue.getInstance(mContext).addToRequestQueue(jsonObjectRequest, mTag);
    }
}
