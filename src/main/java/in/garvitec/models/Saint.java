package in.garvitec.models;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Saint of one day. Not stored; passed to the pager pages as a Serializable argument.
 */
public class Saint implements Serializable {

    private String name;
    private String title;
    private String description;
    private String text;
    /**
     * Day of the saint in seconds.
     */
    private Long date;

    public Saint(JSONObject json) {
        this.name = json.optString("name");
        this.title = json.optString("title");
        this.description = json.optString("description");
        this.text = json.optString("text");
        this.date = json.optLong("date");
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getText() {
        return text;
    }

    public Long getDate() {
        return date;
    }

    /**
     * A null array gives an empty list; array order is kept.
     */
    public static ArrayList<Saint> fromArray(JSONArray jsonSaints) {
        ArrayList<Saint> saints = new ArrayList<>();

        if (jsonSaints != null) {
            for (int i = 0; i < jsonSaints.length(); i++) {
                saints.add(new Saint(jsonSaints.optJSONObject(i)));
            }
        }
        return saints;
    }
}
