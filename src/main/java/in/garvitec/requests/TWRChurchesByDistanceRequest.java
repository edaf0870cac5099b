/*
 * Requests churches by distance with a GET to the GET_CHURCHES_BY_DISTANCE route, params filling
 * the path, and passes the JSON reply to the closure.
 */
package in.garvitec.requests;

import android.content.Context;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;

import in.garvitec.R;
import in.garvitec.util.Closure;
import in.garvitec.util.Router;
import in.garvitec.util.SessionManager;

public class TWRChurchesByDistanceRequest extends TWRBaseRequest {

    public TWRChurchesByDistanceRequest(Context context) {
        super(context);
        mTag = "TWRChurchesByDistanceRequest";
    }

    @Override
    public void run(final Closure closure, Object... params) {
        super.run(closure, params);

        String url = Router.getInstance(mContext).getPathForKey("GET_CHURCHES_BY_DISTANCE", params);

        mFuture = RequestFuture.newFuture();

        JsonObjectRequest request = SessionManager.getJsonRequest(mContext, mTag, url,
                response -> closure.exec(mTag, response, false),
                error -> {
                    SessionManager.onErrorReceived(mContext, error);
                    // The closure receives a message parsed from the Volley error, with the
                    // general_error string given as fallback, and the error flag set.
                    closure.exec(mTag, SessionManager.parseErrorResponse(error, mContext.getString(R.string.general_error)), true);
                });

        // Binding the future to the request lets the base cancel() stop it once it is queued.
        mFuture.setRequest(request);
        TWRRequestQueue.getInstance(mContext).addToRequestQueue(request, mTag);

    }

}
