// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models;

/** The reward carried by a reward message: a gift (giftName, giftImg) or cash (price, yuan). */
public class LPMessageDataModel {
    public String giftName;
    public String giftImg;
    public String price;
}
