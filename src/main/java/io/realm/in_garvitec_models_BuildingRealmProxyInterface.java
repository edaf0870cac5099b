package io.realm;

/**
 * An interface which proxies access to the methods required by Realm's internal implementation. These methods
 * should never be used directly in user code, but are a consequence of how Realm implements the model classes.
 */
public interface in_garvitec_models_BuildingRealmProxyInterface {
    String realmGet$address();

    void realmSet$address(String value);

    String realmGet$description();

    void realmSet$description(String value);

    String realmGet$email();

    void realmSet$email(String value);

    /**
     * eventId and number are primitive ints, never null.
     */
    int realmGet$eventId();

    void realmSet$eventId(int value);

    int realmGet$id();

    void realmSet$id(int value);

    /**
     * Coordinates are primitive doubles and can never read as null; each setter and getter pair
     * must stay in step.
     */
    double realmGet$latitude();

    void realmSet$latitude(double value);

    double realmGet$longitude();

    void realmSet$longitude(double value);

    String realmGet$name();

    void realmSet$name(String value);

    int realmGet$number();

    void realmSet$number(int value);

    String realmGet$phone();

    void realmSet$phone(String value);

}
