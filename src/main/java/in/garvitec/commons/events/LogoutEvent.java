package in.garvitec.commons.events;

/**
 * Event to notify Login status
 *
 */
public class LogoutEvent {

    /**
     * Carries no data; the event type alone reports the logout.
     */
    public LogoutEvent() {
    }

}
