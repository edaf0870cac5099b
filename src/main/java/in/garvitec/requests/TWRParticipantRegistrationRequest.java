/*
 * Registers an attendee by POSTing the caller's JSON body to the ATTENDEE_REGISTRATION route. The
 * outcome is reported to the Closure given to run.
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

public class TWRParticipantRegistrationRequest extends TWRBaseRequest {

    public TWRParticipantRegistrationRequest(Context context) {
        super(context);
        mTag = "TWRParticipantRegistrationRequest";
    }

    @Override
    public void run(final Closure closure, JSONObject parameters, final Object... args) {
        super.run(closure, parameters, args);
        String url = Router.getInstance(mContext).getPathForKey("ATTENDEE_REGISTRATION", args);
        mFuture = RequestFuture.newFuture();
        final JsonObjectRequest jsonObjectRequest = SessionManager.postJsonRequest(mContext, mTag, url, parameters, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The response is delivered with false without reading any status field. So a
                // parsed body that reports a failure still arrives as success here.
                closure.exec(mTag, response, false);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                SessionManager.onErrorReceived(mContext, error);
                // Failures go to SessionManager first. This branch uses the closure parameter, and
                // its message comes from parseErrorResponse with general_error passed in.
                closure.exec(mTag, SessionManager.parseErrorResponse(error, mContext.getString(R.string.general_error)), true);
            }
        });
        mFuture.setRequest(jsonObjectRequest);
        TWRRequestQueue.getInstance(mContext).addToRequestQueue(jsonObjectRequest, mTag);
    }

}
