/*
 * Shows a floating, non-modal toast built from ToastType2ActionData, either as a dialog window or,
 * through createView, as a plain view that other hosts add themselves. showIfNotActive is the
 * entry point: it shows at once when no tracked toast is active, or dismisses the active one and,
 * on an Activity, shows the new one 350 ms later. showToast builds the dialog, stores it in the
 * shared weak reference currentDialog, sizes and shows its window and schedules auto-dismiss from
 * the ttl. DismissListener and dismissCurrent clear that reference, and pendingDismiss holds the
 * single queued delayed show so that later calls can cancel it.
 */
package com.zomato.ui.atomiclib.snippets

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.data.ToastType2ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.DashedUnderlineConfig
import com.zomato.ui.atomiclib.utils.DashedUnderlineSpan
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.orEmptyString
import java.lang.ref.WeakReference

/**
 * Floating Toast Dialog.
 *
 * Only the most recently shown toast is tracked.
 */
class ToastDialog(
    val listener: ToastViewHolder.ButtonClickListener?,
    context: Context
) : Dialog(context), ToastViewHolder.ButtonClickListener {

    /**
     * Toast duration, used to schedule auto-dismiss
     */
    var duration: String? = null

    /**
     * State here is shared by every ToastDialog and is read and written both by direct calls and
     * by runnables posted to the main looper.
     */
    companion object {

        /**
         * Currently active Floating Toast Dialog instance.
         */
        private var currentDialog: WeakReference<ToastDialog>? = null
        /**
         * Pending delayed show Runnable.
         * Tracked so rapid repeated calls can cancel the previous delayed re-show.
         */
        private var pendingDismiss: Runnable? = null
        /**
         * Only the delayed re-show in showIfNotActive is posted here, so removeCallbacks on this
         * handler never cancels the auto-dismiss posted in showToast, which uses its own Handler.
         */
        private val mainHandler = Handler(Looper.getMainLooper())

        fun showToast(
            context: Context,
            data: ToastType2ActionData,
            listener: ToastViewHolder.ButtonClickListener?
        ) {

            // The content view gets the caller's listener directly, so clicks on the toast go to
            // that listener rather than through this dialog's own handleButtonClickInteraction.
            val dialog = ToastDialog(listener, context)
            val view = createView(context, data, listener)

            // Duration for auto dismiss
            dialog.duration = data.ttl

            // This runs after the constructor's init block, which is required because
            // requestWindowFeature has to be called before any content is set.
            dialog.setContentView(view)
            // A weak reference lets the dialog, and the context it holds, be garbage collected
            // even while this static field still points at it.
            currentDialog = WeakReference(dialog)

            // ----- Layout & position -----
            val screenHeight: Int = ViewUtils2.getScreenWidth(dialog.context)
            // The window width is the value read above minus the page side spacing on both sides;
            // for example, 1080 px with 48 px spacing gives 1080 - 96 = 984 px.
            val screenWidth = screenHeight -
                dialog.context.resources.getDimensionPixelOffset(
                    R.dimen.sushi_spacing_page_side
                ) * 2

            val position: String? = null

            // When the dialog has no window, no layout, animation or offset is applied and the
            // dialog is still shown.
            dialog.window?.let { window ->
                val wlp: WindowManager.LayoutParams? = window.attributes

                wlp?.let {
                    if (position == "bottom") {
                        it.windowAnimations = R.style.DialogAnimation
                        it.gravity = Gravity.BOTTOM
                        it.y = screenHeight / 5
                    } else {
                        it.windowAnimations = R.style.DialogAnimationFromTop
                        it.gravity = Gravity.TOP
                        // The y offset is a tenth of the value read above, so 1080 gives a 108 px
                        // drop from the top edge.
                        it.y = screenHeight / 10
                    }

                    // A zero dim amount together with the FLAG_DIM_BEHIND cleared in init keeps
                    // the screen behind the toast undimmed.
                    it.dimAmount = 0f
                    dialog.window?.setLayout(screenWidth, WindowManager.LayoutParams.WRAP_CONTENT)
                    it.x = 0
                }
            }

            // ----- Show dialog -----
            dialog.show()

            // ----- Auto dismiss -----
            if (dialog.duration != "indefinite") {
                // The isActive check stops this from dismissing a dialog that has already closed,
                // or whose activity is finishing or destroyed, by the time the delay ends. Any ttl
                // other than "indefinite" goes through durationFor, so null becomes 2000 ms.
                Handler(dialog.context.mainLooper).postDelayed(
                    {
                        if (ToastUtils.isActive(dialog, context)) {
                            dialog.dismiss()
                        }
                    },
                    ToastUtils.durationFor(dialog.duration)
                )
            }

            // Only the dialog that is still tracked is forgotten on dismiss, so a toast replaced
            // in the meantime cannot clear the newer one.
            dialog.setOnDismissListener(DismissListener())
        }

        /**
         * Inflates the toast layout, binds every field of the data and wires the click targets. It
         * returns a detached view that is used both as dialog content and by ToastPresenter for
         * in-container toasts.
         */
        fun createView(
            context: Context,
            data: ToastType2ActionData,
            listener: ToastViewHolder.ButtonClickListener?
        ): View {

            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.floating_toast_snippet, null)
            val viewHolder = ToastViewHolder(view, listener)

            val rootView = viewHolder.rootView

            // ----- Stroke color -----
            var strokeColor = rootView.resources.getColor(R.color.sushi_grey_900)
            // The stroke colour falls back to sushi_grey_900 unless bgColor is present and
            // resolves to a non-null colour. This replaces the default background the view holder
            // has just applied.
            data.bgColor?.let { colorData ->
                val color = ViewUtils2.resolveColor(rootView.context,colorData)
                if (color != null) {
                    strokeColor = color
                }
            }

            ViewUtils2.setRoundedBackground(
                rootView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                strokeColor,
                rootView
            )

            // ----- Title -----
            val titleData = TextData3.create(
                23, data.title, null, null, null, null, null, R.attr.color_text_inverse
            )

            // This plain title is overwritten further down when underlined text is present, so
            // that block has to stay after this bind.
            ViewUtils2.bindText(viewHolder.title, titleData)

            // ----- Subtitle -----
            val subtitleData = TextData3.create(
                32, data.subtitle, null, null, null, null, null, R.attr.themeColor400
            )

            ViewUtils2.bindText(viewHolder.subtitle, subtitleData)

            ViewUtils2.bindIcon(viewHolder.icon, data.iconData)

            val iconData2 = data.iconData2
            val iconView2 = viewHolder.secondaryIcon

            ViewUtils2.bindIcon(iconView2, iconData2)

            // ----- Button -----
            viewHolder.actionButton?.updateVisibility(data.buttonData, R.dimen.dimen_0)

            // The run branch also executes when actionButton itself is null, because the ?. chain
            // then yields null; in that case it does nothing.
            data.buttonData?.clickAction?.let { buttonAction ->
                viewHolder.actionButton?.setOnClickListener {
                    viewHolder.listener?.handleButtonClickInteraction(buttonAction)
                }
            } ?: run {
                viewHolder.actionButton?.setOnClickListener(null)
            }

            ViewUtils2.bindImage(viewHolder.imageView, data.imageData, null)
            
            // When data.clickAction is set, a tap anywhere on the toast outside other clickable
            // children sends that action to the listener.
            data.clickAction?.let { clickAction ->
                rootView.setOnClickListener {
                    viewHolder.listener?.handleButtonClickInteraction(clickAction)
                }
            } ?: run {
                rootView.setOnClickListener(null)
            }

            // ----- Secondary Icon -----
            data.iconData2?.clickAction?.let { iconAction ->
                iconView2?.setOnClickListener {
                    viewHolder.listener?.handleButtonClickInteraction(iconAction)
                }
            } ?: run {
                iconView2?.setOnClickListener(null)
                // setOnClickListener marks a view clickable even when it is given null, so
                // clickable is reset here to let taps on the icon fall through to the root view.
                iconView2?.isClickable = false
            }

            // ----- Underlined Text -----
                data.underlinedText?.text?.takeIf { it.isNotBlank() }?.let { linkText ->
                    data.title?.text?.let { titleText ->

                        val fullText = "$titleText $linkText"
                        // For example, title "Order placed" and link "Undo" give fullText "Order
                        // placed Undo", 17 characters long, with the underline running from index
                        // 13 to 17.
                        val spannable = SpannableStringBuilder(fullText)

                        val underlineText = linkText.orEmptyString()
                        val underlineColor =
                            ThemeUtils.resolveThemeColor(R.attr.color_text_inverse, context)

                        // Resolve dimens
                        val underlineHeight =
                            context.resources?.getDimension(R.dimen.sushi_spacing_micro) ?: 0f
                        // A missing Resources object falls back to 0f for each dimension, which
                        // makes the dashes zero-sized.
                        val underlineOffset =
                            context.resources?.getDimension(R.dimen.sushi_spacing_between) ?: 0f
                        val dashLength =
                            context.resources?.getDimension(R.dimen.border_stroke_width) ?: 0f
                        val gapLength =
                            context.resources?.getDimension(R.dimen.sushi_spacing_micro) ?: 0f

                        val config = DashedUnderlineConfig(
                            color = underlineColor,
                            strokeWidth = underlineHeight,
                            mOffsetY = underlineOffset,
                            dashLength = dashLength,
                            dashGap = gapLength
                        )

                        // The underline covers only the link text at the end.
                        val startIndex = fullText.length - linkText.length
                        // This equals fullText.length because the builder was created from
                        // fullText and has not been modified since.
                        val endIndex = spannable.length

                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either end of the range
                        // from being underlined.
                        spannable.setSpan(
                            DashedUnderlineSpan(underlineText, config),
                            startIndex,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        viewHolder.title?.setText(
                            SpannableString(spannable),
                            TextView.BufferType.SPANNABLE
                        )
                    }
                }
            // Full width with wrapped height applies when ToastPresenter adds the view to a
            // container; in the dialog case, the window width set in showToast also applies.
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // ----- Opacity -----
            view.alpha = 0.9f

            // The view's click listeners hold viewHolder and, through it, the listener, so the
            // holder lives as long as the view.
            return view
        }

        /**
         * Dismiss any existing toast.
         */
        @JvmStatic
        fun dismissCurrent() {
            // The queued delayed show is cancelled first, so a toast waiting in showIfNotActive
            // cannot appear after this dismissal.
            pendingDismiss?.let {
                mainHandler.removeCallbacks(it)
            }
            pendingDismiss = null
            // Stops here when no dialog is tracked or it has been garbage collected.
            val dialog = currentDialog?.get() ?: return

            // The reference is cleared even when the dialog is no longer showing, so a stale entry
            // does not block the next show.
            if (ToastUtils.isActive(dialog, dialog.context)) {
                dialog.dismiss()
            }
            currentDialog = null
        }

        /**
         * Forgets the dialog once it is dismissed (auto-dismiss, a button or the back key), so
         * showIfNotActive no longer sees it as the active one.
         */
        class DismissListener : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface?) {
                // The comparison uses identity rather than equality, so dismissing an older dialog
                // after a newer one was stored leaves the newer one tracked.
                if (currentDialog?.get() === dialog) {
                    currentDialog = null
                }
            }
        }

        /**
         * Smart show:
         * 1. If an active dialog is currently visible, dismiss it and show the new one
         *    after a short delay.
         * 2. If nothing is visible, show immediately.
         */
        @JvmStatic
        fun showIfNotActive(context: Context, data: ToastType2ActionData, listener: ToastViewHolder.ButtonClickListener?) {
            // The active check uses the caller's context to find the activity, not the context of
            // the existing dialog.
            val existing = currentDialog?.get()
            // If there is an active dialog, dismiss it and post the new one via handler with a delay.
            if (existing != null && ToastUtils.isActive(existing, context)) {
                // Dismissing the dialog fires its DismissListener, which clears currentDialog
                // before the delayed runnable checks it.
                currentDialog?.get()?.dismiss()
                // When the context is not an Activity, the old toast is dismissed and no new one
                // is shown, because the return below is always reached.
                if (context is Activity) {
                    val activity: Activity = context
                    // Only one delayed show is kept: a newer call cancels the previous runnable,
                    // so rapid calls end with only the last data shown.
                    pendingDismiss?.let {
                        mainHandler.removeCallbacks(it)
                    }
                    val dismissRunnable = object : Runnable {
                        override fun run() {
                            pendingDismiss = null
                            // The activity may have closed during the 350 ms delay, and showing a
                            // dialog on it then would fail.
                            if (activity.isFinishing || activity.isDestroyed) return
                            // If another toast was shown directly during the delay, this queued
                            // one is dropped instead of replacing it.
                            if (currentDialog?.get()?.isShowing == true) return
                            showToast(context, data, listener)
                        }
                    }
                    pendingDismiss = dismissRunnable
                    mainHandler.postDelayed(
                        dismissRunnable,
                        350L
                    )
                }
                return
            }

            // A destroyed or finishing Activity gets no toast. A non-Activity context skips these
            // checks.
            if (context is Activity && context.isDestroyed) return
            if (context is Activity && context.isFinishing) return

            // Any queued delayed show is cancelled so it cannot replace the toast shown
            // immediately below.
            pendingDismiss?.let {
                mainHandler.removeCallbacks(it)
            }
            pendingDismiss = null
            showToast(context, data, listener)
        }
    }

    init {
        // This runs in the constructor, before showToast calls setContentView, as
        // requestWindowFeature requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        window?.apply {
            // A transparent window background leaves only the inflated view's rounded background
            // visible.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // FLAG_NOT_TOUCH_MODAL sends touches outside the toast to the windows behind it, so
            // the screen underneath stays usable while the toast is up.
            setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            )
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    /**
     * Forwards to the constructor listener and does nothing when it is null.
     */
    override fun handleButtonClickInteraction(data: ActionItemData?) {
        listener?.handleButtonClickInteraction(data)
    }
}
