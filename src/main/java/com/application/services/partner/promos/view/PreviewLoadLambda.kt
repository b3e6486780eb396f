/*
 * Ignores its Int argument and starts the preview data load in the promo view model's scope.
 */
package com.application.services.partner.promos.view

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.application.services.partner.promos.viewmodels.PreviewDataCoroutine
import kotlinx.coroutines.launch

internal class PreviewLoadLambda(private val fragment: PreviewFragment) : (Int) -> Unit? {
    override fun invoke(_ignore: Int): Unit? {
        // Returns null and launches nothing while the fragment has no view model.
        val vm = fragment.promoViewModel ?: return null
        // Missing fragment arguments become an empty Bundle, so the coroutine always receives a
        // non-null bundle.
        val bundle = fragment.arguments ?: Bundle()
        vm.viewModelScope.launch(block = PreviewDataCoroutine(vm, bundle, null))
        return Unit
    }
}
