package in.garvitec.customviews;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;

import in.garvitec.emoticongifkeyboard.emoticons.EmoticonProvider;

/**
 * Styled edit text for the chat composer. Emoticons of the provider are drawn larger while typed,
 * and append(text, start, end) inserts text at the cursor range start..end (see there).
 */
public class ADEmoticonEditText extends TextInputEditText {

    private EmoticonProvider mEmoticonProvider;

    private final TextWatcher mEmoticonWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            if (mEmoticonProvider != null) {
                mEmoticonProvider.markEmoticons(s);
            }
        }
    };

    public ADEmoticonEditText(Context context) {
        super(context);
    }

    public ADEmoticonEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ADEmoticonEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setEmoticonProvider(EmoticonProvider emoticonProvider) {
        if (mEmoticonProvider == null) {
            addTextChangedListener(mEmoticonWatcher);
        }
        mEmoticonProvider = emoticonProvider;
        mEmoticonWatcher.afterTextChanged(getText());
    }

    /**
     * Inserts the whole text in place of the range start..end of the current text (the selection
     * the chat screen passes), leaving the cursor after it. A range outside the text, such as -1
     * when there is no cursor, appends at the end. TextView.append(text) (final) comes here with
     * 0..text.length(), so on this view it replaces that many leading characters instead.
     */
    @Override
    public void append(CharSequence text, int start, int end) {
        Editable editable = getText();
        int from = Math.min(start, end);
        int to = Math.max(start, end);
        if (from < 0 || to > editable.length()) {
            from = editable.length();
            to = from;
        }
        editable.replace(from, to, text);
        Selection.setSelection(editable, from + text.length());
    }
}
