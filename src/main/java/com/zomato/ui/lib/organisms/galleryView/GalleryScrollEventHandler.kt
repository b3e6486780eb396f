/*
 * Merges the interaction callbacks of MastHeadVideoType1View, MastHeadType1View,
 * MastHeadScratchCardView and ResTopHeaderView into one type, so that a single implementer
 * receives all of them, and adds a scroll-tracking hook for the gallery.
 */
package com.zomato.ui.lib.organisms.galleryView

import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardView.MastHeadScratchCardInteraction
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.type1.MastHeadType1View.MastHeadType1Interaction
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoType1View.Interaction as MastHeadVideoType1Interaction
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderView.ResTopHeaderInteraction
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerEventData

public interface GalleryScrollEventHandler : MastHeadVideoType1Interaction, MastHeadType1Interaction, MastHeadScratchCardInteraction, ResTopHeaderInteraction {
    /**
     * Both arguments are nullable, so implementations must cope with missing tracking data or
     * missing pager event data.
     */
    public fun handleScrollEventTracking(uiTrackingData: UiTrackingData?, viewPagerEventData: ViewPagerEventData?)
}
