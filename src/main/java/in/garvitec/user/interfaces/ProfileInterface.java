/*
 * Callbacks a profile screen raises to open a section, by bundle or by URL, or to start editing
 * the profile.
 */
package in.garvitec.user.interfaces;

import android.os.Bundle;

public interface ProfileInterface {

    void onProfileSectionClicked(Class clazz, Bundle bundle);

    void onProfileSectionClicked(Class clazz, String url);

    void onEditProfile(String url);
}
