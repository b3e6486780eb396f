package com.zomato.ui.lib.data.bottomsheet.behaviour

import android.view.ViewGroup
import androidx.core.view.NestedScrollingChild
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

abstract class NestedScrollPagerAdapter
/**
 * Constructor
 *
 * @param fm Instance of a fragment manager which would be used to create the adapter
 */
    (fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
// the view of the fragment at the last handled position
    var currentPageView: ViewGroup? = null

    // the child of that view which currently has nested scrolling enabled
    var nestedScrollChild: NestedScrollingChild? = null

    // keeps nested scrolling enabled only on the nested scroll child of the given page
    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)
        // Pages whose fragment has no view, or whose root is not a ViewGroup, leave both fields
        // unchanged.
        val currentPageView = (obj as? Fragment)?.view as? ViewGroup
        if (currentPageView != null) {
// find and set the new nested scroll child
            this.currentPageView = currentPageView
            // Only direct children of the page root are checked, and the first
            // NestedScrollingChild wins; deeper descendants are never found.
            var viewPagerChild: NestedScrollingChild? = null
            for (i in 0 until currentPageView.childCount) {
                if (currentPageView.getChildAt(i) is NestedScrollingChild) {
                    viewPagerChild = currentPageView.getChildAt(i) as NestedScrollingChild
                    break
                }
            }

// if the current nested scroll child is not same as the new nested scroll child
// switch nested scrolling over to the new child
            if (viewPagerChild != nestedScrollChild) {
        // the previous child must no longer take part in nested scrolling
                this.nestedScrollChild?.isNestedScrollingEnabled = false

        // enable nested scrolling on the new child

                viewPagerChild?.isNestedScrollingEnabled = true
                // Stored so the next page change can disable this child before enabling another.
                nestedScrollChild = viewPagerChild
            }
        }
    }
}
