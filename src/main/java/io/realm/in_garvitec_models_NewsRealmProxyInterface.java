/*
 * Declares Realm accessor pairs for a news item: its id and event id, an EventImage link, title,
 * type and description strings, a long date, a like count, featured and like flags, a RealmList of
 * Comment objects and an elapsedDate string.
 */
package io.realm;

import in.garvitec.models.Comment;
import in.garvitec.models.EventImage;

public interface in_garvitec_models_NewsRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public EventImage realmGet$image();
    public void realmSet$image(EventImage value);
    public int realmGet$event_id();
    public void realmSet$event_id(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    /**
     * date is a long while elapsedDate is a separate String, so both are stored independently and
     * neither is derived from the other here.
     */
    public long realmGet$date();
    public void realmSet$date(long value);
    public int realmGet$likes();
    public void realmSet$likes(int value);
    /**
     * comments is a RealmList, so it holds an ordered sequence of linked Comment objects.
     */
    public RealmList<Comment> realmGet$comments();
    public void realmSet$comments(RealmList<Comment> value);
    public boolean realmGet$featured();
    public void realmSet$featured(boolean value);
    public boolean realmGet$user_like();
    public void realmSet$user_like(boolean value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$elapsedDate();
    public void realmSet$elapsedDate(String value);
}
