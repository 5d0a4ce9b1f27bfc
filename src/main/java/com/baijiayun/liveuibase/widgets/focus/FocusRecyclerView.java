/*
 * Extends RecyclerView for D-pad navigation. The vertical arrow keys move focus between item
 * views, scroll by one row when no focusable item lies beyond the focused one, and report each
 * change through an OnItemFocusChangeListener. dispatchKeyEvent and onScrolled share the
 * focusOnScroll flag: a key press that had to scroll sets it, and the next scroll callback moves
 * focus into the revealed row. The position helpers read the first and last completely visible
 * items from linear or staggered layout managers and feed the end-of-list checks. Touch drags are
 * swallowed, so the list moves only under key control.
 */
package com.baijiayun.liveuibase.widgets.focus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class FocusRecyclerView extends RecyclerView {

  public FocusRecyclerView(Context context) {
    super(context);
  }

  public FocusRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FocusRecyclerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Returning true for every ACTION_MOVE consumes drags before RecyclerView sees them, so touch
   * scrolling is disabled. Down and up events still reach super, so taps keep working.
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if (ev.getAction() == MotionEvent.ACTION_MOVE) {
      return true;
    } else {
      return super.dispatchTouchEvent(ev);
    }
  }


  /**
   * Arrow keys are handled only while an item holds focus. Any other key, or an arrow with no
   * focused child, falls through to the end, which reports a null view, false and position 0, then
   * passes the event to super.
   */
  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    View firstChild = getChildAt(0);
    if (firstChild == null) {
      if (onItemFocusChangeListener != null) {
        onItemFocusChangeListener.onItemFocusChange(null, false, 0);
      }
      return super.dispatchKeyEvent(event);
    }
    // The first child's height is the scroll step for one row when no focusable item lies beyond
    // the current focus.
    int dy = firstChild.getHeight();
    View focusView = this.getFocusedChild();
    if (null != focusView) {
      switch (event.getKeyCode()) {

        case KeyEvent.KEYCODE_DPAD_DOWN:
          View downView = FocusFinder.getInstance().findNextFocus(this, focusView, View.FOCUS_DOWN);
          // Action 1 is KeyEvent.ACTION_UP. The release only re-reports the current focus and is
          // consumed, so focus moves once per press, on the down event.
          if (event.getAction() == 1) {
            if (onItemFocusChangeListener != null) {
              onItemFocusChangeListener.onItemFocusChange(focusView, true, getChildLayoutPosition(focusView));
            }
            return true;
          }

          if (downView != null) {
            downView.requestFocus();
            if (onItemFocusChangeListener != null) {
              onItemFocusChangeListener.onItemFocusChange(downView, true, getChildLayoutPosition(downView));
            }
            return true;
          } else {
            // With no focusable item below, the list scrolls one row. If the last adapter position
            // is already completely visible, the list is at its end and the key goes to super; for
            // example, 10 items with last visible position 9. With no adapter, itemCount stays 0,
            // so -1 also matches a NO_POSITION result.
            this.smoothScrollBy(0, dy);
            int itemCount = 0;
            if (getAdapter() != null){
              itemCount = getAdapter().getItemCount();
            }
            if (itemCount - 1 == getLastPosition()) {
              if (onItemFocusChangeListener != null) {
                onItemFocusChangeListener.onItemFocusChange(null, false, 0);
              }
              return super.dispatchKeyEvent(event);
            }
            // Lets onScrolled move focus into the row this scroll reveals.
            focusOnScroll = true;
            if (onItemFocusChangeListener != null) {
              onItemFocusChangeListener.onItemFocusChange(downView, true, getChildLayoutPosition(downView));
            }
            return true;
          }
        case KeyEvent.KEYCODE_DPAD_UP:
          View upView = FocusFinder.getInstance().findNextFocus(this, focusView, View.FOCUS_UP);

          if (event.getAction() == 1) {
            if (onItemFocusChangeListener != null) {
              onItemFocusChangeListener.onItemFocusChange(focusView, true, getChildLayoutPosition(focusView));
            }
            return true;
          }

          if (upView != null) {
            upView.requestFocus();
            if (onItemFocusChangeListener != null) {
              onItemFocusChangeListener.onItemFocusChange(upView, true, getChildLayoutPosition(upView));
            }
            return true;
          } else {
            // Mirrors the down case: it scrolls up one row, and when position 0 is completely
            // visible it hands the key to super.
            this.smoothScrollBy(0, -dy);
            if (getFirstPosition() == 0) {
              if (onItemFocusChangeListener != null) {
                onItemFocusChangeListener.onItemFocusChange(null, false, 0);
              }
              return super.dispatchKeyEvent(event);
            }
            focusOnScroll = true;
            if (onItemFocusChangeListener != null) {
              onItemFocusChangeListener.onItemFocusChange(upView, true, getChildLayoutPosition(upView));
            }
            return true;
          }
        // The horizontal keys are only announced. They break to the shared tail, which also
        // reports loss of focus and passes the key to super.
        case KeyEvent.KEYCODE_DPAD_LEFT:
          if (onItemFocusChangeListener != null) {
            onItemFocusChangeListener.onItemFocusLeft();
          }
          break;
        case KeyEvent.KEYCODE_DPAD_RIGHT:
          if (onItemFocusChangeListener != null) {
            onItemFocusChangeListener.onItemFocusRight();
          }
          break;
      }
    }
    if (onItemFocusChangeListener != null) {
      onItemFocusChangeListener.onItemFocusChange(null, false, 0);
    }
    return super.dispatchKeyEvent(event);
  }


  /** Set when a D-pad key scrolls the list, so that the next scroll step moves focus once. */
  private boolean focusOnScroll;

  @Override
  public void onScrolled(final int dx, final int dy) {
    super.onScrolled(dx, dy);
    View focusView = this.getFocusedChild();
    if (null != focusView) {
      View destView = null;
      // The first callback with a nonzero dy after a D-pad scroll moves focus one item in the
      // scroll direction, so the row it reveals gains focus and later steps move it no further.
      if (dy != 0 && focusOnScroll) {
        focusOnScroll = false;
        if (dy > 0) { //向下滚动,item被顶上去了
          destView = FocusFinder.getInstance().findNextFocus(this, focusView, View.FOCUS_DOWN);

        } else { //向上滚动
          destView = FocusFinder.getInstance().findNextFocus(this, focusView, View.FOCUS_UP);

        }
      }
      if (destView != null) {

        destView.requestFocus();
      }

    }
  }


  /**
   * 获取第一个可见条目的位置
   * 这个方法只能获取第一个可见条目的位置,如果想获取到第一个完全可见的条目的位置请参考{@link FocusRecyclerView#getFirstPosition()}
   *
   * @return 第一个可见条目的位置
   */
  public int getFirstVisiblePosition() {
    // An empty list reports 0, the same value as a list whose first laid-out child is adapter item
    // 0.
    int position;
    if (getChildCount() == 0) {
      position = 0;
    } else {
      position = getChildAdapterPosition(getChildAt(0));
    }
    return position;
  }

  /**
   * 第一个条目是否完全展示
   *
   * @return true => 完全展示; false => 未完全展示
   */
  public boolean isFirstItemVisible() {
    // True only when adapter item 0 is completely visible; a partly clipped first item gives
    // false.
    return getFirstPosition() == 0;
  }

  /**
   * 获取第一个完全可见的条目的位置
   *
   * @return 第一个完全可见的条目的位置
   */
  public int getFirstPosition() {
    int position;

    RecyclerView.LayoutManager layoutManager = this.getLayoutManager();

    // For staggered grids only the first span's entry is used. Layout managers other than these
    // two give NO_POSITION (-1).
    if (layoutManager instanceof StaggeredGridLayoutManager) {

      int[] firstVisiblePositions = null;

      firstVisiblePositions = ((StaggeredGridLayoutManager) layoutManager)
          .findFirstCompletelyVisibleItemPositions(firstVisiblePositions);
      position = firstVisiblePositions[0];
    } else if (layoutManager instanceof LinearLayoutManager) {

      position = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
    } else {
      position = NO_POSITION;
    }

    return position;

  }

  /**
   * 最后一个条目是否完全展示
   */
  public boolean isLastItemVisible(int palign, int mItemCount) {
    int position = getLastPosition();

    RecyclerView.LayoutManager layoutManager = this.getLayoutManager();

    if (layoutManager instanceof StaggeredGridLayoutManager) {
      // In a staggered grid the last row may hold any of the last palign items; for example,
      // palign 3 and 10 items gives true for position 7 or more. Linear managers need the very
      // last item, position 9.
      return position >= (mItemCount - palign);
    } else if (layoutManager instanceof LinearLayoutManager) {
      return (mItemCount - 1) == position;
    } else {
      return false;
    }
  }

  /**
   * 获取最后一个完全可见的条目的位置
   */
  public int getLastPosition() {
    int position;

    RecyclerView.LayoutManager layoutManager = this.getLayoutManager();

    if (layoutManager instanceof StaggeredGridLayoutManager) {

      // The array holds one entry per span; index 0 is the first span's last completely visible
      // item.
      int[] lastVisiblePositions = ((StaggeredGridLayoutManager) layoutManager)
          .findLastCompletelyVisibleItemPositions(null);
      position = lastVisiblePositions[0];
    } else if (layoutManager instanceof LinearLayoutManager) {
      position = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
    } else {
      position = NO_POSITION;
    }
    return position;
  }

  /**
   * Single listener that may be null; every call in this class checks it for null first.
   */
  private OnItemFocusChangeListener onItemFocusChangeListener;

  public void setOnItemFocusChangeListener(OnItemFocusChangeListener onItemFocusChangeListener) {
    this.onItemFocusChangeListener = onItemFocusChangeListener;
  }

  /**
   * onItemFocusChange with a null view, false and 0 signals that no item took focus from the key.
   * onItemFocusLeft and onItemFocusRight announce horizontal presses while an item is focused.
   */
  public interface OnItemFocusChangeListener {
    void onItemFocusChange(View focusView, boolean isFocus, int position);

    void onItemFocusLeft();

    void onItemFocusRight();
  }
}
