/*
 * Singleton wrapper for the Vungle SDK. init stores the activity and, when a Vungle app id is
 * configured, starts the SDK with event listeners and marks it configured. showAd plays an ad only
 * when the wrapper is configured and the SDK reports an ad playable. resume forwards the activity
 * resume to the SDK.
 */
package promo.sdk;

import android.app.Activity;
import android.text.TextUtils;

import com.peldera.stgm.RewardListener;
import com.peldera.stgm.ads.video.MyVungleListener;
import com.vungle.publisher.VunglePub;

public class VungleVideoAds {
	
	private static VungleVideoAds instance = null;
	
	public static VungleVideoAds getInstance() {
		if (instance == null) {
			instance = new VungleVideoAds();
		}

		return instance;
	}	
	
	public Activity activity = null;
	public RewardListener rewardListener;
	private boolean configured=false;			
	
	private boolean isPlayable(){
		return VunglePub.getInstance().isAdPlayable();			
	}
	private void initVungle(){
		// Without an app id, configured stays false, so isReady always returns false.
		if(TextUtils.isEmpty(AdConfig.vungleAppId))return;
		AdLog.log("VG: Load Ad!"+AdConfig.vungleAppId, "VideoAD");
		VunglePub.getInstance().init(activity, AdConfig.vungleAppId);
		VunglePub.getInstance().setEventListeners(new MyVungleListener());
		configured=true;
	}
	
	private void resumeSdk(){
		VunglePub.getInstance().onResume();
	}
	private void playAd(){
		VunglePub.getInstance().playAd();
	}
	public void resume(){
		resumeSdk();
	}
	public void init(Activity activity)
	{		
		this.activity = activity;
		initVungle();
	}
	public void setRewardListener(RewardListener rewardListener)
	{
		this.rewardListener = rewardListener;
	}
	public boolean isReady(){
		if(configured)
			return isPlayable();
		else return false;
	}
	public void showAd()
	{		
		// The readiness result is logged even when false, so a refused show still appears in the
		// log.
		boolean ready=isReady();
		AdLog.log("VG: Show Ad!"+ready, "VideoAD");
		if(ready)playAd();		
	}	

}
