/*
 * Holds a web page screen's state in the interactor and publishes it to the screen. restoreState
 * loads the API descriptor, any saved page data and the back-button flag from the bundle. resume
 * then fetches the page from the descriptor's URL through the repository and maps the "response"
 * object into WebPageData. Each resume ends by emitting a header state for the navigation type
 * together with the page data, or a null loading event when there is no page data. resume fetches
 * only after an ApiData with a URL has been supplied; without one, it republishes whatever page
 * data was restored.
 */
package com.elsavo.app.v2.webpage

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.elsavo.app.v2.base.BaseHPVM
import com.zomato.commons.common.SingleLiveEvent
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.launch

class HPWebPageVM(app: Application) : BaseHPVM<HPWebPageRepository, HPWebPageInteractor>(app) {
    /**
     * Receives the interactor's page data at the end of each resume that has any.
     */
    val webPageLiveData = MutableLiveData<HPWebPageInteractor.WebPageData>()
    val pageDataLiveData = MutableLiveData<HPWebPageInteractor.WebPageData>()
    /**
     * Set to null by resume when no page data exists after the fetch step.
     */
    val loadingEvent = SingleLiveEvent<Boolean>()
    val headerEvent = SingleLiveEvent<HPWebPageInteractor.HeaderState>()

    /** Whether the page request is running: the base loading stream. */
    val isLoading: SingleLiveEvent<Boolean?>
        get() = loadingLiveData

    /** Events of the page's flows, such as "ZPL_SIGN_UP" once the page's sign-up CTA has run. */
    val eventLiveData = SingleLiveEvent<String>()

    init {
        repository = HPWebPageRepository(viewModelScope)
        interactor = HPWebPageInteractor(viewModelScope)
    }

    override fun restoreState(settings: Bundle?) {
        super.restoreState(settings)
        // A missing "api_data" or "web_page_data" key leaves the interactor's current value in
        // place.
        settings?.getParcelable<HPWebPageInteractor.ApiData>("api_data")?.let { interactor.apiData = it }
        settings?.getParcelable<HPWebPageInteractor.WebPageData>("web_page_data")?.let { interactor.webPageData = it }
        // Null when there is no bundle, and false when the bundle lacks the key, since getBoolean
        // defaults to false.
        interactor.showBackButton = settings?.getBoolean("SHOW_BACK_BUTTON")
    }

    fun resume() {
        viewModelScope.launch(dispatcher) {
            interactor.apiData?.let {
                it.url?.let {
                    // A blank URL skips the fetch, so page data already in the interactor is
                    // published unchanged.
                    if (it.isNotBlank()) {
                        isLoading.value = true
                        val rawUrl =
                            NetworkConstants.baseUrl + (if (it[0] == '/') it.substring(1) else it)
                        val page = repository.getWebPageData(rawUrl)
                        // A failed request leaves the earlier page data in place; the returned
                        // error message is not used.
                        page.first?.let {
                            // The "response" member is serialized and parsed again as a
                            // JsonObject. If it is missing, or any mapping step throws, the catch
                            // sets the page data to null and clears any earlier value.
                            val webPage = GsonHolder.getGson().toJson(it.asJsonObject.get("response"))
                            interactor.webPageData = try {
                                GsonHolder.getGson().fromJson(webPage, JsonObject::class.java).run {
                                    // Only the first CTA is read. An absent or empty WebViewCTAs
                                    // array leaves ctaText, actionType and actionData null.
                                    // actionData keeps ActionData as JSON text.
                                    val ctaObject = getAsJsonArray("WebViewCTAs")
                                        ?.takeIf { ctas -> ctas.size() > 0 }
                                        ?.get(0)
                                        ?.asJsonObject
                                    HPWebPageInteractor.WebPageData(
                                        webViewUrl = this.get("WebViewURL")?.asString,
                                        ctaText = ctaObject?.get("Text")?.asString,
                                        actionType = ctaObject?.get("ActionType")?.asString,
                                        actionData = ctaObject?.let { cta ->
                                            GsonHolder.getGson().toJson(cta.get("ActionData"))
                                        },
                                        heading = this.get("Heading")?.asString,
                                        navigationType = this.get("NavigationType")?.asString,
                                    )
                                }
                            } catch (e: Exception) {
                                null
                            }
                        }
                        // Reached only on the non-blank URL path, after page data has been set or
                        // left as it was.
                        isLoading.value = false
                    }
                }
            }
            // "MODAL" shows only the secondary image, with no title. "PUSH" shows only the primary
            // image, with the heading. Any other type, null included, shows the heading and shows
            // the secondary image only when showBackButton is true.
            interactor.webPageData?.let {
                when (it.navigationType) {
                    "MODAL" -> {
                        headerEvent.value = HPWebPageInteractor.HeaderState(
                            primaryImageVisibility = false,
                            secondaryImageVisibility = true,
                            title = null
                        )
                    }

                    "PUSH" -> {
                        headerEvent.value = HPWebPageInteractor.HeaderState(
                            primaryImageVisibility = true,
                            secondaryImageVisibility = false,
                            title = it.heading
                        )
                    }

                    else -> {
                        headerEvent.value = HPWebPageInteractor.HeaderState(
                            primaryImageVisibility = false,
                            secondaryImageVisibility = interactor.showBackButton,
                            title = it.heading
                        )
                    }
                }
                webPageLiveData.value = interactor.webPageData
            } ?: run {
                // With no page data, neither a header state nor page data is published.
                loadingEvent.value = null
            }
        }
    }
}
