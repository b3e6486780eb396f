/*
 * Starts loading FAQs in the FAQ view model's scope for the single resource id held in
 * AppPreferences2; the index argument is ignored.
 */
package com.application.services.partner.ads.view

import androidx.lifecycle.viewModelScope
import com.application.services.partner.utils.AppPreferences2
import java.util.ArrayList
import kotlinx.coroutines.launch

internal class AdsFaqLoader(private val fragment: AdsFAQFragment) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        val faqViewModel = fragment.faqFragmentVM
        val resIds = ArrayList(listOf(AppPreferences2.resId.toInt()))
        faqViewModel.viewModelScope.launch {
            faqViewModel.loadFaqs(resIds)
        }
    }
}
