package in.garvitec.objects;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Catalogue object found by the certification key search: key, label and the options offered for
 * it.
 */
public class CustomObject
{
    public String key = "";
    public String label = "";
    public ArrayList<String> options = new ArrayList<>();

    public CustomObject(JSONObject object)
    {
        key = object.optString("key");
        label = object.optString("label");
        JSONArray array = object.optJSONArray("options");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                options.add(array.optString(i));
            }
        }
    }
}
