// Stand-in for the maker's common library (com.baijiahulian.common), which can't be had: how the photo picker
// looks (the system picker used here takes neither setting).
package com.baijiahulian.common.cropperv2;

public class ThemeConfig {
    private final int screenOrientation;
    private final int mainElementsColor;

    private ThemeConfig(Builder b) {
        screenOrientation = b.screenOrientation;
        mainElementsColor = b.mainElementsColor;
    }

    public static class Builder {
        private int screenOrientation = -1;
        private int mainElementsColor;

        public Builder setScreenOrientation(int orientation) {
            screenOrientation = orientation;
            return this;
        }

        public Builder setMainElementsColor(int color) {
            mainElementsColor = color;
            return this;
        }

        public ThemeConfig build() {
            return new ThemeConfig(this);
        }
    }
}
