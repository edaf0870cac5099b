/*
 * Requests the setup data with a GET to the GET_SETUP route, passing the run arguments to Router
 * to build the path. The outcome goes to a Closure: the raw response with false on success, or a
 * message with true on failure.
 */
package in.garvitec.requests;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;

import in.garvitec.R;
import in.garvitec.commons.events.ErrorEvent;
import in.garvitec.util.Closure;
import in.garvitec.util.Router;
import in.garvitec.util.SessionManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class TWRGetSetupRequest extends TWRBaseRequest {

    public TWRGetSetupRequest(Context context) {
        super(context);
        mTag = "TWRGetSetupRequest";
    }

    /**
     * All arguments go to Router unchanged. Network failures pass through SessionManager and reach
     * mClosure as a message from parseErrorResponse.
     */
    @Override
    public void run(final Closure closure, final Object... params) {
        super.run(closure, params);
        String url = Router.getInstance(mContext).getPathForKey("GET_SETUP", params);
        // The future here is a local variable linked to the request; it is not stored in a field.
        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        JsonObjectRequest jsonObjectRequest = SessionManager.getJsonRequest(mContext, mTag, url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // With no status field, the default of 200 means success. A status such as 500
                // posts an ErrorEvent and gives the message to the closure with true, so the
                // caller receives a String rather than the JSONObject.
                if (response.optInt("status", 200) != 200) {
                    EventBus.getDefault().post(new ErrorEvent(response.optString("message")));
                    closure.exec(mTag, response.optString("message"), true);
                } else {
                    closure.exec(mTag, response, false);
                }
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
