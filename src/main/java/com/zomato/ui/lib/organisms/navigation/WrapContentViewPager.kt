/*
 * Makes a ViewPager size its height to its tallest child instead of filling the parent. onMeasure
 * first invokes a ViewPager method looked up by reflection, then measures every child within the
 * padded bounds and takes the largest height. The last measured height serves as a floor for the
 * next pass, so the pager grows but does not shrink. That floor is dropped once after the current
 * adapter reports a data change through dataSetObserver.
 */
package com.zomato.ui.lib.organisms.navigation

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.math.max

open class WrapContentViewPager : ViewPager {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Content height without padding from the previous measure pass; it is the starting value of
     * the next pass.
     */
    private var lastMeasuredHeight = 0
    /**
     * Set by dataSetObserver and cleared by the next onMeasure, so a data change resets the height
     * floor for one pass only.
     */
    internal var dataChangedFlag = false
    private var populateMethod: Method? = null
    private var isDecorField: Field? = null

    final override fun onMeasure(pWidthMeasureSpec: Int, pHeightMeasureSpec: Int) {
        val originalHeightMode = View.MeasureSpec.getMode(pHeightMeasureSpec)
        var originalHeightSize = View.MeasureSpec.getSize(pHeightMeasureSpec)

        // Start from the last measured height so the pager does not shrink
        var height = lastMeasuredHeight
        if (dataChangedFlag) {
            // If the adapter data has changed, reset the wrapping height restriction.
            height = 0
            dataChangedFlag = false
        }
        // Children get the parent's width minus the horizontal padding, in the parent's width
        // mode.
        var childWidthMeasureSpec =
            View.MeasureSpec.makeMeasureSpec(
                View.MeasureSpec.getSize(pWidthMeasureSpec) - paddingStart - paddingEnd,
                View.MeasureSpec.getMode(pWidthMeasureSpec)
            )
        var childHeightMeasureSpec: Int
        // With a bounded parent, children may use up to the height left after vertical padding,
        // clamped at 0; otherwise they are measured unbounded so they report their natural height.
        if (originalHeightMode == View.MeasureSpec.AT_MOST || originalHeightMode == View.MeasureSpec.EXACTLY) {
            childHeightMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(max(0, originalHeightSize - paddingTop - paddingBottom), View.MeasureSpec.AT_MOST)
        } else {
            childHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }

        // The reflected method is looked up once and cached; if the lookup fails, populateMethod
        // stays null and the safe-call invoke below does nothing.
        if (null == populateMethod) {
            try {
                val declaredMethod = ViewPager::class.java.getDeclaredMethod("s")
                populateMethod = declaredMethod
                declaredMethod.isAccessible = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        try {
            populateMethod?.invoke(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child?.measure(childWidthMeasureSpec, childHeightMeasureSpec)
            val childLayoutParams = child?.layoutParams
            val layoutParams = if (childLayoutParams is ViewPager.LayoutParams) childLayoutParams as ViewPager.LayoutParams? else null
            // The reflected field is looked up once, and each child's ViewPager layout params then
            // has it set to false before its height is read.
            if (isDecorField == null) {
                try {
                    val declaredField = ViewPager.LayoutParams::class.java.getDeclaredField("d")
                    isDecorField = declaredField
                    declaredField.isAccessible = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            try {
                isDecorField?.set(layoutParams, false)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val h = child?.measuredHeight ?: 0
            if (h > height) {
                height = h
            }
        }

        // Example: AT_MOST 500, 10px padding at top and bottom and a tallest child of 300 give
        // height 320, which fits, so 320 is used; a 600 result keeps 500. EXACTLY always keeps the
        // parent's size, and UNSPECIFIED takes 320.
        height = paddingTop + height + paddingBottom

        if (originalHeightMode == View.MeasureSpec.AT_MOST) {
            // Do not exceed the height allowed by the parent
            if (height <= originalHeightSize) {
                originalHeightSize = height
            }
        } else if (originalHeightMode != View.MeasureSpec.EXACTLY) {
            originalHeightSize = height
        }

        // Stored without padding, e.g. a measured 320 with 20px vertical padding is stored as 300.
        lastMeasuredHeight = max(0, originalHeightSize - paddingTop - paddingBottom)
        setMeasuredDimension(
            View.MeasureSpec.getSize(pWidthMeasureSpec),
            originalHeightSize
        )
    }

    /**
     * The observer moves from the old adapter to the new one, so only the current adapter's
     * changes reset the height floor; swapping adapters does not set the flag by itself.
     */
    override fun setAdapter(adapter: PagerAdapter?) {
        val original = getAdapter()
        original?.unregisterDataSetObserver(dataSetObserver)
        super.setAdapter(adapter)
        adapter?.registerDataSetObserver(dataSetObserver)
    }

    private val dataSetObserver = object : DataSetObserver() {
        override fun onChanged() {
            super.onChanged()
            dataChangedFlag = true
        }
    }
}
