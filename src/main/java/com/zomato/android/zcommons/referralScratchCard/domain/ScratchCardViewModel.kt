/*
 * Describes the state and actions a scratch-card screen reads: one LiveData for each section, plus
 * snapshot properties of the last loaded card, as implemented by DetailedScratchCardViewModelV2.
 * The view observes the LiveData, reacts to retryLiveData and overlayLiveData, and calls
 * fetchLoyaltyReward to claim a reward.
 */
package com.zomato.android.zcommons.referralScratchCard.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.baseinterface.BottomSheetHost
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardPageHeaderData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchSnippetData

interface ScratchCardViewModel : BottomSheetHost {
    val pageHeaderLiveData: MutableLiveData<ScratchCardPageHeaderData?>
    /**
     * These are plain values rather than LiveData; they reflect only the most recent
     * updateScratchCardData call and notify no observer when they change.
     */
    val scratchCardData: DetailedScratchCardData?
    fun updateScratchCardData(data: DetailedScratchCardData?)
    val bgImage: ImageData?
    val rewardCount: Int?
    val retryLiveData: MutableLiveData<Boolean>
    val topContainerLiveData: MediatorLiveData<DetailedScratchCardData.TopContainerData>
    val snippetActionLiveData: MutableLiveData<Pair<ScratchSnippetData?, ActionItemData?>>
    val snippetsLiveData: MutableLiveData<List<SnippetItem>?>
    val showFlagLiveData: MutableLiveData<Boolean>
    val bottomSheetData: GenericBottomSheetData?
    /** The bottom sheet whose impression is tracked when the scratch card is shown. */
    val shimmerBottomSheetData: GenericBottomSheetData?
        get() = bottomSheetData
    val bottomContainerLiveData: MediatorLiveData<DetailedScratchCardData.BottomContainerData>
    val titleLiveData: MutableLiveData<TextData?>
    /**
     * Typed read-only here, so the view can observe the overlay while only the implementation
     * changes it.
     */
    val overlayLiveData: LiveData<NitroOverlayData>
    /**
     * Count comes first and id second, the reverse of ScratchCardRepository.claimReward.
     */
    fun fetchLoyaltyReward(count: Int, id: String?)
    val imageLiveData: MutableLiveData<ImageData?>
    val buttonLiveData : MutableLiveData<ButtonData?>
}
