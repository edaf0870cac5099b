/*
 * Notification record built either from a JSON object with keys id, title, message,
 * publication_date and date, or from explicit values; fromArray turns a JSON array into a list of
 * them.
 */
package in.garvitec.objects;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Notification implements Serializable
{
    public int id = 0;
    public String title = "";
    public String message = "";
    public long publicationDate = 0;
    public String date = "";

    public Notification(JSONObject object)
    {
        this.id = object.optInt("id");
        this.title = object.optString("title");
        this.message = object.optString("message");
        // Read with optLong, so a missing key gives 0.
        this.publicationDate = object.optLong("publication_date");
        this.date = object.optString("date");
    }

    public Notification(int id, String title, String message, long publicationDate, String date)
    {
        this.id = id;
        this.title = title;
        this.message = message;
        this.publicationDate = publicationDate;
        this.date = date;
    }

    /**
     * A null array gives an empty list; otherwise every element is converted in order, with no
     * filtering.
     */
    public static ArrayList<Notification> fromArray(JSONArray array)
    {
        ArrayList<Notification> notifications = new ArrayList<>();

        if (array != null)
        {
            for (int i = 0; i < array.length(); i++)
            {
                JSONObject object = array.optJSONObject(i);
                Notification notification = new Notification(object);

                notifications.add(notification);
            }
        }

        return notifications;
    }
}
