/*
 * Holds the state shared by the document detail screens: a repository and interactor bound to the
 * ViewModel's coroutine scope, events for progress, a result flag with an optional message, and
 * details, plus mutable CTA fields that screens set and read.
 */
package com.elsavo.app.v2.documents

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.DocumentDetailsResponse
import com.zomato.commons.common.SingleLiveEvent

/**
 * ViewModel for the document detail screens.
 */
open class DocumentsViewModel(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    /**
     * Both get viewModelScope, so coroutines they launch in it are cancelled when this ViewModel
     * is cleared.
     */
    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = BaseHPInteractor(viewModelScope)
    }

    val progressEvent = SingleLiveEvent<Boolean>()
    val resultEvent = SingleLiveEvent<Pair<Boolean, String?>>()
    val detailsEvent = SingleLiveEvent<DocumentDetailsResponse>()
    var ctaLabel: String? = null
    var primaryCta: CTA? = null
    var secondaryCta: CTA? = null
    var tertiaryCta: CTA? = null
}
