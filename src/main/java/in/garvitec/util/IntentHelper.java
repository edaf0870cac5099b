package in.garvitec.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Intents for the Play Store listing and a check for installed packages.
 */
public class IntentHelper {

    /**
     * Opens the store app when one handles market: links, otherwise the listing on the web.
     */
    public static Intent createIntentForGooglePlay(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent.setData(getGooglePlay(packageName));
        }
        return intent;
    }

    /**
     * Web address of the listing, e.g. "https://play.google.com/store/apps/details?id=in.garvitec".
     */
    public static Uri getGooglePlay(String packageName) {
        return Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
    }

    public static boolean isPackageExists(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
