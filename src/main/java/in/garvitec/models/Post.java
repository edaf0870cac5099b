package in.garvitec.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Realm model for a post in an event, with its comments stored as a list on the post.
 */
public class Post extends RealmObject {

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
     * Always creates an Author, even when "author" is missing. After this constructor, getFullName
     * never returns "n/a".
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
        author = new Author(authorObj);

        this.comments = new RealmList<>();
        JSONArray comments = jsonObj.optJSONArray("comments");
        this.comments.clear();
        if( comments != null) {
            for (int i = 0; i < comments.length(); i++) {
                JSONObject commentObj = comments.optJSONObject(i);
                // Each comment records this post's id and the "post" type as its owner.
                Comment comment = new Comment(id, "post", commentObj);
                // Only comments with a positive id are kept.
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
     * A null array gives an empty list. Posts keep the array's order.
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
     * Joins name and surname with one space, for example name "A" and surname "B" give "A B". A
     * null author gives "n/a".
     */
    public String getFullName(){
        if( author == null) {
            return "n/a";
        }else{
            return String.format("%1$s %2$s", author.name, author.surname);
        }
    }

}
