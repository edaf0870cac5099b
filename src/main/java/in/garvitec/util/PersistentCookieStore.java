/*
 * Gives the java.net cookie machinery a store whose contents outlast the process. The constructor
 * rebuilds the in-memory store from saved JSON entries, and later calls keep the memory store and
 * the preferences in step. add writes to memory first and then persists the cookie; remove and
 * removeAll delete the saved copy before touching memory. Expiry survives a restart because encode
 * stores an absolute end time and decode turns it back into a remaining max age.
 */
package in.garvitec.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * CookieStore that survives restarts: cookies live in the platform's in-memory store, which does
 * the domain/path matching, and each one is also written to the COOKIE_SHARED preferences and
 * loaded back at construction. Expired cookies are dropped when loaded.
 */
public class PersistentCookieStore implements CookieStore {

    private static final String PREFERENCES = "COOKIE_SHARED";

    private final SharedPreferences mPreferences;
    private final CookieStore mStore = new CookieManager().getCookieStore();

    /**
     * Entries that are not valid JSON, lack a name or carry a bad uri are deleted rather than
     * loaded. All deletions go into one editor that is applied once after the loop.
     */
    public PersistentCookieStore(Context context) {
        mPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = mPreferences.edit();
        for (Map.Entry<String, ?> entry : mPreferences.getAll().entrySet()) {
            try {
                JSONObject json = new JSONObject(String.valueOf(entry.getValue()));
                HttpCookie cookie = decode(json);
                if (cookie.hasExpired()) {
                    editor.remove(entry.getKey());
                } else {
                    // Each cookie is added back under the URI it was first received with, so the
                    // platform store matches it against requests as before.
                    mStore.add(new URI(json.getString("uri")), cookie);
                }
            } catch (Exception e) {
                editor.remove(entry.getKey());
            }
        }
        editor.apply();
    }

    @Override
    public void add(URI uri, HttpCookie cookie) {
        mStore.add(uri, cookie);
        try {
            // If encoding fails, the cookie stays only in memory and is gone after a restart.
            mPreferences.edit().putString(key(uri, cookie), encode(uri, cookie).toString()).apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<HttpCookie> get(URI uri) {
        return mStore.get(uri);
    }

    @Override
    public List<HttpCookie> getCookies() {
        return mStore.getCookies();
    }

    @Override
    public List<URI> getURIs() {
        return mStore.getURIs();
    }

    @Override
    public boolean remove(URI uri, HttpCookie cookie) {
        // The saved entry is deleted even when the memory store did not hold the cookie; the
        // return value reflects only the memory store.
        mPreferences.edit().remove(key(uri, cookie)).apply();
        return mStore.remove(uri, cookie);
    }

    @Override
    public boolean removeAll() {
        // Clears the entire COOKIE_SHARED file, not only entries this instance added.
        mPreferences.edit().clear().apply();
        return mStore.removeAll();
    }

    /**
     * One entry per cookie name, domain and path, so a cookie sent again replaces the stored one.
     */
    private static String key(URI uri, HttpCookie cookie) {
        // A cookie with no domain, named "sid", from host "h" with path "/", gets the key
        // "sid|h|/".
        String domain = cookie.getDomain() != null ? cookie.getDomain() : (uri != null ? uri.getHost() : "");
        return cookie.getName() + "|" + domain + "|" + cookie.getPath();
    }

    private static JSONObject encode(URI uri, HttpCookie cookie) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("uri", uri != null ? uri.toString() : "");
        json.put("name", cookie.getName());
        json.put("value", cookie.getValue());
        json.put("domain", cookie.getDomain());
        json.put("path", cookie.getPath());
        json.put("secure", cookie.getSecure());
        json.put("version", cookie.getVersion());
        // Max age is relative, so the absolute end is stored; -1 marks a session cookie.
        long maxAge = cookie.getMaxAge();
        // For example, a max age of 3600 s is stored as the current time plus 3,600,000 ms.
        json.put("expires", maxAge < 0 ? -1 : System.currentTimeMillis() + maxAge * 1000);
        return json;
    }

    private static HttpCookie decode(JSONObject json) throws JSONException {
        HttpCookie cookie = new HttpCookie(json.getString("name"), json.optString("value"));
        if (json.has("domain")) {
            cookie.setDomain(json.getString("domain"));
        }
        if (json.has("path")) {
            cookie.setPath(json.getString("path"));
        }
        cookie.setSecure(json.optBoolean("secure"));
        cookie.setVersion(json.optInt("version"));
        long expires = json.optLong("expires", -1);
        // A passed end becomes 0, which hasExpired reports.
        cookie.setMaxAge(expires < 0 ? -1 : Math.max(0, (expires - System.currentTimeMillis()) / 1000));
        return cookie;
    }
}
