/*
 * Models a configurable tile that is parsed from JSON into a Realm-backed record, and decides
 * whether that tile is locked. fromArray runs fromJSON on each entry, which starts from the
 * constructor defaults and overwrites them with the tile's layout fields and its optional
 * condition block. isLocked reads that condition: it loads the event's Setup from Realm when none
 * is given, then checks a remembered unlock flag, the geofence distance or the rule result. An
 * unlock is remembered through Utils shared values under one store name and a per-tile key, and a
 * later call reads that key back when the setup's geofencing is always active.
 */
package in.garvitec.models;

import android.content.Context;
import android.text.TextUtils;

import in.garvitec.util.Utils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Tile extends RealmObject {
    // region Attributes

    @PrimaryKey
    public int id;
    public int setupId;
    public String feature;
    public String name;
    public int position;
    public int value;
    public String icon;
    public String tile_color;
    /**
     * Defaults to 255, both here and in fromJSON when the key is absent.
     */
    public int tile_alpha;
    public String text_color;
    /**
     * Boxed so that null can mean the JSON had no badge key.
     */
    public Integer badge;
    public String image;
    public boolean uppercase;
    public String crop;
    public String gravity;

    /**
     * Grid row and column, each 1 unless the JSON gives row or column.
     */
    public int tileRow;
    public int tileColumn;

    //condition
    public String condition_type;
    public String condition_column;
    public String condition_operator;
    public String condition_value;

    /**
     * True unless the condition object sets visible to false.
     */
    public boolean condition_visible;
    /**
     * Passed along with rules and the user's input to Utils.conditionalFieldQuery, and defaults to
     * "AND".
     */
    public String queryOperator;

    public RealmList<ConditionRule> rules;
    // endregion

    // MARK: - Initializers
    public Tile() {
        // condition_type starts as "none", so isLocked treats a fresh tile as unlocked. rules
        // starts as an empty list, and the strings start as "" rather than null.
        this.id = 0;
        this.setupId = 0;
        this.feature = "";
        this.name = "";
        this.position = 0;
        this.value = 0;
        this.icon = "";
        this.tile_color = "";
        this.tile_alpha = 255;
        this.badge = null;
        this.text_color = "";
        this.image = "";
        this.uppercase = false;
        this.crop = "";
        this.gravity = "";

        this.tileRow = 1;
        this.tileColumn = 1;

        this.condition_type = "none";
        this.condition_column = "";
        this.condition_operator = "";
        this.condition_value = "";
        this.queryOperator = "AND";
        this.rules = new RealmList<ConditionRule>();

        this.condition_visible = true;
    }

    // MARK: - Getters / Setters

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTile_color() {
        return tile_color;
    }

    public void setTile_color(String tile_color) {
        this.tile_color = tile_color;
    }

    public int getTile_alpha() {
        return tile_alpha;
    }

    public void setTile_alpha(int tile_alpha) {
        this.tile_alpha = tile_alpha;
    }

    public Integer getBadge() {
        return badge;
    }

    public void setBadge(Integer badge) {
        this.badge = badge;
    }

    public String getText_color() {
        return text_color;
    }

    public void setText_color(String text_color) {
        this.text_color = text_color;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isUppercase() {
        return uppercase;
    }

    public void setUppercase(boolean uppercase) {
        this.uppercase = uppercase;
    }

    public String getCrop() {
        return crop;
    }

    public void setCrop(String crop) {
        this.crop = crop;
    }

    public String getGravity() {
        return gravity;
    }

    public void setGravity(String gravity) {
        this.gravity = gravity;
    }

    public int getTileRow() {
        return tileRow;
    }

    public void setTileRow(int tileRow) {
        this.tileRow = tileRow;
    }

    public int getTileColumn() {
        return tileColumn;
    }

    public void setTileColumn(int tileColumn) {
        this.tileColumn = tileColumn;
    }

    // MARK: - Convenience
    public static Tile fromJSON(JSONObject element, int setupId) {
        // element must be non-null, because its opt methods are called directly. Starting from new
        // Tile() keeps the constructor defaults for anything the JSON does not set, such as the
        // whole condition group when there is no condition object.
        Tile tile = new Tile();
        tile.id = element.optInt("id");
        tile.feature = element.optString("feature");
        tile.name = element.optString("name");
        tile.position = element.optInt("position");
        tile.value = element.optInt("value");
        tile.icon = element.optString("icon");
        tile.tile_color = element.optString("tile_color");
        tile.tile_alpha = element.optInt("tile_alpha", 255);
        tile.text_color = element.optString("text_color");
        tile.image = element.optString("image");
        tile.uppercase = element.optBoolean("uppercase");
        tile.crop = element.optString("crop");
        tile.gravity = element.optString("gravity");

        // badge stays null when the key is absent. When the key is present but not a number,
        // optInt's fallback stores 0.
        if (element.has("badge")) {
            tile.badge = element.optInt("badge", 0);
        }

        // setupId comes from the caller, not from the JSON.
        tile.setupId = setupId;
        tile.tileRow = element.optInt("row", 1);
        tile.tileColumn = element.optInt("column", 1);

        JSONObject condition = element.optJSONObject("condition");
        if (condition != null) {
            // If there is a condition object but no type key, condition_type becomes "", which
            // isLocked handles like "none".
            tile.condition_type = condition.optString("type", "");
            tile.condition_column = condition.optString("column", "");

            tile.condition_value = condition.optString("value", "");
            tile.condition_visible = condition.optBoolean("visible", true);

            tile.queryOperator = condition.optString("query_operator", "AND");

            // condition_operator holds the operator object's key, or "0" when that object lacks
            // one. It stays "" when there is no operator object.
            JSONObject operator = condition.optJSONObject("operator");
            if (operator != null) {
                tile.condition_operator = operator.optString("key", "0");
            }

            JSONArray rules = condition.optJSONArray("rules");
            if (rules != null) {
                // Clearing first means only the JSON's rules remain, and when rules is absent the
                // constructor's empty list stays.
                tile.rules.clear();
                tile.rules.addAll(ConditionRule.fromArray(rules));
            }
        }

        return tile;
    }

    public static ArrayList<Tile> fromArray(JSONArray array, int setupId) {
        ArrayList<Tile> result = new ArrayList<>();

        // A null array yields an empty list. Otherwise there is one Tile per index in array order,
        // and each entry must be a JSON object.
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject child = array.optJSONObject(i);
                result.add(Tile.fromJSON(child, setupId));
            }
        }

        return result;
    }

    /**
     * Returns true when the tile should stay locked. Checks run in this order: remembered unlock,
     * no condition, then geofencing or rule, and any other condition_type counts as unlocked.
     */
    public static boolean isLocked(Context context, Setup setup, Tile tile, String input, android.location.Location location) {
        int eventId;
        // Without a setup, the event id stored in shared values selects the Setup from Realm, and
        // if no Setup is stored the tile counts as unlocked.
        if (setup == null) {
            eventId = Utils.getEventIdFromShared(context);
            Realm realm = Realm.getDefaultInstance();

            try {
                setup = realm.where(Setup.class).equalTo("id", eventId).findFirst();
                if (setup == null) {
                    return false;
                }
                // copyFromRealm detaches the Setup so its fields can still be read after the Realm
                // is closed in finally.
                setup = realm.copyFromRealm(setup);
            } finally {
                realm.close();
            }
        }

        String tileKey = "TILE_SHARED";
        // One shared store holds a flag per tile. For example, tile id 42 uses the key "key#42".
        String key = String.format("key#%1$s", String.valueOf(tile.id));

        // Once unlocked, a tile stays unlocked when geofencing is always active
        if (setup.geofencing_activation.equalsIgnoreCase("always_active")) {
            // The flag is written on every successful unlock below but is only read here, so under
            // other activation modes each call checks the condition again.
            String isActivatedString = Utils.getStringFromShared(context, tileKey, key);
            if (isActivatedString.equalsIgnoreCase("YES")) {
                return false;
            }
        }

        // A condition_type of "none" in any letter case, or an empty one, means there is no
        // condition.
        if (tile.condition_type.equalsIgnoreCase("none") || TextUtils.isEmpty(tile.condition_type)) {
            return false;
        }

        if (tile.condition_type.equalsIgnoreCase("geofencing")) {
            // With no position fix the geofence cannot be checked, so the tile stays locked.
            if (location == null) {
                return true;
            }

            // A Location built from the setup's latitude and longitude serves as the geofence
            // centre for distanceTo.
            android.location.Location geofencingLocation = new android.location.Location("");
            geofencingLocation.setLatitude(setup.geofencing_latitude);
            geofencingLocation.setLongitude(setup.geofencing_longitude);

            double distance = location.distanceTo(geofencingLocation);
            // distanceTo returns metres and the test is inclusive: with radius 100, a distance of
            // 100.0 unlocks and 100.5 stays locked. An unlock also stores the "YES" flag.
            if (distance <= setup.geofencing_radius) {
                Utils.setSharedValue(context, tileKey, key, "YES");
                return false;
            } else {
                return true;
            }
        } else if (tile.condition_type.equalsIgnoreCase("rule")) {
            // A rule condition with no rules has nothing to fail, so it is unlocked.
            if (tile.rules.size() <= 0) {
                return false;
            }
            // Passes queryOperator, the rules and input to Utils.conditionalFieldQuery. A true
            // result means unlocked and also stores the "YES" flag.
            boolean isOkToUnlock = Utils.conditionalFieldQuery(tile.queryOperator, tile.rules, input);

            boolean isLocked = !isOkToUnlock;
            if (isOkToUnlock) {
                Utils.setSharedValue(context, tileKey, key, "YES");
            }

            return isLocked;
        }

        // Any other condition_type, such as an unknown value, is treated as unlocked.
        return false;
    }

    public String getCondition_type() { return condition_type; }
    public boolean getCondition_visible() { return condition_visible; }
    public boolean getUppercase() { return uppercase; }

    // region Realm accessors (Realm's bytecode transformer adds these; the app calls them)
    public int realmGet$id() { return id; }
    public void realmSet$id(int value) { this.id = value; }
    public int realmGet$setupId() { return setupId; }
    public void realmSet$setupId(int value) { this.setupId = value; }
    public String realmGet$feature() { return feature; }
    public void realmSet$feature(String value) { this.feature = value; }
    public String realmGet$name() { return name; }
    public void realmSet$name(String value) { this.name = value; }
    public int realmGet$position() { return position; }
    public void realmSet$position(int value) { this.position = value; }
    public int realmGet$value() { return value; }
    public void realmSet$value(int value) { this.value = value; }
    public String realmGet$icon() { return icon; }
    public void realmSet$icon(String value) { this.icon = value; }
    public String realmGet$tile_color() { return tile_color; }
    public void realmSet$tile_color(String value) { this.tile_color = value; }
    public int realmGet$tile_alpha() { return tile_alpha; }
    public void realmSet$tile_alpha(int value) { this.tile_alpha = value; }
    public String realmGet$text_color() { return text_color; }
    public void realmSet$text_color(String value) { this.text_color = value; }
    public Integer realmGet$badge() { return badge; }
    public void realmSet$badge(Integer value) { this.badge = value; }
    public String realmGet$image() { return image; }
    public void realmSet$image(String value) { this.image = value; }
    public boolean realmGet$uppercase() { return uppercase; }
    public void realmSet$uppercase(boolean value) { this.uppercase = value; }
    public String realmGet$crop() { return crop; }
    public void realmSet$crop(String value) { this.crop = value; }
    public String realmGet$gravity() { return gravity; }
    public void realmSet$gravity(String value) { this.gravity = value; }
    public int realmGet$tileRow() { return tileRow; }
    public void realmSet$tileRow(int value) { this.tileRow = value; }
    public int realmGet$tileColumn() { return tileColumn; }
    public void realmSet$tileColumn(int value) { this.tileColumn = value; }
    public String realmGet$condition_type() { return condition_type; }
    public void realmSet$condition_type(String value) { this.condition_type = value; }
    public String realmGet$condition_column() { return condition_column; }
    public void realmSet$condition_column(String value) { this.condition_column = value; }
    public String realmGet$condition_operator() { return condition_operator; }
    public void realmSet$condition_operator(String value) { this.condition_operator = value; }
    public String realmGet$condition_value() { return condition_value; }
    public void realmSet$condition_value(String value) { this.condition_value = value; }
    public boolean realmGet$condition_visible() { return condition_visible; }
    public void realmSet$condition_visible(boolean value) { this.condition_visible = value; }
    public String realmGet$queryOperator() { return queryOperator; }
    public void realmSet$queryOperator(String value) { this.queryOperator = value; }
    public RealmList<ConditionRule> realmGet$rules() { return rules; }
    public void realmSet$rules(RealmList<ConditionRule> value) { this.rules = value; }
    // endregion
}
