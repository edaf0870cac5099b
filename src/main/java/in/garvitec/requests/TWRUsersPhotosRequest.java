/*
 * Builds and queues a GET request for the users-photos route and hands the JSON reply to the
 * caller's closure; a static helper turns that reply's "result" array into participant photos. run
 * first passes the closure and params to the base run, then resolves the URL from the Router,
 * creates a fresh future and adds the request to the shared queue under this class's tag. A reply
 * whose "status" field is present and not 200 is reported as an error even though the HTTP call
 * itself succeeded.
 */
package in.garvitec.requests;

import android.content.Context;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;

import in.garvitec.R;
import in.garvitec.commons.events.ErrorEvent;
import in.garvitec.objects.ParticipantPhoto;
import in.garvitec.util.Closure;
import in.garvitec.util.Router;
import in.garvitec.util.SessionManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class TWRUsersPhotosRequest extends TWRBaseRequest {

    public TWRUsersPhotosRequest(Context context) {
        super(context);
        mTag = TWRUsersPhotosRequest.class.getSimpleName();
    }


    @Override
    public void run(Closure closure, Object... params) {
        super.run(closure, params);

        String url = Router.getInstance(mContext).getPathForKey("USERS_PHOTOS", params);

        mFuture = RequestFuture.newFuture();

        JsonObjectRequest jsObjRequest = SessionManager.getJsonRequest(mContext, mTag, url,
                response ->
                {
                    // A missing "status" defaults to 200, so replies without the field count as
                    // success.
                    int status = response.optInt("status", 200);
                    if (status != 200) {
                        // An application-level error is both posted on the default EventBus and
                        // returned to the closure with the error flag set, carrying the reply's
                        // "message".
                        EventBus.getDefault().post(new ErrorEvent(response.optString("message")));
                        closure.exec(mTag, response.optString("message"), true);
                    } else {
                        closure.exec(mTag, response, false);
                    }
                },
                error ->
                {
                    SessionManager.onErrorReceived(mContext, error);
                    // Transport failures go through the session manager's error hook first, then
                    // reach mClosure with the parsed message, falling back to the general_error
                    // string.
                    mClosure.exec(mTag, SessionManager.parseErrorResponse(error, mContext.getString(R.string.general_error)), true);
                });

        mFuture.setRequest(jsObjRequest);
        TWRRequestQueue.getInstance(mContext).addToRequestQueue(jsObjRequest, mTag);
    }

    /**
     * Returns an empty list, not null, when "result" is absent or is not an array.
     */
    public static ArrayList<ParticipantPhoto> parseJsonResponse(JSONObject response) {
        ArrayList<ParticipantPhoto> photos = new ArrayList<>();
        JSONArray array;

        array = response.optJSONArray("result");
        if (array != null) {
            photos.addAll(ParticipantPhoto.fromArray(array));
        }

        return photos;
    }
}
