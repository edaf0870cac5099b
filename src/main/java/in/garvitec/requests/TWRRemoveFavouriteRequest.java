/*
 * Removes a favourite by POSTing the supplied JSON body to the URL from the "REMOVE_FAVOURITE"
 * route and args. Both outcomes reach the closure parameter: the response with flag false, or a
 * parsed error message, defaulting to general_error, with flag true once SessionManager has
 * handled the error.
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

public class TWRRemoveFavouriteRequest extends TWRBaseRequest {

    public TWRRemoveFavouriteRequest(Context context) {
        super(context);
        mTag = "TWRRemoveFavouriteRequest";
    }

    @Override
    public void run(final Closure closure, JSONObject body, Object... args) {
        // The body-taking run overload, so callers pass the JSON body before the route args.
        super.run(closure, body, args);

        String url = Router.getInstance(mContext).getPathForKey("REMOVE_FAVOURITE", args);
        // Inherited field; overwritten by each run.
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
        // mTag lets callers cancel a pending removal.
        TWRRequestQueue.getInstance(mContext).addToRequestQueue(request, mTag);
    }
}
