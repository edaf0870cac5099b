package in.garvitec.util;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

/**
 * The type Input stream request.
 */
public class InputStreamRequest extends Request<byte[]> {

    private final Response.Listener<byte[]> mListener;

    /**
     * The Response headers.
     */
    public Map<String, String> responseHeaders;

    /**
     * Instantiates a new Input stream request.
     *
     * @param method          the request method
     * @param requestUrl      the request url
     * @param listener        the listener
     * @param errorListener   the error listener
     */
    public InputStreamRequest(int method, String requestUrl, Response.Listener<byte[]> listener, Response.ErrorListener errorListener) {
        super(method, requestUrl, errorListener);
        // Volley's response cache is off, so every request goes to the network.
        setShouldCache(false);
        mListener = listener;
    }

    @Override
    protected void deliverResponse(byte[] response) {
        mListener.onResponse(response);

    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        // Headers of the latest response are exposed publicly. They are overwritten on each parse,
        // which Volley runs on its network thread before delivery.
        responseHeaders = response.headers;
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
    }
}
