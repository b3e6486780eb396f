package com.facebook.internal

import com.elsavo.app.databinding.FragmentHpGenericListingBinding
import com.elsavo.app.v2.listing.HPListingFragment
import com.elsavo.app.v2.searchsuggestions.HPSearchSuggestionsActivityV2
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable

/**
 * The app's posted actions under the generated name its views use; [kind] selects what [a] and
 * [b] are and what runs.
 */
class p(private val kind: Int, private val a: Any?, private val b: Any?) : Runnable {

    override fun run() {
        when (kind) {
            // The cart count badge bounces once its new text is laid out.
            10 -> (a as FragmentHpGenericListingBinding).titleText.startAnimation((b as HPListingFragment).cartAnimation)
            // The suggestions list deferred while item animations ran is submitted now.
            12 -> (a as HPSearchSuggestionsActivityV2).adapter?.submitList(b as List<Any?>)
            // The input field named by the consume-focus config takes focus once the items are laid out.
            20 -> {
                val sheet = a as GenericFormBottomSheet
                val config = b as GenericFormBottomSheetData.ConsumeFocusConfig
                val position = sheet.adapter?.items?.indexOfFirst { (it as? Identifiable)?.id == config.inputFieldId } ?: -1
                if (position >= 0) {
                    sheet.recyclerView.findViewHolderForAdapterPosition(position)?.itemView?.requestFocus()
                }
            }
        }
    }
}
