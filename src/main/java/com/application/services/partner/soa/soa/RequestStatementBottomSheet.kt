/*
 * Shows a bottom sheet where a partner picks one statement type (invoice, TCS or credit/debit
 * note) and downloads the matching documents. The caller supplies the statement data and selected
 * tab through newInstance, and onViewCreated copies both into a fragment-scoped
 * RequestStatementVM. onViewCreated then builds the radio rows from that data and wires the
 * download button. The button sends either one invoice request or one request per title to the
 * view model, and the shared resultLiveData observes every request. The storage-permission
 * callback downloads the view model's sectionValues when the permission is granted, or shows a
 * toast explaining the refusal.
 */
package com.application.services.partner.soa.soa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.soa.databinding.BottomSheetRequestStatementBinding
import com.application.services.partner.soa.soa.data.CertificateRequest
import com.application.services.partner.soa.soa.data.RequestStatementData
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioViewRenderer
import com.application.services.partner.utils.downloader.ZFileDownloader
import com.application.services.partner.zmfeaturesoa.R as SoaR
import com.application.services.uikit.permissions.PermissionRequester
import com.application.services.uikit.permissions.PermissionUtils
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.showToast
import com.application.services.uikit.utils.valueIfTrue

class RequestStatementBottomSheet : BaseBottomSheetFragment() {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is only non-null while the view
     * exists.
     */
    var binding: BottomSheetRequestStatementBinding? = null
    var viewModel: RequestStatementVM? = null
    /**
     * Stays null when the view model could not be created, which leaves the list empty.
     */
    var adapter: ListAdapter? = null
    // permission requester for storage permission
    val permissionRequest by lazy(
        PermissionRequestProvider()
    )
    /**
     * A single observer instance, tied to this fragment, receives the results of every download
     * request started from the button.
     */
    private val resultLiveData = RequestStatementObserver(this)
    companion object {
        private const val ARG_REQUEST_STATEMENT_DATA = "arg_request_statement_data"
        private const val ARG_SELECTED_TAB = "arg_selected_tab"
        // The same code is set on the requester in PermissionRequestProvider and matched in
        // onRequestPermissionsResult, so the two must stay equal.
        private const val RC_STORAGE_PERMISSION = 4101

        val TAG: String? = RequestStatementBottomSheet::class.java.canonicalName

        // Both values travel in the fragment arguments, so they survive recreation. data may be
        // null, in which case only the TCS and credit/debit rows are built, and both are disabled.
        fun newInstance(data: RequestStatementData?, selectedTab: String): RequestStatementBottomSheet {
            val frag = RequestStatementBottomSheet()
            val bundle = Bundle().apply {
                putParcelable(ARG_REQUEST_STATEMENT_DATA, data)
                putString(ARG_SELECTED_TAB, selectedTab)
            }
            frag.arguments = bundle
            return frag
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called in onCreate
        // rather than later.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(SoaR.layout.bottom_sheet_request_statement, container, false)
    }

    override fun onDestroyView() {
        // Cleared before super so that no binding to a destroyed view outlives it.
        binding = null
        super.onDestroyView()
    }

    /**
     * The peek height is the content's full measured height.
     */
    override fun getPeekHeight(contentView: View): Int = contentView.measuredHeight

    /**
     * Results for any other request code are ignored.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            (RC_STORAGE_PERMISSION) -> {
                val result = permissionRequest.onPermissionResult(this, requestCode, grantResults)

                // 0: granted, 1: rationale to be shown, 2: permanently denied
                when(result.resultCode){
                    0 -> {
                        // On grant, a separate download starts for each entry in sectionValues,
                        // using the host activity, followed by a single "downloading" toast.
                        viewModel?.sectionValues?.forEach {
                            val fileDownloader = ZFileDownloader()
                            ZFileDownloader.startDownload(it, activity, null, null)
                        }
                        context?.let {
                            showToast(
                                R.color.sushi_merchant_grey_800,
                                it,
                                AppContextHolder.mContext.resources.getString(R.string.downloading)
                            )
                        }
                    }

                    1 -> {
                        context?.let {
                            showToast(
                                R.color.sushi_merchant_grey_800,
                                it,
                                AppContextHolder.mContext.resources.getString(R.string.permission_storage_title)
                            )
                        }
                    }

                    2 -> {
                        context?.let {
                            showToast(
                                R.color.sushi_merchant_grey_800,
                                it,
                                AppContextHolder.mContext.resources.getString(R.string.storage_permission_denied)
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If context is null here, viewModel stays null, and every later viewModel?. step,
        // including adapter creation, is skipped.
        context?.let { viewModel = ViewModelProvider(this, SoaViewModelFactory(it))[RequestStatementVM::class] }
        viewModel?.statementData = arguments?.getParcelable(ARG_REQUEST_STATEMENT_DATA)
        // A missing tab argument becomes an empty string rather than null.
        viewModel?.searchText = arguments?.getString(ARG_SELECTED_TAB).orEmpty()
        binding = BottomSheetRequestStatementBinding.bind(view)
        binding?.ivClose?.setOnDebouncedClickListener{
            dismissAllowingStateLoss()
        }
        // The adapter is built only when a view model exists. HighlightClickListener receives this
        // fragment to handle row clicks.
        adapter = viewModel?.let {
            ListAdapter(
                renderers = arrayListOf(
                    TextWithRightRadioViewRenderer(HighlightClickListener(this))
                )
            )
        }
        binding?.rvRadioOptions?.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            adapter = this@RequestStatementBottomSheet.adapter
        }
        // When viewModel is null, null is submitted and the list stays empty.
        adapter?.submitList(viewModel?.let { viewModel ->
            val data = viewModel.statementData
            val items: MutableList<ListItem> = mutableListOf()
            // The invoice row exists only when invoiceValue is present. It starts selected and,
            // because isDisabled = true maps to isEnabled, it is enabled.
            if (data?.invoiceValue != null) {
                items.add(
                    TextWithRightRadioModel(
                        id = "invoice",
                        leftTextData = TextData(
                            text = AppContextHolder.mContext.resources.getString(SoaR.string.invoice),
                            textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_400),
                            textColor = AppContextHolder.mContext.resources.getColor(R.color.textColorPrimaryVariant, AppContextHolder.mContext.theme),
                            fontWeight = 500,
                            layoutConfigData = LayoutConfigData.Presets.createBasePaddings(),
                        ),
                        isSelected = true,
                        extraData = data.invoiceValue,
                        isDisabled = true,
                    )
                )
            }
            // The row is always added. For example, tcsValue "" gives isNullOrBlank true, then
            // valueIfTrue(false) gives false, so the row is disabled and greyed. tcsValue "x"
            // gives null, then ?: true, so the row is enabled in the primary colour.
            items.add(
                TextWithRightRadioModel(
                    id = "tcs",
                    leftTextData = TextData(
                        text = AppContextHolder.getString(SoaR.string.tcs),
                        textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
                        textColor = (data?.tcsValue.isNullOrBlank()).valueIfTrue(
                            trueValue = AppContextHolder.getColor(R.color.textColorDisabled)
                        ) ?: AppContextHolder.getColor(R.color.textColorPrimaryVariant),
                        fontWeight = 500,
                        layoutConfigData = LayoutConfigData.Presets.createBasePaddings()
                        ),
                    extraData = data?.tcsValue,
                    isDisabled = data?.tcsValue.isNullOrBlank().valueIfTrue(trueValue = false) ?: true
                ),
            )
            // Same rule as the TCS row, but keyed on the list being null or empty. extraData holds
            // the whole list of notes.
            items.add(
                TextWithRightRadioModel(
                    id = "credit_debit_note",
                    leftTextData = TextData(
                        text = AppContextHolder.getString(SoaR.string.credit_debit_note),
                        textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
                        textColor = data?.creditDebitNotes.isNullOrEmpty().valueIfTrue(
                            trueValue = AppContextHolder.getColor(R.color.textColorDisabled)
                        ) ?: AppContextHolder.getColor(R.color.textColorPrimaryVariant),
                        fontWeight = 500,
                        layoutConfigData = LayoutConfigData.Presets.createBasePaddings()
                        ),
                    extraData = data?.creditDebitNotes,
                    isDisabled = data?.creditDebitNotes.isNullOrEmpty().valueIfTrue(trueValue = false) ?: true
                ),
            )
            // Rows come out in the fixed order invoice (if present), TCS, credit/debit note.
            items
        })
        // If no row is selected, for example when the invoice row is absent and none has been
        // picked, the tap does nothing.
        binding?.btnDownload?.setOnDebouncedClickListener {
            // the first option marked as selected in the list
            adapter?.currentList?.firstOrNull { item ->
                (item as? TextWithRightRadioModel)?.isSelected == true
            }?.let { selectedRadio ->
                viewModel?.sectionTitles?.clear()
                // When statementData carries invoiceDownload, one request is built from it alone.
                // The selected row only has to be a TextWithRightRadioModel, and its extraData is
                // not read on this path.
                if (viewModel?.statementData?.invoiceDownload != null) {
                    viewModel?.let { vm ->
                        if (selectedRadio is TextWithRightRadioModel){
                            val data = viewModel?.statementData
                            // The invoice type is sent both as type and as view.
                            val param = CertificateRequest(
                                invoiceNumber = data?.invoiceDownload?.invoiceNumber,
                                type = data?.invoiceDownload?.type,
                                downloadTIPostbackParams = data?.invoiceDownload?.downloadTiPostbackParams,
                                downloadCNDNPostbackParams = data?.invoiceDownload?.downloadCNDNPostbackParams,
                                view = data?.invoiceDownload?.type
                            )
                            // Observing with viewLifecycleOwner ties the request's updates to the
                            // view's lifetime. resultLiveData handles the result.
                            vm.downloadCertificateS3Url(param).observe(viewLifecycleOwner, resultLiveData)
                        }
                    }
                } else {
                    (selectedRadio as? TextWithRightRadioModel)?.let { model ->
                        when (val titles = model.extraData as? Any) {
                            is String -> viewModel?.sectionTitles?.add(titles)
                            is ArrayList<*> -> viewModel?.sectionTitles?.addAll(titles as ArrayList<String?>)
                            else -> {}
                        }
                    }
                    // sectionTitles was cleared at the start of the tap, so repeated taps do not
                    // pile up titles. Each non-null title starts its own downloadCertificate
                    // request. For example, a credit/debit row holding two note titles produces
                    // two requests.
                    viewModel?.sectionTitles?.forEach { title ->
                        if (title != null) {
                            viewModel?.let { vm ->
                                vm.downloadCertificate(title).observe(viewLifecycleOwner, resultLiveData)
                            }
                        }
                    }
                }
            }
        }
    }

    // sets the PermissionRequest class for validations of the storage permissions
    private class PermissionRequestProvider : () -> PermissionRequester {
        /**
         * Through lazy, this runs once, on the first access to permissionRequest. It builds a
         * requester for the storage permission that shows a rationale dialog after a denial and a
         * settings dialog when the user chose never to be asked.
         */
        override fun invoke(): PermissionRequester {
            val permissions = arrayOf(PermissionUtils.getStoragePermission())

            return PermissionRequester.PermissionRequestBuilder(permissions)
                .setRequestCode(RC_STORAGE_PERMISSION)
                .setDisplayPermissionDeniedRationaleDialog(true)
                .setDisplaySettingDialogIfNeverAsk(true)
                .create()
        }
    }
}

/** [trueValue] when this is true, else null (the rows' disabled colour and flag). */
private fun <T> Boolean?.valueIfTrue(trueValue: T): T? = valueIfTrue(value = trueValue)

/**
 * A statement row: [leftTextData] its title, [extraData] the path(s) it downloads; [isDisabled] carries the row's
 * enabled state as the sheet works it out (true for a row that has something to download).
 */
private fun TextWithRightRadioModel(
    id: String,
    leftTextData: TextData,
    isSelected: Boolean = false,
    extraData: Any?,
    isDisabled: Boolean,
) = TextWithRightRadioModel(id = id, title = leftTextData, isSelected = isSelected, extraData = extraData, isEnabled = isDisabled)
