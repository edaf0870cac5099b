/*
 * Callback that sends a Base64 image with a description onward.
 */
package in.garvitec.participants.interfaces;

public interface CreatePhotoInterface {
    void onSendImageToBackend(String base64Image, String description);
}
