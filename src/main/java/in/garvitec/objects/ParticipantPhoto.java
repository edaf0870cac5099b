/*
 * Participant photo parsed from JSON, including its nested author's id and username, and passed
 * between components as a Parcelable. fromArray builds a list from a JSON array, and writeToParcel
 * and the Parcel constructor must keep the same field order.
 */
package in.garvitec.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import javax.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParticipantPhoto implements Parcelable
{
    public static final Creator<ParticipantPhoto> CREATOR = new Creator<ParticipantPhoto>()
    {
        @Override
        public ParticipantPhoto createFromParcel(Parcel in)
        {
            return new ParticipantPhoto(in);
        }

        @Override
        public ParticipantPhoto[] newArray(int size)
        {
            return new ParticipantPhoto[size];
        }
    };
    public int id = 0;
    public String socialId = "";
    public int authorId = 0;
    public String authorName = "";
    public String url = "";
    public int likes = 0;
    public long date = 0;
    public String caption = "";
    public String location = "";
    public boolean userLike = false;

    public ParticipantPhoto(JSONObject object)
    {
        JSONObject jAuthor = object.optJSONObject("author");
        // A missing author object becomes an empty one, so authorId falls back to 0 and authorName
        // to an empty string instead of failing.
        if (jAuthor == null)
            jAuthor = new JSONObject();

        id = object.optInt("id");
        socialId = object.optString("social_id");
        authorId = jAuthor.optInt("id");
        // The author's username, not a full name, fills authorName.
        authorName = jAuthor.optString("username");
        url = object.optString("url");
        likes = object.optInt("likes");
        date = object.optLong("date");
        caption = object.optString("caption");
        location = object.optString("location");
        userLike = object.optBoolean("user_like");
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; reordering either side
     * scrambles the values.
     */
    public ParticipantPhoto(Parcel in)
    {
        id = in.readInt();
        socialId = in.readString();
        authorId = in.readInt();
        authorName = in.readString();
        url = in.readString();
        likes = in.readInt();
        date = in.readLong();
        caption = in.readString();
        location = in.readString();
        // One byte holds the like flag, and any non-zero value means true.
        userLike = in.readByte() != 0;
    }

    public static ArrayList<ParticipantPhoto> fromArray(@Nullable JSONArray array)
    {
        ArrayList<ParticipantPhoto> photos = new ArrayList<>();

        if (array != null)
        {
            for (int i = 0; i < array.length(); i++)
            {
                JSONObject object = array.optJSONObject(i);
                // Array elements that are not JSON objects are skipped, and a null array gives an
                // empty list.
                if (object != null)
                    photos.add(new ParticipantPhoto(object));
            }
        }

        return photos;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(id);
        dest.writeString(socialId);
        dest.writeInt(authorId);
        dest.writeString(authorName);
        dest.writeString(url);
        dest.writeInt(likes);
        dest.writeLong(date);
        dest.writeString(caption);
        dest.writeString(location);
        // Written as 1 or 0 and read back by comparing with zero.
        dest.writeByte((byte) (userLike ? 1 : 0));
    }
}
