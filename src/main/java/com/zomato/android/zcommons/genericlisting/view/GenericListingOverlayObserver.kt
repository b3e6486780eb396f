/*
 * Drives the fragment's overlay and first bottom button: kind 0 takes overlay data, any other kind
 * takes button data.
 */
package com.zomato.android.zcommons.genericlisting.view

import android.view.View
import com.application.services.partner.R
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.lifecycle.ChangeObserver
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.ViewUtils

class GenericListingOverlayObserver(
    val fragment: GenericListingFragment,
    val kind: Int
) : ChangeObserver<Any?> {
    override fun onChanged(p0: Any?) {
        when (kind) {
            0 -> (p0 as NitroOverlayData).let {
                fragment.overlay?.setItem(it)
                // topOffset 1 or 2 shows the overlay on the fragment's bgColor, or the primary
                // background token when that does not resolve; any other value, null included,
                // hides it.
                when (it.topOffset) {
                    1, 2 -> {
                        (fragment.overlay)?.apply {
                            visibility = View.VISIBLE
                            setBackgroundColor(
                                context?.let { ct ->
                                    ViewUtils.getColorFromData(ct, fragment.bgColor)
                                } ?: ViewUtils.getColorFromToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY)
                            )
                        }
                    }

                    else -> fragment.overlay?.visibility = View.GONE
                }
            }

            else -> (p0 as ButtonData?).let { data ->
                data?.type = "solid"
                // The received ButtonData itself is changed to type solid; the button is disabled
                // only when isActionDisabled is 1, so null data leaves it enabled.
                fragment.bottomButton?.isEnabled = data?.isActionDisabled != 1
                fragment.bottomButton?.setButtonData(data, R.dimen.dimen_0)
                // With null data no new click listener is set, so an earlier one stays.
                data?.also {
                    fragment.bottomButton?.setOnClickListener {
                        fragment.viewModel?.handleActionItem(data.clickAction)
                    }
                }
            }
        }
    }
}
