/*
 * Declares paired realmGet$/realmSet$ accessors through which Realm reads and writes each stored
 * field of a custom-field record. Each getter's return type matches its setter's parameter type.
 */
package io.realm;

import in.garvitec.models.RealmString;

public interface in_garvitec_models_CustomFieldRealmProxyInterface {
    boolean realmGet$editable();
    int realmGet$event_id();
    String realmGet$fieldKey();
    String realmGet$fieldType();
    String realmGet$helpBlock();
    int realmGet$index();
    String realmGet$key();
    String realmGet$mandatory();
    /**
     * Options are held as a RealmList of RealmString wrappers rather than plain strings, and the
     * setter takes the whole list at once.
     */
    RealmList<RealmString> realmGet$options();
    String realmGet$prefill();
    boolean realmGet$registration();
    String realmGet$value();
    boolean realmGet$yourData();
    void realmSet$editable(boolean value);
    void realmSet$event_id(int value);
    void realmSet$fieldKey(String value);
    void realmSet$fieldType(String value);
    void realmSet$helpBlock(String value);
    void realmSet$index(int value);
    void realmSet$key(String value);
    void realmSet$mandatory(String value);
    void realmSet$options(RealmList<RealmString> value);
    void realmSet$prefill(String value);
    void realmSet$registration(boolean value);
    void realmSet$value(String value);
    void realmSet$yourData(boolean value);
}
