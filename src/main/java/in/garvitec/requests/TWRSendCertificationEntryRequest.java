/*
 * Sends a certification entry by POSTing the given JSON body to the URL from the "OBJECT_HISTORY"
 * route and args. Success passes the response to the closure parameter with flag false. Failure is
 * handed to SessionManager and then reported as a parsed string with flag true.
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

public class TWRSendCertificationEntryRequest extends TWRBaseRequest {

    public TWRSendCertificationEntryRequest(Context context) {
        super(context);
        mTag = "TWRSendCertificationEntryRequest";
    }

    @Override
    public void run(final Closure closure, JSONObject body, Object... args) {
        super.run(closure, body, args);

        String url = Router.getInstance(mContext).getPathForKey("OBJECT_HISTORY", args);

        // Stored in the inherited mFuture field; each run replaces it.
        mFuture = RequestFuture.newFuture();
        SessionManager.getInstance(mContext);
        JsonObjectRequest request = SessionManager.postJsonRequest(mContext, mTag, url, body,
                response -> {
                    closure.exec(mTag, response, false);
                },
                error -> {
                    SessionManager.onErrorReceived(mContext, error);
                    String j = SessionManager.parseErrorResponse(error, mContext.getString(R.string.general_error));
                    // The error path uses the inherited mClosure field, while success uses the
                    // closure parameter.
                    mClosure.exec(mTag, j, true);
                });
        mFuture.setRequest(request);
        // Tagged with the runtime class's simple name, not mTag; for this class both are
        // "TWRSendCertificationEntryRequest", but a subclass would be tagged with its own name.
        TWRRequestQueue.getInstance(mContext).addToRequestQueue(request, getClass().getSimpleName());
    }
}
