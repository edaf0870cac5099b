package in.garvitec.commons.events;

/**
 * Event to notify Activity or Fragment to run a specific task
 *
 */
public class ReloadEvent {

    public int objectId;
    public String message;

    /**
     * With this constructor objectId keeps its default of 0.
     */
    public ReloadEvent(String message) {
        this.message = message;
    }

    public ReloadEvent(int id, String message) {
        this.objectId = id;
        this.message = message;
    }
}
