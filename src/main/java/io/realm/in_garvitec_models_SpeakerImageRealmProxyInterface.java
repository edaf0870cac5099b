/*
 * Getter and setter pair for each of the two stored fields.
 */
package io.realm;

public interface in_garvitec_models_SpeakerImageRealmProxyInterface {
  public String realmGet$square();
  public void realmSet$square(String value);
  public String realmGet$square2x();
  public void realmSet$square2x(String value);
}
