/*
 * Collects a phone number, address, pincode, city and state for a tape support option and either
 * submits them as a support ticket or hands off to a cart step. onCreateView inflates the layout,
 * checks every required view id and builds both bindings. onViewCreated then reads the option from
 * the arguments, wires length filters and validity checks onto each field, prefills earlier form
 * data and observes loading, validity and connection events from SupportAddressInputViewModel. The
 * button's clickability, label and progress bar all go through updateActionState, which reads the
 * view model's validity flow and loading value. Bindings exist only between onCreateView and
 * onDestroyView, so every view access is null-safe.
 */
package com.application.services.partner.support.screens.tapes.addressinput

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.support.databinding.HeaderToolbarBinding
import com.application.services.partner.support.databinding.TextInputFormBinding
import com.application.services.partner.support.factories.SupportViewModelFactory
import com.application.services.partner.support.model.responses.SupportMetaFormData
import com.application.services.partner.support.screens.tapes.TapeCartViewModel
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.customviews.LineSeparator
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.addTextChangeListener
import com.application.services.uikit.utils.setDebouncedClick
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Screen holding the address form. Both view models are created lazily on first use, so they must
 * not be touched before the fragment is attached, because requireContext throws when there is no
 * context.
 */
class SupportAddressInputFragment : BaseFragment() {
    /**
     * Set at the end of onCreateView and cleared in onDestroyView; when it is null, every
     * binding?. call below does nothing.
     */
    var binding: TextInputFormBinding? = null
    private var headerBinding: HeaderToolbarBinding? = null

    /**
     * Scoped to this fragment through ViewModelProvider, so it outlives view re-creation on the
     * back stack but not the fragment itself; the factory gets only the application context.
     */
    val viewModel: SupportAddressInputViewModel by lazy {
        val viewModelFactory = SupportViewModelFactory(requireContext().applicationContext)
        ViewModelProvider(this, viewModelFactory)[SupportAddressInputViewModel::class.java]
    }

    /**
     * Also scoped to this fragment, not to the activity, so another screen asking its own provider
     * does not get this same instance.
     */
    val tapeCartViewModel: TapeCartViewModel by lazy {
        val viewModelFactory: ViewModelProvider.Factory =
            SupportViewModelFactory(requireContext().applicationContext)
        ViewModelProvider(this, viewModelFactory)[TapeCartViewModel::class.java]
    }

    /**
     * Returns the continue label when the selected option's metadata has the cart enabled and the
     * submit label otherwise, including when selectedOption or metaData is null, since the check
     * compares to true.
     */
    fun getActionText(): String {
        val resId =
            if (viewModel.selectedOption?.metaData?.isCartEnabled == true) com.application.services.partner.R.string.txt_continue else com.application.services.partner.R.string.submit
        return AppContextHolder.mContext.resources.getString(resId)
    }

    /**
     * Single place that syncs the button with form and loading state. Example: a valid form while
     * loading gives a button that cannot be clicked, an empty label and a visible progress bar; a
     * valid form not loading gives a clickable button with the action text and a hidden bar.
     */
    fun updateActionState(isLoading: Boolean) {
        binding?.actionButton?.setClickable(viewModel.isFormValidState.value && !isLoading)
        binding?.actionButton?.setText(if (isLoading) "" else getActionText())
        binding?.progressBar?.visibility = if (!isLoading) View.GONE else View.VISIBLE
    }

    /**
     * Inflates the layout and checks each required id in a fixed order before building the
     * bindings; the first id whose l0.N result is null ends creation with a NullPointerException
     * naming that resource.
     */
    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false, so the container only supplies layout params and the
        // fragment framework attaches the returned view.
        val root = inflater.inflate(R.layout.fragment_address_input, container, false)
        val i = R.id.action_button
        // Each later check sits inside the previous one's non-null branch, so the throw statements
        // after each closing brace run only for the id checked at that depth.
        val b2 = l0.N(i, root) as SushiButton?
        if (b2 != null) {
            val i2 = R.id.address_input
            val b3 = l0.N(i2, root) as SushiTextInputField?
            if (b3 != null) {
                val i3 = R.id.bottom_separator
                val b4 = l0.N(i3, root) as LineSeparator?
                if (b4 != null) {
                    val i4 = R.id.city_input
                    val b5 = l0.N(i4, root) as SushiTextInputField?
                    if (b5 != null) {
                        val i5 = R.id.city_input_dummy_view
                        val b6 = l0.N(i5, root)
                        if (b6 != null) {
                            val i6 = R.id.content_group
                            val b7 = l0.N(i6, root) as Group?
                            if (b7 != null) {
                                val i7 = R.id.inputs_container
                                val b8 = l0.N(i7, root) as LinearLayout?
                                if (b8 != null) {
                                    val i8 = R.id.main_container
                                    val b9 = l0.N(i8, root) as NestedScrollView?
                                    if (b9 != null) {
                                        val i9 = R.id.ncv
                                        val b10 = l0.N(i9, root) as NoContentView?
                                        if (b10 != null) {
                                            val i10 = R.id.phone_number_input
                                            val b11 = l0.N(i10, root) as SushiTextInputField?
                                            if (b11 != null) {
                                                val i11 = R.id.pincode_input
                                                val b12 = l0.N(i11, root) as SushiTextInputField?
                                                if (b12 != null) {
                                                    val i12 = R.id.progress_bar
                                                    val b13 = l0.N(i12, root) as ProgressBar?
                                                    if (b13 != null) {
                                                        val i13 = R.id.state_input
                                                        val b14 = l0.N(i13, root) as SushiTextInputField?
                                                        if (b14 != null) {
                                                            val i14 = R.id.state_input_dummy_view
                                                            val b15 = l0.N(i14, root)
                                                            if (b15 != null) {
                                                                val i15 = R.id.title
                                                                val b16 = l0.N(i15, root) as SushiTextView?
                                                                if (b16 != null) {
                                                                    // The root is cast to ConstraintLayout, so a layout
                                                                    // whose root is another type fails here with a
                                                                    // ClassCastException even when every id is present.
                                                                    binding = TextInputFormBinding(
                                                                        root as ConstraintLayout,
                                                                        b2,
                                                                        b3,
                                                                        b5,
                                                                        b6,
                                                                        b7,
                                                                       b10,
                                                                        b11,
                                                                        b12,
                                                                        b13,
                                                                        b14,
                                                                        b15,
                                                                        b16
                                                                    )
                                                                    // The header binding is taken from the same root, so
                                                                    // the toolbar title and back icon must be inside
                                                                    // fragment_address_input.
                                                                    headerBinding =
                                                                        HeaderToolbarBinding.bind(
                                                                            root
                                                                        )
                                                                    // Returns the root of the binding just built, which
                                                                    // is the inflated view itself.
                                                                    return this.binding?.root
                                                                }
                                                                val resourceName =
                                                                    root.resources.getResourceName(i15)
                                                                throw NullPointerException("Missing required view with ID: ".plus(
                                                                        resourceName
                                                                    ))
                                                            }
                                                            val resourceName =
                                                                root.resources.getResourceName(i14)
                                                            throw NullPointerException("Missing required view with ID: ".plus(
                                                                    resourceName
                                                                ))
                                                        }
                                                        val resourceName =
                                                            root.resources.getResourceName(i13)
                                                        throw NullPointerException("Missing required view with ID: ".plus(
                                                                resourceName
                                                            ))
                                                    }
                                                    val resourceName =
                                                        root.resources.getResourceName(i12)
                                                    throw NullPointerException("Missing required view with ID: ".plus(
                                                            resourceName
                                                        ))
                                                }
                                                val resourceName = root.resources.getResourceName(i11)
                                                throw NullPointerException("Missing required view with ID: ".plus(
                                                        resourceName
                                                    ))
                                            }
                                            val resourceName = root.resources.getResourceName(i10)
                                            throw NullPointerException("Missing required view with ID: ".plus(
                                                    resourceName
                                                ))
                                        }
                                        val resourceName = root.resources.getResourceName(i9)
                                        throw NullPointerException("Missing required view with ID: ".plus(
                                                resourceName
                                            ))
                                    }
                                    val resourceName = root.resources.getResourceName(i8)
                                    throw NullPointerException("Missing required view with ID: ".plus(
                                            resourceName
                                        ))
                                }
                                val resourceName = root.resources.getResourceName(i7)
                                throw NullPointerException("Missing required view with ID: ".plus(
                                        resourceName
                                    ))
                            }
                            val resourceName = root.resources.getResourceName(i6)
                            throw NullPointerException("Missing required view with ID: ".plus(
                                    resourceName
                                ))
                        }
                        val resourceName = root.resources.getResourceName(i5)
                        throw NullPointerException("Missing required view with ID: ".plus(
                                resourceName
                            ))
                    }
                    val resourceName = root.resources.getResourceName(i4)
                    throw NullPointerException("Missing required view with ID: ".plus(
                            resourceName
                        ))
                }
                val resourceName = root.resources.getResourceName(i3)
                throw NullPointerException("Missing required view with ID: ".plus(
                        resourceName
                    ))
            }
            val resourceName = root.resources.getResourceName(i2)
            throw NullPointerException("Missing required view with ID: ".plus(
                    resourceName
                ))
        }
        // Reached only when the first id, the action button, is missing; getResourceName turns the
        // numeric id into a readable name for the message.
        val resourceName = root.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: ".plus(
                resourceName
            ))
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        // Dropping both bindings stops the fragment from keeping the destroyed view tree alive
        // while it stays on the back stack; listeners that still fire afterwards see null and skip
        // their updates.
        binding = null
        headerBinding = null
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the argument is absent, selectedOption is null; the cart check is then false, the
        // form-data writes do nothing and the click returns at the formData check without creating
        // a ticket.
        viewModel.selectedOption = arguments?.getParcelable("support_option")

        ((headerBinding?.tvTitle) as SushiTextView?)?.text = AppContextHolder.mContext.resources.getString(R.string.order_zomato_tapes)

        // Debounced so a quick double tap on the back icon triggers only one back press.
        headerBinding?.ivBack?.setDebouncedClick {
            activity?.onBackPressed()
        }

        // The title text comes from the application-wide context holder rather than the fragment's
        // context.
        binding?.title?.text = AppContextHolder.mContext.resources.getString(R.string.tapes_address_info_text)

        // Set button text
        binding?.actionButton?.setText(getActionText())

        // Set up click listener
        binding?.actionButton?.setDebouncedClick {
            // Cart-enabled options go on to tape size selection with the typed address.
            if (viewModel.selectedOption?.metaData?.isCartEnabled == true) return@setDebouncedClick ContinueClickLambda(this@SupportAddressInputFragment)(requireView(), requireView())
            // Each non-cart submit replaces any earlier form data with a fresh object, so fields
            // prefilled from an older submission are overwritten by what the inputs show now.
            viewModel.selectedOption?.metaData?.formData =
                SupportMetaFormData()
            viewModel.selectedOption?.metaData?.formData?.let {

                it.phone = (binding?.phoneInput?.editText?.text.toString())
                // The address value is read from the field bound as nameInput.
                it.address = (binding?.nameInput?.editText?.text.toString())
                it.pincode = (binding?.pincodeInput?.editText?.text.toString())
                it.city = (binding?.cityInput?.editText?.text.toString())
                it.state = (binding?.stateInput?.editText?.text.toString())
            }

            // Returns without a ticket when selectedOption or its metaData is null, because the
            // fresh form data was never stored then.
            val formData = viewModel.selectedOption?.metaData?.formData ?: return@setDebouncedClick
            // The loading and error results of this call come back through the isLoading and
            // baseConnectionStateEvents observers set up below.
            viewModel.createTapeSupportTicket(formData)
        }

        binding?.phoneInput?.editText?.apply {
            // Caps the phone field at 10 characters; pasted text is truncated to that length.
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
            addTextChangeListener(FormattedTextChangeLambda(this@SupportAddressInputFragment))

            // The field is capped at 10 characters, so length >= 10 means exactly 10 digits
            // entered; the address must also be filled for the form to be valid.
            addTextChangeListener { str ->
                viewModel.setFormValid(
                    str.length >= 10 && binding?.nameInput?.editText?.text.toString().isNotBlank()
                )

                // Update action button state
                updateActionState(viewModel.isLoading.value == true)
                // The listener lambda is expected to return Unit, hence the explicit return.
                return@addTextChangeListener Unit
            }
        }

        // Clearing the error icon keeps any error state from drawing an icon over the end of the
        // field.
        binding?.phoneInput?.errorIconDrawable = null

        binding?.nameInput?.editText?.apply {
            // Allows up to 250 characters for the address.
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(250))
            addTextChangeListener(AddressTextChangeLambda(this@SupportAddressInputFragment))

            // Mirrors the phone listener. Example: address "12 Main St" with phone "98765" gives
            // invalid, because the phone length 5 is below 10.
            addTextChangeListener { str ->
                viewModel.setFormValid(
                    binding?.phoneInput?.editText?.text.toString().length >= 10 && str.isNotBlank()
                )

                // Update action button state
                updateActionState(viewModel.isLoading.value == true)
                return@addTextChangeListener Unit
            }
        }

        binding?.nameInput?.errorIconDrawable = null

        binding?.pincodeInput?.editText?.apply {
            // Pincodes are capped at 6 characters, so length >= 6 below means exactly six were
            // entered.
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(6))
            addTextChangeListener(PincodeChangeLambda(this@SupportAddressInputFragment))

            // Unlike the phone and address listeners, this one also requires a 6-character pincode
            // and non-blank city and state. Example: a 10-digit phone, an address, pin "560001"
            // and a blank city give invalid.
            addTextChangeListener { str ->
                val validPinLength = str.length >= 6

                // Update action button state
                viewModel.setFormValid(
                    binding?.phoneInput?.editText?.text.toString().length >= 10 && binding?.nameInput?.editText?.text.toString().isNotBlank() && validPinLength && binding?.cityInput?.editText?.text.toString().isNotBlank() && binding?.stateInput?.editText?.text.toString().isNotBlank()
                )
                updateActionState(viewModel.isLoading.value == true)
                return@addTextChangeListener Unit
            }
        }

        binding?.pincodeInput?.errorIconDrawable = null

        binding?.cityInput?.editText?.apply {
            // TYPE_NULL stops the keyboard from opening and typing into the field, so its text
            // changes only when code sets it, as the prefill below does.
            inputType = android.text.InputType.TYPE_NULL


            // The sheet opens only when focus is gained; tapping the field again while it already
            // has focus does not reopen it.
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    CityInputBottomSheet().show(this@SupportAddressInputFragment.parentFragmentManager, CityInputBottomSheet.TAG)
                }
            }
        }

        // Setting any click listener makes the dummy view clickable, so it takes taps that land on
        // it.
        binding?.cityDummyView?.setOnClickListener {

        }

        binding?.stateInput?.editText?.apply {
            inputType = android.text.InputType.TYPE_NULL


            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // Shown on the parent fragment manager under the sheet's TAG, the same way as
                    // the city sheet.
                    StateInputBottomSheet().show(this@SupportAddressInputFragment.parentFragmentManager, StateInputBottomSheet.TAG)
                }
            }
        }

        // Same as the city dummy view: an empty listener that only makes the view clickable.
        binding?.stateDummyView?.setOnClickListener {  }

        // Prefills from earlier form data; a pincode is restored last, so its listener
        // recomputes validity once every field is set.
        viewModel.selectedOption?.metaData?.formData?.let { formData ->
            formData.phone?.let {
                // setText fires the text listeners attached above, so prefilled values update
                // validity and the button just as typing does.
                binding?.phoneInput?.editText?.setText(it)
            }
            formData.address?.let {
                binding?.nameInput?.editText?.setText(it)
            }
            formData.city?.let {
                binding?.cityInput?.editText?.setText(it)
            }
            formData.state?.let {
                binding?.stateInput?.editText?.setText(it)
            }
            // An empty stored pincode is skipped, so its listener does not run with a zero length.
            formData.pincode?.takeIf { it.isNotEmpty() }?.let {
                binding?.pincodeInput?.editText?.setText(it)
            }
        }

        // An empty debounced click on the root makes the whole form clickable, so taps on blank
        // areas stop there.
        binding?.root?.setDebouncedClick {}

        // Launched in the view lifecycle scope, so the collection is cancelled when the view is
        // destroyed; each new validity value reapplies the button state using the current loading
        // value.
        viewLifecycleOwner.lifecycleScope.launch {
                viewModel.isFormValidState.collectLatest {
                    updateActionState(viewModel.isLoading.value == true)
                }
        }

        // A null loading value counts as not loading, because the check compares to true.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            updateActionState(it == true)
        }

        // A confirmation result from the next step closes this screen as well.
        // The topic page is told the order was placed (it refreshes and closes).
        parentFragmentManager.setFragmentResultListener(
            "tape_selection_order_confirmation",
            viewLifecycleOwner
        ) { _, _ ->
            AddressInputCallbacks(this@SupportAddressInputFragment, 0).onFragmentResult("tape_selection_order_confirmation", Bundle())
        }

        // Message alerts become a snackbar and error states go to showErrorState with an empty
        // retry action; any other connection state is ignored.
        viewModel.baseConnectionStateEvents.observe(viewLifecycleOwner) {
            when (it) {
                is BaseConnectionState.MessageAlert -> {
                    showSnackBar(it.message)
                }

                is BaseConnectionState.SetErrorState -> {
                    showErrorState(it.errorState) {}
                }

                else -> {}
            }
        }

        // Sent from onViewCreated, so the impression is logged each time the view is created
        // again, such as on return from the back stack, not only once per fragment.
        AnalyticsEvent(
            "screen_impression",
            arrayOf("support_address_input_screen", PartnerSettings.resId),
            isImpression = true
        ).send()
    }

    companion object
}
