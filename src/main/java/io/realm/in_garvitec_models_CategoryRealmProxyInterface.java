package io.realm;

/**
 * An interface which proxies access to the methods required by Realm's internal implementation. These methods
 * should never be used directly in user code, but are a consequence of how Realm implements the model classes.
 */
public interface in_garvitec_models_CategoryRealmProxyInterface {
    String realmGet$color();

    void realmSet$color(String value);

    /**
     * Spelled event_id here but eventId in other models; the accessor name follows the model
     * field's exact name.
     */
    int realmGet$event_id();

    void realmSet$event_id(int value);

    boolean realmGet$filter();

    void realmSet$filter(boolean value);

    int realmGet$id();

    void realmSet$id(int value);

    String realmGet$name();

    void realmSet$name(String value);

}
