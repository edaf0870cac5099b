package in.garvitec.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stored Realm record keyed by id.
 */
public class Gallery extends RealmObject {
    @PrimaryKey
    public int id;
    public String date;
    public String resourceType;
    public String detail;
    public String list;
    public String createdAt;
    public int likes;
    public boolean userLike;

    public Gallery() {
        super();
        this.id = 0;
        this.date = "";
        this.resourceType = "";
        this.detail = "";
        this.list = "";
        this.createdAt = "";
        this.likes = 0;
        this.userLike = false;
    }

    /**
     * Every item takes the date passed in, not one from the JSON. A missing likes or user_like
     * leaves 0 or false.
     */
    public Gallery(String date, JSONObject json) {
        super();
        this.id = 0;
        this.date = "";
        this.resourceType = "";
        this.detail = "";
        this.list = "";
        this.createdAt = "";
        this.likes = 0;
        this.userLike = false;
        this.date = date;
        this.id = json.optInt("id");
        this.resourceType = json.optString("resource_type");
        this.detail = json.optString("detail");
        this.list = json.optString("list");
        this.likes = json.optInt("likes");
        this.userLike = json.optBoolean("user_like");
        this.createdAt = json.optString("created_at");
    }

    /**
     * A null array gives an empty list. Items keep array order and all share the same date.
     */
    public static ArrayList<Gallery> fromArray(String date, JSONArray array) {
        ArrayList<Gallery> galleries = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.optJSONObject(i);
                Gallery gallery = new Gallery(date, json);
                galleries.add(gallery);
            }
        }
        return galleries;
    }
}
