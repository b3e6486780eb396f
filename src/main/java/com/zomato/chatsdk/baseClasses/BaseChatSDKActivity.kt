/*
 * Base chat activity that binds the toolbar, AppBarLayout and ChatSDKNoContentView that subclasses
 * set to the ChatActivityView contract. Loader, blocker and retry screens are switched through
 * ChatActivityViewUtils. Header data passes through ChatUiDataFactory into a HeaderViewHolder that
 * is inflated on first use. Visibility changes fire a tracking event only when the shown state
 * flips. retryCount and retryScheduled record failures and scheduled blockers, and this class
 * never resets them.
 */
package com.zomato.chatsdk.baseClasses

import com.zomato.chatsdk.baseClasses.ChatActivityView.ChatActivityViewUtils
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.application.services.partner.R
import com.google.android.material.appbar.AppBarLayout
import com.zomato.chatsdk.chatcorekit.network.response.ChatHeaderData
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.ChatSDKNoContentViewData
import com.zomato.chatsdk.chatuikit.rv.viewholders.HeaderViewHolder
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.curator.ChatUiDataFactory
import java.lang.ref.WeakReference

abstract class BaseChatSDKActivity :
    BaseAppCompactActivity(),
    HeaderViewHolder.HeaderInteraction,
    ChatActivityView {
    /**
     * Must be set before the header is first used; if it is still null then, the header is
     * inflated attached to no parent and that holder is kept.
     */
    @JvmField
    var toolbar: Toolbar? = null

    @JvmField
    var headerLayout: AppBarLayout? = null

    @JvmField
    var noContentView: ChatSDKNoContentView? = null

    /**
     * Last value given to setHeaderVisible; since it starts false, a first hide fires no event
     * while a first show does.
     */
    @JvmField
    var headerVisible: Boolean = false

    /**
     * Raised by one on each onRequestFailed and read through getRetryCount.
     */
    @JvmField
    var retryCount: Int = 0

    @JvmField
    var retryScheduled: Boolean = false

    /**
     * The first renderHeaderResponse or setErrorContent call inflates layout_header_type1 into the
     * toolbar; later calls reuse this holder.
     */
    private val headerHolder by lazy {
        val header = LayoutInflater.from(this)
            .inflate(R.layout.layout_header_type1, toolbar, true)
        HeaderViewHolder(header, this)
    }

    final override fun isLoaderVisible(): Boolean {
        // False when noContentView is null.
        return noContentView?.getProgressBarVisibility() == true
    }

    /**
     * The header layout is hidden directly, not through setHeaderVisible, so no tracking event
     * fires and headerVisible keeps its old value.
     */
    override fun showNoContentView() {
        noContentView?.visibility = View.VISIBLE
        headerLayout?.visibility = View.GONE
        ChatActivityViewUtils.updateLoaderVisibility(this, isVisible = true)
    }

    fun hideLoader() {
        ChatActivityViewUtils.updateLoaderVisibility(this, isVisible = false)
    }

    /**
     * Final, so every subclass reports the same page id.
     */
    final override fun getPageId(): String = "BaseChatSDKActivity"

    abstract fun onContentRefresh()
    open fun getTrackingScreenName(): String? = null

    /** The source the downtime form is opened with from this screen; none by default. */
    open fun getDowntimeFormSource(): String? = null

    /** Puts the screen back in its loading state (header hidden, loader shown) before a retry reloads it. */
    open fun prepareForRetry() {
        setHeaderVisible(false)
        ChatActivityView.ChatActivityViewUtils.updateLoaderVisibility(this, true)
    }
    override fun onItemClicked(item: Any?, view: WeakReference<View>) = Unit

    /**
     * The header's back tap is handled as a back press.
     */
    override fun onDismiss2() {
        onBackPressed()
    }

    final override fun showRetryScreen(show: Boolean, status: Boolean) {
        ChatActivityViewUtils.showBlockerScreen(this, show, status)
    }

    fun renderHeaderResponse(header: ChatHeaderData?) {
        // A null header is ignored and the previous header stays.
        header?.let { headerHolder.setData(ChatUiDataFactory.buildHeaderData(it)) }
    }

    final override fun setLoaderVisible(visible: Boolean) {
        noContentView?.setProgressBarVisibility(visible)
    }

    final override fun setNoContentViewData(data: ChatSDKNoContentViewData) {
        noContentView?.setData(data)
    }

    fun setHeaderVisible(visible: Boolean) {
        // screen_name maps to null when getTrackingScreenName is not overridden.
        val args = hashMapOf("screen_name" to getTrackingScreenName())
        updateHeaderVisibility(
            show = visible,
            headerVisible = headerVisible,
            view = headerLayout,
            visibleEvent = "ACTIVITY_HEADER_VISIBLE",
            hiddenEvent = "ACTIVITY_HEADER_GONE",
            map = args
        )
        // Stored only after the update, so the call above compares against the previous state.
        this.headerVisible = visible
    }

    abstract fun isHeaderEnabled(): Boolean

    fun updateHeaderVisibility(
        show: Boolean,
        headerVisible: Boolean,
        view: View?,
        visibleEvent: String,
        hiddenEvent: String,
        map: HashMap<String, String?>
    ) {
        // For example, headerVisible false with show true tracks visibleEvent, while equal values
        // track nothing.
        if (headerVisible != show) {
            if (show) {
                ChatEventTracker.trackEventWithMap(visibleEvent, map)
            } else {
                ChatEventTracker.trackEventWithMap(hiddenEvent, map)
            }
        }
        view?.visibility = if (show) View.VISIBLE else View.GONE
        // A disabled header still fires the change event above but always ends GONE.
        if (!isHeaderEnabled()) {
            view?.visibility = View.GONE
        }
    }

    /**
     * The form the screens' own sections call, by these names; a null map sends no extra
     * tracking details.
     */
    @JvmName("updateSectionVisibility")
    fun updateHeaderVisibility(
        isVisible: Boolean,
        isPreviouslyVisible: Boolean,
        view: View?,
        visibleEvent: String,
        goneEvent: String,
        trackingDataMap: HashMap<String, String?>?
    ) = updateHeaderVisibility(isVisible, isPreviouslyVisible, view, visibleEvent, goneEvent, trackingDataMap ?: HashMap())

    /**
     * A non-null map is copied into a HashMap with nullable values; a null map becomes an empty
     * one in the overload it reaches.
     */
    fun updateViewVisibility(
        show: Boolean,
        currentlyVisible: Boolean,
        view: View?,
        visibleEvent: String,
        hiddenEvent: String,
        map: HashMap<String, String>?
    ) = updateHeaderVisibility(
        isVisible = show,
        isPreviouslyVisible = currentlyVisible,
        view = view,
        visibleEvent = visibleEvent,
        goneEvent = hiddenEvent,
        trackingDataMap = map?.let { HashMap<String, String?>(it) }
    )

    final override fun getAppBarLayout(): AppBarLayout? = headerLayout

    override fun setErrorContent(data: ChatHeaderData) {
        headerHolder.setData(ChatUiDataFactory.buildHeaderData(data))
    }

    final override fun onRequestFailed() {
        // There is no cap here; the count keeps rising for the life of this activity instance.
        retryCount += 1
    }

    final override fun getRetryCount(): Int = retryCount

    final override fun setProgressState(show: Boolean, status: Boolean) {
        ChatActivityViewUtils.updateRetryScreenVisibility(this, show, status)
    }

    final override fun prepareForBlocker() {
        retryScheduled = true
    }

    final override fun getNoContentView(): ChatSDKNoContentView? {
        return noContentView
    }
}
