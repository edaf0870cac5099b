/*
 * Handles a refreshed messaging token: saves it locally, then registers it with the server. The
 * request body carries the token, the Base64 form of the package name as app id, and the current
 * language code.
 */
package in.garvitec.fcm;

import android.util.Base64;

import in.garvitec.requests.TWRApnsRegistration;
import in.garvitec.util.Utils;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

public class FirebaseInstanceIDService extends FirebaseMessagingService {

  private void storeTokenInPreferences(String refreshedToken) {
    Utils.setSharedValue(getApplicationContext(), "SHARED_NOTIFICATION", "SHARED_TOKEN", refreshedToken);
  }

  @Override
  public void onNewToken(String s) {
    // Stored before the request, so the token stays saved even if registration does not complete.
    storeTokenInPreferences(s);
    sendRegistrationToServer(s);
  }

  private void sendRegistrationToServer(String refreshToken) {
    String packageName = getPackageName();
    // Stays a zero-length array if the UTF-8 lookup throws.
    byte[] data = new byte[0];
    try {
      data = packageName.getBytes("UTF-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    // NO_WRAP keeps the encoded id on one line with no trailing newline.
    String appId = Base64.encodeToString(data, Base64.NO_WRAP);

    JSONObject jsonValues = new JSONObject();
    try {
      jsonValues.put("token_id", refreshToken);
      jsonValues.put("app_id", appId);
      jsonValues.put("language", Utils.getLanguageCode());
    } catch (Exception e) {
      e.printStackTrace();
    }
    TWRApnsRegistration apnsRegistration = new TWRApnsRegistration(FirebaseInstanceIDService.this);
    apnsRegistration.run(null, jsonValues);
  }
}
