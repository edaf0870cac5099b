/*
 * Fetches the detail of one wall post and passes the JSON reply unchanged to the caller's closure.
 * The route key depends on whether the session holds a user id, and both variants take params[0],
 * params[1] and the current language code. Callers must supply at least two params or the array
 * access throws. No "status" field is checked here, so any parsed JSON reply is reported as
 * success.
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

public class TWRWallDetailRequest extends TWRBaseRequest {

    public TWRWallDetailRequest(Context context) {
        super(context);
        mTag = TWRWallDetailRequest.class.getSimpleName();
    }


    @Override
    public void run(Closure closure, Object... params) {
        super.run(closure, params);

        String url = "";

        SessionManager sessionManager = SessionManager.getInstance(mContext);

        String userId = sessionManager.getUserId();
        // A non-empty user id is inserted as the third route argument before the language code; a
        // null or empty id selects the route without it.
        if (!TextUtils.isEmpty(userId)) {
            url = Router.getInstance(mContext).getPathForKey("GET_POST_DETAIL_WITH_USER", params[0], params[1], userId, Utils.getLanguageCode());
        } else {
            url = Router.getInstance(mContext).getPathForKey("GET_POST_DETAIL", params[0], params[1], Utils.getLanguageCode());
        }

        RequestFuture future = RequestFuture.newFuture();

        JsonObjectRequest jsObjRequest = SessionManager.getJsonRequest(mContext, mTag, url,
                response ->
                {
                    closure.exec(mTag, response, false);
                },
                error ->
                {
                    // The error hook runs before the parsed message reaches mClosure with the
                    // error flag set, using general_error when nothing better can be parsed.
                    SessionManager.onErrorReceived(mContext, error);
                    mClosure.exec(mTag, SessionManager.parseErrorResponse(error, mContext.getString(R.string.general_error)), true);
                });

        future.setRequest(jsObjRequest);
        TWRRequestQueue.getInstance(mContext).addToRequestQueue(jsObjRequest, mTag);
    }
}
