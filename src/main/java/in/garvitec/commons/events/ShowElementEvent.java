package in.garvitec.commons.events;

/**
 * Event to trigger show of an element in other Fragment
 *
 */
public class ShowElementEvent {

    /**
     * Carries no data; posting an instance is the whole signal.
     */
    public ShowElementEvent() {
    }

}
