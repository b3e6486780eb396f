/*
 * Binds an FSSAI details banner list item. createViewHolder inflates the banner layout and builds
 * its binding from the title and subtitle views it looks up, and bind colours and fills those
 * views from the item. The banner type picks one text colour for both views and one background
 * colour, and unknown types fall back to the info colours. Creation throws when either text view
 * is missing from the inflated layout.
 */
package com.application.services.partner.support.ui.viewrenderers

import android.widget.FrameLayout
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.application.services.partner.support.databinding.FssaiDetailsBannerBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setTextOrHide
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.atoms.textviews.SushiTextView

class FSSAIDetailsBannerVR : ItemViewBinder<FssaiDetailsBannerData, ViewBindingViewHolder<*>>(
    FssaiDetailsBannerData::class.java
) {
    override fun bind(item: FssaiDetailsBannerData, holder: ViewBindingViewHolder<*>) {
        // Returns without drawing when the holder carries some other binding type.
        val binding = holder.binding as? FssaiDetailsBannerBinding ?: return
        with(AppContextHolder.mContext) {
            // Text colour: "alert", "info" and "success" each map to their own colour, and any
            // other value uses the info colour.
            val strokeColor = when (item.bannerType) {
                "alert" -> resources.getColor(R.color.alert_banner_color, theme)
                "info" -> resources.getColor(R.color.fssai_header_color, theme)
                "success" -> resources.getColor(R.color.fssai_success_header_color, theme)
                else -> resources.getColor(R.color.fssai_header_color, theme)
            }
            // The background follows the same mapping, for example "success" gives
            // fssai_success_bck_color and an unrecognised value gives
            // order_extra_details_bg_color.
            val bgColor = when (item.bannerType) {
                "alert" -> resources.getColor(R.color.alert_banner_bg_color, theme)
                "info" -> resources.getColor(R.color.order_extra_details_bg_color, theme)
                "success" -> resources.getColor(R.color.fssai_success_bck_color, theme)
                else -> resources.getColor(R.color.order_extra_details_bg_color, theme)
            }
            // This layout has no tvFssaiDetails view, so the banner's root takes the colour.
            (binding.tvFssaiDetails ?: binding.root).setBackgroundColor(bgColor)

            binding.tvTitle.setTextOrHide(item.title)
            binding.tvTitle.setTextColor(strokeColor)
            binding.tvSubTitle.setTextOrHide(item.subtitle)
            binding.tvSubTitle.setTextColor(strokeColor)
            // This runs after the solid colour set above, so the item's background config is
            // applied last on the root.
            binding.root.applyBackgroundConfig(item.bgConfigHolder.bgConfigData)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<*> {
        val view = LayoutInflater.from(parent.context)
            .inflate(com.application.services.partner.zmfeaturesupport.R.layout.view_fssai_details_banner, parent, false)
        val layout = view as? ConstraintLayout
        // Tracks which required child view is missing for the error message
        var missingId = com.application.services.partner.zmfeaturesupport.R.id.tvSubTitle
        // The subtitle is looked up first; if it is absent, missingId still names tvSubTitle and
        // the title is never searched.
        val subTitleView = l0.N(com.application.services.partner.zmfeaturesupport.R.id.tvSubTitle, view) as SushiTextView?
        if (subTitleView != null) {
            // The reported id is switched before the title lookup, so a missing title is named in
            // the exception.
            missingId = com.application.services.partner.zmfeaturesupport.R.id.tvTitle
            val titleView = l0.N(com.application.services.partner.zmfeaturesupport.R.id.tvTitle, view) as SushiTextView?
            if (titleView != null) {
                // The root is passed as the binding root and, when it is a ConstraintLayout, as the
                // layout view; the title and subtitle fill the tvTitle and tvSubTitle views that bind
                // uses.
                val binding = FssaiDetailsBannerBinding(view as FrameLayout, null, titleView, subTitleView, layout, subTitleView, titleView)
                return ViewBindingViewHolder<FssaiDetailsBannerData>(binding)
            }
        }
        // This is reached only when a lookup returned null; the resource name of missingId tells
        // which view was absent, for example the tvTitle name when only the title is missing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
