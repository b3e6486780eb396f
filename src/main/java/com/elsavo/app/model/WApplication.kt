package com.elsavo.app.model

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import com.elsavo.app.v2.beans.CartDiscountPage
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.network.HPNetworkCommunicator
import com.elsavo.app.v2.utilities.RefreshNotificationObserver
import com.elsavo.app.v2.utilities.observers.BottomTabsRedirectionObserver
import com.elsavo.app.v2.utilities.observers.RefreshScreenObserver
import com.elsavo.app.v2.utilities.observers.RefreshSideDrawerObserver
import com.elsavo.network.HPApiService
import com.elsavo.network.HPNetworkConfig
import com.zomato.commons.common.CommonsLogger
import com.zomato.commons.helpers.BaseLifeCycleHandler
import com.zomato.commons.network.retrofit.RetrofitHelper
import java.util.Observable

/**
 * Only getApiService is overridden below. Every other Communicator member goes to one
 * HPNetworkCommunicator, created together with this object.
 */
object WApplication : HPNetworkConfig.Communicator by HPNetworkCommunicator(), CommonsLogger {
    /**
     * The lazy block reads instance on first access, so that access must come after instance is
     * assigned. Otherwise the lateinit read throws.
     */
    val sharedPreferences: SharedPreferences by lazy {
        instance.getSharedPreferences(
            "WotuSharedPreference",
            Context.MODE_PRIVATE
        )
    }

    /**
     * Must be assigned before sharedPreferences is first read. Reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    @get:JvmName("instanceField")
    @set:JvmName("instanceField")
    lateinit var instance: Application

    /** The same application as [instance], set by the host app at start. */
    var appInstance: Application
        get() = instance
        set(value) {
            instance = value
        }

    @JvmStatic
    fun getInstance(): Application = instance

    @JvmStatic
    fun getApplication(): Application = instance

    @JvmStatic
    fun getAppContext(): Context = instance

    /** The application as a context; the same as [getAppContext]. */
    @JvmStatic
    fun getContext(): Context = instance

    /** The application, under the name the order-details error messages read it by. */
    val reference: Application
        get() = instance

    /**
     * These lateinit observers are assigned outside this object, and any read before assignment
     * throws.
     */
    lateinit var cartCountObserver: CartCountObserver

    lateinit var productUpdateObserver: ProductUpdateObserver

    lateinit var refreshAllProductsObserver: RefreshAllProductsObserver

    lateinit var refreshNotificationObserver: RefreshNotificationObserver

    lateinit var refreshScreenObserver: RefreshScreenObserver

    lateinit var refreshSideDrawerObserver: RefreshSideDrawerObserver

    lateinit var bottomTabsRedirectionObserver: BottomTabsRedirectionObserver

    class ProductUpdateObserver : Observable() {
        // called to publish update to all observers
        fun publishUpdate(updatedProduct:ProductV2) {
            // notifyObservers does nothing unless setChanged was called first, and it clears the
            // flag afterwards. Each publish therefore needs both calls, in this order.
            setChanged()
            notifyObservers(updatedProduct)
        }
    }

    class RefreshAllProductsObserver : Observable() {
        // called to publish update to all observers
        fun publishUpdate() {
            setChanged()
            notifyObservers()
        }
    }

    class HomePageCartOffersObservable : Observable() {
        // called to publish update to all observers
        fun publishUpdate(updatedDiscountPage: CartDiscountPage) {
            setChanged()
            notifyObservers(updatedDiscountPage)
        }
    }

    class CatalogPageCartOffersObservable : Observable() {
        // called to publish update to all observers
        fun publishUpdate(updatedDiscountPage: CartDiscountPage) {
            setChanged()
            notifyObservers(updatedDiscountPage)
        }
    }

    class CartPageCartOffersObservable : Observable() {
        // called to publish update to all observers
        fun publishUpdate(updatedDiscountPage: CartDiscountPage) {
            setChanged()
            notifyObservers(updatedDiscountPage)
        }
    }

    class HomePageSamplingObservable : Observable() {
        // called to publish update to all observers
        fun publishUpdate(updatedSamplingData: CartDiscountPage) {
            setChanged()
            notifyObservers(updatedSamplingData)
        }
    }

    class CatalogPageSamplingObservable : Observable() {
        // called to publish update to all observers
        fun publishUpdate(updatedSamplingData: CartDiscountPage) {
            setChanged()
            notifyObservers(updatedSamplingData)
        }
    }

    class CartPageSamplingObservable : Observable() {
        // called to publish update to all observers
        fun publishUpdate(updatedSamplingData: CartDiscountPage) {
            setChanged()
            notifyObservers(updatedSamplingData)
        }
    }

    class MyListUpdatedObservable : Observable() {
        // called to publish update to all observers
        fun publishUpdate() {
            setChanged()
            notifyObservers()
        }
    }

    /**
     * These stay null until assigned, so every publisher and subscriber must null-check them.
     */
    var homePageCartOffersObservable: HomePageCartOffersObservable? = null
    var catalogPageCartOffersObservable: CatalogPageCartOffersObservable? = null
    var cartPageCartOffersObservable: CartPageCartOffersObservable? = null

    var homePageSamplingObservable: HomePageSamplingObservable? = null
    var catalogPageSamplingObservable: CatalogPageSamplingObservable? = null
    var cartPageSamplingObservable: CartPageSamplingObservable? = null

    var myListUpdatedObservable: MyListUpdatedObservable? = null

    /**
     * Shared observables that bottom sheets watch while they are alive (calendar, card and coupon
     * actions, their V2 forms, application messages, callbacks between sheets, and app-level
     * events); like the ones above they stay null until assigned.
     */
    var calendarActionLiveData: Observable? = null
    var cardActionLiveData: Observable? = null
    var couponProductLiveData: Observable? = null
    var couponCancelLiveData: Observable? = null
    var couponSearchLiveData: Observable? = null
    var calendarActionLiveDataV2: Observable? = null
    var cardActionLiveDataV2: Observable? = null
    var couponProductLiveDataV2: Observable? = null
    var couponCancelLiveDataV2: Observable? = null
    var couponSearchLiveDataV2: Observable? = null
    var applicationMessageLiveData: Observable? = null
    var bottomSheetInterCallbackLiveData: Observable? = null
    var appLiveData: Observable? = null


    /**
     * Null means no activity start or stop has been seen yet, which is distinct from false.
     */
    var isAppInForeground: Boolean? = null

    class AppLifecycleTracker : BaseLifeCycleHandler() {
        /**
         * Counts started but not yet stopped activities. When one activity opens another, the new
         * one starts before the old one stops, so the count goes 1, 2, 1. It never touches 0, and
         * the app stays foreground.
         */
        private var numStarted = 0
        override fun onActivityStarted(activity: Activity) {
            if (++numStarted == 0) {
                isAppInForeground = false
            } else {
                isAppInForeground = true
            }
        }

        override fun onActivityResumed(activity: Activity) {
            super.onActivityResumed(activity)
            // The resumed screen hosts the redirections made without one (RedirectionController.processActionButton).
            com.elsavo.app.v2.utilities.ElsaVoManager.lastActivity = activity
        }

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            super.onActivityCreated(activity, bundle)
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {
            // The count reaches 0 only when the last visible activity stops, which marks the app
            // as background.
            if (--numStarted == 0) {
                isAppInForeground = false
            } else {
                isAppInForeground = true
            }
        }

        override fun onActivityDestroyed(activity: Activity) {

        }

        companion object
    }


    /**
     * Each call asks RetrofitHelper for a service under the "hp_consumer_app" tag. Nothing here
     * caches the result.
     */
    override fun getApiService(): HPApiService =
        RetrofitHelper.createService(HPApiService::class.java, "hp_consumer_app")
}
