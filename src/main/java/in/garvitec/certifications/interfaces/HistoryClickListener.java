/*
 * Declares callbacks that a history list raises on a certification item: delete, update, and
 * opening a link by its URL string.
 */
package in.garvitec.certifications.interfaces;

import in.garvitec.objects.ParticipantCertification;

public interface HistoryClickListener {
    void onDeleteClickListener(ParticipantCertification certification);

    void onUpdateClickListener(ParticipantCertification certification);

    void onLinkClickListener(String url);
}
