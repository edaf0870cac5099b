/*
 * Posts login credentials in the caller's JSON body to the ATTENDEE_LOGIN route. The raw response,
 * or the Volley error message, is reported to the passed Closure.
 */
package in.garvitec.requests;

import android.content.Context;
import android.text.TextUtils;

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

public class TWRLoginRequest extends TWRBaseRequest {

    public TWRLoginRequest(Context context) {
        super(context);
        mTag = "TWRLoginRequest";
    }

    @Override
    public void run(final Closure closure, JSONObject parameters, final Object... args) {
        super.run(closure, parameters, args);
        String url = Router.getInstance(mContext).getPathForKey("ATTENDEE_LOGIN", args);
        mFuture = RequestFuture.newFuture();
        final JsonObjectRequest jsonObjectRequest = SessionManager.postJsonRequest(mContext, mTag, url, parameters, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // There is no status check: any parsed body is delivered with false, so a failed
                // login has to be recognised from the body itself.
                closure.exec(mTag, response, false);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On any failure the posted error message is the invalid-credentials string,
                // whatever the actual cause. SessionManager's general error handling runs only if
                // that string is empty.
                String errorMessage = mContext.getString(R.string.LOGIN_invalid_credentials);
                if (!TextUtils.isEmpty(errorMessage)) {
                    EventBus.getDefault().post(new ErrorEvent(error, errorMessage));
                } else {
                    SessionManager.onErrorReceived(mContext, error);
                }
                // The closure is called in both branches, after the event or SessionManager step.
                // It receives error.getMessage(), which can be null, with true.
                closure.exec(mTag, error.getMessage(), true);
            }
        });
        mFuture.setRequest(jsonObjectRequest);
        TWRRequestQueue.getInstance(mContext).addToRequestQueue(jsonObjectRequest, mTag);
    }

}
