package com.zomato.android.zcommons.zStories

import android.view.View
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import kotlin.jvm.internal.AppGlobals

/**
 * The bookmark toggle of a type 4 story: the tap is tracked, the button shows the new state and
 * the commons kit is told a bookmark changed.
 */
class StoryToggleButtonListener(private val fragment: ZStoryFragmentType4) : SnippetInteraction {
    override fun onToggleInteracted(toggleButtonData: ToggleButtonData?, postBackParams: String, leftImage: View?) {
        val data = toggleButtonData ?: return
        com.facebook.internal.security.SharedAppState.uiInitProvider?.getTrackingHelper()?.trackTrackingData(data, "tap", null)
        ToggleButtonHelper.applyButtonStateOrDefault(
            fragment.binding?.bottomRightBookmark as? ZButton,
            data.isSelected,
            data.toggleType ?: "bookmark",
        )
        AppGlobals.commons?.onBookmarkChanged()
    }
}
