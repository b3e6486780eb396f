package com.application.services.partner.ads.view

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.promos.databinding.AdsPreviewFragmentBinding

/*
 * The ad preview screen's views under the names its list observer (FragmentObserver 3) reads.
 */

/** The loader shown while the previews load. */
internal val AdsPreviewFragmentBinding.progressBar: View?
    get() = root.findViewById(R.id.pbAdsPreview)

/** The button of the tutorial walk-through (Next, which steps through the previews). */
internal val AdsPreviewFragmentBinding.thirdButton: View
    get() = btnNext

/** The button shown when the tutorial was seen (Create ad, straight to the budget). */
internal val AdsPreviewFragmentBinding.firstButton: View
    get() = btnCreateAd
