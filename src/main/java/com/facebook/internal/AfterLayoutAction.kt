package com.facebook.internal

import com.elsavo.app.databinding.FragmentHpGenericListingBinding
import com.elsavo.app.v2.listing.HPListingFragment
import com.elsavo.app.v2.searchsuggestions.HPSearchSuggestionsActivityV2
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable

/**
 * The app's posted actions, run once the view is laid out; [kind] selects what [first] and
 * [second] are and what runs.
 */
class AfterLayoutAction(private val kind: Int, private val first: Any?, private val second: Any?) : Runnable {

    override fun run() {
        when (kind) {
            // The cart count badge bounces once its new text is laid out.
            10 -> (first as FragmentHpGenericListingBinding).titleText.startAnimation((second as HPListingFragment).cartAnimation)
            // The suggestions list deferred while item animations ran is submitted now.
            12 -> (first as HPSearchSuggestionsActivityV2).adapter?.submitList(second as List<Any?>)
            // The input field named by the consume-focus config takes focus once the items are laid out.
            20 -> {
                val sheet = first as GenericFormBottomSheet
                val config = second as GenericFormBottomSheetData.ConsumeFocusConfig
                val position = sheet.adapter?.items?.indexOfFirst { (it as? Identifiable)?.id == config.inputFieldId } ?: -1
                if (position >= 0) {
                    sheet.recyclerView.findViewHolderForAdapterPosition(position)?.itemView?.requestFocus()
                }
            }
        }
    }
}
