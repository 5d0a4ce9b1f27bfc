package com.baijiayun.liveuibase.widgets.chat;

public class ChatImageUtil {

    /**
     * Scales size = {width, height} in place so that it fits within maxWidth x maxHeight with the
     * same aspect ratio; a size already inside stays as it is. A size that is unknown (0 or less)
     * becomes the bounds.
     */
    public static void calculateImageSize(int[] size, int maxWidth, int maxHeight) {
        if (size[0] <= 0 || size[1] <= 0) {
            size[0] = maxWidth;
            size[1] = maxHeight;
            return;
        }
        if (size[0] <= maxWidth && size[1] <= maxHeight) return;
        float scale = Math.min((float) maxWidth / size[0], (float) maxHeight / size[1]);
        size[0] = Math.max(1, Math.round(size[0] * scale));
        size[1] = Math.max(1, Math.round(size[1] * scale));
    }
}
