/*
 * Holds one app-wide Volley RequestQueue behind a lazily created singleton. The queue is built
 * from the application context, not the caller's, and its cache is emptied when it is created.
 * Requests are added with a tag, either a caller's or TAG by default. The cancel methods cancel by
 * tag and do nothing if no queue has been built.
 */
package in.garvitec.requests;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class TWRRequestQueue {
    /**
     * Created lazily by getRequestQueue; stays null only until the constructor runs.
     */
    private RequestQueue mRequestQueue;
    /**
     * Shared by all callers; set once under the synchronized getInstance.
     */
    private static TWRRequestQueue mInstance;
    /**
     * Static, so it holds the application context from the constructor for the life of the
     * process.
     */
    private static Context mContext;

    private TWRRequestQueue(Context context) {
        mContext = context.getApplicationContext();
        mRequestQueue = getRequestQueue();
    }

    /**
     * Synchronized lazy singleton. Only the first caller's application context is kept, and later contexts are
     * ignored.
     */
    public static synchronized TWRRequestQueue getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new TWRRequestQueue(context);
        }
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        // Rebuilds only when no queue exists, so all requests share one queue.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(mContext.getApplicationContext());
            // Empties Volley's cache each time a queue is built, dropping anything cached from
            // earlier runs.
            mRequestQueue.getCache().clear();
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // set the default tag if tag is empty
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        // getRequestQueue rather than the field, so adding also builds the queue if needed.
        getRequestQueue().add(req);
    }

    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    public void cancelPendingRequests(Object tag) {
        // If no queue was ever built there is nothing pending, so cancelling is skipped.
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }

    public void cancelPendingRequests() {
        if (mRequestQueue != null) {
            // Cancels only requests tagged TAG, meaning those added without a tag or with an empty
            // or null one.
            mRequestQueue.cancelAll(TAG);
        }
    }

    /**
     * Default tag used by both addToRequestQueue overloads and by the no-argument
     * cancelPendingRequests.
     */
    public static final String TAG = "VolleyPatterns";
}
