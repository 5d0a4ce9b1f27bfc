/*
 * Plain holder for an announcement's group, content text and link.
 */
package com.baijiayun.liveuibase.announcement.modelui;

public class NoticeInfo {
    public String group;
    public String content;
    public String link;

}
