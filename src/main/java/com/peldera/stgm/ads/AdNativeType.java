/*
 * Lists the four native ad image shapes that SDK.setNativeAdType logs and forwards.
 */
package com.peldera.stgm.ads;

public enum AdNativeType {
    /**
     * 正方形图片
     */
    SQUARE,
    /**
     * 正方形360度旋转图片
     */
    SQUARE_ROTATION,
    /**
     * 长方形图片
     */
    LONG,
    /**
     * 长方形360度旋转图片
     */
    LONG_ROTATION,
}
