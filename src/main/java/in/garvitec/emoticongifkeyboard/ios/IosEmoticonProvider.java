/*
 * Turns a fixed table of Unicode code points into the emoticon set and shares one instance of it.
 * create() builds the instance on its first call, and every later call returns that same object,
 * whose getEmoticons() gives one read-only list in table order.
 */
package in.garvitec.emoticongifkeyboard.ios;

import in.garvitec.emoticongifkeyboard.emoticons.Emoticon;
import in.garvitec.emoticongifkeyboard.emoticons.EmoticonProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The emoticon set of the chat: common faces, hands and symbols, in keyboard order.
 */
public class IosEmoticonProvider implements EmoticonProvider {

    /**
     * Eight rows of eight code points, 64 in all; the keyboard order is the order of this table.
     */
    private static final int[] CODE_POINTS = {
            0x1F600, 0x1F603, 0x1F604, 0x1F601, 0x1F606, 0x1F605, 0x1F602, 0x1F642,
            0x1F609, 0x1F60A, 0x1F607, 0x1F60D, 0x1F618, 0x1F617, 0x1F60B, 0x1F61B,
            0x1F61C, 0x1F914, 0x1F610, 0x1F611, 0x1F636, 0x1F60F, 0x1F612, 0x1F644,
            0x1F62C, 0x1F60C, 0x1F614, 0x1F62A, 0x1F634, 0x1F637, 0x1F60E, 0x1F615,
            0x1F61F, 0x1F641, 0x1F62E, 0x1F632, 0x1F633, 0x1F622, 0x1F62D, 0x1F621,
            0x1F44D, 0x1F44E, 0x1F44C, 0x1F44F, 0x1F64F, 0x1F44B, 0x1F4AA, 0x270C,
            0x2764, 0x1F494, 0x2B50, 0x1F525, 0x1F389, 0x1F381, 0x1F382, 0x1F56F,
            0x26EA, 0x271D, 0x1F54A, 0x1F339, 0x1F33B, 0x2600, 0x1F308, 0x2705
    };

    private static IosEmoticonProvider sInstance;

    private final List<Emoticon> mEmoticons;

    private IosEmoticonProvider() {
        List<Emoticon> emoticons = new ArrayList<>();
        for (int codePoint : CODE_POINTS) {
            // Character.toChars yields two chars for code points above 0xFFFF (0x1F600 gives a
            // surrogate pair, length 2) and one char for 0x270C (length 1).
            emoticons.add(new Emoticon(new String(Character.toChars(codePoint))));
        }
        mEmoticons = Collections.unmodifiableList(emoticons);
    }

    /**
     * The set is the same for every caller, so one instance is shared.
     */
    public static EmoticonProvider create() {
        if (sInstance == null) {
            sInstance = new IosEmoticonProvider();
        }
        return sInstance;
    }

    @Override
    public List<Emoticon> getEmoticons() {
        return mEmoticons;
    }
}
