/*
 * Runs an object search with a GET to the OBJECT_SEARCH route. A static parser keeps only results
 * with a non-empty key. The URL is post-processed before the request is built, and the raw
 * response goes to the Closure.
 */
package in.garvitec.requests;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;

import in.garvitec.R;
import in.garvitec.objects.CustomObject;
import in.garvitec.util.Closure;
import in.garvitec.util.Router;
import in.garvitec.util.SessionManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TWRObjectSearchRequest extends TWRBaseRequest {

    public TWRObjectSearchRequest(Context context) {
        super(context);
        mTag = "TWRObjectSearchRequest";
    }

    @Override
    public void run(final Closure closure, Object... args) {
        super.run(closure, args);
        // percent-encode spaces and '#' left in the search path
        String url = Router.getInstance(mContext).getPathForKey("OBJECT_SEARCH", args)
                .replace("+", "%20").replace("#", "%23");
        // At this point every '+' anywhere in the path has become %20 and every '#' has become
        // %23. For example, a resolved path ending red+box#2 now ends red%20box%232.
        mFuture = RequestFuture.newFuture();
        final JsonObjectRequest jsonObjectRequest = SessionManager.getJsonRequest(mContext, mTag, url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                closure.exec(mTag, response, false);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                SessionManager.onErrorReceived(mContext, error);
                mClosure.exec(mTag, SessionManager.parseErrorResponse(error, mContext.getString(R.string.general_error)), true);
            }
        });
        mFuture.setRequest(jsonObjectRequest);
        TWRRequestQueue.getInstance(mContext).addToRequestQueue(jsonObjectRequest, mTag);
    }

    /**
     * jsonArray must not be null. Each element becomes a CustomObject; ones whose key is null or
     * empty, as judged by TextUtils.isEmpty, are left out, and order is kept.
     */
    public static ArrayList<CustomObject> parseJsonResponse(JSONArray jsonArray) {
        ArrayList<CustomObject> objectsList = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            CustomObject objectResponse = new CustomObject(jsonObject);
            if (!TextUtils.isEmpty(objectResponse.key)) {
                objectsList.add(objectResponse);
            }
        }
        return objectsList;
    }

}
