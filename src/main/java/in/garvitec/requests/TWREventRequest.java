/*
 * Fetches the current event with a GET and picks the route by whether that event is already stored
 * in Realm. Only the first caller param is kept. The path params are rebuilt with the language
 * code, plus the stored update time when one exists. A non-200 status field in a successful reply
 * is treated as failure and broadcast as an ErrorEvent.
 */
package in.garvitec.requests;

import android.content.Context;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;

import in.garvitec.R;
import in.garvitec.commons.events.ErrorEvent;
import in.garvitec.models.Event;
import in.garvitec.util.Closure;
import in.garvitec.util.Router;
import in.garvitec.util.SessionManager;
import in.garvitec.util.Utils;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class TWREventRequest extends TWRBaseRequest {

    public TWREventRequest(Context context) {
        super(context);
        mTag = "TWREventRequest";
    }

    @Override
    public void run(final Closure closure, Object... params) {
        super.run(closure, params);
        Realm realm;
        realm = Realm.getDefaultInstance();
        // Looks up the Event whose id equals the value Utils.getEventIdFromShared returns; the
        // result is null when none is stored.
        final Event event = realm.where(Event.class).equalTo("id", Utils.getEventIdFromShared(mContext)).findFirst();
        // A locally stored event asks the server only for changes since its last update
        String ENDPOINT;
        if (event != null) {
            ENDPOINT = "GET_EVENT_WITH_UPDATE";
            // Example: params {"7"} and a stored updated_at of 1234 give {"7", "1234", language
            // code}; an empty params array throws here or on the other branch.
            params = new Object[]{params[0], String.valueOf(event.getUpdated_at()), Utils.getLanguageCode()};
        } else {
            ENDPOINT = "GET_EVENT";
            params = new Object[]{params[0], Utils.getLanguageCode()};
        }
        // Closed only after updated_at has been read, since a Realm-managed object cannot be read
        // once its Realm is closed.
        realm.close();
        String url = Router.getInstance(mContext).getPathForKey(ENDPOINT, params);

        RequestFuture<JSONObject> future = RequestFuture.newFuture();

        JsonObjectRequest request = SessionManager.getJsonRequest(mContext, mTag, url,
                response -> {
                    int status = response.optInt("status", 200);
                    if (status == 200) {
                        closure.exec(mTag, response, false);
                    } else {
                        EventBus.getDefault().post(new ErrorEvent(response.optString("message")));
                        closure.exec(mTag, response.optString("message"), true);
                    }
                },
                error -> {
                    SessionManager.onErrorReceived(mContext, error);
                    mClosure.exec(mTag, SessionManager.parseErrorResponse(error, mContext.getString(R.string.general_error)), true);
                });

        future.setRequest(request);
        TWRRequestQueue.getInstance(mContext).addToRequestQueue(request, mTag);

    }

}
