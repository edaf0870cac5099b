/*
 * Pairs each server request with a handler that stores its response. Each invoke method starts a
 * request, passing the activity both as context and as the Closure callback. Each handle method
 * takes a response JSON and replaces stored Setup, Event or Participant rows in the default Realm.
 * It returns true, or shows an error snackbar and returns false when anything throws. The setup
 * handler saves the setup id under "EVENT_ID" in "MAIN_SHARED"; the other requests take their
 * event id from Utils.getEventIdFromShared.
 */
package in.garvitec.util;

import in.garvitec.R;
import in.garvitec.commons.TWRActivity;
import in.garvitec.models.Event;
import in.garvitec.models.Participant;
import in.garvitec.models.Setup;
import in.garvitec.models.Tile;
import in.garvitec.requests.TWREventRequest;
import in.garvitec.requests.TWRGetSetupRequest;
import in.garvitec.requests.TWRLoginRequest;
import in.garvitec.requests.TWRSetFavouriteRequest;

import io.realm.Realm;

import org.json.JSONObject;

/**
 * Class used to encapsulate requests executions, parsing and handling in order to reduce redundant code.
 */
public class RequestsUtils<T extends TWRActivity & Closure> {

    public void invokeGetSetupRequest(T context, int eventId) {
        new TWRGetSetupRequest(context).run((Closure) context, String.valueOf(eventId), Utils.getLanguageCode());
    }

    /**
     * Clearing the old Setup rows is committed as its own transaction, so it stays in effect even
     * when the second transaction is cancelled and false is returned.
     */
    public boolean handleGetSetupRequest(T context, JSONObject response) {

        final Realm realm = Realm.getDefaultInstance();

        realm.beginTransaction();
        realm.where(Setup.class)
                .findAll()
                .deleteAllFromRealm();
        realm.commitTransaction();

        try {

            realm.beginTransaction();
            // The setup is handed to the activity and its id saved to shared preferences before
            // parseSetupJson writes it. Those two steps are outside Realm, so a later failure
            // rolls back only the Realm writes.
            Setup setup = Setup.fromJSON(response.optJSONObject("setup"));
            context.setSetup(setup);
            Utils.setSharedValue(context, "MAIN_SHARED", "EVENT_ID", setup.realmGet$id());
            JsonParser.parseSetupJson(context, setup, realm);
            realm.commitTransaction();

        } catch (Exception e) {
            e.printStackTrace();
            // Cancels only when a transaction is still open, so the rollback itself does not throw
            // when beginTransaction was the call that failed.
            if (realm.isInTransaction()) realm.cancelTransaction();
            Utils.createErrorSnackBar(context, context.getString(R.string.general_error));
            return false;
        } finally {
            // Closes the Realm on both the success path and the early return.
            realm.close();
        }

        return true;

    }

    public void invokeEventRequest(T context) {

        int eventId = Utils.getEventIdFromShared(context);
        new TWREventRequest(context).run((Closure) context, String.valueOf(eventId));

    }

    /**
     * Event rows are cleared in a committed transaction first. An "update" object takes precedence
     * over "event": its nested "event" is upserted with its children, then the "deleted_" arrays
     * sitting beside it in "update" are applied. A plain "event" is only upserted. When neither
     * key is present, the Event table is left empty and true is still returned.
     */
    public boolean handleEventRequest(T context, JSONObject response) {

        try (Realm realm = Realm.getDefaultInstance()) {

            realm.beginTransaction();
            realm.where(Event.class).findAll().deleteAllFromRealm();
            realm.commitTransaction();

            realm.beginTransaction();
            try {

            JSONObject eventJson = response.optJSONObject("event");

            JSONObject updateJson = response.optJSONObject("update");
            if (updateJson != null) {
                JSONObject updatedEventJson = updateJson.optJSONObject("event");
                realm.copyToRealmOrUpdate(new Event(updatedEventJson));
                JsonParser.parseEventJson(context, updatedEventJson, realm);
                JsonParser.deleteObjects(context, updateJson, realm);
            } else if (eventJson != null) {
                realm.copyToRealmOrUpdate(new Event(eventJson));
                JsonParser.parseEventJson(context, eventJson, realm);
            }

            realm.commitTransaction();
            } catch (Exception e) {
                if (realm.isInTransaction()) realm.cancelTransaction();
                throw e;
            }

        } catch (Exception e) {
            e.printStackTrace();
            Utils.createErrorSnackBar(context, context.getString(R.string.general_error));
            return false;
        }

        return true;

    }

    /**
     * Sends {"participant": {username, password, token, platform: "android"}} with the stored
     * event id and language code as parameters. If building the JSON throws, the error is logged
     * and the request is still sent with what was built.
     */
    public void invokeLoginRequest(T context, String username, String password) {

        JSONObject requestData = new JSONObject();
        try {
            JSONObject participantData = new JSONObject();
            participantData.put("username", username);
            participantData.put("password", password);
            participantData.put("token", Utils.getPushNotificationToken(context));
            participantData.put("platform", "android");
            requestData.put("participant", participantData);
        } catch (Exception e) {
            TWRLog.e(e);
        }
        new TWRLoginRequest(context).run((Closure) context, requestData,
                new Object[]{String.valueOf(Utils.getEventIdFromShared(context)), Utils.getLanguageCode()});

    }

    /**
     * Starts the session and saves the credentials before any Realm work, then replaces all
     * Participant rows with the new one. A response without "participant" makes toString throw, so
     * nothing is saved and false is returned.
     */
    public boolean handleLoginRequest(T context, JSONObject response, String username, String password) {

        JSONObject participantJson = response.optJSONObject("participant");

        try (Realm realm = Realm.getDefaultInstance()) {

            SessionManager
                .getInstance(context)
                    .createLoginSession(participantJson.toString(),
                        username,
                        password);
            Utils.setSharedValue(context, "LOGIN_SHARED", "USERNAME", username);
            Utils.setSharedValue(context, "LOGIN_SHARED", "PASSWORD", password);

            realm.beginTransaction();
            realm.where(Participant.class).findAll().deleteAllFromRealm();
            realm.commitTransaction();

            Participant participant = new Participant(participantJson);

            realm.beginTransaction();
            try {
            realm.copyToRealmOrUpdate(participant);
            Tile messagesTile = realm
                .where(Tile.class).equalTo("setupId", Utils.getEventIdFromShared(context))
                                  .equalTo("feature", "posts")
                                  .findFirst();
            // The badge is set inside the open transaction on the "posts" tile of the current
            // event's setup; when no such tile exists, only the participant is written.
            if (messagesTile != null)
                messagesTile.setBadge(participant.realmGet$postsToTead());
            realm.commitTransaction();
            } catch (Exception e) {
                if (realm.isInTransaction()) realm.cancelTransaction();
                throw e;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Utils.createErrorSnackBar(context, context.getString(R.string.general_error));
            return false;
        }

        return true;

    }

    /**
     * Sends the session's user id in a "participant" object; the given event id and language code
     * become request parameters.
     */
    public void invokeSetFavouriteRequest(T context, int eventId) {

        JSONObject requestData = new JSONObject();
        try {
            JSONObject participantData = new JSONObject();
            participantData.put("user_id", SessionManager.getInstance(context).getUserId());
            requestData.put("participant", participantData);
        } catch (Exception e) {
            TWRLog.e(e);
        }
        new TWRSetFavouriteRequest(context).run((Closure) context, requestData,
                new Object[]{String.valueOf(eventId), Utils.getLanguageCode()});

    }

}
