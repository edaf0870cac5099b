/*
 * Fetches a post's detail, picking the route by whether SessionManager returns a non-empty user
 * id. With an id it uses "GET_POST_DETAIL_WITH_USER" and appends the id and language code to the
 * first two args. Otherwise it uses "GET_POST_DETAIL" with only the language code appended.
 * Results reach the closure as the JSON response, or as an error string flagged true.
 */
package in.garvitec.requests;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;

import in.garvitec.R;
import in.garvitec.util.Closure;
import in.garvitec.util.Router;
import in.garvitec.util.SessionManager;
import in.garvitec.util.Utils;

import org.json.JSONObject;

public class TWRPostDetailRequest extends TWRBaseRequest {

    public TWRPostDetailRequest(Context context) {
        super(context);
        mTag = "TWRPostDetailRequest";
    }

    @Override
    public void run(final Closure closure, Object... args) {
        super.run(closure, args);

        String userId = SessionManager.getInstance(mContext).getUserId();
        String path;
        Object[] newArgs;
        // Example: for args {"p", "7"} and user id "42", newArgs is {"p", "7", "42", lang}; with
        // no user id it is {"p", "7", lang}.
        if(!TextUtils.isEmpty(userId)) {
            // Reads args[0] and args[1] directly, so fewer than two args throws
            // ArrayIndexOutOfBoundsException; any args beyond the second are dropped.
            newArgs = new Object[]{args[0], args[1], userId, Utils.getLanguageCode()};
            path = "GET_POST_DETAIL_WITH_USER";
        } else {
            newArgs = new Object[]{args[0], args[1], Utils.getLanguageCode()};
            path = "GET_POST_DETAIL";
        }
        String url = Router.getInstance(mContext).getPathForKey(path, newArgs);
        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        JsonObjectRequest request = SessionManager.getJsonRequest(mContext, mTag, url,
                response -> {
                    closure.exec(mTag, response, false);
                },
                error -> {
                    SessionManager.onErrorReceived(mContext, error);
                    String j = SessionManager.parseErrorResponse(error, mContext.getString(R.string.general_error));
                    // The error path uses the inherited mClosure, while success uses the closure
                    // parameter.
                    mClosure.exec(mTag, j, true);
                });
        future.setRequest(request);
        TWRRequestQueue.getInstance(mContext).addToRequestQueue(request, mTag);
    }
}
