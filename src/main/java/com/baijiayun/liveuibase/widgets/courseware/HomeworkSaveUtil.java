/*
 * Keeps a key-value record in an MMKV store of homework files saved to the homework directory,
 * where each key is the saved file name and each value is the JSON of a SaveMessageModel. Creating
 * an instance starts a background pass on the IO scheduler that drops records whose file no longer
 * exists. saveHomework writes records on the calling thread.
 */
package com.baijiayun.liveuibase.widgets.courseware;

import android.annotation.SuppressLint;

import com.baijiayun.livecore.models.file.homework.LPHomeworkModel;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.baijiayun.liveuibase.base.BaseUIConstant;
import com.tencent.mmkv.MMKV;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class HomeworkSaveUtil {

    public static class SaveMessageModel {
        String className;
        long roomId;
        LPHomeworkModel homeworkModel;

        public SaveMessageModel(String className, long roomId, LPHomeworkModel homeworkModel) {
            this.className = className;
            this.roomId = roomId;
            this.homeworkModel = homeworkModel;
        }
    }

    private static final String TAG = HomeworkSaveUtil.class.getSimpleName();
    private final MMKV mmkv = MMKV.mmkvWithID("BJY_HOMEWORK");

    @SuppressLint("CheckResult")
    public HomeworkSaveUtil() {
        Observable.just(0)
                .subscribeOn(Schedulers.io())
                .subscribe(o -> initMessageFile());
    }

    public void saveHomework(SaveMessageModel saveMessageModel) {
        // Key example: name "notes.pdf", fext ".pdf" and id "42" give "notes（42）" plus ".pdf", so
        // the key is "notes（42）.pdf".
        String homeworkName = getHomeworkFileName(saveMessageModel.homeworkModel) + saveMessageModel.homeworkModel.getFext();
        String data = LPJsonUtils.toJsonObject(saveMessageModel).toString();
        mmkv.encode(homeworkName, data);
    }

    public static String getHomeworkFileName(LPHomeworkModel model) {
        // If the extension is longer than the name, substring would get a negative end index, so a
        // fixed label with the id is returned instead.
        if (model.getName().length() < model.getFext().length()) {
            return "文件名错误：（" + model.getHomeworkId() + "）";
        }
        return model.getName().substring(0, model.getName().length() - model.getFext().length())
                + "（" + model.getHomeworkId() + "）";
    }

    private void initMessageFile() {
        File file = new File(BaseUIConstant.HOMEWORK_DIR_PATH);
        // If the directory is missing and cannot be made, no pruning happens. If it was just
        // created it is empty, so every key is removed below.
        if (!checkDir(file)) {
            return;
        }
        try {
            String[] fileNames = mmkv.allKeys();
            for (String fileName : fileNames) {
                File realFile = new File(BaseUIConstant.HOMEWORK_DIR_PATH + fileName);
                if (!realFile.exists()) {
                    mmkv.remove(fileName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean checkDir(File dir) {
        boolean flag = dir.isDirectory();
        if (!flag) {
            try {
                flag = dir.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return flag;
    }
}
