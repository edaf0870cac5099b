/*
 * Pairs a Speaker with a display icon, label, counter and role, where the role defaults to
 * SPEAKER.
 */
package in.garvitec.objects;

import in.garvitec.models.Speaker;

public class CourseSpeaker {
    public enum SpeakerType {
        PRESIDENT, MODERATOR, SPEAKER
    }

    public SpeakerType speakerType = SpeakerType.SPEAKER;
    public String icon = "";
    public String label = "";
    public int counter = 0;
    public Speaker speaker = null;

    public CourseSpeaker() {

    }

    public CourseSpeaker(SpeakerType speakerType, String icon, String label, int counter, Speaker speaker) {
        this.speakerType = speakerType;
        this.icon = icon;
        this.label = label;
        this.counter = counter;
        this.speaker = speaker;
    }

    /**
     * Maps the role to a number: MODERATOR gives 1, PRESIDENT gives 2, and SPEAKER gives 0 through
     * the default branch.
     */
    public int getSpeakerType() {
        switch (speakerType) {
            case MODERATOR:
                return 1;
            case PRESIDENT:
                return 2;
            default:
                return 0;
        }
    }

}
