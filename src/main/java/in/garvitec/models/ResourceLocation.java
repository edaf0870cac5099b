/*
 * Immutable result that reports the state of a location-based lookup. The constructor is private,
 * so the static factories are the only way to create one. Each factory picks a Status and fills
 * only the fields that status uses, leaving the rest null, so callers should check status before
 * reading them.
 */
package in.garvitec.models;

import android.location.Location;

import java.util.ArrayList;

public class ResourceLocation {

    public final Status status;
    public final Location position;
    /**
     * Non-null only for SUCCESS; every other factory leaves it null.
     */
    public final ArrayList<MultiEvent> events;
    /**
     * Set only by error; it is null for every other status.
     */
    public final String message;

    private ResourceLocation(Status status, Location position, ArrayList<MultiEvent> events, String message) {
        this.status = status;
        this.position = position;
        this.events = events;
        this.message = message;
    }

    public static ResourceLocation success(Location position, ArrayList<MultiEvent> events) {
        return new ResourceLocation(Status.SUCCESS, position, events, null);
    }

    public static ResourceLocation error(String msg, Location position) {
        return new ResourceLocation(Status.ERROR, position, null, msg);
    }

    public static ResourceLocation loading(Location position) {
        return new ResourceLocation(Status.LOADING, position, null, null);
    }

    /**
     * Only the status carries meaning; position, events and message are all null.
     */
    public static ResourceLocation noPermission() {
        return new ResourceLocation(Status.NO_PERMISSION, null, null, null);
    }

    /**
     * Differs from loading only in its status: the position is known, but no events are attached.
     */
    public static ResourceLocation locationReady(Location location) {
        return new ResourceLocation(Status.LOCATION_DATA_READY, location, null, null);
    }
    public static ResourceLocation noLocationData() {
        return new ResourceLocation(Status.LOCATION_DATA_NOT_AVAILABLE, null, null, null);
    }

    public enum Status { SUCCESS, LOADING, ERROR, NO_PERMISSION, LOCATION_DATA_READY, LOCATION_DATA_NOT_AVAILABLE}

}
