/*
 * Builds and posts a status-bar notification for a PushMessage, using a custom layout with the
 * message title, its text and a cached image. It then records each shown message in a properties
 * file. showPending loads a saved message through PushMessageLoader and shows it if one exists.
 * showNotification needs the app and notification manager, which the constructor sets only when
 * the application context is a GameApplication. starIcons is built once per process, while sentMap
 * is replaced with a new synchronized map each time an instance is created.
 */
package promo.sdk;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.peldera.stgm.GameApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class PushNotifier {
	
	private NotificationManager notificationManager;
	private Context context;
	protected GameApplication app;
	
	public static final int[] iconIds = {
		android.R.drawable.star_on,
		android.R.drawable.ic_input_add,		
	};
	public static Integer[] starIcons = null;
	
	public PushNotifier(Context context){
		if(context.getApplicationContext() instanceof GameApplication){
			this.app = (GameApplication)context.getApplicationContext();
			notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		this.context = context;
		
		sentMap = Collections.synchronizedMap(new HashMap<AdNetwork, Boolean>());
		
		// starIcons is static, so it is built once per process. It holds "peldera_push_star" if
		// that resource exists and is an empty array otherwise.
		if (starIcons == null) {
			List<Integer> arr = new ArrayList<Integer>();

			int id = AdHelper.getResourceId(context, "peldera_push_star");
			if (id != 0)
			{
				arr.add(id);
			}
			starIcons = arr.toArray(new Integer[0]);
		}
	}
	
	public void showPending(){
		PushMessage pm = new PushMessageLoader(context).load();
		if (pm != null) showNotification(pm);
	}

	public static Map<AdNetwork, Boolean> sentMap ;
	
	public void showNotification(final PushMessage msg){
		Notification notification = new Notification();
		
		RemoteViews contentView = new RemoteViews(context.getPackageName(), 
				AdHelper.getLayoutId(context, "peldera_notification"));
		
		notification.contentView = contentView;
		// Default icon, replaced below by the app's own icon when the package lookup succeeds.
		notification.icon =  android.R.drawable.star_on;
		notification.tickerText = msg.title;
		notification.when = System.currentTimeMillis();
		notification.defaults = Notification.DEFAULT_SOUND;
		notification.flags |= Notification.FLAG_SHOW_LIGHTS;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		
		final String pkgName = app.getPackageName();		
		try {
			notification.icon = app.getPackageManager().getPackageInfo(pkgName, 0).applicationInfo.icon;
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		
		contentView.setTextViewText(AdHelper.getViewId(context, "tv_name"), msg.title);
		contentView.setTextViewText(AdHelper.getViewId(context, "tv_explain"), msg.explain);
		
		// cached image file is named after the last path segment of the URL
		String fname = "img-" + msg.imageUrl.hashCode();
		// With no slash, or a slash only at index 0, the name keeps the hash of the whole URL. For
		// "a/b.png" it becomes "img-" plus the hash of "b.png".
		int urlIdx = msg.imageUrl.lastIndexOf('/');
		if (urlIdx > 0) {
			fname = "img-" + msg.imageUrl.substring(urlIdx + 1).hashCode();
		}
		
		Bitmap b = null;
		try {
            // Any exception from the load leaves b null, so the fallback image below is used.
            b = AdHelper.loadBitmap(fname);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
		if (b != null) {
			contentView.setImageViewBitmap(AdHelper.getViewId(context, "iv_icon"), b);
		}
		else {
			// Fallback order is the "ic_launcher_push" drawable if the app has one, otherwise the
			// app icon; if that lookup also fails, id stays 0.
			int id = AdHelper.getResourceId(context, "ic_launcher_push"); 
			if (id == 0) try {
				id = app.getPackageManager().getPackageInfo(pkgName, 0).applicationInfo.icon;
			} catch (PackageManager.NameNotFoundException e1) {
				e1.printStackTrace();
			}
			contentView.setImageViewResource(AdHelper.getViewId(context, "iv_icon"), id);
		}
		
		// The app's launcher intent, which carries the message image and action.
		Intent notificationIntent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());		
		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		notificationIntent.putExtra("img", msg.image);
		notificationIntent.putExtra("action",msg.action);
		
		// Request code 0 with FLAG_UPDATE_CURRENT makes every notification reuse one
		// PendingIntent, whose extras are replaced by the newest message's.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
				notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		notification.contentIntent=pendingIntent;
		
		// The notification id is fixed at 0, so a new message replaces the one still showing
		// instead of adding another.
		notificationManager.notify(0, notification);
		
		recordShown(msg);
	}
	
	/**
	 * Records the shown message id under the current time in the "slen" file.
	 * @param msg
	 */
	 public void recordShown(PushMessage msg){
	    // Each shown message adds one key, the current time in milliseconds, mapped to its id.
	    // Existing entries are loaded first so earlier records are kept, and two records in the
	    // same millisecond share a key, with the later one winning.
	    File f = new File(GameApplication.CONFIG+File.separator + "slen");
	    InputStream in;
		try {
			if (f.exists()) {
				in = new FileInputStream(f);
				Properties sharePrefs = new Properties();
				sharePrefs.load(in);
				in.close();
				sharePrefs.setProperty(System.currentTimeMillis()+"", msg.id);
				FileOutputStream out = new FileOutputStream(f);
				sharePrefs.save(out, "");
				out.close();
			}else{
				Properties sharePrefs = new Properties();
				sharePrefs.setProperty(System.currentTimeMillis()+"", msg.id);
				FileOutputStream out = new FileOutputStream(f);
				sharePrefs.save(out, "slen");
				out.close();
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	 }
}
