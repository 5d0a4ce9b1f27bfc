/*
 * Holds the mutable position, timing and open or award state of one moving item, and bases its
 * equality and hash solely on moveId.
 */
package com.baijiayun.liveuibase.toolbox.redpacket.widget;

import java.util.Objects;

public class MoveModel {
    /**
     * 红包在屏幕的初次出现位置
     */
    public float x, y;
    /**
     * 摆动的基线
     */
    public float initY;
    /**
     * 摆动的幅度
     */
    public float openedY;
    /**
     * 获得红包金额
     */
    public int scoreAmount;
    /**
     * 该红包是否已被拆开
     */
    public boolean isOpen;
    /**
     * 点击到打开红包动画结束的总时长
     */
    public long openTime = 0;
    /**
     * 下落的时间
     */
    public long createTime = 0;
    /**
     * 第一次显示的时间
     */
    public long firstShowTime = 0;

    /**
     * 是否已经显示过金币动画
     */
    public boolean hasShowCoinAnim;
    /**
     * 旋转的角度(单位度)
     */
    public int rotationAngle;
    /**
     * 复制出来的唯一id
     */
    public int moveId;
    /**
     * 我是否真的抢到了这个红包
     */
    public boolean isRob;

    public MoveModel() {

    }

    /**
     * Only position, amount, id and isRob are carried over; sway, rotation, timestamps and the
     * open and coin flags return to their defaults, yet the copy still equals its source because
     * moveId matches.
     */
    public MoveModel copy() {
        MoveModel moveModel = new MoveModel();
        moveModel.x = x;
        moveModel.y = y;
        moveModel.scoreAmount = scoreAmount;
        moveModel.moveId = moveId;
        moveModel.isRob = isRob;
        return moveModel;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MoveModel moveModel = (MoveModel) o;
        // Position and state are ignored, so a hash-based set treats any two models sharing moveId
        // as one entry.
        return moveId == moveModel.moveId;
    }

    @Override
    public int hashCode() {
        // Hashes moveId alone to stay consistent with equals.
        return Objects.hash(moveId);
    }
}
