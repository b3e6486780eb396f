/*
 * Runs a deferred UI refresh chosen by actionId on the wrapped fragment. Ids 0, 1 and 3 redraw an
 * adapter's whole list, while id 2 and any other value call showLayout on a view taken from the
 * fragment's binding.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.application.services.partner.menu.home.ui.fragment.ImageScoreBottomSheet
import com.application.services.partner.menu.home.ui.fragment.MarkOOSBottomSheetFragment
import com.application.services.partner.menu.itemselection.multiple.collectionname.CollectionNameInputBottomSheet

/**
 * actionId must match the fragment's concrete type, as each branch casts without checking and a
 * mismatch throws ClassCastException.
 */
class FragmentActionRunnable (
    val fragment: Fragment,
    val actionId: Int
) : Runnable {
    override fun run() {
        when(actionId) {
            0 -> {
                val frag = fragment as AddVariantFragment
                frag.adapter?.notifyDataSetChanged()
            }

            1 -> {
                val frag = fragment as EditCatalogueFragment
                frag.mAdapter.notifyDataSetChanged()
            }

            2 -> {
                val frag = fragment as ImageScoreBottomSheet
                frag.showLayout(frag.binding?.rootLayout)
            }

            3 -> {
                val frag = fragment as MarkOOSBottomSheetFragment
                frag.adapter?.notifyDataSetChanged()
            }

            else -> {
                val frag = fragment as CollectionNameInputBottomSheet
                // A null binding passes null on, and the cast is to the nullable type, so it does
                // not throw then.
                frag.showLayout(frag.binding?.container as ConstraintLayout?)
            }
        }
    }
}
