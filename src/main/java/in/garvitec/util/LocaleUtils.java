package in.garvitec.util;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

import java.util.Locale;

/**
 * Keeps the app language chosen by TWRApplication.setLocale and applies it to the application
 * resources and to each activity before its resources are created.
 */
public class LocaleUtils {

    private static Locale sLocale;

    /**
     * Also becomes the JVM default, so date and number formatting follow the app language.
     */
    public static void setLocale(Locale locale) {
        sLocale = locale;
        if (sLocale != null) {
            Locale.setDefault(sLocale);
        }
    }

    /**
     * Must run before the activity first reads its resources (TWRActivity calls it from its
     * constructor); nothing happens while no locale is set.
     */
    public static void updateConfig(ContextThemeWrapper wrapper) {
        if (sLocale != null) {
            Configuration configuration = new Configuration();
            configuration.setLocale(sLocale);
            wrapper.applyOverrideConfiguration(configuration);
        }
    }

    /**
     * Copies the given configuration with the stored locale into the application resources.
     */
    public static void updateConfig(Application app, Configuration configuration) {
        if (sLocale != null) {
            Configuration config = new Configuration(configuration);
            config.setLocale(sLocale);
            Resources res = app.getBaseContext().getResources();
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
    }
}
