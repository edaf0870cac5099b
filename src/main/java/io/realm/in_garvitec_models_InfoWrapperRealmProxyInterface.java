/*
 * Declares Realm accessor pairs for one info entry: int id, event_id, position and value, plus
 * string icon, name and feature.
 */
package io.realm;

public interface in_garvitec_models_InfoWrapperRealmProxyInterface {
    /**
     * These int fields are primitives, so a field that was never set reads as zero rather than
     * null.
     */
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$event_id();
    public void realmSet$event_id(int value);
    public int realmGet$position();
    public void realmSet$position(int value);
    public String realmGet$icon();
    public void realmSet$icon(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$feature();
    public void realmSet$feature(String value);
    public int realmGet$value();
    public void realmSet$value(int value);
}
