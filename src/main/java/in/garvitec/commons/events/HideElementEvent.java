package in.garvitec.commons.events;

/**
 * Event to trigger hiding of an element in other Fragment
 *
 */
public class HideElementEvent {
    /**
     * Carries no data; posting an instance is the whole signal.
     */
    public HideElementEvent() {
    }

}
