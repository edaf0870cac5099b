/*
 * Accessor pair for the single nullable value column of a RealmInteger.
 */
package io.realm;

public interface in_garvitec_models_RealmIntegerRealmProxyInterface {
    public Integer realmGet$value();
    public void realmSet$value(Integer value);
}
