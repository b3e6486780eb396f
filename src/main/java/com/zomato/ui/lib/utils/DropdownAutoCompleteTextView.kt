/*
 * An autocomplete field that hands filtering to its Interaction and delays opening its dropdown.
 * Typed text reaches performFiltering, which passes it to onFilterText instead of running the
 * adapter's filter. Because enoughToFilter returns true, this happens even for empty text. Each
 * showDropDown call cancels any pending show and posts a new one 200 ms later, so rapid calls
 * collapse into the last one. The dropdown then opens only if canShowDropDown returns true.
 * Pending posts are dropped when the view leaves the window.
 */
package com.zomato.ui.lib.utils

import android.content.Context
import android.os.Handler
import android.util.AttributeSet

import com.google.android.material.textfield.MaterialAutoCompleteTextView

class DropdownAutoCompleteTextView : MaterialAutoCompleteTextView {

    /**
     * With no interaction set, filtering does nothing and a posted show never opens the dropdown.
     */
    var interaction: Interaction? = null

    /**
     * A Handler built with no argument binds to the creating thread's looper, so the view must be
     * created on a looper thread such as the main thread.
     */
    private val handler = Handler()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    interface Interaction {
        fun onFilterText(text: String)

        fun canShowDropDown(): Boolean
    }

    override fun performFiltering(text: CharSequence?, keyCode: Int) {
        // A null text becomes the string "null" here.
        interaction?.onFilterText(text.toString())
    }

    override fun enoughToFilter(): Boolean {
        return true
    }

    override fun showDropDown() {
        // Clearing every pending message first is what turns the delay into a debounce.
        handler.removeCallbacksAndMessages(null)
        // Debounced: only shows the dropdown if the interaction still allows it.
        handler.postDelayed({
            if (interaction?.canShowDropDown() == true)
                super.showDropDown()
        }, ACTION_SHOW_DROPDOWN_DELAY.toLong())
    }

    fun refreshFiltering() {
        // Runs the adapter's own filter on the current text, with this view as the listener,
        // bypassing the Interaction.
        filter.filter(text, this)
    }

    override fun onDetachedFromWindow() {
        // Drops any pending show so it cannot run after the view is detached.
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    /** The debounced show that showDropDown posts: the dropdown opens if the interaction still allows it. */
    private fun showDropDownIfAllowed() {
        if (interaction?.canShowDropDown() == true)
            super.showDropDown()
    }

    companion object {
        private const val ACTION_SHOW_DROPDOWN_DELAY = 200

        /** Runs the posted show of [view]'s dropdown (ActionRunnable case 10). */
        @JvmStatic
        fun restoreDropDown(view: DropdownAutoCompleteTextView) = view.showDropDownIfAllowed()
    }
}
