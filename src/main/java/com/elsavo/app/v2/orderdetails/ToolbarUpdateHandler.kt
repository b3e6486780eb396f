/*
 * Acts as a function object that applies an order type and toolbar data to the order details
 * header. It stores the type on the fragment. It draws a gradient from the data only when the
 * fragment is attached and ready and its activity is still alive. It then always sets the header
 * gradient mode, back icon tint, title, avatar and subtitle. Each colour falls back to a dark grey
 * hex when the data or its field is null.
 */
package com.elsavo.app.v2.orderdetails

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.google.android.gms.internal.icing.ViewHelpers
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.beans.ToolbarData
import com.elsavo.app.v2.utilities.AppModeFlags
import com.zomato.ui.atomiclib.utils.ViewUtils

class ToolbarUpdateHandler(private val fragment: HPOrderDetailsFragment) :
    Function1<Pair<String?, ToolbarData?>, Unit> {
    override fun invoke(pair: Pair<String?, ToolbarData?>) {
        val binding = fragment.binding
        val type = pair.first

        // Stored before the header gradient step, which reads fragment.orderType: "EXPRESS"
        // selects the express header, while any other value or null selects standard.
        fragment.orderType = type
        val toolbarActivity: HPOrderDetailsActivityV3? =
            fragment.activity as? HPOrderDetailsActivityV3
        val data = pair.second

        // Only this gradient background depends on these checks. Everything after the block runs
        // whether or not they pass.
        if (fragment.isAdded && fragment.isReady()) {
            val activity = fragment.activity
            if (activity != null && !activity.isDestroyed) {
                if (data != null) {
                    data.gradient?.let {
                        ViewUtils.setGradientBackground(
                            binding.headerBackgroundLlc,
                            it,
                            R.color.color_transparent,
                            GradientDrawable.Orientation.LEFT_RIGHT
                        )
                    }
                }
            }
        }

        // Update toolbar header
        fragment.setHeaderGradient(
            isExpress = (if (fragment.orderType == "EXPRESS") AppModeFlags.OrderMode.Express else AppModeFlags.OrderMode.Standard) == AppModeFlags.OrderMode.Express,
            gradient = data?.gradient
        )

        val color = data?.backIconColor ?: "#363636"

        ViewUtils2.setTintFromString(
            binding.backHiv, color
        )


        val titleTextColor = data?.titleColor ?: "#363636"
        val titleText = data?.title

        binding.titleText.text = titleText
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so a
        // server colour without a leading '#' would crash here.
        binding.titleText.setTextColor(Color.parseColor(titleTextColor))

        Glide.with(fragment.requireContext()).load(data?.titleImage).into(binding.avatarImage)
        // A null or blank titleImage hides the avatar view, even though Glide was still asked to
        // load it.
        ViewHelpers.setVisibleOrGone(!data?.titleImage.isNullOrBlank(), binding.avatarImage)

        val subTitleTextColor = data?.subTitleColor ?: "#363636"
        val subtitleText = data?.subTitle

        binding.subtitleText.text = subtitleText
        binding.subtitleText.setTextColor(Color.parseColor(subTitleTextColor))

    }
}
