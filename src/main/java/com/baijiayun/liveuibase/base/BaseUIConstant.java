/*
 * Constants and enums shared by the base UI: list loading state, homework download state, upload
 * states with a failure check, upload types with numeric codes and lookup, selection sources, an
 * upload error code and the homework directory path.
 */
package com.baijiayun.liveuibase.base;

import android.os.Environment;

import java.io.File;

public class BaseUIConstant {

    public enum ListState {
        Empty,
        Requesting,
        NotEmpty
    }

    public enum HomeworkDownloadState {
        HasDownload,//已经被下载
        Downloading,//下载中
        NotExit,//文件未被下载
        DownloadFailed,//下载失败
    }

    /**
     * Codes 0 to 4; isFailed is true only for TranslateFailed and UploadFailed.
     */
    public enum FileUploadState {
        Uploading(0),//上传中
        Translating(1),//转码中
        TranslateFailed(2),//转码失败
        UploadSuccess(3),//上传成功
        UploadFailed(4);//上传失败

        int mState;

        FileUploadState(int state) {
            mState = state;
        }

        public boolean isFailed() {
            if (mState == TranslateFailed.mState || mState == UploadFailed.mState) return true;
            return false;
        }
    }

    public enum UploadType {
        AnimDoc(10),
        StaticDoc(11),
        HomeWork(12),
        AnimCloudFile(13),
        StaticCloudFile(14),
        //私聊图片转发
        TransferFromChatImg(15);

        int value;

        UploadType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Overloads the generated valueOf(String) with a linear scan over the codes: valueOf(12)
         * gives HomeWork, and an unknown code such as 9 gives null.
         */
        public static UploadType valueOf(int value) {
            for (int i = 0; i < values().length; i++) {
                if (value == values()[i].value) return values()[i];
            }
            return null;
        }

        /**
         * Same scan as valueOf(int), but it returns a boolean and never null.
         */
        public static boolean containsValue(int value) {
            for (int i = 0; i < values().length; i++) {
                if (value == values()[i].value) return true;
            }
            return false;
        }
    }

    public static final int ERROR_CODE_UPLOAD_FAIL_CANT_REUPLOAD_CUSTOM_CODE = -1;

    public enum SelectSrc {
        Brush,
        Marker,
        Graph,
        Text
    }

    /**
     * Computed once when the class loads, from the public Documents directory plus "homework/";
     * the trailing separator lets file names be appended directly.
     */
    public static final String HOMEWORK_DIR_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + File.separator + "homework/";
}
