/*
 * Holds a theme of five color strings, stored with Realm under a uuid primary key. Both
 * constructors seed the same default colors. setColors then overwrites any of them from a JSON
 * array of name/color entries and hands back the same instance. toString writes every field out as
 * text, and the realmGet$/realmSet$ pairs at the end read and write the public fields directly.
 */
package in.garvitec.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONArray;
import org.json.JSONObject;

public class MultiEventSetup extends RealmObject implements io.realm.in_garvitec_models_MultiEventSetupRealmProxyInterface {

    /**
     * The no-arg constructor leaves uuid as the empty string, so every instance built that way
     * carries the same key value until uuid is set.
     */
    @PrimaryKey
    public String uuid;

    public String background;
    public String colorPrimary;
    public String colorAccent;
    public String textColor;
    public String textColorPrimary;

    public MultiEventSetup(){
            uuid = "";
            background = "#FFFFFF";
            colorPrimary = "#054c79";
            colorAccent = "#18a5ff";
            textColor = "#444444";
            textColorPrimary = "#FEFEFE";
    }

    public String getUuid() {
        return uuid;
    }

    public String getBackground() {
        return background;
    }

    public String getColorPrimary() {
        return colorPrimary;
    }

    public String getColorAccent() {
        return colorAccent;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getTextColorPrimary() {
        return textColorPrimary;
    }

    /**
     * Sets uuid to "" first and then to the argument, so the result has the no-arg constructor's
     * defaults with only uuid replaced; a null argument leaves uuid null.
     */
    public MultiEventSetup(String uuid){
        this.uuid = "";
        this.background = "#FFFFFF";
        this.colorPrimary = "#054c79";
        this.colorAccent = "#18a5ff";
        this.textColor = "#444444";
        this.textColorPrimary = "#FEFEFE";
        this.uuid = uuid;
    }

    /**
     * Walks every entry and matches its "name" against the five field names. Unknown names are
     * skipped, and a repeated name keeps the last color seen. The passed object is changed in
     * place and also returned. Example: [{"name":"textColor","color":"X"},{"name":"logo"}] changes
     * only textColor to "X" and leaves the other four fields as they were.
     */
    public static MultiEventSetup setColors(MultiEventSetup multiEventSetup, JSONArray colorsData)
    {
        for(int i=0;i<colorsData.length();i++){
            JSONObject data = colorsData.optJSONObject(i);
            String name = data.optString("name");
            switch (name){
                case "background":
                    // optString yields "" when the entry has no "color", so a known name without a
                    // color blanks that field instead of keeping its earlier value.
                    multiEventSetup.background = data.optString("color");
                    break;
                case "colorPrimary":
                    multiEventSetup.colorPrimary = data.optString("color");
                    break;
                case "colorAccent":
                    multiEventSetup.colorAccent = data.optString("color");
                    break;
                case "textColor":
                    multiEventSetup.textColor = data.optString("color");
                    break;
                case "textColorPrimary":
                    multiEventSetup.textColorPrimary = data.optString("color");
                    break;
            }
        }

        return multiEventSetup;
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();

        // No line break follows the opening brace, so uuid prints on the same line as the class
        // name, while every later field ends its own line and the closing brace stands alone.
        sb.append("MultiEventSetup {");
        sb.append("uuid: ").append(getUuid()).append("\n");
        sb.append("background: ").append(getBackground()).append("\n");
        sb.append("colorPrimary: ").append(getColorPrimary()).append("\n");
        sb.append("colorAccent: ").append(getColorAccent()).append("\n");
        sb.append("textColor: ").append(getTextColor()).append("\n");
        sb.append("textColorPrimary: ").append(getTextColorPrimary()).append("\n");
        sb.append("}");

        return sb.toString();

    }

    // region Realm accessors (Realm's bytecode transformer adds these; the app calls them)
    public String realmGet$uuid() { return uuid; }
    public void realmSet$uuid(String value) { this.uuid = value; }
    public String realmGet$background() { return background; }
    public void realmSet$background(String value) { this.background = value; }
    public String realmGet$colorPrimary() { return colorPrimary; }
    public void realmSet$colorPrimary(String value) { this.colorPrimary = value; }
    public String realmGet$colorAccent() { return colorAccent; }
    public void realmSet$colorAccent(String value) { this.colorAccent = value; }
    public String realmGet$textColor() { return textColor; }
    public void realmSet$textColor(String value) { this.textColor = value; }
    public String realmGet$textColorPrimary() { return textColorPrimary; }
    public void realmSet$textColorPrimary(String value) { this.textColorPrimary = value; }
    // endregion
}
