/*
 * Comment parsed from a JSON object together with its nested author object; missing string keys
 * become empty strings through optString.
 */
package in.garvitec.objects;

import java.io.Serializable;

import org.json.JSONObject;

public class Comment implements Serializable
{
    public int id = 0;
    public Author author = null;
    public String content = "";
    public String date = "";

    public Comment(JSONObject object)
    {
        id = object.optInt("id");
        content = object.optString("content");
        date = object.optString("date");
        author = new Author(object.optJSONObject("author"));
    }

    public String getFullName()
    {
        // Joins name and surname with one space; a name of A with an empty surname gives "A " with
        // a trailing space.
        return String.format("%1$s %2$s", this.author.name, this.author.surname);
    }

    public static class Author implements Serializable
    {
        public int id = 0;
        public String name = "";
        public String surname = "";
        public String username = "";
        public String company = "";

        /**
         * A missing id becomes 0 and missing text fields become empty strings.
         */
        public Author(JSONObject object)
        {
            id = object.optInt("id");
            name = object.optString("name");
            surname = object.optString("surname");
            username = object.optString("username");
            company = object.optString("company");
        }
    }
}
