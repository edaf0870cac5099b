/*
 * Shows one poster with its title, number, city, author and speaker lists, plus a download button
 * for its document. setArguments reads the poster id and title, and onSaveInstanceState writes
 * them back. onViewCreated lets the saved copy win, then loads the poster from Realm before
 * binding any views. If the id is -1 or no poster has it, the hosting activity is finished
 * instead. Speaker row taps go to the host through PosterDetailInterface. The download button
 * passes the trimmed document to Utils.requestFileOpen with this fragment as the Closure, whose
 * exec posts an OpenFileIntent.
 */
package in.garvitec.posters.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;

import in.garvitec.R;
import in.garvitec.commons.TWRFragment;
import in.garvitec.commons.events.OpenFileIntent;
import in.garvitec.customviews.AppCompatButton;
import in.garvitec.customviews.ExpandableRecyclerView;
import in.garvitec.customviews.TextView;
import in.garvitec.interfaces.ItemClickListener;
import in.garvitec.models.Poster;
import in.garvitec.models.Speaker;
import in.garvitec.models.Tile;
import in.garvitec.objects.PosterObject;
import in.garvitec.objects.PosterType;
import in.garvitec.posters.adapters.PosterObjectsAdapter;
import in.garvitec.posters.interfaces.PosterDetailInterface;
import in.garvitec.util.Closure;
import in.garvitec.util.Utils;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PosterDetailFragment extends TWRFragment implements
		Closure, ItemClickListener, View.OnClickListener {

	/**
	 * Set in onAttach and cleared in onDetach, so every use checks it for null first.
	 */
	private PosterDetailInterface mInterface = null;
    private MaterialDialog mDialog = null;
	/**
	 * -1 means no poster was given, and onViewCreated then finishes the activity instead of
	 * binding views.
	 */
	private int mPosterId = -1;
	private String mPosterTitle = "";
	/**
	 * Detached copy filled by getDataFromDb; bindView and onClick only read it after that load has
	 * succeeded.
	 */
	private Poster mPoster = null;

	public PosterDetailFragment(){}

	@Override
	public void setArguments(Bundle args) {
		super.setArguments(args);
		// A missing key falls back to -1 or an empty title; onSaveInstanceState writes the same
		// two keys.
		mPosterId = args.getInt("BUNDLE_ID", -1);
		mPosterTitle = args.getString("TITLE", "");
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("BUNDLE_ID", mPosterId);
		outState.putString("TITLE", mPosterTitle);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		// Fails at attach time if the host lacks PosterDetailInterface, so later callbacks can
		// rely on mInterface while attached.
		if (!(context instanceof PosterDetailInterface)) {
			throw new IllegalStateException("Activity must implement PosterDetailInterface.");
		}

		mInterface = (PosterDetailInterface) context;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mInterface = null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_poster_detail, container,
				false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// After a recreation the saved values override whatever setArguments stored.
		if (savedInstanceState != null) {
			mPosterId = savedInstanceState.getInt("BUNDLE_ID", -1);
			mPosterTitle = savedInstanceState.getString("TITLE", "");
		}

		if (mPosterId == -1) {
			getActivity().finish();
			return;
		}

		if (!getDataFromDb()) {
			getActivity().finish();
			return;
		}

		bindView(view);
	}


	private boolean getDataFromDb() {
		Realm realm = Realm.getDefaultInstance();
		Poster poster = realm.where(Poster.class).equalTo("id", mPosterId).findFirst();
		// copyFromRealm returns an unmanaged object, so the poster stays readable after
		// realm.close() on the next line.
		mPoster = poster != null ? realm.copyFromRealm(poster) : null;
		realm.close();
		return mPoster != null;
	}

	private void bindView(View view) {
		TextView txtTitle = view.findViewById(R.id.posterTitle);
		TextView tvNum = view.findViewById(R.id.posterNumber);
		TextView tvSpeakers = view.findViewById(R.id.speakersHeader);
		TextView tvCity = view.findViewById(R.id.posterCity);
		AppCompatButton button = view.findViewById(R.id.btnDownload);
		ExpandableRecyclerView authorsRecyclerView = view.findViewById(R.id.authorsRecyclerView);
		ExpandableRecyclerView speakersRecyclerView = view.findViewById(R.id.speakersRecyclerView);
		txtTitle.setText(mPoster.getTitle());
		tvNum.setText(String.format(getString(R.string.POSTERS_number), String.valueOf(mPoster.getNumber())));
		tvCity.setText(mPoster.getCity());
		tvSpeakers.setText(getSpeakersLabelFromTiles());

		bindListViews(authorsRecyclerView, mPoster.getAuthors(), PosterType.AUTHORS);
		bindListViews(speakersRecyclerView, mPoster.getSpeakers(), PosterType.SPEAKERS);

        // A blank or whitespace-only document hides the button, so onClick only runs when there is
        // a document to open.
        if (TextUtils.isEmpty(mPoster.getDocument().trim())) {
            button.setVisibility(View.GONE);
        } else {
            button.setOnClickListener(this);
        }
	}

	public void bindListViews(ExpandableRecyclerView rv, String poster_objects, PosterType posterType) {
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
		rv.setHasFixedSize(true);
		rv.setLayoutManager(layoutManager);
		rv.setExpanded(true);

		// Authors are comma-separated names, for example "Ann, Bo" gives two rows, "Ann" and "Bo",
		// with no subtitle and no speaker.
		String[] split = poster_objects.split(",");
		ArrayList<PosterObject> posterObjects = new ArrayList<>();
		if (posterType == PosterType.AUTHORS) {
			for (String author : split) {
				PosterObject object = new PosterObject(posterType, author.trim(), "", null);
				posterObjects.add(object);
			}
		} else if (posterType == PosterType.SPEAKERS) {
			Realm realm = Realm.getDefaultInstance();
			List<Integer> ids = new ArrayList<>();
			// Speakers are a comma-separated id list, and blank pieces are skipped, so "3, ,7"
			// gives ids 3 and 7. Any other non-numeric piece makes Integer.valueOf throw.
			for (int i = 0 ; i < split.length; i++) {
				if (!split[i].trim().isEmpty()) {
					ids.add(Integer.valueOf(split[i].trim()));
				}
			}
			Integer[] speakersList = ids.toArray(new Integer[0]);
			// With no ids the query is skipped and the list stays empty; otherwise the matches are
			// copied out so they outlive realm.close().
			List<Speaker> all = speakersList.length == 0 ? new ArrayList<Speaker>()
					: realm.copyFromRealm(realm.where(Speaker.class).in("id", speakersList).findAll());
			for (Speaker speaker : all) {
				// The Speaker is kept on the row so onItemClick can later read its id.
				PosterObject object = new PosterObject(posterType, speaker.getFullName().trim(), speaker.getTitle().trim(), speaker);
				posterObjects.add(object);
			}
			realm.close();
		}
		PosterObjectsAdapter adapter = new PosterObjectsAdapter(mActivity, posterObjects);
		adapter.setListener(this);
		rv.setAdapter(adapter);
	}

	private String getSpeakersLabelFromTiles() {
		String speakersLabel = getString(R.string.MENU_speakers);
		// A setup tile with the feature "speakers" supplies the header text; without one the menu
		// string stays.
		Tile foundTile = Utils.getTileFromSetupWithFeature(mSetup, "speakers");
		if (foundTile != null) {
			speakersLabel = foundTile.getName();
		}
		return speakersLabel;
	}

	@Override
	public void onItemClick(View view, int position) {
		Object item = view.getTag(R.id.tag_item);
		if (item instanceof PosterObject) {
			PosterObject poster = (PosterObject) item;
			// The row must carry an Integer under tag_color; a missing tag makes this unboxing
			// cast throw.
			int tintColor = (int) view.getTag(R.id.tag_color);
			if (poster.posterType == PosterType.SPEAKERS) {
				View image = view.findViewById(R.id.imageView);
				if (mInterface != null) {
					// Only speaker rows react. The row's image view goes over as the shared view,
					// with -1 as the position.
					mInterface.onSpeakerSelected(image, poster.speaker.getId(), tintColor, -1);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnDownload: {
				// This fragment is passed as the Closure, so the result comes back through exec.
				Utils.requestFileOpen(mActivity, this, mPoster.getDocument().trim());
				break;
			}
		}
	}

    @Override
    public void exec(String tag, Object object, boolean error) {
        // Does nothing once the fragment is no longer attached to an activity.
        if (getActivity() != null) {
            try {
                mDialog.dismiss();
            } catch (Exception e) {}

            if (!error) {
                // Only a successful result tagged "TWRFileDownloader" that carries a File is acted
                // on; its file Uri goes out on the EventBus.
                if (tag.equalsIgnoreCase("TWRFileDownloader")) {
                    if (object instanceof File) {
                        File pdf = (File) object;
                        Uri realUri = Uri.parse(Uri.fromFile(pdf).toString());
                        EventBus.getDefault().post(new OpenFileIntent(realUri));
                    }
                }
            }
        }
    }
}
