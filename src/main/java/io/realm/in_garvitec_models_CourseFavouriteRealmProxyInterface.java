/*
 * Accessor pair for the "ids" RealmInteger list, implemented by the CourseFavourite proxy above.
 */
package io.realm;

public interface in_garvitec_models_CourseFavouriteRealmProxyInterface {

    public RealmList<in.garvitec.models.RealmInteger> realmGet$ids();
    public void realmSet$ids(RealmList<in.garvitec.models.RealmInteger> value);
}
