package com.application.services.partner.support.databinding

import com.application.services.partner.R
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** The carousel's title (layout_support_carousel), which LayoutSupportCarouselBinding does not hold. */
val LayoutSupportCarouselBinding.supportCarouselTitle: SushiTextView get() = root.findViewById(R.id.supportCarouselTitle)
