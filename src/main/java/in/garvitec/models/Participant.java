/*
 * Models an event participant as a Realm object keyed by id. The no-arg constructor and the JSON
 * constructor start from the same defaults. The JSON constructor then overwrites every field
 * except password from snake_case keys. It also appends sessions, custom fields and favourites
 * built by the fromArray helpers of RealmInteger, ParticipantField and MultiEvent. getFullName
 * joins name and surname, and updateFavourites replaces the favourites list wholesale.
 */
package in.garvitec.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

import org.json.JSONObject;

public class Participant extends RealmObject implements io.realm.in_garvitec_models_ParticipantRealmProxyInterface {

    @PrimaryKey
    public int id;
    /**
     * This is null after the no-arg constructor, but the JSON constructor always stores an Integer
     * here, 0 when "coupled_id" is absent; maxCollaborators follows the same pattern with
     * "max_collaborators".
     */
    public Integer coupledId;
    public String name;
    public String surname;
    public String email;
    /**
     * Neither constructor reads a password from JSON, so it stays "" unless it is set through
     * realmSet$password.
     */
    public String password;
    public String company;
    public String jobTitle;
    public String avatar;
    public String uuid;
    public Boolean registered;
    public String registrationDate;
    public Boolean accredited;
    /**
     * The no-arg constructor sets this to -1, while the JSON constructor stores 0 when "event_id"
     * is missing, so a missing key and the default differ.
     */
    public int eventId;
    public Boolean invitationPermission;
    public Integer maxCollaborators;
    /**
     * This is filled from the "posts_to_read" key.
     */
    public int postsToTead;
    public String qrcodeUrl;
    public RealmList<RealmInteger> sessions;
    public RealmList<ParticipantField> customFields;
    public RealmList<MultiEvent> favourites;

    public String getFullName(){
        return getFullName(" ");
    }

    /**
     * Formats with %s, so a null name or surname prints as "null". Example: name "first", surname
     * "last" and separator ", " give "first, last".
     */
    public String getFullName(String separator){
        return String.format("%s%s%s", name, separator, surname);
    }

    /**
     * Clears and then adds, so afterwards the list holds exactly newFavourites in their order.
     * When this object is managed by Realm, the call must run inside a write transaction, as any
     * change to a managed RealmList must.
     */
    public void updateFavourites(ArrayList<MultiEvent> newFavourites){
        this.favourites.clear();
        this.favourites.addAll(newFavourites);
    }

    public Participant(){
        id = 0;
        coupledId = null;
        name = "";
        surname = "";
        email = "";
        password = "";
        company = "";
        jobTitle = "";
        avatar = "";
        uuid = "";
        registered = false;
        registrationDate = null;
        accredited = false;
        eventId = -1;
        invitationPermission = false;
        maxCollaborators = null;
        postsToTead = 0;
        qrcodeUrl = "";
        sessions = new RealmList<>();
        customFields = new RealmList<>();
        favourites = new RealmList<>();
    }

    public Participant(JSONObject jsonObject) {

        id = 0;
        coupledId = null;
        name = "";
        surname = "";
        email = "";
        password = "";
        company = "";
        jobTitle = "";
        avatar = "";
        uuid = "";
        registered = false;
        registrationDate = null;
        accredited = false;
        eventId = -1;
        invitationPermission = false;
        maxCollaborators = null;
        postsToTead = 0;
        qrcodeUrl = "";
        sessions = new RealmList<>();
        customFields = new RealmList<>();
        favourites = new RealmList<>();

        this.id = jsonObject.optInt("id");
        this.coupledId = jsonObject.optInt("coupled_id");
        this.name = jsonObject.optString("name");
        this.surname = jsonObject.optString("surname");
        this.email = jsonObject.optString("email");
        this.company = jsonObject.optString("company");
        this.jobTitle = jsonObject.optString("job_title");
        this.avatar = jsonObject.optString("avatar");
        this.uuid = jsonObject.optString("uuid");
        this.registered = jsonObject.optBoolean("registered");
        // optString returns "" for a missing key, so after this constructor registrationDate is a
        // string rather than the null default.
        this.registrationDate = jsonObject.optString("registration_date");
        this.accredited = jsonObject.optBoolean("accredited");
        this.eventId = jsonObject.optInt("event_id");
        this.invitationPermission = jsonObject.optBoolean("invitation_permission");
        this.maxCollaborators = jsonObject.optInt("max_collaborators");
        this.postsToTead = jsonObject.optInt("posts_to_read");
        this.qrcodeUrl = jsonObject.optString("qrcode_url");
        // The three lists start empty just above, so addAll leaves exactly the parsed entries.
        // optJSONArray gives null for a missing key; ParticipantField.fromArray turns null into an
        // empty list.
        this.sessions.addAll(RealmInteger.fromArray(jsonObject.optJSONArray("sessions")));
        this.customFields.addAll(ParticipantField.fromArray(jsonObject.optJSONArray("custom_fields")));
        // Favourites are read from the key spelled "favorites", and each is built through
        // MultiEvent.fromArray with the fixed "upcoming" argument whatever the JSON holds.
        this.favourites.addAll(MultiEvent.fromArray(jsonObject.optJSONArray("favorites"),"upcoming"));
    }
    

    // region Realm accessors (Realm's bytecode transformer adds these; the app calls them)
    public int realmGet$id() { return id; }
    public void realmSet$id(int value) { this.id = value; }
    public Integer realmGet$coupledId() { return coupledId; }
    public void realmSet$coupledId(Integer value) { this.coupledId = value; }
    public String realmGet$name() { return name; }
    public void realmSet$name(String value) { this.name = value; }
    public String realmGet$surname() { return surname; }
    public void realmSet$surname(String value) { this.surname = value; }
    public String realmGet$email() { return email; }
    public void realmSet$email(String value) { this.email = value; }
    public String realmGet$password() { return password; }
    public void realmSet$password(String value) { this.password = value; }
    public String realmGet$company() { return company; }
    public void realmSet$company(String value) { this.company = value; }
    public String realmGet$jobTitle() { return jobTitle; }
    public void realmSet$jobTitle(String value) { this.jobTitle = value; }
    public String realmGet$avatar() { return avatar; }
    public void realmSet$avatar(String value) { this.avatar = value; }
    public String realmGet$uuid() { return uuid; }
    public void realmSet$uuid(String value) { this.uuid = value; }
    public Boolean realmGet$registered() { return registered; }
    public void realmSet$registered(Boolean value) { this.registered = value; }
    public String realmGet$registrationDate() { return registrationDate; }
    public void realmSet$registrationDate(String value) { this.registrationDate = value; }
    public Boolean realmGet$accredited() { return accredited; }
    public void realmSet$accredited(Boolean value) { this.accredited = value; }
    public int realmGet$eventId() { return eventId; }
    public void realmSet$eventId(int value) { this.eventId = value; }
    public Boolean realmGet$invitationPermission() { return invitationPermission; }
    public void realmSet$invitationPermission(Boolean value) { this.invitationPermission = value; }
    public Integer realmGet$maxCollaborators() { return maxCollaborators; }
    public void realmSet$maxCollaborators(Integer value) { this.maxCollaborators = value; }
    public int realmGet$postsToTead() { return postsToTead; }
    public void realmSet$postsToTead(int value) { this.postsToTead = value; }
    public String realmGet$qrcodeUrl() { return qrcodeUrl; }
    public void realmSet$qrcodeUrl(String value) { this.qrcodeUrl = value; }
    public RealmList<RealmInteger> realmGet$sessions() { return sessions; }
    public void realmSet$sessions(RealmList<RealmInteger> value) { this.sessions = value; }
    public RealmList<ParticipantField> realmGet$customFields() { return customFields; }
    public void realmSet$customFields(RealmList<ParticipantField> value) { this.customFields = value; }
    public RealmList<MultiEvent> realmGet$favourites() { return favourites; }
    public void realmSet$favourites(RealmList<MultiEvent> value) { this.favourites = value; }
    // endregion
}
