/*
 * Shows a full-window popup that cannot be cancelled, built from the arguments Bundle. Its parts
 * are an optional background animation, background and header images, two titles, a description
 * and a bottom CTA, each text with an optional color, plus a CTA border color. Preset drawables
 * set on the instance override the matching image URLs. onCreateView inflates the binding,
 * onActivityCreated sizes the content to 60% of the screen width and fills every view, and onStart
 * stretches the window and hooks the back key. Three callbacks cover the close image with the back
 * key, the CTA, and taps on the root layout, and each falls back to dismissing when null.
 */
package com.elsavo.app.hpuikit

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import com.application.services.partner.R
import com.application.services.partner.utils.dynamicfeatures.SharedHelpers
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.atom.HPTextView
import com.elsavo.app.hpuikit.databinding.NotifyT2PopUpBindingBase
import kotlin.math.roundToInt

class HPNotifyT2Popup : DialogFragment() {

    /**
     * Assigned in onCreateView; onActivityCreated depends on it already being inflated.
     */
    private lateinit var binding: NotifyT2PopUpBindingBase

    /**
     * Shared by the close image and the back key. When set it replaces dismissal, because the
     * elvis fallback runs only while the callback is null.
     */
    var onPrimaryCallback: (() -> Unit)? = null
    /**
     * Runs instead of dismissal when the bottom CTA is tapped.
     */
    var onSecondaryCallback: (() -> Unit)? = null
    /**
     * Runs instead of dismissal when the root layout itself receives a click.
     */
    var onTertiaryCallback: (() -> Unit)? = null

    /**
     * Read once in onActivityCreated; when non-null it overrides KEY_BACKGROUND_URL.
     */
    var presetBackgroundDrawable: Drawable? = null
    /**
     * Read once in onActivityCreated; when non-null it overrides KEY_HEADER_IMAGE_URL.
     */
    var presetHeaderDrawable: Drawable? = null


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0f)

        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog?.setCanceledOnTouchOutside(false)
        // Cancelling is disabled, so the back key does nothing by default; the key listener set in
        // onStart supplies that behavior.
        dialog?.setCancelable(false)

        // Without an activity, only the window setup above is applied and no view is filled.
        val act = activity ?: return
        val b = binding

        val size = DisplayMetrics()
        SharedHelpers.getDisplayMetrics(act, size)
        val dm = size.widthPixels

        val hD = DisplayMetrics()
        SharedHelpers.getDisplayMetrics(act, hD)
        val h = hD.heightPixels

        val set = HPConstraintSet()

        val wrapper = b.rootLayout
        set.clone(wrapper)

        // 60% of the width, truncated: 720 px gives 432 px. The height wraps the content.
        val width = (dm * .6f).toInt()
        HPConstraintSet.runWithId(R.id.content_cl) {
            set.constrainWidth(it, width)
            set.constrainHeight(it, ConstraintSet.WRAP_CONTENT)
        }

        // Edits on the cloned set reach the layout only once they are applied back to it.
        set.applyTo(wrapper)

        // 12% of the height, truncated: 1600 px gives 192 px of top padding.
        val topPadding = (h * .12).toInt()
        b.rootLayout.setPadding(0, topPadding, 0, 0)

        val dismissDialogCTAVisibility = if (arguments?.getBoolean(
                KEY_SHOW_DISMISS_CTA) == true){
            // Only an explicit true shows the close image; a missing key counts as false.
            View.VISIBLE
        } else {
            View.GONE
        }

        // configuring Dismiss-CTA view
        b.closeImage.run {
            visibility = dismissDialogCTAVisibility
            setOnClickListener {
                onPrimaryCallback?.invoke() ?: dismissAllowingStateLoss()
            }
        }

        // configuring Background animation view
        val lottieUrl = arguments?.getString(KEY_BG_ANIMATION_URL)
        b.backgroundAnimation.run {
            // Unlike the text views, a blank string here also hides the view, so an empty or
            // whitespace URL never starts a load.
            if (!lottieUrl.isNullOrBlank()) {
                visibility = View.VISIBLE
                setAnimationFromUrl(lottieUrl)
            } else {
                visibility = View.GONE
            }
        }

        // Configuring Background drawable
        b.backgroundImage.run {
            // Preset drawable first, then the URL, else the view is hidden; the header image below
            // follows the same order.
            if (presetBackgroundDrawable != null) {
                visibility = View.VISIBLE
                Glide
                    .with(this@HPNotifyT2Popup.context!!)
                    .load(presetBackgroundDrawable)
                    .into(this)
            } else {
                arguments?.getString(KEY_BACKGROUND_URL)?.let { iconUrl ->
                    visibility = View.VISIBLE
                    Glide
                        .with(this@HPNotifyT2Popup.context!!)
                        .load(iconUrl)
                        .into(this)
                } ?: run {
                    visibility = View.GONE
                }
            }
        }

        // Configuring Header-image
        b.headerImage.run {
            if (presetHeaderDrawable != null) {
                visibility = View.VISIBLE
                Glide
                    .with(this@HPNotifyT2Popup.context!!)
                    .load(presetHeaderDrawable)
                    .into(this)
            } else {
                arguments?.getString(KEY_HEADER_IMAGE_URL)?.let { iconUrl ->
                    visibility = View.VISIBLE
                    Glide
                        .with(this@HPNotifyT2Popup.context!!)
                        .load(iconUrl)
                        .into(this)
                } ?: run {
                    visibility = View.GONE
                }
            }
        }

        // Configuring Title-view (1)
        b.title1Text.run {
            // A present string, even empty, shows the view, and only a missing key hides it. The
            // color keys applied further down tint the view whether or not it is shown.
            arguments?.getString(KEY_TITLE_1)?.let { title ->
                text = title
                visibility = View.VISIBLE
            } ?: run {
                this.visibility = View.GONE
            }
        }

        // Configuring Title (2)-view
        b.title2Text.run {
            arguments?.getString(KEY_TITLE_2)?.let { title ->
                text = title
                visibility = View.VISIBLE
            } ?: run {
                this.visibility = View.GONE
            }
        }

        // Configuring description-view
        b.descriptionText.run {
            arguments?.getString(KEY_DESCRIPTION)?.let { description ->
                text = description
                visibility = View.VISIBLE
            } ?: run {
                this.visibility = View.GONE
            }
        }

        // Configuring CTA-view
        b.bottomCtaText.run {
            // CTA text visibility and its click listener are independent: the listener is attached
            // even when the CTA is gone.
            arguments?.getString(KEY_BOTTOM_CTA_TEXT)?.let { cta ->
                text = cta
                visibility = View.VISIBLE
            } ?: run {
                this.visibility = View.GONE
            }
        }

        // Configuring Title_1 textView TEXT COLOR
        arguments?.getString(KEY_TITLE_1_TEXT_COLOR)?.let { colorHex ->
            b.title1Text.applyTextColor(colorHex)
        }

        // Configuring Title_2 textView TEXT COLOR
        arguments?.getString(KEY_TITLE_2_TEXT_COLOR)?.let { colorHex ->
            b.title2Text.applyTextColor(colorHex)
        }

        // Configuring Description textView TEXT COLOR
        arguments?.getString(KEY_DESCRIPTION_TEXT_COLOR)?.let { colorHex ->
            b.descriptionText.applyTextColor(colorHex)
        }

        // Configuring CTA textView TEXT COLOR
        arguments?.getString(KEY_CTA_TEXT_COLOR)?.let { colorHex ->
            b.bottomCtaText.applyTextColor(colorHex)
        }

        // Configuring CTA boundary COLOR
        arguments?.getString(KEY_CTA_BOUNDARY_COLOR)?.let { color ->
            b.bottomCtaText.applyBoundaryColor(color)
        }

        // Setting up CTA click listener
        b.bottomCtaText.apply {
            setOnClickListener{
                // Same fallback rule as the close image, but for onSecondaryCallback.
                onSecondaryCallback?.invoke() ?: dismissAllowingStateLoss()
            }
        }

        b.rootLayout.apply {
            // Clicks that reach the root layout, such as the padded area above the content, run
            // onTertiaryCallback or dismiss.
            setOnClickListener {
                onTertiaryCallback?.invoke() ?: dismissAllowingStateLoss()
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val localInflater = LayoutInflater.from(context)
        binding =
            NotifyT2PopUpBindingBase.inflate(localInflater,
                container, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        if (activity != null) {
            // The full-screen window lets the root layout, and its click handler, cover the whole
            // display.
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        // Both key-down and key-up of back match here; the handler runs only on key-up.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP) onPrimaryCallback?.invoke() ?: dismissAllowingStateLoss()
                // Every back event is consumed; only key-up runs the handler, and other keys pass
                // through.
                true
            } else {
                false
            }
        }

    }

    /**
     * Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB. On failure the white color
     * resource is used instead of keeping the current color.
     */
    private fun HPTextView.applyTextColor(colorHex: String) {
        val textColor = try {
            Color.parseColor(colorHex)
        } catch (e: Exception) {
            this@HPNotifyT2Popup.resources.getColor(R.color.white)
        }

        this.setTextColor(textColor)
    }

    /**
     * Sets a stroke of 0.8 dp rounded to whole pixels: density 2.75 gives 2.2, which rounds to 2
     * px, and density 1 gives 0.8, which rounds to 1 px. A background that is not a
     * GradientDrawable makes the cast throw, and the exception is swallowed with no border change.
     */
    private fun HPTextView.applyBoundaryColor(colorHex: String) {
        val boundaryColor = try {
            Color.parseColor(colorHex)
        } catch (e: Exception) {
            this@HPNotifyT2Popup.resources.getColor(R.color.white)
        }

        try {
            val drawable = background
            val gd: GradientDrawable = drawable as GradientDrawable
            gd.setStroke(
                (0.8f * this@HPNotifyT2Popup.context!!.resources.displayMetrics.density).roundToInt(),
                boundaryColor
            )
        } catch (e: Exception) {
            // Ignore exception
        }
    }


    /**
     * Names under which callers place values in the arguments Bundle before the popup is shown.
     */
    companion object {
        const val KEY_BG_ANIMATION_URL = "type_background_animation_url"
        const val KEY_BACKGROUND_URL = "type_background_image_url"
        const val KEY_HEADER_IMAGE_URL = "type_header_image_url"
        const val KEY_TITLE_1 = "type_title_1"
        const val KEY_TITLE_1_TEXT_COLOR = "type_title_1_text_color"
        const val KEY_TITLE_2 = "type_title_2"
        const val KEY_TITLE_2_TEXT_COLOR = "type_title_2_text_color"
        const val KEY_DESCRIPTION = "type_description"
        const val KEY_DESCRIPTION_TEXT_COLOR = "type_description_text_color"
        const val KEY_SHOW_DISMISS_CTA = "type_show_dismiss_cta"
        const val KEY_BOTTOM_CTA_TEXT = "type_bottom_cta_text"
        const val KEY_CTA_TEXT_COLOR = "type_cta_text_color"
        const val KEY_CTA_BOUNDARY_COLOR = "type_cta_boundary_color"


    }

}
