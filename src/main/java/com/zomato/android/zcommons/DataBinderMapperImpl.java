/*
 * Data-binding mapper for this module that maps a single layout resource to its generated binding
 * class and lists three other mappers as dependencies. getDataBinder turns the resource id into a
 * local index through INTERNAL_LAYOUT_ID_LOOKUP, then checks the view's tag string before building
 * ScratchCardBottomSheetBinding. getLayoutId goes the other way, from tag string to resource id.
 * convertBrIdToString turns a binding variable id into its name.
 */
package com.zomato.android.zcommons;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.zomato.android.zcommons.databinding.ScratchCardBottomSheetBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * SparseIntArray.get returns 0 for a missing key, so 0 means the layout is not this module's
     * and local indices start at 1.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    private static final int LAYOUT_ACTIVITYSCRATCHCARDDETAILEDV2 = 1;

    static {
        // activity_scratch_card_detailed_v2 is mapped to local index 1, which getDataBinder builds
        // as ScratchCardBottomSheetBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_scratch_card_detailed_v2, LAYOUT_ACTIVITYSCRATCHCARDDETAILEDV2);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 3 matches the three mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
        result.add(new com.zomato.ui.lib.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: an id missing from the table gives 0, skips the block and returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYSCRATCHCARDDETAILEDV2: {
                    // Only this exact tag, with its _0 suffix, is accepted; any other tag on this
                    // layout throws instead of returning null.
                    if ("layout/activity_scratch_card_detailed_v2_0".equals(tag)) {
                        return new ScratchCardBottomSheetBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_scratch_card_detailed_v2 is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // For this module's layout the first view's tag is only checked for null; no binding is
        // built from a view array, so the result is null.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get gives null for an id with no entry.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    public static final class InnerBrLookup {
        /**
         * Binding variable ids 0 to 7 mapped to their names, with id 0 as "_all".
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(8);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "bottomMargin");
            sKeys.put(2, "height");
            sKeys.put(3, "parentClipRadius");
            sKeys.put(4, "parentPaddingForStroke");
            sKeys.put(5, "parentStrokeColor");
            sKeys.put(6, "topMargin");
            sKeys.put(7, "visiblity");
        }
    }

    public static final class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {
            // The reverse of INTERNAL_LAYOUT_ID_LOOKUP: the tag string that getDataBinder accepts
            // maps back to the same layout resource.
            sKeys.put("layout/activity_scratch_card_detailed_v2_0", com.application.services.partner.R.layout.activity_scratch_card_detailed_v2);
        }
    }
}
