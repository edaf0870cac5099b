/*
 * Stores a post for an event in Realm, keyed by id, together with its author and comment list. The
 * JSON constructor reads the scalar fields, builds an Author from the "author" object and keeps
 * only comments that parse with a positive id. fromArray applies that constructor to each element
 * of an array. Getters, setters and getFullName expose the data to the rest of the app.
 */
package in.garvitec.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Post extends RealmObject implements io.realm.in_garvitec_models_PostRealmProxyInterface {

    @PrimaryKey
    public int id;
    public int event_id;
    public String content;
    public String createdAt;
    public String date;
    public boolean published;
    public int likes;
    public boolean user_like;
    public Author author;
    public RealmList<Comment> comments;

    /**
     * No-argument constructor for Realm; author starts null, which getFullName reports as "n/a".
     */
    public Post(){
        id = 0;
        event_id = 0;
        content = "";
        author = null;
        createdAt = "";
        date = "";
        likes = 0;
        user_like = false;
        published = false;
        comments = new RealmList<>();
    }

    /**
     * jsonObj must not be null. Missing keys give 0, "" or false through the opt calls, and the
     * event id comes from the caller.
     */
    public Post(JSONObject jsonObj, int event_id){
        id = jsonObj.optInt("id");
        this.event_id = event_id;
        content = jsonObj.optString("content");
        createdAt = jsonObj.optString("created_at");
        date = jsonObj.optString("date");
        likes = jsonObj.optInt("likes");
        user_like = jsonObj.optBoolean("user_like");
        published = jsonObj.optBoolean("published");

        JSONObject authorObj = jsonObj.optJSONObject("author");
        // An Author is always assigned here from whatever optJSONObject returns, so after JSON
        // parsing getFullName does not take its "n/a" branch.
        author = new Author(authorObj);

        this.comments = new RealmList<>();
        // This local array shadows the field, which is why the list is written as this.comments.
        JSONArray comments = jsonObj.optJSONArray("comments");
        this.comments.clear();
        if( comments != null) {
            for (int i = 0; i < comments.length(); i++) {
                JSONObject commentObj = comments.optJSONObject(i);
                // Each comment is given this post's id and the type "post". Comments whose id is 0
                // or negative are dropped, so a three-element array can yield fewer than three
                // comments.
                Comment comment = new Comment(id, "post", commentObj);
                if( comment.id > 0) {
                    this.comments.add(comment);
                }
            }
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getEvent_id() {
        return event_id;
    }

    public void setEvent_id(int event_id) {
        this.event_id = event_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Author getAuthor() {
        return author;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public boolean isUser_like() {
        return user_like;
    }

    public void setUser_like(boolean user_like) {
        this.user_like = user_like;
    }

    public boolean isPublished() {
        return published;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public RealmList<Comment> getComments() {
        return comments;
    }

    public void setComments(RealmList<Comment> comments) {
        this.comments = comments;
    }

    /**
     * A null array yields an empty list; every element is parsed with the same event id.
     */
    public static ArrayList<Post> fromArray(JSONArray array, int event_id) {
        ArrayList<Post> posts = new ArrayList<>();
        if( array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject postObj = array.optJSONObject(i);
                Post post = new Post(postObj, event_id);
                posts.add(post);
            }
        }
        return posts;
    }

    /**
     * Joins name and surname with one space, so "A" and "B" give "A B". A null part prints as
     * "null", because that is how String.format renders null.
     */
    public String getFullName(){
        if( author == null) {
            return "n/a";
        }else{
            return String.format("%1$s %2$s", author.name, author.surname);
        }
    }

    // region Realm accessors (Realm's bytecode transformer adds these; the app calls them)
    public int realmGet$id() { return id; }
    public void realmSet$id(int value) { this.id = value; }
    public int realmGet$event_id() { return event_id; }
    public void realmSet$event_id(int value) { this.event_id = value; }
    public String realmGet$content() { return content; }
    public void realmSet$content(String value) { this.content = value; }
    public String realmGet$createdAt() { return createdAt; }
    public void realmSet$createdAt(String value) { this.createdAt = value; }
    public String realmGet$date() { return date; }
    public void realmSet$date(String value) { this.date = value; }
    public boolean realmGet$published() { return published; }
    public void realmSet$published(boolean value) { this.published = value; }
    public int realmGet$likes() { return likes; }
    public void realmSet$likes(int value) { this.likes = value; }
    public boolean realmGet$user_like() { return user_like; }
    public void realmSet$user_like(boolean value) { this.user_like = value; }
    public Author realmGet$author() { return author; }
    public void realmSet$author(Author value) { this.author = value; }
    public RealmList<Comment> realmGet$comments() { return comments; }
    public void realmSet$comments(RealmList<Comment> value) { this.comments = value; }
    // endregion
}
