/*
 * Declares callbacks for passing on a single JSON history entry and for asking that the history be
 * shown.
 */
package in.garvitec.certifications.interfaces;

import org.json.JSONObject;

public interface CertificationInterface {

    void sendHistoryEntry(JSONObject entry);

    void onShowHistory();
}
