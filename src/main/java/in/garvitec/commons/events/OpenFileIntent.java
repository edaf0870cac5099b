package in.garvitec.commons.events;

import android.net.Uri;

/**
 * Event to trigger open file action
 *
 */
public class OpenFileIntent {
    public Uri uri;
    /**
     * The one-argument constructor leaves this as an empty string, never null.
     */
    public String contentType = "";


    /**
     * Set file Uri and type and trigger Intent
     *
     * @param uri        file {@link Uri}
     * @param uriType    file type
     */
    public OpenFileIntent(Uri uri, String uriType) {
        this.uri = uri;
        this.contentType = uriType;
    }

    /**
     * Set file Uri
     *
     * @param uri file {@link Uri}
     */
    public OpenFileIntent(Uri uri) {
        // contentType keeps its empty-string default here.
        this.uri = uri;
    }

}
