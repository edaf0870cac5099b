/*
 * Gallery stores one gallery item as a Realm row, filled from a JSON object plus a date string
 * that the caller gives. fromArray builds one Gallery per array element, in array order, all
 * carrying the same date. The realmGet$/realmSet$ pairs read and write the public fields directly.
 */
package in.garvitec.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Gallery extends RealmObject implements io.realm.in_garvitec_models_GalleryRealmProxyInterface {
    @PrimaryKey
    public int id;
    /**
     * date is not read from JSON. It is whatever the caller passes, so every item built by one
     * fromArray call shares the same value.
     */
    public String date;
    public String resourceType;
    public String detail;
    public String list;
    public String createdAt;
    /**
     * Missing "likes" and "user_like" keys give 0 and false through optInt and optBoolean.
     */
    public int likes;
    public boolean userLike;

    /**
     * Realm requires a public no-argument constructor; all strings start as "" and the counters as
     * 0 and false.
     */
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
        // createdAt keeps the raw string from "created_at" and is not parsed into a time.
        this.createdAt = json.optString("created_at");
    }

    public static ArrayList<Gallery> fromArray(String date, JSONArray array) {
        ArrayList<Gallery> galleries = new ArrayList<>();
        // A null array gives an empty list instead of an error.
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.optJSONObject(i);
                Gallery gallery = new Gallery(date, json);
                galleries.add(gallery);
            }
        }
        return galleries;
    }

    // region Realm accessors (Realm's bytecode transformer adds these; the app calls them)
    public int realmGet$id() { return id; }
    public void realmSet$id(int value) { this.id = value; }
    public String realmGet$date() { return date; }
    public void realmSet$date(String value) { this.date = value; }
    public String realmGet$resourceType() { return resourceType; }
    public void realmSet$resourceType(String value) { this.resourceType = value; }
    public String realmGet$detail() { return detail; }
    public void realmSet$detail(String value) { this.detail = value; }
    public String realmGet$list() { return list; }
    public void realmSet$list(String value) { this.list = value; }
    public String realmGet$createdAt() { return createdAt; }
    public void realmSet$createdAt(String value) { this.createdAt = value; }
    public int realmGet$likes() { return likes; }
    public void realmSet$likes(int value) { this.likes = value; }
    public boolean realmGet$userLike() { return userLike; }
    public void realmSet$userLike(boolean value) { this.userLike = value; }
    // endregion
}
