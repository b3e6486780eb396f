/*
 * Renders each emitted preview state onto the fragment's views, rebinding the whole screen on
 * every emission rather than applying a diff. The header drives the content layout, gradient and
 * status bar colour, and the action list fills up to two button slots. The terms text, no-content
 * view and footer are bound from the rest of the state. View updates go through the fragment's
 * nullable binding, so they are skipped when the binding is null.
 */
package com.application.services.partner.offer.ui.offerpreviewv2

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.application.services.partner.R
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.bindButton
import com.application.services.uikit.utils.bindIconTextView
import com.application.services.uikit.utils.bindImageView
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.loadRoundedImage
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.flow.FlowCollector

class OfferPreviewStateCollector<T>(val fragment: OfferPreviewV2Fragment) : FlowCollector<T> {

    override suspend fun emit(value: T) {

        // Every emitted value must be an OfferPreviewV2State. The type parameter is not checked,
        // so any other value throws ClassCastException here.
        val state = value as OfferPreviewV2State
        val offerPreviewHeader = state.headerState
        val buttons = state.actionButtons

        fragment.adapter.submitList(state.uiList)

        fragment.binding?.loadingView?.visibility = if (state.isLoading) View.VISIBLE else View.GONE

        // A null header hides the content layout. The icon and title are still bound, with an
        // empty URL and null text.
        fragment.binding?.contentLayout?.visibility = if (offerPreviewHeader!=null) View.VISIBLE else View.GONE
        fragment.binding?.iconView?.loadRoundedImage(offerPreviewHeader?.image?.url.nullToEmpty())
        fragment.binding?.titleText?.bindTextView(offerPreviewHeader?.title)

        fragment.binding?.titleText?.bindTextView(offerPreviewHeader?.title)
        // Builds the gradient from the config's orientation and from colours resolved against
        // colorPrimary. With no header or no gradient config, the background becomes null.
        fragment.binding?.contentLayout?.background = offerPreviewHeader?.gradientConfig?.run {
            GradientDrawable(orientation, resolveColors(AppContextHolder.mContext.resources.getColor(R.color.colorPrimary, AppContextHolder.mContext.theme)).toIntArray())
        }

        // The fragment derives the colour from the current header, which may be null.
        fragment.activity?.window?.statusBarColor = fragment.resolveStatusBarColor(offerPreviewHeader)

        fragment.binding?.primaryButton?.apply {

            // The first button fills the primary slot and the second fills the secondary slot. A
            // missing button binds null, and any buttons past the second are not shown. Each
            // slot's click action is stored as its view tag.
            val btn = buttons.firstOrNull()
            bindButton(btn)
            tag = btn?.clickAction
        }

        fragment.binding?.secondaryButton?.apply {
            val btn = buttons.getOrNull(1)
            bindButton(btn)
            tag = btn?.clickAction
        }

        fragment.binding?.tncTextView?.bindTextView(state.tncTextData)

        // A new retry callback is attached on every emission, and it refetches through the
        // fragment.
        fragment.binding?.emptyView?.setStateData(
            state.ncv,
            NcvRetryCallback(fragment)
        )

        fragment.binding?.footerGroup?.visibility = if(state.footerState != null) View.VISIBLE else View.GONE
        fragment.binding?.footerImage?.bindImageView(state.footerState?.leftImage)
        fragment.binding?.footerTitle?.bindTextView(state.footerState?.title)
        fragment.binding?.footerIcon?.bindIconTextView(state.footerState?.rightIcon)
        fragment.binding?.footerBackground?.applyBackgroundConfig(state.footerState?.background)

    }

}
