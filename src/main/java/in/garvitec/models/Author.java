/*
 * Holds one author as a Realm object keyed by id, built either with empty defaults or from a JSON
 * object. The JSON constructor first applies the same defaults and then overwrites every field
 * with optInt or optString. A missing key therefore gives 0 or an empty string rather than null.
 */
package in.garvitec.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONObject;

public class Author extends RealmObject implements io.realm.in_garvitec_models_AuthorRealmProxyInterface {

    /**
     * id is the Realm primary key, so stored authors need distinct ids; every author parsed from
     * JSON without an id gets 0.
     */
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
     * json must not be null, because the first optInt call dereferences it.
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

    // region Realm accessors (Realm's bytecode transformer adds these; the app calls them)
    public int realmGet$id() { return id; }
    public void realmSet$id(int value) { this.id = value; }
    public String realmGet$name() { return name; }
    public void realmSet$name(String value) { this.name = value; }
    public String realmGet$surname() { return surname; }
    public void realmSet$surname(String value) { this.surname = value; }
    public String realmGet$username() { return username; }
    public void realmSet$username(String value) { this.username = value; }
    public String realmGet$company() { return company; }
    public void realmSet$company(String value) { this.company = value; }
    public String realmGet$avatar() { return avatar; }
    public void realmSet$avatar(String value) { this.avatar = value; }
    // endregion
}
