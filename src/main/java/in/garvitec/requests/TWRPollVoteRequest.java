/*
 * Submits a poll vote by POSTing the given JSONObject body to the URL built from the
 * "POST_POLL_VOTE" route and args. Both outcomes reach the closure parameter: the response object
 * with flag false, or a parsed error string with flag true, using the general_error text when
 * parsing yields nothing better.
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

public class TWRPollVoteRequest extends TWRBaseRequest {

    public TWRPollVoteRequest(Context context) {
        super(context);
        mTag = "TWRPollVoteRequest";
    }

    @Override
    public void run(final Closure closure, JSONObject body, Object... args) {
        // Unlike the GET requests, this overload takes a body, so callers must use run(closure,
        // body, args).
        super.run(closure, body, args);

        String url = Router.getInstance(mContext).getPathForKey("POST_POLL_VOTE", args);

        // Stored in the inherited field; a new run overwrites it.
        mFuture = RequestFuture.newFuture();
        JsonObjectRequest request = SessionManager.postJsonRequest(mContext, mTag, url, body,
                response -> {
                    closure.exec(mTag, response, false);
                },
                error -> {
                    SessionManager.onErrorReceived(mContext, error);
                    String j = SessionManager.parseErrorResponse(error, mContext.getString(R.string.general_error));
                    closure.exec(mTag, j, true);
                });
        mFuture.setRequest(request);
        // Tagged with mTag so the vote can be cancelled while pending.
        TWRRequestQueue.getInstance(mContext).addToRequestQueue(request, mTag);
    }
}
