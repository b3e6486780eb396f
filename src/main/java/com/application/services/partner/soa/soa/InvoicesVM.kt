package com.application.services.partner.soa.soa

import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.soa.SOARepository
import com.application.services.partner.soa.soa.data.InvoiceDownloadData
import com.application.services.partner.soa.soa.data.InvoiceMeta
import com.application.services.partner.soa.soa.data.InvoiceRequest
import com.application.services.partner.data.Resource
import kotlinx.coroutines.CoroutineExceptionHandler
import com.application.services.partner.soa.soa.data.InvoicesResponse
import com.application.services.partner.soa.soa.data.RequestStatementData
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.uikit.customviews.SpaceView
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * Builds the invoice list rows and starts invoice fetches; the fetch extensions write statementId
 * and meta back into this instance.
 */
class InvoicesVM(
    val repo: SOARepository,
) : BaseViewModel() {

    // Job for the fetches started by this viewModel
    var job: Job = Job()
    /**
     * Read by curateRvData for the button title, so it has to be set before curateRvData runs, as
     * getAdInvoices does.
     */
    var meta: InvoiceMeta? = null

    /**
     * statement id returned with the invoices response
     */
    var statementId: String = ""

    /**
     * Returns one year separator per "year" entry and, per invoice entry, a title row, a download
     * button and a spacer, in response order.
     */
    suspend fun curateRvData(response: InvoicesResponse): ArrayList<ListItem> {

        // Empty when data or invoices is null; null entries and unknown types add nothing.
        val listItems = ArrayList<ListItem>()

        // Building the rows runs on the Default dispatcher, away from the caller's thread, and the
        // list is returned after this block completes.
        withContext(Dispatchers.Default) {

            // check if data is null
            val invoices = response.data?.invoices
            invoices?.forEach { invoice ->
                if (invoice == null) return@forEach

                // Types outside the listed ones fall through the when without adding a row.
                when (invoice.type) {

                    // add year separator
                    "year" -> {
                        val separatorTextData = TextData(
                            text = invoice.title ?: "",
                            textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
                            textColor = AppContextHolder.getColor(R.color.sushi_white),
                            backgroundColor = AppContextHolder.getColor(R.color.sushi_coal),
                            fontWeight = 600,
                            layoutConfigData = LayoutConfigData.Presets.createBasePaddings()
                        )
                        listItems.add(
                            TitleData(
                                textData = separatorTextData,
                            )
                        )
                    }

                    "recovery_invoice", "o2_invoice", "ads_invoice" ->{
                        // add month of statement
                        val expenseMonthTextData = TextData(
                            text = invoice.month ?: "",
                            textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_300),
                            textColor = AppContextHolder.getColor(R.color.textColorPrimaryVariant),
                            fontWeight = 500,
                            layoutConfigData = LayoutConfigData.Presets.createBasePaddings()
                        )
                        // invoice id
                        val invoiceIdTextData = TextData(
                            text = invoice.id ?: "",
                            textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_300),
                            textColor = AppContextHolder.getColor(R.color.textColorPrimaryVariant),
                            fontWeight = 600,
                            layoutConfigData = LayoutConfigData.Presets.createBasePaddings()
                        )
                        // Each invoice adds exactly three items: this title, the button and the
                        // spacer.
                        listItems.add(
                            TitleData(
                                textData = expenseMonthTextData,
                                titleText = invoiceIdTextData
                            )
                        )

                        // setup button to download
                        val fetchMonthlyStatement = ButtonData(
                            text = meta?.buttonTitle ?: "",
                            textColor = AppContextHolder.getColor(R.color.sushi_blue_500),
                            topMargin = 1,
                            leftPadding = 500,
                            bold = true,
                            isInverted = true,
                            actionData = RequestStatementData(
                                invoicePath = invoice.invoicePath,
                                tcsPath = invoice.tcsPath,
                                creditDebitNotePaths = invoice.creditDebitNotes?.toMutableList(),
                                // no download data when neither postback param is present
                                forDownloadInvoice = if (
                                    invoice.downloadTIPostbackParams.isNullOrBlank() &&
                                    invoice.downloadCndnPostbackParams.isNullOrBlank()
                                ) null else InvoiceDownloadData(
                                    tiData = invoice.downloadTIPostbackParams,
                                    cnDnData = invoice.downloadCndnPostbackParams,
                                    type = invoice.type,
                                    id = invoice.id ?: ""
                                )
                            )
                        )
                        // Positional arguments: four base spacing dimens, five zeros, then 17; the
                        // order must match LayoutConfigData's constructor.
                        fetchMonthlyStatement.layoutConfigData = LayoutConfigData(
                            R.dimen.sushi_spacing_base,
                            R.dimen.sushi_spacing_base,
                            R.dimen.sushi_spacing_base,
                            R.dimen.sushi_spacing_base,
                            0,
                            0,
                            0,
                            0,
                            0,
                            17
                        )

                        // Button and spacer follow the title so each invoice stays grouped in the
                        // list.
                        listItems.add(fetchMonthlyStatement)
                        listItems.add(
                            SpaceView(
                                solidColor = AppContextHolder.getColor(R.color.colorSecondaryVariant),
                                spaceHeight = AppContextHolder.getDimensionPixelSize(R.dimen.spacing_normal)
                            )
                        )
                    }
                }
            }
        }

        return listItems
    }

    /**
     * Each call builds a new LiveData; a request string matching none of the constants emits
     * nothing. Cancelling job stops every fetch started here.
     */
    fun launchFetch(request: String) =
        liveData(viewModelScope.coroutineContext + Dispatchers.IO + job) {
            when (request) {
                // emitSource replaces any source added before it in this block.
                UTR_INVOICES -> emitSource(getInvoices())
                RECOVERY_INVOICES -> emitSource(getRecoveryInvoices())
                AD_INVOICES -> emitSource(getAdInvoices())
            }
        }

    /** The invoices meta (button title, header tabs) under the name the screen reads. */
    var summary: InvoiceMeta?
        get() = meta
        set(value) {
            meta = value
        }

    /** What the screen was opened for (INTENT_RECOVERY_DATA for the recovery invoices); none by default. */
    var intent: String? = null

    /** A failed fetch comes back as an error resource: nothing else is left to handle here. */
    val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    /** The o2 invoices, as getAdInvoices loads the ads invoices. */
    fun getInvoices() = liveData<Resource<*>> {
        emit(Resource.loading<Any>())
        emit(loadInvoices { repo.getO2Invoices() })
    }

    /** The recovery invoices, as getAdInvoices loads the ads invoices. */
    fun getRecoveryInvoices() = liveData<Resource<*>> {
        emit(Resource.loading<Any>())
        emit(loadInvoices { repo.getRecoveryInvoices() })
    }

    /** The ads invoices' rows (the third tab), or the error of the fetch. */
    suspend fun fetchInvoices(): Resource<List<ListItem>> =
        loadInvoices { repo.getInvoices(InvoiceRequest(type = AD_INVOICES, view = AD_INVOICES)) }

    /** Runs [fetch]; on success keeps the statement id and meta and returns the rows. */
    private suspend fun loadInvoices(fetch: suspend () -> Result<InvoicesResponse>): Resource<List<ListItem>> {
        val result = fetch()
        result.exceptionOrNull()?.let { err ->
            return Resource.error(err.message, null, err)
        }
        val invoiceResponse = result.getOrThrow()
        statementId = invoiceResponse.message.orEmpty()
        meta = invoiceResponse.data?.meta
        return Resource.success(curateRvData(invoiceResponse))
    }

    companion object {
        // The request names of launchFetch: the invoice types the server sends.
        const val UTR_INVOICES = "o2_invoice"
        const val RECOVERY_INVOICES = "recovery_invoice"
        const val AD_INVOICES = "ads_invoice"
    }
}

/**
 * The download button of an invoice row: its title in [textColor], bold, the invoice's paths in [actionData]; inverted
 * is the outline type (1). [topMargin] and [leftPadding] give way to the layout config the list sets after it.
 */
private fun ButtonData(
    text: CharSequence,
    textColor: Int,
    topMargin: Int,
    leftPadding: Int,
    bold: Boolean,
    isInverted: Boolean,
    actionData: RequestStatementData,
) = ButtonData(
    text = text,
    buttonTextColor = textColor,
    buttonType = if (isInverted) 1 else 0,
    textFontWeight = if (bold) 600 else 400,
    extraData = actionData,
)

/** A year separator ([textData]), or a month row with the invoice id ([titleText]) under it. */
private fun TitleData(textData: TextData, titleText: TextData? = null) =
    TitleData(title = textData, subtitle = titleText)

private fun RequestStatementData(
    invoicePath: String?,
    tcsPath: String?,
    creditDebitNotePaths: List<String>?,
    forDownloadInvoice: InvoiceDownloadData?,
) = RequestStatementData(
    invoicePath = invoicePath,
    tcsPath = tcsPath,
    creditDebitNotes = creditDebitNotePaths,
    invoiceDownloadData = forDownloadInvoice,
)

private fun InvoiceDownloadData(tiData: String?, cnDnData: String?, type: String?, id: String) =
    InvoiceDownloadData(downloadTiPostbackParams = tiData, downloadCNDNPostbackParams = cnDnData, type = type.orEmpty(), invoiceNumber = id)

