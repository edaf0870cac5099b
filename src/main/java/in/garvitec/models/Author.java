package in.garvitec.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONObject;

/**
 * Realm-stored author, keyed by id.
 */
public class Author extends RealmObject {

    @PrimaryKey
    public int id;
    public String name;
    public String surname;
    public String username;
    public String company;
    public String avatar;

    public Author() {
        this.id = 0;
        this.name = "";
        this.surname = "";
        this.username = "";
        this.company = "";
        this.avatar = "";
    }

    /**
     * Missing keys leave id at 0 and the strings empty, since optInt and optString fall back to
     * those. A null json throws.
     */
    public Author(JSONObject json) {
        this.id = 0;
        this.name = "";
        this.surname = "";
        this.username = "";
        this.company = "";
        this.avatar = "";

        this.id = json.optInt("id");
        this.name = json.optString("name");
        this.surname = json.optString("surname");
        this.username = json.optString("username");
        this.company = json.optString("company");
        this.avatar = json.optString("avatar");
    }
}
