/*
 * Subclasses SnippetClickHandler, passing every constructor argument through unchanged and in the
 * same order, and adds no behavior of its own.
 */
package com.zomato.android.zcommons.faq.views

import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.utils.ui.SnippetClickHandler
import com.zomato.ui.lib.utils.autoscroll.AutoScrollCallback

class FaqAutoScrollHelper(
    primaryEventDurationString: String,
    activity: FragmentActivity,
    secondaryEventDurationString: String,
    identificationParamKey: String?,
    autoScrollCallback: AutoScrollCallback
): SnippetClickHandler(
    primaryEventDurationString,
    activity,
    secondaryEventDurationString,
    identificationParamKey,
    autoScrollCallback
)
