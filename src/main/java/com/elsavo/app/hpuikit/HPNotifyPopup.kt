/*
 * Shows a full-window popup that cannot be cancelled, built from the fragment's arguments Bundle
 * under the companion keys plus an optional icon drawable set on the instance. onCreateView
 * inflates the binding. onActivityCreated then reads it, sizes the content to 60% of the screen
 * width, pushes it down by 12% of the screen height and fills each view. onStart stretches the
 * window and installs the back-key handler. The dismiss icon and the back key run
 * onPrimaryCallback, the bottom CTA runs onSecondaryCallback, and each falls back to dismissing
 * the popup when its callback is null.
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import com.application.services.partner.R
import com.application.services.partner.utils.dynamicfeatures.SharedHelpers
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.atom.HPTextView
import com.elsavo.app.hpuikit.databinding.DetailPanelBinding

class HPNotifyPopup : DialogFragment() {

    /**
     * Assigned in onCreateView and read in onActivityCreated, so it relies on the view being
     * inflated before the activity-created step.
     */
    private lateinit var binding: DetailPanelBinding

    /**
     * When set, this replaces the default dismissal on the dismiss icon and the back key. invoke
     * returns Unit, so the elvis branch runs only while this is null, and the callback must
     * dismiss the popup itself if that is wanted.
     */
    var onPrimaryCallback: (() -> Unit)? = null
    /**
     * Same contract as onPrimaryCallback, but for the bottom CTA text.
     */
    var onSecondaryCallback: (() -> Unit)? = null
    var onTertiaryCallback: (() -> Unit)? = null

    /**
     * Read only in onActivityCreated, so it must be set before that step. When non-null it takes
     * precedence over KEY_ICON_URL.
     */
    var presetIconDrawable: Drawable? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A transparent window and no dim leave only the layout's own drawables visible over the
        // screen behind.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0f)

        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog?.setCanceledOnTouchOutside(false)
        // With cancelling disabled, neither outside taps nor the back key close the popup by
        // default; the key listener set in onStart takes over the back key.
        dialog?.setCancelable(false)

        // The window setup above still runs without an activity; everything below is skipped in
        // that case.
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

        // The content gets 60% of the screen width, truncated: a 1080 px wide screen gives 648 px,
        // while its height wraps its content.
        val width = (dm * .6f).toInt()
        HPConstraintSet.runWithId(R.id.content_cl) {
            set.constrainWidth(it, width)
            set.constrainHeight(it, ConstraintSet.WRAP_CONTENT)
        }

        // Constraints edited on the clone take effect only once they are applied back to the root
        // layout.
        set.applyTo(wrapper)

        // For a 2400 px tall screen, 2400 * 0.12 = 288 px of top padding, truncated toward zero.
        val topPadding = (h * .12).toInt()
        b.rootLayout.setPadding(0, topPadding, 0, 0)

        // controls the visibility of the dismiss dialog CTA
        val dismissDialogCTAVisibility = if (arguments?.getBoolean(
                KEY_SHOW_DISMISS_CTA) == true){
            // Only an explicit true shows the icon; a missing key reads as false and hides it.
            View.VISIBLE
        } else {
            View.GONE
        }

        // Configuring Dismiss icon click-handler
        b.iconView.apply {
            visibility = dismissDialogCTAVisibility
            setOnClickListener{
                onPrimaryCallback?.invoke() ?: dismissAllowingStateLoss()
            }
        }

        // A missing key keeps the layout's own background, while an unparsable color string turns
        // it white.
        arguments?.getString(KEY_BG_COLOR)?.let { color ->
            b.contentLayout.applyBackgroundColor(color)
        }

        // Configuring Title-TextView
        b.subtitleText.run {
            // Any present string, even an empty one, shows the view; only a missing key hides it.
            // The same rule holds for the other text views below.
            arguments?.getString(KEY_TITLE)?.let { title ->
                text = title
                visibility = View.VISIBLE
            } ?: run {
                this.visibility = View.GONE
            }
        }

        // Configuring FONT-COLOR for Title-TextView
        arguments?.getString(KEY_FONT_COLOR)?.let { colorHex ->
            b.subtitleText.applyTextColor(colorHex)
        }

        // Configuring Icon-imageview for the popup sheet
        b.badgeImage.run {
            // The preset drawable wins over the URL, and with neither of them the badge is hidden.
            if (presetIconDrawable != null) {
                visibility = View.VISIBLE
                Glide
                    .with(this@HPNotifyPopup.context!!)
                    .load(presetIconDrawable)
                    .into(this)
            } else {
                arguments?.getString(KEY_ICON_URL)?.let { iconUrl ->
                    visibility = View.VISIBLE
                    Glide
                        .with(this@HPNotifyPopup.context!!)
                        .load(iconUrl)
                        .into(this)
                } ?: run {
                    visibility = View.GONE
                }
            }
        }

        // Configuring description-panel background-color
        arguments?.getString(KEY_DESCRIPTION_BG_COLOR)?.let { color ->
            b.footerLayout.applyBackgroundColor(color)
        }

        // Configuring description-panel-title
        b.priceText.run {
            arguments?.getString(KEY_DESCRIPTION_TITLE)?.let { title ->
                text = title
                visibility = View.VISIBLE
            } ?: run {
                this.visibility = View.GONE
            }
        }

        // Configuring description-panel-subtitle
        b.titleText.run {
            arguments?.getString(KEY_DESCRIPTION_SUBTITLE)?.let { subtitle ->
                text = subtitle
                visibility = View.VISIBLE
            } ?: run {
                this.visibility = View.GONE
            }
        }

        // Configuring FONT_COLOR for description-panel
        arguments?.getString(KEY_DESCRIPTION_FONT_COLOR)?.let { colorHex ->
            b.priceText.applyTextColor(colorHex)
            // One color key tints both description text views.
            b.titleText.applyTextColor(colorHex)
        }

        // Configuring CTA-button
        b.actionText.run {
            arguments?.getString(KEY_BOTTOM_CTA_TEXT)?.let { ctaText ->
                text = ctaText
                visibility = View.VISIBLE
            } ?: run {
                this.visibility = View.GONE
            }
        }

        // Same fallback rule as the dismiss icon, but driven by onSecondaryCallback.
        b.actionText.setOnClickListener {
            onSecondaryCallback?.invoke() ?: dismissAllowingStateLoss()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val localInflater = LayoutInflater.from(context)
        binding =
            DetailPanelBinding.inflate(localInflater, container, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Stretching the window to the full screen makes the root padding and the 60% content
        // width line up with the display size measured earlier.
        if (activity != null) {
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        // This consumes both ACTION_DOWN and ACTION_UP of the back key, and runs the callback or
        // dismissal only on ACTION_UP, so once per press.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP) onPrimaryCallback?.invoke() ?: dismissAllowingStateLoss()
                // Returning true for every back event keeps it from reaching the dialog's default
                // handling; other keys fall through.
                true
            } else {
                false
            }
        }

    }

    /**
     * Parses the string with Color.parseColor, for example #RRGGBB or #AARRGGBB. Any parse failure
     * falls back to the white color resource rather than keeping the current color.
     */
    private fun HPTextView.applyTextColor(colorHex: String) {
        val textColor = try {
            Color.parseColor(colorHex)
        } catch (e: Exception) {
            this@HPNotifyPopup.resources.getColor(R.color.white)
        }

        this.setTextColor(textColor)
    }

    /**
     * Recolors the fill only when the background is a GradientDrawable. If the background is null
     * or another drawable type, the cast throws, the exception is swallowed and the view keeps its
     * current look.
     */
    private fun ConstraintLayout.applyBackgroundColor(colorHex: String) {
        val backgroundColor = try {
            Color.parseColor(colorHex)
        } catch (e: Exception) {
            this@HPNotifyPopup.resources.getColor(R.color.white)
        }

        try {
            val drawable = background
            val gd: GradientDrawable = drawable as GradientDrawable
            gd.setColor(backgroundColor)
        } catch (e: Exception) {
            // Ignore exception
        }
    }


    /**
     * Argument keys read in onActivityCreated. Callers put values under these names in the
     * fragment's arguments before the popup is shown.
     */
    companion object {
        const val KEY_TITLE = "type_title"
        const val KEY_BG_COLOR = "type_bg_color"
        const val KEY_ICON_URL = "type_icon_url"
        const val KEY_FONT_COLOR = "type_FONT_color"
        const val KEY_DESCRIPTION_BG_COLOR = "type_description_bg_color"
        const val KEY_DESCRIPTION_TITLE = "type_description_title"
        const val KEY_DESCRIPTION_SUBTITLE = "type_description_subtitle"
        const val KEY_DESCRIPTION_FONT_COLOR = "type_description_font_color"
        const val KEY_BOTTOM_CTA_TEXT = "type_bottom_cta_text"
        const val KEY_SHOW_DISMISS_CTA = "type_show_dismiss_cta"
    }


}
