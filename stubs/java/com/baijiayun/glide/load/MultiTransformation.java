// Stand-in for the maker's relocated Glide (com.baijiayun.glide), which can't be had: hands on to Glide 4.12.0.
package com.baijiayun.glide.load;

@SuppressWarnings("unchecked")
public class MultiTransformation<T> implements Transformation<T> {
    private final com.bumptech.glide.load.Transformation<T>[] transformations;

    @SafeVarargs
    public MultiTransformation(Transformation<T>... transformations) {
        this.transformations = new com.bumptech.glide.load.Transformation[transformations.length];
        for (int i = 0; i < transformations.length; i++) {
            this.transformations[i] = transformations[i].toGlide();
        }
    }

    @Override
    public com.bumptech.glide.load.Transformation<T> toGlide() {
        return new com.bumptech.glide.load.MultiTransformation<>(transformations);
    }
}
