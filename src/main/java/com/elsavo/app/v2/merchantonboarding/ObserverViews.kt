package com.elsavo.app.v2.merchantonboarding

import com.elsavo.app.databinding.BaseRatingItemBinding
import com.elsavo.app.databinding.PopupNpsBinding
import com.elsavo.app.databinding.RefreshListBinding
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.atom.HPImageView
import com.elsavo.app.hpuikit.databinding.TwoTextBinding

/*
 * The views that MerchantOnboardingObserver names, on the bindings that hold them:
 * popup_hp_nps's header_hitv (titleIcon) and layout_hp_nps's image_hiv (imageHiv);
 * the semi-serviceable list's empty state (emptyState).
 */

/** The NPS popup's header text (header_hitv). */
val PopupNpsBinding.headerHitv: HPIconTextView
    get() = titleIcon

/** The NPS popup's image (image_hiv). */
val BaseRatingItemBinding.imageView: HPImageView
    get() = imageHiv

/** The list's empty state (its refresh button and texts). */
val RefreshListBinding.includedBinding: TwoTextBinding
    get() = emptyState
