/*
 * Loads the gallery with a GET to the GALLERY route, and a static helper flattens the date-grouped
 * response into one Gallery per item. run reports to a Closure. A body whose status is not 200
 * goes out as an ErrorEvent plus an error message with true; anything else goes out as the raw
 * response with false.
 */
package in.garvitec.requests;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;

import in.garvitec.R;
import in.garvitec.commons.events.ErrorEvent;
import in.garvitec.models.Gallery;
import in.garvitec.util.Closure;
import in.garvitec.util.Router;
import in.garvitec.util.SessionManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class TWRGalleryRequest extends TWRBaseRequest {

    public TWRGalleryRequest(Context context) {
        super(context);
        mTag = "TWRGalleryRequest";
    }

    @Override
    public void run(final Closure closure, final Object... args) {
        super.run(closure, args);
        String url = Router.getInstance(mContext).getPathForKey("GALLERY", args);
        mFuture = RequestFuture.newFuture();
        final JsonObjectRequest jsonObjectRequest = SessionManager.getJsonRequest(mContext, mTag, url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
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
                // Transport failures go through SessionManager first. They then reach mClosure
                // with a message from parseErrorResponse, with the general_error string passed in.
                mClosure.exec(mTag, SessionManager.parseErrorResponse(error, mContext.getString(R.string.general_error)), true);
            }
        });
        mFuture.setRequest(jsonObjectRequest);
        TWRRequestQueue.getInstance(mContext).addToRequestQueue(jsonObjectRequest, mTag);
    }

    /**
     * Each album carries a date and an objects array. Every object becomes a Gallery stamped with
     * its album's date, in order: two albums holding 3 and 1 objects give a list of 4. A missing
     * result array yields an empty list.
     */
    public static ArrayList<Gallery> parseJsonResponse(JSONObject jsonResponse) {
        ArrayList<Gallery> albumsList = new ArrayList<>();
        JSONArray albumsArray = jsonResponse.optJSONArray("result");
        if (albumsArray != null) {
            for (int i = 0; i < albumsArray.length(); i++) {
                JSONObject jsonAlbum = albumsArray.optJSONObject(i);
                String albumDate = jsonAlbum.optString("date");
                JSONArray objectsArray = jsonAlbum.optJSONArray("objects");
                for (int j = 0; j < objectsArray.length(); j++) {
                    albumsList.add(new Gallery(albumDate, objectsArray.optJSONObject(j)));
                }
            }
        }
        return albumsList;
    }
}
