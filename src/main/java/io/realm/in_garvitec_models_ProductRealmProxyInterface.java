/*
 * Getter and setter pairs for a product: int id and eventId, plus string title, description, image
 * and pdf, with no links to other objects.
 */
package io.realm;

public interface in_garvitec_models_ProductRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$eventId();
    public void realmSet$eventId(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public String realmGet$pdf();
    public void realmSet$pdf(String value);
}
