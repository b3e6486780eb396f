/*
 * Hosts a web page in a WebView and wires a JavaScript bridge whose callbacks dial, share, copy,
 * open deep links, rotate the view, close the fragment and set the secure flag. createFromUri
 * turns a deep link's weburl, page_title, show_header and detect_screenshot query values into the
 * arguments bundle that onCreateView and isScreenshotDetectionEnabled read back. When detection is
 * on, trackScreenshot chooses a path by API level: on 34 and above a screen-capture callback is
 * registered on the activity and unregistered in onPause. Below 34 the storage permission is
 * requested and, once held, the screenshot detector is started, with onResume and
 * onRequestPermissionsResult moving between the rationale view and detection. The binding exists
 * only between onCreateView and onDestroyView, so each use of it is null-safe.
 */
package com.application.services.partner.ui.fragments

import kotlinx.coroutines.launch
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.ScreenshotDetector
import com.application.services.partner.analytics.MerchantAppMetric
import com.application.services.partner.databinding.LayoutVariantBinding
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.ui.viewmodels.WebViewSupportViewModel
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.DeviceUtils
import com.application.services.partner.utils.webview.AndroidJSInterface
import com.application.services.partner.utils.webview.WebChromeClientImpl
import com.application.services.partner.utils.webview.WebViewClientImpl
import com.application.services.partner.utils.webview.setUpWebView
import com.application.services.uikit.permissions.PermissionRequester
import com.application.services.uikit.permissions.PermissionUtils
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setSecureFlag
import com.application.services.uikit.utils.showTitledDialog
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.play.core.splitinstall.l0
import java.net.URLDecoder

class WebViewSupportFragment : BaseFragment() {

  override fun isAddUserScreen(): Boolean = true

  /**
   * Set in onCreateView and cleared in onDestroyView; bridge callbacks and lifecycle methods reach
   * views only through binding?, so they do nothing while no view exists.
   */
  var binding: LayoutVariantBinding? = null

  /**
   * Holds the file chooser's pending callback and request code; onActivityResult hands the chosen
   * files back through it.
   */
  private val fileChooserState: WebChromeClientImpl by lazy { WebChromeClientImpl(this) }

  /**
   * Callbacks invoked by the hosted web page through the JS bridge.
   */
  private val jsCallback: AndroidJSInterface.WebViewClickCallback =
    object : AndroidJSInterface.WebViewClickCallback {
      override fun call(phoneNumber: String?) {
        context?.let { AppUtils2.dialPhoneNumber(it, phoneNumber) }
      }

      // The content arrives URL-encoded and is decoded before going into a plain-text ACTION_SEND.
      // A malformed encoding or a failing startActivity is caught here rather than thrown back
      // into the bridge call.
      override fun share(content: String?) {
        try {
          val sendIntent = Intent()
          sendIntent.action = Intent.ACTION_SEND
          sendIntent.putExtra(
            Intent.EXTRA_TEXT,
            URLDecoder.decode(content, "UTF-8")
          )
          sendIntent.type = "text/plain"
          startActivity(sendIntent)
        } catch (e: Exception) {
          l0.J("MerchantLogger", "Error occured", e)
        }
      }

      // Only the exact string "true" yields true; null, "false" and any other value all end up
      // false before being passed to setSecureFlag.
      override fun updateScreenCaptureAccess(isAllowScreenCapture: String?) {
        val isAllowScreenCaptureBool =
          if (isAllowScreenCapture == null) false else when (isAllowScreenCapture) {
            "true" -> true
            "false" -> false
            else -> null
          } == true
        this@WebViewSupportFragment.setSecureFlag(isAllowScreenCaptureBool)
      }

      override fun detectScreenshot(screenshotTakenRef: String?) {
        trackScreenshot(screenshotTakenRef)
      }

      override fun openDeepLink(deepLinkURI: Uri?) {
        (requireActivity() as? DeepLinkHandler)?.handleDeepLink(deepLinkURI)
      }

      // Toggles between upright and a 90-degree turn, swapping the layout width and height each
      // time. For example, a 1080x1920 view gets rotation 90, translationX (1080 - 1920) / 2 =
      // -420 and layout size 1920x1080; the next call, seeing rotation > 0, resets rotation and
      // translation to 0 and swaps the size back.
      override fun changeOrientation() {
        binding?.let {
          (it.secondView as WebView?)?.apply {
            val currentWidth = width
            val currentHeight = height
            val isReset = rotation > 0f
            rotation = if (isReset) 0f else 90f
            translationX = if (isReset) 0f else ((currentWidth - currentHeight) / 2f)
            updateLayoutParams {
              width = currentHeight
              height = currentWidth
            }
          }
        }
      }

      override fun close() {
        // Popping after state is saved would throw, so the pop is skipped then; with no activity
        // the comparison is null, not false, and nothing happens either.
        if ((this@WebViewSupportFragment.activity?.supportFragmentManager?.isStateSaved) == false) {
          activity?.supportFragmentManager?.popBackStack()
        }
      }

      override fun copyToClipboard(string: String?) {
        // A failed decode returns from the callback without copying; a null input also copies
        // nothing because of the check that follows.
        val copyableText =
          try {
            URLDecoder.decode(string, "UTF-8")
          } catch (e: Exception) {
            l0.J("MerchantLogger", "Error occured", e)
            return
          }
        if (string != null) {
          DeviceUtils.copyToClipboard(requireContext(), copyableText!!)
        }
      }
    }

  private val jsInterface: AndroidJSInterface by lazy { AndroidJSInterface(jsCallback) }

  internal val permissionManager: PermissionRequester by lazy {
    PermissionRequester.Builder(arrayOf(PermissionUtils.getStoragePermission()))
      .apply {
        // Must stay equal to the value checked in onRequestPermissionsResult, or permission
        // results are ignored.
        requestCode = 1999
        reopenSettings = true
        persistent = true
      }
      .build()
  }

  private val webViewClient: WebViewClientImpl by lazy {
    WebViewClientImpl(WebViewProgressListener(this), jsInterface)
  }

  /**
   * The lazy initializer reads viewLifecycleOwner, so first access must happen while the
   * fragment's view exists, as it does from onCreateView, trackScreenshot and the lifecycle
   * callbacks.
   */
  private val screenshotDetector: ScreenshotDetector by lazy {
    ScreenshotDetector(context, viewLifecycleOwner, false, ScreenshotTakenRef(this))
  }

  private val screenCaptureCallback: Activity.ScreenCaptureCallback by lazy {
    ScreenCaptureListener(this)
  }

  /**
   * Built on first use with requireContext, so the fragment must be attached by then; it carries
   * the page URL and the screenshot dialog texts.
   */
  private val viewModel: WebViewSupportViewModel by lazy {
    ViewModelProvider(this, PartnerViewModelFactory(requireContext()))
      .get(WebViewSupportViewModel::class.java)
  }

  /**
   * Read from the arguments on each access; missing arguments or a missing key count as disabled.
   */
  val isScreenshotDetectionEnabled: Boolean
    get() {
      return arguments?.getBoolean(ARG_DETECT_SCREENSHOT) ?: false
    }

  /**
   * Hides the rationale view by clearing its state and starts the detector; called once the
   * storage permission is held.
   */
  fun resetPermissionState() {
    binding?.let {
      (it.secondaryContainer as NoContentView?)?.setState(null, null)
    }
    screenshotDetector.startDetection()
  }

  /** Shows the storage no-content view (the rationale with its settings button) once the dialog is dismissed. */
  fun showStoragePermissionNCV() {
    showStoragePermissionRationale()
  }

  /**
   * Fills the no-content view with the storage permission title, message and button; the button
   * opens the app's settings screen when a context is available.
   */
  fun showStoragePermissionRationale() {
    binding?.let {
      (it.secondaryContainer as NoContentView?)?.let { noContentView ->
        noContentView.setState(
          NoContentViewStateData.create(
            12,
            AppContextHolder.mContext.getString(R.string.permission_storage_title),
            AppContextHolder.mContext.getString(R.string.page_cannot_viewed_without_stroage_permission),
            AppContextHolder.mContext.getString(R.string.give_permission)
          )
        ) { context?.let { ctx -> DeviceUtils.openAppSettings(ctx) } }
      }
    }
  }

  /**
   * Also called from the bridge with a reference to parse; a null reference, as passed from
   * onCreateView, skips parsing but still sets up detection.
   */
  fun trackScreenshot(screenshotTakenRef: String?) {
    if (!isScreenshotDetectionEnabled) {
      return
    }
    if (screenshotTakenRef != null) {
      viewModel.parseScreenshot(screenshotTakenRef)
    }
    // On API 34 and above the activity's screen-capture callback replaces storage-based detection,
    // so the permission flow below is skipped.
    if (Build.VERSION.SDK_INT >= 34) {
      this.activity?.registerScreenCaptureCallback(
        ContextCompat.getMainExecutor(requireContext()),
        screenCaptureCallback
      )
      return
    }
    if (permissionManager.hasPermissions(this)) {
      resetPermissionState()
    } else {
      // Skip the request while the storage rationale is already showing
      val noContentView = binding?.secondaryContainer as NoContentView?
      if (noContentView != null && noContentView.visibility == View.VISIBLE) {
        return
      }
      permissionManager.requestPermissions(this)
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
    // The callback is nulled after delivery so a later result with the same request code cannot
    // deliver again.
    if (requestCode == fileChooserState.requestCode) {
      fileChooserState.filePathCallback?.let { callback ->
        callback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent))
        fileChooserState.filePathCallback = null
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val view = inflater.inflate(R.layout.webview_fragment, container, false)
    // Views are bound by hand; a missing one is reported by its resource name
    var missingId = R.id.ncv
    val noContentView = l0.N(R.id.ncv, view) as NoContentView?
    if (noContentView != null) {
      missingId = R.id.top_indeterminate_progress_bar
      val progressIndicator =
        l0.N(R.id.top_indeterminate_progress_bar, view) as LinearProgressIndicator?
      if (progressIndicator != null) {
        missingId = R.id.webView
        val webView = l0.N(R.id.webView, view) as WebView?
        if (webView != null) {
          missingId = R.id.web_view_toolbar
          val webViewToolbar = l0.N(R.id.web_view_toolbar, view) as Toolbar?
          if (webViewToolbar != null) {
            binding = LayoutVariantBinding(
              2, progressIndicator, webView, webViewToolbar,
              view as ConstraintLayout, noContentView
            )
            // Toolbar is shown only when the argument is true; a missing argument hides it,
            // although createFromUri always sets it, defaulting to true.
            webViewToolbar.visibility = if (arguments?.getBoolean(ARG_IS_TOOLBAR) == true) {
              View.VISIBLE
            } else {
              View.GONE
            }
            (binding?.webViewToolbar as Toolbar?)?.title = arguments?.getString(ARG_PAGE_TITLE, "")
            (binding?.webViewToolbar as Toolbar?)?.setNavigationOnClickListener {
              // Back navigates the page's own history first and pops the fragment only when there
              // is no history left.
              if ((binding?.secondView as WebView?)?.canGoBack() == false) {
                parentFragmentManager.popBackStack()
              } else {
                (binding?.secondView as WebView?)?.goBack()
              }
            }

            val deeplinkUrl = arguments?.getString(ARG_WEB_VIEW_URL, "") ?: ""
            this@WebViewSupportFragment.setUpWebView(
              deeplinkUrl, binding?.secondView as WebView?,
              fileChooserState, webViewClient, jsInterface
            )
            // Stored so the screenshot metric can report which page was open.
            viewModel.webViewUrl = deeplinkUrl
            if (isScreenshotDetectionEnabled) {
              trackScreenshot(null)
            }

            return binding?.primaryContainer as ConstraintLayout?
          }
        }
      }
    }
    throw NullPointerException(
      "Missing required view with ID: " + view.resources.getResourceName(missingId)
    )
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Runs after super and before the binding is cleared, passing true to setSecureFlag whatever
    // the page last requested.
    setSecureFlag(true)
    binding = null
  }

  override fun onPause() {
    super.onPause()
    // The branch taken must mirror trackScreenshot: registered callbacks are removed on 34 and
    // above; otherwise the detector is told not to start on its own while paused.
    if ((Build.VERSION.SDK_INT >= 34) && isScreenshotDetectionEnabled) {
      try {
        // Unregister the listener for screen capture events
        this.activity?.unregisterScreenCaptureCallback(screenCaptureCallback)
      } catch (e: Exception) {
        l0.J("MerchantLogger", "Error occured", e)
      }
    } else {
      // If the fragment is paused, disable willingness to start detection
      screenshotDetector.autoStart = false
    }
  }

  override fun onResume() {
    super.onResume()
    if (isScreenshotDetectionEnabled) {
      // Re-enables automatic detection that onPause turned off.
      screenshotDetector.autoStart = true
      // Rationale is still showing although the permission has been granted meanwhile
      binding?.let {
        val noContentView = it.secondaryContainer as NoContentView?
        if (noContentView != null && noContentView.visibility == View.VISIBLE &&
          permissionManager.hasPermissions(this@WebViewSupportFragment)
        ) {
          resetPermissionState()
        }
      }
    }
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    if (requestCode != 1999) {
      return
    }
    // Status 0 starts detection, 1 launches StoragePermissionDialogCoroutine in the view's
    // lifecycle scope, and 2 shows the rationale with its settings button; other values do
    // nothing.
    when (permissionManager.handlePermissionResult(this, requestCode, grantResults).status) {
      // Start listening to events
      0 -> resetPermissionState()

      1 -> {
        l0.lifecycleScopeOf(viewLifecycleOwner).launch(block = StoragePermissionDialogCoroutine(this))
      }

      2 -> showStoragePermissionRationale()
    }
  }

  companion object {

    /**
     * Logs the detected screenshot and warns the user with a dialog.
     */
    @JvmStatic
    fun showScreenshotDetectionWarnings(fragment: WebViewSupportFragment) {
      // Reads the URL and dialog texts from the fragment's view model, so the fragment must still
      // be attached when this runs.
      val viewModel = fragment.viewModel
      MerchantAppMetric(
        MerchantAppMetric.EventType.EVENT_TYPE_SCREENSHOT_DETECTED,
        url = viewModel.webViewUrl
      ).send()

      val screenshotDialogTitle = viewModel.screenshotTitle
      val screenshotDialogSubtitle = viewModel.screenshotSubtitle

      showTitledDialog(
        fragment,
        screenshotDialogTitle,
        false,
        Handler(Looper.getMainLooper()),
        screenshotDialogSubtitle,
        null,
        AppContextHolder.getString(R.string.iconfont_menu_on_hold),
        0,
        AppContextHolder.getColor(R.color.sushi_orange_500),
        false,
        null,
        AppContextHolder.getString(R.string.okay),
      )
    }

    const val ARG_WEB_VIEW_URL = "webViewUrl"
    const val ARG_PAGE_TITLE = "page_title"
    const val ARG_IS_TOOLBAR = "show_header"
    const val ARG_DETECT_SCREENSHOT = "detect_screenshot"

    fun createFromUri(deeplinkUri: Uri?): WebViewSupportFragment? {
      return deeplinkUri?.let { uri ->
        val strippedUrl = uri.encodedQuery?.split("&")?.firstOrNull { it.startsWith("weburl=") }?.removePrefix("weburl=") ?: ""
        // A missing or blank weburl makes the whole call return null, so callers get no fragment.
        val url = if (strippedUrl.isBlank()) null else strippedUrl
        url?.let { encodedUrl ->
          val decodedUrl = URLDecoder.decode(encodedUrl, "UTF-8")
          decodedUrl?.let {
            val pageTitle = uri.getQueryParameter(ARG_PAGE_TITLE)
            // A missing or blank show_header defaults to true; any value other than "true",
            // ignoring case, gives false.
            val isToolbar = uri.getQueryParameter(ARG_IS_TOOLBAR).let { paramQuery ->
              if (paramQuery?.isBlank() == true) null else paramQuery
            }?.toBoolean() ?: true
            // A missing or blank detect_screenshot defaults to false, so detection runs only when
            // the link asks for it.
            val isDetectingScreenshot = uri.getQueryParameter(ARG_DETECT_SCREENSHOT).let { param ->
              if (param?.isBlank() == true) null else param
            }?.toBoolean() ?: false
            val instance = WebViewSupportFragment()
            val webViewUrlBundle = Bundle().apply {
              putString(ARG_WEB_VIEW_URL, decodedUrl)
              putString(ARG_PAGE_TITLE, pageTitle)
              putBoolean(ARG_IS_TOOLBAR, isToolbar)
              putBoolean(ARG_DETECT_SCREENSHOT, isDetectingScreenshot)
            }
            instance.arguments = webViewUrlBundle
            // Leaves only the innermost let, whose value is passed up through the outer lets as
            // the function's result.
            return@let instance
          }
        }
      }
    }
  }
}
