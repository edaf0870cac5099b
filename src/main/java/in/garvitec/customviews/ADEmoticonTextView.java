package in.garvitec.customviews;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;

import in.garvitec.emoticongifkeyboard.emoticons.EmoticonProvider;

/**
 * Styled text view for chat text: emoticons of the provider found in the text are drawn larger
 * than the words around them. The text itself is not changed.
 */
public class ADEmoticonTextView extends TextView {

    private EmoticonProvider mEmoticonProvider;

    public ADEmoticonTextView(Context context) {
        super(context);
    }

    public ADEmoticonTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ADEmoticonTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Applies to text set from now on.
     */
    public void setEmoticonProvider(EmoticonProvider emoticonProvider) {
        mEmoticonProvider = emoticonProvider;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The super constructor sets text before the provider field exists, so it may be null.
        if (mEmoticonProvider == null || text == null) {
            super.setText(text, type);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        mEmoticonProvider.markEmoticons(spannable);
        super.setText(spannable, BufferType.SPANNABLE);
    }
}
