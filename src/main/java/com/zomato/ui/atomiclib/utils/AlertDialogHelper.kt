/*
 * Builds and shows a custom popup alert from an AlertData model. It inflates a layout, wraps it in
 * an AlertDialog, and gives both to a PopupViewHolder along with an AlertButtonListener made from
 * the context, dialog, action listener and data. showAlert then binds each optional part of the
 * data in turn: background, icon or image, images, texts, animation, up to three buttons and the
 * bottom container. Each view is shown or hidden depending on whether its data is present. The
 * dialog is shown first. Only after that are the auto-dismiss timer, the AlertDismissListener and
 * the window width and dim set. showAlertWithDefaults forwards to showAlert with no cancel
 * listener.
 */
package com.zomato.ui.atomiclib.utils

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.application.services.partner.R
import com.application.services.partner.atomic.PartnerAtomicTracker
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.rv.PopupViewHolder
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindText
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2.getActivity
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDefaultTextColor
import com.zomato.ui.atomiclib.utils.ViewUtils2.parseGravity
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedBackground

object AlertDialogHelper {

    @JvmStatic
    fun showAlert(
        alertData: AlertData?,
        context: Context?,
        actionListener: ((ButtonData) -> Unit)?,
        cancelListener: ((Any?) -> Unit)?,
        dismissListener: ((Any?) -> Unit)?
    ) {
        // Nothing is inflated or shown when the context or data is null, or when the context's
        // activity is reported dead; the call just returns.
        if (context == null || isActivityDead(getActivity(context)) || alertData == null) return

        val dialogLayoutRes = R.layout.layout_custom_popup_dialog
        // Inflated without a parent, so the root's layout_width is not applied; the dialog width
        // is set on the window at the end instead.
        val dialogView = LayoutInflater.from(context)
            .inflate(dialogLayoutRes, null, false)

        val builder = AlertDialog.Builder(context).apply {
            setView(dialogView)
            // Only cancellation (back press or outside touch) reaches this listener, and it
            // receives the DialogInterface; a null cancelListener makes cancelling do nothing
            // extra.
            setOnCancelListener { cancelListener?.invoke(it) }
        }

        val dialog = builder.create().apply {
            // A transparent window background lets the rounded background applied to the item view
            // show its corners.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // A null actionListener is replaced by a no-op lambda, so the button listener always has a
        // callback to call.
        val viewHolder = PopupViewHolder(dialogView, AlertButtonListener(context, dialog, actionListener ?: {}, alertData))

        dialog.apply {
            // Only an explicit true blocks; a null or false isBlocking leaves the dialog
            // cancelable.
            setCancelable(alertData.isBlocking != true)
            // Outside-touch cancelling defaults to on when the data leaves it unset, and is off for a
            // blocking alert, since turning it on would make the dialog cancelable again.
            setCanceledOnTouchOutside(alertData.isBlocking != true && (alertData.cancellableOnOutsideTouch ?: true))
        }

        // bgColor
        val resolvedBgColor = viewHolder.itemView.context.resolveColor(
            alertData.bgColor
        ) ?: viewHolder.itemView.context.getThemeColor(
            ColorToken.COLOR_SURFACE_PRIMARY
        )
        // The colour comes from bgColor and falls back to the theme's primary surface colour when
        // that does not resolve.
        setRoundedBackground(
            viewHolder.cornerRadius,
            resolvedBgColor,
            viewHolder.itemView
        )

        // image
        if (alertData.image == null) {
            // Without image data, the icon-font text stands in for the image, and its colour falls
            // back to the default text colour.
            viewHolder.popupIcon?.apply {
                this.text = alertData.icon?.trimmedCode
                setTextColor(
                    viewHolder.itemView.context.resolveColor(alertData.icon?.color)
                        ?: viewHolder.itemView.context.getDefaultTextColor()
                )
                // Visibility follows the bound text, so a missing or blank icon code collapses the
                // view.
                isVisible = !text.isNullOrBlank()
            }
        } else {
            val view = viewHolder.alertImage
            // A given width is applied as is, even when it is 0.
            alertData.image?.width?.let {
                view.layoutParams.apply {
                    width = it.dpToPx()
                }
            }
            alertData.image?.height?.let {
                // The height is applied only when positive, so a height of 0 keeps the layout's
                // own height.
                if (it > 0) {
                    view.layoutParams.apply {
                        height = it.dpToPx()
                    }
                }
            }
            loadImage(view, alertData.image, null)
        }

        val fullImage = alertData.fullImage
        val fullImageView = viewHolder.fullImage
        loadImage(fullImageView, fullImage, null)

        val fullBgImage = alertData.fullBgImage
        val fullBgImageView = viewHolder.fullBgImage
        loadImage(fullBgImageView, fullBgImage, null)

        if (alertData.fullBgImage != null) {
            // Only the top corners of the full background image are rounded, and only when that
            // image is present.
            ViewUtils2.applyRoundedOutline(fullBgImageView, viewHolder.cornerRadius, OutlineType.TOP, 0)
        }

        ViewUtils2.applyRoundedOutline(fullImageView, viewHolder.cornerRadius, OutlineType.BOTTOM, 0)

        viewHolder.popupTitle?.let { titleView ->
            bindText(
                titleView,
                ZTextData.fromTextModel(
                    25, alertData.title, colorResource = R.attr.color_text_default
                )
            )
            // Gravity is parsed from the title text and falls back to centre when the title, its
            // text or the parsed value is null.
            titleView.gravity = alertData.title?.let { it.text?.parseGravity() }
                ?: Gravity.CENTER
        }

        val bgImage = alertData.bgImage
        val bgImageView = viewHolder.bgImage
        loadImage(bgImageView, bgImage, null)
        ViewUtils2.applyRoundedOutline(bgImageView, viewHolder.cornerRadius, OutlineType.BOTTOM, 0)

        viewHolder.popupMessage?.let { messageView ->
            bindText(
                messageView,
                ZTextData.fromTextModel(
                    25,
                    alertData.message,
                    colorResource = R.attr.color_text_default
                )
            )
            messageView.gravity = alertData.message?.let { it.text?.parseGravity() }
                ?: Gravity.CENTER
        }

        val subtitle1 = alertData.subtitle1
        val subtitleView = viewHolder.popupSubtitle
        subtitleView?.apply {
            // Unlike the title and message, which are bound even when null, the subtitle view is
            // hidden when no subtitle is given.
            if (subtitle1 != null) {
                isVisible = true
                bindText(
                    this,
                    ZTextData.fromTextModel(
                        25,
                        subtitle1,
                        colorResource = R.attr.color_text_default
                    )
                )
            } else {
                isGone = true
            }
        }

        val messageLeftImage = alertData.messageLeftImage
        val messageLeftImageView = viewHolder.popupMessageLeftImage

        messageLeftImage?.let {
            val dimen = viewHolder.DIMEN_14
            // Missing width or height falls back to the DIMEN_14 size, so giving only a width of
            // 20 yields 20dp by the default height.
            messageLeftImageView.layoutParams.width = it.width?.dpToPx() ?: dimen
            messageLeftImageView.layoutParams.height = it.height?.dpToPx() ?: dimen
        }
        messageLeftImageView?.let { loadImage(it, alertData.messageLeftImage, null) }

        val animationUrl = alertData.image?.animation?.url
        // The animation is used only when its URL is non-blank; otherwise the view is removed from
        // layout.
        val showAnimation = !animationUrl.isNullOrBlank()
        val animationView = viewHolder.lottieAnimationView
        if (showAnimation) {
            val size100 = viewHolder.size100

            // Sizes are truncated to whole dp before converting, e.g. 48.7 becomes 48dp, and
            // default to size100.
            val width = alertData.image?.animation?.width?.toInt()?.dpToPx() ?: size100
            val height = alertData.image?.animation?.height?.toInt()?.dpToPx() ?: size100

            ViewUtils2.setLayoutSize(animationView, width, height)

            animationView.isVisible = true
            animationView.setAnimationFromUrl(alertData.image?.animation?.url)
            // A missing repeatCount defaults to -1, which Lottie treats as repeating indefinitely.
            animationView.setRepeatCount(alertData.image?.animation?.repeatCount ?: -1)
        } else {
            animationView.isGone = true
        }

        val positiveButton = viewHolder.positiveButton
        val positiveAction = alertData.positiveAction
        val separator1 = viewHolder.separator1

        if (positiveAction != null) {
            positiveButton?.isVisible = true
            // Elvis binds tighter than !=, so the hideSeparator1 flag decides when set, e.g.
            // hide=false shows the separator even if separator1Visibility is false; with the flag
            // null, only separator1Visibility=false hides it.
            separator1?.isVisible = alertData.hideSeparator1?.not() ?: alertData.separator1Visibility != false
            separator1?.let {
                // Colour or gradient comes from the data, with sushi_grey_200 as the fallback.
                ViewUtils2.applySeparatorBackground(
                    it,
                    colorData = alertData.separator1ColorData,
                    gradientColorData = alertData.separator1GradientColorData,
                    defaultColor = ContextCompat.getColor(
                        viewHolder.itemView.context,
                        R.color.sushi_grey_200
                    )
                )
            }
            viewHolder.bindButton(positiveButton, positiveAction)
            // Taps go through the view holder's communicator, not straight to actionListener;
            // positive, negative and neutral each call a different communicator method.
            positiveButton.setOnClickListener {
                viewHolder.communicator.onPositiveButtonClicked(positiveAction)
            }
        } else {
            // With no action, the button and its separator are both removed from layout.
            positiveButton?.isGone = true
            separator1?.isGone = true
        }

        val negativeButton = viewHolder.negativeButton
        val negativeAction = alertData.negativeAction
        val separator2 = viewHolder.separator2
        if (negativeAction != null) {
            negativeButton?.isVisible = true
            separator2?.isVisible = alertData.hideSeparator2?.not() ?: alertData.separator2Visibility != false
            viewHolder.bindButton(negativeButton, negativeAction)
            negativeButton.setOnClickListener {
                viewHolder.communicator.onNegativeButtonClicked(negativeAction)
            }
        } else {
            negativeButton?.isGone = true
            separator2?.isGone = true
        }

        val neutralButton = viewHolder.neutralButton
        val neutralAction = alertData.neutralAction
        val separator3 = viewHolder.separator3
        if (neutralAction != null) {
            neutralButton?.isVisible = true
            separator3?.isVisible = alertData.hideSeparator3?.not() ?: alertData.separator3Visibility != false
            viewHolder.bindButton(neutralButton, neutralAction)
            neutralButton.setOnClickListener {
                viewHolder.communicator.onButtonClicked(neutralAction)
            }
        } else {
            neutralButton?.isGone = true
            separator3?.isGone = true
        }

        val bottomContainerBgColor = viewHolder.itemView.context.resolveColor(
            alertData.bottomContainer?.bgColor
        )

        val radius = viewHolder.cornerRadius

        val container = viewHolder.bottomContainer

        if (bottomContainerBgColor != null) {
            // only the bottom corners are rounded
            val radii = floatArrayOf(
                0f, 0f,
                0f, 0f,
                radius, radius,
                radius, radius
            )
            // The radii are corner pairs in the order top-left, top-right, bottom-right,
            // bottom-left, so only the last four values carry the radius.
            setRoundedBackground(
                container,
                bottomContainerBgColor,
                radii)
        } else {
            // With no resolvable colour, the container is made transparent.
            container?.setBackgroundColor(
                ContextCompat.getColor(viewHolder.itemView.context, R.color.color_transparent))
        }

        val bottomContainer = alertData.bottomContainer
        val bottomContainerText = viewHolder.tvBottomContainer

        // The bottom text and its container show only when both the title data and the text view
        // exist; otherwise both are hidden, even when a background colour was set above.
        if (bottomContainer?.titleData != null && bottomContainerText != null) {
            bottomContainerText.isVisible = true
            container?.isVisible = true
            bindTextView(
                bottomContainerText,
                ZTextData.fromTextModel(
                    13,
                    alertData.bottomContainer?.titleData
                ))
        } else {
            bottomContainerText?.isGone = true
            container?.isGone = true
        }

        if (alertData.fullBgImage != null) viewHolder.container?.let {
            // A full background image gets loose top and bottom padding on the content container.
            setPaddingDimens(it, top = R.dimen.sushi_spacing_loose, bottom = R.dimen.sushi_spacing_loose)
        }

        val provider = AtomicLibUtils.provider
        val tracker = if (provider != null) {
            provider.onDestroy()
            provider.onDestroy()
        } else {
            null
        }
        tracker?.trackImpression(alertData, null)

        dialog.show()

        // The delay is whole seconds times 1000, e.g. 3 gives 3000 ms, posted on the main looper.
        alertData.autoDismissData?.timeInSeconds?.toInt()?.let { time ->
            Handler(Looper.getMainLooper()).postDelayed({
                // When the timer fires, it only dismisses a dialog that is still showing in a live
                // activity, so one the user already closed is left alone.
                if (!isActivityDead(getActivity(context)) && dialog.isShowing) {
                    dialog.dismiss()
                }
            }, time * 1000L )
        }

        // A dismiss listener runs for every dismissal, including cancel, auto-dismiss and
        // button-driven dismissal; it gets the same no-op fallback for a null actionListener.
        dialog.setOnDismissListener(
            AlertDismissListener(alertData, context, actionListener ?: {}, dismissListener, dialog)
        )

        val layoutParams = WindowManager.LayoutParams().apply {
            // The current attributes are copied, so only width and, if given, dim change; e.g. a
            // 1080 px wide screen gives an 864 px dialog, rounded down.
            copyFrom(dialog.window?.attributes)
            width = (context.getScreenWidth() * 0.8).toInt()
        }
        val dim = alertData.dimAmount
        // Without dimAmount, the dim already set on the window is kept.
        if (dim != null) {
            layoutParams.dimAmount = dim.toFloat()
        }
        dialog.window?.attributes = layoutParams
    }

    @JvmStatic
    fun showAlertWithDefaults(
        alertData: AlertData?,
        context: Context?,
        actionListener: ((ButtonData) -> Unit)?,
        dismissListener: ((Any?) -> Unit)? = null
    ) {
        // Passes no cancel listener, so cancelling only triggers the dismiss listener, which
        // defaults to null.
        showAlert(
            alertData,
            context,
            actionListener,
            cancelListener = null,
            dismissListener = dismissListener,
        )
    }
}
