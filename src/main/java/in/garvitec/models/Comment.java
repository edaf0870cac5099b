/*
 * Holds one user comment as a Realm object, linked to the record it belongs to through parentId
 * and parentType. The JSON constructor fills it from a server object with defaults for missing
 * keys. The two helpers read the nested Author to build a display name and to check who wrote it.
 */
package in.garvitec.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONObject;

public class Comment extends RealmObject implements io.realm.in_garvitec_models_CommentRealmProxyInterface {
    @PrimaryKey
    public int id;
    /**
     * parentId and parentType come from the caller, not from the JSON, so the same JSON can be
     * attached to any parent.
     */
    public int parentId;
    public String parentType;

    public String content;
    public String date;
    public String createdAt;
    public Author author;

    public Comment() {
        this.id = 0;
        this.parentId = 0;
        this.parentType = "";
        this.content = "";
        this.date = "";
        this.createdAt = "";

        this.author = null;
    }

    /**
     * Every field is reset first, then the caller's parent link is applied and the JSON keys are
     * read. Absent keys fall back to 0 or "", so a missing id gives primary key 0.
     */
    public Comment(int parentId, String parentType, JSONObject json) {
        this.id = 0;
        this.parentId = 0;
        this.parentType = "";
        this.content = "";
        this.date = "";
        this.createdAt = "";
        this.author = null;

        this.parentId = parentId;
        this.parentType = parentType;

        this.id = json.optInt("id", 0);
        this.content = json.optString("content", "");
        this.date = json.optString("date", "");
        this.createdAt = json.optString("created_at", "");

        // optJSONObject yields null when "author" is absent or not an object, and that value is
        // passed as is to the Author constructor.
        JSONObject authorJson = json.optJSONObject("author");
        this.author = new Author(authorJson);
    }

    /**
     * Joins name and surname with one space, e.g. "Ada" and "Lee" give "Ada Lee". It reads author
     * directly, so author must be set.
     */
    public String getFullName() {
        return String.format("%1$s %2$s", this.author.name, this.author.surname);
    }

    /**
     * Returns false without an author, else compares ids, e.g. author id 7 and userId 7 give true.
     */
    public boolean isAuthor(int userId) {
        if (this.author == null) {
            return false;
        }

        return (this.author.id == userId);
    }

    public String getContent() { return content; }
    public int getId() { return id; }

    // region Realm accessors (Realm's bytecode transformer adds these; the app calls them)
    public int realmGet$id() { return id; }
    public void realmSet$id(int value) { this.id = value; }
    public int realmGet$parentId() { return parentId; }
    public void realmSet$parentId(int value) { this.parentId = value; }
    public String realmGet$parentType() { return parentType; }
    public void realmSet$parentType(String value) { this.parentType = value; }
    public String realmGet$content() { return content; }
    public void realmSet$content(String value) { this.content = value; }
    public String realmGet$date() { return date; }
    public void realmSet$date(String value) { this.date = value; }
    public String realmGet$createdAt() { return createdAt; }
    public void realmSet$createdAt(String value) { this.createdAt = value; }
    public Author realmGet$author() { return author; }
    public void realmSet$author(Author value) { this.author = value; }
    // endregion
}
