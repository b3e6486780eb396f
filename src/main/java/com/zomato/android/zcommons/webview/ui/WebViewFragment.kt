/*
 * Hosts a ZomatoWebView inside a lazily inflated stub and lets the page drive native actions. Once
 * the stub view exists, onStubViewCreated wires the web view, overlay and delegate and reads the
 * url argument, then onStubReady loads it through loadWithHeaders once per view. The web view and
 * UrlInterceptor call back into the delegate methods, which switch the overlay between loading,
 * error and content states and open links, dial, share, email or copy. The hasError and loaded
 * flags are shared by those states: showContent is suppressed after an error, and only the first
 * load outcome is reported to Jumbo.
 */
package com.zomato.android.zcommons.webview.ui

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.PermissionRequest
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.application.services.partner.databinding.UserRoleBinding
import com.application.services.partner.ui.viewinteractions.CallbackDispatcher2
import com.google.android.play.core.splitinstall.l0
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.BannerAnalyticsData
import com.zomato.android.locationkit.utils.LocationFetcherBinder
import com.zomato.android.zcommons.baseClasses.BackPressHandler
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.permissions.PermissionChecks
import com.zomato.android.zcommons.scrollView.ScrollChangeListener
import com.zomato.android.zcommons.utils.ApiBaseUrlProvider
import com.zomato.android.zcommons.webview.helpers.ActionCallback
import com.zomato.android.zcommons.webview.helpers.UrlInterceptor
import com.zomato.android.zcommons.webview.views.ZomatoWebView
import com.zomato.commons.helpers.ActivityUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.init.AtomicLibUtils

/**
 * Base for screens that show a web page; ZPLWebFragment overrides shouldOverrideUrl,
 * refreshCrystal and finishActivity on top of it.
 */
open class WebViewFragment :
    LazyStubFragment(),
    UrlInterceptor.WebViewDelegate,
    ScrollChangeListener,
    ActionCallback,
    BackPressHandler {

    /**
     * Set in onAttach when the host context implements WebViewCallback; receives the vertical
     * scroll offset on every scroll change.
     */
    var webViewCallback: WebViewCallback? = null
    /**
     * Created only in onStubViewCreated when the window is laid out full screen; its listener is
     * detached and both its fields are cleared in onDestroy.
     */
    private var globalLayoutHelper: FullScreenLayoutHelper? = null
    /**
     * True from showError until the next showLoading; while it is true, showContent leaves the
     * overlay and the hidden web view as they are.
     */
    private var hasError = false
    /**
     * Guards onStubReady so the url is loaded once per view; it is reset in onDestroyView so a
     * recreated view loads the url again.
     */
    private var urlLoaded = false

    private var webView: ZomatoWebView? = null
    private var rootLayout: ConstraintLayout? = null
    private var nitroOverlay: BaseNitroOverlay<NitroOverlayData>? = null
    /**
     * Filled from the "url" argument in onStubViewCreated; an empty string is non-null, so it
     * still reaches the web view's loadUrl.
     */
    var url: String? = null
    /**
     * Granted or denied by ZPLWebViewActivity when the runtime permission result arrives.
     */
    var permissionRequest: PermissionRequest? = null
    /**
     * Becomes true after the first WEBVIEW_LOADED or WEBVIEW_FAILED event, so only one of the two
     * is sent per fragment instance.
     */
    private var loaded: Boolean = false
    /**
     * Built on first use in shouldOverrideUrl, with this fragment as its delegate.
     */
    private val webViewHelper: Lazy<UrlInterceptor> = lazy { UrlInterceptor(this) }
    /**
     * Main-thread handler used to post permission grants; all of its pending posts are dropped in
     * onDestroy.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    interface WebViewCallback {
        fun setProgress(progress: Int)
        fun finishActivity()
    }

    override fun loadUrl(url: String?) {
        loadWithHeaders(url)
    }

    /**
     * Hides the web view behind the overlay and clears the error flag so that a later showContent
     * can reveal the page.
     */
    override fun showLoading() {
        webView?.visibility = View.GONE
        nitroOverlay?.setItem(
            NitroOverlayData().apply {
                spanCount = 1
                topOffset = 1
                bottomOffset = 2
            })
        hasError = false
    }

    override fun getStubLayoutId(): Int = R.layout.fragment_base_web_view

    /**
     * Requires both the overlay and the web view in the inflated layout. The overlay is checked
     * first, and if either lookup gives null the method throws, naming the first id that is
     * missing.
     */
    override fun createBinding(inflatedView: View): ViewBinding {
        val rootView = inflatedView as ConstraintLayout
        var missingId = R.id.nitro_overlay
        val nitroOverlay = l0.N(R.id.nitro_overlay, inflatedView) as BaseNitroOverlay<NitroOverlayData>?
        if (nitroOverlay != null) {
            missingId = R.id.zomato_web_view
            val zomatoWebView = l0.N(R.id.zomato_web_view, inflatedView) as ZomatoWebView?
            if (zomatoWebView != null) {
                return UserRoleBinding(rootView, rootView, nitroOverlay, zomatoWebView, 5)
            }
        }
        val resourceName = inflatedView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun onStubReady() {
        if (!urlLoaded) {
            loadWithHeaders(url)
            urlLoaded = true
        }
    }

    /**
     * Sends the WEBVIEW_OPENED event each time the stub view is created.
     */
    override fun onStubViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        Jumbo.sendEvent(BannerAnalyticsData.builder().apply { eventUid = "WEBVIEW_OPENED" }.build())
        webView = rootView.findViewById(R.id.zomato_web_view)
        nitroOverlay = rootView.findViewById(R.id.nitro_overlay)
        nitroOverlay?.setOverlayClickInterface(
            CallbackDispatcher2(
                this,
                15
            )
        )
        webView?.setOnScrollChangedCallback(this)
        nitroOverlay?.setItem(
            NitroOverlayData().apply {
                spanCount = 1
                bottomOffset = 0
            })
        // With no arguments, url keeps any value set on the field directly.
        arguments?.let {
            url = it.getString("url", "")
        }
        webView?.setWebViewDelegate(this)
        rootLayout = rootView.findViewById(R.id.container_root)
        // The full-screen helper is created only when the decor view flags equal exactly
        // LAYOUT_STABLE plus LAYOUT_FULLSCREEN; any extra flag leaves it null.
        activity?.let {
            rootLayout?.let { layout ->
                if (it.window.decorView.systemUiVisibility == (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN))
                    globalLayoutHelper = FullScreenLayoutHelper(
                        it,
                        layout
                    )
            }
        }
        globalLayoutHelper?.also { helper ->
            helper.view?.apply {
                // Removing the listener before adding it keeps a single registration if this runs
                // again for the same view.
                viewTreeObserver.removeOnGlobalLayoutListener(helper.listener)
            }
            if (helper.view != null && helper.listener != null) {
                helper.view?.viewTreeObserver?.addOnGlobalLayoutListener(
                    helper.listener
                )
            }
        }
    }

    /**
     * Installs a fresh WebViewChromeClient bound to this fragment before each load and writes the
     * web view's current headers back to it; a null url loads nothing.
     */
    fun loadWithHeaders(url: String?) {
        val headers = webView?.headers
        webView?.webChromeClient = WebViewChromeClient(this)
        webView?.setHeaders(headers)
        url?.let {
            webView?.loadUrl(it)
        }
    }

    /**
     * Runs only while the fragment is added and its activity is neither finishing nor destroyed.
     * If no app handles the custom tab, it falls back to a plain ACTION_VIEW intent and logs if
     * that also finds no handler; any other exception is logged.
     */
    override fun openCustomTab(url: String) {
        val activity = this.takeIf { isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }
        activity?.let {
            try {
                CustomTabsIntent.Builder()
                    .apply {
                        setToolbarColor(
                            ResourceUtils.getColor(
                                R.color.color_white
                            )
                        )
                        setStartAnimations(
                            activity,
                            R.anim.slide_in_bottom_fast,
                            R.anim.no_anim
                        )
                        setExitAnimations(
                            activity,
                            R.anim.no_anim,
                            R.anim.slide_out_bottom_fast
                        )
                    }
                    .build()
                    .launchUrl(activity, Uri.parse(url))
            } catch (ex: ActivityNotFoundException) {
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (ex: ActivityNotFoundException) {
                    AtomicLibUtils.logException(
                        ex
                    )
                }
            } catch (e: Exception) {
                AtomicLibUtils.logException(e)
            }
        }
    }

    /**
     * The recipient and the cc go in as one-element arrays; a null cc puts a null extra.
     */
    override fun sendEmail(to: String?, subject: String?, text: String?, cc: String?) {
        val email = Intent(Intent.ACTION_SEND)
        email.putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
        email.putExtra(Intent.EXTRA_TEXT, text)
        email.putExtra(Intent.EXTRA_SUBJECT, subject)
        email.putExtra(Intent.EXTRA_CC, cc?.let { arrayOf(it) })
        email.type = "message/rfc822"
        startActivity(email)
    }

    /**
     * Does nothing without an attached context or with a null or empty url; otherwise the url goes
     * to uiInitProvider, and nothing happens if that is null.
     */
    override fun fireDeeplink(url: String?) {
        if (context != null && !url.isNullOrEmpty()) {
            com.facebook.internal.security.SharedAppState.uiInitProvider?.openUrl(url)
        }
    }

    override fun dialNumber(uri: Uri?) {
        try {
            val activity = this.takeIf { isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }
            activity?.let {
                // The call intent starts only when requestCallPhonePermission returns true for
                // this activity.
                if (PermissionChecks.requestCallPhonePermission(
                        it
                    )
                ) {
                    val dialerIntent = Intent(Intent.ACTION_CALL).apply {
                        data = uri
                    }
                    it.startActivity(dialerIntent)
                }

            }
        } catch (e: ActivityNotFoundException) {
            AtomicLibUtils.logException(
                e
            )
        }
    }

    override fun shareText(text: String?) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        startActivity(
            Intent.createChooser(
                shareIntent,
                com.zomato.commons.helpers.ResourceUtils.getString(
                    R.string.share_via
                )
            )
        )
    }

    /**
     * Returns true when the web view must not load the url itself: either the interceptor handled
     * it, or the url is outside the own domain and is opened in a custom tab. For example, an
     * own-domain url that the interceptor ignores gives false and loads in place, while a foreign
     * url gives true after openCustomTab runs. A null url returns false.
     */
    override fun shouldOverrideUrl(url: String?): Boolean {
        return url?.let {
            webViewHelper.value.intercept(it) || (!ApiBaseUrlProvider.isOwnDomainUrl(
                url
            ).also {
                if (!it) {
                    openCustomTab(
                        url
                    )
                }
            })
        } ?: false
    }

    override fun onScrollChanged(scrollX: Int, scrollY: Int) {
        webViewCallback?.setProgress(scrollY)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is WebViewCallback) {
            webViewCallback = context
        }
    }

    /**
     * Steps back in the page history and consumes the press when possible; otherwise returns false
     * so the press falls through to the host.
     */
    override fun handleBackPress(): Boolean {
        return webView?.let {
            if (it.canGoBack()) {
                it.goBack()
                return@let true
            }
            false
        } ?: false
    }

    override fun copyToClipboard(text: String?) {
        val clipboardManager = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("", text)
        clipboardManager?.setPrimaryClip(clip)
    }

    /**
     * Reports WEBVIEW_FAILED only if no load outcome has been sent yet. The empty-state type is 1
     * when the active network reports connected, and 0 when it does not or when there is no active
     * network.
     */
    override fun showError() {
        if (!loaded) {
            Jumbo.sendEvent(BannerAnalyticsData.builder().apply { eventUid = "WEBVIEW_FAILED" }.build())
            loaded = true
        }
        hasError = true
        nitroOverlay?.setItem(
            NitroOverlayData().apply {
                spanCount = 1
                bottomOffset = 1
                noContentData.type =
                    if ((kotlin.jvm.internal.AppGlobals.appContext.getSystemService(
                            Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true)
                        1 else 0
            })
    }

    /**
     * Destroys the web view, detaches and drops the full-screen layout listener, and clears
     * pending main-handler posts so no permission callback runs after destruction.
     */
    override fun onDestroy() {
        webView?.destroy()
        globalLayoutHelper?.apply {
            view?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
            view = null
            listener = null
        }
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onDestroyView() {
        urlLoaded = false
        super.onDestroyView()
    }

    override fun onPause() {
        webView?.onPause()
        super.onPause()
    }

    /**
     * Empty here; ZPLWebFragment sends a local broadcast instead.
     */
    override fun refreshCrystal() {
    }

    override fun finishActivity() {
        activity?.finish()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
        ActivityUtils.refreshSystemUi(activity)
    }

    /**
     * Ignored while hasError is set; otherwise shows the page, resets the overlay and reports
     * WEBVIEW_LOADED if no outcome has been sent yet.
     */
    override fun showContent() {
        if (!hasError) {
            if (!loaded) {
                Jumbo.sendEvent(BannerAnalyticsData.builder().apply { eventUid = "WEBVIEW_LOADED" }.build())
                loaded = true
            }
            webView?.visibility = View.VISIBLE
            nitroOverlay?.setItem(
                NitroOverlayData().apply {
                    spanCount = 1
                    bottomOffset = 0
                })
        }
    }

    companion object
}
