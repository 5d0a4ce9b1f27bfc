// Stand-in for the maker's live SDK (com.baijiayun.livebase), which can't be had: file types by name.
package com.baijiayun.livebase.utils;

import android.webkit.MimeTypeMap;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class FileUtils {
    private static final List<String> IMAGES = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");
    private static final List<String> ANIM_DOCS = Arrays.asList("ppt", "pptx");
    private static final List<String> DOCS = Arrays.asList("ppt", "pptx", "pdf", "doc", "docx", "xls", "xlsx", "txt");

    /** The lower-case extension of a path, name or bare extension (".png" or "png"). */
    private static String extension(String path) {
        if (path == null) return "";
        int dot = path.lastIndexOf('.');
        return (dot >= 0 ? path.substring(dot + 1) : path).toLowerCase(Locale.ROOT);
    }

    public static boolean isImageFile(String path) {
        return IMAGES.contains(extension(path));
    }

    /** A document or picture that can be uploaded as a static courseware. */
    public static boolean checkStaticFilePathValid(String path) {
        return DOCS.contains(extension(path)) || isImageFile(path);
    }

    /** An animated courseware: a PowerPoint file. */
    public static boolean checkAnimFilePathValid(String path) {
        return ANIM_DOCS.contains(extension(path));
    }

    /** A document that can be previewed (pictures are checked with isImageFile). */
    public static boolean checkPreviewFileValid(String path) {
        return DOCS.contains(extension(path));
    }

    public static String getMimeType(String fileName) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension(fileName));
        return type == null ? "*/*" : type;
    }
}
