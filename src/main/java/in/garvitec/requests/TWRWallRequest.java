/*
 * Loads the list of wall posts and returns the JSON reply unchanged through the caller's closure.
 * It picks the route with or without the session's user id, and both variants take two caller
 * values plus the language code, so params needs at least two entries. The request is added to the
 * shared queue under this class's tag, and no field of the reply is checked before it is reported
 * as success.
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

public class TWRWallRequest extends TWRBaseRequest {

    public TWRWallRequest(Context context) {
        super(context);
        mTag = TWRWallRequest.class.getSimpleName();
    }


    @Override
    public void run(Closure closure, Object... params) {
        super.run(closure, params);

        String url = "";

        SessionManager sessionManager = SessionManager.getInstance(mContext);

        String userId = sessionManager.getUserId();
        // TextUtils.isEmpty treats null and "" alike, so a signed-out session takes the GET_POSTS
        // branch.
        if (!TextUtils.isEmpty(userId)) {
            url = Router.getInstance(mContext).getPathForKey("GET_POSTS_WITH_USER", params[0], params[1], userId, Utils.getLanguageCode());
        } else {
            url = Router.getInstance(mContext).getPathForKey("GET_POSTS", params[0], params[1], Utils.getLanguageCode());
        }

        RequestFuture future = RequestFuture.newFuture();

        JsonObjectRequest jsObjRequest = SessionManager.getJsonRequest(mContext, mTag, url,
                response ->
                {
                    closure.exec(mTag, response, false);
                },
                error ->
                {
                    // Failures pass through the session manager's error hook, then the parsed
                    // message, or general_error, reaches mClosure flagged as an error.
                    SessionManager.onErrorReceived(mContext, error);
                    mClosure.exec(mTag, SessionManager.parseErrorResponse(error, mContext.getString(R.string.general_error)), true);
                });

        future.setRequest(jsObjRequest);
        TWRRequestQueue.getInstance(mContext).addToRequestQueue(jsObjRequest, mTag);
    }
}
