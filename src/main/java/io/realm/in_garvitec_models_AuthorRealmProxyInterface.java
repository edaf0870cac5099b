package io.realm;

/**
 * An interface which proxies access to the methods required by Realm's internal implementation. These methods
 * should never be used directly in user code, but are a consequence of how Realm implements the model classes.
 */
public interface in_garvitec_models_AuthorRealmProxyInterface {
    String realmGet$avatar();

    void realmSet$avatar(String value);

    String realmGet$company();

    void realmSet$company(String value);

    /**
     * id is a primitive int, so unlike the String accessors it never returns null.
     */
    int realmGet$id();

    void realmSet$id(int value);

    String realmGet$name();

    void realmSet$name(String value);

    String realmGet$surname();

    void realmSet$surname(String value);

    String realmGet$username();

    void realmSet$username(String value);

}
