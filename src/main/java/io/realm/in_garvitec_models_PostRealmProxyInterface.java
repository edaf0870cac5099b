/*
 * Accessor pairs for a post, including a to-one author link and a list of comments. The int and
 * boolean fields, such as likes, published and user_like, cannot hold null.
 */
package io.realm;

import in.garvitec.models.Author;
import in.garvitec.models.Comment;

public interface in_garvitec_models_PostRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$date();
    public void realmSet$date(String value);
    /**
     * author is a single linked object, unlike comments, which is a RealmList of linked objects.
     */
    public Author realmGet$author();
    public void realmSet$author(Author value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public boolean realmGet$published();
    public void realmSet$published(boolean value);
    public int realmGet$event_id();
    public void realmSet$event_id(int value);
    public RealmList<Comment> realmGet$comments();
    public void realmSet$comments(RealmList<Comment> value);
    public int realmGet$likes();
    public void realmSet$likes(int value);
    public boolean realmGet$user_like();
    public void realmSet$user_like(boolean value);
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
}
