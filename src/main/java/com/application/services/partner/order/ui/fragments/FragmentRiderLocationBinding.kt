package com.application.services.partner.order.ui.fragments

import android.view.View
import android.widget.ImageView
import com.application.services.partner.R
import com.application.services.partner.order.databinding.FragmentRiderLocationBinding

/*
 * The rider map screen's views under the names it reads (fragment_rider_location). The file is
 * named after the binding it extends.
 */
internal val FragmentRiderLocationBinding.ivRiderImage: ImageView
    get() = riderImage

internal val FragmentRiderLocationBinding.tvZoomIn: View
    get() = root.findViewById(R.id.tvZoomIn)

internal val FragmentRiderLocationBinding.tvZoomOut: View
    get() = root.findViewById(R.id.tvZoomOut)

internal val FragmentRiderLocationBinding.tvRiderLocation: View
    get() = root.findViewById(R.id.tvRiderLocation)
