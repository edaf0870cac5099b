/*
 * Sends a chat message by posting the JSON body to the CHAT_CHANNEL_SEND_MESSAGE route, with
 * params filling the path. Success hands the reply to the closure. Failure hands it a message
 * parsed from the error, with the general_error string as fallback.
 */
package in.garvitec.requests;

import android.content.Context;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;

import in.garvitec.R;
import in.garvitec.util.Closure;
import in.garvitec.util.Router;
import in.garvitec.util.SessionManager;

import org.json.JSONObject;

public class TWRChannelMessageRequest extends TWRBaseRequest {

    public TWRChannelMessageRequest(Context context) {
        super(context);
        mTag = "TWRChannelMessageRequest";
    }

    @Override
    public void run(final Closure closure, JSONObject body, Object... params) {
        super.run(closure, body, params);

        String url = Router.getInstance(mContext).getPathForKey("CHAT_CHANNEL_SEND_MESSAGE", params);

        mFuture = RequestFuture.newFuture();
        SessionManager.getInstance(mContext);

        JsonObjectRequest request = SessionManager.postJsonRequest(mContext, mTag, url, mBody,
                response -> closure.exec(mTag, response, false),
                error -> {
                    SessionManager.onErrorReceived(mContext, error);
                    // mClosure is the closure stored by super.run, so it matches the one passed in
                    // unless run is called again on this object before the error arrives.
                    mClosure.exec(mTag, SessionManager.parseErrorResponse(error, mContext.getString(R.string.general_error)), true);
                });

        mFuture.setRequest(request);
        TWRRequestQueue.getInstance(mContext).addToRequestQueue(request, mTag);

    }

}
