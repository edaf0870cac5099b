package in.garvitec.commons.events;

/**
 * Event to report an error to Activity or Fragment
 *
 */
public class ErrorEvent {

    public Exception exception = null;
    public String message;

    /**
     * With this constructor exception stays null, so receivers must check it before use.
     */
    public ErrorEvent(String message) {
        this.message = message;
    }

    public ErrorEvent(Exception exception, String message) {
        this.exception = exception;
        this.message = message;
    }
}
