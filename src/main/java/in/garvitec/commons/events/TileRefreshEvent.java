package in.garvitec.commons.events;

/**
 * Event to trigger notify home tile to reload
 *
 */
public class TileRefreshEvent {

    public boolean refresh = false;

    /**
     * Every constructor sets refresh, so the false default is always overwritten.
     */
    public TileRefreshEvent(boolean refresh) {
        this.refresh = refresh;
    }

}
