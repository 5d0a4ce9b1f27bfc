/*
 * Builds data-binding objects for six layouts of this module and translates between binding ids
 * and their names. Static tables are filled when the class loads. They map each layout resource id
 * to a small local id from 1 to 6, map root-view tag strings back to resource ids, and map
 * variable ids to variable names. getDataBinder looks up the local id, checks that the root view's
 * tag matches that layout, and creates the matching binding class. collectDependencies adds the
 * base adapters mapper, so lookups can reach that library as well.
 */
package com.baijiayun.liveuibase;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baijiayun.liveuibase.databinding.BjyPadItemHandsupBindingImpl;
import com.baijiayun.liveuibase.databinding.BjyPadLayoutItemOnlineUserBindingImpl;
import com.baijiayun.liveuibase.databinding.FragmentHandsupListBindingImpl;
import com.baijiayun.liveuibase.databinding.FragmentPadErrorBindingImpl;
import com.baijiayun.liveuibase.databinding.ItemPadChatBindingImpl;
import com.baijiayun.liveuibase.databinding.UibaseFragmentErrorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_BJYPADITEMHANDSUP = 1;

  private static final int LAYOUT_BJYPADLAYOUTITEMONLINEUSER = 2;

  private static final int LAYOUT_FRAGMENTHANDSUPLIST = 3;

  private static final int LAYOUT_FRAGMENTPADERROR = 4;

  private static final int LAYOUT_ITEMPADCHAT = 5;

  private static final int LAYOUT_UIBASEFRAGMENTERROR = 6;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local ids start at 1 and 0 means the
   * layout is not one of these six.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bjy_pad_item_handsup, LAYOUT_BJYPADITEMHANDSUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bjy_pad_layout_item_online_user, LAYOUT_BJYPADLAYOUTITEMONLINEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_handsup_list, LAYOUT_FRAGMENTHANDSUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pad_error, LAYOUT_FRAGMENTPADERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pad_chat, LAYOUT_ITEMPADCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uibase_fragment_error, LAYOUT_UIBASEFRAGMENTERROR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_pad_chat gives 5, and any layout id not in the table gives 0,
    // which skips straight to returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag tells which layout it was inflated from, so a view with no tag cannot
      // be checked and is rejected with a RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BJYPADITEMHANDSUP: {
          // A known layout whose root tag differs from the expected string throws
          // IllegalArgumentException instead of returning null, so a layout/tag mismatch fails
          // loudly.
          if ("layout/bjy_pad_item_handsup_0".equals(tag)) {
            return new BjyPadItemHandsupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bjy_pad_item_handsup is invalid. Received: " + tag);
        }
        case  LAYOUT_BJYPADLAYOUTITEMONLINEUSER: {
          if ("layout/bjy_pad_layout_item_online_user_0".equals(tag)) {
            return new BjyPadLayoutItemOnlineUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bjy_pad_layout_item_online_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHANDSUPLIST: {
          if ("layout/fragment_handsup_list_0".equals(tag)) {
            return new FragmentHandsupListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_handsup_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPADERROR: {
          if ("layout/fragment_pad_error_0".equals(tag)) {
            return new FragmentPadErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pad_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPADCHAT: {
          if ("layout/item_pad_chat_0".equals(tag)) {
            return new ItemPadChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pad_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_UIBASEFRAGMENTERROR: {
          if ("layout/uibase_fragment_error_0".equals(tag)) {
            return new UibaseFragmentErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uibase_fragment_error is invalid. Received: " + tag);
        }
      }
    }
    // Null is returned for any layout id outside the six-entry table.
    return null;
  }

  /**
   * Only the tag of the first view is checked here, and null is returned even for a known layout,
   * because none of these six layouts is handled as a multi-root binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the lookup, which keeps views[0] from being read
    // out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag such as "layout/fragment_pad_error_0" to its resource id; a
   * null or unknown tag gives 0.
   */
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding id, for example 4 gives "handsupViewModel"; an id
   * outside 0 to 7 gives null from the SparseArray.
   */
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper from the data-binding library is the only dependency listed.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As nested holder classes, these tables are built only the first time one of the two lookup
   * methods uses them, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 is the "_all" entry, kept apart from the seven named variables that follow.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "errorFragment");
      sKeys.put(3, "errorModel");
      sKeys.put(4, "handsupViewModel");
      sKeys.put(5, "message");
      sKeys.put(6, "user");
      sKeys.put(7, "viewmodel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/bjy_pad_item_handsup_0", R.layout.bjy_pad_item_handsup);
      sKeys.put("layout/bjy_pad_layout_item_online_user_0", R.layout.bjy_pad_layout_item_online_user);
      sKeys.put("layout/fragment_handsup_list_0", R.layout.fragment_handsup_list);
      sKeys.put("layout/fragment_pad_error_0", R.layout.fragment_pad_error);
      sKeys.put("layout/item_pad_chat_0", R.layout.item_pad_chat);
      sKeys.put("layout/uibase_fragment_error_0", R.layout.uibase_fragment_error);
    }
  }
}
