/*
 * A single callback submitting an email and a confirmation code for an attendee check.
 */
package in.garvitec.interfaces;

public interface PreRegistrationInterface {
    void onCheckAttendee(String email, String confirmationCode);
}
