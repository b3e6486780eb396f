/*
 * Supplies a data-binding mapper with no layouts of its own. The layout lookup tables are empty,
 * so no layout id or tag leads to a binding, while binding-variable ids map to names through
 * BrIdLookup. collectDependencies returns a new empty list.
 */
package com.application.services.partner.epicentre;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    static {
        // Left empty, so get returns its default 0 for every layout id, and both getDataBinder
        // overloads stop at the layout-id check.
        INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);
    }

    @Override  // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<>(0);
    }

    @Override  // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int id) {
        // SparseArray.get yields null for an id with no entry, such as 19 or any id above 28.
        return DataBinderMapperImpl.BrIdLookup.brIds.get(id);
    }

    @Override  // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A lookup of 0 means the layout is not one of this mapper's. With the empty table any
        // layoutId, e.g. 42, gives 0 and null is returned.
        if(DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
            return null;
        }

        if(view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }

        return null;
    }

    @Override  // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer result;
        // A null tag and a tag absent from layoutIds both give 0; with the empty map every tag
        // does.
        if(tag == null) {
            return 0;
        }

        Object value = DataBinderMapperImpl.LayoutIdLookup.layoutIds.get(tag);
        if(value == null) {
            result = 0;
        }
        else {
            result = ((Integer)value);
        }

        return result;
    }

    @Override  // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty views array returns null before any lookup; otherwise only the first
        // view's tag is checked.
        if(views != null) {
            if(views.length != 0) {
                if(DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
                    return null;
                }

                if(views[0].getTag() == null) {
                    throw new RuntimeException("view must have a tag");
                }

                return null;
            }
        }

        return null;
    }

    public static final class BrIdLookup {
        public static final SparseArray<String> brIds;

        static {
            // Ids 0 to 28 are filled except 19, 28 entries in all; the initial capacity is only a
            // sizing hint.
            SparseArray<String> ids = new SparseArray<>(28);
            brIds = ids;
            ids.put(0, "_all");
            ids.put(1, "actionItemListener");
            ids.put(2, "actionText");
            ids.put(3, "actionTextVisibility");
            ids.put(4, "activity");
            ids.put(5, "bottomMargin");
            ids.put(6, "context");
            ids.put(7, "countryId");
            ids.put(8, "height");
            ids.put(9, "imageUrl");
            ids.put(10, "model");
            ids.put(11, "onActionClickListener");
            ids.put(12, "parentClipRadius");
            ids.put(13, "parentPaddingForStroke");
            ids.put(14, "parentStrokeColor");
            ids.put(15, "position");
            ids.put(16, "refund");
            ids.put(17, "showImageView");
            ids.put(18, "showSeparator");
            ids.put(20, "sidePadding");
            ids.put(21, "subTitle");
            ids.put(22, "subTitleVisibility");
            ids.put(23, "title");
            ids.put(24, "topMargin");
            ids.put(25, "viewModel");
            ids.put(26, "viewmodel");
            ids.put(27, "visiblity");
            ids.put(28, "wallet");
        }
    }

    public static final class LayoutIdLookup {
        public static final HashMap<String, Integer> layoutIds;

        static {
            // Empty, so getLayoutId finds no tag.
            layoutIds = new HashMap<>(0);
        }
    }

}
