/*
 * Reacts to toggle taps on a type-4 story page. It restyles the fragment's button, then copies the
 * new selected state onto each type-4 page in the fragment's vibes list whose formatted toggle id
 * matches, and may launch tap tracking. Separately, a selected toggle while the video is animating
 * slides the player container horizontally to the negated swipe distance.
 */
package com.zomato.android.zcommons.zStories

import android.animation.ObjectAnimator
import android.view.View
import com.application.services.partner.R
import com.application.services.partner.atomic.TapTrackingEvent
import com.facebook.internal.security.SharedAppState
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data
import com.zomato.commons.helpers.ListUtils2
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class ToggleInteractionListener(val fragment: ZStoryFragmentType4) :
    SnippetInteraction {

    override fun onToggleInteracted(
        toggleButtonData: ToggleButtonData?,
        sourceId: String,
        view: View?,
    ) {
        // Restyling, page sync and tracking all need toggle data, and so does the animation below;
        // with null data the method does nothing.
        if (toggleButtonData != null) {
            ToggleButtonHelper.applyButtonStateOrDefault(
                fragment.binding?.button,
                toggleButtonData.isSelected,
                "bookmark",
                ResourceUtils.getColorFromAttr(R.attr.themeColor600),
                ResourceUtils.getColor(R.color.sushi_white)
            )
            communicator.clearCache()

            val isSelected = toggleButtonData.isSelected
            // Both this id and each page's id go through formatId, so the two ids compare in the
            // same form.
            val pageId =
                ListUtils2.formatId(toggleButtonData.id)
            val storiesData = fragment.storiesData
            if (storiesData != null) {
                val vibesList = storiesData.vibesList
                if (vibesList != null) {
                    // Every matching page is updated, not just the first, so repeated entries of
                    // the same item stay in sync.
                    for (ZStoriesData in vibesList) {
                        val storyPageData = ZStoriesData.storyPageData
                        if (storyPageData is ZStoryType4Data) {
                            val toggleButton = (storyPageData.rightIconsContainer?.toggleButtonContainer?.toggleButton)
                            val id = toggleButton?.id?.let { ListUtils2.formatId(it) }
                            if (id == pageId) {
                                storyPageData.rightIconsContainer!!
                                    .toggleButtonContainer!!
                                    .toggleButton!!.isSelected = isSelected
                            }
                        }
                    }
                }
            }

            // Tracking runs only when SharedAppState.uiInitProvider is set, and only when the story has a tracking list.
            SharedAppState.uiInitProvider?.let { provider ->
                provider.onDestroy()
                // The launch uses GlobalScope, so the tracking work is not cancelled when the
                // fragment goes away.
                fragment.storyData
                    ?.rightIconsContainer
                    ?.toggleButtonContainer
                    ?.toggleButton
                    ?.trackingDataList
                    ?.let { list ->
                        GlobalScope.launch(
                            Dispatchers.Default,
                            block = TapTrackingEvent(list, "tap", null),
                        )
                    }
            }
        }

        // Runs only when data is present, isSelected is true and isVideoAnimating is set;
        // otherwise the chain stops at null.
        toggleButtonData?.isSelected
            ?.takeIf { it && fragment.isVideoAnimating }
            ?.also {
                // The target is the negated swipe translation, e.g. a swipeTranslation of 240
                // animates translationX to -240.
                val animation = ObjectAnimator
                    .ofFloat(
                        fragment.binding?.playerContainer,
                        "translationX",
                        fragment.swipeTranslation * -1
                    ).apply {
                        duration = fragment.animationDuration
                        // The listener receives this animator along with the fragment.
                        addListener(ZStoryProgressAnimatorListener2(fragment, this))
                    }
                animation.start()
            }
    }

}
