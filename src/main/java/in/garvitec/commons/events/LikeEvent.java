package in.garvitec.commons.events;

import android.view.View;

/**
 * Event to notify objects Like click.
 *
 */
public class LikeEvent {

    public int objectId;
    public String objectType;
    public boolean userLike;

    /**
     * Both view and listener stay null unless the five-argument constructor is used.
     */
    public View view = null;
    public View.OnClickListener listener = null;

    /**
     * Update like status for an object
     *
     * @param objectId  the object ID
     * @param type      the type of object
     * @param userLike  if true, highlight icon
     */
    public LikeEvent(int objectId, String type, boolean userLike) {
        this.objectId = objectId;
        this.objectType = type;
        this.userLike = userLike;
    }

    /**
     * Same as the three-argument form, plus the clicked view and a click listener passed along
     * with the event.
     */
    public LikeEvent(int objectId, String type, boolean userLike, View view, View.OnClickListener listener) {
        this.objectId = objectId;
        this.objectType = type;
        this.userLike = userLike;
        this.view = view;
        this.listener = listener;
    }

}
