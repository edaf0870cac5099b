/*
 * Declares getter and setter pairs, in the same realmGet$/realmSet$ form that the CourseFavourite
 * proxy implements, for fourteen fields. The fields are ints, longs, strings and one boolean, plus
 * two link lists. Nothing here is stored; any class implementing it supplies the reads and writes.
 */
package io.realm;

public interface in_garvitec_models_CourseRealmProxyInterface {

    public int realmGet$categoryId();
    public void realmSet$categoryId(int value);
    public String realmGet$president();
    public void realmSet$president(String value);
    /**
     * The moderators and speakers lists hold links to RealmString objects rather than plain
     * strings, so each entry is its own object.
     */
    public RealmList<in.garvitec.models.RealmString> realmGet$moderators();
    public void realmSet$moderators(RealmList<in.garvitec.models.RealmString> value);
    public RealmList<in.garvitec.models.RealmString> realmGet$speakers();
    public void realmSet$speakers(RealmList<in.garvitec.models.RealmString> value);
    public String realmGet$pdfUrl();
    public void realmSet$pdfUrl(String value);
    public boolean realmGet$favourite();
    public void realmSet$favourite(boolean value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public long realmGet$timeStart();
    public void realmSet$timeStart(long value);
    public long realmGet$timeEnd();
    public void realmSet$timeEnd(long value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$location();
    public void realmSet$location(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$event_id();
    public void realmSet$event_id(int value);
    public long realmGet$courseDate();
    public void realmSet$courseDate(long value);
}
