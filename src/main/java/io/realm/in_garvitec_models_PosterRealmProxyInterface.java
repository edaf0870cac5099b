/*
 * Getter and setter pairs for a poster's columns. The int fields id, eventId and number cannot
 * hold null. Title, city, authors, speakers and document are strings.
 */
package io.realm;

public interface in_garvitec_models_PosterRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$eventId();
    public void realmSet$eventId(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public int realmGet$number();
    public void realmSet$number(int value);
    public String realmGet$authors();
    public void realmSet$authors(String value);
    public String realmGet$speakers();
    public void realmSet$speakers(String value);
    public String realmGet$document();
    public void realmSet$document(String value);
}
