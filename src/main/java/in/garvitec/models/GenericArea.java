/*
 * GenericArea is a plain code/name pair, not a Realm object. It is built either from a JSON array
 * in a bundled asset file or from an array already in memory, and the two factories differ only in
 * the keys they read.
 */
package in.garvitec.models;

import in.garvitec.util.JsonParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GenericArea {
    public String code;
    public String name;

    public GenericArea() {}

    private GenericArea(JSONObject json, String codeField, String nameField) {
        this.code = json.optString(codeField);
        this.name = json.optString(nameField);
    }

    /**
     * Reads the "region_code" and "region_name" keys. If the file text fails to parse as a JSON
     * array, the error is printed and an empty list is returned.
     */
    public static ArrayList<GenericArea> fromJsonFile(String fileName) {
        ArrayList<GenericArea> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(JsonParser.loadJSONFromAsset(fileName));
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                GenericArea genericArea = new GenericArea(jsonObject, "region_code", "region_name");
                list.add(genericArea);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Reads "code" and "name" instead, and jsonArray must be non-null.
     */
    public static ArrayList<GenericArea> fromJsonArray(JSONArray jsonArray) {
        ArrayList<GenericArea> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            GenericArea genericArea = new GenericArea(jsonObject, "code", "name");
            list.add(genericArea);
        }
        return list;
    }
}
