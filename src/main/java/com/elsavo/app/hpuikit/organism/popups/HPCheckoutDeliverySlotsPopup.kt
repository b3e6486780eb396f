/*
 * Shows a full-screen, bottom-aligned dialog that lists delivery time slots taken from the
 * fragment arguments, with an optional nudge banner and delivery message. onActivityCreated reads
 * the arguments, turns each parcelled DeliveryTimeV2Popup into a CheckoutDeliverySlotConfig, marks
 * the one matching the preselected id, and hands copies to CheckoutDeliverySlotAdapter. A tap on a
 * row updates selectedSlot and every row's isSelected, resubmits fresh copies, then dismisses and
 * reports slot id, package id and source through onSlotSelected. impulse is read once during
 * onActivityCreated. The close button, the back key and a tap on the root each dismiss the popup,
 * each with different callbacks.
 */
package com.elsavo.app.hpuikit.organism.popups

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import androidx.databinding.DataBindingUtil
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.databinding.AbstractNudgeBinding
import com.elsavo.app.hpuikit.databinding.RadioOptionBinding
import com.elsavo.app.hpuikit.organism.HPMediaView
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.hpuikit.utilities.parseColorOrNull
import com.elsavo.app.hpuikit.utilities.setOnViewClick
import kotlinx.parcelize.Parcelize

class HPCheckoutDeliverySlotsPopup : DialogFragment() {


    /**
     * Set only by a row tap, never from the preselected argument, so canProceed stays false until
     * the user picks a row.
     */
    private var selectedSlot: CheckoutDeliverySlotConfig? = null
    var onDismiss: (() -> Unit)? = null
    /**
     * Receives the tapped slot id, the package id argument and the source argument. It is called
     * after dismiss() and only when the tapped slot's id is non-null.
     */
    var onSlotSelected: ((Int?, Long?, String?) -> Unit)? = null
    var onConfirm: (() -> Unit)? = null
    /** Runs after the close button dismissed the popup. */
    var onClose: (() -> Unit)? = null
    /** Runs after back dismissed the popup. */
    var onBack: (() -> Unit)? = null
    /** The flags the host sets from the popup's source (true from checkout, false after an API error). */
    var deliverySub: Boolean? = null
    /**
     * Copied into isBottomVisible in onActivityCreated to set the close button's visibility, so
     * changing it after that has no effect.
     */
    var impulse: Boolean? = null
    var renderAsCheckout: Boolean? = null

    /** Whether a slot has been chosen, so the confirm action may go on. */
    val canProceed: Boolean
        get() = selectedSlot != null
    private var showCloseButton: Boolean? = null
    private var isBottomVisible: Boolean? = null
    /**
     * Private and not assigned in this class, so dialog.setCancelable(isCancelable == true)
     * receives false while it stays null.
     */
    private var isCancelable: Boolean? = null

    /** Whether back may close the popup (isCancelable; null counts as not), for the key listener. */
    val isDismissible: Boolean?
        get() = isCancelable
    /**
     * The master list whose isSelected flags are changed in place on each tap. The adapter always
     * gets new copies, so DiffUtil compares the old list against different objects rather than the
     * same mutated instances.
     */
    private var slotConfigs: ArrayList<CheckoutDeliverySlotConfig>? = null

    companion object {
        /**
         * Nullable because Class.canonicalName can return null.
         */
        val TAG: String? = HPCheckoutDeliverySlotsPopup::class.java.canonicalName
    }

    /**
     * Example: rows with ids 1, 2 and 3, preselected 2. A tap on id 3 sets the flags to false,
     * false, true, submits copies, and because 3 is non-null it dismisses and calls
     * onSlotSelected(3, packageId, source). A tap on a row with a null id updates the selection,
     * but the popup stays open.
     */
    private val slotAdapter: CheckoutDeliverySlotAdapter by lazy {
        CheckoutDeliverySlotAdapter(onSlotClick = {
            selectedSlot = it
            slotConfigs?.forEach { item ->
                item.isSelected = item.id == it.id
            }
            val list =
                slotConfigs?.let { config -> copySlotConfigs(config) }
            slotAdapter.submitList(
                list
            )
            val slotId = selectedSlot?.id
            val packageId = arguments?.getLong("type_selected_delivery_package_id")
            val source = arguments?.getString("type_delivery_slots_popup_source")
            if (slotId != null) {
                dismiss()
                onSlotSelected?.invoke(slotId, packageId, source)
            }
        })
    }

    /**
     * Builds the copies from slotConfigs and deep copies each string field with JsonUtils. Both
     * callers pass slotConfigs itself. If slotConfigs is null, it returns an empty list.
     */
    private fun copySlotConfigs(list: List<CheckoutDeliverySlotConfig>): List<CheckoutDeliverySlotConfig> {
        return slotConfigs?.map { config ->
            CheckoutDeliverySlotConfig(
                id = config.id,
                timeSlot = JsonUtils.deepCopy(config.timeSlot),
                deliveryChargeValue = JsonUtils.deepCopy(config.deliveryChargeValue),
                isSelected = config.isSelected,
                iconUrl = JsonUtils.deepCopy(config.iconUrl)
            )
        } ?: arrayListOf()
    }

    /**
     * Assigned in onCreateView, which the fragment lifecycle runs before onActivityCreated reads
     * it.
     */
    private lateinit var binding: AbstractNudgeBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A transparent window background leaves only the layout's own drawing visible over the
        // 0.5 dim.
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(0))
        }
        dialog?.window?.setDimAmount(0.5f)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation

        dialog?.setCancelable(isCancelable == true)
        // Without an activity, the view setup below is skipped entirely.
        if (activity == null) {
            return
        }
        arguments?.getString("type_message_header")?.let {
            binding.headerText.setText(it)
        }

        // getInt returns 0 when the key is absent, so a slot with id 0 would then start selected.
        // The arguments must be non-null here.
        val intValue = arguments?.getInt("type_selected_delivery_slot_id")!!

        // The list is made visible and given an adapter only when the time slot argument exists.
        // Otherwise it keeps its layout state.
        arguments?.getParcelableArrayList<DeliveryTimeV2Popup>("type_delivery_time_slots")?.let {
            binding.deliverySlotsList.setVisibility(View.VISIBLE)
            // The charge value and icon come from the nested DC object and are null when that
            // object is missing.
            slotConfigs =
                ArrayList(it.map { i ->
                    CheckoutDeliverySlotConfig(
                        id = i.id,
                        timeSlot = i.timeSlot,
                        deliveryChargeValue = i.deliveryChargeV2?.value,
                        isSelected = i.id == intValue, // Mark the selected by id
                        iconUrl = i.deliveryChargeV2?.iconUrl
                    )
                })
            binding.deliverySlotsList.layoutManager =
                LinearLayoutManager(binding.deliverySlotsList.context)
            val list =
                slotConfigs?.let { config -> copySlotConfigs(config) }
            slotAdapter.submitList(
                list
            )
            binding.deliverySlotsList.adapter = slotAdapter
        }


        // When no TagPopup argument exists, the whole nudge container is hidden. The background
        // falls back to bg_color_type7 when bgColor is missing or does not parse. The text and
        // image are each hidden when blank.
        arguments?.getParcelable<TagPopup>("type_delivery_nudge_message")?.let {
            binding.nudgeMessageContainer.isVisible = true
            binding.nudgeMessageContainer.setBackgroundColor(
                parseColorOrNull(it.bgColor)
                    ?: ContextCompat.getColor(binding.nudgeMessageContainer.context, R.color.bg_color_type7)
            )

            HPIconTextView.setData(
                v = binding.nudgeMessageHitv,
                text = it.text,
                textColorHex = it.textColor,
                isVisible = !it.text.isNullOrBlank()
            )

            binding.nudgeImageHpmv.bindMedia(
                it.imagePath
            )
            binding.nudgeImageHpmv.isVisible = !it.imagePath.isNullOrBlank()
        } ?: run {
            binding.nudgeMessageContainer.isVisible = false
        }


        // An empty message hides the text view. When the key is absent, the view keeps its layout
        // state.
        arguments?.getString("type_delivery_message")?.let {
            HPIconTextView.setData(
                v = binding.deliveryMessageHitv,
                text = it,
                isVisible = it.isNotEmpty()
            )
        }

        // Close-button visibility follows isBottomVisible, not showCloseButton: the host's flag
        // for the source (true from checkout, false after an API error).
        isBottomVisible = impulse
        binding.closeButton.visibility = isBottomVisible.toVisibility()
        // Dismisses first, then runs onDismiss and then onClose.
        binding.closeButton.setOnViewClick {
            dismiss()
            onDismiss?.invoke()
            onClose?.invoke()
        }
        // A tap on the root closes the popup without calling any callback. Row taps are handled by
        // the rows' own listeners.
        binding.rootLayout.setOnClickListener { dismiss() }
    }
    override fun onCreateView(
        inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflates with an inflater built from the fragment context rather than the one passed in.
        val layoutInflater = LayoutInflater.from(context)
        binding = AbstractNudgeBinding.inflate(layoutInflater, parent, false)
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onStart() {
        super.onStart()
        // If activity is null, the metrics stay at zero and the window layout becomes 0 by 0.
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels

        dialog?.window?.setLayout(width, height)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        // Only ACTION_UP of back is consumed: it dismisses, calls onBack and returns true. This
        // listener does not check isCancelable, so back closes the popup either way. ACTION_DOWN
        // returns false.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismiss()
                onBack?.invoke()
                true
            } else false
        }
    }

    class CheckoutDeliverySlotAdapter(
        private val onSlotClick: (CheckoutDeliverySlotConfig) -> Unit
    ) : ListAdapter<CheckoutDeliverySlotConfig, CheckoutDeliverySlotAdapter.ViewHolder>(
        DiffCallback()
    ) {
        /**
         * Item identity uses data-class equality over all five fields, while contents compare only
         * id and isSelected. A row whose isSelected flips therefore counts as a different item,
         * and DiffUtil treats it as replaced rather than changed.
         */
        class DiffCallback : DiffUtil.ItemCallback<CheckoutDeliverySlotConfig>() {
            override fun areItemsTheSame(
                oldItem: CheckoutDeliverySlotConfig,
                newItem: CheckoutDeliverySlotConfig
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: CheckoutDeliverySlotConfig,
                newItem: CheckoutDeliverySlotConfig
            ): Boolean = oldItem.id == newItem.id && oldItem.isSelected == newItem.isSelected
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.view_hp_checkout_delivery_slot_row,
                    parent,
                    false
                ), onSlotClick
            )

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = getItem(position)
            with(holder.binding) {
                // Reset on every bind so each row fills the list's width and wraps its height.
                root.layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                val context = root.context
                // trailingIcon shows the time slot, and leadingIcon below shows the delivery
                // charge with its icon.
                this.trailingIcon.text = item.timeSlot

                // 24dp converted to pixels, for example 48 px at density 2.0, used as both the
                // icon's width and height.
                val maxWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    24f,
                    context.resources.displayMetrics
                ).toInt()
                HPIconTextView.setData(
                    this.leadingIcon,
                    item.deliveryChargeValue,
                    showIcon = true,
                    height = maxWidth,
                    width = maxWidth,
                    iconUrl = item.iconUrl
                )

                // A null isSelected shows as unchecked.
                radioButton.isChecked = item.isSelected == true

                // The radio button and the container both report the item captured at bind time.
                this.radioButton.setOnViewClick {
                    holder.onSlotClick(item)
                }

                this.container.setOnViewClick {
                    holder.onSlotClick(item)
                }
            }
        }

        /**
         * Holds the click callback so onBindViewHolder can reach it through the holder.
         */
        class ViewHolder(
            val binding: RadioOptionBinding,
            val onSlotClick: (CheckoutDeliverySlotConfig) -> Unit
        ) : RecyclerView.ViewHolder(binding.root)
    }


    /**
     * isSelected is a var so slotConfigs can be updated in place, and it takes part in data-class
     * equality.
     */
    data class CheckoutDeliverySlotConfig(
        val id: Int? = null,
        val timeSlot: String? = null,
        val deliveryChargeValue: String? = null,
        var isSelected: Boolean? = null,
        val iconUrl: String? = null
    )

    /**
     * Parcelled into the arguments. The SerializedName keys let Gson map the server fields.
     * slotType is not read in this class.
     */
    @Parcelize
    data class DeliveryTimeV2Popup(
        @SerializedName("Id") val id: Int? = null,
        @SerializedName("TimeSlot") val timeSlot: String? = null,
        @SerializedName("DC") val deliveryChargeV2: DeliveryChargeV2Popup? = null,
        @SerializedName("SlotType") val slotType: String? = null
    ) : Parcelable

    /**
     * Only value and iconUrl are read, to fill a row's charge text and icon.
     */
    @Parcelize
    data class DeliveryChargeV2Popup(
        @SerializedName("Label") val label: String? = null,
        @SerializedName("Value") val value: String? = null,
        @SerializedName("IconUrl") val iconUrl: String? = null
    ) : Parcelable

    /**
     * Only text, textColor, imagePath and bgColor are read when the nudge banner is filled.
     */
    @Parcelize
    data class TagPopup(
        @SerializedName("Text") val text: String? = null,
        @SerializedName("TextColor") val textColor: String? = null,
        @SerializedName("ImagePath") val imagePath: String? = null,
        @SerializedName("BgColor") val bgColor: String? = null,
        @SerializedName("BorderColor") val borderColor: String? = null,
        @SerializedName("Gradient") val gradient: List<String>? = null
    ) : Parcelable
}
