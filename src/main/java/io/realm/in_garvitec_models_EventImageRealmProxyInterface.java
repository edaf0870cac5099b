/*
 * Declares get/set accessor pairs for five String image fields, one pair per name, through which
 * Realm reads and writes an image record.
 */
package io.realm;

public interface in_garvitec_models_EventImageRealmProxyInterface {
    String realmGet$ipad();
    String realmGet$ipad2x();
    String realmGet$iphone();
    String realmGet$iphone2x();
    String realmGet$original();
    void realmSet$ipad(String value);
    void realmSet$ipad2x(String value);
    void realmSet$iphone(String value);
    void realmSet$iphone2x(String value);
    void realmSet$original(String value);
}
