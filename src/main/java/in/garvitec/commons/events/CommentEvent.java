package in.garvitec.commons.events;

/**
 * Event to notify Activity or Fragment to run a specific task
 *
 */
public class CommentEvent {

    public int objectId;
    public String message;

    /**
     * With this constructor objectId keeps its default of 0.
     */
    public CommentEvent(String message) {
        this.message = message;
    }

    public CommentEvent(int commentId, String message) {
        this.objectId = commentId;
        this.message = message;
    }
}
