/*
 * Measures the screen on each init call and keeps the results in static fields that the getters
 * read back. init works out the width in dp, picks one of three banner size classes from it, flags
 * small and landscape screens, and estimates the diagonal to set tablet. getBannerLayout then
 * turns the chosen class and the orientation into a code plus a pixel width and height. The
 * getters return zeros or the initial defaults until init has run.
 */
package com.peldera.stgm.ads;

import android.app.Activity;
import android.util.DisplayMetrics;

public class AdSize {
	public static enum AdBannerSize
	{
		ADSIZE_UNIT_320, ADSIZE_UNIT_468, ADSIZE_UNIT_728,
	}

	private static float density = 0;

	private static AdBannerSize bannerSize = AdBannerSize.ADSIZE_UNIT_320;

	private static boolean smallScreen = false;

	private static boolean landscape = false;

	private static int screenWidth = 0;
	private static int screenHeight = 0;
	
	public static boolean tablet=false;

	public static float getDensity()
	{
		return density;
	}

	public static int getScreenWidth()
	{
		return screenWidth;
	}

	public static AdBannerSize getBannerSize()
	{
		return bannerSize;
	}

	private static void setDensity(float density)
	{
		AdSize.density = density;
	}

	public static void init(Activity activity)
	{

		DisplayMetrics dm = activity.getResources().getDisplayMetrics();

		setDensity(activity.getResources().getDisplayMetrics().density);

		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

		// Pixels divided by density gives dp: for example 1080 px at density 3.0 is 360 dp, which
		// falls in the 320 class. Widths under 320 dp also map to the 320 class.
		int widthDp = (int) (screenWidth / density);

		if ((widthDp >= 320) && (widthDp < 468))
		{
			setBannerSize(AdBannerSize.ADSIZE_UNIT_320);
		}
		else if ((widthDp >= 468) && (widthDp < 728))
		{
			setBannerSize(AdBannerSize.ADSIZE_UNIT_468);
		}
		else if (widthDp >= 728)
		{
			setBannerSize(AdBannerSize.ADSIZE_UNIT_728);
		}
		else
		{
			setBannerSize(AdBannerSize.ADSIZE_UNIT_320);
		}

		// Only an exact 240 by 320 pixel screen, in either orientation, sets smallScreen.
		if ((screenWidth == 240) && (screenHeight == 320))
		{
			smallScreen = true;
		}

		if ((screenHeight == 240) && (screenWidth == 320))
		{
			smallScreen = true;
		}

		// A square screen counts as portrait.
		if (screenWidth > screenHeight)
		{
			landscape = true;
		}
		else
		{
			landscape = false;
		}

		DisplayMetrics displayMetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		double x = Math.pow(displayMetrics.widthPixels, 2);
		double y = Math.pow(displayMetrics.heightPixels, 2);

		// 对角线像素数
		double diagonalPixels = Math.sqrt(x + y);
		// 对角线英寸数
		double screenSize = diagonalPixels / (160 * displayMetrics.density);
		// The pixel diagonal divided by 160 times density estimates inches. For example, 1920 by
		// 1200 px at density 1.5 gives about 2264 / 240 ≈ 9.4, so tablet is true. A result of
		// exactly 7.0 is not counted as a tablet.
		tablet = screenSize > 7.0;
	}

	private static void setBannerSize(AdBannerSize bannerSize)
	{
		AdSize.bannerSize = bannerSize;
	}

	public static boolean isSmallScreen()
	{
		return smallScreen;
	}

	public static int[] getBannerLayout()
	{
		// Slot 0 holds a class code (0 for 468, 1 for 728, 2 for 320 and any other case), slot 1
		// the width and slot 2 the height, both in pixels.
		int[] layout =new int[3];

		if (getBannerSize() == AdBannerSize.ADSIZE_UNIT_468)
		{
			// Landscape uses a fixed dp size scaled by density, while portrait uses the full
			// screen width. For example, at density 2.0 in landscape this class gives 640 by 100
			// px.
			if (isLandscape())
			{
				layout[1] = (int) (320 * getDensity());
				layout[2] = (int) (50 * getDensity());
			}
			else
			{
				layout[1] = getScreenWidth();
				layout[2] = (int) (60 * getDensity());
			}

             layout[0]=0;
		}
		else if (getBannerSize() == AdBannerSize.ADSIZE_UNIT_728)
		{
			if (isLandscape())
			{
				layout[1] = (int) (400 * getDensity());
				layout[2] = (int) (72 * getDensity());
			}
			else
			{
				layout[1] = getScreenWidth();
				layout[2] = (int) (72 * getDensity());
			}

            layout[0]=1;
		}
		else
		{
			if (isLandscape())
			{
				layout[1] = (int) (320 * getDensity());
				layout[2] = (int) (50 * getDensity());
			}
			else
			{
				layout[1] = getScreenWidth();
				layout[2] = (int) (50 * getDensity());
			}

            layout[0]=2;
		}

		return layout;
	}

	public static int getScreenHeight()
	{
		return screenHeight;
	}

	public static boolean isLandscape()
	{
		return landscape;
	}

	public static boolean isLargeScreen()
	{
		// Either orientation qualifies, so 480 by 800 and 800 by 480 both return true; the sizes
		// are raw pixels, not dp.
		return ((getScreenWidth()>=480)&&(getScreenHeight()>=800))||((getScreenWidth()>=800)&&(getScreenHeight()>=480));
	}
	
}
