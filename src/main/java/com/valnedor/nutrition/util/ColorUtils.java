/*
 * Blends two packed ARGB colors one channel at a time.
 */
package com.valnedor.nutrition.util;

/**
 * 颜色计算
 */
public class ColorUtils {

    /**
     * 按比例在两个颜色之间取色（ARGB 各通道线性插值）
     *
     * @param fraction 0 为 from，1 为 to
     */
    public static int calcColor(int from, int to, float fraction) {
        // The unsigned shift keeps alpha positive: 0xFF000000 >>> 24 is 255, where >> would give
        // -1.
        int a = channel(from >>> 24, to >>> 24, fraction);
        int r = channel((from >> 16) & 0xff, (to >> 16) & 0xff, fraction);
        int g = channel((from >> 8) & 0xff, (to >> 8) & 0xff, fraction);
        int b = channel(from & 0xff, to & 0xff, fraction);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private static int channel(int from, int to, float fraction) {
        // Each channel is rounded, so going from 0 to 255 at fraction 0.5 gives 128.
        return from + Math.round((to - from) * fraction);
    }
}
