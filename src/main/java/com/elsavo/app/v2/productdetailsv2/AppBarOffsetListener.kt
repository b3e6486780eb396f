/*
 * Reacts to app bar scrolling for one of three screens, chosen by type: 0 for the product details
 * fragment, 1 for the wallet fragment, and any other value for the wallet activity. The target is
 * cast to the matching class on each callback, so type and target must agree or a
 * ClassCastException follows. For product details it lifts the footer with elevation once
 * scrolled. For both wallet screens it swaps the header text style around a 50 px offset and fades
 * the date text as the bar collapses.
 */
package com.elsavo.app.v2.productdetailsv2

import android.graphics.drawable.Drawable
import com.application.services.partner.R
import com.google.android.material.appbar.AppBarLayout
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.app.v2.wallet.HPWalletFragment
import com.elsavo.app.v2.wallet.WalletActivityV2
import com.elsavo.app.v2.wallet.balanceText
import com.elsavo.app.v2.wallet.dateText
import com.elsavo.app.v2.wallet.headerText
import com.elsavo.app.v2.wallet.iconImage
import com.elsavo.app.v2.wallet.walletImage
import kotlin.math.abs

class AppBarOffsetListener(
    private val target: Any,
    private val type: Int
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        when (type) {
            0 -> (target as HPProductDetailsV2Fragment).binding.footerLayout.apply {
                val d: Drawable? =
                    (target as HPProductDetailsV2Fragment).viewModel.productDetailsResource.data?.appModeInfo?.bgGradient?.let {
                        it.createBackgroundDrawable((target as HPProductDetailsV2Fragment).requireContext())
                    }
                // Past 8 dp of scroll the footer gets 4 dp of elevation, otherwise none. The
                // background drawable is set the same way in both cases.
                if (abs(verticalOffset) > 8f.dpFloatToPxInt()) {
                    background = d
                    elevation = 4f.dpFloatToPx()
                } else {
                    background = d
                    elevation = 0f.dpFloatToPx()
                }
            }

            1 -> (target as HPWalletFragment).apply {
                // Comparing against the current header text makes each style swap happen once per
                // crossing. An offset of exactly 50 changes nothing.
                if (abs(verticalOffset) < 50 && binding.balanceText.text == getString(R.string.elsavo_credits_line)) {
                    applyHeaderStyle(getString(R.string.elsavo_credits_small), "#1C1C1C", 17f, 0f)
                } else if (abs(verticalOffset) > 50 && binding.balanceText.text == getString(R.string.elsavo_credits_small)) {
                    applyHeaderStyle(getString(R.string.elsavo_credits_line),"#717DBA" , 10f, 0.2f)
                }

                val diff =
                    (binding.walletImage.height + verticalOffset).toFloat()
                if (binding.walletImage.height + verticalOffset > 220) {
                    binding.dateText.alpha = 0f
                } else if (1 <= (binding.walletImage.height + verticalOffset) && (binding.walletImage.height + verticalOffset) < 221) {
                    binding.dateText.alpha =
                        1f - (diff / binding.walletImage.height)
                } else {
                    binding.dateText.alpha = 1f
                }
            }

            else -> (target as WalletActivityV2).apply {
                // This is the same logic as the wallet fragment branch, driven by headerText and
                // iconImage instead.
                if (abs(verticalOffset) < 50 && binding.headerText.text == getString(R.string.elsavo_credits_line)) {
                    applyHeaderStyle(getString(R.string.elsavo_credits_small), "#1C1C1C", 17f, 0f)
                } else if (abs(verticalOffset) > 50 && binding.headerText.text == getString(R.string.elsavo_credits_small)) {
                    applyHeaderStyle(getString(R.string.elsavo_credits_line),"#717DBA" , 10f, 0.2f)
                }

                val diff =
                    (binding.iconImage.height + verticalOffset).toFloat()
                if (binding.iconImage.height + verticalOffset > 220) {
                    binding.dateText.alpha = 0f
                } else if (1 <= (binding.iconImage.height + verticalOffset) && (binding.iconImage.height + verticalOffset) < 221) {
                    binding.dateText.alpha =
                        1f - (diff / binding.iconImage.height)
                } else {
                    binding.dateText.alpha = 1f
                }
            }
        }
    }
}
