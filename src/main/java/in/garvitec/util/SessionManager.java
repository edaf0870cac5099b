/*
 * Stores the signed-in user's data in one SharedPreferences file and builds Volley requests for
 * GET, POST, PUT and DELETE calls. Every builder turns caching off and sets a 45-second timeout
 * with one retry. Every builder except postRequest adds its headers through addHeaders, which
 * reads the stored user record through getInstance. A login saved by createLoginSession therefore
 * adds a USER-ID header to later requests, and clearSession removes it. The JSON POST and PUT
 * builders treat a successful HTTP reply whose body reports a failure code as an error.
 * onErrorReceived and parseErrorResponse turn a failure into readable text, and onErrorReceived
 * also posts it on the default EventBus.
 */
package in.garvitec.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

import in.garvitec.R;
import in.garvitec.commons.events.ErrorEvent;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Module : SessionManager.java
 * Description : This class handles session and network of the APP
 */


public class SessionManager {

    /**
     * Holds the application context instead of the caller's, so this static reference does not
     * keep an Activity alive. It is set once, by the constructor that the first getInstance call
     * runs.
     */
    private static Context mContext;

    /**
     * Created lazily by getInstance. The constructor is private, so getInstance is the only way to
     * get an instance.
     */
    private static SessionManager mInstance;

    // Shared Preferences
    private static SharedPreferences preferences;

    // Editor for Shared preferences
    private static SharedPreferences.Editor editor;

    /**
     * 0 is the value of Context.MODE_PRIVATE, so only this app can read the preferences file.
     */
    private static int PRIVATE_MODE = 0;

    private SessionManager(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * The first call creates the instance and opens the "MAIN_SHARED" preferences, and later calls
     * ignore the context they pass. preferences is static and set only here, so the instance
     * methods throw NullPointerException until getInstance has run at least once.
     */
    public static SessionManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SessionManager(context);
        }

        // Checked on its own because preferences is opened from the context passed in, not from
        // mContext. Once set, it is never reopened.
        if (preferences == null) {
            preferences = context.getSharedPreferences("MAIN_SHARED", PRIVATE_MODE);

        }
        return mInstance;
    }

    /**
     * Authorization is always put. USER-ID is put only when a context is given and getUserId
     * returns a non-empty id. Example: with LOGGED_IN true and USER set to {"id":42}, USER-ID
     * becomes "42". The overloads without a context pass null, so they send only Authorization.
     * put replaces any entry already in the map under the same key.
     */
    public static void addHeaders(Context context, HashMap<String, String> headers) {
        headers.put("Authorization", "Token token=\"YOUR_API_TOKEN\"");
        if (context != null) {
            // This call can be the one that first opens preferences.
            String userId = getInstance(context).getUserId();
            if (!TextUtils.isEmpty(userId)) {
                headers.put("USER-ID", "" + userId);
            }
        }
    }

    /**
     * Create login session
     */
    public void createLoginSession(String user, String username, String password) throws Exception {
        // USER is expected to hold JSON object text, because getUserId parses its "id" field.
        // commit writes synchronously, so isLoggedIn and addHeaders see the new values as soon as
        // this method returns.
        editor = preferences.edit();
        editor.putString("USER", user);
        editor.putString("USERNAME", username);
        editor.putString("PASSWORD", password);
        editor.putBoolean("LOGGED_IN", true);
        editor.commit();
    }


    /**
     * Returns the stored login status of the user
     */
    public boolean isLoggedIn() {
        // false when the flag was never written, or after clearSession.
        return preferences.getBoolean("LOGGED_IN", false);
    }

    public String getStringFromShared(String key) {
        // Returns "" instead of null when the key is missing.
        return preferences.getString(key, "");
    }

    /**
     * Returns null unless the user is logged in and USER parses as a JSON object with a non-empty
     * "id".
     */
    public String getUserId() {
        if (isLoggedIn()) {
            String user = preferences.getString("USER", "");
            try {
                JSONObject jsonObject = new JSONObject(user);
                // optString returns "" for a missing key and the text "null" for a JSON null
                // value. Removing "null" turns both cases into "", which leads to the null branch.
                // Example: {"id":null} gives "null", then "", then null.
                String id = jsonObject.optString("id").replace("null", "");
                if (!TextUtils.isEmpty(id)) {
                    return id;
                } else {
                    return null;
                }
            } catch (Exception e) {
                // Any parse failure, such as an empty or non-JSON USER value, counts as having no
                // id.
                return null;
            }
        }
        return null;
    }

    /*-- ----
    | CLEAR SIGN IN SESSION |
    ---------------------------------------------------------*/
    public void clearSession() {
        // Removes every key in the file, including USER and LOGGED_IN. After this, isLoggedIn
        // returns false and addHeaders stops sending USER-ID.
        editor = preferences.edit();
        editor.clear();
        editor.commit();
    }

    public static JsonObjectRequest getJsonRequest(String tag, String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        return getJsonRequest(null, tag, url, listener, errorListener);
    }

    /**
     * GET with no request body. The reply must be a JSON object.
     */
    public static JsonObjectRequest getJsonRequest(final Context context, String tag, String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {

        JsonObjectRequest jsObjRequest = new JsonObjectRequest
                (Request.Method.GET, url, null, listener, errorListener) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The map is built inside getHeaders, not when the request is constructed, so the
                // headers use the login state at the time Volley sends the request.
                HashMap<String, String> headers = new HashMap<>();
                addHeaders(context, headers);
                return headers;
            }
        };
        // With caching off, every call goes to the server instead of being answered from Volley's
        // cache.
        jsObjRequest.setShouldCache(false);
        // The first attempt waits 45,000 ms and one retry is allowed. DEFAULT_BACKOFF_MULT is 1,
        // so the retry waits 45,000 + 45,000 × 1 = 90,000 ms. In total, a call can take about 135
        // s before errorListener runs.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(45),
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        return jsObjRequest;
    }


    public static JsonObjectRequest postJsonRequest(String tag, String url, JSONObject jsonObject, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        return postJsonRequest(null, tag, url, jsonObject, listener, errorListener);
    }

    public static JsonObjectRequest postJsonRequest(final Context context, String tag, String url, JSONObject jsonObject, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JsonObjectRequest jsArrRequest = new JsonObjectRequest
                (Request.Method.POST, url, jsonObject, response -> {
                    // First check: a "meta" object whose "code" is not 200 is treated as an error
                    // even though the HTTP call succeeded. A meta object without a code defaults
                    // to 200 and passes. Example: {"meta":{"code":401},"message":"Expired"}
                    // produces VolleyError("Expired").
                    JSONObject meta = response.optJSONObject("meta");
                    if (meta != null &&
                            meta.optInt("code", 200) != 200) {
                        try {
                            // The VolleyError carries only the message text and has no
                            // networkResponse, so error handlers must read it through getMessage.
                            errorListener.onErrorResponse(new VolleyError(response.optString("message")));
                            // The return keeps listener from running. If errorListener throws, the
                            // empty catch lets control fall through to the next check, and
                            // possibly on to listener.
                            return;
                        } catch (Exception e) {
                        }
                    }

                    // Second check, on the top-level "status": a missing status counts as 200, and
                    // both 200 and 206 pass. Example: {"status":500,"message":"x"} produces an
                    // error with message "x".
                    int errorCode = response.optInt("status", 200);

                    if (errorCode != 200 && errorCode != 206) {
                        try {
                            errorListener.onErrorResponse(new VolleyError(response.optString("message")));
                            return;
                        } catch (Exception e) {
                        }
                    }

                    listener.onResponse(response);
                }, errorListener) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                addHeaders(context, headers);
                return headers;
            }
        };
        jsArrRequest.setShouldCache(false);
        jsArrRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(45),
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        return jsArrRequest;
    }

    public static JsonObjectRequest putJsonRequest(String tag, String url, JSONObject jsonObject, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        return putJsonRequest(null, tag, url, jsonObject, listener, errorListener);
    }

    /**
     * Same as postJsonRequest except that 206 is not accepted, and the error carries the code
     * inside a NetworkResponse.
     */
    public static JsonObjectRequest putJsonRequest(final Context context, String tag, String url, JSONObject jsonObject, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JsonObjectRequest jsArrRequest = new JsonObjectRequest
                (Request.Method.PUT, url, jsonObject, response -> {
                    JSONObject meta = response.optJSONObject("meta");
                    if (meta != null) {
                        int errorCode = meta.optInt("code", 200);
                        if (errorCode != 200) {
                            try {
                                // Puts the code and the message bytes (in the platform default
                                // charset) into a NetworkResponse with empty headers. The
                                // VolleyError's own message stays null, so handlers must read
                                // networkResponse.statusCode and data.
                                errorListener.onErrorResponse(new VolleyError(new NetworkResponse(errorCode, response.optString("message").getBytes(), new HashMap<>(), false)));
                                return;
                            } catch (Exception e) {
                            }
                        }
                    }

                    // A missing status again defaults to 200, but here only 200 passes. Example:
                    // {"status":206} reaches errorListener with statusCode 206.
                    int errorCode = response.optInt("status", 200);

                    if (errorCode != 200) {
                        try {
                            errorListener.onErrorResponse(new VolleyError(new NetworkResponse(errorCode, response.optString("message").getBytes(), new HashMap<>(), false)));
                            return;
                        } catch (Exception e) {
                        }
                    }

                    listener.onResponse(response);
                }, errorListener) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                addHeaders(context, headers);
                return headers;
            }
        };
        jsArrRequest.setShouldCache(false);
        jsArrRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(45),
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        return jsArrRequest;
    }


    public static StringRequest getStringRequest(String tag, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        return getStringRequest(null, tag, url, listener, errorListener);
    }

    /**
     * GET that hands the raw response body to listener as a String.
     */
    public static StringRequest getStringRequest(final Context context, String tag, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        StringRequest jsObjRequest = new StringRequest
                (Request.Method.GET, url, listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                addHeaders(context, headers);
                return headers;
            }
        };
        jsObjRequest.setShouldCache(false);
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(45),
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        return jsObjRequest;
    }

    public static StringRequest postStringRequest(String tag, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        return postStringRequest(null, tag, url, listener, errorListener);
    }

    /**
     * getParams is not overridden, so Volley sends this POST with an empty body.
     */
    public static StringRequest postStringRequest(final Context context, String tag, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        StringRequest jsObjRequest = new StringRequest
                (Request.Method.POST, url, listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                addHeaders(context, headers);
                return headers;
            }
        };
        jsObjRequest.setShouldCache(false);
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(45),
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        return jsObjRequest;
    }

    public static StringRequest putStringRequest(String tag, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        return putStringRequest(null, tag, url, listener, errorListener);
    }

    public static StringRequest putStringRequest(final Context context, String tag, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        StringRequest jsObjRequest = new StringRequest
                (Request.Method.POST, url, listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                addHeaders(context, headers);
                return headers;
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                // Returning null makes Volley send no body at all.
                return null;
            }
        };
        jsObjRequest.setShouldCache(false);
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(45),
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        return jsObjRequest;
    }


    public static InputStreamRequest getInputStreamRequest(String tag, String url, Response.Listener<byte[]> listener, Response.ErrorListener errorListener) {
        return getInputStreamRequest(null, tag, url, listener, errorListener);
    }

    /**
     * Same header and retry setup as the other GET builders, for a request whose listener receives
     * the response as byte[].
     */
    public static InputStreamRequest getInputStreamRequest(final Context context, String tag, String url, Response.Listener<byte[]> listener, Response.ErrorListener errorListener) {
        InputStreamRequest jsObjRequest = new InputStreamRequest
                (Request.Method.GET, url, listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                addHeaders(context, headers);
                return headers;
            }
        };
        jsObjRequest.setShouldCache(false);
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(45),
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        return jsObjRequest;
    }

    /**
     * Does not call addHeaders, so neither Authorization nor USER-ID is sent. requestHeaders must
     * not be null, because size() is called on it.
     */
    public static StringRequest postRequest(String tag, String url, final String contentType, final Map<String, String> requestHeaders, final Map<String, String> body, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        StringRequest jsObjRequest = new StringRequest
                (Request.Method.POST, url, listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", contentType);
                // requestHeaders is applied after Content-Type, so an entry with that key replaces
                // the contentType value.
                if (requestHeaders.size() > 0) {
                    params.putAll(requestHeaders);
                }
                return params;
            }

            @Override
            public String getBodyContentType() {
                // Volley also takes the body's Content-Type from here, so both places report the
                // same contentType.
                return contentType;
            }

            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {
                // Volley's default getBody form-encodes this map as key=value pairs joined by &,
                // whatever contentType says. A null map sends no body.
                return body;
            }

        };
        jsObjRequest.setShouldCache(false);
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(45),
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        return jsObjRequest;
    }

    public static JsonArrayRequest getArrayRequest(String tag, String url, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        return getArrayRequest(null, tag, url, listener, errorListener);
    }

    public static JsonArrayRequest getArrayRequest(final Context context, String tag, String url, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        JsonArrayRequest jsArrRequest = new JsonArrayRequest
                (Request.Method.GET, url, null, listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                addHeaders(context, headers);
                return headers;
            }

            @Override
            protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
                try {
                    // Uses the charset from the Content-Type header, or utf-8 if the header names
                    // none.
                    String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    if (TextUtils.isEmpty(jsonString)) {
                        return Response.success(new JSONArray(), HttpHeaderParser.parseCacheHeaders(response));
                    }
                    return Response.success(new JSONArray(jsonString), HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    // Both failure kinds reach errorListener as a ParseError that wraps the cause.
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }
        };
        jsArrRequest.setShouldCache(false);
        jsArrRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(45),
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        return jsArrRequest;
    }

    public static JsonObjectRequest deleteJsonRequest(String tag, String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        return deleteJsonRequest(null, tag, url, listener, errorListener);
    }

    /**
     * DELETE with no request body. There is no empty-body handling here, so an empty reply reaches
     * errorListener as a ParseError from JsonObjectRequest.
     */
    public static JsonObjectRequest deleteJsonRequest(final Context context, String tag, String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {

        JsonObjectRequest jsObjRequest = new JsonObjectRequest
                (Request.Method.DELETE, url, null, listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                addHeaders(context, headers);
                return headers;
            }
        };
        jsObjRequest.setShouldCache(false);
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(45),
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        return jsObjRequest;
    }


    /**
     * Picks the text in this order: the no-connection string for a NetworkError, then the
     * VolleyError's own message, then the "message" field of a JSON response body, then
     * general_error. A non-Volley exception fails the cast, and a null exception fails on
     * getMessage. Both failures are caught and keep general_error. Example: VolleyError("Expired")
     * from postJsonRequest gives "Expired".
     */
    public static void onErrorReceived(Context context, Exception exception) {
        String errorMessage = context.getString(R.string.general_error);
        if (exception instanceof NetworkError) {
            errorMessage = context.getString(R.string.ERROR_no_connection);
        } else {
            try {
                VolleyError volleyError = ((VolleyError) exception);
                if (!TextUtils.isEmpty(volleyError.getMessage())) {
                    errorMessage = volleyError.getMessage();
                } else if (volleyError.networkResponse != null && volleyError.networkResponse.data != null) {
                    // The response bytes are decoded with the platform default charset.
                    String jsonString = new String(volleyError.networkResponse.data);
                    JSONObject jsonObject = new JSONObject(jsonString);
                    errorMessage = jsonObject.optString("message", errorMessage);
                }
            } catch (Exception e) {
                // keep the message found so far
            }
        }
        // Posted on every path. Subscribers receive the original exception together with the
        // chosen text.
        EventBus.getDefault().post(new ErrorEvent(exception, errorMessage));
    }

    /**
     * Uses the opposite order to onErrorReceived: the response body is checked first. If that body
     * is not JSON, the exception skips getMessage and the caller's message is returned. Example: a
     * body of {"message":"Bad id"} returns "Bad id", while a body of "oops" returns the default.
     */
    public static String parseErrorResponse(VolleyError error, String message) {
        try {
            if (error.networkResponse != null && error.networkResponse.data != null) {
                String jsonString = new String(error.networkResponse.data);
                JSONObject jsonObject = new JSONObject(jsonString);
                message = jsonObject.optString("message", message);
            } else if (!TextUtils.isEmpty(error.getMessage())) {
                message = error.getMessage();
            }
        } catch (Exception e) {
            // fall back to the given message
        }
        return message;
    }

    /**
     * Returns the exception's message when it is non-empty, otherwise the given message. A null
     * exception throws inside the try, so the given message is returned.
     */
    public static String parseErrorResponse(Exception exception, String message) {
        try {
            if (!TextUtils.isEmpty(exception.getMessage())) {
                message = exception.getMessage();
            }
        } catch (Exception e) {
            // fall back to the given message
        }
        return message;
    }
}
