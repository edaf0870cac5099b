package in.garvitec.courses.interfaces;

/**
 * Implemented by the host of the course lists to open a tapped course of the day shown.
 */
public interface CourseInterface {
    void onCourseSelected(int courseId, long timestamp);

    void onCourseSelected(int courseId, int speakerId, long timestamp);
}
