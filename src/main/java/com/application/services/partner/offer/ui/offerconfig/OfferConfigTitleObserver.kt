package com.application.services.partner.offer.ui.offerconfig

import androidx.lifecycle.Observer
import com.application.services.partner.ads.view.AdsViewRunnable

/**
 * Kind 0 expects a nullable String; other kinds ignore the value.
 */
class OfferConfigTitleObserver(
    private val fragment: OfferConfigFragment,
    private val kind: Int
) : Observer<Any?> {
    // kind 0 sets the toolbar title, any other kind posts to the anchor view
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                fragment.binding?.toolbar?.title = value as String?
            }

            else -> {
                // Posted so it runs after the anchor view's next layout pass.
                fragment.binding?.anchorView?.post(AdsViewRunnable(fragment, 5))
            }
        }
    }
}
