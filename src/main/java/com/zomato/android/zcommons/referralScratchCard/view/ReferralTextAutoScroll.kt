/*
 * Declares a SnippetActionForwarder subclass with no logic of its own; its constructor defaults
 * the page type to the scratch card interaction source key and forwards every argument unchanged.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.utils.ui.SnippetActionForwarder
import com.zomato.ui.lib.utils.autoscroll.AutoScrollCallback

class ReferralTextAutoScroll(
    autoScrollText: String,
    activity: FragmentActivity,
    pageType: String = "key_interaction_source_scratch_card",
    sectionType: String? = null,
    callback: AutoScrollCallback? = null,
) : SnippetActionForwarder(autoScrollText, activity, pageType, sectionType, callback)
