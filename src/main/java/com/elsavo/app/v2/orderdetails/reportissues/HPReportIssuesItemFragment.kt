/*
 * Lets the user report a problem with one ordered item: edits to the amount and description fields
 * are pushed into the activity-scoped OrderDetailsViewModel, and the item's stored values and
 * issue photos come back through reportIssueItemEvent to refill the form and a four-column photo
 * grid. Because the view model belongs to the activity, every report-issue screen shares it, and
 * it must be fetched in onActivityCreated before the observers are registered. The item position
 * from the BUNDLE_PRODUCT_ID argument is written into the interactor before refreshIssueImages
 * runs. Text watchers live only between onResume and onPause, and two ignore flags keep
 * programmatic setText calls from being sent back as user edits.
 */
package com.elsavo.app.v2.orderdetails.reportissues

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.elsavo.app.databinding.AddressFormBinding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.atom.HPTextInputLayout
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor
import com.elsavo.app.v2.orderdetails.OrderDetailsViewModel
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.application.services.partner.network.socket.LiveDataObserver
import com.elsavo.app.v2.nps.NpsChangeObserver
import com.elsavo.app.v2.merchantonboarding.MerchantOnboardingObserver
import com.elsavo.app.v2.offers.OffersClickDispatcher
import kotlinx.coroutines.launch
import java.io.File

class HPReportIssuesItemFragment : BaseHPFragment() {
    lateinit var binding: AddressFormBinding
    lateinit var viewModel: OrderDetailsViewModel

    private val adapter = HPWidgetAdapter()
    /**
     * Backing field for photoFile; openCamera does nothing while it is null.
     */
    private var imageFile: File? = null

    /** The file the next camera photo is written to, set by the compressed-file observer. */
    var photoFile: File?
        get() = imageFile
        set(value) {
            imageFile = value
        }

    /**
     * Raised only for the duration of the setText calls in custom(), so amountWatcher skips the
     * value the view model itself supplied.
     */
    private var ignoreAmountChanges = false
    private var ignoreDescriptionChanges = false

    /**
     * Turns imageFile into a content URI through the app's FileProvider (authority: package name
     * plus ".provider") and asks a camera app to write the photo there; the outcome arrives in
     * onActivityResult under CAMERA_REQUEST_CODE.
     */
    fun openCamera() {
        // Any exception thrown here, for example getUriForFile rejecting the file, is caught and
        // dropped, so the screen simply stays as it was.
        try {
            imageFile?.run {
                val uri =
                        FileProvider.getUriForFile(
                                requireContext().applicationContext,
                                requireContext().packageName + ".provider",
                                this
                        )
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                // The intent is started only when some activity can handle it; with no camera app
                // installed nothing happens.
                activity?.packageManager?.let { intent.resolveActivity(it) }?.run {
                    startActivityForResult(intent, CAMERA_REQUEST_CODE)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Both branches need the order id from the interactor; if orderedItemDetails or its orderId is
     * null, the result is dropped without any feedback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            CAMERA_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    (viewModel.getInteractor() as HPOrderDetailsInteractor).orderedItemDetails?.orderId?.run {
                        // viewState is set on the calling thread before the coroutine is launched,
                        // so it is already true when the work in launchContext begins.
                        viewModel.viewState.value = true
                        viewModel.viewModelScope.launch(viewModel.launchContext) {
                            // No data Uri is read for the camera, because the photo was written to
                            // the EXTRA_OUTPUT file; only the order id is passed along.
                            viewModel.submitReportIssue(viewModel, this@run)
                        }
                    }
                }
            }
            GALLERY_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The gallery returns the picked image as a content Uri in data; a null Uri is
                    // ignored.
                    data?.data?.let {
                        val response = (viewModel.getInteractor() as HPOrderDetailsInteractor).orderedItemDetails
                        response?.orderId?.run {
                            viewModel.viewState.value = true
                            viewModel.viewModelScope.launch(viewModel.launchContext) {
                                // Here it is the picked Uri from the outer let, and this@run is
                                // the order id.
                                viewModel.uploadCompressedFile(viewModel, it, this@run)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = AddressFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val backImage = binding.backButton
        binding.locationImage.setOnClickListener { quantityChangeLogic(it) }
        binding.noteInput.setOnClickListener(ReportIssueClickListener(this, 1))
        backImage.visibility = View.VISIBLE
        backImage.setOnClickListener(OffersClickDispatcher(this, 3))
        // The address section of the layout is hidden on this screen.
        binding.addressLayout.visibility = View.GONE
        val recyclerView = binding.suggestionsList
        // Issue photos are laid out four per row.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
        recyclerView.adapter = adapter
        // The amount is sent only when validNumberText accepts it: "3" sends 3.0, while "" or
        // "2.5" sends nothing. The watcher behaves differently and sends null in those cases. The
        // description is sent in every case.
        binding.addressContainer.setOnClickListener {
            if (!ignoreAmountChanges) {
                validNumberText(binding.nameInput.editText?.text)?.run {
                    viewModel.viewModelScope.launch(viewModel.launchContext) {
                        viewModel.updateAmount(viewModel, toDouble())
                    }
                }
            }
            if (!ignoreDescriptionChanges) {
                // A missing description is sent as an empty string.
                val description = binding.addressInput.editText?.text?.toString() ?: ""
                viewModel.viewModelScope.launch(viewModel.launchContext) {
                    viewModel.updateDescription(viewModel, description)
                }
            }
            // The next button goes on to the next item (or the summary) with what was typed.
            ReportIssuesActionClickListener(this, 1).onClick(it)
        }
        binding.formContainer.setOnClickListener { showChatbot(requireContext()) }

        // Because the provider is scoped to the activity, this returns the same
        // OrderDetailsViewModel instance to every fragment of that activity. The click listeners
        // above read viewModel only when tapped, so assigning it after them works; the observers
        // below need it to be set first.
        requireActivity().run {
            val provider = ViewModelProvider(this)
            viewModel = provider.get(OrderDetailsViewModel::class)
        }
        viewModel.run {
            reportIssueItemEvent.observe(
                    viewLifecycleOwner,
                    custom(binding.nameInput, binding.addressInput)
            )
            reasonsEvent.observe(viewLifecycleOwner, NpsChangeObserver(this@HPReportIssuesItemFragment, 7))
            compressedFileEvent.observe(viewLifecycleOwner, LiveDataObserver(this@HPReportIssuesItemFragment, 28))
            // A cleared loading event (the media picker's gallery choice) opens the gallery.
            loadingEvent.observe(viewLifecycleOwner, MerchantOnboardingObserver(this@HPReportIssuesItemFragment, 7))
        }
        // Falls back to -1 when arguments is null or the key is absent.
        val orderedItemPosition = arguments?.getInt("BUNDLE_PRODUCT_ID", -1) ?: -1
        (viewModel.getInteractor() as HPOrderDetailsInteractor).productId = orderedItemPosition
        viewModel.refreshIssueImages()
    }

    /**
     * Attached on every resume and removed in onPause using the same instances, so exactly one of
     * each watcher is active while the fragment is resumed.
     */
    override fun onResume() {
        super.onResume()
        binding.nameInput.addTextChangedListener(amountWatcher)
        binding.addressInput.addTextChangedListener(descriptionWatcher)
    }

    /**
     * Sends the amount on every edit. Text that validNumberText rejects is sent as null: for
     * example, "4" gives 4.0, while "4." or "" gives null.
     */
    private val amountWatcher =
            object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    if (ignoreAmountChanges) return
                    val amount = editable?.run { validNumberText(this) }?.toDouble()
                    viewModel.viewModelScope.launch(viewModel.launchContext) {
                        viewModel.updateAmount(viewModel, amount)
                    }
                }

                override fun beforeTextChanged(
                        charSequence: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                ) {}

                override fun onTextChanged(
                        charSequence: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                ) {}
            }
    /**
     * Sends the whole description on every edit; a null Editable is sent as "".
     */
    private val descriptionWatcher =
            object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    if (ignoreDescriptionChanges) return
                    val description = editable?.toString() ?: ""
                    viewModel.viewModelScope.launch(viewModel.launchContext) {
                        viewModel.updateDescription(viewModel, description)
                    }
                }

                override fun beforeTextChanged(
                        charSequence: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                ) {}

                override fun onTextChanged(
                        charSequence: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                ) {}
            }

    /**
     * Removing the same watcher objects that onResume added stops a paused fragment from sending
     * edits.
     */
    override fun onPause() {
        super.onPause()
        binding.nameInput.removeTextChangedListener(amountWatcher)
        binding.addressInput.removeTextChangedListener(descriptionWatcher)
    }

    /**
     * An empty grantResults (an interrupted request) or a denial shows a toast. Otherwise the
     * camera permission is checked once more before openCamera runs.
     */
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        when (requestCode) {
            CAMERA_PERMISSIONS -> {
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED
                ) {
                    showToast(HPToastPOJO("Please grant the camera permission from settings"))
                } else if (ContextCompat.checkSelfPermission(
                                requireActivity(),
                                Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED
                ) {
                    openCamera()
                }
            }
        }
    }

    /**
     * Fills the amount and description fields from the selected item (without echoing them back:
     * the ignore flags are up while the text is set; a field being typed in is left alone), shows
     * the item's photos in the grid and the report views.
     */
    private fun custom(amountInput: android.widget.EditText, descriptionInput: android.widget.EditText) =
            androidx.lifecycle.Observer<HPOrderDetailsInteractor.ReportIssueItemInfo?> { info ->
                val product = info?.product
                if (!amountInput.hasFocus()) {
                    // The flag must be up before setText, because setText calls the TextWatcher
                    // synchronously.
                    ignoreAmountChanges = true
                    // toLong drops any fraction, so the field always shows a whole number, in line
                    // with validNumberText refusing a decimal point; a null quantity shows as
                    // empty.
                    amountInput.setText(product?.issueInQuantity?.toLong()?.toString() ?: "")
                    ignoreAmountChanges = false
                }
                if (!descriptionInput.hasFocus()) {
                    ignoreDescriptionChanges = true
                    descriptionInput.setText(product?.comment ?: "")
                    ignoreDescriptionChanges = false
                }
                adapter.submitList(info?.issueImageConfigList)
                // The report views of the shared layout are hidden until an item is shown.
                binding.noteLayout.visibility = View.VISIBLE
                binding.suggestionsList.visibility = View.VISIBLE
                binding.addressContainer.visibility = View.VISIBLE
                binding.formContainer.visibility = View.VISIBLE
            }

    /** The image beside the amount puts the caret in the amount field, at its end. */
    private fun quantityChangeLogic(view: View) {
        val amountInput = binding.nameInput
        amountInput.requestFocus()
        // Puts the caret at the end of the text, or at 0 when the text is null.
        amountInput.setSelection(amountInput.text?.length ?: 0)
        // If the system service is unavailable, no keyboard is shown.
        ContextCompat.getSystemService(view.context, android.view.inputmethod.InputMethodManager::class.java)
                ?.showSoftInput(amountInput, 0)
    }

    /** Opens the support chat for this order (the chat SDK's delivery chat, as the order screens open it). */
    private fun showChatbot(context: android.content.Context) {
        // Kotlin string templates render a null orderId as the text "null" in tab_id.
        val orderId = (viewModel.getInteractor() as HPOrderDetailsInteractor).orderedItemDetails?.orderId
        val intent = Intent(context, com.zomato.chatsdk.activities.ChatSDKDeepLinkRouter::class.java)
        intent.putExtra("uri", "zomato://chat?service_type=delivery&tab_id=$orderId")
        context.startActivity(intent)
    }

    companion object {
        /**
         * The request codes are distinct, so onActivityResult and onRequestPermissionsResult can
         * tell camera, gallery and permission results apart.
         */
        private const val CAMERA_PERMISSIONS = 121
        private const val GALLERY_REQUEST_CODE = 123
        private const val CAMERA_REQUEST_CODE = 122

        /**
         * A single empty state set makes the hint use this one color in every state; the box
         * stroke gets the same color.
         */
        private fun setActiveStrokeStyle(textLayout: HPTextInputLayout) {
            textLayout.hintTextColor =
                    ColorStateList(
                            arrayOf(intArrayOf()),
                            intArrayOf(Color.parseColor("#E86C37"))
                    )
            textLayout.setBoxStrokeColor(Color.parseColor("#E86C37"))
        }

        /**
         * Same as setActiveStrokeStyle, but with the other fixed color.
         */
        private fun setNormalStrokeStyle(textLayout: HPTextInputLayout) {
            textLayout.hintTextColor =
                    ColorStateList(
                            arrayOf(intArrayOf()),
                            intArrayOf(Color.parseColor("#696969"))
                    )
            textLayout.setBoxStrokeColor(Color.parseColor("#696969"))
        }

        // Returns the text only when it is not blank and has no decimal point, else null.
        private fun validNumberText(editable: CharSequence?): String? {
            return editable?.run {
                // For example, "12" returns "12", while "1.5" and "  " return null.
                if (isBlank() || contains(".")) {
                    null
                } else {
                    toString()
                }
            }
        }
    }
}
