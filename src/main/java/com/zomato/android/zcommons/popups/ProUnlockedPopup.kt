/*
 * Builds and shows a one-off alert dialog from an AlertData. The alert's fields are copied into a
 * CustomAlertPopupData, a layout is inflated and wrapped in ProUnlockedPopupViews, and each view
 * is styled from that popup data before show(). The alert id picks a layout variant ("pro", "nu"
 * or anything else), and the image slot shows a Lottie animation from a URL, a static image, or
 * nothing. A confetti overlay starts 200 ms after the call, an impression is tracked once the
 * dialog is shown, and a delayed action closes the dialog when autoDismissTime is positive. The
 * activity is held through a WeakReference that the dismiss callback, the action-button listener
 * and the auto-dismiss action receive.
 */
package com.zomato.android.zcommons.popups

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.support.v4.media.DrmProviderAndMiscHelpers
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import com.airbnb.lottie.LottieDrawable
import com.application.services.partner.R
import com.google.android.gms.internal.icing.ViewHelpers
import com.elsavo.app.hpuikit.ActionClickListener2
import com.microsoft.clarity.f.PostedAction
import com.zeus.ui.DispatchingClickListener
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ZUtilKotlin as UtilsKt
import com.zomato.ui.atomiclib.utils.ViewUtils
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

object ProUnlockedPopup {
    /**
     * Returns without doing anything when context is null or the activity is dead. All later work,
     * including inflation and dialog creation, uses the activity read back from the weak
     * reference, and commonsKitTag is only forwarded to the view holder.
     */
    @JvmStatic
    fun showProUnlockedPopup(
        commonsKitTag: String,
        context: Context?,
        activity: Activity?,
        data: AlertData,
    ) {
        if (context == null || UtilsKt.isActivityDead(activity)) return
        val weakActivity = WeakReference(activity)

        // Only these fields are copied from the alert. Everything else read further down (bgColor,
        // bgImage, imageTopData, dimAmount, separator and subtitle padding flags) keeps whatever
        // value CustomAlertPopupData starts with.
        val customAlertPopupData = CustomAlertPopupData().apply {
            header = data.header
            title = data.title
            subtitle = data.message
            subtitle2 = data.subtitle2
            actionButton = data.positiveAction
            imageData = data.image
            // Because this is assigned a non-null value, the `?: 38` fallback used when binding
            // the title is not reached for popups built here.
            defaultTitleFontType = 39
            // When autoDismissData or its time is null, autoDismissTime keeps its starting value,
            // and the auto-dismiss step at the end posts only if that value is above zero.
            data.autoDismissData?.timeInSeconds?.let { autoDismissTime = it.toInt() }
            overlayConfettiAnimation = data.overlayAnimation
            showingPopupId = data.alertId
            tagData = data.tagData
            shouldShowCrossButton = data.shouldShowCrossButton
        }
        // Tracking data is stored on the popup data before that object is handed to the impression
        // tracker, the action-button listener and the dismiss listener below.
        customAlertPopupData.extractAndSaveBaseTrackingData(data)

        // If the activity has been collected since the start of the call, nothing is inflated or
        // shown.
        val activity = weakActivity.get()
        if (activity != null) {
            // Inflated with a null parent, so the inflater does not apply the root element's
            // layout attributes; the dialog becomes the view's host instead.
            val itemView = LayoutInflater.from(activity)
                .inflate(R.layout.layout_pro_unlocked, null, false)

            // This holder is shared between the delayed runnable and LottieHideListener, so both
            // work on the same confetti view instance.
            val overlayAnimationRef = Ref.ObjectRef<Any?>()
            overlayAnimationRef.element = null
            // yes for 200 ms not controlled by autoDismissTime
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    // The confetti view is looked up once and cached in the shared ObjectRef.
                    if (overlayAnimationRef.element == null) overlayAnimationRef.element = itemView.findViewById<View>(R.id.success_confetti)
                    val confetti = overlayAnimationRef.element as ZLottieAnimationView?
                    confetti?.visibility = View.VISIBLE
                    val url = customAlertPopupData.overlayConfettiAnimation?.url
                    // With no animation or an empty URL, the view just made visible is hidden again.
                    if (!url.isNullOrEmpty()) {
                        confetti?.setAnimationFromUrl(url)
                        // Existing listeners are cleared first, so exactly one hide listener is
                        // attached each time this runs.
                        confetti?.removeAllAnimatorListeners()
                        confetti?.addAnimatorListener(LottieHideListener(overlayAnimationRef as Ref.ObjectRef<ZLottieAnimationView?>))
                        confetti?.playAnimation()
                    } else {
                        confetti?.visibility = View.GONE
                    }
                },
                200L
            )

            // separator
            val separatorView = itemView.findViewById<View>(R.id.separator1)
            // The separator is shown and coloured only when shouldShowSeparator1 is true; false
            // and null take the elvis branch. The elvis branch also runs when separatorView is
            // null, because the inner let then yields null.
            customAlertPopupData.shouldShowSeparator1?.takeIf { it }?.let {
                separatorView?.visibility = View.VISIBLE
                separatorView?.let { view ->
                    ViewUtils.setBackgroundColorData(
                        view,
                        customAlertPopupData.separator1ColorData,
                        customAlertPopupData.separator1GradientColorData,
                        0f
                    )
                }
            } ?: HideViewAction(separatorView)

            val dialogBuilder = AlertDialog.Builder(activity, R.style.dialog_transparent_regular).apply {
                setView(itemView)
            }
            val dialog: AlertDialog = dialogBuilder.create()

            dialog.window?.let { window ->
                DrmProviderAndMiscHelpers.setWindowBackgroundColor(0, window)
            }

            // The dim is changed only when dimAmount is set; otherwise the window keeps the dim
            // from the dialog style.
            customAlertPopupData.dimAmount?.let { it ->
                val amount = it.toFloat()
                dialog.window?.let { window ->
                    window.setDimAmount(amount)
                }
            }

            // The callback closes the dialog only while the activity is still referenced and not
            // dead. Once the activity is gone, calling it does nothing.
            val alertViews = ProUnlockedPopupViews(
                commonsKitTag,
                itemView,
                object : ProUnlockedPopupViews.DismissListener {
                    override fun onDismiss() {
                        weakActivity.get()?.let {
                            if (!UtilsKt.isActivityDead(it)) dialog.dismiss()
                        }
                    }
                }
            )

            // The large corner radius in pixels is used both for the container's rounded
            // background and for the background image's corners.
            val cornerRadius = ViewHelpers.dimenPixelOffset(alertViews.itemView, "getContext(...)", R.dimen.sushi_corner_radius_large)
            // Falls back to the primary surface colour token when bgColor yields no colour.
            val sideColors = ViewUtils.getColorFromData(
                alertViews.itemView.context,
                customAlertPopupData.bgColor
            ) ?: ViewUtils.getColorFromToken(
                alertViews.dataContainer.context,
                ColorToken.COLOR_SURFACE_PRIMARY
            )
            val sideRadius = cornerRadius.toFloat()
            ViewUtils.setRoundedRectBackground(sideRadius, sideColors, alertViews.dataContainer)

            ViewUtils.setCornerRadius(sideRadius, 0, alertViews.bgImage)

            val bgImageData = customAlertPopupData.bgImage
            // Vertical margin for the data container: femto when a background image is set, loose
            // for the "pro" id, and extra otherwise. It is applied only when there is no top
            // image.
            val sideSpacing =
                if (bgImageData != null) R.dimen.sushi_spacing_femto else if (customAlertPopupData.showingPopupId == "pro") R.dimen.sushi_spacing_loose else R.dimen.sushi_spacing_extra
            val bottomSpacing = R.dimen.sushi_spacing_femto
            val imageTopData = customAlertPopupData.imageTopData
            val addTopImage = imageTopData != null
            // With a top image, only the container's bottom margin is set, to base spacing, and
            // its top margin is left as inflated.
            if (addTopImage) {
                ViewUtils.setImageData(
                    view = alertViews.topImage,
                    imageData = imageTopData
                )
                ViewUtils.setMarginsFromDimens(
                    view = alertViews.dataContainer,
                    bottomDimen = R.dimen.sushi_spacing_base
                )
            } else {
                alertViews.topImage.visibility = View.GONE
                ViewUtils.setMarginsFromDimens(
                    view = alertViews.dataContainer,
                    topDimen = sideSpacing,
                    bottomDimen = sideSpacing
                )
            }

            val headerTextView = alertViews.headerText
            headerTextView?.let {
                ViewUtils.setTextData(
                    it,
                    TextData.TextDataFactory.create(
                        type = 25,
                        data = customAlertPopupData.header,
                        textColorRes = R.color.sushi_grey_800
                    )
                )
            }

            val fontResId = customAlertPopupData.defaultTitleFontType ?: 38
            val titleTextView = alertViews.titleText
            titleTextView?.let {
                ViewUtils.setTextData(
                    it, TextData.TextDataFactory.fromTextModel(fontResId, customAlertPopupData.title)
                )
            }

            val subtitleTextView = alertViews.subtitleText
            subtitleTextView?.let {
                ViewUtils.setTextData(
                    it,
                    TextData.TextDataFactory.fromTextModel(type = 24, customAlertPopupData.subtitle)
                )
            }
            var subtitle2TextView = alertViews.subtitle2Text
            val shouldAddCustomSubtitlePadding = customAlertPopupData.shouldAddCustomSubtitlePadding == true
            // Extra top padding on subtitle2 is added only when the flag is exactly true; null
            // counts as false.
            if (shouldAddCustomSubtitlePadding && subtitle2TextView != null) {
                subtitle2TextView.setPadding(
                    0,
                    ViewHelpers.dimenPixelOffset(alertViews.itemView, "getContext(...)", R.dimen.sushi_spacing_micro),
                    0,
                    0
                )
            }
            subtitle2TextView?.let {
                ViewUtils.setTextData(
                    it,
                    TextData.TextDataFactory.fromTextModel(type = 13, customAlertPopupData.subtitle2)
                )
            }
            // A text's gravity is changed only when its model carries an alignment; otherwise the
            // layout's gravity stays.
            customAlertPopupData.title?.alignment?.let {
                titleTextView.gravity = ViewUtils.getTextGravity(it)
            }
            customAlertPopupData.subtitle?.alignment?.let {
                subtitleTextView.gravity = ViewUtils.getTextGravity(it)
            }
            customAlertPopupData.subtitle2?.alignment?.let {
                subtitle2TextView.gravity = ViewUtils.getTextGravity(it)
            }

            val status = alertViews.tag
            status?.let {
                it.bindTagIfTextPresent(customAlertPopupData.tagData)
            }

            // A null flag hides the cross button, the same as false.
            val showCrossButton = customAlertPopupData.shouldShowCrossButton == true
            if(showCrossButton) {
                alertViews.crossButton?.visibility = View.VISIBLE
            } else {
                alertViews.crossButton?.visibility = View.GONE
            }

            val proUnlockedImage = alertViews.image

            // Despite its name, alert_id is a Boolean that is true only for the "pro" id.
            val alert_id = customAlertPopupData.showingPopupId == "pro"
            val actionButton = alertViews.actionButton
            val successImage = alertViews.successImage

            // The "pro" id and every unmatched id differ only in subtitle2's top margin (loose
            // versus page side). The "nu" id also loops the success animation forever, adds bottom
            // padding to the header, stretches the action button to full width and lets the static
            // image wrap its content.
            if(alert_id) {
                subtitle2TextView?.let {
                    ViewUtils.setMarginsFromDimens(
                        it,
                        topDimen = R.dimen.sushi_spacing_loose
                    )
                }

            } else if (customAlertPopupData.showingPopupId == "nu") {
                successImage?.repeatCount = LottieDrawable.INFINITE
                headerTextView?.let {
                    ViewUtils.setPaddingFromRes(
                        view2 = headerTextView,
                        bottom = R.dimen.sushi_spacing_extra
                    )
                }
                subtitle2TextView?.let {
                    ViewUtils.setMarginsFromDimens(
                        subtitle2TextView,
                        topDimen = R.dimen.sushi_spacing_pico
                    )
                }
                actionButton?.layoutParams?.let {
                    it.width = FrameLayout.LayoutParams.MATCH_PARENT
                }
                proUnlockedImage?.let {
                    val layoutParamsCoupon = it.layoutParams
                    layoutParamsCoupon?.let { layoutParamsCoupon ->
                        layoutParamsCoupon.height = FrameLayout.LayoutParams.WRAP_CONTENT
                        layoutParamsCoupon.width = FrameLayout.LayoutParams.WRAP_CONTENT
                    }
                }
            } else  {
                subtitle2TextView?.let {
                    ViewUtils.setMarginsFromDimens(
                        it,
                        topDimen = R.dimen.sushi_spacing_page_side
                    )
                }
            }
            ZButton.setButtonData(actionButton, customAlertPopupData.actionButton)

            // A button of type "text", or one with no type, gets explicit pixel padding: macro
            // spacing on the left and right, mini spacing on the top and bottom.
            if (customAlertPopupData.actionButton?.type == "text" || customAlertPopupData.actionButton?.type == null) {
                actionButton.setPadding(
                    ViewHelpers.dimenPixelOffset(alertViews.itemView, "getContext(...)", R.dimen.sushi_spacing_macro),
                    ViewHelpers.dimenPixelOffset(alertViews.itemView, "getContext(...)", R.dimen.sushi_spacing_mini),
                    ViewHelpers.dimenPixelOffset(alertViews.itemView, "getContext(...)", R.dimen.sushi_spacing_macro),
                    ViewHelpers.dimenPixelOffset(alertViews.itemView, "getContext(...)", R.dimen.sushi_spacing_mini)
                )
            }

            actionButton.setOnClickListener(
                ActionClickListener2(
                    6,
                    customAlertPopupData,
                    alertViews,
                    weakActivity
                )
            )
            alertViews.crossButton.setOnClickListener(
                DispatchingClickListener(
                    alertViews,
                    16
                )
            )

            // True only when the animation URL is non-empty: ifEmpty turns "" into null, so the
            // run block is skipped and null is compared. When the block runs, it ends in Unit
            // whenever successImage is present, so the result is non-null.
            val hasLottieAnimation = customAlertPopupData.imageData?.animation?.url?.let {
                it.ifEmpty { null }
            }?.run {
                proUnlockedImage?.visibility = View.GONE
                successImage?.visibility = View.VISIBLE
                successImage?.setAnimationFromUrl(this)
                successImage?.run {
                    playAnimation()
                    Unit
                }
            } != null

            // The static image is tried only when no animation was started.
            if(!hasLottieAnimation) {
                // True whenever the image URL is non-empty, even if proUnlockedImage is null,
                // because the outer let always ends with Unit.
                val hasImage = customAlertPopupData.imageData?.url?.ifEmpty { null }?.let {
                    proUnlockedImage?.let { imageView ->
                        imageView.visibility = View.VISIBLE
                        // Both dimensions must be present. They are treated as dp and converted to
                        // pixels; otherwise the layout's own size is kept.
                        if (customAlertPopupData.imageData?.width != null && customAlertPopupData.imageData?.height != null) {
                            val params = imageView.layoutParams
                            params.width = customAlertPopupData.imageData?.width?.let { ViewHelpers.dpToPx(it) }!!
                            params.height = customAlertPopupData.imageData?.height?.let { ViewHelpers.dpToPx(it) }!!
                            imageView.layoutParams = params
                        }
                        ViewUtils.loadImage(
                            imageView,
                            ResolvedImageData.create(customAlertPopupData.imageData),
                            null
                        )
                    }

                    successImage?.visibility = View.GONE
                    Unit
                } != null
                // With neither an animation nor an image URL, both image views are hidden.
                if (!hasImage) {
                    proUnlockedImage?.visibility = View.GONE
                    successImage?.visibility = View.GONE
                }
            }

            alertViews.bgImage?.let {
                ViewUtils.setImageData(
                    view = it,
                    imageData = bgImageData,
                    aspectRatio = 1f
                )
            }
            val imageHeight = R.dimen.size_40
            // Reads bgImage's visibility after setImageData has run on it. A visible background
            // image gives the container size_40 margins above and below; otherwise it gets femto
            // margins.
            val finalSpacingValue = if (alertViews.bgImage?.visibility == View.VISIBLE)
            {
                imageHeight
            }
            else
            {
                bottomSpacing
            }
            ViewUtils.setMarginsFromDimens(
                alertViews.llContainer,
                topDimen = finalSpacingValue,
                bottomDimen = finalSpacingValue
            )
            dialog.show()

            // An impression is tracked only after show() and only when a provider is available.
            val provider = com.facebook.internal.security.SharedAppState.uiInitProvider
            if (provider != null) {
                provider.getUiTracker()?.trackEvent(
                    customAlertPopupData,
                    "impression"
                )
            }

            dialog.setOnDismissListener(CustomAlertPopupDismissListener(customAlertPopupData))
            // autoDismissTime is in seconds and is converted to milliseconds. For example, 5 posts
            // the closing action 5000 ms later.
            if (customAlertPopupData.autoDismissTime > 0) {
                Handler(Looper.getMainLooper()).postDelayed(
                    PostedAction(3, weakActivity, dialog),
                    customAlertPopupData.autoDismissTime * 1000L
                )
            }
        }
    }
}
