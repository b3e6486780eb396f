/*
 * Supplies the scratch-card load state as observable LiveData and a suspending reward claim that
 * takes the id before the count.
 */
package com.zomato.android.zcommons.referralScratchCard.domain

import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.commons.network.NetworkResource

interface ScratchCardRepository {
    val scratchCardLiveData: MutableLiveData<NetworkResource<DetailedScratchCardData>>
    suspend fun claimReward(id: String?, rewardCount: Int)
}
