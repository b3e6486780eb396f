package com.zomato.android.zcommons.tabbed.fragment

/**
 * A fragment shown as a tab of the home pager; the pager saves and restores its state under the
 * tab's id, so the state still matches after the tabs move.
 */
interface TabbedFragment {
    /** The id of the tab this fragment shows. */
    fun getTabId(): Any
}
