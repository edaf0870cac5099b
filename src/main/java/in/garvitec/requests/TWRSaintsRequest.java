/*
 * Fetches the saints list with a GET on the "GET_SAINTS" route filled with the caller's args. The
 * closure parameter receives the JSONObject with flag false on success. On failure SessionManager
 * handles the error first, then the closure receives a parsed message, or general_error, with flag
 * true.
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

public class TWRSaintsRequest extends TWRBaseRequest {

    public TWRSaintsRequest(Context context) {
        super(context);
        mTag = "TWRSaintsRequest";
    }

    @Override
    public void run(final Closure closure, Object... args) {
        super.run(closure, args);

        String url = Router.getInstance(mContext).getPathForKey("GET_SAINTS", args);
        // The future is kept in the inherited mFuture and replaced on each run.
        mFuture = RequestFuture.newFuture();
        JsonObjectRequest request = SessionManager.getJsonRequest(mContext, mTag, url,
                response -> {
                    closure.exec(mTag, response, false);
                },
                error -> {
                    SessionManager.onErrorReceived(mContext, error);
                    String j = SessionManager.parseErrorResponse(error, mContext.getString(R.string.general_error));
                    // Failure goes to the same closure argument as success.
                    closure.exec(mTag, j, true);
                });
        mFuture.setRequest(request);
        // Tagged with mTag for cancellation by tag.
        TWRRequestQueue.getInstance(mContext).addToRequestQueue(request, mTag);
    }
}
