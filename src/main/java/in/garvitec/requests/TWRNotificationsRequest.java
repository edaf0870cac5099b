/*
 * Builds a GET to the GET_NOTIFICATIONS route from the run arguments. The reply is reported to a
 * Closure tagged TWRNotificationsRequest.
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

/**
 * @Description: retrieves user notifications
 */

public class TWRNotificationsRequest extends TWRBaseRequest {

    public TWRNotificationsRequest(Context context) {
        super(context);
        mTag = "TWRNotificationsRequest";
    }

    /**
     * Successful bodies are handed over as they are, with false, without reading any status field.
     * Failures pass through SessionManager and reach mClosure with true, as a message built by
     * parseErrorResponse with general_error supplied.
     */
    @Override
    public void run(final Closure closure, Object... params) {
        super.run(closure, params);
        String url = Router.getInstance(mContext).getPathForKey("GET_NOTIFICATIONS", params);
        // The future is a local variable that is only linked to the request.
        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        JsonObjectRequest jsonObjectRequest = SessionManager.getJsonRequest(mContext, mTag, url, new Response.Listener<JSONObject>() {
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
