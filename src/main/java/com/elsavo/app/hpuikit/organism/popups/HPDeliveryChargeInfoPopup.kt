/*
 * Shows delivery-charge slabs in a full-width dialog fragment anchored to the bottom. Callers pass
 * a DeliveryChargePopupInfo and an optional close-button flag through the arguments bundle.
 * onCreateView inflates the binding, and onActivityCreated then fills the heading, one row per
 * slab and the message. onStart sizes the window and installs the back-key handling. The close
 * icon, the back key and a tap on the root frame each end the dialog, but each one runs a
 * different callback or none.
 */
package com.elsavo.app.hpuikit.organism.popups

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.application.services.partner.R
import com.elsavo.app.hpuikit.databinding.SlabChargeBindingBase
import androidx.databinding.DataBindingUtil
import com.elsavo.app.hpuikit.databinding.ViewHpDeliveryChargesPopUpBinding
import kotlinx.parcelize.Parcelize

class HPDeliveryChargeInfoPopup : DialogFragment() {

    /**
     * Set in onCreateView, which runs before onActivityCreated reads it.
     */
    lateinit var binding: ViewHpDeliveryChargesPopUpBinding

    companion object

    /**
     * Parcelable so that it can travel in the arguments bundle under
     * "type_delivery_charge_pupup_info".
     */
    @Parcelize
    data class DeliveryChargePopupInfo(
        val heading: String? = null,
        val slabInfoList: List<DeliveryChargePopupSlabInfo>? = null,
        val message: String? = null
    ) : Parcelable

    @Parcelize
    data class DeliveryChargePopupSlabInfo(
        val slab: String? = null,
        val deliveryChargeValue: String? = null,
        val deliveryChargeIconUrl: String? = null
    ) : Parcelable

    /**
     * Run on a back-key release just before dismissing.
     */
    var onDismissAction: (() -> Unit)? = null
    /**
     * Run when the close icon is tapped, before dismissing.
     */
    var onCloseAction: (() -> Unit)? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A transparent background lets the layout draw its own shape over the 0.4 dim.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.window?.setDimAmount(0.4f)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        // Outside taps and back do not cancel the dialog on their own, so closing is left to the
        // handlers set up here and in onStart.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        // If the fragment is detached, nothing below is bound.
        val activity = activity ?: return
        val parentFrame = binding.root
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)

        val realMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getRealMetrics(realMetrics)

        // Your current device display height
        val myDeviceHeight = realMetrics.heightPixels

        // Dialog top padding
        val topMargin = (myDeviceHeight * 0.12).toInt()
        // A real height of 2400 px gives 288 px of top padding. Real metrics include the system
        // bars.
        parentFrame.setPadding(0, topMargin, 0, 0)

        // The icon shows only when "type_show_dismiss_cta" is true. Missing arguments or a missing
        // key hide it.
        binding.imageView.visibility =
            if (arguments?.getBoolean("type_show_dismiss_cta") == true) View.VISIBLE else View.GONE
        binding.imageView.setOnClickListener {
            onCloseAction?.invoke()
            dismiss()
        }
        // Without this parcel the heading and rows keep their layout defaults, and the message row
        // is hidden.
        val deliveryChargePopUpInfo = arguments?.getParcelable<DeliveryChargePopupInfo>(
            "type_delivery_charge_pupup_info"
        )
        deliveryChargePopUpInfo?.let {
            val headerHtv = binding.headerHtv
            if (!it.heading.isNullOrBlank()) {
                headerHtv.text = it.heading
                headerHtv.visibility = View.VISIBLE
            } else {
                headerHtv.visibility = View.GONE
            }

            val contentRow = binding.contentRow
            // Clearing the container first stops the rows from being duplicated if this runs
            // again.
            contentRow.removeAllViews()
            val inflater = LayoutInflater.from(context)
            // A null list adds no rows. Each row is attached straight to contentRow because
            // attachToParent is true.
            it.slabInfoList.orEmpty().forEach { slabInfo ->
                DataBindingUtil.inflate<SlabChargeBindingBase>(
                    inflater,
                    R.layout.view_hp_delivery_charge_info_row,
                    contentRow,
                    true
                ).apply {

                    slabText.text = slabInfo.slab

                    // 24 dp becomes 72 px at density 3.0 and is used for both icon sides.
                    val iconSize = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        24f,
                        requireContext().resources.displayMetrics
                    ).toInt()

                    val title = slabInfo.deliveryChargeValue
                    val iconUrl = slabInfo.deliveryChargeIconUrl

                    chargeIcon.setData(
                        text = title,
                        iconUrl = iconUrl,
                        iconHeight = iconSize,
                        iconWidth = iconSize,
                        showIcon = true
                    )

                }
            }
        }

        // Shown only for a non-empty message, so unlike the heading, a message of only spaces is
        // still shown.
        binding.deliveryMessageHitv.setData(
            text = deliveryChargePopUpInfo?.message,
            visible = !(deliveryChargePopUpInfo?.message.isNullOrEmpty()),
        )
        // A tap on the root frame, the top padding included, dismisses without running either
        // callback.
        parentFrame.setOnClickListener { dismiss() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        // attachToRoot is false because the dialog fragment places the returned view itself.
        binding = ViewHpDeliveryChargesPopUpBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    @Override
    override fun onStart() {
        super.onStart()
            // The window takes the display size minus the navigation bar height, for example 2340
            // - 126 = 2214 px tall, and sits at the bottom.
            val metrics =
                DisplayMetrics()
            val display =
                activity?.windowManager?.defaultDisplay
            display?.getMetrics(metrics)
            val width = metrics.widthPixels
            var height = metrics.heightPixels
            val bars = getNavigationBarHeight(context)
            height -= bars
            dialog?.window?.setLayout(width, height)
            dialog?.window?.setGravity(Gravity.BOTTOM)
            // Only the back key's ACTION_UP is consumed, which runs onDismissAction and then
            // dismisses. ACTION_DOWN and other keys return false.
            dialog?.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    onDismissAction?.invoke()
                    dismiss()
                    true
                } else {
                    false
                }
            }
    }

    /**
     * Returns 0 for a null context, for a device with a permanent menu key, when the platform
     * "navigation_bar_height" dimen is not found, or on any exception. Otherwise it returns that
     * dimen in pixels.
     */
    fun getNavigationBarHeight(context: Context?): Int {
        if (context == null) return 0
        try {
            val navigationBarSize = if (ViewConfiguration.get(context)
                    .hasPermanentMenuKey()
            ) 0 else context.resources.getIdentifier(
                "navigation_bar_height",
                "dimen",
                "android"
            )
            if (navigationBarSize > 0) return context.resources.getDimensionPixelSize(
                navigationBarSize
            )
            return 0
        } catch (ignored: Exception) {
        }
        return 0
    }
}
