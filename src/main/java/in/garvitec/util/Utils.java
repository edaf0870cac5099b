/*
 * Collects static helpers for an Android event app. They cover SharedPreferences access, theme
 * colours and fonts taken from the per-event setup, styled dialog and alert builders, cache and
 * download file handling, Base64 encoding, the mapping from tile feature names to activities, and
 * rule checks against participant JSON. Colours come from TWRApplication.getColorByName, or for
 * alerts from the Realm Setup row of the stored event id, with resource colours as the fallback.
 * Each MaterialDialog builder passes its typefaces through loadFontInBaseOfSetup with the
 * configured font family. Shared state is a lazily created singleton holding a Context, which
 * checkPermissions and FileProvider lookups use, plus three cached list row colours.
 */
package in.garvitec.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.StackingBehavior;
import com.afollestad.materialdialogs.Theme;
import com.afollestad.materialdialogs.folderselector.FileChooserDialog;
import com.onesignal.OneSignal;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.HolderAdapter;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.tapadoo.alerter.Alert;
import com.tapadoo.alerter.Alerter;
import com.tapadoo.alerter.OnHideAlertListener;

import in.garvitec.R;
import in.garvitec.TWRApplication;
import in.garvitec.buildings.activity.BuildingsActivity;
import in.garvitec.certifications.activity.CertificationActivity;
import in.garvitec.chats.activity.ChannelsActivity;
import in.garvitec.classifications.activity.ClassificationDetailActivity;
import in.garvitec.classifications.activity.ClassificationsActivity;
import in.garvitec.commons.TWRActivity;
import in.garvitec.commons.events.AppRatingEvent;
import in.garvitec.commons.events.ErrorEvent;
import in.garvitec.commons.events.LogoutEvent;
import in.garvitec.commons.events.OpenFileIntent;
import in.garvitec.courses.activity.CoursesActivity;
import in.garvitec.customviews.Toolbar;
import in.garvitec.exhibitors.activity.ExhibitorsActivity;
import in.garvitec.favourites.activity.FavouritesActivity;
import in.garvitec.gallery.activity.GalleryActivity;
import in.garvitec.general.activity.LegalNotesActivity;
import in.garvitec.infos.activity.InfoDetailActivity;
import in.garvitec.infos.activity.InfosActivity;
import in.garvitec.main.activity.CreditsActivity;
import in.garvitec.models.Classification;
import in.garvitec.models.Color;
import in.garvitec.models.ConditionRule;
import in.garvitec.models.DynamicInfo;
import in.garvitec.models.Event;
import in.garvitec.models.Setup;
import in.garvitec.models.Tile;
import in.garvitec.news.activity.NewsActivity;
import in.garvitec.notifications.activity.NotificationsActivity;
import in.garvitec.participants.activity.ParticipantsActivity;
import in.garvitec.participants.activity.PhotosActivity;
import in.garvitec.polls.activity.PollsActivity;
import in.garvitec.posters.activity.PostersActivity;
import in.garvitec.products.activity.ProductsActivity;
import in.garvitec.readings.activity.ReadingsActivity;
import in.garvitec.requests.TWRFileDownloader;
import in.garvitec.saints.activity.SaintsActivity;
import in.garvitec.speakers.activity.SpeakersActivity;
import in.garvitec.sponsors.activity.SponsorsActivity;
import in.garvitec.twitter.activity.TwitterFeedActivity;
import in.garvitec.user.activity.ProfileActivity;
import in.garvitec.venues.activity.VenuesCategoriesActivity;
import in.garvitec.wall.activity.WallActivity;

import io.realm.Realm;
import io.realm.RealmList;

import ir.mirrajabi.searchdialog.SimpleSearchDialogCompat;
import ir.mirrajabi.searchdialog.core.SearchResultListener;
import ir.mirrajabi.searchdialog.core.Searchable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;
import java.util.zip.InflaterInputStream;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class Utils extends DateUtils {

	/**
	 * Within this class only getInstance calls this constructor. The context it stores is read by
	 * checkPermissions and, through mInstance, by the path-based getFileFromName.
	 */
	protected Utils(Context context) {
		mContext = context;
	}

	/**
	 * SINGLETON
	 */
	public static Utils getInstance(Context context) {
		// Creates the single instance on the first call and keeps the context passed at that
		// moment; contexts passed on later calls are ignored. getFileFromName(path, name) reads
		// mInstance directly, so getInstance must have run before that method is used.
		if (mInstance == null) {
			mInstance = new Utils(context);
		}

		return mInstance;
	}

	/**
	 * Fixed language code; getCountdownFormat compares it with "IT" ignoring case.
	 */
	public static String getLanguageCode() {
		return "it";
	}

	/**
	 * Returns a format that takes days, hours, minutes and seconds as positional arguments 1 to 4,
	 * and the two variants differ only in the day suffix. With arguments 1, 2, 3, 4 the first
	 * gives "1g 2h 3m 4s". Because getLanguageCode returns the constant "it", the first branch is
	 * the one taken.
	 */
	public static String getCountdownFormat() {
		if (Utils.getLanguageCode().equalsIgnoreCase("IT")) {
			return "%1$sg %2$sh %3$sm %4$ss";
		}

		return "%1$sd %2$sh %3$sm %4$ss";
	}

	/**
	 * Context kept by the singleton for permission checks and for building FileProvider Uris.
	 */
	private Context mContext;

	private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

	private static MaterialDialog materialDialog = null;

	/**
	 * Per-process caches for the derived row colours, where -1 means not resolved yet. Nothing in
	 * this class resets them, so once a value is cached a later colour change is not picked up.
	 * Opaque white is also -1 as an int, so a white result is worked out again on every call.
	 */
	private static int listColorEven = -1;
	private static int listColorOdd = -1;
	private static int listColorSelected = -1;

	/**
	 * Set once by getInstance and never cleared in this class.
	 */
	private static Utils mInstance = null;

	/**
	 * Resolves a list colour by type. "even", "odd" and "selected" each prefer an explicitly
	 * configured colour, otherwise derive one from the theme, and cache the result in their static
	 * field on first use. Any other type returns the colorAccent resource without caching.
	 */
	public static int createColorByType(Context context, String type) {
		Resources resources = context.getResources();
		Integer background = TWRApplication.getColorByName(context, "background");
		Integer primary = TWRApplication.getColorByName(context, "colorPrimary");

		// Theme fallbacks for the derivations below: the configured background and primary
		// colours, or the app resource colours when TWRApplication has no value under those names.
		Integer defaultBackground = background != null ? background : resources.getColor(R.color.colorBackground);
		Integer defaultPrimary = primary != null ? primary : resources.getColor(R.color.colorPrimary);

		// A null type throws NullPointerException here, because switching on a String calls its
		// hashCode.
		switch (type) {
			default:
				return context.getResources().getColor(R.color.colorAccent);
			case "even":
				// Even rows fall back to the plain background, so the striping comes only from the
				// tint on odd rows.
				if (listColorEven != -1) {
					return listColorEven;
				} else {
					Integer evenRow = TWRApplication.getColorByName(context, "listColorEven");
					if (evenRow != null) {
						listColorEven = evenRow;
					} else {
						listColorEven = defaultBackground;
					}
				}

				return listColorEven;
			case "odd":
				if (listColorOdd != -1) {
					return listColorOdd;
				} else {
					Integer oddRow = TWRApplication.getColorByName(context, "listColorOdd");
					if (oddRow != null) {
						listColorOdd = oddRow;
					} else {
						// Blends primary at alpha 35 of 255 over the background. For a pure red
						// primary on white, green and blue become 255 × 220/255 = 220 while red
						// stays 255, giving about #FFDCDC, a faint tint.
						listColorOdd = ColorUtils.compositeColors(
							ColorUtils.setAlphaComponent(
								defaultPrimary,
								35
							),
							defaultBackground
						);
					}
				}

				return listColorOdd;
			case "selected":
				if (listColorSelected != -1) {
					return listColorSelected;
				} else {
					Integer selectedRow = TWRApplication.getColorByName(context, "listColorSelected");
					if (selectedRow != null) {
						listColorSelected = selectedRow;
					} else {
						// Same blend at alpha 90, so a selection is clearly stronger than the
						// odd-row tint. The red-on-white example gives green and blue of 255 ×
						// 165/255 = 165, about #FFA5A5.
						listColorSelected = ColorUtils.compositeColors(
							ColorUtils.setAlphaComponent(
								defaultPrimary,
								90
							),
							defaultBackground
						);
					}
				}

				return listColorSelected;
		}
	}

	/**
	 * Prefers a token saved under SHARED_NOTIFICATION / SHARED_TOKEN. Only when that is missing or
	 * empty does it return the user id from OneSignal's device state.
	 */
	public static String getPushNotificationToken(Context context) {
		String regID = getStringFromShared(context, "SHARED_NOTIFICATION", "SHARED_TOKEN");
		if (!TextUtils.isEmpty(regID)) {
			return regID;
		}

		return OneSignal.getDeviceState().getUserId();
	}

	/**
	 * A missing key reads as the empty string, so callers cannot tell an absent value from one
	 * stored as "".
	 */
	public static String getStringFromShared(Context context, String whichShared, String field) {
		SharedPreferences sharedPreferences;
		sharedPreferences = context.getSharedPreferences(whichShared, Context.MODE_PRIVATE);
		return sharedPreferences.getString(field, "");
	}

	/**
	 * A missing key reads as false.
	 */
	public static boolean getBooleanFromShared(Context context, String whichShared, String field) {
		SharedPreferences sharedPreferences;
		sharedPreferences = context.getSharedPreferences(whichShared, Context.MODE_PRIVATE);
		return sharedPreferences.getBoolean(field, false);
	}

	/**
	 * Unlike the string and boolean readers, this one lets the caller choose the default;
	 * getEventIdFromShared passes -1.
	 */
	public static int getIntegerFromShared(Context context, String whichShared, String field, int defValue) {
		SharedPreferences sharedPreferences;
		sharedPreferences = context.getSharedPreferences(whichShared, Context.MODE_PRIVATE);
		return sharedPreferences.getInt(field, defValue);
	}

	/**
	 * Returns the caller's default when the key is missing. The set returned for a stored key
	 * belongs to SharedPreferences and must not be modified by the caller.
	 */
	public static Set<String> getSetOfStringsFromShared(Context context, String whichShared, String field, Set<String> defValue) {
		SharedPreferences sharedPreferences;
		sharedPreferences = context.getSharedPreferences(whichShared, Context.MODE_PRIVATE);
		return sharedPreferences.getStringSet(field, defValue);
	}

	/**
	 * Picks the typed put method from the runtime class of value, and a Set is stored as a string
	 * set, so all its elements must be Strings. A value of any other type, such as a Double or
	 * null, matches no branch, so nothing is written although commit still runs.
	 */
	public static void setSharedValue(Context context, String whichShared, String field, Object value) {
		SharedPreferences sharedPreferences;
		sharedPreferences = context.getSharedPreferences(whichShared, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		if (value instanceof Boolean) {
			editor.putBoolean(field, (boolean) value);
		} else if (value instanceof String) {
			editor.putString(field, (String) value);
		} else if (value instanceof Integer) {
			editor.putInt(field, (int) value);
		} else if (value instanceof Float) {
			editor.putFloat(field, (float) value);
		} else if (value instanceof Long) {
			editor.putLong(field, (long) value);
		} else if (value instanceof Set) {
			editor.putStringSet(field, (Set<String>) value);
		}
		// commit writes synchronously and blocks the calling thread until the file is saved, so a
		// read straight after this call sees the new value.
		editor.commit();
	}

	/**
	 * Returns -1 while no event has been chosen. createSnackBar uses this id to find the Setup row
	 * whose accent colour it applies.
	 */
	public static int getEventIdFromShared(Context context) {
		return getIntegerFromShared(context, "MAIN_SHARED", "EVENT_ID", -1);
	}

	/**
	 * Removes every key in the named preferences file, then commits synchronously.
	 */
	public static void clearShared(Context context, String whichShared) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(whichShared, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.clear();
		editor.commit();
	}

	/**
	 * Tints through a DrawableCompat wrapper. SRC_IN keeps the drawable's own alpha as a mask and
	 * replaces its colours with tintColor, so a black icon on a transparent background becomes a
	 * tintColor icon on the same transparent background.
	 */
	public static Drawable getDrawableWithTint(Context context, int drawableId, int tintColor) {
		Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableId));
		DrawableCompat.setTint(drawable, tintColor);
		DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);

		return drawable;
	}

	/**
	 * Colours only the first occurrence of each word and skips words that are not found. Spans are
	 * applied to a new SpannableString of the plain text, so spans already in the TextView are
	 * replaced. Any exception, a null word included, is swallowed and leaves the text as it was
	 * last set.
	 */
	public static void setTextColorToWordsInTextView(TextView textView, int textColor, String... words) {
		try {
			int startIndex = 0;
			int endIndex = 0;
			Spannable spanRange = new SpannableString(textView.getText().toString());

			for (String word : words) {
				startIndex = textView.getText().toString().indexOf(word, 0);
				if (startIndex < 0) {
					continue;
				}
				endIndex = startIndex + word.length();

				spanRange.setSpan(new ForegroundColorSpan(textColor), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				// Because the text is set inside the loop, the view is updated after each coloured
				// word. The spans build up on the same SpannableString, so the final text carries
				// all of them.
				textView.setText(spanRange);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Null or empty input is invalid. Otherwise the whole sequence must match the platform's
	 * EMAIL_ADDRESS pattern, not just contain an address.
	 */
	public static boolean isValidEmail(CharSequence target) {
		if (TextUtils.isEmpty(target) || !android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches()) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Writes content to fileName in the app cache directory, replacing any old contents, and
	 * returns a file: Uri. The bytes come from getBytes in the platform default charset. Any
	 * exception, such as a fileName naming a subdirectory that does not exist, is printed and the
	 * method returns null.
	 */
	public static Uri createFileWithName(Context context, String content, String fileName) {
		try {
			File file = new File(context.getCacheDir().getAbsolutePath(), fileName);
			// Opening with append set to false truncates the existing file before the write.
			if (file.exists()) {
				FileOutputStream fileOutputStream = new FileOutputStream(file, false);
				fileOutputStream.write(content.getBytes());
				fileOutputStream.flush();
				fileOutputStream.close();
			} else if (file.createNewFile()) {
				FileOutputStream fileOutputStream = new FileOutputStream(file);
				fileOutputStream.write(content.getBytes());
				fileOutputStream.flush();
				fileOutputStream.close();
			}
			// The round trip through toString and Uri.parse still gives a file: Uri.
			// getFileFromName builds the content: Uri form through FileProvider.
			return Uri.parse(Uri.fromFile(file).toString());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Byte-array twin of the method above: the bytes are written unchanged. setReadable(true,
	 * false) then makes the file readable by everyone, since false means the permission is not
	 * limited to the owner.
	 */
	public static Uri createFileWithName(Context context, byte[] byteArray, String fileName) {
		try {
			File file = new File(context.getCacheDir().getAbsolutePath(), fileName);
			if (file.exists()) {
				FileOutputStream fileOutputStream = new FileOutputStream(file, false);
				fileOutputStream.write(byteArray);
				fileOutputStream.flush();
				fileOutputStream.close();
			} else if (file.createNewFile()) {
				FileOutputStream fileOutputStream = new FileOutputStream(file);
				fileOutputStream.write(byteArray);
				fileOutputStream.flush();
				fileOutputStream.close();
			}
			file.setReadable(true, false);
			return Uri.parse(Uri.fromFile(file).toString());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Looks in the app cache directory, the same place createFileWithName writes to.
	 */
	public static boolean checkIfFileExists(Context context, String fileName) {
		return checkIfFileExists(context.getCacheDir().getAbsolutePath(), fileName);
	}

	/**
	 * Returns false on any error instead of throwing, so a failure looks the same as a missing
	 * file.
	 */
	public static boolean checkIfFileExists(String path, String fileName) {
		try {
			File file = new File(path, fileName);
			return file.exists();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * canRead is false both for a missing file and for one without read permission.
	 * loadFileFromUrl renames only when this returns true, so a missing or unreadable file keeps
	 * its original name.
	 */
	public static boolean checkIfFileIsReadable(String path, String fileName) {
		try {
			File file = new File(path, fileName);
			return file.canRead();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Cache-directory form of the path-based lookup below.
	 */
	public static Uri getFileFromName(Context context, String fileName) {
		return getFileFromName(context.getCacheDir().getAbsolutePath(), fileName);
	}

	/**
	 * Builds a content: Uri through FileProvider with the authority packageName + ".provider",
	 * using the singleton's stored context. FileProvider throws IllegalArgumentException for a
	 * file outside its configured paths; that and any other failure is printed and returns null.
	 * Before the Uri is built, the file is marked readable by everyone.
	 */
	public static Uri getFileFromName(String path, String fileName) {
		try {
			File file = new File(path, fileName);
			file.setReadable(true, false);
			return Uri.parse(FileProvider.getUriForFile(mInstance.mContext, mInstance.mContext.getPackageName() + ".provider", file).toString());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Creates a Class dynamically filling the correct package
	 * @param className Name Of the Class to be retrieved
	 */
	public static Class<?> getClassFromString(String className) {
		return getClassFromString("in.garvitec", className);
	}

	/**
	 * Creates a Class dynamically filling the correct package
	 * @param packageStr String that defines the package
	 * @param className Name Of the Class to be retrieved
	 */
	public static Class<?> getClassFromString(String packageStr, String className) {
		// A null package falls back to the app's root package, the same one the single-argument
		// overload passes.
		if (packageStr == null) {
			packageStr = "in.garvitec";
		}

		if (className != null) {
			// The test is a substring match, so a fully qualified name that already contains the
			// package anywhere is used as is.
			if (!className.contains(packageStr)) {
				// The package is prefixed without a separator, so a short name must start with
				// '.': ".main.activity.CreditsActivity" becomes
				// "in.garvitec.main.activity.CreditsActivity".
				className = packageStr + className;
			}

			// Returns null for an unknown class instead of throwing ClassNotFoundException; a null
			// className also gives null.
			try {
				return Class.forName(className);
			} catch (ClassNotFoundException e) {
				return null;
			}
		}

		return null;
	}

	/**
	 * Maps a tile's feature name, lower-cased, to the activity that shows it, and several names
	 * share one activity: "book", "trip" and both news kinds all go to NewsActivity. Features with
	 * no screen return null. For "logout" and "app_rating" an EventBus event is posted before null
	 * is returned, so calling this method has a side effect for those features. A null feature
	 * throws.
	 */
	public static Class getClassFromTile(String feature, Event event, String context) {
		switch (feature.toLowerCase()) {
			case "attendees":
			case "participants":
				return ParticipantsActivity.class;
			case "book":
			case "trip":
			case "news_church":
			case "news_generic":
				return NewsActivity.class;
			case "legal_notes":
				return LegalNotesActivity.class;
			case "twitter_feed":
			case "twitter":
				return TwitterFeedActivity.class;
			case "user_profile":
			case "profile":
				return ProfileActivity.class;
			case "posts":
				return WallActivity.class;
			case "chat":
				return ChannelsActivity.class;
			case "notifications":
				return NotificationsActivity.class;
			case "gallery":
				return GalleryActivity.class;
			case "sessions":
				return CoursesActivity.class;
			case "user_photos":
				return PhotosActivity.class;
			case "credits":
				return CreditsActivity.class;
			case "settings_classification":
				return ClassificationDetailActivity.class;
			case "classifications_list":
				return ClassificationsActivity.class;
			case "custom_objects":
				return CertificationActivity.class;
			case "buildings":
				return BuildingsActivity.class;
			case "venues":
				return VenuesCategoriesActivity.class;
			case "products":
				return ProductsActivity.class;
			case "exhibitors":
				return ExhibitorsActivity.class;
			case "favorites":
				return FavouritesActivity.class;
			case "info":
				return InfosActivity.class;
			case "dynamic_info":
				return InfoDetailActivity.class;
			case "polls":
				return PollsActivity.class;
			case "speakers":
				return SpeakersActivity.class;
			case "sponsors":
				return SponsorsActivity.class;
			case "readings":
				return ReadingsActivity.class;
			case "saints":
				return SaintsActivity.class;
			case "poster":
			case "posters":
				return PostersActivity.class;
			case "logout":
				EventBus.getDefault().post(new LogoutEvent());
				break;
			case "app_rating":
				EventBus.getDefault().post(new AppRatingEvent());
				break;
		}

		return null;
	}

	/**
	 * Builds the extras for the activity that getClassFromTile picks for the same feature, with
	 * the context argument used as the TITLE. Unlisted features, and a classification without a
	 * link, return null, so callers must allow for a missing bundle.
	 */
	public static Bundle getBundleFromTile(String feature, int contextId, Event event, String context) {
		Realm realm;
		switch (feature.toLowerCase()) {
			case "news_church":
			case "news_generic":
			case "book":
			case "trip":
				// All four news kinds open NewsActivity, so the lower-cased feature name is passed
				// on to tell them apart.
				Bundle bundle = new Bundle();
				bundle.putString("TITLE", context);
				bundle.putString("BUNDLE_NEWS_TYPE", feature.toLowerCase());
				return bundle;
			case "twitter":
			case "twitter_feed":
				bundle = new Bundle();
				bundle.putString("TITLE", context);
				// Reads the hashtag from event, so the twitter cases need a non-null event.
				bundle.putString("TWITTER_TAG", event.realmGet$twitter_hash());
				return bundle;
			case "dynamic_info":
				// Opens a Realm, copies out the primitive fields it needs and closes it before
				// building the bundle. When no DynamicInfo has the given id, the type stays 0 and
				// the content empty.
				realm = Realm.getDefaultInstance();
				DynamicInfo info = realm.where(DynamicInfo.class).equalTo("id", contextId).findFirst();
				int type = 0;
				String content = "";
				if (info != null) {
					type = info.realmGet$infoType();
					content = info.realmGet$content();
				}
				realm.close();
				bundle = new Bundle();
				bundle.putString("TITLE", context);
				bundle.putInt("INFO_ID", contextId);
				bundle.putInt("BUNDLE_TYPE", type);
				bundle.putString("BUNDLE_CONTENT", content);
				return bundle;
			case "settings_classification":
				realm = Realm.getDefaultInstance();
				Classification classification = realm.where(Classification.class).equalTo("id", contextId).findFirst();
				if (classification != null) {
					// Copied out because a managed Realm object cannot be read once its Realm is
					// closed, and the name, id and link are read after the close below.
					classification = realm.copyFromRealm(classification);
				}
				realm.close();
				// With no matching row or an empty link, this case has no return of its own and
				// falls through into default, which returns null.
				if (classification != null && !TextUtils.isEmpty(classification.realmGet$linkUrl())) {
					bundle = new Bundle();
					bundle.putString("TITLE", classification.realmGet$name());
					bundle.putInt("BUNDLE_ID", classification.realmGet$id());
					bundle.putInt("BUNDLE_TYPE", 6001);
					bundle.putString("BUNDLE_URL", classification.realmGet$linkUrl());
					return bundle;
				}

			default:
				return null;
		}
	}

	/**
	 * Creates a Bitmap from a Drawable
	 * 
	 * @param drawable
	 * 			Drawable to be transformed in BitMap
	 * @return an instance of Bitmap
	 */
	public static Bitmap createBitmapFromDrawable(Drawable drawable) {
		// A BitmapDrawable returns its own Bitmap rather than a copy, so changing or recycling the
		// result also affects the drawable.
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		} 

		// Use the intrinsic size, falling back to 1 when it is not positive
		final int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 1;
		final int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 1;

		// ARGB_8888 keeps transparency. The drawable is stretched to the bitmap bounds, which for
		// a ColorDrawable with no intrinsic size is a single 1×1 pixel.
		final Bitmap bitmap = Bitmap.createBitmap(width, height,
												  Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, canvas.getWidth(),
						   canvas.getHeight());
		drawable.draw(canvas);

		return bitmap;
	}

	/**
	 * Creates a MaterialDialog with custom style
	 *
	 * @param mainContext
	 * 			Context of the Activity
	 *
	 * @param title
	 * 			Title of the dialog
	 *
	 * @param message
	 * 			Message of the dialog
	 * @return the Builder instance
	 */
	public static MaterialDialog.Builder createMaterialDialog(Activity mainContext, String title, String message, String positiveButton) {
		// Colour order used by the MaterialDialog builders here: configured colorAccent, else
		// configured colorPrimary, else the colorAccent resource. If the lookup throws, the error
		// is logged and the resource colour is kept.
		int color = mainContext.getResources().getColor(R.color.colorAccent);
		try {
			Integer colorAccent = TWRApplication.getColorByName(mainContext, "colorAccent");
			Integer colorPrimary = TWRApplication.getColorByName(mainContext, "colorPrimary");
			color = colorAccent != null ? colorAccent : (colorPrimary != null ? colorPrimary : color);
		} catch (Exception e) {
			TWRLog.e(e);
		}

		// Returns the builder without showing it, so the caller still calls show(). The first
		// typeface is the medium weight and the second the regular weight, and each is swapped by
		// loadFontInBaseOfSetup for the configured family's face of that weight.
		return new MaterialDialog.Builder(mainContext)
			.title(title)
			.content(message)
			.positiveText(positiveButton)
			.onPositive((dialog, which) ->  {
				return;
			})
			.titleGravity(GravityEnum.CENTER)
			.buttonsGravity(GravityEnum.END)
			.widgetColor(color)
			.positiveColor(color)
			.negativeColor(color)
			.neutralColor(color)
			.typeface(
				Utils.loadFontInBaseOfSetup(
					mainContext,
					ResourcesCompat.getFont(mainContext, R.font.roboto_medium),
					TWRApplication.getFontFamily(mainContext),
					"medium"
				),
				Utils.loadFontInBaseOfSetup(
					mainContext,
					ResourcesCompat.getFont(mainContext, R.font.roboto_regular),
					TWRApplication.getFontFamily(mainContext),
					"regular"
				)
			)
			.theme(Theme.LIGHT)
			.stackingBehavior(StackingBehavior.ADAPTIVE);
	}


	/**
	 * Same as the message dialog above but shows a layout resource; the true argument wraps that
	 * layout in a scroll view.
	 */
	public static MaterialDialog.Builder createMaterialDialog(Activity mainContext, String title, int viewId, String positiveButton) {
		int color = mainContext.getResources().getColor(R.color.colorAccent);
		try {
			Integer colorAccent = TWRApplication.getColorByName(mainContext, "colorAccent");
			Integer colorPrimary = TWRApplication.getColorByName(mainContext, "colorPrimary");
			color = colorAccent != null ? colorAccent : (colorPrimary != null ? colorPrimary : color);
		} catch (Exception e) {
			TWRLog.e(e);
		}


		return new MaterialDialog.Builder(mainContext)
			.title(title)
			.customView(viewId, true)
			.positiveText(positiveButton)
			.onPositive((dialog, which) ->  {
				return;
			})
			.titleGravity(GravityEnum.CENTER)
			.buttonsGravity(GravityEnum.END)
			.widgetColor(color)
			.positiveColor(color)
			.negativeColor(color)
			.neutralColor(color)
			.typeface(
				Utils.loadFontInBaseOfSetup(
					mainContext,
					ResourcesCompat.getFont(mainContext, R.font.roboto_medium),
					TWRApplication.getFontFamily(mainContext),
					"medium"
				),
				Utils.loadFontInBaseOfSetup(
					mainContext,
					ResourcesCompat.getFont(mainContext, R.font.roboto_regular),
					TWRApplication.getFontFamily(mainContext),
					"regular"
				)
			)
			.theme(Theme.LIGHT)
			.stackingBehavior(StackingBehavior.ADAPTIVE);
	}

	/**
	 * Creates a MaterialDialog with custom style
	 *
	 * @param mainContext
	 * 			Context of the Activity
	 *
	 * @param title
	 * 			Title of the dialog
	 *
	 * @param message
	 * 			Message of the dialog
	 * @return the Builder instance
	 */
	public static MaterialDialog.Builder createMaterialDialog(Activity mainContext, String title, String message, String positiveButton, String negativeButton, MaterialDialog.ButtonCallback callback) {
		// Two-button variant in which one ButtonCallback receives both positive and negative taps.
		// Buttons and stacked buttons are centred, while the one-button dialogs align their
		// buttons to the end.
		int color = mainContext.getResources().getColor(R.color.colorAccent);
		try {
			Integer colorAccent = TWRApplication.getColorByName(mainContext, "colorAccent");
			Integer colorPrimary = TWRApplication.getColorByName(mainContext, "colorPrimary");
			color = colorAccent != null ? colorAccent : (colorPrimary != null ? colorPrimary : color);
		} catch (Exception e) {
			TWRLog.e(e);
		}


		return new MaterialDialog.Builder(mainContext)
			.title(title)
			.content(message)
			.positiveText(positiveButton)
			.negativeText(negativeButton)
			.callback(callback)
			.titleGravity(GravityEnum.CENTER)
			.buttonsGravity(GravityEnum.CENTER)
			.btnStackedGravity(GravityEnum.CENTER)
			.widgetColor(color)
			.positiveColor(color)
			.negativeColor(color)
			.neutralColor(color)
			.typeface(
				Utils.loadFontInBaseOfSetup(
					mainContext,
					ResourcesCompat.getFont(mainContext, R.font.roboto_medium),
					TWRApplication.getFontFamily(mainContext),
					"medium"
				),
				Utils.loadFontInBaseOfSetup(
					mainContext,
					ResourcesCompat.getFont(mainContext, R.font.roboto_regular),
					TWRApplication.getFontFamily(mainContext),
					"regular"
				)
			)
			.theme(Theme.LIGHT)
			.stackingBehavior(StackingBehavior.ADAPTIVE);
	}

	/**
	 * Like the ButtonCallback variant, but each button has its own SingleButtonCallback.
	 */
	public static MaterialDialog.Builder createMaterialDialog(Activity mainContext, String title, String message, String positiveButton, String negativeButton, MaterialDialog.SingleButtonCallback onPositive, MaterialDialog.SingleButtonCallback onNegative) {
		int color = mainContext.getResources().getColor(R.color.colorAccent);
		try {
			Integer colorAccent = TWRApplication.getColorByName(mainContext, "colorAccent");
			Integer colorPrimary = TWRApplication.getColorByName(mainContext, "colorPrimary");
			color = colorAccent != null ? colorAccent : (colorPrimary != null ? colorPrimary : color);
		} catch (Exception e) {
			TWRLog.e(e);
		}


		return new MaterialDialog.Builder(mainContext)
			.title(title)
			.content(message)
			.positiveText(positiveButton)
			.negativeText(negativeButton)
			.onPositive(onPositive)
			.onNegative(onNegative)
			.titleGravity(GravityEnum.CENTER)
			.buttonsGravity(GravityEnum.CENTER)
			.btnStackedGravity(GravityEnum.CENTER)
			.widgetColor(color)
			.positiveColor(color)
			.negativeColor(color)
			.neutralColor(color)
			.typeface(
				Utils.loadFontInBaseOfSetup(
					mainContext,
					ResourcesCompat.getFont(mainContext, R.font.roboto_medium),
					TWRApplication.getFontFamily(mainContext),
					"medium"
				),
				Utils.loadFontInBaseOfSetup(
					mainContext,
					ResourcesCompat.getFont(mainContext, R.font.roboto_regular),
					TWRApplication.getFontFamily(mainContext),
					"regular"
				)
			)
			.theme(Theme.LIGHT)
			.stackingBehavior(StackingBehavior.ADAPTIVE);
	}

	/**
	 * Custom-view dialog with two buttons that share one ButtonCallback, aligned to the end like
	 * the one-button custom-view dialog.
	 */
	public static MaterialDialog.Builder createMaterialDialog(Activity mainContext, String title, int viewId, String positiveButton, String negativeButton, MaterialDialog.ButtonCallback callback) {
		int color = mainContext.getResources().getColor(R.color.colorAccent);
		try {
			Integer colorAccent = TWRApplication.getColorByName(mainContext, "colorAccent");
			Integer colorPrimary = TWRApplication.getColorByName(mainContext, "colorPrimary");
			color = colorAccent != null ? colorAccent : (colorPrimary != null ? colorPrimary : color);
		} catch (Exception e) {
			TWRLog.e(e);
		}


		return new MaterialDialog.Builder(mainContext)
			.title(title)
			.customView(viewId, true)
			.positiveText(positiveButton)
			.negativeText(negativeButton)
			.callback(callback)
			.titleGravity(GravityEnum.CENTER)
			.buttonsGravity(GravityEnum.END)
			.widgetColor(color)
			.positiveColor(color)
			.negativeColor(color)
			.neutralColor(color)
			.typeface(
				Utils.loadFontInBaseOfSetup(
					mainContext,
					ResourcesCompat.getFont(mainContext, R.font.roboto_medium),
					TWRApplication.getFontFamily(mainContext),
					"medium"
				),
				Utils.loadFontInBaseOfSetup(
					mainContext,
					ResourcesCompat.getFont(mainContext, R.font.roboto_regular),
					TWRApplication.getFontFamily(mainContext),
					"regular"
				)
			)
			.theme(Theme.LIGHT)
			.stackingBehavior(StackingBehavior.ADAPTIVE);
	}

	/**
	 * Indeterminate progress dialog, set by progress(true, 0), that back presses and outside taps
	 * cannot close. Whoever shows it must dismiss it, as loadFileFromUrl and openFileFromUrl do in
	 * their download callbacks. It has no buttons, so only the widget colour is set.
	 */
	public static MaterialDialog.Builder createProgressDialog(Activity mainContext, String title, String message) {
		int color = mainContext.getResources().getColor(R.color.colorAccent);
		try {
			Integer colorAccent = TWRApplication.getColorByName(mainContext, "colorAccent");
			Integer colorPrimary = TWRApplication.getColorByName(mainContext, "colorPrimary");
			color = colorAccent != null ? colorAccent : (colorPrimary != null ? colorPrimary : color);
		} catch (Exception e) {
			TWRLog.e(e);
		}

		return new MaterialDialog.Builder(mainContext)
			.title(title)
			.content(message)
			.cancelable(false)
			.progress(true, 0)
			.widgetColor(color)
			.typeface(
				Utils.loadFontInBaseOfSetup(
					mainContext,
					ResourcesCompat.getFont(mainContext, R.font.roboto_medium),
					TWRApplication.getFontFamily(mainContext),
					"medium"
				),
				Utils.loadFontInBaseOfSetup(
					mainContext,
					ResourcesCompat.getFont(mainContext, R.font.roboto_regular),
					TWRApplication.getFontFamily(mainContext),
					"regular"
				)
			)
			.theme(Theme.LIGHT);
	}

	/**
	 * Creates a MaterialDialog with custom style
	 *
	 * @param mainContext
	 * 			Context of the Activity
	 *
	 * @param title
	 * 			Title of the dialog
	 *
	 * @param source
	 * 			Items of the list
	 *
	 * @return the Builder instance
	 */
	public static MaterialDialog.Builder createSingleChoiceDialog(Activity mainContext, String title, int actualItem, MaterialDialog.ListCallbackSingleChoice callback, String positiveBtnString, String[] source) {
		// actualItem is the index in source that starts selected; the callback receives the chosen
		// index and its text.
		int color = mainContext.getResources().getColor(R.color.colorAccent);
		try {
			Integer colorAccent = TWRApplication.getColorByName(mainContext, "colorAccent");
			Integer colorPrimary = TWRApplication.getColorByName(mainContext, "colorPrimary");
			color = colorAccent != null ? colorAccent : (colorPrimary != null ? colorPrimary : color);
		} catch (Exception e) {
			TWRLog.e(e);
		}

		return new MaterialDialog.Builder(mainContext)
			.title(title)
			.items(source)
			.itemsCallbackSingleChoice(actualItem, callback)
			.positiveText(positiveBtnString)
			.widgetColor(color)
			.positiveColor(color)
			.negativeColor(color)
			.neutralColor(color)
			.typeface(
				Utils.loadFontInBaseOfSetup(
					mainContext,
					ResourcesCompat.getFont(mainContext, R.font.roboto_medium),
					TWRApplication.getFontFamily(mainContext),
					"medium"
				),
				Utils.loadFontInBaseOfSetup(
					mainContext,
					ResourcesCompat.getFont(mainContext, R.font.roboto_regular),
					TWRApplication.getFontFamily(mainContext),
					"regular"
				)
			)
			.theme(Theme.LIGHT);
	}

	/**
	 * selectedRows holds the indices of items that are checked when the dialog opens.
	 */
	public static MaterialDialog.Builder createMultiChoiceDialog(Activity mainContext, String title, Integer[] selectedRows, MaterialDialog.ListCallbackMultiChoice callback, String positiveBtnString, String[] source) {
		int color = mainContext.getResources().getColor(R.color.colorAccent);
		try {
			Integer colorAccent = TWRApplication.getColorByName(mainContext, "colorAccent");
			Integer colorPrimary = TWRApplication.getColorByName(mainContext, "colorPrimary");
			color = colorAccent != null ? colorAccent : (colorPrimary != null ? colorPrimary : color);
		} catch (Exception e) {
			TWRLog.e(e);
		}

		return new MaterialDialog.Builder(mainContext)
			.title(title)
			.items(source)
			.itemsCallbackMultiChoice(selectedRows, callback)
			.positiveText(positiveBtnString)
			.widgetColor(color)
			.positiveColor(color)
			.negativeColor(color)
			.neutralColor(color)
			.typeface(
				Utils.loadFontInBaseOfSetup(
					mainContext,
					ResourcesCompat.getFont(mainContext, R.font.roboto_medium),
					TWRApplication.getFontFamily(mainContext),
					"medium"
				),
				Utils.loadFontInBaseOfSetup(
					mainContext,
					ResourcesCompat.getFont(mainContext, R.font.roboto_regular),
					TWRApplication.getFontFamily(mainContext),
					"regular"
				)
			)
			.theme(Theme.LIGHT);
	}

	/**
	 * Skips the colour lookup and uses the caller's colour for the widgets and all three button
	 * colours.
	 */
	public static MaterialDialog.Builder createMultiChoiceDialog(Activity mainContext, String title, Integer[] selectedRows, MaterialDialog.ListCallbackMultiChoice callback, String positiveBtnString, String[] source, int color) {
		return new MaterialDialog.Builder(mainContext)
			.title(title)
			.items(source)
			.itemsCallbackMultiChoice(selectedRows, callback)
			.positiveText(positiveBtnString)
			.widgetColor(color)
			.positiveColor(color)
			.negativeColor(color)
			.neutralColor(color)
			.typeface(
				Utils.loadFontInBaseOfSetup(
					mainContext,
					ResourcesCompat.getFont(mainContext, R.font.roboto_medium),
					TWRApplication.getFontFamily(mainContext),
					"medium"
				),
				Utils.loadFontInBaseOfSetup(
					mainContext,
					ResourcesCompat.getFont(mainContext, R.font.roboto_regular),
					TWRApplication.getFontFamily(mainContext),
					"regular"
				)
			)
			.theme(Theme.LIGHT);
	}

	/**
	 * Plain list with no selection state: tapping an item calls callback with its position and
	 * text, which requestFileOpen relies on.
	 */
	public static MaterialDialog.Builder createListDialog(Activity mainContext, String title, String[] items, MaterialDialog.ListCallback callback, String positiveBtnString) {
		int color = mainContext.getResources().getColor(R.color.colorAccent);
		try {
			Integer colorAccent = TWRApplication.getColorByName(mainContext, "colorAccent");
			Integer colorPrimary = TWRApplication.getColorByName(mainContext, "colorPrimary");
			color = colorAccent != null ? colorAccent : (colorPrimary != null ? colorPrimary : color);
		} catch (Exception e) {
			TWRLog.e(e);
		}

		return new MaterialDialog.Builder(mainContext)
			.title(title)
			.items(items)
			.itemsCallback(callback)
			.positiveText(positiveBtnString)
			.widgetColor(color)
			.positiveColor(color)
			.negativeColor(color)
			.neutralColor(color)
			.typeface(
				Utils.loadFontInBaseOfSetup(mainContext, ResourcesCompat.getFont(mainContext, R.font.roboto_medium), TWRApplication.getFontFamily(mainContext), "medium"),
				Utils.loadFontInBaseOfSetup(mainContext, ResourcesCompat.getFont(mainContext, R.font.roboto_regular), TWRApplication.getFontFamily(mainContext), "regular")
			)
			.theme(Theme.LIGHT);
	}

	/**
	 * The positive button opens the store listing for the package id "in.garvitec" through
	 * IntentHelper; the negative button only closes. It uses the ButtonCallback overload, so the
	 * buttons are centred.
	 */
	public static void showRatingDialog(AppCompatActivity mainContext) {
		MaterialDialog.ButtonCallback positiveCallback = new MaterialDialog.ButtonCallback() {
			@Override
			public void onPositive(MaterialDialog dialog) {
				super.onPositive(dialog);

				Intent intent = IntentHelper.createIntentForGooglePlay(mainContext, "in.garvitec");
				mainContext.startActivity(intent);
			}

			@Override
			public void onNegative(MaterialDialog dialog) {
				super.onNegative(dialog);
			}
		};

		Utils.createMaterialDialog(
			mainContext,
			mainContext.getString(R.string.APP_RATING_title),
			mainContext.getString(R.string.APP_RATING_content),
			mainContext.getString(R.string.APP_RATING_positive),
			mainContext.getString(R.string.APP_RATING_negative),
			positiveCallback
		).show();
	}

	/**
	 * Shares the store URL as plain text through a chooser with an empty title.
	 */
	public static void shareApplication(Activity mainContext) {
		final Intent shareIntent = new Intent();

		shareIntent.setAction(Intent.ACTION_SEND);
		shareIntent.putExtra(Intent.EXTRA_TEXT, IntentHelper.getGooglePlay("in.garvitec").toString());
		shareIntent.setType("text/plain");

		mainContext.startActivity(Intent.createChooser(shareIntent, ""));
	}

	/**
	 * allowEmptyInput is false, so the positive action stays disabled while the field is empty.
	 * The callback receives the entered text, and both title and description are centred.
	 */
	public static MaterialDialog.Builder createInputDialog(Activity mainContext, String title, String description, int inputType, String inputHint, String prefillText, MaterialDialog.InputCallback callback) {
		int color = mainContext.getResources().getColor(R.color.colorAccent);
		try {
			Integer colorAccent = TWRApplication.getColorByName(mainContext, "colorAccent");
			Integer colorPrimary = TWRApplication.getColorByName(mainContext, "colorPrimary");
			color = colorAccent != null ? colorAccent : (colorPrimary != null ? colorPrimary : color);
		} catch (Exception e) {
			TWRLog.e(e);
		}

		return new MaterialDialog.Builder(mainContext)
			.title(title)
			.content(description)
			.inputType(inputType)
			.input(inputHint, prefillText, false, callback)
			.titleGravity(GravityEnum.CENTER)
			.contentGravity(GravityEnum.CENTER)
			.widgetColor(color)
			.positiveColor(color)
			.negativeColor(color)
			.neutralColor(color)
			.typeface(
				Utils.loadFontInBaseOfSetup(
					mainContext,
					ResourcesCompat.getFont(mainContext, R.font.roboto_medium),
					TWRApplication.getFontFamily(mainContext),
					"medium"
				),
				Utils.loadFontInBaseOfSetup(
					mainContext,
					ResourcesCompat.getFont(mainContext, R.font.roboto_regular),
					TWRApplication.getFontFamily(mainContext),
					"regular"
				)
			)
			.theme(Theme.LIGHT);
	}

	/**
	 * When READ_EXTERNAL_STORAGE is not granted, shows an explanatory dialog and returns null
	 * without requesting the permission, so callers must check for null. With the permission, the
	 * builder lists only image and PDF extensions.
	 */
	public static FileChooserDialog.Builder createFileChooserDialog(Activity mainContext) {
		int permissionCheck = ContextCompat.checkSelfPermission(mainContext, Manifest.permission.READ_EXTERNAL_STORAGE);
		if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
			Utils.createMaterialDialog(
				mainContext,
				null,
				mainContext.getString(R.string.ERROR_permission_required, "READ_EXTERNAL_STORAGE"),
				mainContext.getString(R.string.close)
			).show();
			return null;
		} else {
			return new FileChooserDialog.Builder(mainContext)
				.extensionsFilter(".png", ".jpg", ".jpeg", ".pdf", ".pdf");
		}
	}

	/**
	 * Builds a DialogPlus without showing it, using the given adapter and holder; header is a
	 * layout resource id and gravity places the dialog.
	 */
	public static DialogPlus createListDialogPlus(Context context, BaseAdapter adapter, @LayoutRes int header, int gravity, HolderAdapter holder, OnClickListener clickListener, OnItemClickListener itemClickListener, OnDismissListener dismissListener) {
		return DialogPlus.newDialog(context)
			.setHeader(header)
			.setGravity(gravity)
			.setContentHolder(holder)
			.setAdapter(adapter)
			.setOnClickListener(clickListener)
			.setOnItemClickListener(itemClickListener)
			.setOnDismissListener(dismissListener)
			.create();
	}

	/**
	 * Shows the search dialog at once and closes it after passing on the chosen item, so the
	 * listener does not need to dismiss it.
	 */
	public static void createSimpleSearchDialog(Activity context, String title, String searchHint, Filter filter, ArrayList<? extends Searchable> items, SearchResultListener<Searchable> listener) {
		new SimpleSearchDialogCompat<>(context, title, searchHint, filter, items, (dialog, item, position) -> {
			listener.onSelected(dialog, (Searchable) item, position);
			dialog.dismiss();
		}).show();
	}

	/**
	 * Three-second alert with no hide listener.
	 */
	public static Alert createSnackBar(Activity activity, String text) {
		return Utils.createSnackBar(activity, text, 3000L, null);
	}

	/**
	 * Delegates with no hide listener. Java picks the int overload for an int argument, so
	 * createSnackBar(a, t, 2000) calls the void version below; pass a long such as 2000L to get
	 * the Alert back.
	 */
	public static Alert createSnackBar(Activity activity, String text, long duration) {
		return Utils.createSnackBar(activity, text, duration, null);
	}

	/**
	 * The background is the accent colour of the Setup row for the stored event id, read straight
	 * from Realm; Realm and parse errors are logged and the colorAccent resource stays. Returns
	 * the shown Alert, or null when Alerter throws.
	 */
	public static Alert createSnackBar(Activity activity, String text, long duration, final OnHideAlertListener onHideAlertListener) {
		int color = activity.getResources().getColor(R.color.colorAccent);
		try {
			Realm realm = Realm.getDefaultInstance();
			Setup setup = realm.where(Setup.class).equalTo("id", Utils.getEventIdFromShared(activity)).findFirst();

			if (setup != null) {
				Color colorRow = setup.getColorByName("colorAccent");
				if (colorRow != null) {
					try {
						// parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws on
						// anything else, so an invalid stored value leaves the resource colour in
						// place.
						color = android.graphics.Color.parseColor(colorRow.realmGet$color());
					} catch (Exception e) {
						TWRLog.e(e);
					}
				}
			}

			realm.close();
		} catch (Exception e) {
			TWRLog.e(e);
		}

		Drawable mColorDrawable = new ColorDrawable(color);
		try {
			Alerter alert = Alerter
				.create(activity)
				.setText(text)
				.setBackgroundDrawable(mColorDrawable)
				.setDuration(duration);

			if (onHideAlertListener != null) {
				alert.setOnHideListener(onHideAlertListener);
			}

			return alert.show();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Fire-and-forget twin of the overload above, taking an int duration: same colour lookup, no
	 * listener, and Alerter failures are ignored.
	 */
	public static void createSnackBar(Activity activity, String text, int duration) {
		int color = activity.getResources().getColor(R.color.colorAccent);
		try {
			Realm realm = Realm.getDefaultInstance();
			Setup setup = realm.where(Setup.class).equalTo("id", Utils.getEventIdFromShared(activity)).findFirst();

			if (setup != null) {
				Color colorRow = setup.getColorByName("colorAccent");
				if (colorRow != null) {
					try {
						color = android.graphics.Color.parseColor(colorRow.realmGet$color());
					} catch (Exception e) {
						TWRLog.e(e);
					}
				}
			}

			realm.close();
		} catch (Exception e) {
			TWRLog.e(e);
		}

		Drawable mColorDrawable = new ColorDrawable(color);
		try {
			Alerter
				.create(activity)
				.setText(text)
				.setDuration(duration)
				.setBackgroundDrawable(mColorDrawable)
				.show();
		} catch (Exception e) {
		}
	}

	/**
	 * Uses the caller's colour without any Realm lookup; failures are ignored.
	 */
	public static void createSnackBar(Activity activity, String text, int duration, int backgroundColor) {
		try {
			Alerter
				.create(activity)
				.setText(text)
				.setDuration(duration)
				.setBackgroundColor(backgroundColor)
				.show();
		} catch (Exception e) {
		}
	}

	/**
	 * Same as the overload above, plus a click listener on the alert.
	 */
	public static void createSnackBar(Activity activity, String text, int duration, int backgroundColor, View.OnClickListener listener) {
		try {
			Alerter
				.create(activity)
				.setText(text)
				.setDuration(duration)
				.setBackgroundColor(backgroundColor)
				.setOnClickListener(listener)
				.show();
		} catch (Exception e) {
		}
	}

	/**
	 * Passes the red colour resource id and a warning icon, with no duration set, so Alerter's
	 * default applies; failures are ignored.
	 */
	public static void createErrorSnackBar(Activity activity, String text) {
		try {
			Alerter
				.create(activity)
				.setText(text)
				.setBackgroundColor(R.color.twr_material_red_900)
				.setIcon(R.drawable.ic_warning)
				.show();
		} catch (Exception e) {
		}
	}

	/**
	 * Offers download or open for url. Position 0 saves to the public Downloads folder through
	 * loadFileFromUrl. Position 1 goes through openFileFromUrl, which reuses a readable copy there
	 * or downloads one. The list dialog is dismissed first, ignoring any error, before either path
	 * starts.
	 */
	public static void requestFileOpen(TWRActivity activity, Closure closure, String url) {
		Utils.createListDialog(
			activity,
			activity.getString(R.string.COURSES_dialog_pdf_title),
			new String[] {
				activity.getString(R.string.COURSES_download_pdf),
				activity.getString(R.string.COURSES_open_pdf)
			},
			(dialog, view, position, charSequence) -> {
				try {
					dialog.dismiss();
				} catch (Exception ignored) {
				}

				switch (position) {
					case 0:
						Utils.loadFileFromUrl(activity, closure, url);
						break;
					case 1:
						Utils.openFileFromUrl(activity, closure, url);
						break;
				}
			},
			activity.getString(R.string.close)
		).show();
	}

	/**
	 * Names the download after the last path segment of url, so ".../docs/guide.pdf" is saved as
	 * guide.pdf in the public Downloads folder. The progress dialog is shown before the download
	 * starts and is dismissed in the callback before closure runs.
	 */
	public static void loadFileFromUrl(TWRActivity activity, Closure closure, String url) {
		String[] urlArray = url.split("/");
		String fileName = urlArray[urlArray.length - 1];
		MaterialDialog progressDialog = Utils.createProgressDialog(
			activity,
			null,
			activity.getString(R.string.downloading_data)
		).show();

		// If a readable file of that name already exists, the Unix time in seconds is inserted
		// before ".pdf": at 1000 s, guide.pdf becomes guide1000.pdf. Names without ".pdf" are left
		// unchanged.
		if (Utils.checkIfFileIsReadable(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), fileName)) {
			fileName = fileName.replace(".pdf", Long.toString(System.currentTimeMillis() / 1000) + ".pdf");
		}

		// The downloader gets url, target name and folder as an untyped array in that order.
		// closure receives its activity, file and success flag once the progress dialog has been
		// closed.
		new TWRFileDownloader(activity).run((closureActivity, file, success) -> {
			try {
				progressDialog.dismiss();
			} catch (Exception e) {
				Log.e(activity.getClass().getSimpleName(), e.getMessage());
			}

			closure.exec(closureActivity, file, success);
		}, new Object[] {url, fileName, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()});
	}

	/**
	 * Opens an existing readable copy in Downloads without downloading: it posts OpenFileIntent
	 * with a FileProvider Uri, or ErrorEvent when no Uri can be built, and returns. An existing
	 * but unreadable file gets the timestamped name as in loadFileFromUrl, and a missing file
	 * keeps its name. In both cases the file is then downloaded behind a progress dialog and
	 * closure receives the result.
	 */
	public static void openFileFromUrl(TWRActivity activity, Closure closure, String url) {
		String[] urlArray = url.split("/");
		String fileName = urlArray[urlArray.length - 1];
		String documentsFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
		if (Utils.checkIfFileExists(documentsFolder, fileName)) {
			if (Utils.checkIfFileIsReadable(documentsFolder, fileName)) {
				Uri file = Utils.getFileFromName(documentsFolder, fileName);
				if (file == null) {
					EventBus.getDefault().post(new ErrorEvent("ERRORE: Qualcosa non è andato a buon fine."));
				} else {
					EventBus.getDefault().post(new OpenFileIntent(file));
				}

				return;
			}

			fileName = fileName.replace(".pdf", Long.toString(System.currentTimeMillis() / 1000) + ".pdf");
		}

		MaterialDialog progressDialog = Utils.createProgressDialog(
			activity,
			null,
			activity.getString(R.string.downloading_data)
		).show();

		new TWRFileDownloader(activity).run((closureActivity, file, success) -> {
			try {
				progressDialog.dismiss();
			} catch (Exception e) {
				Log.e(activity.getClass().getSimpleName(), e.getMessage());
			}

			closure.exec(closureActivity, file, success);
		}, new Object[] {url, fileName, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()});
	}

	/**
	 * Hides the soft keyboard for the window that holds view; a null view or a missing service is
	 * swallowed rather than thrown.
	 */
	public static void forceKeyboardClose(Activity activity, View view) {
		try {
			InputMethodManager input = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (input != null) {
				input.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		} catch (Exception ignored) {
		}
	}

	/**
	 * Sets rv's height to the sum of the heights of one newly created view-type-0 holder per item.
	 * Each holder is measured at most rv's current width wide and with unlimited height. rv must
	 * already have a width, because a width of 0 measures every item at zero width. Without an
	 * adapter nothing changes.
	 */
	public static void setRecyclerViewHeightBasedOnChildren(RecyclerView rv) {
		RecyclerView.Adapter rvAdapter = rv.getAdapter();
		if (rvAdapter == null) return;

		int children = rvAdapter.getItemCount();
		int totalHeight = 0;

		int rvWidth = View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.AT_MOST);
		for (int i = 0; i < children; i++) {
			RecyclerView.ViewHolder vh = rvAdapter.createViewHolder(rv, 0);
			vh.itemView.measure(rvWidth, View.MeasureSpec.UNSPECIFIED);
			totalHeight += vh.itemView.getMeasuredHeight();
		}

		ViewGroup.LayoutParams lp = rv.getLayoutParams();
		lp.height = totalHeight;
		rv.setLayoutParams(lp);
		rv.requestLayout();
	}

	/**
	 * Returns the first tile whose feature matches ignoring case, or null for a null setup or when
	 * nothing matches.
	 */
	public static Tile getTileFromSetupWithFeature(Setup setup, String feature) {
		if (setup != null) {
			for (Tile tile : setup.realmGet$tiles()) {
				if (tile.realmGet$feature().toLowerCase().equalsIgnoreCase(feature)) {
					return tile;
				}
			}
		}

		return null;
	}

	public static String encodeBitmapToBase64(Bitmap bitmap) {
		return Utils.encodeBitmapToBase64(bitmap, 20);
	}

	/**
	 * Compresses to JPEG at a quality from 0 to 100, which drops any transparency. Encodes with
	 * Base64.DEFAULT, which puts line breaks into long output. Returns null on any failure, a null
	 * bitmap included.
	 */
	public static String encodeBitmapToBase64(Bitmap bitmap, int quality) {
		try {
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
			byte[] byteArray = byteArrayOutputStream.toByteArray();

			String base64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
			byteArrayOutputStream.close();

			return base64;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Reads the file into an array sized to its length and Base64-encodes it. Any failure is
	 * printed and gives the empty string, which callers cannot tell apart from an empty file.
	 */
	public static String encodeFileInBase64(File file) {
		try {
			FileInputStream fileInputStream = new FileInputStream(file);
			byte[] bytes = new byte[(int) file.length()];
			fileInputStream.read(bytes);
			fileInputStream.close();

			return Base64.encodeToString(bytes, Base64.DEFAULT);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "";
	}

	/**
	 * Opens imageUri through the activity's ContentResolver, so both content: and file: Uris can
	 * be read.
	 */
	public static String encodeUriInBase64(Activity context, Uri imageUri) {
		try {
			InputStream inputStream = context.getContentResolver().openInputStream(imageUri);

			// A stream that is not an image decodes to a null bitmap; encodeBitmapToBase64 catches
			// the resulting error and returns null, so this method can return null as well as "".
			// Every image is re-encoded as JPEG at quality 20.
			Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
			if (inputStream != null) {
				inputStream.close();
			}
			return Utils.encodeBitmapToBase64(bitmap);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "";
	}

	/**
	 * Expects Base64 text holding a zlib stream, which is what InflaterInputStream reads by
	 * default. Decoding and inflating errors are passed to the caller. Output is read in 4 KiB
	 * chunks and the whole output is turned into a String with the platform charset.
	 */
	public static synchronized String decodeBase64WithZLibCompression(String str) throws Exception {
		StringBuilder outStr = new StringBuilder();
		ByteArrayOutputStream outBytes = new ByteArrayOutputStream();
		byte[] bytes = Base64.decode(str, Base64.DEFAULT);

		ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
		InflaterInputStream uncompressor = new InflaterInputStream(bis);
		byte[] buffer = new byte[4 * 1024];
		int bytesRead;

		while ((bytesRead = uncompressor.read(buffer)) != -1) {
			outBytes.write(buffer, 0, bytesRead);
		}
		// Collecting every byte before decoding keeps multi-byte characters whole when they fall
		// across two 4 KiB reads.
		outStr.append(new String(outBytes.toByteArray()));

		try {
			uncompressor.close();
			bis.close();
		} catch (Exception e) {
		}

		return outStr.toString();
	}

	/**
	 * Maps a family and weight to a bundled font. "san_francisco" and "open_sans",
	 * case-insensitive, each offer light, regular, italic, medium, bold and black. An empty weight
	 * means regular, and an unknown family or weight returns originalFont unchanged. ("Open_Sans",
	 * "Bold") gives open_sans_bold, while ("default", "bold") gives originalFont. fontFamily must
	 * not be null.
	 */
	public static Typeface loadFontInBaseOfSetup(Context context, Typeface originalFont, String fontFamily, String weight) {
		if (TextUtils.isEmpty(weight)) {
			weight = "regular";
		}

		if (fontFamily.equalsIgnoreCase("san_francisco")) {
			if (weight.equalsIgnoreCase("light")) {
				return ResourcesCompat.getFont(context, R.font.sf_light);
			} else if (weight.equalsIgnoreCase("regular")) {
				return ResourcesCompat.getFont(context, R.font.sf_regular);
			} else if (weight.equalsIgnoreCase("italic")) {
				return ResourcesCompat.getFont(context, R.font.sf_italic);
			} else if (weight.equalsIgnoreCase("medium")) {
				return ResourcesCompat.getFont(context, R.font.sf_medium);
			} else if (weight.equalsIgnoreCase("bold")) {
				return ResourcesCompat.getFont(context, R.font.sf_bold);
			} else if (weight.equalsIgnoreCase("black")) {
				return ResourcesCompat.getFont(context, R.font.sf_black);
			}
		} else if (fontFamily.equalsIgnoreCase("open_sans")) {
			if (weight.equalsIgnoreCase("light")) {
				return ResourcesCompat.getFont(context, R.font.open_sans_light);
			} else if (weight.equalsIgnoreCase("regular")) {
				return ResourcesCompat.getFont(context, R.font.open_sans_regular);
			} else if (weight.equalsIgnoreCase("italic")) {
				return ResourcesCompat.getFont(context, R.font.open_sans_italic);
			} else if (weight.equalsIgnoreCase("medium")) {
				return ResourcesCompat.getFont(context, R.font.open_sans_medium);
			} else if (weight.equalsIgnoreCase("bold")) {
				return ResourcesCompat.getFont(context, R.font.open_sans_bold);
			} else if (weight.equalsIgnoreCase("black")) {
				return ResourcesCompat.getFont(context, R.font.open_sans_black);
			}
		}

		return originalFont;
	}

	/**
	 * Same table as the Typeface version but returns the font resource name as a string, with
	 * originalFont as the fallback.
	 */
	public static String loadFontInBaseOfSetupAsString(Context context, String originalFont, String fontFamily, String weight) {
		if (TextUtils.isEmpty(weight)) {
			weight = "regular";
		}

		if (fontFamily.equalsIgnoreCase("san_francisco")) {
			if (weight.equalsIgnoreCase("light")) {
				return "sf_light";
			} else if (weight.equalsIgnoreCase("regular")) {
				return "sf_regular";
			} else if (weight.equalsIgnoreCase("italic")) {
				return "sf_italic";
			} else if (weight.equalsIgnoreCase("medium")) {
				return "sf_medium";
			} else if (weight.equalsIgnoreCase("bold")) {
				return "sf_bold";
			} else if (weight.equalsIgnoreCase("black")) {
				return "sf_black";
			}
		} else if (fontFamily.equalsIgnoreCase("open_sans")) {
			if (weight.equalsIgnoreCase("light")) {
				return "open_sans_light";
			} else if (weight.equalsIgnoreCase("regular")) {
				return "open_sans_regular";
			} else if (weight.equalsIgnoreCase("italic")) {
				return "open_sans_italic";
			} else if (weight.equalsIgnoreCase("medium")) {
				return "open_sans_medium";
			} else if (weight.equalsIgnoreCase("bold")) {
				return "open_sans_bold";
			} else if (weight.equalsIgnoreCase("black")) {
				return "open_sans_black";
			}
		}

		return originalFont;
	}

	/**
	 * Swaps a Roboto face for the same weight in the configured family. Matching uses ==, so
	 * typeface must be the very object ResourcesCompat.getFont returns for that Roboto resource.
	 * Any other typeface, the "default" family or an unknown family returns typeface unchanged.
	 */
	public static Typeface loadFontInBaseOfSetup(Context context, Typeface typeface, String fontFamily) {
		if (!fontFamily.equalsIgnoreCase("default")) {
			if (typeface == ResourcesCompat.getFont(context, R.font.roboto_light)) {
				if (fontFamily.equalsIgnoreCase("san_francisco")) {
					return ResourcesCompat.getFont(context, R.font.sf_light);
				} else if (fontFamily.equalsIgnoreCase("open_sans")) {
					return ResourcesCompat.getFont(context, R.font.open_sans_light);
				}
			} else if (typeface == ResourcesCompat.getFont(context, R.font.roboto_italic)) {
				if (fontFamily.equalsIgnoreCase("san_francisco")) {
					return ResourcesCompat.getFont(context, R.font.sf_italic);
				} else if (fontFamily.equalsIgnoreCase("open_sans")) {
					return ResourcesCompat.getFont(context, R.font.open_sans_italic);
				}
			} else if (typeface == ResourcesCompat.getFont(context, R.font.roboto_regular)) {
				if (fontFamily.equalsIgnoreCase("san_francisco")) {
					return ResourcesCompat.getFont(context, R.font.sf_regular);
				} else if (fontFamily.equalsIgnoreCase("open_sans")) {
					return ResourcesCompat.getFont(context, R.font.open_sans_regular);
				}
			} else if (typeface == ResourcesCompat.getFont(context, R.font.roboto_medium)) {
				if (fontFamily.equalsIgnoreCase("san_francisco")) {
					return ResourcesCompat.getFont(context, R.font.sf_medium);
				} else if (fontFamily.equalsIgnoreCase("open_sans")) {
					return ResourcesCompat.getFont(context, R.font.open_sans_medium);
				}
			} else if (typeface == ResourcesCompat.getFont(context, R.font.roboto_bold)) {
				if (fontFamily.equalsIgnoreCase("san_francisco")) {
					return ResourcesCompat.getFont(context, R.font.sf_bold);
				} else if (fontFamily.equalsIgnoreCase("open_sans")) {
					return ResourcesCompat.getFont(context, R.font.open_sans_bold);
				}
			} else if (typeface == ResourcesCompat.getFont(context, R.font.roboto_black)) {
				if (fontFamily.equalsIgnoreCase("san_francisco")) {
					return ResourcesCompat.getFont(context, R.font.sf_black);
				} else if (fontFamily.equalsIgnoreCase("open_sans")) {
					return ResourcesCompat.getFont(context, R.font.open_sans_black);
				}
			}
		}

		return typeface;
	}

	@Deprecated
	public static void setFontInActionBarTitle(TWRActivity activity, Toolbar mActionBarToolBar) {
		// A null toolbar is ignored. Otherwise the title gets the family's bold face and the
		// subtitle its regular face.
		if (mActionBarToolBar == null) {
			return;
		}

		String fontFamily = TWRApplication.getFontFamily(activity);
		Typeface boldFont = ResourcesCompat.getFont(activity, R.font.roboto_bold);
		Typeface regularFont = ResourcesCompat.getFont(activity, R.font.roboto_regular);
		Typeface boldTypeface = Utils.loadFontInBaseOfSetup(activity, boldFont, fontFamily, "bold");
		Typeface regularTypeface = Utils.loadFontInBaseOfSetup(activity, regularFont, fontFamily, "regular");

		try {
			TextView mTitles = mActionBarToolBar.getTitleTextView();
			TextView mSubtitles = mActionBarToolBar.getSubTitleTextView();

			// When the toolbar does not expose its title view, the first TextView child becomes
			// the title and the second the subtitle, and the scan stops once both are found.
			if (mTitles == null) {
				for (int i = 0; i < mActionBarToolBar.getChildCount(); i++) {
					final View child = mActionBarToolBar.getChildAt(i);

					if (child instanceof TextView) {
						if (mTitles == null) {
							mTitles = (TextView) child;
						} else if (mSubtitles == null) {
							mSubtitles = (TextView) child;
						}
					}

					if (mTitles != null && mSubtitles != null) {
						break;
					}
				}
			}

			if (mTitles != null) {
				mTitles.setTypeface(boldTypeface);
			}
			if (mSubtitles != null) {
				mSubtitles.setTypeface(regularTypeface);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Looks up key at the top level first, even when its value there is empty. Only otherwise does
	 * it search custom_fields for an entry whose key matches ignoring case, and it returns that
	 * entry's value. For {"custom_fields":[{"key":"Role","value":"staff"}]} and key "role" the
	 * result is "staff". A missing key, a null array entry or any other error gives "".
	 */
	public static String getFieldForParticipantFromKey(JSONObject rowObject, String key) {
		try {
			if (rowObject.has(key)) {
				return rowObject.optString(key, "");
			} else {
				JSONArray fields = rowObject.optJSONArray("custom_fields");
				if (fields != null) {
					for (int i = 0; i < fields.length(); i++) {
						JSONObject field = fields.optJSONObject(i);
						if (field.optString("key", "").equalsIgnoreCase(key)) {
							return field.optString("value");
						}
					}
				}
			}
		} catch (Exception ignored) {
		}

		return "";
	}

	/**
	 * Checks one rule against a participant JSON string; invalid JSON or any error gives false.
	 */
	public static boolean conditionalFieldQuery(String fieldName, String conditionalOperator, String fieldContent, String dataAsJsonStr) {
		try {
			JSONObject rowObject = new JSONObject(dataAsJsonStr);

			String comparableField = Utils.getFieldForParticipantFromKey(rowObject, fieldName);

			return isVerified(conditionalOperator, fieldContent, comparableField);
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Joins the rules with fieldGlue: "AND" stops at the first rule that fails and "OR" at the
	 * first that passes. With no rules, AND gives true and OR false; any other glue, compared
	 * case-sensitively, gives false. For rules role IS staff (operator "3") and city IN Rome,Milan
	 * on a staff member in Milan, AND returns true after both checks and OR returns true after the
	 * first.
	 */
	public static boolean conditionalFieldQuery(String fieldGlue, RealmList<ConditionRule> fields, String dataAsJsonStr) {
		try {
			JSONObject rowObject = new JSONObject(dataAsJsonStr);
			boolean status;

			for (ConditionRule field : fields) {
				String fieldContent = field.realmGet$value();
				// column names the participant key, looked up at top level or in custom_fields
				// through getFieldForParticipantFromKey.
				String comparableField = Utils.getFieldForParticipantFromKey(rowObject, field.realmGet$column());
				status = isVerified(field.realmGet$operator(), fieldContent, comparableField);

				if (fieldGlue.equals("AND") && !status) {
					return false;
				} else if (fieldGlue.equals("OR") && status) {
					return true;
				}
			}

			if (fieldGlue.equals("AND")) {
				return true;
			} else if (fieldGlue.equals("OR")) {
				return false;
			}
		} catch (Exception ignored) {
		}

		return false;
	}

	/**
	 * comparableField is the participant's value and fieldContent the rule's value; the helpers
	 * below take them in different orders, as noted on each.
	 */
	private static boolean isVerified(String conditionalOperator, String fieldContent, String comparableField) {
		if (conditionalOperator.equalsIgnoreCase("0")) {
			// LIKE
			return likeOperator(fieldContent, comparableField, false);
		} else if (conditionalOperator.equalsIgnoreCase("1")) {
			// CONTAINS
			return likeOperator(fieldContent, comparableField, true);
		} else if (conditionalOperator.equalsIgnoreCase("2")) {
			// NOT LIKE
			return notLikeOperator(fieldContent, comparableField);
		} else if (conditionalOperator.equalsIgnoreCase("3")) {
			// IS
			return comparableField.equals(fieldContent);
		} else if (conditionalOperator.equalsIgnoreCase("4")) {
			// IS NOT
			return !comparableField.equals(fieldContent);
		} else if (conditionalOperator.equalsIgnoreCase("5")) {
			// IN
			return inOperator(comparableField, fieldContent);
		} else if (conditionalOperator.equalsIgnoreCase("6")) {
			// NOT IN
			return !inOperator(comparableField, fieldContent);
		}

		return false;
	}

	@SuppressWarnings("SameParameterValue")
	private static boolean likeOperator(String fieldContentToCheck, String comparisonField, boolean fromInitial) {
		// With the flag false this is equality ignoring case; with it true, the second argument
		// must contain the first, ignoring case. For CONTAINS, isVerified passes the rule value
		// first, so rule "rom" matches participant "Rome".
		if (!fromInitial) {
			return fieldContentToCheck.equalsIgnoreCase(comparisonField);
		} else {
			return comparisonField.toLowerCase().contains(fieldContentToCheck.toLowerCase());
		}
	}

	/**
	 * Negated case-insensitive equality, so "ROME" against "rome" gives false.
	 */
	private static boolean notLikeOperator(String fieldContentToCheck, String comparisonField) {
		return !likeOperator(fieldContentToCheck, comparisonField, false);
	}

	/**
	 * isVerified passes the participant value first and the rule value second, so the rule holds a
	 * comma-separated list. Items are compared ignoring case but are not trimmed: "milan" is in
	 * "Rome,Milan" but not in "Rome, Milan", whose second item is " Milan".
	 */
	private static boolean inOperator(String fieldContentToCheck, String comparisonField) {
		String[] comparisonFields = comparisonField.split(",");

		for (String comparable : comparisonFields) {
			if (fieldContentToCheck.equalsIgnoreCase(comparable)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * textViews, labels and values are parallel arrays, and labels and values need at least as
	 * many entries as textViews. An empty value hides its view. Otherwise the bold span starts at
	 * 0, so stringFormat must begin with the label, and the regular span runs from the first
	 * occurrence of the value to the end. With "%1$s: %2$s", label "Name" and value "Ann", the
	 * text is "Name: Ann", with the bold font over 0–4 and the regular font over 6–9.
	 */
	public static void generateTextWithMultipleFonts(Context context, String stringFormat, TextView[] textViews, String[] labels, String[] values, int boldFontResource, int regularFontResource) {
		int i = 0;
		Typeface boldFont = ResourcesCompat.getFont(context, boldFontResource);
		Typeface regularFont = ResourcesCompat.getFont(context, regularFontResource);

		for (TextView textView : textViews) {
			if (TextUtils.isEmpty(values[i])) {
				textView.setVisibility(View.GONE);
			} else {
				SpannableStringBuilder spannable = new SpannableStringBuilder();
				String text = String.format(stringFormat, labels[i], values[i]);
				spannable.append(text);
				spannable.setSpan(new CustomTypefaceSpan(boldFont), 0, labels[i].length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				spannable.setSpan(new CustomTypefaceSpan(regularFont), text.indexOf(values[i]), text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

				textView.setText(spannable, TextView.BufferType.SPANNABLE);
			}

			i++;
		}
	}

	/**
	 * Same parallel arrays and hiding rule, but the formatted text is parsed as HTML. stringFormat
	 * can therefore carry tags such as <b>%1$s</b> to style the label, and a value containing < or
	 * & is read as markup.
	 */
	public static void generateTextForTextViews(String stringFormat, TextView[] textViews, String[] labels, String[] values) {
		int i = 0;

		for (TextView textView : textViews) {
			if (TextUtils.isEmpty(values[i])) {
				textView.setVisibility(View.GONE);
			} else {
				textView.setText(Html.fromHtml(String.format(stringFormat, labels[i], values[i])));
			}

			i++;
		}
	}

	/**
	 * Returns true only when every listed permission is granted, and also for an empty list;
	 * checks against the context stored by getInstance.
	 */
	public boolean checkPermissions(String... permissions) {
		for (String permission : permissions) {
			int permissionCheck = ContextCompat.checkSelfPermission(mContext, permission);
			if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}
}
