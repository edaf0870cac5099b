/*
 * Fetches multiple events by POSTing a body that run builds itself, rather than one from the
 * caller, to the GET_MULTI_EVENT route. The response's status field is checked before it reaches
 * the Closure. Non-200 statuses are also posted as an ErrorEvent on EventBus.
 */
package in.garvitec.requests;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;

import in.garvitec.R;
import in.garvitec.commons.events.ErrorEvent;
import in.garvitec.util.Closure;
import in.garvitec.util.Router;
import in.garvitec.util.SessionManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class TWRMultiEventRequest extends TWRBaseRequest {

    public TWRMultiEventRequest(Context context) {
        super(context);
        mTag = "TWRMultiEventRequest";
    }

    @Override
    public void run(final Closure closure, final Object... args) {
        super.run(closure, args);
        String url = Router.getInstance(mContext).getPathForKey("GET_MULTI_EVENT", args);
        // The body holds two keys: the company identifier from string resources and a fixed bundle
        // id. If building it throws, the trace is printed and the request is still sent with
        // whatever keys were already added.
        JSONObject params = new JSONObject();
        try {
            params.put("company", mContext.getString(R.string.COMPANY_UUID));
            params.put("bundle_id", "in.garvitec");
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        JsonObjectRequest jsonObjectRequest = SessionManager.postJsonRequest(mContext, mTag, url, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A missing status defaults to 200 and counts as success. Any other value sends
                // the message to the closure with true.
                if (response.optInt("status", 200) != 200) {
                    EventBus.getDefault().post(new ErrorEvent(response.optString("message")));
                    closure.exec(mTag, response.optString("message"), true);
                } else {
                    closure.exec(mTag, response, false);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                SessionManager.onErrorReceived(mContext, error);
                // Transport errors deliver the raw Volley message, not a parsed one, with true.
                closure.exec(mTag, error.getMessage(), true);
            }
        });
        future.setRequest(jsonObjectRequest);
        TWRRequestQueue.getInstance(mContext).addToRequestQueue(jsonObjectRequest, mTag);
    }
}
