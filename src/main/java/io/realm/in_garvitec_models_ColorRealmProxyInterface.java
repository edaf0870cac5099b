package io.realm;

/**
 * An interface which proxies access to the methods required by Realm's internal implementation. These methods
 * should never be used directly in user code, but are a consequence of how Realm implements the model classes.
 */
public interface in_garvitec_models_ColorRealmProxyInterface {
    String realmGet$color();

    void realmSet$color(String value);

    String realmGet$name();

    void realmSet$name(String value);

    /**
     * This model has no id accessor; setupId is its only int field.
     */
    int realmGet$setupId();

    void realmSet$setupId(int value);

}
