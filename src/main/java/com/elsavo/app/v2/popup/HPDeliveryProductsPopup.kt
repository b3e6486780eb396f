/*
 * Shows a dialog that lists delivery products under an optional icon and HTML header. Its
 * arguments carry a DeliverProductsPopupInfo parcelable and a flag that controls the close image.
 * Each DeliverItem is wrapped in an HPDeliveryProductWidgetConfig and handed to HPWidgetAdapter
 * for the RecyclerView. The caller sets onConfirm and onCancel before showing the dialog. A tap on
 * the container fires onConfirm, while the close image, the back key and an outside touch fire
 * onCancel.
 */
package com.elsavo.app.v2.popup

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.ListSectionBinding2 as ListSectionBinding
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.hpuikit.utilities.setHtmlText
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.hpdeliveryproduct.HPDeliveryProductWidgetConfig
import kotlinx.parcelize.Parcelize

class HPDeliveryProductsPopup : DialogFragment() {
    companion object {
        /**
         * Tag under which the dialog is shown, so a host can find and remove an earlier instance
         * before adding a new one.
         */
        val TAG = HPDeliveryProductsPopup::class.java.name
    }

    /**
     * Stored in the arguments under "type_delivery_products_popup_info". A null or empty
     * headerIconURL hides the arrow icon, a null headerStr shows empty header text, and null items
     * submit an empty list.
     */
    @Parcelize
    data class DeliverProductsPopupInfo(
        val headerIconURL: String? = null,
        val headerStr: String? = null,
        val items: List<DeliverItem>? = null
    ) :
        Parcelable

    /**
     * Holds one product row. The activity sets showSeparator to false only for the last product.
     */
    @Parcelize
    data class DeliverItem(
        val imageIconURL: String? = null,
        val titleStr: String? = null,
        val subTitleStr: String? = null,
        val showSeparator: Boolean? = null
    ) :
        Parcelable

    /**
     * Assigned in onCreateView, so it may only be read from onViewCreated onward.
     */
    private lateinit var binding: ListSectionBinding

    private val adapter = HPWidgetAdapter()

    /**
     * These are plain properties and are not kept in the arguments bundle, so a recreated instance
     * starts with both set to null.
     */
    var onConfirm: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.hp_delivery_products_popup, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // Width is 90% of the display width, so 1080 px gives 972.
        val width = (displayMetrics.widthPixels * 0.9f).toInt()
        val fixedHeight = displayMetrics.heightPixels

        // Subtract the navigation bar height when there is no permanent menu key
        val context = context
        var navBarHeight = 0
        if (context != null) {
            try {
                // The navigation bar height is subtracted only when the platform dimen exists and
                // the device reports no permanent menu key. Any exception leaves navBarHeight at
                // 0.
                val hasNavBar = ViewConfiguration.get(context).hasPermanentMenuKey()
                val resourceId = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
                if (resourceId > 0 && !hasNavBar) {
                    navBarHeight = context.resources.getDimensionPixelSize(resourceId)
                }
            } catch (e: Exception) {
                // Ignore any errors, just use the calculated height
            }
        }

        val adjustedHeight = fixedHeight - navBarHeight
        // Height is 70% of the adjusted height: 2340 px minus a 126 px bar gives 2214, and 2214 ×
        // 0.7 = 1549.8, truncated to 1549.
        val height = (adjustedHeight * 0.7).toInt()
        val window = dialog?.window
        window?.setLayout(width, height)

        // Set in onStart because the dialog instance exists by then.
        dialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
                return handleKeyDown(dialog, keyCode, event)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent window background leaves the layout's own shape visible, and 0.63 sets how
        // dark the screen behind the dialog gets.
        dialog?.window?.let { it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
        dialog?.window?.setDimAmount(0.63f)
        with(dialog?.window?.attributes) {
            this?.windowAnimations = R.style.DialogAnimation
        }
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)

        // The cancel listener runs on an outside touch or a cancel call. The direct dismiss calls
        // below do not trigger it, so those calls invoke onCancel themselves.
        dialog?.setOnCancelListener { handleDialogCancel() }


        val layoutManager = LinearLayoutManager(requireContext())
        binding.itemList.apply {
            this.layoutManager = layoutManager
            adapter = this@HPDeliveryProductsPopup.adapter
        }

        // A missing flag reads as false, which hides the close image.
        val typeShowDismissCta = arguments?.getBoolean("type_show_dismiss_cta") == true
        binding.imageView.visibility = if (typeShowDismissCta)  View.VISIBLE else View.GONE

        binding.imageView.setOnClickListener {
            onCancel?.invoke()
            dialog?.dismiss()
        }

        // When the parcelable is absent, the header and list keep their layout defaults.
        arguments?.getParcelable<DeliverProductsPopupInfo>("type_delivery_products_popup_info")?.let { popupInfo ->
            binding.arrowImage.apply {
                Glide.with(context).load(popupInfo.headerIconURL).override(20, 20).into(this)
                visibility = if (popupInfo.headerIconURL.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            binding.headerHtv.setHtmlText(popupInfo.headerStr ?: "")

            // Items keep the order in which they were supplied.
            val adapterItems = arrayListOf<com.elsavo.app.v2.widgets.HPWidgetConfig>()
            popupInfo.items?.forEach { item ->
                adapterItems.add(HPDeliveryProductWidgetConfig(item))
            }
            adapter.submitList(adapterItems)
        }
        // Confirming only runs the callback and leaves the dialog open.
        binding.containerLayout.setOnClickListener { onConfirm?.invoke() }
    }

    private fun handleDialogCancel() {
        onCancel?.invoke()
    }

    private fun handleKeyDown(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Back runs onCancel, dismisses and returns false. Every other key returns true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onCancel?.invoke()
            dialog.dismiss()
            return false
        }
        return true
    }


}
