/*
 * Declares the scratch-card screen contract in getter-function form, mirroring
 * ScratchCardViewModel, for implementers that expose state through methods rather than properties.
 * Its types differ from that interface in places, so the two cannot be swapped without adapting
 * callers.
 */
package com.zomato.android.zcommons.referralScratchCard.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.baseinterface.BottomSheetHost
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardPageHeaderData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchSnippetData

interface ScratchCardViewState : BottomSheetHost {
    fun getPageHeaderLiveData(): MutableLiveData<ScratchCardPageHeaderData?>
    fun getScratchCardData(): DetailedScratchCardData?
    fun updateScratchCardData(data: DetailedScratchCardData?)
    fun getBgImage(): ImageData?
    fun getRewardCount(): Int?
    fun getRetryLiveData(): MutableLiveData<Boolean>
    /**
     * Unlike ScratchCardViewModel, both container mediators here allow null values, while
     * getSnippetsLiveData holds a list that is not nullable.
     */
    fun getTopContainerLiveData(): MediatorLiveData<DetailedScratchCardData.TopContainerData?>
    fun getSnippetActionLiveData(): MutableLiveData<Pair<ScratchSnippetData?, ActionItemData?>>
    fun getSnippetsLiveData(): MutableLiveData<List<SnippetItem>>
    /**
     * Sits where ScratchCardViewModel has showFlagLiveData, under a different name.
     */
    fun getToggleLiveData(): MutableLiveData<Boolean>
    fun getBottomContainerLiveData(): MediatorLiveData<DetailedScratchCardData.BottomContainerData?>
    fun getOverlayLiveData(): LiveData<NitroOverlayData?>
    /**
     * Parameters are named id and source with the Int first, whereas ScratchCardViewModel names
     * them count and id.
     */
    fun fetchLoyaltyReward(id: Int, source: String?)
}
