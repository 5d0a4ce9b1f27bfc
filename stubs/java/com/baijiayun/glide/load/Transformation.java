// Stand-in for the maker's relocated Glide (com.baijiayun.glide), which can't be had: hands on to Glide 4.12.0.
package com.baijiayun.glide.load;

public interface Transformation<T> {
    com.bumptech.glide.load.Transformation<T> toGlide();
}
