package com.application.services.partner.ads.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The ads home's info list load as a coroutine body for the view model's scope ([completion] is
 * the continuation slot of the launch form; the launch supplies its own).
 */
class AdsInfoListDataCoroutine(
    private val viewModel: AdsInfoViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.getAdsInfoListData()
}
