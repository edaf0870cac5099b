package io.realm;

import in.garvitec.models.RealmString;

import java.util.Date;

/**
 * An interface which proxies access to the methods required by Realm's internal implementation. These methods
 * should never be used directly in user code, but are a consequence of how Realm implements the model classes.
 */
public interface in_garvitec_models_CertificationRealmProxyInterface {
    boolean realmGet$freeText();

    void realmSet$freeText(boolean value);

    /**
     * index is a primitive int and is never null.
     */
    int realmGet$index();

    void realmSet$index(int value);

    String realmGet$key();

    void realmSet$key(String value);

    String realmGet$label();

    void realmSet$label(String value);

    boolean realmGet$mandatory();

    void realmSet$mandatory(boolean value);

    /**
     * The min and max bounds are Dates even though the model also has a numeric flag.
     */
    Date realmGet$max();

    void realmSet$max(Date value);

    Date realmGet$min();

    void realmSet$min(Date value);

    boolean realmGet$numeric();

    void realmSet$numeric(boolean value);

    /**
     * options holds RealmString objects rather than plain String values.
     */
    RealmList<RealmString> realmGet$options();

    void realmSet$options(RealmList<RealmString> value);

    int realmGet$setupId();

    void realmSet$setupId(int value);

    boolean realmGet$visible();

    void realmSet$visible(boolean value);

}
