package in.garvitec.util;

/**
 * Callback behind every request: tag names the request (usually its class name), result is the
 * parsed answer or an error message, isError tells which of the two it is.
 */
public interface Closure {

    void exec(String tag, Object result, boolean isError);

}
