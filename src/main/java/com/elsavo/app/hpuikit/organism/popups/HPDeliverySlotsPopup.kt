/*
 * Shows a bottom-anchored dialog that lets the user pick one delivery slot from a two-column grid
 * and confirm it. The header, description, sub-headers, icon, slots and button texts all come from
 * fragment arguments. onCreateView inflates the binding, onActivityCreated fills and shows or
 * hides each view, and onStart sizes the window. A slot tap marks that slot selected in
 * slotConfigs, resubmits fresh copies to DeliverySlotAdapter and enables OK. OK then hands the
 * chosen string to onSlotSelected.
 */
package com.elsavo.app.hpuikit.organism.popups

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.ui.fragments.manageoutlet.ManageOutletKeyListener
import com.application.services.partner.utils.dynamicfeatures.SharedHelpers
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.DensityUtils.dpToPx
import com.elsavo.app.hpuikit.HPConstraintSet
import com.elsavo.app.hpuikit.databinding.AbstractDeliverySlotsBinding
import com.elsavo.app.hpuikit.databinding.DeliverySlotBindingBase

class HPDeliverySlotsPopup : DialogFragment() {

    companion object {
        @JvmField
        val TAG = HPDeliverySlotsPopup::class.java.canonicalName
    }

    /**
     * Assigned in onCreateView; onActivityCreated and the slot click handler both read it, so
     * neither may run before the view is created.
     */
    lateinit var binding: AbstractDeliverySlotsBinding
    /**
     * Built from the "type_message_delivery_slots" argument; selection is written into these
     * instances in place, never into the adapter's copies.
     */
    var slotConfigs: ArrayList<DeliverySlotConfig>? = null
    /**
     * Receives the selected slot's string when OK is pressed; the dialog is not dismissed on that
     * path.
     */
    var onSlotSelected: ((String) -> Unit)? = null
    var onDismiss: (() -> Unit)? = null
    private var selectedSlot: DeliverySlotConfig? = null
    /**
     * When set, this drawable wins over the "type_message_icon" URL argument.
     */
    var icon: Drawable? = null

    /**
     * Created with the fragment, so it already exists when onActivityCreated attaches it to the
     * list.
     */
    val adapter = DeliverySlotAdapter(::actionOnDeliverySlotClick)

    /**
     * Selection is matched by string, so two slots with equal strings would both be marked.
     * Example: tapping "10-12" in ["8-10","10-12"] yields isSelected false, true. Resubmitting
     * copies keeps the adapter's previous list unchanged, so the diff sees the changed isSelected
     * and rebinds those rows.
     */
    private fun actionOnDeliverySlotClick(slot: DeliverySlotConfig) {
        selectedSlot = slot
        slotConfigs?.forEach { it.isSelected = it.deliverySlotStr == slot.deliverySlotStr }
        adapter.submitList(slotConfigs?.copySlots())
        // OK starts disabled in onActivityCreated and is enabled only here, after a first pick.
        binding.okText.isEnabled = true
    }

    /** Fresh copies of [slots] (see the extension form below), as the slots activity resubmits them. */
    fun copySlots(slots: List<DeliverySlotConfig>): List<DeliverySlotConfig> = slots.copySlots()

    // Builds fresh copies of all slots so the list adapter diffs against new instances
    @JvmName("copySlotsOf")
    private fun List<DeliverySlotConfig>.copySlots(): List<DeliverySlotConfig> {
        // buildList plus toList returns a read-only list of new instances; an empty receiver gives
        // an empty list.
        return buildList {
            // Copies the receiver list; the callers inside this class pass slotConfigs.
            this@copySlots.forEach { config ->
                add(
                    DeliverySlotConfig(
                        deliverySlotStr = config.deliverySlotStr,
                        isSelected = config.isSelected,
                        isClickable = config.isClickable
                    )

                )
            }
        }.toList()
    }

    /**
     * Runs after onCreateView, so binding is already set. Each optional view is shown when its
     * argument is present and hidden otherwise.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val popupDialog: Dialog? = dialog
        if (popupDialog != null) {
            popupDialog.window?.let { window ->
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
        val dialogWindow: Window? = dialog?.window
        dialogWindow?.setDimAmount(0.5f)

        val wlp: WindowManager.LayoutParams? = dialog?.window?.attributes
        wlp?.windowAnimations = R.style.DialogAnimation

        // With both flags off, outside touches and cancel do not close the dialog; the cancel
        // button closes it.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        // With no activity the method stops here, leaving every view in its inflated state and no
        // click handlers set.
        if (activity == null) {
            return
        }

        val it: FragmentActivity = requireActivity()
        binding.run {

            val displayMetrics = DisplayMetrics()
            SharedHelpers.getDisplayMetrics(it, displayMetrics)
            val widthPixels = displayMetrics.widthPixels
            val displayMetrics2 = DisplayMetrics()
            SharedHelpers.getDisplayMetrics(it, displayMetrics2)
            // The top padding is a tenth of the screen height, for example 2000 px gives 200 px.
            val heightPixels = (displayMetrics2.heightPixels * 0.1).toInt()
            middleContainer.setPadding(0, heightPixels, 0, 0)

            headerLayout.run {

                // The header is shown only when "type_message_header" is given.
                arguments?.getString("type_message_header")?.let { header ->
                    headerText.text = header
                    visibility = View.VISIBLE
                } ?: run {
                    visibility = View.GONE
                }
            }

            iconImage.run {
                // The icon is a square 40% of the screen width, for example 1080 px wide gives 432
                // px.
                val margin = (widthPixels * 0.4).toInt()
                val set = HPConstraintSet()
                // Cloning middleLayout keeps its existing constraints; only the icon's size and
                // position are overridden before applyTo.
                set.clone(middleLayout)
                HPConstraintSet.runWithId(R.id.icon_hiv) {
                    set.run {
                        constrainWidth(it, margin)
                        constrainHeight(it, margin)
                        constrainTopToBottomOf(it, R.id.header_htv)
                        constrainStartToParent(it)
                        constrainEndToParent(it)
                    }
                }
                set.applyTo(middleLayout)
            }

            descriptionText.run {

                // A missing "type_message_sub_header" hides the description; otherwise the text
                // goes to bindTextViews.
                arguments?.getString("type_message_sub_header")?.let { description ->
                    descriptionText.bindTextViews(description)
                } ?: run {
                    visibility = View.GONE
                }
            }

            val iconDrawable = icon
            // The view is hidden only when there is neither a drawable nor an icon URL. The
            // drawable branch yields Glide's target, and `run {}` on a non-null value gives Unit,
            // so the elvis falls through only when the URL `let` returns null.
            iconImage.run {
                if (iconDrawable != null) {
                    visibility = View.VISIBLE
                    Glide.with(requireContext()).load(icon).into(this)
                } else {
                    arguments?.getString("type_message_icon")?.let { iconLink ->
                        visibility = View.VISIBLE
                        Glide.with(requireContext()).load(iconLink)
                            .placeholder(R.drawable.ic_image_placeholder).into(this)
                    }
                }?.run {} ?: run {
                    visibility = View.GONE

                }
            }

            subHeaderOneText.run {
                arguments?.getString("type_message_sub_header_one")?.let { subHeaderValueOne ->

                    subHeaderOneText.bindTextViews(subHeaderValueOne)
                } ?: run {
                    visibility = View.GONE
                }
            }

            subHeaderTwoText.run {

                arguments?.getString("type_message_sub_header_two")?.let { subHeaderValueTwo ->
                    subHeaderTwoText.bindTextViews(subHeaderValueTwo)
                } ?: run {
                    visibility = View.GONE
                }
            }

            deliverySlotsList.run {
                // Every slot starts unselected and clickable. An empty list still shows the grid,
                // just with no items.
                arguments?.getStringArrayList("type_message_delivery_slots")?.let { delivery ->
                    visibility = View.VISIBLE
                    slotConfigs =
                        ArrayList(delivery.map {
                            DeliverySlotConfig(
                                deliverySlotStr = it,
                                isSelected = false,
                                isClickable = true
                            )
                        })
                    // Two columns; onBindViewHolder's odd/even margins assume this count.
                    layoutManager = GridLayoutManager(context, 2)
                    // Submitting copies keeps the adapter's items separate from slotConfigs, which
                    // actionOnDeliverySlotClick mutates.
                    this@HPDeliverySlotsPopup.adapter.submitList(slotConfigs?.copySlots())
                    deliverySlotsList.adapter = this@HPDeliverySlotsPopup.adapter
                } ?: run {
                    visibility = View.GONE
                }
            }

            val okCta = arguments?.getString("type_message_ok_cta_text")
            okText.run {
                // A blank or missing OK text hides the button; when shown, it stays disabled until
                // a slot is tapped.
                if (!okCta.isNullOrBlank()) {
                    visibility = View.VISIBLE
                    text = okCta
                    isEnabled = false
                } else {
                    visibility = View.GONE
                }
            }

            // Null when there are no arguments; the `== true` check below treats null like false.
            val isSoftUpdate = arguments?.getBoolean("type_message_is_soft_update")
            val cancelCta = arguments?.getString("type_message_cancel_cta_text")
            cancelText.run {
                // Cancel is shown only for a soft update that also has non-blank cancel text.
                if (isSoftUpdate == true && !cancelCta.isNullOrBlank()) {
                    visibility = View.VISIBLE
                    text = cancelCta
                } else {
                    visibility = View.GONE
                }
            }

            okText.setOnClickListener {
                // Without a selection the label returns early and the callback is not called.
                onSlotSelected?.invoke(selectedSlot?.deliverySlotStr ?: return@setOnClickListener)
            }

            cancelText.setOnClickListener {
                // onDismiss runs before the dialog is closed.
                onDismiss?.invoke()
                dialog?.dismiss()
            }

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val inflate = LayoutInflater.from(context)
        // This inflation sets the binding that onActivityCreated later depends on.
        binding = DataBindingUtil.inflate(
            inflate, R.layout.view_hp_delivery_slots_pop_up, container, false
        )
        return binding.root
    }

    /**
     * Makes the dialog full screen width, pins it to the bottom and trims its height by the
     * navigation bar, for example 2340 − 126 = 2214 px.
     */
    override fun onStart() {
        super.onStart()
        val displayMetrics = DisplayMetrics()
        val it = activity
        if (it != null) {
            // Without an activity, the metrics keep their zero defaults.
            it.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        }
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels

        val context = context

        // Height of the on-screen navigation bar, left out of the dialog height
        val navBarHeight: Int
        if (context == null) {
            navBarHeight = 0
        } else {
            navBarHeight = try {
                val hasPermanentMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey()
                val id = context.resources.getIdentifier(
                    "navigation_bar_height", "dimen", "android"
                )
                // A bar height is counted only if the system dimen exists and the device has no
                // permanent menu key; any exception counts as 0.
                if (id > 0 && !hasPermanentMenuKey) {
                    context.resources.getDimensionPixelSize(id)
                } else {
                    0
                }

            } catch (e: Exception) {
                0
            }
        }

        dialog?.window?.run {
            setLayout(width, height - navBarHeight)
        }
        dialog?.window?.setGravity(Gravity.BOTTOM)
        // Set again on every start, replacing any earlier key listener on the dialog.
        var keyListener = ManageOutletKeyListener(this, 3)

        dialog?.setOnKeyListener(keyListener)
    }

    /**
     * Data class equality over all three fields is what DiffCallback uses to spot changed
     * contents.
     */
    data class DeliverySlotConfig(
        val deliverySlotStr: String? = null, var isSelected: Boolean? = null, var isClickable: Boolean? = null
    )

    /**
     * Renders each slot as a button and forwards taps through onSlotClick, which the popup binds
     * to its selection handler.
     */
    class DeliverySlotAdapter(
        val onSlotClick: (DeliverySlotConfig) -> Unit
    ) : ListAdapter<DeliverySlotConfig, RecyclerView.ViewHolder>(
        DiffCallback()
    ) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding =
                DataBindingUtil.inflate<DeliverySlotBindingBase>(inflater, R.layout.view_hp_delivery_slot, parent, false)
            return SlotViewHolder(binding, onSlotClick)
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            // The cast holds because onCreateViewHolder builds only SlotViewHolder.
            val viewHolder = holder as SlotViewHolder
            val currentList = getItem(position)
            viewHolder.binding.run {

                root.run {

                    val footerParams = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Even positions sit in the left column and get 24dp start and 8dp end; odd
                    // positions mirror this. Position 3, for example, gets 8dp start and 24dp end.
                    val isOdd = position % 2 == 1
                    footerParams.setMarginStart(
                        context.dpToPx(
                            if (!isOdd) 24F else 8F
                        ).toInt()
                    )
                    footerParams.setMarginEnd(
                        context.dpToPx(
                            if (isOdd) 24F else 8F
                        ).toInt()
                    )
                    footerParams.topMargin = context.dpToPx(4F).toInt()
                    footerParams.bottomMargin = context.dpToPx(4F).toInt()

                    layoutParams = footerParams
                }

                val text = currentList.deliverySlotStr
                deliverySlotButton.run {
                    setText(text)
                    // The enabled state mirrors selection, and the font switches between medium
                    // and regular to match. Taps are taken by clickOverlay rather than the button.
                    isEnabled = currentList.isSelected == true
                    val font = ResourcesCompat.getFont(
                        context,
                        if (currentList.isSelected == true) R.font.ginger_medium else R.font.ginger_regular
                    )
                    typeface = font

                }
                clickOverlay.setOnClickListener {
                    // Hands this row's item to the callback given at construction.
                    currentList.let(viewHolder.callback)
                }

            }
        }

        /**
         * Rows match by slot string. Content equality includes isSelected, so a selection change
         * rebinds the row.
         */
        private class DiffCallback : DiffUtil.ItemCallback<DeliverySlotConfig>() {
            override fun areItemsTheSame(
                oldItem: DeliverySlotConfig, newItem: DeliverySlotConfig
            ): Boolean {

                return oldItem.deliverySlotStr == newItem.deliverySlotStr
            }

            override fun areContentsTheSame(
                oldItem: DeliverySlotConfig, newItem: DeliverySlotConfig
            ): Boolean {
                return oldItem == newItem
            }
        }

        class SlotViewHolder(
            val binding: DeliverySlotBindingBase,
            val callback: (DeliverySlotConfig) -> Unit
        ) :
            RecyclerView.ViewHolder(binding.root) {
            companion object {
                const val ITEM_TYPE: Int = 0
            }
        }
    }
}
