/*
 * Maps a user number to an HSV color. The last two digits pick one of twenty hex base colors and a
 * lighter-or-darker step. The hex string is parsed to RGB and converted to HSV with hue as a
 * fraction of a turn. The hue is then scaled to degrees, and standard2derive shifts the color into
 * its variant. The caller gets {hue in degrees, saturation, value}, with saturation and value
 * rounded to two decimals. getColor passes the step count to standard2derive through the static
 * field i just before the call.
 */
package com.baijiayun.liveuibase.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ColorUtil {

    /**
     * Channels hold 0-255 values as set by getRGBByString, and RGB2HSV rescales them in place.
     */
    static class RGB {
        protected float red;
        protected float green;
        protected float blue;

        /**
         * 将RGB转换为HSV
         */
        public HSV RGB2HSV() {
            // The fields themselves are divided, so a second call on the same instance would
            // divide by 255 again.
            red /= 255;
            blue /= 255;
            green /= 255;
            float max = Math.max(red, Math.max(blue, green));
            float min = Math.min(red, Math.min(blue, green));
            float d = (max - min);
            HSV hsv = new HSV();
            hsv.V = max;
            // Saturation is the channel spread relative to the maximum; black (max 0) gets 0,
            // which avoids a division by zero.
            hsv.S = (max == 0) ? 0 : (d / max);
            // When all channels are equal there is no hue, so it is set to 0.
            if (max == min) {
                hsv.H = 0;
            } else {
                if (max == red) {
                    // With red largest, hue in sextants lies between -1 and 1, and adding 6 when
                    // green < blue wraps the negative part into 5..6. For example, red 1, green 0,
                    // blue 0.5 gives -0.5 + 6 = 5.5, which becomes 330 degrees in getColor.
                    hsv.H = (green - blue) / d + (green < blue ? 6 : 0);
                } else {
                    if (max == blue) {
                        hsv.H = (red - green) / d + 4;
                    } else {
                        if (max == green) {
                            hsv.H = (blue - red) / d + 2;
                        }
                    }
                }
                // Sextants 0..6 become a fraction 0..1; getColor multiplies it by 360.
                hsv.H = hsv.H / 6;
            }
            return hsv;
        }
    }

    /**
     * HSV色域
     */
    static class HSV {
        protected float H;
        protected float S;
        protected float V;
        /**
         * HSV色域
         *
         * @param h H色相
         * @param s S饱和度。在0-1中取值
         * @param v V明度，亮度。在0-1中取值
         */
        public HSV(float h, float s, float v) {
            this.H = h;
            this.S = s;
            this.V = v;
        }

        public HSV() {
        }

        /**
         * Returns a new HSV and leaves this one unchanged; H is in degrees here. Hue moves hueStep
         * degrees per step i, in opposite directions for hues 60..240 and for the rest. For
         * example, H=200 with light and i=2 gives 196, and with dark gives 204.
         */
        public HSV standard2derive(int i, boolean isLight) {
            HSV deriveHSV = new HSV();
            // 按色相所在区间和亮暗方向调整色相
            if (H >= 60 && H <= 240) {
                deriveHSV.H = isLight ? H - ColorUtil.hueStep * i : H + ColorUtil.hueStep * i;
            } else {
                deriveHSV.H = isLight ? H + ColorUtil.hueStep * i : H - ColorUtil.hueStep * i;
            }
            // Wraps back into 0..360 by one turn, which suffices while hueStep*i stays below 360.
            if (deriveHSV.H < 0) {
                deriveHSV.H += 360;
            } else if (deriveHSV.H >= 360) {
                deriveHSV.H -= 360;
            }
            deriveHSV.H = Math.round(deriveHSV.H);

            if (isLight) { // 亮色时，饱和度递减
                deriveHSV.S = S - SATURATION_STEP1 * i;
            } else {
                // Dark step 4 adds a single SATURATION_STEP1 (0.16) instead of 4*0.05 = 0.20.
                if (i == 4) {
                    deriveHSV.S = S + SATURATION_STEP1;
                } else {
                    deriveHSV.S = S + SATURATION_STEP2 * i;
                }
            }
            if (deriveHSV.S > 1) {
                deriveHSV.S = 1;
            }
            // Light step 5 caps saturation at 0.1, then every result is floored at 0.06. For
            // example, S=0.5 with light and i=2 gives 0.5-0.32 = 0.18, which passes both bounds.
            if (isLight && i == 5 && deriveHSV.S > 0.1) {
                deriveHSV.S = (float) 0.1;
            }
            if (deriveHSV.S < 0.06) {
                deriveHSV.S = (float) 0.06;
            }
            // Rounds saturation to two decimal places, half up, through BigDecimal.
            deriveHSV.S = BigDecimal.valueOf(deriveHSV.S).setScale(2, RoundingMode.HALF_UP).floatValue();

            if (isLight) { // 亮色时，明度递增
                deriveHSV.V = V + BRIGHTNESS_STEP1 * i;
            } else {
                // Dark steps lower value by 0.15 each, so V=0.9 with dark and i=2 gives 0.60.
                deriveHSV.V = V - BRIGHTNESS_STEP2 * i;
            }
            if (deriveHSV.V > 1) {
                deriveHSV.V = 1;
            }
            deriveHSV.V = BigDecimal.valueOf(deriveHSV.V).setScale(2, RoundingMode.HALF_UP).floatValue();
            return deriveHSV;
        }
    }

    private static final int LIGHT_COLOR_COUNT = 5;

    private static final int DARK_COLOR_COUNT = 4;

    private static final float SATURATION_STEP1 = 0.16f;

    private static final float SATURATION_STEP2 = 0.05f;

    private static final float BRIGHTNESS_STEP1 = 0.05f;

    private static final float BRIGHTNESS_STEP2 = 0.15f;

    /**
     * Hue shift in degrees for each derivation step.
     */
    private static int hueStep = 2;

    /**
     * Step count computed by getColor and read by standard2derive; being static, it is shared by
     * all calls.
     */
    private static int i;

    // 20种主色
    private static String[] colors = {"#f5222d", "#fa541c", "#fa8c16", "#faad14", "#fadb14", "#a0d911", "#52c41a", "#13c2c2", "#1890ff", "#2f54eb"
            , "#722ed1", "#eb2f96", "#833d41", "#835a3d", "#77833d", "#3d8379", "#3d6183", "#3f3d83", "#7f3d83", "#607d8d"};

    /**
     * 根据用户编号的末两位数字选出主色，并派生出对应明暗的颜色
     *
     * @param userNumber 用户编号
     * @return HSV值，无法解析时返回全0
     */
    public static float[] getColor(String userNumber) {
        float[] result = new float[3];
        // Null or empty input returns {0, 0, 0}.
        if (userNumber == null || userNumber.equals("")) {
            return result;
        }
        // A single digit is zero-padded so the substring below can take two characters.
        if (userNumber.length() == 1) {
            userNumber = "0" + userNumber;
        }
        String last2Number = userNumber.substring(userNumber.length() - 2);
        int integer;
        try {
            // A non-numeric tail throws, and the catch returns zeros.
            integer = Integer.parseInt(last2Number);
        } catch (Exception e) {
            return result; // 转换异常时，就以默认的0返回
        }
        // 十位选出前10种颜色之一
        int index = integer / 10;
        if (integer % 10 >= 5) { // 个位大于等于5时，使用后10种颜色
            index += 10;
        }
        String mainColor = colors[index];
        // integer%5+3 ranges over 3..7: values 3, 4 and 5 are light with i = 2, 1, 0, and 6 and 7
        // are dark with i = 1, 2. For example, 37 gives 5 (light, i=0) and 43 gives 6 (dark, i=1).
        int light = (integer % 5 + 3);
        boolean isLight = light <= 5;
        i = isLight ? 5 - light : light - 5;
        RGB rgb = getRGBByString(mainColor); // 16进制颜色转RGB值
        HSV hsv = rgb.RGB2HSV(); // RGB2HSV
        // RGB2HSV yields hue as a fraction, but standard2derive works in degrees.
        HSV standardHSV = new HSV(hsv.H * 360, hsv.S, hsv.V);
        HSV deriveHSV = standardHSV.standard2derive(i, isLight);
        // 颜色派生算法
        result[0] = deriveHSV.H;
        result[1] = deriveHSV.S;
        result[2] = deriveHSV.V;
        return result;
    }

    /**
     * 这里是16进制颜色转RGB值
     *
     * @param mainColor 16进制颜色值,
     *                  #RRGGBB 格式
     * @return 对应的rbg
     */

    private static RGB getRGBByString(String mainColor) {
        // Expects "#RRGGBB": characters 1-6 are read as hex digit pairs, and
        // Character.getNumericValue returns 10-15 for a-f, so each channel is high*16+low in
        // 0..255.
        RGB rgb = new RGB();
        rgb.red = (float) Character.getNumericValue(mainColor.charAt(1)) * 16 + Character.getNumericValue(mainColor.charAt(2));// 分别读取16进制的 RGB值
        rgb.green = (float) Character.getNumericValue(mainColor.charAt(3)) * 16 + Character.getNumericValue(mainColor.charAt(4));// 分别读取16进制的 RGB值
        rgb.blue = (float) Character.getNumericValue(mainColor.charAt(5)) * 16 + Character.getNumericValue(mainColor.charAt(6));// 分别读取16进制的 RGB值
        return rgb;
    }
}
