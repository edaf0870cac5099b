/*
 * Declares the Realm accessor pairs for a gallery item: an int id, strings for resource type,
 * creation time, list and detail content and date, an int like count and a boolean like flag.
 */
package io.realm;

public interface in_garvitec_models_GalleryRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$resourceType();
    public void realmSet$resourceType(String value);
    /**
     * createdAt and date are stored as String values, so any parsing or ordering by time is left
     * to the callers.
     */
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    public String realmGet$list();
    public void realmSet$list(String value);
    public String realmGet$detail();
    public void realmSet$detail(String value);
    public String realmGet$date();
    public void realmSet$date(String value);
    public int realmGet$likes();
    public void realmSet$likes(int value);
    public boolean realmGet$userLike();
    public void realmSet$userLike(boolean value);
}
