/*
 * Posts a JSON body to the ATTENDEE_CHECK route, with params filling the path, and reports the
 * answer through the closure. A reply whose body status is not 200 counts as an error even though
 * the HTTP call succeeded.
 */
package in.garvitec.requests;

import android.content.Context;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;

import in.garvitec.commons.events.ErrorEvent;
import in.garvitec.util.Closure;
import in.garvitec.util.Router;
import in.garvitec.util.SessionManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class TWRAttendeeCheckRequest extends TWRBaseRequest {

    public TWRAttendeeCheckRequest(Context context) {
        super(context);
        mTag = "TWRAttendeeCheckRequest";
    }

    @Override
    public void run(final Closure closure, JSONObject body, Object... params) {
        super.run(closure, body, params);

        String url = Router.getInstance(mContext).getPathForKey("ATTENDEE_CHECK", params);

        mFuture = RequestFuture.newFuture();

        JsonObjectRequest request = SessionManager.postJsonRequest(mContext, mTag, url, mBody,
                response -> {
                    // A body with no status field counts as 200; e.g. {"status":409,"message":"m"}
                    // posts ErrorEvent("m") and calls the closure with "m" and true.
                    int status = response.optInt("status", 200);
                    if (status == 200) {
                        closure.exec(mTag, response, false);
                    } else {
                        EventBus.getDefault().post(new ErrorEvent(response.optString("message")));
                        closure.exec(mTag, response.optString("message"), true);
                    }
                },
                error -> {
                    // Network or HTTP failures pass the Volley error to SessionManager first, then
                    // hand its message to the closure.
                    SessionManager.onErrorReceived(mContext, error);
                    closure.exec(mTag, error.getMessage(), true);
                });

        mFuture.setRequest(request);
        TWRRequestQueue.getInstance(mContext).addToRequestQueue(request, mTag);

    }

}
