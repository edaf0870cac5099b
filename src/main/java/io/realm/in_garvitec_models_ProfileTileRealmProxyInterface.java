/*
 * Accessor pairs for a profile tile: int id, position and eventId, a string name, and a RealmList
 * linking the tile to its ProfileSection objects.
 */
package io.realm;

import in.garvitec.models.ProfileSection;

public interface in_garvitec_models_ProfileTileRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$position();
    public void realmSet$position(int value);
    public int realmGet$eventId();
    public void realmSet$eventId(int value);
    public RealmList<ProfileSection> realmGet$sections();
    public void realmSet$sections(RealmList<ProfileSection> value);
}
