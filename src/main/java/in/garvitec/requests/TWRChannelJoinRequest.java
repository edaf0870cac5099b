/*
 * Joins a chat channel by issuing a GET to the CHAT_CHANNEL_JOIN route, with params filling the
 * path, and passes the JSON reply to the closure unchanged.
 */
package in.garvitec.requests;

import android.content.Context;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;

import in.garvitec.util.Closure;
import in.garvitec.util.Router;
import in.garvitec.util.SessionManager;

public class TWRChannelJoinRequest extends TWRBaseRequest {

    public TWRChannelJoinRequest(Context context) {
        super(context);
        mTag = "TWRChannelJoinRequest";
    }

    @Override
    public void run(final Closure closure, Object... params) {
        super.run(closure, params);

        String url = Router.getInstance(mContext).getPathForKey("CHAT_CHANNEL_JOIN", params);

        mFuture = RequestFuture.newFuture();

        JsonObjectRequest request = SessionManager.getJsonRequest(mContext, mTag, url,
                response -> closure.exec(mTag, response, false),
                error -> {
                    SessionManager.onErrorReceived(mContext, error);
                    // On failure SessionManager sees the Volley error first, then the closure gets
                    // null with the error flag set.
                    closure.exec(mTag, null, true);

                });

        // Linked before queueing, so a cancel() right after run already reaches the request.
        mFuture.setRequest(request);
        TWRRequestQueue.getInstance(mContext).addToRequestQueue(request, mTag);

    }

}
