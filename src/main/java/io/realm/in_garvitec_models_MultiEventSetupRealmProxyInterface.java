/*
 * Declares Realm accessor pairs for a multi-event setup: primary, accent and two text colours, a
 * background string and a uuid string.
 */
package io.realm;

public interface in_garvitec_models_MultiEventSetupRealmProxyInterface {
    /**
     * Colours are kept as strings, so any parsing into colour values happens wherever they are
     * read.
     */
    public String realmGet$colorPrimary();
    public void realmSet$colorPrimary(String value);
    public String realmGet$colorAccent();
    public void realmSet$colorAccent(String value);
    public String realmGet$textColor();
    public void realmSet$textColor(String value);
    public String realmGet$textColorPrimary();
    public void realmSet$textColorPrimary(String value);
    public String realmGet$background();
    public void realmSet$background(String value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
}
