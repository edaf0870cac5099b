/*
 * Shows one reading's title and its module list, plus an audio player when the reading has an
 * audio URL. The player steps through MediaPlayerState: createMediaPlayer sets LOADING and
 * prepares asynchronously, onPrepared sets READY, the play button toggles between READY and
 * PLAYING, and completion returns to READY. onStop releases the player and sets GONE, and onStart
 * builds it again. While audio plays, a Runnable on the handler updates the seek bar and the
 * elapsed time once a second. setArguments and setListener must be called before the view is
 * created, because onCreateView reads both.
 */
package in.garvitec.readings.fragments;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.garvitec.R;
import in.garvitec.commons.TWRFragment;
import in.garvitec.models.Reading;
import in.garvitec.readings.adapters.ReadingsListAdapter;
import in.garvitec.readings.interfaces.ReadingModuleListener;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

public class ReadingsListFragment extends TWRFragment implements View.OnClickListener,
                                                                 MediaPlayer.OnPreparedListener {

    private Long mTimestamp;
    private Reading mReading;
    private RecyclerView mRecyclerView;
    private ReadingsListAdapter mAdapter;
    private ReadingModuleListener mReadingModuleListener;

    private MediaPlayer mMediaPlayer;
    private ImageButton mPlayButton;
    private SeekBar mSeekBar;
    private TextView mElapsedTime;

    /**
     * Starts as GONE, so play clicks do nothing until a player has been prepared.
     */
    @MediaPlayerState.State
    private int mMediaPlayerState = MediaPlayerState.GONE;

    private Runnable mUpdateMediaPlayerUI;
    private Handler mMediaPlayerUpdateHandler = new Handler();

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);

        if (bundle == null) {
            return;
        }

        mTimestamp = bundle.getLong("TIMESTAMP", 0);
        mReading = (Reading) bundle.getSerializable("BUNDLE_READING");
    }

    /**
     * Must be called before onCreateView, which passes the listener into the list adapter.
     */
    public void setListener(ReadingModuleListener readingModuleListener) {
        mReadingModuleListener = readingModuleListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_reading_content, container, false);

        TextView mTitle = rootView.findViewById(R.id.reading_title);
        mTitle.setText(mReading.getName());
        mRecyclerView = rootView.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                                                               LinearLayoutManager.VERTICAL,
                                                               false));
        mAdapter = new ReadingsListAdapter(mReading, mReadingModuleListener);
        mRecyclerView.setAdapter(mAdapter);

        // The play button, seek bar and time views are looked up only in this branch, so the
        // player code expects them only when the audio URL is not empty.
        if (!mReading.getAudioUrl().isEmpty()) {
            rootView.findViewById(R.id.media_player_layout).setVisibility(View.VISIBLE);

            mPlayButton = rootView.findViewById(R.id.media_player_play_button);
            mPlayButton.setOnClickListener(this);

            mSeekBar = rootView.findViewById(R.id.media_player_seekBar);
            mElapsedTime = rootView.findViewById(R.id.media_player_time_elapsed);
            // onCreateView runs before onStart, and onStart creates a player only when none
            // exists, so the first start does not build a second one.
            createMediaPlayer(mReading.getAudioUrl());
        } else {
            rootView.findViewById(R.id.media_player_layout).setVisibility(View.GONE);
        }

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebuilds the player that onStop released, for example when the fragment returns to the
        // foreground.
        if (mMediaPlayer == null && !mReading.getAudioUrl().isEmpty()) {
            createMediaPlayer(mReading.getAudioUrl());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mMediaPlayer != null) {
            // Pausing first switches the icon back to play and removes the pending UI updates
            // before the player is released.
            if (mMediaPlayer.isPlaying()) {
                performMediaPlayerPause();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
            mMediaPlayerState = MediaPlayerState.GONE;
        }
    }

    public void createMediaPlayer(String url) {
        mMediaPlayer = new MediaPlayer();

        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // Only an IOException is handled here. It releases the player, removes the seek bar
        // listener and sets GONE, so later clicks are ignored.
        try {
            mMediaPlayer.setDataSource(url);
        } catch (IOException e) {
            e.printStackTrace();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mSeekBar.setOnSeekBarChangeListener(null);
            mMediaPlayerState = MediaPlayerState.GONE;
            return;
        }

        mMediaPlayer.setOnPreparedListener(this);
        // prepareAsync returns at once; onPrepared later sets READY. Until then the state stays
        // LOADING and onClick does nothing.
        mMediaPlayer.prepareAsync();

        // Re-posts itself every 1000 ms until removeCallbacks in pause, stop or completion cancels
        // it. If the player is null it skips the update but keeps rescheduling.
        mUpdateMediaPlayerUI = new Runnable() {
            @Override
            public void run() {
                if (mMediaPlayer != null) {
                    mSeekBar.setProgress(mMediaPlayer.getCurrentPosition());
                    mElapsedTime.setText(getTimeString(mMediaPlayer.getCurrentPosition()));
                }
                mMediaPlayerUpdateHandler.postDelayed(this, 1000);
            }
        };

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek the player. The Runnable's own setProgress calls
                // report fromUser as false, so they do not cause a seek.
                if (fromUser) {
                    mMediaPlayer.seekTo(progress);
                    mElapsedTime.setText(getTimeString(mMediaPlayer.getCurrentPosition()));
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        // At the end of playback the icon returns to play, UI updates stop and the state becomes
        // READY, so the next click can start playback again.
        mMediaPlayer.setOnCompletionListener(
                player -> {
                    mPlayButton.setImageDrawable(
                            getResources().getDrawable(android.R.drawable.ic_media_play));
                    mMediaPlayerUpdateHandler.removeCallbacks(mUpdateMediaPlayerUI);
                    mMediaPlayerState = MediaPlayerState.READY;
                }
        );

        // Set last, after every listener is attached.
        mMediaPlayerState = MediaPlayerState.LOADING;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mMediaPlayerState = MediaPlayerState.READY;
        // The seek bar's maximum is the duration in milliseconds, so its progress uses the same
        // unit as getCurrentPosition and seekTo.
        mSeekBar.setMax(mMediaPlayer.getDuration());
    }

    @Override
    public void onClick(View v) {
        // Clicks while LOADING or GONE do nothing.
        if (mMediaPlayerState == MediaPlayerState.READY) {
            performMediaPlayerStart();
        } else if (mMediaPlayerState == MediaPlayerState.PLAYING) {
            performMediaPlayerPause();
        }
    }

    private void performMediaPlayerStart() {
        mPlayButton.setImageDrawable(
                getResources().getDrawable(android.R.drawable.ic_media_pause));
        // A delay of 0 runs the first UI update on the handler right away and starts the
        // once-a-second cycle.
        mMediaPlayerUpdateHandler.postDelayed(mUpdateMediaPlayerUI, 0);
        mMediaPlayer.start();
        mMediaPlayerState = MediaPlayerState.PLAYING;
    }

    private void performMediaPlayerPause() {
        mPlayButton.setImageDrawable(
                getResources().getDrawable(android.R.drawable.ic_media_play));
        mMediaPlayerUpdateHandler.removeCallbacks(mUpdateMediaPlayerUI);
        mMediaPlayer.pause();
        mMediaPlayerState = MediaPlayerState.READY;
    }

    /**
     * Works like pause but also rewinds to 0 and resets the seek bar and the time text to
     * 00:00:00.
     */
    private void performMediaPlayerStop() {
        mPlayButton.setImageDrawable(
                getResources().getDrawable(android.R.drawable.ic_media_play));
        mMediaPlayerUpdateHandler.removeCallbacks(mUpdateMediaPlayerUI);
        mMediaPlayer.pause();
        mMediaPlayer.seekTo(0);
        mSeekBar.setProgress(0);
        mElapsedTime.setText(getTimeString(0L));
        mMediaPlayerState = MediaPlayerState.READY;
    }

    /**
     * Splits milliseconds into hours, minutes and seconds, each padded to two digits. Example:
     * 3,725,000 ms gives 1 hour, 125,000 / 60,000 = 2 minutes, and 5,000 / 1,000 = 5 seconds, so
     * the result is "01:02:05". A value of 100 hours or more prints more than two hour digits.
     */
    private String getTimeString(long millis) {
        StringBuilder buf = new StringBuilder();

        long hours = millis / (1000 * 60 * 60);
        long minutes = ((millis % (1000 * 60 * 60)) / (1000 * 60));
        Long seconds = (((millis % (1000 * 60 * 60)) % (1000 * 60)) / 1000);

        buf
            .append(String.format(Locale.ITALIAN, "%02d", hours))
            .append(":")
            .append(String.format(Locale.ITALIAN, "%02d", minutes))
            .append(":")
            .append(String.format(Locale.ITALIAN, "%02d", seconds));

        return buf.toString();
    }

    /**
     * Plain int constants; the State annotation lets lint check that fields marked with it take
     * only these four values, and SOURCE retention keeps it out of the compiled class.
     */
    static class MediaPlayerState {

        @Retention(RetentionPolicy.SOURCE)
        @IntDef(value = { LOADING, READY, PLAYING, GONE })
        public @interface State {}

        static final int LOADING = 0;
        static final int READY = 1;
        static final int PLAYING = 2;
        static final int GONE = 3;
    }
}
