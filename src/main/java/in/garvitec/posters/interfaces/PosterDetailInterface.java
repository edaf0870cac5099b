/*
 * Callback the host activity implements to open a speaker tapped in poster details.
 */
package in.garvitec.posters.interfaces;

import android.view.View;

public interface PosterDetailInterface {
	void onSpeakerSelected(View sharedView, int id, int tintColor, int position);
}
