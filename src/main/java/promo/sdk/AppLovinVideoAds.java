/*
 * Wraps one AppLovin incentivized interstitial. init creates it from the application context and
 * starts a preload, and showAd displays it when the SDK reports an ad ready. Closing the ad pays
 * any pending reward and preloads the next one. init must be called first, because loadAd and
 * showAd both use the interstitial it creates.
 */
package promo.sdk;

import android.app.Activity;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.peldera.stgm.RewardListener;

public class AppLovinVideoAds {
	private AppLovinIncentivizedInterstitial interstitial;
	private static AppLovinVideoAds instance = null;
	public static AppLovinVideoAds getInstance() {
		if (instance == null) {
			instance = new AppLovinVideoAds();
		}

		return instance;
	}
	private RewardListener rewardListener = null;
	private Activity activity = null;
	private int retryCount=0;
	public void loadAd(){
		AdLog.log("AL: Load Ad!", "VideoAD");
		interstitial.preload(new AppLovinAdLoadListener() {
			@Override
			public void adReceived(AppLovinAd ad) {
				// Load success
				retryCount=0;
				AdLog.log("AL: Load Success!", "VideoAD");
			}

			@Override
			public void failedToReceiveAd(int code) {
				// Load failed, retry up to three times
				AdLog.log("AL: Load Error Code="+code, "VideoAD");
				// retryCount is reset only by a successful load, so failures across separate
				// loadAd calls count toward the same limit.
				if(retryCount<3){
					loadAd();
					retryCount++;
				}
			}
		}); 
	}
	public void init(Activity activity) {
		this.activity = activity;
		interstitial =AppLovinIncentivizedInterstitial.create(this.activity.getApplicationContext());
		loadAd();
	}

	public void setRewardListener(RewardListener rewardListener) {
		this.rewardListener = rewardListener;
	}

	public boolean isReady() {
		if(interstitial!=null)
		return interstitial.isAdReadyToDisplay();
		else return false;
	}

	public void showAd() {
		if (isReady()) {
			AdLog.log("AL: Show Ad!", "VideoAD");
			interstitial.show(activity, null, null, new AppLovinAdDisplayListener(){

				@Override
				public void adDisplayed(AppLovinAd ad) {
				}

				@Override
				public void adHidden(AppLovinAd ad) {
					// The reward is paid on close only when AdBannerHelper.rewardPending is set.
					// The flag is cleared afterwards, so a later close without a new request pays
					// nothing.
					if ((rewardListener != null) && (AdBannerHelper.rewardPending)){
						rewardListener.reward(activity);
					}
					AdLog.log("AL: Close", "VideoAD");
					loadAd();
					AdBannerHelper.rewardPending=false;
				}
			}, null);
		}
	}
}
