package com.elsavo.app.v2.productrequest

import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.notification.utilities.RedirectionController
import android.app.Application
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.elsavo.app.v2.base.BaseHPVM
import com.zomato.commons.common.SingleLiveEvent
import kotlinx.coroutines.Job
import com.elsavo.app.v2.productrequest.submitProductRequest as submitRequestNamed

class ProductRequestVM(application: Application) :
    BaseHPVM<HPProductRequestRepo, HPProductRequestIntr>(application) {

    val screenData = SingleLiveEvent<HPProductRequestIntr.ScreenData>()
    val similarProductsData = SingleLiveEvent<HPProductRequestIntr.SimilarProductsData>()
    val bottomCtasData = SingleLiveEvent<HPProductRequestIntr.BottomCTAsData>()
    val dismissEvent = SingleLiveEvent<Boolean>()

    /** [similarProductsData], as the nudge's close button clears it (null hides the nudge). */
    val resultEvent: SingleLiveEvent<HPProductRequestIntr.SimilarProductsData>
        get() = similarProductsData

    var searchJob: Job? = null

    /* The repository, interactor and base events under the names this screen's code uses. */

    var repo: HPProductRequestRepo
        get() = repository
        set(value) { repository = value }

    var intr: HPProductRequestIntr
        get() = interactor
        set(value) { interactor = value }

    val loading: SingleLiveEvent<Boolean?>
        get() = loadingLiveData

    val error: SingleLiveEvent<HPError>
        get() = errorEvent

    val redirection: SingleLiveEvent<RedirectionController.RedirectionRequest>
        get() = redirectionEvent

    /* The screen's streams under the names HPProductRequestFragment observes them by. */

    /** The screen's texts ([screenData]). */
    val pageState: SingleLiveEvent<HPProductRequestIntr.ScreenData>
        get() = screenData

    /** The loader ([loading]). */
    val loadingState: SingleLiveEvent<Boolean?>
        get() = loading

    /** A failed request ([error]). */
    val errorState: SingleLiveEvent<HPError>
        get() = error

    /** Where to go next ([redirection]). */
    val redirectionData: SingleLiveEvent<RedirectionController.RedirectionRequest>
        get() = redirection

    /** The similar-products nudge for the typed name ([similarProductsData]); null hides it. */
    val productSearchState: SingleLiveEvent<HPProductRequestIntr.SimilarProductsData>
        get() = similarProductsData

    /** An error on the "tell us more" field, shown as the screen's error. */
    val tellUsState = SingleLiveEvent<HPError>()

    /** The submit and dismiss buttons ([bottomCtasData]). */
    val submitState: SingleLiveEvent<HPProductRequestIntr.BottomCTAsData>
        get() = bottomCtasData

    /** The screen is done: closed (false) or the request was sent (true) ([dismissEvent]). */
    val closeState: SingleLiveEvent<Boolean>
        get() = dismissEvent

    /** The screen's arguments: the request being written ([onCreate]). */
    override fun handleArguments(bundle: Bundle?) = onCreate(bundle)

    /** Shows the screen's texts ([loadScreenData]). */
    fun loadData() = loadScreenData()

    init {
        repo = HPProductRequestRepo()
        intr = HPProductRequestIntr()
    }

    /**
     * A missing or unreadable argument leaves requestData unchanged; the exception is swallowed so
     * the screen still opens.
     */
    override fun onCreate(arguments: Bundle?) {
        super.onCreate(arguments)

        try {
            intr.requestData = arguments?.getParcelable("INTENT_PRODUCT_REQUEST_DATA")
        } catch (e: Exception) {

        }
    }

    /** Sends the request for the product named [text] (the package's submit step), for callers outside it. */
    suspend fun submitProductRequest(text: String) = submitRequestNamed(text)

    fun loadScreenData() {

        val productName = intr.requestData?.productName

        // Only "(optional)" is greyed: the span runs from the opening parenthesis to the end, and
        // EXCLUSIVE_INCLUSIVE means text added at the end would also take the grey.
        val description = SpannableString("Tell us more about the product (optional)")
        description.setSpan(
            ForegroundColorSpan(Color.parseColor("#9C9C9C")),
            description.indexOf("("),
            description.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        screenData.value = HPProductRequestIntr.ScreenData(
            title = "Request a product",
            subtitle = "Tell us if you can’t find a product and we will add it to the shop as soon as possible.",
            productNameHint = "Enter product name",
            productName = productName,
            productDescription = description,
            productSpecificsHint = "Add brand name, pack size, price...",
            productSpecifics = ""
        )

        // Clears any earlier suggestion banner each time the screen data is loaded.
        similarProductsData.value = null
    }
}
