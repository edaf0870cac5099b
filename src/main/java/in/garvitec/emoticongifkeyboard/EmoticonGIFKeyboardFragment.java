package in.garvitec.emoticongifkeyboard;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import in.garvitec.emoticongifkeyboard.emoticons.Emoticon;
import in.garvitec.emoticongifkeyboard.emoticons.EmoticonProvider;
import in.garvitec.emoticongifkeyboard.emoticons.EmoticonSelectListener;

import java.util.Collections;
import java.util.List;

/**
 * Emoticon keyboard: a grid of the provider's emoticons followed by a backspace key, shown inside
 * a container view of the host layout. Opening and closing shows and hides that container.
 */
public class EmoticonGIFKeyboardFragment extends Fragment {

    private static final String BACKSPACE = "\u232B";
    private static final int COLUMNS = 8;

    private View mContainer;
    private EmoticonConfig mEmoticonConfig;

    /**
     * Settings of the emoticon part of the keyboard.
     */
    public static class EmoticonConfig {

        private EmoticonProvider mEmoticonProvider;
        private EmoticonSelectListener mEmoticonSelectListener;

        public EmoticonConfig setEmoticonProvider(EmoticonProvider emoticonProvider) {
            mEmoticonProvider = emoticonProvider;
            return this;
        }

        /**
         * Replaces the earlier listener, so the screen that opens the keyboard last receives the
         * taps.
         */
        public EmoticonConfig setEmoticonSelectListener(EmoticonSelectListener emoticonSelectListener) {
            mEmoticonSelectListener = emoticonSelectListener;
            return this;
        }
    }

    /**
     * container is the view the fragment is added to. The keyboard offers no GIF panel, so
     * gifConfig is not used.
     */
    public static EmoticonGIFKeyboardFragment getNewInstance(View container, EmoticonConfig emoticonConfig, Object gifConfig) {
        EmoticonGIFKeyboardFragment fragment = new EmoticonGIFKeyboardFragment();
        fragment.mContainer = container;
        fragment.mEmoticonConfig = emoticonConfig;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        GridView grid = new GridView(context);
        grid.setNumColumns(COLUMNS);
        grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        grid.setAdapter(new EmoticonAdapter(getEmoticons()));
        grid.setOnItemClickListener((parent, view, position, id) -> {
            EmoticonSelectListener listener = mEmoticonConfig != null ? mEmoticonConfig.mEmoticonSelectListener : null;
            if (listener == null) {
                return;
            }
            Object item = parent.getItemAtPosition(position);
            if (item instanceof Emoticon) {
                listener.emoticonSelected((Emoticon) item);
            } else {
                listener.onBackSpace();
            }
        });
        return grid;
    }

    private List<Emoticon> getEmoticons() {
        // A fragment restored by the system has no config until the host adds a new instance.
        if (mEmoticonConfig == null || mEmoticonConfig.mEmoticonProvider == null) {
            return Collections.emptyList();
        }
        return mEmoticonConfig.mEmoticonProvider.getEmoticons();
    }

    public void open() {
        if (mContainer != null) {
            mContainer.setVisibility(View.VISIBLE);
        }
    }

    public void close() {
        if (mContainer != null) {
            mContainer.setVisibility(View.GONE);
        }
    }

    public boolean isOpen() {
        return mContainer != null && mContainer.getVisibility() == View.VISIBLE;
    }

    public void toggle() {
        if (isOpen()) {
            close();
        } else {
            open();
        }
    }

    /**
     * Back closes an open keyboard and is consumed (true); otherwise it is left to the caller.
     */
    public boolean handleBackPressed() {
        if (isOpen()) {
            close();
            return true;
        }
        return false;
    }

    /**
     * The emoticons, then one backspace cell (a String item).
     */
    private static class EmoticonAdapter extends BaseAdapter {

        private final List<Emoticon> mEmoticons;

        EmoticonAdapter(List<Emoticon> emoticons) {
            mEmoticons = emoticons;
        }

        @Override
        public int getCount() {
            return mEmoticons.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position < mEmoticons.size() ? mEmoticons.get(position) : BACKSPACE;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView cell = (TextView) convertView;
            if (cell == null) {
                cell = new TextView(parent.getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                        parent.getResources().getDisplayMetrics());
                cell.setPadding(0, padding, 0, padding);
            }
            Object item = getItem(position);
            cell.setText(item instanceof Emoticon ? ((Emoticon) item).getUnicode() : BACKSPACE);
            return cell;
        }
    }
}
