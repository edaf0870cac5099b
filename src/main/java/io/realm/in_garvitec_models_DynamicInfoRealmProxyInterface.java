/*
 * Declares matching get/set accessor pairs through which Realm reads and writes an info record's
 * text fields and its integer id, infoType, order and event_id values.
 */
package io.realm;

public interface in_garvitec_models_DynamicInfoRealmProxyInterface {
    String realmGet$content();
    int realmGet$event_id();
    String realmGet$icon();
    int realmGet$id();
    int realmGet$infoType();
    int realmGet$order();
    String realmGet$title();
    void realmSet$content(String value);
    void realmSet$event_id(int value);
    void realmSet$icon(String value);
    void realmSet$id(int value);
    void realmSet$infoType(int value);
    void realmSet$order(int value);
    void realmSet$title(String value);
}
