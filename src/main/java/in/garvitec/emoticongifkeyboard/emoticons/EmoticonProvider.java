package in.garvitec.emoticongifkeyboard.emoticons;

import android.text.Spannable;
import android.text.style.RelativeSizeSpan;

import java.util.List;

/**
 * A set of emoticons: the keyboard shows them, and the emoticon text views use it to find them in
 * a text. Emoticons stay Unicode text; no images are drawn for them.
 */
public interface EmoticonProvider {

    /**
     * Emoticons drawn this much larger than the text around them.
     */
    float EMOTICON_SCALE = 1.3f;

    List<Emoticon> getEmoticons();

    /**
     * Enlarges every emoticon of this set found in text, replacing marks left by an earlier call.
     */
    default void markEmoticons(Spannable text) {
        for (EmoticonSpan span : text.getSpans(0, text.length(), EmoticonSpan.class)) {
            text.removeSpan(span);
        }
        String plain = text.toString();
        for (Emoticon emoticon : getEmoticons()) {
            String unicode = emoticon.getUnicode();
            int start = plain.indexOf(unicode);
            while (start >= 0) {
                text.setSpan(new EmoticonSpan(), start, start + unicode.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = plain.indexOf(unicode, start + unicode.length());
            }
        }
    }

    class EmoticonSpan extends RelativeSizeSpan {
        public EmoticonSpan() {
            super(EMOTICON_SCALE);
        }
    }
}
