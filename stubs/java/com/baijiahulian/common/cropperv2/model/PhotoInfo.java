// Stand-in for the maker's common library (com.baijiahulian.common), which can't be had: a picked photo.
package com.baijiahulian.common.cropperv2.model;

public class PhotoInfo {
    private final String photoPath;

    public PhotoInfo(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getPhotoPath() {
        return photoPath;
    }
}
