/*
 * Fetches an object's history with a GET to the OBJECT_HISTORY route. A static parser turns a JSON
 * array into ParticipantCertification entries. run delivers the raw response to the Closure;
 * parsing is left to whoever holds the array.
 */
package in.garvitec.requests;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;

import in.garvitec.R;
import in.garvitec.objects.ParticipantCertification;
import in.garvitec.util.Closure;
import in.garvitec.util.Router;
import in.garvitec.util.SessionManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TWRObjectHistoryRequest extends TWRBaseRequest {

    public TWRObjectHistoryRequest(Context context) {
        super(context);
        mTag = "TWRObjectHistoryRequest";
    }

    /**
     * The args go to Router unchanged to build the path. Failures pass through SessionManager,
     * then reach mClosure as a parsed message with true.
     */
    @Override
    public void run(final Closure closure, final Object... args) {
        super.run(closure, args);
        String url = Router.getInstance(mContext).getPathForKey("OBJECT_HISTORY", args);
        mFuture = RequestFuture.newFuture();
        final JsonObjectRequest jsonObjectRequest = SessionManager.getJsonRequest(mContext, mTag, url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // No status check is made; any body is delivered with false.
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
     * jsonArray must not be null, because it is read without a check. Entries whose parsed id is 0
     * or less are skipped and order is kept. So an array of three items where one has no positive
     * id gives a list of two.
     */
    public static ArrayList<ParticipantCertification> parseJsonResponse(JSONArray jsonArray) {
        ArrayList<ParticipantCertification> participantCertifications = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            ParticipantCertification participantCertification = new ParticipantCertification(jsonObject);
            if (participantCertification.id > 0) {
                participantCertifications.add(participantCertification);
            }
        }
        return participantCertifications;
    }


}
