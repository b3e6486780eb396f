package com.application.services.partner.order.ui.fragments

import android.widget.ImageView
import android.widget.TextView
import com.application.services.partner.R
import com.application.services.partner.order.databinding.KptDelayBinding
import com.application.services.partner.ui.customviews.ncv.NoContentView

/*
 * The pickup delay sheet's views that its state observer (KptDelayStateObserver) reads beside the
 * time buttons: the loading / error view, the question, its subtitle and the banner (layout
 * bottom_sheet_kpt_delay); null where the layout lacks them.
 */
val KptDelayBinding.noContentView: NoContentView?
    get() = root.findViewById(R.id.noContentView)

val KptDelayBinding.questionView: TextView?
    get() = root.findViewById(R.id.tvQuestion)

val KptDelayBinding.subtitleView: TextView?
    get() = root.findViewById(R.id.tvSubtitle)

val KptDelayBinding.bannerView: ImageView?
    get() = root.findViewById(R.id.ivBanner)
