/*
 * Gives a game one static entry point: each call is forwarded to AdBannerHelper for ads, exit
 * dialogs and more-games, to ShareHelper for sharing, or to UMGameAgent for level and currency
 * analytics. Most ad calls log their name through AdLog and run inside a try block whose catch
 * discards the exception, so a failure returns the method's default (false or null) and does not
 * reach the game. Calls that touch views are posted with runOnUiThread, on either the passed
 * activity or AdBannerHelper.currentActivity, so they can run after the method has returned. The
 * native-ad calls and showBannerWithType read currentActivity directly, so it must be non-null
 * when they are called. showGameAd measures the screen through AdSize.init before posting.
 */
package com.peldera.stgm;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import com.peldera.stgm.ads.AdBannerType;
import com.peldera.stgm.ads.AdNativeType;
import com.peldera.stgm.ads.AdSize;
import com.peldera.stgm.ads.dialog.listener.OnExitListener;
import com.umeng.analytics.game.UMGameAgent;

import promo.sdk.AdBannerHelper;
import promo.sdk.AdConfig;
import promo.sdk.AdLog;
import promo.sdk.MoreGames;
import promo.sdk.ShareHelper;

/**
 * Holds no state of its own; every member is static, and the only fields it writes are on
 * AdBannerHelper (useUmengGame and rotateBanner).
 */
public class SDK
{
	/*
	 * 在onCreate中调用进行初始化
	 */
	public static void onCreate(Activity activity)
	{
		try
		{
			// If the helper throws, the exception is dropped and the log line below is skipped,
			// because logging comes after the call.
			AdBannerHelper.onCreate(activity);
			AdLog.log("onCreate", "SDK");

		}
		catch (Exception e)
		{

		}
	}

    /*
     * 在onResume中调用，可指定参数
     */
    public static void onResume(Activity activity,int id)
    {
        try
        {
            // The id is passed through unchanged; the one-argument onResume below always passes 3
            // instead.
            AdBannerHelper.onResume(activity, id);
            AdLog.log("onResume", "SDK");
        }
        catch (Exception e)
        {

        }
    }


    /*
     * Activitys使用
     */
    public static void initForActivitys()
    {
        try
        {
            AdBannerHelper.initForActivities();

            AdLog.log("init", "SDK");

        }
        catch (Exception e)
        {

        }
    }

    /*
     * Activitys使用
     */
    public static void onDestroyForActivitys(Activity activity)
    {

        // Unlike the neighbouring lifecycle calls this has no try block, so an exception from the
        // helper reaches the caller.
        AdBannerHelper.onDestroyForActivities(activity);
        AdLog.log("onDestroyForActivitys", "SDK");
    }


	/**
	 * 返回键监控
	 */
	public static boolean onBackPressed()
	{
		// Starts as false, so if the helper throws the method reports false.
		boolean isExited = false;
		try
		{
			// Logging comes before the helper call here, so the entry is written even when the
			// call throws.
			AdLog.log("onBackPressed", "SDK");
			isExited = AdBannerHelper.onBackPressed();
		}
		catch (Exception e)
		{

		}

		return isExited;

	}

	/*
	 * 切换游戏需要调用本函数释放资源。
	 */
	public static void onDestroy(Activity activity)
	{
		try
		{
			AdBannerHelper.onDestroy(activity);
			AdLog.log("onDestroy", "SDK");

		}
		catch (Exception e)
		{

		}
	}

	/*
	 * 在onPause中调用
	 */
	public static void onPause(Activity activity)
	{
		try
		{
			AdBannerHelper.onPause(activity);
			AdLog.log("onPause", "SDK");
		}
		catch (Exception e)
		{

		}
	}

	/*
	 * 在onResume中调用
	 */
	public static void onResume(Activity activity)
	{
		try
		{
		    // Same as calling onResume(activity, 3).
		    AdBannerHelper.onResume(activity, 3);
			AdLog.log("onResume", "SDK");
		}
		catch (Exception e)
		{

		}
	}

	/**
	 * 继续游戏。
	 */
	public static void exitExtra()
	{
		try
		{
			AdLog.log("exitExtra", "SDK");
			AdBannerHelper.exitExtra();

		}
		catch (Exception e)
		{

		}
	}

	/*
	 * 获取Application的实例
	 */
	public static GameApplication getApplication()
	{
		// Stays null if the helper throws, so callers must allow for a null result.
		GameApplication app = null;
		try
		{
			AdLog.log("getApplication", "SDK");
			app = AdBannerHelper.getApplication();
		}
		catch (Exception e)
		{

		}

		return app;

	}

	/**
	 * 展示更多游戏。
	 */
	public static void showMoreGames(final Activity activity)
	{
		// activity must be non-null, because runOnUiThread is called on it outside any try. The
		// helper runs later on the UI thread, and an exception there is dropped inside the
		// runnable instead of reaching this caller.
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					AdLog.log("showMoreGames", "SDK");
					AdBannerHelper.showMoreGames(activity);
				}
				catch (Exception e)
				{

				}
			}
		});
	}
	
	/*
	 * 判断更多游戏的可用性
	 */

    public static boolean canShowMoreGames(){
        // No logging or try block here, unlike showMoreGames, so an exception from MoreGames
        // propagates.
        return MoreGames.isAvailable();
    }

	/**
	 * 展示退出对话框。在点击退出键时调用。
	 * <p>
	 * 参数：
	 * OnExitListener 外部接口，指定游戏退出时的回调。
	 * </p>
	 */
	public static void exit(final Activity activity, final OnExitListener listener)
	{
		// listener is passed to the helper unchanged and is not null-checked here; the dialog
		// appears only after the posted runnable runs.
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					AdLog.log("exit", "SDK");
					AdBannerHelper.showExitDialog(activity, listener);

				}
				catch (Exception e)
				{

				}
			}
		});
	}

	/*
	 * 是否开启banner广告。
	 */
	public static boolean getBannerSwitch()
	{
		// Stays false if the helper throws.
		boolean showbanner=false;
		try
		{
			AdLog.log("getBannerSwitch", "SDK");
			showbanner=AdBannerHelper.getBannerSwitch();
		}
		catch (Exception e)
		{

		}
		
		return   showbanner; 
	}

	/*
	 * 展示banner广告
	 */
	public static void showBanner(final Activity activity)
	{
		// activity is used only to reach the UI thread; the helper's showBanner takes no argument.
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					AdLog.log("showBanner", "SDK");
					AdBannerHelper.showBanner();
				}
				catch (Exception e)
				{

				}
			}
		});
	}

	/*
	 * 隐藏banner广告。
	 */
	public static void hideBanner(final Activity activity)
	{
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					AdLog.log("hideBanner", "SDK");
					AdBannerHelper.hideBanner();
				}
				catch (Exception e)
				{

				}
			}
		});
	}

	/*
	 * 分享关卡分数。
	 */
	public static void shareScoreInLevel(Activity activity, String level, String score, String extra)
	{
		AdLog.log("share", "SDK");
		// score is passed before level, which is the reverse of this method's own parameter order.
		ShareHelper.shareScore(activity, score, level, extra);
	}

	/*
	 * 分享数据。
	 */
	public static void share(final Activity activity, final String appName, final String title)
	{
		// All three share methods log the same "share" tag, so the log does not tell them apart.
		AdLog.log("share", "SDK");
		ShareHelper.shareMessage(activity, appName, title);
	}

	/*
	 * 分享游戏完成信息。
	 */
	public static void shareFinishGame(Activity activity, String message)
	{
		AdLog.log("share", "SDK");
		ShareHelper.shareCompletion(activity, message);
	}
	

	/**
	 * 
	 * 初始化本地资源包的名称
	 */
	public static void setResourcePackageName(String packageName)
	{
	    AdBannerHelper.setResourcePackageName(packageName);
	}

    public static void setRewardListener(RewardListener listener)
    {
        AdBannerHelper.setRewardListener(listener);
    }

	/**
	 * 判断是否获取到信息墙的积分
	 */
	public static boolean isGiftAdAvailable(Activity context) {
	    // There is no try block, so an exception from the helper reaches the caller; the result is
	    // logged and then returned as is.
	    boolean reward = AdBannerHelper.isGiftAdAvailable(context) ;
		AdLog.log("showGiftAd:"+reward, "SDK");
	    return reward ;
	}
    
    /**
     * 展示积分信息墙
     */
    public static void showGiftAd(final Activity context)
    {
        // Unlike the other posted runnables this one has no try block, so an exception from the
        // helper is thrown on the UI thread.
        context.runOnUiThread(new Runnable(){
			@Override
			public void run() 
			{
				AdBannerHelper.showGiftAd(context);
				AdLog.log("showGiftAd:", "SDK");
			}
        });
    }
    
    public static void useUmengGame(boolean use)
    {
    	// Writes a public static field on the helper directly instead of calling a setter, so the
    	// value holds for the process until it is written again.
    	AdBannerHelper.useUmengGame = use;	
    }
    
    /*
     * 显示splash闪图广告。
     * context必须为当前调用activity
     */
    public static void showFullScreen(final Activity activity)
    {

        // The flag is read on the calling thread before anything is posted; when it is false the
        // method does nothing, not even logging.
        if (AdConfig.fullScreenEnabled)
        {

            activity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    try
                    {
                        AdLog.log("showFullScreen", "SDK");
                        AdBannerHelper.showFullScreen(activity);
                    }
                    catch (Exception e)
                    {

                    }
                }
            });

        }

    }
	
	/**
	 * 关闭友盟的睡眠时间统计。
	 */
	public static void setTraceSleepTimeEnable()
	{
		// Always passes false; this method takes no parameter that could turn the tracing back on.
		UMGameAgent.setTraceSleepTime(false);
	}
	
	/*
	 * 初始化等级数据
	 */
	public static void startLevel(String level)
	{
		// These analytics wrappers call UMGameAgent directly, with no logging and no exception
		// handling.
		UMGameAgent.startLevel(level);
	}

	
	/*
	 * 完成等级数据
	 */
	public static void finishLevel(String level)
	{
		UMGameAgent.finishLevel(level);
	}

	/*
	 * 失败等级数据
	 */
	public static void failLevel(String level)
	{
		UMGameAgent.failLevel(level);
	}

	/*
	 * 使用游戏币
	 */
	public static void pay(double money, double coin, int source)
	{
		// money, coin and source are forwarded in the order they are received; the five-argument
		// overload below adds an item name and an amount.
		UMGameAgent.pay(money, coin, source);
	}

	/*
	 * 使用游戏币购买道具
	 */
	public static void pay(double money, String item, int amount, double coin, int source)
	{
		UMGameAgent.pay(money, item, amount, coin, source);
	}

	/*
	 * 游戏金币奖励
	 */
	public static void bonus(double coin, int source)
	{
		UMGameAgent.bonus(coin, source);
	}

	/*
	 * 金币购买道具
	 */
	public static void buy(String item, int amount, double price)
	{
		UMGameAgent.buy(item, amount, price);
	}

	/*
	 * 使用道具
	 */
	public static void use(String item, int amount, double price)
	{
		UMGameAgent.use(item, amount, price);
	}
	
	//推广

    /*
     * 显示视频广告
     * 获取视频加载状态，请使用canPlayVideo()
     */
	public static void playVideo(final Context context)
	{
		// Always passes true as the second argument, and accepts any Context rather than an
		// Activity.
		AdBannerHelper.playVideo(context, true);
	}
	
	public static boolean canPlayVideo()
	{
		return AdBannerHelper.canPlayVideo();
	}
	
	/**
	 * The pro and dev methods pair a click report with a switch query; all four forward without
	 * logging or exception handling.
	 */
	public static void proAdClick()
	{
		AdBannerHelper.proAdClick();
	}

    public static boolean getProAdSwitch(){
        return AdBannerHelper.getProAdSwitch();
    }
    
    public static void devAdClick()
    {
		AdBannerHelper.devAdClick();
	}

    public static boolean getDevAdSwitch(){
        return AdBannerHelper.getDevAdSwitch();
    }

    /**
	 * 展示右下角的图标，点击图标可点击到运营商广告，需在Activity的onResume()或onCreate()中调用。
	 */

	public static void showOptIcon(final Activity context)
	{
		try
		{
			// Here a failure is logged together with the exception message instead of being
			// silently dropped.
			AdBannerHelper.showOptIcon(context);
		}
		catch (Exception ex)
		{
			AdLog.log("Error=" + ex.getMessage(), "showOptIcon");
		}
	}

	/**
	 * 展示右下角的图标，点击图标可点击到运营商广告，注意：需在Activity的onResume()或onCreate()或onWindowFocusChanged()中调用。
	 */
	public static void addOptIcon(final Activity activity)
	{
		try
		{
			// Uses a default offset of 20 dp from the right edge and 105 dp from the bottom, in
			// the units given for the three-argument overload.
			AdBannerHelper.addOptIcon(activity, 20, 105);
		}
		catch (Exception ex)
		{
			// Logged under the showOptIcon tag, which the icon methods share.
			AdLog.log("Error=" + ex.getMessage(), "showOptIcon");
		}
	}

	/**
	 * 展示右下角的图标，点击图标可点击到运营商广告，需在Activity的onResume()或onCreate()中调用。
	 * 
	 * @param activity
	 * @param x
	 *            设置广告距离屏幕右边距离（单位dp）。
	 * @param y
	 *            设置广告距离屏幕底部的距离（单位dp）。
	 */
	public static void addOptIcon(final Activity activity, final int x, final int y)
	{
		try
		{
			AdBannerHelper.addOptIcon(activity, x, y);
		}
		catch (Exception ex)
		{
			AdLog.log("Error=" + ex.getMessage(), "showOptIcon");
		}
	}

	/**
	 * 手动隐藏右下角的小图标。
	 */

	public static void hiddenOptIcon()
	{
		try
		{
			AdBannerHelper.hideOptIcon();
		}
		catch (Exception ex)
		{
			AdLog.log("Error=" + ex.getMessage(), "hiddenOptIcon");
		}
	}

	/**
	 * 获取当前图标是否显示。
	 * 
	 * @param activity
	 * @return boolean
	 */
	public static boolean isShowOptIcon(final Activity activity)
	{
		// Stays false if the helper throws.
		boolean isShow = false;

		try
		{
			isShow = AdBannerHelper.isOptIconShown(activity);
		}
		catch (Exception ex)
		{

		}

		return isShow;
	}

	/**
	 * AdSize.init runs on the calling thread on every call, so the screen metrics are re-measured
	 * before the posted helper call; -1 is passed as the frequency.
	 */
	public static void showGameAd(final Activity activity)
	{
		AdSize.init(activity);
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					AdLog.log("showGameAd", "SDK");
					AdBannerHelper.showGameAd(activity, -1);
				}
				catch (Exception e)
				{
				}
			}
		});
	}

	/**
	 * frequence is passed through unchanged; the one-argument overload passes -1.
	 */
	public static void showGameAd(final Activity activity, final int frequence)
	{
		AdSize.init(activity);
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					AdLog.log("showGameAd=" + frequence, "SDK");
					AdBannerHelper.showGameAd(activity, frequence);
				}
				catch (Exception e)
				{
				}
			}
		});
	}
	

	/*
	 * 是否片段方式游戏开发
	 */
    public static boolean isSmallScreen()
    {
        return AdBannerHelper.isSmallScreen();
    }
	
    /*
     * 设置游戏是否支持小屏方式
     * 在setContentView前面调用。
     */

	public static void setSmallBanner(boolean isSmallBanner)
	{
		// Runs the helper call and then logs, with no try block, so a throw skips the log line and
		// reaches the caller.
		AdBannerHelper.setSmallBanner(isSmallBanner);
		AdLog.log("setSmallBanner:"+isSmallBanner, "SDK");
	}
	
	/*
	 * 更改开发者广告的位置。
	 */
    public static void setBannerPosition(final Activity activity, final RelativeLayout.LayoutParams layout)
    {

        // The runnable captures the same layout object and uses it after this method returns, so
        // later changes to it by the caller are seen by the helper.
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    AdLog.log("changePosition", "SDK");
                    AdBannerHelper.setBannerPosition(layout);
                }
                catch (Exception e)
                {

                }
            }
        });

    }
    
    public static void setStickeeZPosition(int type)
    {
        AdBannerHelper.setStickeeZPosition(type);
    }
    
    /**
     * Runs on the calling thread rather than being posted to the UI thread.
     */
    public static void showStickeeZ(final Activity activity)
    {
        AdBannerHelper.showStickeeZ(activity);
    }

    /*
     * 是否支持屏幕旋转
     */
	public static void setRotateBanner()
	{
		// Only ever sets the flag to true; nothing in this class sets it back to false.
		AdBannerHelper.rotateBanner = true;
	}
	
    /**设置背景色
     */

    public static void setNativeBgColor(int color){
        AdLog.log("setNativeBgColor:"+color, "SDK");
        AdBannerHelper.setNativeBgColor(color);
    }

    /**  设置原生广告类型
     */

    public static void setNativeAdType(AdNativeType adType){

        // The if-chain only chooses the log text; every value, including null, still reaches the
        // helper below.
        if (adType == AdNativeType.SQUARE)
        {
            AdLog.log("setNativeAdType:SQUARE", "SDK");
        }else if(adType == AdNativeType.SQUARE_ROTATION)
        {
            AdLog.log("setNativeAdType:SQUARE_ROTATION", "SDK");
        }else if(adType == AdNativeType.LONG)
        {
            AdLog.log("setNativeAdType:LONG", "SDK");
        }else if(adType == AdNativeType.LONG_ROTATION)
        {
            AdLog.log("setNativeAdType:LONG_ROTATION", "SDK");
        }

        AdBannerHelper.setNativeAdType(adType);
    }

	/*
	 * 展示原生方块广告。
	 */
	public static void nativeAdShow(final int left, final int top, final int width,
			final int height)
	{
		// currentActivity is dereferenced on the calling thread, so it must be non-null at this
		// point; left, top, width and height reach the helper unchanged.
		AdBannerHelper.currentActivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					AdLog.log("nativeAdShow", "SDK");
					AdBannerHelper
							.showNativeAd(left, top, width, height);
				}
				catch (Exception e)
				{
					// In these native and banner-type runnables the stack trace is printed instead
					// of the exception being dropped.
					e.printStackTrace();
				}

			}
		});
	}

	/*
	 * 隐藏原生方块广告。
	 */
	public static void nativeAdHide()
	{
		AdBannerHelper.currentActivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					AdLog.log("nativeAdHide", "SDK");
					AdBannerHelper.hideNativeAd();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}

			}
		});
	}
	/**
	 * Logs on every call, then returns the helper's value with no try block.
	 */
	public static boolean getNativeWithBanner(){
        AdLog.log("getNativeWithBanner", "SDK");
          return AdBannerHelper.getNativeWithBanner();

    }
	public static boolean getNativeWithNgs(){
        AdLog.log("getNativeWithNgs", "SDK");
           return AdBannerHelper.getNativeWithNgs();
    }
    
    public static void showBannerWithType(final boolean type)
    {
        AdBannerHelper.currentActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    AdLog.log("showBannerWithType:"+type, "SDK");
                    AdBannerHelper.showBannerWithType(type);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

    }
   /**
    * position is one of the four AdBannerType values and is passed to the helper unchanged.
    */
   public static void adRequestBanner(final Activity activity, final AdBannerType position)
    {

            activity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    try
                    {
                        AdLog.log("adRequestBanner", "SDK");
                        AdBannerHelper.requestBanner(activity,position);
                    }
                    catch (Exception e)
                    {

                    }
                }
            });

    
    }
    
    /**
     * Failure is logged and reported as false, so false means either that no native ad is loaded
     * or that the check threw.
     */
    public static boolean getNativeLoaded(){
        boolean loaded = false ;
        try
        {
            AdLog.log("getNativeLoaded", "SDK");
            loaded = AdBannerHelper.isNativeLoaded();
        }
        catch (Exception e)
        {
            AdLog.log("getNativeLoaded Failed", "SDK");
        }
        return loaded ;
    	
    }
}
