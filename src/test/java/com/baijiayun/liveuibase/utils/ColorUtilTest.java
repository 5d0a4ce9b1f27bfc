package com.baijiayun.liveuibase.utils;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class ColorUtilTest {

    @Test
    public void userNumberPicksItsAvatarColour() {
        // "00": first main colour #f5222d, two steps lighter (hue 357 -> 1, S 0.86 -> 0.54, V -> 1)
        assertArrayEquals(new float[]{1f, 0.54f, 1f}, ColorUtil.getColor("100"), 0.001f);
        // only the last two digits count, and one digit is read as "0x"
        assertArrayEquals(ColorUtil.getColor("48"), ColorUtil.getColor("9948"), 0f);
        assertArrayEquals(ColorUtil.getColor("07"), ColorUtil.getColor("7"), 0f);
    }

    @Test
    public void unreadableUserNumberGivesNoColour() {
        assertArrayEquals(new float[3], ColorUtil.getColor(null), 0f);
        assertArrayEquals(new float[3], ColorUtil.getColor("ab"), 0f);
    }
}
