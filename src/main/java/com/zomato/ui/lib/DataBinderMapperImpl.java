/*
 * Data binding mapper for this module, which maps no layouts of its own. Its private layout table
 * is empty, so both getDataBinder overloads return null. getLayoutId returns 0 for any tag not put
 * into the public layoutIds map. collectDependencies names the base adapters mapper and the
 * atomiclib mapper for the framework to consult as well, and convertBrIdToString serves names for
 * binding ids 0 to 7.
 */
package com.zomato.ui.lib;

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
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result =
                new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
        return result;
    }

    public ViewDataBinding getDataBinder(
        DataBindingComponent bindingComponent,
        View view, int layoutId) {
        // SparseIntArray.get gives 0 for a missing key, so while the table is empty this test is
        // false and the method returns null without reading the tag.
        if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for an id outside the table: 2 gives "height", 8 gives
        // null.
        return BrIdLookup.brIds.get(id);
    }

    public ViewDataBinding getDataBinder(
        DataBindingComponent bindingComponent,
        View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if(views == null || views.length == 0) {
            return null;
        }
        if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    public static final class BrIdLookup {
        public static final SparseArray<String> brIds = new SparseArray<String>(8);
        static {
            brIds.put(0, "_all");
            brIds.put(1, "bottomMargin");
            brIds.put(2, "height");
            brIds.put(3, "parentClipRadius");
            brIds.put(4, "parentPaddingForStroke");
            brIds.put(5, "parentStrokeColor");
            brIds.put(6, "topMargin");
            brIds.put(7, "visiblity");
        }
    }

    public static final class LayoutIdLookup {
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
    }
}
