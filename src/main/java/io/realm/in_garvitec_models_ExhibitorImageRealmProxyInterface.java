/*
 * Declares the accessor pairs Realm uses to read and write an exhibitor image's two string fields,
 * square and square2x.
 */
package io.realm;

public interface in_garvitec_models_ExhibitorImageRealmProxyInterface {
    public String realmGet$square();
    public void realmSet$square(String value);
    public String realmGet$square2x();
    public void realmSet$square2x(String value);
}
