// Stand-in for the maker's live SDK (com.baijiayun.livebase), which can't be had: only the constants this project uses.
package com.baijiayun.livebase.context;

public class LPConstants {
    public enum BonusPointType { TYPE_ALL, TYPE_MY, TYPE_GROUP, TYPE_MY_GROUP }

    public enum CloudRecordStatus { Stopped, Recording }

    public enum ComponentType { Responder }

    /** Order matters: the first three are the amount coupons (ordinal <= 2). */
    public enum CouponType { FULFIL_REDUCE, DISCOUNT, IMMEDIATELY_REDUCE, VERIFICATION, REDEEM }

    public enum LPAspectRatio { Fit, Fill }

    public enum LPEndType { PC_Client, PC_H5, PC_HTML, PC_MAC_Client, iOS, Android }

    public enum LPFileType { Doc, Anim }

    public enum LPForbidChatType { TYPE_ALL, TYPE_GROUP }

    public enum LPMediaType { Video, Audio }

    public enum LPPKStatus { PK_START, PK_VOTE, PK_END }

    public enum LPPPTShowWay { SHOW_FULL_SCREEN, SHOW_COVERED }

    public enum LPResolutionType { LOW, _360, HIGH, _540, _720, _1080 }

    public enum LPRoomType { Single, Multi, SmallGroup, OneOnOne, DoubleTeachers, NewSmallGroup }

    public enum LPScreenShareState { START, STOP, ERROR }

    public enum LPShareType { }

    public enum LPUserType {
        Student(0), Teacher(1), Assistant(2), Visitor(3);

        private final int type;

        LPUserType(int type) {
            this.type = type;
        }

        /** The numeric role sent to web pages (e.g. "&userType=1" for a teacher). */
        public int getType() {
            return type;
        }
    }

    public enum LiveSoldCountType { ROOM_SALE_COUNT, VIRTUAL_SALE_COUNT }

    public enum MediaSourceType { MainCamera, ExtCamera, MainScreenShare, ExtScreenShare, Media, ExtMedia }

    public enum MediaState { Normal, PermissionDeny }

    public enum MessageType { Text, Emoji, EmojiWithName, Image, Reward }

    public enum PPTEditMode { Normal, ShapeMode }

    public enum PPTViewType { STATIC, ANIM }

    public enum RoomLayoutMode { SPEAKER, GALLERY }

    public enum ShapeType { StraightLine, Arrow, DoubleArrow, Rect, Oval, Triangle, RectSolid, OvalSolid, TriangleSolid }

    public enum SmallClassTemplateType { ONEONONE, MULTI }

    public enum TemplateType { CLASSIC, VIDEO, LIVE_WALL, DOUBLE_CAMERA }

    public enum ZXYBConnectStatus {
        CONNECT_STATUS_UNIT, CONNECT_STATUS_CONNECTING, CONNECT_STATUS_SUCCESS, CONNECT_STATUS_FAIL,
        CONNECT_STATUS_DISCONNECT, CONNECT_STATUS_SLEEP, CONNECT_STATUS_UNKOWN
    }

    public enum ZXYBConnectType { TYPE_BLE, TYPE_USB, TYPE_SERIALPORT }
}
