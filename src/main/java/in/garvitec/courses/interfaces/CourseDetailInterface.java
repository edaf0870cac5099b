package in.garvitec.courses.interfaces;

import android.view.View;

import in.garvitec.objects.CourseSpeaker;

/**
 * Implemented by the host of the course detail to open its president, moderators or speakers.
 */
public interface CourseDetailInterface {
    void onSpeakersSelected(View view, String title, int courseId, int speakerId, int type, int color, CourseSpeaker.SpeakerType speakerType);
}
