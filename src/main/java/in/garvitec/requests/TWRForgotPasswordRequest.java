/*
 * Sends a forgot-password POST. The caller's JSON body goes to the URL that Router resolves for
 * the ATTENDEE_FORGOT_PASSWORD key from args. The outcome comes back through the passed Closure,
 * tagged with this class's tag.
 */
package in.garvitec.requests;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;

import in.garvitec.util.Closure;
import in.garvitec.util.Router;
import in.garvitec.util.SessionManager;

import org.json.JSONObject;

public class TWRForgotPasswordRequest extends TWRBaseRequest {

    public TWRForgotPasswordRequest(Context context) {
        super(context);
        mTag = "TWRForgotPasswordRequest";
    }

    /**
     * super.run gets the same closure, body and args before the URL is built. On success the
     * closure receives the raw JSON response with false; no status field is inspected here.
     */
    @Override
    public void run(final Closure closure, JSONObject params, final Object... args) {
        super.run(closure, params, args);
        String url = Router.getInstance(mContext).getPathForKey("ATTENDEE_FORGOT_PASSWORD", args);
        mFuture = RequestFuture.newFuture();
        final JsonObjectRequest jsonObjectRequest = SessionManager.postJsonRequest(mContext, mTag, url, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                closure.exec(mTag, response, false);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors go to SessionManager first. Then the closure gets the Volley error
                // message, which may be null, together with true.
                SessionManager.onErrorReceived(mContext, error);
                closure.exec(mTag, error.getMessage(), true);
            }
        });
        mFuture.setRequest(jsonObjectRequest);
        TWRRequestQueue.getInstance(mContext).addToRequestQueue(jsonObjectRequest, mTag);
    }
}
