/*
 * Fetches churches matching filters with a GET to the GET_CHURCHES_WITH_FILTER route and passes
 * the JSON reply to the closure. The caller's params go unchanged to Router, which builds the path
 * from them.
 */
package in.garvitec.requests;

import android.content.Context;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;

import in.garvitec.R;
import in.garvitec.util.Closure;
import in.garvitec.util.Router;
import in.garvitec.util.SessionManager;

public class TWRFilterChurchesRequest extends TWRBaseRequest {

    public TWRFilterChurchesRequest(Context context) {
        super(context);
        mTag = "TWRFilterChurchesRequest";
    }

    @Override
    public void run(final Closure closure, Object... params) {
        super.run(closure, params);

        Router router = Router.getInstance(mContext);
        String url = router.getPathForKey("GET_CHURCHES_WITH_FILTER", params);

        mFuture = RequestFuture.newFuture();

        JsonObjectRequest request = SessionManager.getJsonRequest(mContext, mTag, url,
                response -> closure.exec(mTag, response, false),
                error -> {
                    SessionManager.onErrorReceived(mContext, error);
                    // Failures reach SessionManager first; the closure then gets a message parsed
                    // from the Volley error, with general_error as fallback, and the flag true.
                    closure.exec(mTag, SessionManager.parseErrorResponse(error, mContext.getString(R.string.general_error)), true);
                });

        mFuture.setRequest(request);
        TWRRequestQueue.getInstance(mContext).addToRequestQueue(request, mTag);

    }

}
