/*
 * Shows a bottom sheet that cannot be cancelled and opens fully expanded, where the user picks a
 * floor and, for one action source, also fills in outlet name, pincode, address and comment. A
 * companion factory packs the location, outlet and floor list into the fragment's arguments.
 * onViewCreated hands those arguments to HPLocationAddressPopupVM, which then holds the form
 * state. Text edits and clicks go into the view model, and its LiveData sets the heading, floor
 * list, card highlighting, confirm button, toasts and loader. A finished address comes back
 * through addressResult and is passed to the hosting context, which must implement
 * AddressSelectionListener.
 */
package com.elsavo.app.v2.locationaccuracy

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.card.MaterialCardView
import com.elsavo.app.databinding.AddressEditBinding
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.v2.adapter.ViewTypeAdapter
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.beans.Floor

class HPLocationAddressPopup : BaseHPBottomSheetFragment() {

    lateinit var binding: AddressEditBinding
    lateinit var viewModel: HPLocationAddressPopupVM

    var addressSelectionListener: AddressSelectionListener? = null

    /**
     * The adapter is created lazily and reads viewModel when first used, so it must not be touched
     * before onViewCreated assigns viewModel, or the lateinit access throws.
     */
    internal val adapter by lazy {
        ViewTypeAdapter<HPLocationAddressPopupVM.LocationFloorViewType>(listener = viewModel)
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogStyle

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host does not implement
        // AddressSelectionListener, so every host must implement it.
        addressSelectionListener = context as AddressSelectionListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this off, back presses and taps outside the sheet do not dismiss it, so closeImage
        // is the only way to dismiss.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Forces the sheet fully open at once instead of the behavior's initial state, so the
            // whole form is visible.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AddressEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the adapter so the RecyclerView being destroyed is not held by the
        // fragment-scoped lazy adapter, which outlives the view.
        binding.suggestionList.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, so it survives configuration changes while
        // arguments are parsed again on each view creation.
        viewModel = ViewModelProvider(this)[HPLocationAddressPopupVM::class]
        viewModel.parseArguments(arguments)
        binding.suggestionList.itemAnimator = null
        binding.suggestionList.adapter = adapter
        // Clears every floor's selection each time the view is built, so a recreated view starts
        // with no floor chosen.
        viewModel.floors?.forEach {
            it.setIsSelected(false)
        }
        // A null floor list becomes an empty list, so the adapter always gets a list.
        viewModel.floorItems.value = viewModel.floors
            ?.map { HPLocationAddressPopupVM.LocationFloorViewType(it) }
            .orEmpty()
        // Only this exact action source shows the address inputs; any other value or null hides
        // them.
        viewModel.isResLocationDetails.value = viewModel.actionSource == "GET_RES_LOCATION_DETAILS"
        viewModel.heading.value = viewModel.popupHeading ?: "Restaurant details"

        binding.closeImage.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener { viewModel.next(it) }
        // Each edit copies the full current text into the view model, so its fields always match
        // the inputs.
        binding.etOutletName.addTextChangedListener(afterTextChanged = { viewModel.outletName = it.toString() })
        binding.etPincode.addTextChangedListener(afterTextChanged = { viewModel.pincode = it.toString() })
        binding.etAddress.addTextChangedListener(afterTextChanged = { viewModel.addressText = it.toString() })
        binding.etComment.addTextChangedListener(afterTextChanged = { viewModel.comment = it.toString() })
        binding.submitCard.setOnClickListener { viewModel.onSubmitClick() }
        binding.saveCard.setOnClickListener { viewModel.onSaveClick() }

        viewModel.heading.observe(viewLifecycleOwner) { headingText ->
            binding.heading.text = headingText
        }

        viewModel.floorItems.observe(viewLifecycleOwner) {
            // The list is copied and fully redrawn; with itemAnimator set to null, no change
            // animations run.
            adapter.apply { items = it.toMutableList() }.notifyDataSetChanged()
        }
        viewModel.popupState.observe(viewLifecycleOwner) {
            // Both states call the same styling, with the card and text arguments swapped, so
            // exactly one card looks selected.
            when (it) {
                HPLocationAddressPopupVM.PopupState.STATE_ADDRESS -> {
                    applyCardStyles(
                        binding.submitCard,
                        binding.saveCard,
                        binding.submitText,
                        binding.saveText
                    )
                }

                HPLocationAddressPopupVM.PopupState.STATE_FLOOR -> {
                    applyCardStyles(
                        binding.saveCard,
                        binding.submitCard,
                        binding.saveText,
                        binding.submitText
                    )
                }
            }
        }

        // Clickability follows the enabled flag, so a disabled button also ignores clicks.
        viewModel.confirmEnabled.observe(viewLifecycleOwner) {
            binding.confirmButton.isEnabled = it
            binding.confirmButton.isClickable = it
        }

        viewModel.addressResult.observe(viewLifecycleOwner) {
            // Listener is non-null after onAttach; cityId and floorData travel as nullable strings
            // to the host.
            addressSelectionListener?.onAddressSelected(it.addressString, it.cityId, it.floorData)
        }

        viewModel.toastMessage.observe(viewLifecycleOwner) {
            showToast(it)
        }

        viewModel.loaderState.observe(viewLifecycleOwner) {
            showLoader(it)
        }
        viewModel.isResLocationDetails.observe(viewLifecycleOwner) {
            // The group of the address inputs (the layout's address layout).
            binding.inputParent.isVisible = it
        }

    }

    /**
     * Colours both cards and sets their fonts; the caller chooses which card is selected by
     * argument order.
     */
    fun applyCardStyles(
        selectedCard: MaterialCardView,
        otherCard: MaterialCardView,
        selectedText: HPIconTextView,
        otherText: HPIconTextView
    ) {
        selectedCard.setCardBackgroundColor(Color.parseColor("#FFF5F6"))
        selectedCard.strokeColor = Color.parseColor("#EF4F5F")

        otherCard.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
        otherCard.strokeColor = Color.parseColor("#E0E4EB")

        // When the fragment has no context, the fonts are skipped but the colours above are still
        // applied.
        context?.let {
            selectedText.typeface = ResourcesCompat.getFont(it, R.font.ginger_semibold)
            otherText.typeface = ResourcesCompat.getFont(it, R.font.ginger_regular)
        }
    }

    companion object PopupFactory {
        @JvmField
        val TAG: String? = HPLocationAddressPopup::class.java.canonicalName

        fun newInstance(
            poId: Int?,
            lat: Double,
            lng: Double,
            outletId: Int,
            floorData: List<Floor>,
            addressHeading: String,
            addressSubHeading: String,
            cityId: Int,
            zoneId: Int,
            subZoneId: Int,
            actionSource: String?,
            popupHeading: String?
        ): HPLocationAddressPopup {
            return HPLocationAddressPopup().apply {
                val args = Bundle().also {
                    // The key is written only for a non-null id, so a reader finds it absent
                    // rather than holding a placeholder.
                    poId?.let { id -> it.putInt("poId", id) }
                    it.putDouble("lat", lat)
                    it.putDouble("lng", lng)
                    it.putInt("outletId", outletId)
                    // Copied into an ArrayList because putParcelableArrayList accepts only
                    // ArrayList, which also means Floor must be Parcelable.
                    it.putParcelableArrayList("floorData", ArrayList(floorData))
                    it.putString("addressHeading", addressHeading)
                    it.putString("addressSubHeading", addressSubHeading)
                    it.putInt("cityId", cityId)
                    it.putInt("zoneId", zoneId)
                    it.putInt("subZoneId", subZoneId)
                    it.putString("actionSource", actionSource)
                    it.putString("popupHeading", popupHeading)
                }
                arguments = args
            }
        }

        /**
         * The map screen's form: the pin and the outlet's saved address parts; [address] is the
         * flow that opened the map (the popup's action source) and [successTypeToPurchaseChecker]
         * its heading.
         */
        @JvmName("newInstanceForMap")
        fun newInstance(
            addressId: Int?,
            latitude: Double,
            longitude: Double,
            outletId: Int,
            floors: List<Floor>,
            flatNumber: String?,
            towerName: String?,
            floorId: Int,
            areaId: Int,
            towerId: Int,
            address: String?,
            successTypeToPurchaseChecker: String?
        ): HPLocationAddressPopup = HPLocationAddressPopup().apply {
            // Unlike the first factory, this one writes flat, tower, floor, area and tower-id keys
            // and no heading, subheading, city or zone keys.
            arguments = Bundle().also {
                addressId?.let { id -> it.putInt("poId", id) }
                it.putDouble("lat", latitude)
                it.putDouble("lng", longitude)
                it.putInt("outletId", outletId)
                it.putParcelableArrayList("floorData", ArrayList(floors))
                it.putString("flatNumber", flatNumber)
                it.putString("towerName", towerName)
                it.putInt("floorId", floorId)
                it.putInt("areaId", areaId)
                it.putInt("towerId", towerId)
                it.putString("actionSource", address)
                it.putString("popupHeading", successTypeToPurchaseChecker)
            }
        }
    }

    // Interface for communication with activities
    interface AddressSelectionListener {
        /**
         * cityId is a nullable String here, while the factories take the city id as an Int.
         */
        fun onAddressSelected(addressString: String, cityId: String?, floorData: String?)
    }

}
