/*
 * Turns a JSON reading into an in-memory, Serializable object with a header (id, name, audio URL,
 * date) and five labelled text modules. The constructor looks up the module labels through
 * TWRApplication's resources, so the application instance must exist before any Reading is built.
 * fromArray applies the constructor to each element of a JSON array.
 */
package in.garvitec.models;

import android.content.res.Resources;

import in.garvitec.R;
import in.garvitec.TWRApplication;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Reading implements Serializable {

    private int readingId;
    private String name;
    private String audioUrl;
    /**
     * Value of "reading_date". optLong yields 0 when the key is missing, so this is not null after
     * construction.
     */
    private Long date;
    private ArrayList<ReadingModule> readingModules;

    public Reading(JSONObject jsonReading) {

        this.readingId = jsonReading.optInt("id");
        this.name = jsonReading.optString("name");
        this.audioUrl = jsonReading.optString("audio_url");
        this.date = jsonReading.optLong("reading_date");

        // The module labels are localized strings, so they follow the device language rather than
        // the JSON.
        Resources resources = TWRApplication.getInstance().getResources();
        // Modules are added in a fixed order: first reading, psalm, second reading, alleluia,
        // gospel. Callers get exactly five entries even when some JSON keys are absent.
        this.readingModules = new ArrayList<>();
        readingModules.add(new ReadingModule(jsonReading.optJSONObject("first_reading"), resources.getString(R.string.READINGS_first_reading)));
        readingModules.add(new ReadingModule(jsonReading.optJSONObject("psalm"), resources.getString(R.string.READINGS_psalm)));
        readingModules.add(new ReadingModule(jsonReading.optJSONObject("second_reading"), resources.getString(R.string.READINGS_second_reading)));
        readingModules.add(new ReadingModule(jsonReading.optJSONObject("alleluia"), resources.getString(R.string.READINGS_alleluia)));
        readingModules.add(new ReadingModule(jsonReading.optJSONObject("gospel"), resources.getString(R.string.READINGS_gospel)));
    }

    public int getReadingId() {
        return readingId;
    }

    public String getName() {
        return name;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public Long getDate() {
        return date;
    }

    public ArrayList<ReadingModule> getReadingModules() {
        return readingModules;
    }

    /**
     * Creates a new ArrayList of Readings
     *
     * @param jsonReadings JSONArray containing the whole readings
     * @return ArrayList of Readings
     */
    public static ArrayList<Reading> fromArray(JSONArray jsonReadings) {

        // A null array gives an empty list.
        ArrayList<Reading> readings = new ArrayList<>();

        if(jsonReadings != null) {
            for (int i = 0; i < jsonReadings.length(); i++) {
                JSONObject singleReading = jsonReadings.optJSONObject(i);
                Reading reading = new Reading(singleReading);
                readings.add(reading);
            }
        }
        return readings;
    }

    /**
     * This is an inner (non-static) class, so each module keeps a reference to its enclosing
     * Reading, and serializing a module also serializes that Reading.
     */
    public class ReadingModule implements Serializable {

        private String identifier;
        private String reference;
        private String title;
        private String text;

        /**
         * type is the localized label chosen by Reading. A missing module object is replaced with
         * an empty JSONObject, so reference, title and text all become empty strings instead of
         * failing.
         */
        ReadingModule(JSONObject singleModule, String type) {
            this.identifier = type;
            if (singleModule == null) {
                singleModule = new JSONObject();
            }
            this.reference = singleModule.optString("reference");
            this.title = singleModule.optString("title");
            this.text = singleModule.optString("text");
        }

        public String getIdentifier() {
            return identifier;
        }

        public String getReference() {
            return reference;
        }

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

    }
}
