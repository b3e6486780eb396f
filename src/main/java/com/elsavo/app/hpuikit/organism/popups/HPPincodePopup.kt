/*
 * Shows a non-cancelable dialog, sized in onStart to full screen width and anchored at the bottom,
 * that collects a six-character pin code. Header, descriptions, hint and button labels come from
 * fragment arguments. The icon comes from iconDrawable, or else from a URL argument. The host sets
 * the callbacks, iconDrawable and tooltip before showing. onCreateView inflates the binding, and
 * onActivityCreated then fills it and wires the listeners. onStart sets the window size and
 * back-key handling.
 */
package com.elsavo.app.hpuikit.organism.popups

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.HPConstraintSet
import com.elsavo.app.hpuikit.databinding.PinCodeDialogBinding
import com.elsavo.app.hpuikit.organism.HPViewTooltip

class HPPincodePopup : DialogFragment() {

    /**
     * Assigned in onCreateView, so every use in onActivityCreated depends on the view having been
     * created first.
     */
    private lateinit var binding: PinCodeDialogBinding

    /**
     * Invoked with the text each time an edit leaves exactly six characters, so deleting one and
     * retyping fires it again.
     */
    var onPincodeComplete: ((String) -> Unit)? = null
    /**
     * Invoked only by the OK button, with whatever text is in the input at that moment.
     */
    var onPincodeTextChanged: ((String) -> Unit)? = null
    /**
     * Called by the cancel button just before dismissal; the back key dismisses without calling
     * it.
     */
    var onCancel: (() -> Unit)? = null
    /**
     * When set, this wins over the "type_message_icon" URL argument.
     */
    var iconDrawable: Drawable? = null
    /**
     * Dismissed on every edit of the pin input.
     */
    var tooltip: HPViewTooltip.TooltipBubble? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Transparent window background with half dimming, so only the inflated layout is drawn
        // over a darkened screen.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.window?.setDimAmount(0.5f)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog?.setCanceledOnTouchOutside(false)
        // Outside taps and cancel are disabled; the back key is handled by the key listener set in
        // onStart instead.
        dialog?.setCancelable(false)
        // When the fragment has no activity, the window settings above still apply but no view is
        // filled or wired.
        if (activity == null) return
        val activity = requireActivity()

        val widthMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(widthMetrics)
        val width = widthMetrics.widthPixels
        val heightMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(heightMetrics)
        // For example, a 2000 px tall screen gives 240 px of top padding on the container.
        val verticalGap = (heightMetrics.heightPixels * 0.12).toInt()

        binding.container.setPadding(0, verticalGap, 0, 0)

        val header = arguments?.getString("type_message_header")
        if (header != null) {
            binding.headerText.setText(header)
            binding.headerContainer.visibility = View.VISIBLE
        } else binding.headerContainer.visibility = View.GONE

        // For example, a 1080 px wide screen gives a 432 px square icon.
        val iconWidth = (width * 0.4).toInt()

        val cst = HPConstraintSet()
        // Cloning copies the container's current constraints, so applyTo only changes what the
        // block below overrides.
        cst.clone(binding.middleContainer)
        // Square icon below the header, centred horizontally
        cst.runWithId(R.id.icon_hiv) { id ->
            cst.constrainWidth(id, iconWidth)
            cst.constrainHeight(id, iconWidth)
            cst.constrainTopToBottomOf(id, R.id.header_htv)
            cst.constrainStartToParent(id)
            cst.constrainEndToParent(id)
        }

        cst.applyTo(binding.middleContainer)

        val subHeader = arguments?.getString("type_message_sub_header")
        binding.descriptionText.apply {
            if (subHeader != null) {
                bindTextViews(subHeader)
            } else visibility = View.GONE
        }

        val icon = iconDrawable
        val imageView = binding.icon

        // Icon source order is the drawable property, then the URL argument with a placeholder;
        // with neither, the icon is hidden.
        when {
            (icon != null) -> {
                imageView.visibility = View.VISIBLE
                Glide.with(requireContext()).load(icon).into(imageView)
            }
            else -> {
                val imageUrl = arguments?.getString("type_message_icon")
                val glideRequest = if (imageUrl != null) {
                    imageView.visibility = View.VISIBLE
                    Glide.with(requireContext()).load(imageUrl).placeholder(
                        R.drawable.ic_image_placeholder
                    ).into(imageView)
                } else null

                // glideRequest is null only when no URL argument exists.
                if (glideRequest == null) imageView.visibility = View.GONE
            }
        }

        binding.subHeaderOneText.apply {
            val subHeaderOne = arguments?.getString("type_message_sub_header_one")
            if (subHeaderOne != null) {
                bindTextViews(subHeaderOne)
            } else visibility = View.GONE
        }

        binding.subHeaderTwoText.apply {
            val subHeaderTwo = arguments?.getString("type_message_sub_header_two")
            if (subHeaderTwo != null) {
                bindTextViews(subHeaderTwo)
            } else visibility = View.GONE
        }

        // A missing hint argument becomes an empty hint.
        binding.pinInputLayout.hint =
            arguments?.getString("type_message_pin_code_hint").orEmpty()

        binding.pinInput.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(c: CharSequence?, s: Int, l: Int, a: Int) {}
                override fun onTextChanged(c: CharSequence?, s: Int, l: Int, a: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val pinCode = s?.toString()
                    // Any edit disables OK and hides the error, clearing the result of a previous
                    // attempt.
                    binding.okButton.isEnabled = false
                    binding.pinErrorText.visibility = View.INVISIBLE
                    this@HPPincodePopup.tooltip?.dismiss()
                    // Only exactly six characters triggers completion, so five or seven do
                    // nothing.
                    if (pinCode?.length == 6) {
                        onPincodeComplete?.invoke(pinCode)
                    }
                }
            })
        }

        // INVISIBLE rather than GONE keeps the error line's space, so showing it later does not
        // shift the layout.
        binding.pinErrorText.visibility = View.INVISIBLE

        val okButtonText = arguments?.getString("type_message_ok_cta_text")

        binding.okButton.apply {
            // A missing or blank label hides OK; a shown OK starts disabled until something
            // enables it.
            if (okButtonText != null && !okButtonText.isBlank()) {
                visibility = View.VISIBLE
                text = okButtonText
                isEnabled = false
            } else visibility = View.GONE
        }

        // getBoolean yields false for a missing key, and null only when there are no arguments at
        // all.
        val isSoftUpdate = arguments?.getBoolean("type_message_is_soft_update")
        val cancelButtonText = arguments?.getString("type_message_cancel_cta_text")

        binding.cancelButton.apply {
            if (isSoftUpdate == true && cancelButtonText.isNullOrBlank().not()) {
                visibility = View.VISIBLE
                text = cancelButtonText
            } else visibility = View.GONE
        }

        binding.okButton.setOnClickListener {
            // Sends the current text whatever its length.
            onPincodeTextChanged?.invoke(binding.pinInput.text.toString())
        }
        binding.cancelButton.setOnClickListener {
            onCancel?.invoke()
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflates from the fragment's context rather than the inflater passed in.
        val layoutInflater = LayoutInflater.from(context)
        binding = PinCodeDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val width = metrics.widthPixels
        val height = metrics.heightPixels
        // For example, a height of 2340 px with a 126 px navigation bar gives 2214 px.
        var adjustedHeight = height
        // Leave room for the navigation bar unless the device has a hardware menu key
        context?.let { ctx ->
            try {
                val hasMenuKey = ViewConfiguration.get(ctx).hasPermanentMenuKey()
                val resourceId = ctx.resources.getIdentifier(
                    "navigation_bar_height", "dimen", "android"
                )
                // getIdentifier returns 0 when the dimension does not exist, which leaves the full
                // height.
                if (resourceId > 0 && !hasMenuKey) {
                    adjustedHeight -= ctx.resources.getDimensionPixelSize(resourceId)
                }
            } catch (e: Exception) {
            }
        }
        dialog?.window?.setLayout(width, adjustedHeight)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismiss()
                true
            } else false
        }
    }

    companion object {
        val TAG: String = HPPincodePopup::class.java.canonicalName
    }

}
