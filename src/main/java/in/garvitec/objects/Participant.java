/*
 * Event participant that can be parsed from JSON, passed between Android components as a
 * Parcelable, and listed in a search dialog through its Searchable title. The JSON constructor
 * reads the profile fields and a custom_fields array, keeping only fields with a non-empty key.
 * fromArray builds a list that drops entries whose id is not positive. writeToParcel and the
 * Parcel constructor must write and read the same fields in the same order, since a Parcel carries
 * no field names.
 */
package in.garvitec.objects;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import ir.mirrajabi.searchdialog.core.Searchable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Participant implements Parcelable, Searchable
{
    public int id = 0;
    public String name = "";
    public String surname = "";
    public String email = "";
    public String username = "";
    public String company = "";
    public String jobTitle = "";
    public boolean accredited = false;
    public String avatar = "";
    /**
     * The JSON constructor never stores custom fields with an empty key here.
     */
    public ArrayList<CustomField> fields = new ArrayList<>();

    /**
     * Required by Android to rebuild Participant objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<Participant> CREATOR = new Parcelable.Creator<Participant>()
    {
        @Override
        public Participant createFromParcel(Parcel in)
        {
            return new Participant(in);
        }

        @Override
        public Participant[] newArray(int size)
        {
            return new Participant[size];
        }
    };

    protected Participant(JSONObject object)
    {
        id = object.optInt("id");
        name = object.optString("name");
        surname = object.optString("surname");
        email = object.optString("email");
        username = object.optString("username");
        company = object.optString("company");
        jobTitle = object.optString("job_title");
        // optBoolean gives false when the key is missing.
        accredited = object.optBoolean("accredited");
        avatar = object.optString("avatar");

        fields.clear();
        JSONArray jCustomFields = object.optJSONArray("custom_fields");
        if (jCustomFields != null)
        {
            for (int i = 0; i < jCustomFields.length(); i++)
            {
                CustomField customField = new CustomField(jCustomFields.optJSONObject(i));
                // Entries with a missing or empty key are dropped; a field that has a key but an
                // empty value is kept.
                if (!TextUtils.isEmpty(customField.key))
                    fields.add(customField);
            }
        }
    }

    protected Participant(Parcel parcel)
    {
        id = parcel.readInt();
        name = parcel.readString();
        surname = parcel.readString();
        email = parcel.readString();
        username = parcel.readString();
        company = parcel.readString();
        jobTitle = parcel.readString();
        // The boolean travels as one byte, 1 for true and 0 for false, matching writeToParcel.
        accredited = parcel.readByte() != 0;
        avatar = parcel.readString();
        // The CustomField class loader lets the list reader recreate the Parcelable elements that
        // writeList wrote.
        fields = parcel.readArrayList(CustomField.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeInt(id);
        parcel.writeString(name);
        parcel.writeString(surname);
        parcel.writeString(email);
        parcel.writeString(username);
        parcel.writeString(company);
        parcel.writeString(jobTitle);
        parcel.writeByte((byte) (accredited ? 1 : 0));
        parcel.writeString(avatar);
        // Written last, so the Parcel constructor must read it last too.
        parcel.writeList(fields);
    }

    public String getFullName()
    {
        return String.format("%s %s", this.name, this.surname);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static ArrayList<Participant> fromArray(JSONArray array)
    {
        if (array == null)
            return new ArrayList<>();

        ArrayList<Participant> participants = new ArrayList<>();

        for (int i = 0; i < array.length(); i++)
        {
            Participant participant = new Participant(array.optJSONObject(i));
            // Participants with id 0, including those whose JSON lacked an id, are left out.
            if (participant.id > 0)
                participants.add(participant);
        }

        return participants;
    }

    @Override
    public String getTitle()
    {
        // Uses the full name as the Searchable title; for example, name A and surname B give "A
        // B".
        return getFullName();
    }

    public static class CustomField implements Parcelable
    {
        public static final Creator<CustomField> CREATOR = new Creator<CustomField>()
        {
            @Override
            public CustomField createFromParcel(Parcel in)
            {
                return new CustomField(in);
            }

            @Override
            public CustomField[] newArray(int size)
            {
                return new CustomField[size];
            }
        };
        public String key = "";
        public String value = "";

        public CustomField(JSONObject object)
        {
            key = object.optString("key");
            value = object.optString("value");
        }

        protected CustomField(Parcel parcel)
        {
            key = parcel.readString();
            value = parcel.readString();
        }

        @Override
        public void writeToParcel(Parcel parcel, int i)
        {
            parcel.writeString(key);
            parcel.writeString(value);
        }

        @Override
        public int describeContents()
        {
            return 0;
        }
    }
}
