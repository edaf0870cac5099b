package in.garvitec.commons.events;

/**
 * Event to enable to item pressed to Fragment
 *
 */
public class EnableEvent {

    public boolean enable;

    /**
     * The flag is stored as passed; receivers read the public enable field directly.
     */
    public EnableEvent(boolean enabled) {
        this.enable = enabled;
    }

}
