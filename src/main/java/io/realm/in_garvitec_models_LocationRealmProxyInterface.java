/*
 * Declares Realm accessors for a location: an int id, a name string, an EventImage link and the
 * owning event's int id.
 */
package io.realm;

import in.garvitec.models.EventImage;

public interface in_garvitec_models_LocationRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * image is a link to an EventImage object rather than a plain string.
     */
    public EventImage realmGet$image();
    public void realmSet$image(EventImage value);
    public int realmGet$event_id();
    public void realmSet$event_id(int value);
}
