/*
 * Accessor pairs for a profile section. The int fields id, position and tileId cannot hold null,
 * and feature, name and icon are strings.
 */
package io.realm;

public interface in_garvitec_models_ProfileSectionRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$feature();
    public void realmSet$feature(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$position();
    public void realmSet$position(int value);
    public int realmGet$tileId();
    public void realmSet$tileId(int value);
    public String realmGet$icon();
    public void realmSet$icon(String value);
}
