/*
 * Fetches a gallery item's detail with a GET to the GALLERY_DETAIL route and reports the result to
 * a Closure. Separately, a static parser turns a comment-list response into Comment objects sorted
 * newest first. parseJsonResponse is independent of run: it takes a JSON object holding a result
 * array, plus the object id and type given to each Comment.
 */
package in.garvitec.requests;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;

import in.garvitec.R;
import in.garvitec.commons.events.ErrorEvent;
import in.garvitec.models.Comment;
import in.garvitec.util.Closure;
import in.garvitec.util.Router;
import in.garvitec.util.SessionManager;
import in.garvitec.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class TWRGalleryDetailRequest extends TWRBaseRequest {

    public TWRGalleryDetailRequest(Context context) {
        super(context);
        mTag = "TWRGalleryDetailRequest";
    }

    @Override
    public void run(final Closure closure, final Object... args) {
        super.run(closure, args);
        String url = Router.getInstance(mContext).getPathForKey("GALLERY_DETAIL", args);
        mFuture = RequestFuture.newFuture();
        final JsonObjectRequest jsonObjectRequest = SessionManager.getJsonRequest(mContext, mTag, url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A body without a status field counts as success, because the default is 200. Any
                // other status posts an ErrorEvent on the default EventBus and hands the message
                // to the closure with true. For example, 404 with message "Not found" does this,
                // so the caller gets a String rather than the JSONObject.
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
                mClosure.exec(mTag, SessionManager.parseErrorResponse(error, mContext.getString(R.string.general_error)), true);
            }
        });
        mFuture.setRequest(jsonObjectRequest);
        TWRRequestQueue.getInstance(mContext).addToRequestQueue(jsonObjectRequest, mTag);
    }

    public static ArrayList<Comment> parseJsonResponse(int objectId, String objectType, JSONObject jsonResponse) {
        ArrayList<Comment> commentsList = new ArrayList<>();
        JSONArray commentsArray = jsonResponse.optJSONArray("result");
        // A missing or non-array result yields an empty list.
        if (commentsArray != null) {
            for (int i = 0; i < commentsArray.length(); i++) {
                JSONObject jsonComment = commentsArray.optJSONObject(i);
                Comment comment = new Comment(objectId, objectType, jsonComment);
                // Comments whose parsed id is not positive are dropped from the list.
                if (comment.realmGet$id()> 0) {
                    commentsList.add(comment);
                }
            }
        }

        // newest comments first
        Collections.sort(commentsList, (comment1, comment2) -> {
            Date date = Utils.parseDateTimeFromFormat(comment1.realmGet$createdAt(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            // Comparing the second date to the first gives descending order: createdAt values
            // 10:00 and 11:00 sort as 11:00, then 10:00. Both strings are parsed against a pattern
            // with a literal Z, and they are reparsed on every comparison.
            return Utils.parseDateTimeFromFormat(comment2.realmGet$createdAt(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").compareTo(date);
        });

        return commentsList;
    }
}
