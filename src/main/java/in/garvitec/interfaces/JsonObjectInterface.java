/*
 * A single callback handing over a JSON object along with a URL string and a title.
 */
package in.garvitec.interfaces;

import org.json.JSONObject;

public interface JsonObjectInterface {
    void onSendJson(JSONObject jsonObject, String viaUrlString, String title);
}
