// Stand-in for the maker's relocated Glide (com.baijiayun.glide), which can't be had: hands on to Glide 4.12.0.
package com.baijiayun.glide.request.transition;

/** How a resource appears; none is applied here (targets receive null). */
public interface Transition<R> {
}
