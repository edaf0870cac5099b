/*
 * Posts a comment body to the COMMENT route, params filling the path, and reports the outcome
 * through the closure. A successful HTTP reply whose status field is not 200 is treated as a
 * failure and is also broadcast as an ErrorEvent on the default EventBus.
 */
package in.garvitec.requests;

import android.content.Context;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;

import in.garvitec.R;
import in.garvitec.commons.events.ErrorEvent;
import in.garvitec.util.Closure;
import in.garvitec.util.Router;
import in.garvitec.util.SessionManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class TWRCommentRequest extends TWRBaseRequest {

    public TWRCommentRequest(Context context) {
        super(context);
        mTag = "TWRCommentRequest";
    }

    @Override
    public void run(final Closure closure, JSONObject body, Object... params) {
        super.run(closure, body, params);

        String url = Router.getInstance(mContext).getPathForKey("COMMENT", params);

        mFuture = RequestFuture.newFuture();
        SessionManager.getInstance(mContext);
        JsonObjectRequest request = SessionManager.postJsonRequest(mContext, mTag, url, mBody,
                response -> {
                    // No status field means 200, so plain replies pass through; e.g. status 500
                    // with message "m" posts ErrorEvent("m") and calls the closure with "m" and
                    // true.
                    int status = response.optInt("status", 200);
                    if (status == 200) {
                        closure.exec(mTag, response, false);
                    } else {
                        EventBus.getDefault().post(new ErrorEvent(response.optString("message")));
                        closure.exec(mTag, response.optString("message"), true);
                    }
                },
                error -> {
                    SessionManager.onErrorReceived(mContext, error);
                    // Transport failures are not broadcast; they reach only SessionManager and the
                    // closure stored by super.run.
                    mClosure.exec(mTag, SessionManager.parseErrorResponse(error, mContext.getString(R.string.general_error)), true);
                });

        mFuture.setRequest(request);
        TWRRequestQueue.getInstance(mContext).addToRequestQueue(request, mTag);

    }

}
