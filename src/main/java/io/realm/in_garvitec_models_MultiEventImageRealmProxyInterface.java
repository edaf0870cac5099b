/*
 * Declares Realm accessor pairs for four image strings of a multi-event, named iphone, iphone2x,
 * ipad and ipad2x.
 */
package io.realm;

public interface in_garvitec_models_MultiEventImageRealmProxyInterface {
    public String realmGet$iphone();
    public void realmSet$iphone(String value);
    public String realmGet$iphone2x();
    public void realmSet$iphone2x(String value);
    public String realmGet$ipad();
    public void realmSet$ipad(String value);
    public String realmGet$ipad2x();
    public void realmSet$ipad2x(String value);
}
