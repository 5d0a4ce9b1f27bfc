/*
 * Base for courseware item click listeners. checkCanPlay returns SUPPORT_FLAG (0) for a valid
 * static file path, and otherwise the string resource id of the not-supported message.
 */
package com.baijiayun.liveuibase.widgets.courseware.listeners;

import com.baijiayun.livebase.utils.FileUtils;
import com.baijiayun.liveuibase.R;

public class BaseCourseWareItemClickListener {
    protected final int SUPPORT_FLAG = 0;

    protected int checkCanPlay(String url) {
        if (FileUtils.checkStaticFilePathValid(url)) {
            return SUPPORT_FLAG;
        }
        return R.string.base_course_manage_file_type_not_support_play;
    }
}
