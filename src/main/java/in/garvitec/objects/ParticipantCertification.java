/*
 * Certificate record parsed from JSON, with lookup of its values by an external field key and a
 * download of its PDF into the cache directory. getFileName supplies the cache file name that
 * getPdfAsFile writes to, and the download result is handed back through a Closure.
 */
package in.garvitec.objects;

import android.content.Context;
import android.text.TextUtils;

import com.koushikdutta.ion.Ion;

import in.garvitec.util.Closure;

import java.io.File;
import java.io.Serializable;

import org.json.JSONObject;

public class ParticipantCertification implements Serializable
{
    public int id = 0;
    public String date = "";
    public String obj_key = "";
    public String obj_label = "";
    public String obj_option = "";
    public int obj_amount = 1;
    public String obj_checkbox = "";
    public String pdf_thumb = "";
    public String pdf_url = "";

    public ParticipantCertification(JSONObject object)
    {
        id = object.optInt("id");
        date = object.optString("date");
        obj_key = object.optString("obj_key");
        obj_label = object.optString("obj_label");
        obj_option = object.optString("obj_option");
        // Defaults to 1, not 0, when the key is absent.
        obj_amount = object.optInt("obj_amount", 1);
        // Read from the JSON key checkbox, not obj_checkbox.
        obj_checkbox = object.optString("checkbox");
        pdf_thumb = object.optString("pdf_thumb");
        pdf_url = object.optString("pdf_url");
    }

    public String getValueByFieldKey(String fieldKey)
    {
        // Keys pdf and checkbox map to pdf_url and obj_checkbox; any unknown key returns an empty
        // string, and a null key throws NullPointerException in the string switch.
        switch (fieldKey)
        {
            case "id":
                return String.valueOf(id);
            case "date":
                return String.valueOf(date);
            case "obj_key":
                return String.valueOf(obj_key);
            case "obj_label":
                return String.valueOf(obj_label);
            case "obj_option":
                return String.valueOf(obj_option);
            case "obj_amount":
                return String.valueOf(obj_amount);
            case "pdf":
                return String.valueOf(pdf_url);
            case "checkbox":
                return String.valueOf(obj_checkbox);
        }
        return "";
    }

    public String getFileName()
    {
        if (TextUtils.isEmpty(pdf_url))
            return "";

        // The last segment after the final slash is the name, so a/b/cert.pdf gives cert.pdf;
        // split drops trailing empty segments, so a/b/ gives b.
        String[] splittedUrl = pdf_url.split("/");

        return splittedUrl[splittedUrl.length - 1];
    }

    /**
     * Downloads the PDF into the cache directory as a File object.
     *
     * @param context Activity context
     * @param closure Enclosure class which will handle the downloaded object
     */
    public void getPdfAsFile(Context context, Closure closure)
    {
        if (TextUtils.isEmpty(pdf_url))
        {
            // With no URL the closure gets null data and no error, and nothing is downloaded.
            closure.exec("", null, false);
            return;
        }

        Ion.with(context)
                .load(pdf_url)
                .write(new File(context.getCacheDir().getAbsolutePath(), getFileName()))
                .setCallback((e, file) ->
                {
                    // On failure the closure receives the exception as data with the error flag
                    // set; on success it receives the written File.
                    if (e != null)
                    {
                        closure.exec("", e, true);
                        return;
                    }

                    closure.exec("", file, false);
                });
    }

}
