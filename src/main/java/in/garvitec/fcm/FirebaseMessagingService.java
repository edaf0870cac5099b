/*
 * Turns incoming data messages into one system notification that opens the splash screen when
 * tapped. onMessageReceived reads the message, category and custom_json values from the data
 * payload, and sendNotification builds and posts the notification. The notification text comes
 * only from the message value. The title is the app name. Because the notification id is fixed,
 * each new message replaces the one already shown.
 */
package in.garvitec.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import in.garvitec.R;
import in.garvitec.TWRApplication;
import in.garvitec.startup.activity.SplashActivity;

import java.util.Map;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

  private NotificationManager mNotificationManager;
  NotificationCompat.Builder builder;

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {

    // Messages with an empty data map produce no notification. A missing key gives null for that
    // value.
    if (remoteMessage.getData().size() > 0) {

      Map<String, String> params = remoteMessage.getData();
      String message = params.get("message");
      String category = params.get("category");
      String customJson = params.get("custom_json");
      sendNotification(message, category, customJson);
    }
  }

  private void sendNotification(String message, String category, String customJson) {

    mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    // Android 8 and later need a channel before posting. Creating a channel whose id already
    // exists does not add a second channel.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
      mNotificationManager.createNotificationChannel(new NotificationChannel("eventUp", getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));

    Intent notificationIntent = new Intent(this, SplashActivity.class);
    // CLEAR_TOP means the splash screen replaces any activities above an existing instance, so a
    // tap does not stack a second copy.
    notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // ONE_SHOT lets the pending intent fire once. IMMUTABLE stops the receiver from changing the
    // wrapped intent.
    PendingIntent intent =
      PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
    Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

    // Colour precedence: a colour named colorPrimary wins, then one named colorAccent, and only if
    // both lookups return null does the compiled accent resource stay.
    int color = getResources().getColor(R.color.colorAccent);
    Integer accentColor = TWRApplication.getColorByName(getApplicationContext(), "colorAccent");
    Integer primaryColor = TWRApplication.getColorByName(getApplicationContext(), "colorPrimary");

    if (primaryColor != null)
      color = primaryColor;
    else if (accentColor != null)
      color = accentColor;

    Bitmap largeIcon = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher_v2);
    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle().bigText(message).setBigContentTitle(getResources().getString
      (R.string.app_name));

    // On Android 8 and later the notification appears in the eventUp channel created above.
    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "eventUp")
      .setSmallIcon(R.drawable.ic_notification)
      .setLargeIcon(largeIcon)
      .setTicker(message)
      .setWhen(System.currentTimeMillis())
      .setContentTitle(getResources().getString(R.string.app_name))
      .setStyle(bigTextStyle)
      .setContentText(message)
      .setAutoCancel(true)
      .setSound(alarmSound)
      .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
      .setDefaults(NotificationCompat.DEFAULT_ALL)
      .setColor(color)
      .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
      .setContentIntent(intent);

    builder.setContentIntent(intent);

    // A constant id means notify replaces the previous notification instead of adding another one.
    int m = 1001;
    mNotificationManager.notify(m, builder.build());
  }
}
