// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer, not served): the sound pool for animations with sound.
package com.opensource.svgaplayer;

import android.media.AudioAttributes;
import android.media.SoundPool;

public class SVGASoundManager {
    private static SoundPool soundPool;

    public static synchronized void init() {
        if (soundPool == null) {
            soundPool = new SoundPool.Builder().setMaxStreams(12)
                    .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build())
                    .build();
        }
    }

    public static synchronized boolean isInit() {
        return soundPool != null;
    }
}
