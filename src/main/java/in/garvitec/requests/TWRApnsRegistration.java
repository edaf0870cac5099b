/*
 * Sends a POST of the given JSON body to the URL held in the REGISTRATION_URL string resource and
 * logs the reply. The constructor fixes the tag. run first stores the closure and body through the
 * base class, then builds the request from mBody. It links that request to a future kept in
 * mFuture for cancel() and adds it to the shared queue.
 */
package in.garvitec.requests;

import android.content.Context;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;

import in.garvitec.R;
import in.garvitec.util.Closure;
import in.garvitec.util.SessionManager;
import in.garvitec.util.TWRLog;

import org.json.JSONException;
import org.json.JSONObject;

public class TWRApnsRegistration extends TWRBaseRequest {

    public TWRApnsRegistration(Context context) {
        super(context);
        mTag = "TWRApnsRegistration";
    }

    @Override
    public void run(final Closure closure, JSONObject body) {
        super.run(closure, body);

        String url = mContext.getString(R.string.REGISTRATION_URL);
        RequestFuture<JSONObject> future = RequestFuture.newFuture();

        // The registration response is only logged; the closure is never called back
        JsonObjectRequest request = SessionManager.postJsonRequest(mContext, mTag, url, mBody,
                response -> {
                    try {
                        // toString(4) pretty-prints with four-space indentation; it can throw
                        // JSONException, which is only printed.
                        TWRLog.d(response.toString(4));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                    error.printStackTrace();
                });

        future.setRequest(request);
        mFuture = future;
        TWRRequestQueue.getInstance(mContext).addToRequestQueue(request, mTag);

    }

}
