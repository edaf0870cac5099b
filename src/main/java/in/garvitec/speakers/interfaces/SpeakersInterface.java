/*
 * Callback fired when a speaker in a day and room list is chosen.
 */
package in.garvitec.speakers.interfaces;

import android.view.View;

public interface SpeakersInterface {
  void onSpeakerSelected(View view, int day, int room, int position);
}
