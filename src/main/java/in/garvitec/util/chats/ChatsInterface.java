/*
 * Callbacks the chat manager uses to report connection changes, socket events and errors.
 */
package in.garvitec.util.chats;

/**
 * Chat manager callback
 */
public interface ChatsInterface {

    void onEmitterEvent(String event, final Object... args);

    void onConnected();

    void onDisconnected();

    void onError(String message);

}
