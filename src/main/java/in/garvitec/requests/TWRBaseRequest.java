/*
 * Holds the state every request type shares: the result closure, the optional JSON body and path
 * params, the future used for cancelling, the tag and the session manager. A subclass overrides
 * one run overload and calls super.run first, so these fields are filled before it builds its
 * request and reads mBody, mClosure and mContext. cancel() acts on whatever future the subclass
 * last stored.
 */
package in.garvitec.requests;

import android.content.Context;

import com.android.volley.toolbox.RequestFuture;

import in.garvitec.util.Closure;
import in.garvitec.util.SessionManager;
import in.garvitec.util.TWRLog;

import org.json.JSONObject;

public class TWRBaseRequest {
    protected Closure mClosure;
    protected JSONObject mBody = null;
    protected Object[] mParams = null;
    protected RequestFuture<?> mFuture;
    /**
     * Defaults to the runtime class's simple name; each subclass shown overwrites it in its
     * constructor with that same literal.
     */
    protected String mTag = getClass().getSimpleName();
    protected SessionManager mSessionManager;
    protected Context mContext;

    public TWRBaseRequest(Context context) {
        mContext = context;
        // Looked up once at construction and exposed through getSessionManager().
        mSessionManager = SessionManager.getInstance(context);
    }

    public void run(Closure closure) {
        mClosure = closure;
        TWRLog.d("Running run on " + getClass().getSimpleName());
    }

    public void run(Closure closure, Object... params) {
        mClosure = closure;
        mParams = params;
        TWRLog.d("Running run on " + getClass().getSimpleName());
    }

    public void run(Closure closure, TWRBaseRequest request) {
        mClosure = closure;
        TWRLog.d("Running run on " + getClass().getSimpleName());
    }

    public void run(Closure closure, TWRBaseRequest request, Object... params) {
        mClosure = closure;
        mParams = params;
        TWRLog.d("Running run on " + getClass().getSimpleName());
    }

    public void run(final Closure closure, TWRBaseRequest request, JSONObject body, Object... params) {
        mClosure = closure;
        mParams = params;
        mBody = body;

        TWRLog.d("Running run on " + getClass().getSimpleName());
    }

    public void run(final Closure closure, JSONObject body) {
        mClosure = closure;
        mBody = body;

        TWRLog.d("Running run on " + getClass().getSimpleName());
    }

    /**
     * The overload used by requests that send a body and also fill path params; each overload
     * stores only the values it takes and leaves the other fields as they were.
     */
    public void run(final Closure closure, JSONObject body, Object... params) {
        mClosure = closure;
        mBody = body;
        mParams = params;

        TWRLog.d("Running run on " + getClass().getSimpleName());
    }

    public void cancel() {
        try {
            // Before a subclass run stores a future, mFuture is null and the resulting exception
            // is dropped by the empty catch, so cancel() then does nothing.
            mFuture.cancel(true);
        } catch (Exception e) {

        }
    }

    public SessionManager getSessionManager() {
        return mSessionManager;
    }

    public Context getContext() {
        return mContext;
    }

    public Closure getClosure() {
        return mClosure;
    }

    public JSONObject getBody() {
        return mBody;
    }

    public Object[] getParams() {
        return mParams;
    }

    public RequestFuture<?> getFuture() {
        return mFuture;
    }

    public void setBody(JSONObject body) {
        mBody = body;
    }

    public void setParams(Object... params) {
        mParams = params;
    }

    public String getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        mTag = tag;
    }

}
