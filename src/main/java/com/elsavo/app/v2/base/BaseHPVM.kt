package com.elsavo.app.v2.base

import android.app.Application
import android.content.res.Resources
import android.os.Bundle
import com.google.gson.JsonObject
import androidx.lifecycle.AndroidViewModel
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.notification.utilities.PopupActionHandler
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.SignedInUserCache
import com.zomato.commons.common.SingleLiveEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Base of the ordering module's view models: each owns a repository for its requests and an
 * interactor for its state, both set by the subclass when it is built.
 */
abstract class BaseHPVM<R : BaseHPRepository, I : BaseHPInteractor>(app: Application) :
    AndroidViewModel(app) {

    open lateinit var repository: R

    open lateinit var interactor: I

    /**
     * Lets the view model handle an activity result of its screen; true when it did.
     */
    open fun onActivityResult(requestCode: Int, resultCode: Int): Boolean = false

    /**
     * A widget of the screen reports a user action (such as "action_add_item") with the data it
     * concerns; view models that own such widgets handle it.
     */
    open fun onWidgetAction(data: Any?, action: String?) {
        action?.let { handleAction(data, it) }
    }

    /**
     * Where a view model handles the actions its widgets report, whatever name they report
     * them by.
     */
    open fun handleAction(data: Any?, action: String) {
    }

    /**
     * The context the view models launch their work in: the main thread, since the launched
     * blocks publish to live data directly; the requests themselves suspend.
     */
    val dispatcher: CoroutineContext = Dispatchers.Main

    val ioContext: CoroutineContext
        get() = dispatcher

    val launchContext: CoroutineContext
        get() = dispatcher

    val ioDispatcher: CoroutineContext
        get() = dispatcher

    /**
     * Catches what a launched block throws, so a failed request ends the block without crashing
     * the screen; like the screens' own handlers it reports nothing.
     */
    val exceptionHandler: CoroutineContext = CoroutineExceptionHandler { _, _ -> }

    /** [exceptionHandler] under the name the HP Plus landing launches with. */
    val coroutineExceptionHandler: CoroutineContext
        get() = exceptionHandler

    /** A screen move or other redirection the screen carries out through RedirectionController. */
    val redirectionEvent = SingleLiveEvent<RedirectionController.RedirectionRequest>()

    val redirectionLiveData: SingleLiveEvent<RedirectionController.RedirectionRequest>
        get() = redirectionEvent

    val navigationEvent: SingleLiveEvent<RedirectionController.RedirectionRequest>
        get() = redirectionEvent

    val navigationLiveData: SingleLiveEvent<RedirectionController.RedirectionRequest>
        get() = redirectionEvent

    /** A failed request, for the screen to show. */
    val errorEvent = SingleLiveEvent<HPError>()

    val errorLiveData: SingleLiveEvent<HPError>
        get() = errorEvent

    val errorBundleEvent: SingleLiveEvent<HPError>
        get() = errorEvent

    /** A popup the server asked the screen to show. */
    val popupActionEvent = SingleLiveEvent<PopupActionHandler.PopupAction>()

    val popupActionData: SingleLiveEvent<PopupActionHandler.PopupAction>
        get() = popupActionEvent

    val popupActionLiveData: SingleLiveEvent<PopupActionHandler.PopupAction>
        get() = popupActionEvent

    val toastEvent = SingleLiveEvent<HPToastPOJO>()

    val toastLiveData: SingleLiveEvent<HPToastPOJO>
        get() = toastEvent

    val toastData: SingleLiveEvent<HPToastPOJO>
        get() = toastEvent

    /** Whether a request of the screen is running. */
    val loadingLiveData = SingleLiveEvent<Boolean?>()

    val loaderLiveData: SingleLiveEvent<Boolean?>
        get() = loadingLiveData

    /** The app's resources, for the texts the view models publish. */
    val resourceProvider: Resources
        get() = getApplication<Application>().resources

    /** The screen's loader goes on. */
    fun showLoader() {
        loadingLiveData.value = true
    }

    /** The interactor, in call form. */
    @JvmName("requireInteractor")
    fun getInteractor(): I = interactor

    /** The repository, in call form. */
    @JvmName("requireRepository")
    fun getRepository(): R = repository

    /**
     * Reads the screen's arguments; view models that take any override this.
     */
    open fun setData(bundle: Bundle?) {
    }

    /** The widget action under the other names widgets report it by; all go to [onWidgetAction]. */
    open fun handleWidgetAction(data: Any?, action: String?) = onWidgetAction(data, action)

    open fun onActionClick(data: Any?, action: String?) = onWidgetAction(data, action)

    open fun trackAction(data: Any?, action: String?) = onWidgetAction(data, action)

    /** Widgets reporting an action together with their own config. */
    open fun onWidgetClick(data: Any?, action: String?) = onWidgetAction(data, action)

    open fun onWidgetEvent(data: Any?, action: String?) = onWidgetAction(data, action)

    open fun onItemViewAction(data: Any?, action: String?) = onWidgetAction(data, action)

    open fun postAction(data: Any?, action: String?) = onWidgetAction(data, action)

    open fun onAction(data: Any?, action: String?) = onWidgetAction(data, action)

    open fun onEvent(data: Any?, action: String?) = onWidgetAction(data, action)

    open fun dispatchAction(data: Any?, action: String?) = onWidgetAction(data, action)

    /**
     * A widget asks for the observable it listens to ([data] is its subscriber, which the view
     * model hands the observable to); taken as [onAction], which view models may override.
     */
    open fun observeAction(data: Any?, action: String?) = onAction(data, action)

    open fun fetchObservable(data: Any?, action: String?) = onAction(data, action)

    open fun subscribeToObservable(data: Any?, action: String?) = onAction(data, action)

    /** A widget's interaction (a tap, a check change) with the data it concerns; as [onAction]. */
    open fun handleInteraction(data: Any?, action: String?) = onAction(data, action)

    open fun onClickEvent(data: Any?, action: String) = handleAction(data, action)

    /**
     * The screen's arguments under the other names the screens hand them over by; all go to
     * [setData].
     */
    open fun restoreFromBundle(bundle: Bundle?) = setData(bundle)

    open fun handleArguments(bundle: Bundle?) = setData(bundle)

    open fun readArguments(bundle: Bundle?) = setData(bundle)

    open fun onInitialize(bundle: Bundle?) = setData(bundle)

    open fun restoreState(bundle: Bundle?) = setData(bundle)

    open fun loadData(bundle: Bundle?) = setData(bundle)

    open fun onArgsReceived(bundle: Bundle?) = setData(bundle)

    open fun onBundleReceived(bundle: Bundle?) = setData(bundle)

    open fun loadArguments(bundle: Bundle?) = setData(bundle)

    open fun onInitArguments(bundle: Bundle?) = setData(bundle)

    open fun onCreate(bundle: Bundle?) = setData(bundle)

    /**
     * A request of the screen came back with [response]; [requestType] tells which one. View
     * models that read their responses here override it.
     */
    open fun endPointSuccess(response: JsonObject?, requestType: String) {
    }

    open fun onApiSuccess(response: JsonObject?, requestType: String) = endPointSuccess(response, requestType)

    open fun onApiEvent(response: JsonObject?, requestType: String) = endPointSuccess(response, requestType)

    /** A request of the screen failed with [error]; view models that handle it override this. */
    open fun onApiError(error: HPError?, requestType: String) {
    }

    /** The screen's dialog or sheet was closed. */
    open fun onDismiss() {
    }

    fun trackEvent(eventName: String, properties: Map<String, Any?>? = null) =
        Companion.trackEvent(eventName, properties)

    fun trackEvent(eventName: String, source: String) = Companion.trackEvent(eventName, source)

    /** An event with positional (jumbo) values, such as the screen it comes from. */
    fun trackEventWithValues(eventName: String, jumboValues: Array<String>) =
        AnalyticsTracker.trackEvent(eventName, jumboValues)

    /** See the companion's [updateCartCount]. */
    fun updateCartCount(oldCount: Int?, newCount: Int) = Companion.updateCartCount(oldCount, newCount)

    companion object {
        /** The app's current ordering mode ("EXPRESS" or the standard one), as the server names it. */
        fun currentMode(): String? = com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.orderingMode

        /**
         * The cart count changed from [oldCount] to [newCount]: the screens showing it are told
         * (they read the new count from the signed-in user), only when it really changed.
         */
        fun updateCartCount(oldCount: Int?, newCount: Int) {
            if (oldCount != newCount) WApplication.cartCountObserver.publishUpdate()
        }

        fun updateCartProductCount(oldCount: Int?, newCount: Int) = updateCartCount(oldCount, newCount)

        fun onCartCountChanged(oldCount: Int?, newCount: Int) = updateCartCount(oldCount, newCount)

        fun updateCartPidsInAnalytics(oldCount: Int?, newCount: Int) = updateCartCount(oldCount, newCount)

        /** The signed-in outlet's id, as the requests send it; empty when nobody is signed in. */
        fun getOutletId(): String = SignedInUserCache.signedInUserResponse?.outlet?.id?.toString() ?: ""

        /** The signed-in outlet's name. */
        fun getOutletName(): String? = SignedInUserCache.signedInUserResponse?.outlet?.outletName

        /* Analytics events under the other names the callers send them by. */

        fun logEvent(eventName: String, properties: Map<String, Any?>?) = trackEvent(eventName, properties)

        fun track(eventName: String, parameters: Map<String, Any?>?) = trackEvent(eventName, parameters)

        fun sendAnalyticsEvent(eventName: String, properties: Map<String, Any?>?) = trackEvent(eventName, properties)

        /** Sends an analytics event with the given properties. */
        fun trackEvent(eventName: String, properties: Map<String, Any?>? = null) {
            AnalyticsTracker.sendEventWithDefaults(eventName = eventName, values = properties)
        }

        /** An event whose only property is the screen it comes from. */
        fun trackEvent(eventName: String, source: String) {
            trackEvent(eventName, mapOf("source" to source))
        }
    }
}
