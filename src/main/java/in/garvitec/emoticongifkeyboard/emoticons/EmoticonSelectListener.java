package in.garvitec.emoticongifkeyboard.emoticons;

/**
 * Told when the user taps an emoticon or the backspace key of the emoticon keyboard.
 */
public interface EmoticonSelectListener {

    void emoticonSelected(Emoticon emoticon);

    void onBackSpace();
}
