/*
 * Ignores the selected tab index and reloads FAQs by launching loadFaqs in the view model's scope,
 * so the load is cancelled when that view model is cleared.
 */
package com.application.services.partner.promos.view

import androidx.lifecycle.viewModelScope
import com.application.services.partner.promos.viewmodels.loadFaqs
import kotlinx.coroutines.launch

class FaqTabSelectedHandler(private val fragment: FAQFragment) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        val faqFragmentVM = fragment.faqFragmentVM
        faqFragmentVM.viewModelScope.launch {
            faqFragmentVM.loadFaqs()
        }
    }
}
