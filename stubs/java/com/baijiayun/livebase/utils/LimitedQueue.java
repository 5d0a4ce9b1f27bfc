// Stand-in for the maker's live SDK (com.baijiayun.livebase), which can't be had: a list that keeps only the newest max elements.
package com.baijiayun.livebase.utils;

import java.util.LinkedList;

public class LimitedQueue<E> extends LinkedList<E> {
    private final int max;

    public LimitedQueue(int max) {
        this.max = max;
    }

    @Override
    public boolean add(E e) {
        super.add(e);
        while (size() > max) {
            removeFirst();
        }
        return true;
    }
}
