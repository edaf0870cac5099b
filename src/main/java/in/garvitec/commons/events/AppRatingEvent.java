package in.garvitec.commons.events;

/**
 * Event to notify opening of the app rating dialog
 *
 */
public class AppRatingEvent {

    /**
     * Carries no data; posting an instance is the whole signal to open the dialog.
     */
    public AppRatingEvent() {
    }

}
