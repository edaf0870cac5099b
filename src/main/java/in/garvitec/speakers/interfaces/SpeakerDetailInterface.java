/*
 * Callbacks a speaker detail host handles for Twitter and course taps.
 */
package in.garvitec.speakers.interfaces;

import android.os.Bundle;

public interface SpeakerDetailInterface {
  void onTwitterClicked(String twitterProfile, String url);
  void onCoursesClicked(Bundle bundle);
}
