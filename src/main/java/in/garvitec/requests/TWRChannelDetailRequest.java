/*
 * Fetches a chat channel's messages with a GET to the CHAT_CHANNEL_MESSAGES route, params filling
 * the path, and passes the JSON reply to the closure. The request is tied to mFuture, so cancel()
 * in the base class can stop it, before it is queued under this class's tag.
 */
package in.garvitec.requests;

import android.content.Context;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;

import in.garvitec.util.Closure;
import in.garvitec.util.Router;
import in.garvitec.util.SessionManager;

public class TWRChannelDetailRequest extends TWRBaseRequest {

    public TWRChannelDetailRequest(Context context) {
        super(context);
        mTag = "TWRChannelDetailRequest";
    }

    @Override
    public void run(final Closure closure, Object... params) {
        super.run(closure, params);

        String url = Router.getInstance(mContext).getPathForKey("CHAT_CHANNEL_MESSAGES", params);

        mFuture = RequestFuture.newFuture();

        JsonObjectRequest request = SessionManager.getJsonRequest(mContext, mTag, url,
                response -> closure.exec(mTag, response, false),
                error -> {
                    SessionManager.onErrorReceived(mContext, error);
                    // Failures give the closure null rather than a message, so callers see only
                    // the error flag.
                    closure.exec(mTag, null, true);

                });

        mFuture.setRequest(request);
        TWRRequestQueue.getInstance(mContext).addToRequestQueue(request, mTag);

    }

}
