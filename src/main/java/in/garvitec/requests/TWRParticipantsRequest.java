/*
 * Fetches the participants list with a GET whose URL comes from the "GET_PARTICIPANTS" route
 * filled with the caller's args, then reports to a Closure. On success it passes the JSONObject
 * response with the error flag false. On failure it lets SessionManager handle the Volley error,
 * then passes a parsed message string, or the general_error text as fallback, with the flag true.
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

public class TWRParticipantsRequest extends TWRBaseRequest {

    public TWRParticipantsRequest(Context context) {
        super(context);
        // The tag travels with the request into the shared queue, so cancelPendingRequests with
        // this same string cancels it; it also identifies the caller in every closure callback.
        mTag = "TWRParticipantsRequest";
    }

    @Override
    public void run(final Closure closure, Object... args) {
        super.run(closure, args);

        String url = Router.getInstance(mContext).getPathForKey("GET_PARTICIPANTS", args);

        // A local future linked through setRequest, so cancelling it would cancel the request.
        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        JsonObjectRequest request = SessionManager.getJsonRequest(mContext, mTag, url,
                response -> {
                    closure.exec(mTag, response, false);
                },
                error -> {
                    SessionManager.onErrorReceived(mContext, error);
                    String j = SessionManager.parseErrorResponse(error, mContext.getString(R.string.general_error));
                    // Success reports through the closure parameter, while this error path reports
                    // through the inherited mClosure field.
                    mClosure.exec(mTag, j, true);
                });
        future.setRequest(request);
        TWRRequestQueue.getInstance(mContext).addToRequestQueue(request, mTag);
    }
}
