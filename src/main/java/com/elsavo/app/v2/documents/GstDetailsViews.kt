package com.elsavo.app.v2.documents

import com.elsavo.app.databinding.ProductDetailBinding
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.atom.HPImageView
import com.elsavo.app.hpuikit.atom.HPTextView
import com.google.android.material.card.MaterialCardView

/*
 * The GST screen's names for the views of its layout (activity_hp_gst_details, bound as
 * ProductDetailBinding by OutletDetailsBindingImpl's slot table): the header text
 * (header_text_hptv) and image (share_cart_htv), the heading and sub heading (title_hitv,
 * sub_title_hitv), the outlet's account card (outlet_mcv) with its label and name, and the
 * secondary CTA (secondary_hitv, "further details").
 */

val ProductDetailBinding.titleView: HPTextView
    get() = titleText

val ProductDetailBinding.titleImage: HPImageView
    get() = playImage

val ProductDetailBinding.titleHitv: HPIconTextView
    get() = moreIcon

val ProductDetailBinding.subTitleHitv: HPIconTextView
    get() = infoIcon

val ProductDetailBinding.accountSection: MaterialCardView
    get() = footerCard

val ProductDetailBinding.accountLabelHitv: HPIconTextView
    get() = leadIcon

val ProductDetailBinding.accountNameHitv: HPIconTextView
    get() = shareIcon

val ProductDetailBinding.secondaryHitv: HPIconTextView
    get() = closeIcon

val ProductDetailBinding.furtherDetailsButton: HPIconTextView
    get() = closeIcon
