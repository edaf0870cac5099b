/*
 * Declares the getter and setter pairs through which a participant's fields are read and written
 * by name. Boxed Boolean and Integer fields such as registered, accredited, coupledId and
 * maxCollaborators can hold null. Plain int fields such as id, eventId and postsToTead cannot.
 * Three fields are RealmLists linking to other objects: favourites to MultiEvent entries,
 * customFields to ParticipantField objects and sessions to RealmInteger objects.
 */
package io.realm;

import in.garvitec.models.MultiEvent;
import in.garvitec.models.ParticipantField;
import in.garvitec.models.RealmInteger;

public interface in_garvitec_models_ParticipantRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public Boolean realmGet$registered();
    public void realmSet$registered(Boolean value);
    public Boolean realmGet$accredited();
    public void realmSet$accredited(Boolean value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$password();
    public void realmSet$password(String value);
    public String realmGet$surname();
    public void realmSet$surname(String value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public String realmGet$qrcodeUrl();
    public void realmSet$qrcodeUrl(String value);
    public RealmList<MultiEvent> realmGet$favourites();
    public void realmSet$favourites(RealmList<MultiEvent> value);
    public int realmGet$postsToTead();
    public void realmSet$postsToTead(int value);
    public int realmGet$eventId();
    public void realmSet$eventId(int value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public RealmList<ParticipantField> realmGet$customFields();
    public void realmSet$customFields(RealmList<ParticipantField> value);
    /**
     * sessions keeps its numbers as RealmInteger objects, each wrapping one nullable value, so a
     * list of integers can be held as linked rows.
     */
    public RealmList<RealmInteger> realmGet$sessions();
    public void realmSet$sessions(RealmList<RealmInteger> value);
    public String realmGet$jobTitle();
    public void realmSet$jobTitle(String value);
    public String realmGet$company();
    public void realmSet$company(String value);
    public Integer realmGet$coupledId();
    public void realmSet$coupledId(Integer value);
    /**
     * registrationDate is a String, so any date format or ordering is left to the callers.
     */
    public String realmGet$registrationDate();
    public void realmSet$registrationDate(String value);
    public Integer realmGet$maxCollaborators();
    public void realmSet$maxCollaborators(Integer value);
    public Boolean realmGet$invitationPermission();
    public void realmSet$invitationPermission(Boolean value);
}
