/*
 * Shows a full-screen, non-cancelable dialog that holds a card. All of the card's content comes
 * from string arguments keyed by the companion constants. onCreateView inflates the binding.
 * onActivityCreated then needs that binding: it styles the window, sizes the card and binds each
 * argument to its view. onStart stretches the window to the display size. Each optional piece is
 * shown only when its argument is non-blank and is set to GONE otherwise. Every tap target and the
 * back key first call the matching caller-set callback and then dismiss, so callbacks must be
 * assigned before the user can interact.
 */
package com.elsavo.app.hpuikit

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.application.services.partner.R
import com.application.services.partner.utils.dynamicfeatures.SharedHelpers
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.databinding.AbstractLottieCardBinding
import com.elsavo.app.hpuikit.utilities.setHtmlText

class HPBasePopup : DialogFragment() {


    /**
     * Assigned in onCreateView; as a lateinit property it throws if read before that.
     */
    private lateinit var binding: AbstractLottieCardBinding

    // Dismiss Callback
    var onDismissCallback: (() -> Unit)? = null

    /**
     * Caller-set hooks for the close icon, the CTA, the root layout and back key, and the
     * container layout. Each runs just before the dismiss its tap triggers, and a null hook only
     * skips the call.
     */
    var onCloseClick: (() -> Unit)? = null
    var onConfirmClick: (() -> Unit)? = null
    var onCancelClick: (() -> Unit)? = null
    var onSecondaryClick: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_hp_base_pop_up,
            container,
            false
        )

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The transparent window background lets the layout's own shapes show, with a 50% dim
        // behind the dialog.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.5f)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        // Touch-outside and standard cancel are both off, so the dialog closes only through the
        // click listeners and the key listener set below.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)

        // With no attached activity the display cannot be measured, so all binding below is
        // skipped and the views keep their layout defaults.
        val activity = getActivity() ?: return
        val metrics = DisplayMetrics()
        SharedHelpers.getDisplayMetrics(activity, metrics)
        // The card width is three quarters of the display width, e.g. 1080 px gives (1080 *
        // 0.75).toInt() = 810 px.
        val width = (metrics.widthPixels * 0.75).toInt()

        HPConstraintSet().also { set ->
            val wrapperCl = binding.containerLayout
            // Cloning copies the container's current constraints, so applyTo changes only
            // content_cl and keeps the rest.
            set.clone(wrapperCl)
            // runWithId just passes the id to the block. Pinning the card to all four parent edges
            // at a fixed width centers it.
            HPConstraintSet.runWithId(R.id.content_cl) {
                set.constrainWidth(it, width)
                set.constrainHeight(it, -1)
                set.constrainTopToParent(it)
                set.constrainBottomToParent(it)
                set.constrainStartToParent(it)
                set.constrainEndToParent(it)
            }
            set.applyTo(wrapperCl)
        }

        // Background Animation (Lottie)
        val bgAnimUrl = arguments?.getString(TYPE_BACKGROUND_ANIMATION_URL)
        binding.lottieView.apply {
            if (!bgAnimUrl.isNullOrBlank()) {
                visibility = View.VISIBLE
                // If the animation URL fails to load, the view is hidden instead of leaving an
                // empty area.
                setFailureListener { binding.lottieView.visibility = View.GONE }
                setAnimationFromUrl(bgAnimUrl)
            } else {
                visibility = View.GONE
            }
        }

        // Popup background media
        val popupBgUrl = arguments?.getString(TYPE_POPUP_BACKGROUND_URL)
        val popupBgColor = arguments?.getString(TYPE_POPUP_BACKGROUND_COLOR)
        val mediaOne = binding.backgroundMediaHmv

        // Called even when both values are null; bindMedia decides how missing media is handled.
        mediaOne.bindMedia(popupBgUrl, popupBgColor)

        // Close Icon
        val closeIcUrl = arguments?.getString(TYPE_DISMISS_ICON_URL)
        binding.imageView.apply {
            if (!closeIcUrl.isNullOrBlank()) {
                visibility = View.VISIBLE
                val fragmentContext = this@HPBasePopup.context!!
                Glide.with(fragmentContext).load(closeIcUrl).into(this)
                setOnClickListener {
                    onCloseClick?.invoke()
                    dismiss()
                }
            } else {
                visibility = View.GONE
            }
        }

        // Header Icon
        val headerIcUrl = arguments?.getString(TYPE_HEADER_ICON_URL)
        binding.mediaTwo.apply {
            if (!headerIcUrl.isNullOrBlank()) {
                visibility = View.VISIBLE
                bindMedia(headerIcUrl)
            } else {
                visibility = View.GONE
            }
        }

        // Header Text 1
        val headerText1Url = arguments?.getString(TYPE_HEADER_TEXT_1)
        // The header, title and description texts all follow one pattern: a non-blank argument is
        // rendered through setHtmlText, otherwise the view is removed from layout with GONE.
        binding.textThree.apply {
            if (!headerText1Url.isNullOrBlank()) {
                visibility = View.VISIBLE
                setHtmlText(headerText1Url)
            } else {
                visibility = View.GONE
            }
        }

        // Header Text 2
        val headerText2Url = arguments?.getString(TYPE_HEADER_TEXT_2)
        binding.textFour.apply {
            if (!headerText2Url.isNullOrBlank()) {
                visibility = View.VISIBLE
                setHtmlText(headerText2Url)
            } else {
                visibility = View.GONE
            }
        }

        // Title
        val titleUrl = arguments?.getString(TYPE_TITLE)
        binding.textFive.apply {
            if (!titleUrl.isNullOrBlank()) {
                visibility = View.VISIBLE
                setHtmlText(titleUrl)
            } else {
                visibility = View.GONE
            }
        }

        // Description
        val descriptionUrl = arguments?.getString(TYPE_DESCRIPTION)
        binding.textTwo.apply {
            if (!descriptionUrl.isNullOrBlank()) {
                visibility = View.VISIBLE
                setHtmlText(descriptionUrl)
            } else {
                visibility = View.GONE
            }
        }

        // CTA Text
        val ctaTextUrl = arguments?.getString(TYPE_CTA_TEXT)
        val textOne = binding.textOne
        textOne.apply {
            if (!ctaTextUrl.isNullOrBlank()) {
                visibility = View.VISIBLE
                setHtmlText(ctaTextUrl)

                // The CTA colour is applied only when CTA text is present. It recolours the text
                // and, when the background is a GradientDrawable, sets a 1 px border of the same
                // colour.
                val ctaColor = arguments?.getString(TYPE_CTA_COLOR)
                if (!ctaColor.isNullOrBlank()) {
                    // parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                    // IllegalArgumentException for anything else.
                    val colorInt = android.graphics.Color.parseColor(ctaColor)
                    setTextColor(colorInt)

                    val background = background
                    if (background is android.graphics.drawable.GradientDrawable) {
                        background.setStroke(1, colorInt)
                    }
                }

                setOnClickListener {
                    onConfirmClick?.invoke()
                    dismiss()
                }
            } else {
                visibility = View.GONE
            }
        }

        // A tap on the outer root layout reports a cancel, then dismisses.
        binding.rootLayout.setOnClickListener {
            onCancelClick?.invoke()
            dismiss()
        }

        // A tap on the container layout reports the secondary action, then dismisses.
        binding.containerLayout.setOnClickListener {
            onSecondaryClick?.invoke()
            dismiss()
        }

        // The dialog is non-cancelable, so this listener is what lets back close it. Acting only
        // on ACTION_UP of a non-canceled event fires once per press, and returning true consumes
        // the event.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && !event.isCanceled) {
                onCancelClick?.invoke()
                dialog.dismiss()
                return@setOnKeyListener true
            }
            false
        }
    }

    override fun onStart() {
        super.onStart()

        val metrics = DisplayMetrics()
        // Measures through the activity's window manager rather than SharedHelpers. If activity is
        // null the metrics stay at 0 and the window is laid out at 0 by 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val deviceWidth = metrics.widthPixels
        val deviceHeight = metrics.heightPixels

        // The window fills the display, while the card keeps the 75% width set in
        // onActivityCreated.
        dialog?.window?.setLayout(deviceWidth, deviceHeight)
    }



    /**
     * Argument keys. Each value is read with getString, so callers must store Strings, and any key
     * may be absent.
     */
    companion object {
        const val TYPE_BACKGROUND_ANIMATION_URL = "TYPE_BACKGROUND_ANIMATION_URL"
        const val TYPE_POPUP_BACKGROUND_URL = "TYPE_POPUP_BACKGROUND_URL"
        const val TYPE_POPUP_BACKGROUND_COLOR = "TYPE_POPUP_BACKGROUND_COLOR"
        const val TYPE_DISMISS_ICON_URL = "TYPE_DISMISS_ICON_URL"
        const val TYPE_HEADER_ICON_URL = "TYPE_HEADER_ICON_URL"
        const val TYPE_HEADER_TEXT_1 = "TYPE_HEADER_TEXT_1"
        const val TYPE_HEADER_TEXT_2 = "TYPE_HEADER_TEXT_2"
        const val TYPE_TITLE = "TYPE_TITLE"
        const val TYPE_DESCRIPTION = "TYPE_DESCRIPTION"
        const val TYPE_CTA_TEXT = "TYPE_CTA_TEXT"
        const val TYPE_CTA_COLOR = "TYPE_CTA_COLOR"
    }
}
