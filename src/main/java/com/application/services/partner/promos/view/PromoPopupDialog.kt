/*
 * Shows a popup banner dialog built from optional banner data. On creation it inflates the layout
 * and fails fast if any required view is missing. It sizes the window, logs an impression, and
 * fills the title, subtitle, image, button and dismiss icon, using fallback colors where the data
 * gives none. The button tap is handled by PopupBannerButtonClickListener, which reads this
 * dialog's model and router, and a separate listener is set on the dismiss icon.
 */
package com.application.services.partner.promos.view

import android.view.View
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.services.partner.promos.databinding.PopupBannerBinding
import com.application.services.partner.promos.models.network.PopupBannerData
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.utils.resolveColor
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.customviews.IconFont
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setTextOrHide
import com.google.android.material.card.MaterialCardView
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.zimageloader.ZImageLoader
import com.application.services.partner.ads.view.AdsClickDispatcher
import com.application.services.partner.analytics.AnalyticsEvent

/**
 * Both model and router may be null. A null model means no impression event, hidden text and
 * fallback colors.
 */
class PromoPopupDialog(context: Context, val model: PopupBannerData?, val router: DeepLinkHandler?) : Dialog(context) {
    /**
     * Stays null until onCreate builds it from the inflated layout.
     */
    var binding: PopupBannerBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = this.layoutInflater.inflate(R.layout.layout_popup_banner, null, false)
        // Builds the error for a required view that is absent, naming that view's resource so the
        // failing layout is easy to find.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
        // Each required view is looked up by ID under the root. A missing one throws at once,
        // before any window setup.
        val button = com.google.android.play.core.splitinstall.l0.N(R.id.popupBannerButton, rootView) as SushiButton?
            ?: throw missingView(R.id.popupBannerButton)
        // The container is only checked for presence, and its result is not kept in the binding.
        com.google.android.play.core.splitinstall.l0.N(R.id.popupBannerContainer, rootView) as LinearLayout?
            ?: throw missingView(R.id.popupBannerContainer)
        val iconFont = com.google.android.play.core.splitinstall.l0.N(R.id.popupBannerDismissIcon, rootView) as IconFont?
            ?: throw missingView(R.id.popupBannerDismissIcon)
        val image = com.google.android.play.core.splitinstall.l0.N(R.id.popupBannerImage, rootView) as ImageView?
            ?: throw missingView(R.id.popupBannerImage)
        val popupBannerLayout = com.google.android.play.core.splitinstall.l0.N(R.id.popupBannerLayout, rootView) as FrameLayout?
            ?: throw missingView(R.id.popupBannerLayout)
        val sushiTextView = com.google.android.play.core.splitinstall.l0.N(R.id.popupBannerSubtitle, rootView) as SushiTextView?
            ?: throw missingView(R.id.popupBannerSubtitle)
        val sushiTextView2 = com.google.android.play.core.splitinstall.l0.N(R.id.popupBannerTitle, rootView) as SushiTextView?
            ?: throw missingView(R.id.popupBannerTitle)
        // The layout's root must be a MaterialCardView, otherwise this cast throws.
        val cardView = rootView as MaterialCardView
        this.binding = PopupBannerBinding(cardView, button, iconFont, image, popupBannerLayout, sushiTextView, sushiTextView2)
        // Removes the title bar, which is Window.FEATURE_NO_TITLE. Android requires this before
        // setContentView.
        this.requestWindowFeature(1)
        this.setContentView(cardView)
        // A transparent window background lets only the card's own shape show.
        this.window?.setBackgroundDrawable(ColorDrawable(0))
        // The width is 90% of the screen and the height wraps its content. For example, a
        // 1080-pixel-wide screen gives a 972-pixel dialog.
        this.window?.setLayout((this.getContext().getResources().getDisplayMetrics().widthPixels * 0.9).toInt(), -2)
        val data = this.model
        if (data != null) {
            val impressionTrackingName = data.impressionTrackingName
            if (impressionTrackingName != null) {
                // The impression event is sent on each onCreate, but only when the model has an
                // impression tracking name.
                AnalyticsEvent(impressionTrackingName, arrayOf<String?>(data.trackingEventSource, PartnerSettings.getResId(), PartnerSettings.getUserId())).send()
            }
        }

        val titleBinding = this.binding
        if (titleBinding != null) {
            val title = titleBinding.title
            if (title != null) {
                title.setTextOrHide(data?.title)
                // When resolveColor gives null, the title falls back to merchant grey 900 from the
                // app's theme.
                val titleColor = resolveColor(title.getContext(), data?.titleColor)
                    ?: AppContextHolder.mContext.getResources().getColor(com.application.services.partner.R.color.sushi_merchant_grey_900, AppContextHolder.mContext.getTheme())
                title.setTextColor(titleColor)
            }
        }
        val subtitleBinding = this.binding
        if (subtitleBinding != null) {
            val subtitle = subtitleBinding.subtitle
            if (subtitle != null) {
                subtitle.setTextOrHide(data?.subtitle)
                // The subtitle falls back to merchant grey 700 in the same way.
                val subtitleColor = resolveColor(subtitle.getContext(), data?.subtitleColor)
                    ?: AppContextHolder.mContext.getResources().getColor(com.application.services.partner.R.color.sushi_merchant_grey_700, AppContextHolder.mContext.getTheme())
                subtitle.setTextColor(subtitleColor)
            }
        }
        val imageBinding = this.binding
        // The image URL is null when there is no model.
        ZImageLoader.loadUrlWithKey(imageBinding?.image, null, data?.imageUrl, 2, null, null, null)
        val buttonBinding = this.binding
        if (buttonBinding != null) {
            val bannerButton = buttonBinding.button
            if (bannerButton != null) {
                bannerButton.setTextOrHide(data?.buttonText)
                // A debounced listener is used, so rapid repeated taps do not all reach the
                // routing and dismiss logic.
                bannerButton.setOnDebouncedClickListener(PopupBannerButtonClickListener(this))
            }
        }
        val fontBinding = this.binding
        if (fontBinding != null) {
            val font = fontBinding.font
            if (font != null) {
                val dismissIconFont = data?.dismissIconFont
                // The dismiss icon is shown only when its glyph value is non-blank, though its
                // text is set either way.
                font.setVisibility(if (dismissIconFont == null || dismissIconFont.isBlank()) View.GONE else View.VISIBLE)
                font.setText(data?.dismissIconFont?.let { com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.iconFontGlyph(it) })
                // The icon uses its own listener, built with this dialog, rather than the button's
                // debounced one.
                font.setOnClickListener(AdsClickDispatcher(this, 6))
            }
        }
        val layoutBinding = this.binding
        if (layoutBinding != null) {
            val layout = layoutBinding.layout
            if (layout != null) {
                // The background resolves against the dialog's context and falls back to the
                // theme's primary color.
                val bgColor = resolveColor(this.getContext(), data?.bgColor)
                    ?: AppContextHolder.mContext.getResources().getColor(com.application.services.partner.R.color.colorPrimary, AppContextHolder.mContext.getTheme())
                layout.setBackgroundColor(bgColor)
            }
        }
    }
}
