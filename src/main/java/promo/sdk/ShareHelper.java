/*
 * Builds share text naming the app, the device model and the app's Google Play link, and sends it
 * through an ACTION_SEND intent, optionally with an image file. shareScore picks one of four
 * wordings depending on which of score and levelName are null. shareMessage sends the given text
 * unchanged. A failure to read the app's label or package info drops the share silently.
 */
package promo.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

public class ShareHelper {

	public static void shareCompletion(Activity activity,String imgPath){
		PackageManager packageManager = activity.getPackageManager();
		
		try {
			// The label is wrapped in '#' on both sides, so an app labelled X appears as "#X#".
			String appName = "#"+packageManager.getApplicationLabel(
					packageManager.getApplicationInfo(activity.getPackageName(),
							PackageManager.GET_META_DATA))+"#";
			String model = Build.MODEL;
			
			String url="https://play.google.com/store/apps/details?id="+
			activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).packageName;
			String text = "I have finished " + appName + " on my " + model+"," + url;
			startShare(activity, text, imgPath);
		} catch (Exception e) {
		}
	}
	public static void shareMessage(Activity activity,String message,String imgPath){
		startShare(activity, message, imgPath);	
	}	
	public static void shareScore(Activity activity,String score,String levelName,String imgPath){
		PackageManager packageManager = activity.getPackageManager();
		
		try {
			String appName = "#"+packageManager.getApplicationLabel(
					packageManager.getApplicationInfo(activity.getPackageName(),
							PackageManager.GET_META_DATA))+"#";
			String model = Build.MODEL;
			
			String url="https://play.google.com/store/apps/details?id="+
			activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).packageName;
			String text = "";
			if(score==null&&levelName==null)//share playing 
			{
				text = "Playing " + appName + " on my " + model+"," + url;
			}
			else if(score==null&&levelName!=null)//share level completion 
			{
				text = "I have finished " + levelName +" of "+ appName + " on my " + model+"," + url;
			}
			else if(score!=null&&levelName==null)//share my score(no level)
			{
				text = "I scored " + score+" of " + appName + " on my " + model+"," + url;
			}
			else if(score!=null&&levelName!=null)//share my score on level
			{
				text = "I scored "+score+" in "+ levelName +" of " + appName + " on my " + model+"," + url;
			}
			startShare(activity, text, imgPath);
		} catch (Exception e) {
		}
	}
	
	private static void startShare(Activity activity,String msg,String imgPath){
		Intent intent = new Intent(Intent.ACTION_SEND);
		if( imgPath != null )
		{
			intent.setType("image/jpeg");
			intent.putExtra(Intent.EXTRA_STREAM, Uri.parse( "file://" + imgPath ));
		}
		else
		{
			intent.setType("text/plain");
		}
		if( msg != null )
			intent.putExtra("android.intent.extra.TEXT", msg);
			
		try {
			// If no app can handle the share, the exception is only printed.
			activity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
 		}		
	}	
}
