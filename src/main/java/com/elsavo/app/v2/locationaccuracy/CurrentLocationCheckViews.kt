package com.elsavo.app.v2.locationaccuracy

import com.elsavo.app.databinding.HeaderCtaBinding
import com.elsavo.app.hpuikit.atom.HPImageView
import com.elsavo.app.hpuikit.organism.FullScreenProgressDialog
import com.google.android.material.button.MaterialButton

/*
 * The current-location check screen's views (activity_current_location_check, bound as
 * HeaderCtaBinding) and its loader under the names its observers use.
 */

/** The primary CTA (primary_cta_mb): use the current location. */
val HeaderCtaBinding.primaryCtaBtn: MaterialButton
    get() = primaryCtaMb

/** The secondary CTA (secondary_cta_mb): search a location. */
val HeaderCtaBinding.secondaryCtaBtn: MaterialButton
    get() = secondaryCtaMb

/** The screen's image (image_hpiv). */
val HeaderCtaBinding.imageIv: HPImageView
    get() = imageHpiv

/** The screen's progress dialog, shown while the location is looked up. */
val HpCurrentLocationCheckActivity.loadingDialog: FullScreenProgressDialog
    get() = progressDialog
