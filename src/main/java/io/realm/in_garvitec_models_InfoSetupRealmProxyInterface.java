/*
 * Declares Realm accessors for an info setup record, which carries an id, a setup id, a map flag,
 * an image string and a RealmList of InfoWrapper entries.
 */
package io.realm;

import in.garvitec.models.InfoWrapper;

public interface in_garvitec_models_InfoSetupRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$setupId();
    public void realmSet$setupId(int value);
    public boolean realmGet$showMap();
    public void realmSet$showMap(boolean value);
    public String realmGet$image();
    public void realmSet$image(String value);
    /**
     * Because list is a RealmList, the order of its InfoWrapper entries is kept when persisted.
     */
    public RealmList<InfoWrapper> realmGet$list();
    public void realmSet$list(RealmList<InfoWrapper> value);
}
