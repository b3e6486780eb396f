package com.zomato.ui.lib.data.bottomsheet.behaviour

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Bottom sheet behaviour for a sheet that holds a ViewPager; its pages' scrolling children are
 * switched through NestedScrollPagerAdapter, so only the current page scrolls with the sheet.
 * Callbacks get the sheet's slide offset and its state changes (STATE_* of BottomSheetBehavior).
 */
class ViewPagerBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    abstract class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback()
}
