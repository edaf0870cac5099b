/*
 * Lists chat channels with a GET to the CHAT_CHANNELS route, params filling the path, and passes
 * the JSON reply to the closure. super.run stores the closure and params before the request is
 * built and queued under this class's tag.
 */
package in.garvitec.requests;

import android.content.Context;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;

import in.garvitec.util.Closure;
import in.garvitec.util.Router;
import in.garvitec.util.SessionManager;

public class TWRChannelsRequest extends TWRBaseRequest {

    public TWRChannelsRequest(Context context) {
        super(context);
        mTag = "TWRChannelsRequest";
    }

    @Override
    public void run(final Closure closure, Object... params) {
        super.run(closure, params);

        String url = Router.getInstance(mContext).getPathForKey("CHAT_CHANNELS", params);

        mFuture = RequestFuture.newFuture();

        JsonObjectRequest request = SessionManager.getJsonRequest(mContext, mTag, url,
                response -> closure.exec(mTag, response, false),
                error -> {
                    SessionManager.onErrorReceived(mContext, error);
                    // Failures give the closure null with the error flag set, after SessionManager
                    // handles the Volley error.
                    closure.exec(mTag, null, true);

                });

        mFuture.setRequest(request);
        TWRRequestQueue.getInstance(mContext).addToRequestQueue(request, mTag);

    }

}
