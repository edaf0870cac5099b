package in.garvitec.models;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;

public class CourseFavourite extends RealmObject implements io.realm.in_garvitec_models_CourseFavouriteRealmProxyInterface {
    /*
    Save the courses id.
    If a course is contained here, it is a favourite
     */
    public RealmList<RealmInteger> ids;

    public CourseFavourite() {
        this.ids = new RealmList<>();
    }

    /**
     * Reads the single favourites record. When none exists yet, no course is a favourite.
     */
    public static boolean isFavourite(int id) {
        Realm realm = Realm.getDefaultInstance();
        CourseFavourite item = realm.where(CourseFavourite.class).findFirst();

        boolean found = false;

        if (item == null) {
            item = new CourseFavourite();
        }

        for (RealmInteger i : item.ids) {
            if (i.value.intValue() == id) {
                found = true;
            }
        }

        realm.close();
        return found;
    }

    /**
     * Set or remove the course as favourite
     * @param id the id of the course
     */
    public static void setAsFavourite(int id) {
        Realm realm = Realm.getDefaultInstance();

        // The lookup runs before the transaction, and a missing record is created inside it, so
        // the first call stores the first favourite.
        CourseFavourite item = realm.where(CourseFavourite.class).findFirst();
        realm.beginTransaction();

        if (item == null) {
            item = realm.createObject(CourseFavourite.class);
        }

        int position = -1;
        for (int i = 0; i < item.ids.size(); i++) {
            int current = item.ids.get(i).value.intValue();

            if (current == id) {
                position = i;
            }
        }

        // Toggles the course: one already in the list is removed, otherwise it is added.
        if (position > -1) {
            item.ids.remove(position);
        }
        else {
            item.ids.add(new RealmInteger(Integer.valueOf(id)));
        }

        realm.commitTransaction();
        realm.close();
    }

    // region Realm accessors (Realm's bytecode transformer adds these; the app calls them)
    public RealmList<RealmInteger> realmGet$ids() { return ids; }
    public void realmSet$ids(RealmList<RealmInteger> value) { this.ids = value; }
    // endregion
}
