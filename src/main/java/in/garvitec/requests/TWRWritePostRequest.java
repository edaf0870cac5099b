/*
 * Sends a JSON body as a POST to the WRITE_POST route and reports the reply or the failure through
 * the closure given to run. This overload takes the body separately from the route params; the
 * base run receives all three, then the params alone fill the route. Both the success and the
 * error callbacks use the closure argument directly.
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

public class TWRWritePostRequest extends TWRBaseRequest {

    public TWRWritePostRequest(Context context) {
        super(context);
        mTag = TWRWritePostRequest.class.getSimpleName();
    }


    @Override
    public void run(Closure closure, JSONObject object, Object... params) {

        super.run(closure, object, params);


        // Only the varargs fill the route; the body travels in the request, not in the URL.
        String url = Router.getInstance(mContext).getPathForKey("WRITE_POST", params);


        mFuture = RequestFuture.newFuture();

        // object becomes the request body; the reply is passed on as-is with no status check.
        JsonObjectRequest jsObjRequest = SessionManager.postJsonRequest(mContext, mTag, url, object,
                response ->
                {
                    closure.exec(mTag, response, false);
                },
                error ->
                {
                    SessionManager.onErrorReceived(mContext, error);
                    // The error hook runs first, then the parsed message, or general_error, goes
                    // back flagged as an error.
                    closure.exec(mTag, SessionManager.parseErrorResponse(error, mContext.getString(R.string.general_error)), true);
                });

        mFuture.setRequest(jsObjRequest);
        TWRRequestQueue.getInstance(mContext).addToRequestQueue(jsObjRequest, mTag);
    }
}
