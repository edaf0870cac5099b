package in.garvitec.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONObject;

/**
 * A comment attached to a parent item, which is identified by parentId and parentType together.
 */
public class Comment extends RealmObject {
    @PrimaryKey
    public int id;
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

    public Comment(int parentId, String parentType, JSONObject json) {
        this.id = 0;
        this.parentId = 0;
        this.parentType = "";
        this.content = "";
        this.date = "";
        this.createdAt = "";
        this.author = null;

        // The parent reference comes from the caller, not from the JSON.
        this.parentId = parentId;
        this.parentType = parentType;

        // A missing "id" becomes 0. Because id is the primary key, all such comments share one
        // key.
        this.id = json.optInt("id", 0);
        this.content = json.optString("content", "");
        this.date = json.optString("date", "");
        this.createdAt = json.optString("created_at", "");

        JSONObject authorJson = json.optJSONObject("author");
        this.author = new Author(authorJson);
    }

    public String getFullName() {
        return String.format("%1$s %2$s", this.author.name, this.author.surname);
    }

    public boolean isAuthor(int userId) {
        if (this.author == null) {
            return false;
        }

        return (this.author.id == userId);
    }
}
