/*
 * Resolves this module's data binding requests in three directions. getDataBinder turns a layout
 * resource id into a local code through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag
 * against the expected "layout/<name>_0" string and builds the matching binding class. getLayoutId
 * maps a tag string back to a layout id through InnerLayoutIdLookup, and convertBrIdToString maps
 * a variable id to its name through InnerBrLookup. Each table is static and filled once, when its
 * class loads. collectDependencies returns the mappers of eight other modules alongside this one.
 */
package com.application.services.partner;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.databinding.FrameViewStubBindingImpl;
import com.application.services.partner.databinding.HeaderEditBinding;
import com.application.services.partner.databinding.ItemIconLabelBinding;
import com.application.services.partner.databinding.RecyclerDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTLAZYVIEWSTUB = 1;

  private static final int LAYOUT_LAYOUTHPTEXTIMAGETYPE2 = 2;

  private static final int LAYOUT_MAINTABITEM = 3;

  private static final int LAYOUT_MENUSLOTDISPLAYROW = 4;

  /**
   * Maps the four layout ids to the local codes 1 to 4. The codes start at 1 because
   * SparseIntArray.get answers 0 for an absent key.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lazy_view_stub, LAYOUT_FRAGMENTLAZYVIEWSTUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hp_text_image_type_2, LAYOUT_LAYOUTHPTEXTIMAGETYPE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_tab_item, LAYOUT_MAINTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_slot_display_row, LAYOUT_MENUSLOTDISPLAYROW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module is absent and yields 0, so the method falls through to the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag is rejected before the switch, so each case can safely call equals on the
      // literal.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTLAZYVIEWSTUB: {
          // Example: for R.layout.fragment_lazy_view_stub the code is 1, and only the exact tag
          // "layout/fragment_lazy_view_stub_0" gives a FrameViewStubBindingImpl. Any other tag,
          // such as one ending in _1, throws IllegalArgumentException.
          if ("layout/fragment_lazy_view_stub_0".equals(tag)) {
            return new FrameViewStubBindingImpl(component, view);
          }
          throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_lazy_view_stub is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTHPTEXTIMAGETYPE2: {
          if ("layout/layout_hp_text_image_type_2_0".equals(tag)) {
            return new ItemIconLabelBinding(component, view);
          }
          throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for layout_hp_text_image_type_2 is invalid. Received: ", tag));
        }
        case  LAYOUT_MAINTABITEM: {
          if ("layout/main_tab_item_0".equals(tag)) {
            return new RecyclerDataBinding(component, view);
          }
          throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for main_tab_item is invalid. Received: ", tag));
        }
        case  LAYOUT_MENUSLOTDISPLAYROW: {
          if ("layout/menu_slot_display_row_0".equals(tag)) {
            return new HeaderEditBinding(component, view);
          }
          throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for menu_slot_display_row is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns at once, so views[0] below is never read out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, only the first view's tag is checked, and a null tag throws. Every
      // other path returns null, so none of the four layouts is built from a view array.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/main_tab_item_0" gives R.layout.main_tab_item, while an absent tag gives 0
    // instead of a null unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 28; for example, 23 gives "title".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 matches the eight mappers added below, and they stay in the order they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.application.services.uikit.DataBinderMapperImpl());
    result.add(new com.elsavo.app.DataBinderMapperImpl());
    result.add(new com.elsavo.app.hpuikit.DataBinderMapperImpl());
    result.add(new com.zomato.android.zcommons.DataBinderMapperImpl());
    result.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
    result.add(new com.zomato.ui.lib.DataBinderMapperImpl());
    result.add(new payments.zomato.paymentkit.DataBinderMapperImpl());
    return result;
  }

  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(29);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "actionItemListener");
      sKeys.put(2, "actionText");
      sKeys.put(3, "actionTextVisibility");
      sKeys.put(4, "activity");
      sKeys.put(5, "bottomMargin");
      sKeys.put(6, "context");
      sKeys.put(7, "countryId");
      sKeys.put(8, "height");
      sKeys.put(9, "imageUrl");
      sKeys.put(10, "model");
      sKeys.put(11, "onActionClickListener");
      sKeys.put(12, "parentClipRadius");
      sKeys.put(13, "parentPaddingForStroke");
      sKeys.put(14, "parentStrokeColor");
      sKeys.put(15, "position");
      sKeys.put(16, "refund");
      sKeys.put(17, "showImageView");
      sKeys.put(18, "showSeparator");
      sKeys.put(19, "showSwitch");
      sKeys.put(20, "sidePadding");
      sKeys.put(21, "subTitle");
      sKeys.put(22, "subTitleVisibility");
      sKeys.put(23, "title");
      sKeys.put(24, "topMargin");
      sKeys.put(25, "viewModel");
      // Ids 25 and 26 hold two names that differ only in case.
      sKeys.put(26, "viewmodel");
      sKeys.put(27, "visiblity");
      sKeys.put(28, "wallet");
    }
  }

  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      // Each call passes two layout ids, each followed by its tag, together with the map. The two
      // calls cover the same four layouts as INTERNAL_LAYOUT_ID_LOOKUP.
      android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(com.application.services.partner.R.layout.fragment_lazy_view_stub, sKeys, "layout/fragment_lazy_view_stub_0",
          com.application.services.partner.R.layout.layout_hp_text_image_type_2, "layout/layout_hp_text_image_type_2_0");
      android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(com.application.services.partner.R.layout.main_tab_item, sKeys, "layout/main_tab_item_0",
          com.application.services.partner.R.layout.menu_slot_display_row, "layout/menu_slot_display_row_0");
    }
  }
}
