/*
 * Shows a bottom-anchored, non-cancelable dialog with a header, icon, description and up to two
 * buttons. It is driven by arguments keyed by the companion constants plus the optional
 * iconDrawable field. onCreateView inflates the binding. onActivityCreated styles the window, pads
 * the CTA area, sizes the icon and binds each argument. onStart sizes the window to the display
 * minus the navigation bar and installs the back-key handler. The soft-update flag decides whether
 * the cancel button can appear and whether OK dismisses; without the flag the popup stays open
 * after OK, and only the back key closes it.
 */
package com.elsavo.app.hpuikit

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.application.services.partner.R
import com.application.services.partner.utils.dynamicfeatures.SharedHelpers
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.databinding.DialogBaseBinding

class HPBottomPopup : DialogFragment() {

    /**
     * Caller-set listeners. The primary one receives the OK view; the cancel one receives the
     * cancel view, or null when back triggers it.
     */
    var onPrimaryClickListener: View.OnClickListener? = null
    var onCancelClickListener: View.OnClickListener? = null

    private lateinit var binding: DialogBaseBinding

    /**
     * Must be set before the dialog binds. When non-null it takes precedence over the
     * TYPE_MESSAGE_ICON URL.
     */
    var iconDrawable: Drawable? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.view_hp_bottom_pop_up, container, false
        )

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Dialog Config
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.4f)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        // Outside taps and standard cancel are off, so closing goes through the buttons or the
        // back-key listener installed in onStart.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)

        // Returns without an attached activity, leaving every view in its layout state; past this
        // check requireActivity finds one.
        if (getActivity() == null) return
        val activity = requireActivity()

        // Screen metrics
        val metrics = DisplayMetrics()
        SharedHelpers.getDisplayMetrics(activity, metrics)
        val screenWidth = metrics.widthPixels

        val metricsTwo = DisplayMetrics()
        SharedHelpers.getDisplayMetrics(activity, metricsTwo)
        // The top padding is 12% of the display height, e.g. a 2000 px tall display gives 240 px.
        val ctaHeight = (metricsTwo.heightPixels * 0.12).toInt()

        // Set dynamic top padding for CTA container
        binding.ctaContainer.setPadding(0, ctaHeight, 0, 0)


        // Header Text
        val headerText = arguments?.getString(TYPE_MESSAGE_HEADER)
        // The header and sub header show for any non-null value, even a blank one. The buttons, by
        // contrast, also need non-blank text.
        if (headerText != null) {
            binding.headerText.text = headerText
            binding.headerContainer.visibility = View.VISIBLE
        } else {
            binding.headerContainer.visibility = View.GONE
        }


        // Size the icon view to half the screen width
        val iconHeight = (screenWidth * 0.5).toInt()
        // The icon is a square half the screen width wide, e.g. 1080 px wide gives 540 by 540 px.
        val iconWidth = (screenWidth * 0.5).toInt()
        
        HPConstraintSet().also { set ->
            val contentCl = binding.contentCl
            // Cloning keeps content_cl's existing constraints; only icon_hiv is re-pinned below
            // header_htv and centered horizontally.
            set.clone(contentCl)

            HPConstraintSet.runWithId(R.id.icon_hiv) {
                set.constrainWidth(it, iconHeight)
                set.constrainHeight(it, iconWidth)
                set.constrainTopToBottomOf(it, R.id.header_htv)
                set.constrainStartToParent(it)
                set.constrainEndToParent(it)
            }

            set.applyTo(contentCl)
        }


        // Sub Header / Description
        val subHeader = arguments?.getString(TYPE_MESSAGE_SUB_HEADER)
        val desc = binding.descriptionHtv
        if (subHeader != null) {
            desc.text = subHeader
            desc.visibility = View.VISIBLE
        } else {
            desc.visibility = View.GONE
        }

        // Icon
        if (iconDrawable != null) {
            binding.iconImage.visibility = View.VISIBLE
            Glide.with(requireContext()).load(iconDrawable).into(binding.iconImage)
        } else {
            val iconUrl = arguments?.getString(TYPE_MESSAGE_ICON)
            if (iconUrl != null) {
                binding.iconImage.visibility = View.VISIBLE
                // The placeholder is shown while the URL loads.
                Glide.with(requireContext())
                    .load(iconUrl)
                    .placeholder(R.drawable.ic_image_placeholder)
                    .into(binding.iconImage)
            } else {
                binding.iconImage.visibility = View.GONE
            }
        }


        // Primary Button (OK)
        val okText = arguments?.getString(TYPE_MESSAGE_OK_CTA_TEXT)
        val okBtn = binding.okButton
        if (okText != null && okText.isNotBlank()) {
            okBtn.visibility = View.VISIBLE
            okBtn.text = okText
        } else {
            okBtn.visibility = View.GONE
        }


        // Secondary Button (Cancel) & Soft Update Logic
        val isSoftUpdate = arguments?.getBoolean(TYPE_MESSAGE_IS_SOFT_UPDATE)
        val cancelText = arguments?.getString(TYPE_MESSAGE_CANCEL_CTA_TEXT)
        // getBoolean gives false for a missing key, and a null bundle gives null, so both cases
        // count as false here.
        val isSoftUpdateBool = isSoftUpdate == true

        val cancelBtn = binding.cancelButton
        // The cancel button appears only for a soft update that has non-blank cancel text.
        if (isSoftUpdateBool && cancelText != null && cancelText.isNotBlank()) {
            cancelBtn.visibility = View.VISIBLE
            cancelBtn.text = cancelText
        } else {
            cancelBtn.visibility = View.GONE
        }

        // Click Listeners
        okBtn.setOnClickListener {
            onPrimaryClickListener?.onClick(it)
            // OK dismisses only for a soft update; otherwise the listener runs and the popup stays
            // open.
            if (isSoftUpdate == true) dismiss()
        }

        cancelBtn.setOnClickListener {
            onCancelClickListener?.onClick(it)
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()

        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)

        // Get screen dimensions
        val width = metrics.widthPixels
        val height = metrics.heightPixels
        var navBarHeight = 0
        
        // Account for navigation bar height if needed
        context?.let { ctx ->
            try {
                val hasMenuKey = ViewConfiguration.get(ctx).hasPermanentMenuKey()
                // Looks up the platform navigation_bar_height dimension; an id of 0 means it is
                // not defined.
                val idCheckHeight = ctx.resources.getIdentifier("navigation_bar_height", "dimen", "android")
                // The bar height is subtracted only when the device has no permanent menu key,
                // e.g. 2000 px minus a 126 px bar gives an 1874 px window.
                if (idCheckHeight > 0 && !hasMenuKey) {
                    navBarHeight = ctx.resources.getDimensionPixelSize(idCheckHeight)
                }
            } catch (e: Exception) {
                // Any lookup failure falls back to the full display height.
                navBarHeight = 0
            }
        }

        val finalHeight = height - navBarHeight

        // Full screen width, height above the navigation bar
        dialog?.window?.setLayout(width, finalHeight)
        // Anchors the window to the bottom of the screen.
        dialog?.window?.setGravity(Gravity.BOTTOM)

        // Set in onStart, so it is reinstalled each time the dialog starts. Back reports a cancel
        // with a null view and always dismisses, even when the cancel button is hidden.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && !event.isCanceled) {
                onCancelClickListener?.onClick(null)
                dialog.dismiss()
                return@setOnKeyListener true
            }
            false
        }
    }

    companion object {
        const val TYPE_MESSAGE_HEADER = "type_message_header"
        const val TYPE_MESSAGE_SUB_HEADER = "type_message_sub_header"
        const val TYPE_MESSAGE_ICON = "type_message_icon"
        const val TYPE_MESSAGE_OK_CTA_TEXT = "type_message_ok_cta_text"
        const val TYPE_MESSAGE_IS_SOFT_UPDATE = "type_message_is_soft_update"
        const val TYPE_MESSAGE_CANCEL_CTA_TEXT = "type_message_cancel_cta_text"
    }


}
