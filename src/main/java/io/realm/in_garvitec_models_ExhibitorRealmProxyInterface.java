/*
 * Declares the getter and setter pairs through which Realm reads and writes each persisted field
 * of an exhibitor record. Most fields are plain strings or ints. image and map link to other Realm
 * objects, and map uses the event image type rather than the exhibitor image type.
 */
package io.realm;

import in.garvitec.models.EventImage;
import in.garvitec.models.ExhibitorImage;

public interface in_garvitec_models_ExhibitorRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$country();
    public void realmSet$country(String value);
    public String realmGet$stand();
    public void realmSet$stand(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * image links to an ExhibitorImage object rather than holding a string, so the picture data
     * lives in its own Realm model.
     */
    public ExhibitorImage realmGet$image();
    public void realmSet$image(ExhibitorImage value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$page_url();
    public void realmSet$page_url(String value);
    public String realmGet$pdf();
    public void realmSet$pdf(String value);
    public String realmGet$sector();
    public void realmSet$sector(String value);
    /**
     * The owning event is kept as a plain int id, not as a link to an event object.
     */
    public int realmGet$eventId();
    public void realmSet$eventId(int value);
    public EventImage realmGet$map();
    public void realmSet$map(EventImage value);
}
