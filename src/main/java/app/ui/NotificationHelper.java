package app.ui;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.mellavex.caralarmapp.R;

import java.util.ArrayList;

public class NotificationHelper {

	public static ArrayList pendingNotifications = new ArrayList();

	public static void showNotification(Context context, String title, String text, String subText, Bitmap largeIcon, int smallIcon, long timestamp, int notificationId, boolean ongoing, int[] lights, Intent intent, boolean cannedTone) {
		Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		// Use the sound bundled in the app's resources instead of the system default
		if (cannedTone)
			alarmSound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.alarm_tone);

		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
		.setContentTitle(title)
		.setContentText(text)
		.setSubText(subText)
		.setLargeIcon(largeIcon)
		.setSmallIcon(smallIcon)
		.setWhen(timestamp)
		.setOngoing(ongoing)
		.setSound(alarmSound);

		// A non-null lights must hold at least three elements, the colour and the milliseconds on
		// and off; only the first three are used.
		if (lights != null)
			mBuilder.setLights(lights[0], lights[1], lights[2]);

		try {
			// notificationId doubles as the request code. FLAG_UPDATE_CURRENT creates the
			// PendingIntent or gives a matching one this intent's extras. Failures are ignored so
			// the notification is still posted.
			mBuilder.setContentIntent(PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT));
		} catch (Exception ex) {
		}

		NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Posting again with the same notificationId replaces the earlier notification.
		mNotifyMgr.notify(notificationId, mBuilder.build());
	}
}
