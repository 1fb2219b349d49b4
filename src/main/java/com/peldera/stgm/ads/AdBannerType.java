package com.peldera.stgm.ads;

/**
 * @ClassName: AdBannerType
 * @Description: 开发者自定义广告位置的枚举。
 */
public enum AdBannerType
{
    /*
     * 左中
     */
    LEFT_CENTER,
    /*
     * 右中
     */
    RIGHT_CENTER,
    /*
     * 上中
     */
    CENTER_TOP,
    /*
     * 下中
     */
    CENTER_BOTTOM
}
