/*
 * Shows a full-window, non-cancelable confirmation dialog whose header, HTML description, icon, ok
 * and cancel buttons and optional dismiss view are filled from arguments, each part hidden when
 * its value is missing. onCreateView inflates the binding, onActivityCreated reads the arguments,
 * sizes the icon and wires the buttons, and onStart makes the window fill the screen and binds the
 * back key. Each button dismisses the dialog and then calls its listener property. Listener
 * properties are read only when tapped, but iconDrawable only during onActivityCreated.
 */
package com.elsavo.app.hpuikit

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import com.application.services.partner.R
import com.application.services.partner.utils.dynamicfeatures.SharedHelpers
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.databinding.ConfirmationDialogBinding

class HPModalPopup : DialogFragment() {

    lateinit var binding: ConfirmationDialogBinding
    /**
     * Called after dismiss when okCta is tapped; cancelClickListener and dismissClickListener work
     * the same way for cancelCta and dismissView.
     */
    var okClickListener: View.OnClickListener? = null
    var cancelClickListener: View.OnClickListener? = null
    var headerClickListener: View.OnClickListener? = null
    var dismissClickListener: View.OnClickListener? = null
    /**
     * Takes precedence over the type_message_icon URL argument, but only when set before
     * onActivityCreated.
     */
    var iconDrawable: Drawable? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Zero dim leaves the activity behind at full brightness, and the transparent background
        // means only the inflated layout is drawn.
        dialog?.window?.setDimAmount(0f)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog?.setCanceledOnTouchOutside(false)
        // The dialog itself ignores back and outside touches; onStart handles the back key
        // separately.
        dialog?.setCancelable(false)
        activity?.let { act ->
            val metrics = DisplayMetrics()
            SharedHelpers.getDisplayMetrics(act, metrics)
            val width = metrics.widthPixels
            val metrics1 = DisplayMetrics()
            SharedHelpers.getDisplayMetrics(act, metrics1)
            // Top padding is 12% of the display height, so a 2400 px tall display gives 288 px.
            val paddingTop = (metrics1.heightPixels * 0.12).toInt()
            binding.rootLayout.setPadding(0, paddingTop, 0, 0)
            // Only an explicit true shows the dismiss view; a missing key or missing arguments
            // hide it.
            if (arguments?.getBoolean("type_message_show_dismiss_cta") == true) {
                binding.dismissView.visibility = View.VISIBLE
            } else {
                binding.dismissView.visibility = View.GONE
            }

            binding.dismissView.setOnClickListener {
                dismiss()
                dismissClickListener?.onClick(it)
            }

            // Plain let rather than ?.let, so missing arguments give a null header, which the
            // blank check then hides.
            arguments?.getString("type_message_header").let { header ->
                binding.headerHtv.text = header
                if (header.isNullOrBlank()) {
                    binding.headerContainer.visibility = View.GONE
                } else {
                    binding.headerContainer.visibility = View.VISIBLE
                }
            }

            val constraintSet = HPConstraintSet()
            val currentLayout = binding.middleContainerCl
            constraintSet.clone(currentLayout)
            // The icon spans the container between its parent edges below header_htv, with height
            // 38% of the display width; a 1080 px wide display gives 410 px.
            constraintSet.runWithId(R.id.icon_hiv) {
                constraintSet.constrainWidth(it, ConstraintSet.MATCH_CONSTRAINT)
                constraintSet.constrainHeight(
                    it,
                    (width * 0.38).toInt()
                )
                constraintSet.constrainTopToBottomOf(it, R.id.header_htv)
                constraintSet.constrainStartToParent(it)
                constraintSet.constrainEndToParent(it)
            }
            constraintSet.applyTo(currentLayout)

            // The sub header is parsed as legacy-mode HTML; when absent the description view is
            // hidden, and nothing here sets it visible again, so otherwise the layout's own
            // visibility applies.
            arguments?.getString("type_message_sub_header").let { subHeader ->
                subHeader?.let {
                    binding.descriptionHtv.text =
                        HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                } ?: run {
                    binding.descriptionHtv.visibility = View.GONE
                }
            }

            // iconDrawable wins first, then the type_message_icon URL is loaded with a
            // placeholder; a missing URL or missing arguments hide the icon.
            iconDrawable?.let { drawable ->
                binding.iconHiv.visibility = View.VISIBLE
                Glide.with(requireContext()).load(drawable)
                    .into(binding.iconHiv)
            } ?: run {
                arguments?.getString("type_message_icon").let { url ->
                    url?.let {
                        binding.iconHiv.visibility = View.VISIBLE
                        Glide.with(requireContext()).load(it)
                            .placeholder(R.drawable.ic_image_placeholder)
                            .into(binding.iconHiv)
                    } ?: run {
                        binding.iconHiv.visibility = View.GONE
                    }
                }
            }

            // An absent or blank label hides the button; the cancel button below follows the same
            // rule.
            arguments?.getString("type_message_ok_cta_text").let { text ->
                binding.okCta.text = text
                if (text.isNullOrBlank()) {
                    binding.okCta.visibility = View.GONE
                } else {
                    binding.okCta.visibility = View.VISIBLE
                }
            }

            // Dismiss runs before the listener, so the listener is called while the dialog is
            // already closing.
            binding.okCta.setOnClickListener {
                dismiss()
                okClickListener?.onClick(it)
            }

            arguments?.getString("type_message_cancel_cta_text").let { text ->
                binding.cancelCta.text = text
                if (text.isNullOrBlank()) {
                    binding.cancelCta.visibility = View.GONE
                } else {
                    binding.cancelCta.visibility = View.VISIBLE
                }
            }

            binding.cancelCta.setOnClickListener {
                dismiss()
                cancelClickListener?.onClick(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ConfirmationDialogBinding.inflate(
            LayoutInflater.from(context),
            container,
            false
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // MATCH_PARENT on both axes makes the transparent window cover the screen, so the 12% top
        // padding set earlier is what places the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Only back is consumed; other keys pass through. Back dismisses explicitly
        // because the dialog is non-cancelable.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
            }
            keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    companion object {}

}
