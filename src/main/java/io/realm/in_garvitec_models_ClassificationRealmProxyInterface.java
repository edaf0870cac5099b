package io.realm;

import java.util.Date;

/**
 * An interface which proxies access to the methods required by Realm's internal implementation. These methods
 * should never be used directly in user code, but are a consequence of how Realm implements the model classes.
 */
public interface in_garvitec_models_ClassificationRealmProxyInterface {
    String realmGet$cellFormat();

    void realmSet$cellFormat(String value);

    String realmGet$colorConditions();

    void realmSet$colorConditions(String value);

    /**
     * dateFrom and dateTo are Date objects, while cellFormat and colorConditions are plain
     * Strings.
     */
    Date realmGet$dateFrom();

    void realmSet$dateFrom(Date value);

    Date realmGet$dateTo();

    void realmSet$dateTo(Date value);

    /**
     * eventId and id are primitive ints, never null.
     */
    int realmGet$eventId();

    void realmSet$eventId(int value);

    int realmGet$id();

    void realmSet$id(int value);

    String realmGet$linkUrl();

    void realmSet$linkUrl(String value);

    String realmGet$name();

    void realmSet$name(String value);

}
