/*
 * Models one news item of an event as a Realm object keyed by id, built from a JSON object. The
 * JSON constructor copies the scalar fields, turns an optional "image" object into an EventImage,
 * and turns the "comments" array into Comment objects tied to this item's id. fromArray applies
 * that constructor to each element of an array under one event id. JSON keys that are missing
 * leave zero, false or empty-string values.
 */
package in.garvitec.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class News extends RealmObject implements io.realm.in_garvitec_models_NewsRealmProxyInterface {

    /**
     * A JSON object without "id" gets 0 from optInt, so all such items share the key value 0.
     */
    @PrimaryKey

    public int id;
    public int event_id;
    public String title;
    public String description;
    public long date;
    public String elapsedDate;
    public String type;
    public boolean featured;
    public int likes;
    public boolean user_like;
    public RealmList<Comment> comments;

    public EventImage image;

    public News(){
        id = 0;
        event_id = 0;
        title = "";
        description = "";
        date = 0;
        elapsedDate = "";
        featured = false;
        likes = 0;
        user_like = false;
        comments = new RealmList<>();
        image = null;
        type = "";
    }

    public News(JSONObject jsonObject, int event_id){

        id = 0;
        this.event_id = 0;
        title = "";
        description = "";
        date = 0;
        elapsedDate = "";
        featured = false;
        likes = 0;
        user_like = false;
        comments = new RealmList<>();
        image = null;
        type = "";

        this.id = jsonObject.optInt("id");
        // event_id comes from the argument, never from the JSON, so every item produced by one
        // fromArray call carries the same event.
        this.event_id = event_id;
        this.title =  jsonObject.optString("title");
        this.description = jsonObject.optString("description");
        // The numeric date is read from "data_pubblicazione", while the "date" key feeds
        // elapsedDate as text; the two are read independently and can disagree.
        this.date = jsonObject.optLong("data_pubblicazione");
        this.elapsedDate = jsonObject.optString("date");
        this.featured = jsonObject.optBoolean("featured");
        this.likes = jsonObject.optInt("likes");
        this.user_like = jsonObject.optBoolean("user_like");
        this.type = jsonObject.optString("type");

        JSONObject imageObject = jsonObject.optJSONObject("image");

        // An absent or empty "image" object leaves image null; otherwise any of the four URLs
        // missing from it becomes an empty string.
        if((imageObject != null) && (imageObject.length()>0)){

            String imageIphoneURL = imageObject.optString("iphone");
            String imageIphone2xURL = imageObject.optString("iphone2x");
            String imageIpadURL = imageObject.optString("ipad");
            String imageIpad2xURL = imageObject.optString("ipad2x");

            EventImage eventImage = new EventImage();
            eventImage.iphone = imageIphoneURL;
            eventImage.iphone2x = imageIphone2xURL;
            eventImage.ipad = imageIpadURL;
            eventImage.ipad2x = imageIpad2xURL;

            this.image = eventImage;

        }

        JSONArray commentsArray = jsonObject.optJSONArray("comments");

        this.comments.clear();

        if(commentsArray != null){

            for(int i=0;i<commentsArray.length();i++){
                JSONObject commentObject = commentsArray.optJSONObject(i);
                // this.id must already be set above, because each Comment is built with it and the
                // "news" type. Only comments whose id field comes out greater than 0 are kept, so
                // entries that end with id 0 or less are dropped.
                Comment comment = new Comment(this.id,"news",commentObject);
                if(comment.id>0){
                    this.comments.add(comment);
                }

            }

        }

    }

    /**
     * Returns an empty list when jsonArray is null; otherwise it returns one News per element, in
     * array order, with no filtering by id. Example: a three-element array yields three News
     * objects, all with the given event_id.
     */
    public static ArrayList<News> fromArray(JSONArray jsonArray, int event_id){
        ArrayList<News> newsArrayList = new ArrayList<>();
        if(jsonArray != null){
            for (int i=0;i<jsonArray.length();i++){
                JSONObject newsObject = jsonArray.optJSONObject(i);
                News news = new News(newsObject,event_id);
                newsArrayList.add(news);
            }
        }
        return newsArrayList;
    }

    public int getId() { return id; }

    // region Realm accessors (Realm's bytecode transformer adds these; the app calls them)
    public int realmGet$id() { return id; }
    public void realmSet$id(int value) { this.id = value; }
    public int realmGet$event_id() { return event_id; }
    public void realmSet$event_id(int value) { this.event_id = value; }
    public String realmGet$title() { return title; }
    public void realmSet$title(String value) { this.title = value; }
    public String realmGet$description() { return description; }
    public void realmSet$description(String value) { this.description = value; }
    public long realmGet$date() { return date; }
    public void realmSet$date(long value) { this.date = value; }
    public String realmGet$elapsedDate() { return elapsedDate; }
    public void realmSet$elapsedDate(String value) { this.elapsedDate = value; }
    public String realmGet$type() { return type; }
    public void realmSet$type(String value) { this.type = value; }
    public boolean realmGet$featured() { return featured; }
    public void realmSet$featured(boolean value) { this.featured = value; }
    public int realmGet$likes() { return likes; }
    public void realmSet$likes(int value) { this.likes = value; }
    public boolean realmGet$user_like() { return user_like; }
    public void realmSet$user_like(boolean value) { this.user_like = value; }
    public RealmList<Comment> realmGet$comments() { return comments; }
    public void realmSet$comments(RealmList<Comment> value) { this.comments = value; }
    public EventImage realmGet$image() { return image; }
    public void realmSet$image(EventImage value) { this.image = value; }
    // endregion
}
