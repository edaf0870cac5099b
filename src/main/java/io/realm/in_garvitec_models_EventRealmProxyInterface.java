/*
 * Declares paired accessors through which Realm reads and writes an event record: text fields, an
 * int id, float latitude and longitude, three long values and a nested EventImage. Each getter has
 * a setter taking the same type, so any field can be copied from one object to another.
 */
package io.realm;

import in.garvitec.models.EventImage;

public interface in_garvitec_models_EventRealmProxyInterface {
    String realmGet$category();
    String realmGet$company_uuid();
    String realmGet$credits();
    long realmGet$data_fine();
    long realmGet$data_inizio();
    String realmGet$description();
    int realmGet$id();
    /**
     * The image is a reference to a separate EventImage object, the only field here that is
     * neither a primitive nor a String.
     */
    EventImage realmGet$image();
    String realmGet$introduction();
    float realmGet$latitude();
    String realmGet$location();
    float realmGet$longitude();
    String realmGet$managers();
    String realmGet$name();
    String realmGet$organization();
    String realmGet$scientific();
    String realmGet$twitter_hash();
    long realmGet$updated_at();
    void realmSet$category(String value);
    void realmSet$company_uuid(String value);
    void realmSet$credits(String value);
    void realmSet$data_fine(long value);
    void realmSet$data_inizio(long value);
    void realmSet$description(String value);
    void realmSet$id(int value);
    void realmSet$image(EventImage value);
    void realmSet$introduction(String value);
    void realmSet$latitude(float value);
    void realmSet$location(String value);
    void realmSet$longitude(float value);
    void realmSet$managers(String value);
    void realmSet$name(String value);
    void realmSet$organization(String value);
    void realmSet$scientific(String value);
    void realmSet$twitter_hash(String value);
    void realmSet$updated_at(long value);
}
