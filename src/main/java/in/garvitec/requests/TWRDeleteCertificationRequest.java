/*
 * Deletes an object history entry through SessionManager.deleteJsonRequest on the
 * OBJECT_HISTORY_DELETE route, params filling the path, and passes the JSON reply to the closure.
 */
package in.garvitec.requests;

import android.content.Context;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;

import in.garvitec.util.Closure;
import in.garvitec.util.Router;
import in.garvitec.util.SessionManager;

public class TWRDeleteCertificationRequest extends TWRBaseRequest {

    public TWRDeleteCertificationRequest(Context context) {
        super(context);
        mTag = "TWRDeleteCertificationRequest";
    }

    @Override
    public void run(final Closure closure, Object... params) {
        super.run(closure, params);

        String url = Router.getInstance(mContext).getPathForKey("OBJECT_HISTORY_DELETE", params);

        mFuture = RequestFuture.newFuture();

        JsonObjectRequest request = SessionManager.deleteJsonRequest(mContext, mTag, url,
                response -> closure.exec(mTag, response, false),
                error -> {
                    SessionManager.onErrorReceived(mContext, error);
                    // The failure payload is the Volley error's own message, which may be null,
                    // rather than a parsed response.
                    closure.exec(mTag, error.getMessage(), true);
                });

        // Stored in mFuture, so the base cancel() can stop this request.
        mFuture.setRequest(request);
        TWRRequestQueue.getInstance(mContext).addToRequestQueue(request, mTag);

    }

}
