package in.garvitec.emoticongifkeyboard.emoticons;

/**
 * One emoticon, held as its Unicode text (e.g. "\uD83D\uDE00"), which is what gets typed and sent.
 */
public class Emoticon {

    private final String mUnicode;

    public Emoticon(String unicode) {
        mUnicode = unicode;
    }

    public String getUnicode() {
        return mUnicode;
    }
}
