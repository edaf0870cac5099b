package in.garvitec.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A participant of an event, keyed by id in Realm.
 */
public class Participant extends RealmObject{

    @PrimaryKey
    public int id;
    public Integer coupledId;
    public String name;
    public String surname;
    public String email;
    public String password;
    public String company;
    public String jobTitle;
    public String avatar;
    public String uuid;
    public Boolean registered;
    public String registrationDate;
    public Boolean accredited;
    public int eventId;
    public Boolean invitationPermission;
    public Integer maxCollaborators;
    public int postsToTead;
    public String qrcodeUrl;
    public RealmList<RealmInteger> sessions;
    public RealmList<ParticipantField> customFields;
    public RealmList<MultiEvent> favourites;

    /**
     * Joins name and surname with one space. With an empty surname the result ends in the
     * separator, so "A" and "" give "A ".
     */
    public String getFullName(){
        return getFullName(" ");
    }

    public String getFullName(String separator){
        return String.format("%s%s%s", name, separator, surname);
    }

    /**
     * Replaces the whole list rather than merging. On a Realm-managed object this must run inside
     * a write transaction.
     */
    public void updateFavourites(ArrayList<MultiEvent> newFavourites){
        this.favourites.clear();
        this.favourites.addAll(newFavourites);
    }

    /**
     * Realm needs this no-argument constructor. coupledId, maxCollaborators and registrationDate
     * start null here, unlike after JSON parsing.
     */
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

    /**
     * The defaults are overwritten below. After parsing, coupledId and maxCollaborators are never
     * null and are 0 when absent. eventId is 0 rather than -1 when "event_id" is absent, and
     * registrationDate is "" rather than null. password is not read and stays "".
     */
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
        this.registrationDate = jsonObject.optString("registration_date");
        this.accredited = jsonObject.optBoolean("accredited");
        this.eventId = jsonObject.optInt("event_id");
        this.invitationPermission = jsonObject.optBoolean("invitation_permission");
        this.maxCollaborators = jsonObject.optInt("max_collaborators");
        // Filled from the key "posts_to_read".
        this.postsToTead = jsonObject.optInt("posts_to_read");
        this.qrcodeUrl = jsonObject.optString("qrcode_url");
        this.sessions.addAll(RealmInteger.fromArray(jsonObject.optJSONArray("sessions")));
        this.customFields.addAll(ParticipantField.fromArray(jsonObject.optJSONArray("custom_fields")));
        // Favourites are read from the key "favorites".
        this.favourites.addAll(MultiEvent.fromArray(jsonObject.optJSONArray("favorites"),"upcoming"));
    }
    
}
