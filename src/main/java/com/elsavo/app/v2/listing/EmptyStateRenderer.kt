/*
 * Switches the listing screen between an empty-state banner and the normal content. A non-null
 * state shows the banner and fills its media, heading, subheading and CTA button, then hides the
 * items group, refresh view and secondary list. Null reverses those visibilities, and invoke
 * simply forwards to render.
 */
package com.elsavo.app.v2.listing

import android.graphics.Color
import android.view.View
import com.application.services.partner.ui.viewrenderers.ClickDispatcher2
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.beans.ListingEmptyState

class EmptyStateRenderer(private val fragment: HPListingFragment) : (ListingEmptyState?) -> Unit {

    private fun render(emptyState: ListingEmptyState?) {
        val binding = fragment.binding

        val mainView   = binding.secondaryList
        val refresh    = binding.refreshView
        val group      = binding.itemsGroup
        val container  = binding.bannerContainer

        if (emptyState != null) {
            container.visibility = View.VISIBLE

            // Media.
            val mediaView = binding.mediaView
            mediaView.bindMedia(emptyState.image)
            // bindMedia still receives a null or blank image; only the visibility hides the view
            // in that case.
            mediaView.visibility = (!emptyState.image.isNullOrBlank()).toVisibility

            // Heading / subheading.
            binding.iconFontText.text = emptyState.heading
            binding.iconFontText.visibility = (!emptyState.heading.isNullOrBlank()).toVisibility
            binding.footerText.setData(text = emptyState.subHeading, visible = !emptyState.subHeading.isNullOrBlank())

            // CTA button.
            val cta = emptyState.cta
            val btn = binding.ctaButton
            btn.visibility = (cta != null).toVisibility
            btn.text       = cta?.text
            // Each color is parsed only when it is non-blank; Color.parseColor throws
            // IllegalArgumentException on a string it cannot parse.
            cta?.textColor?.takeIf { it.isNotBlank() }?.let { btn.setTextColor(Color.parseColor(it)) }
            cta?.bgColor?.takeIf { it.isNotBlank() }?.let { btn.setBackgroundColor(Color.parseColor(it)) }
            // The listener is set whether or not cta is null, so a hidden button still holds a
            // dispatcher carrying that cta.
            btn.setOnClickListener(ClickDispatcher2(11, cta, fragment))

            group.visibility    = View.GONE
            refresh.visibility  = View.GONE
            mainView.visibility = View.GONE
        } else {
            // This branch changes only visibility, so earlier media, texts and button state stay
            // on the hidden banner.
            container.visibility = View.GONE
            group.visibility     = View.VISIBLE
            refresh.visibility   = View.VISIBLE
            mainView.visibility  = View.VISIBLE
        }
    }

    override fun invoke(p1: ListingEmptyState?) {
        render(p1)
    }
}
