/*
 * Shows a web page in a WebView, with an overlay loader covering it until a page finishes loading.
 * getInstance stores the URL as an InstructionIM in the fragment arguments. onCreateView inflates
 * and keeps the root view. onViewCreated then shows the loader and configures the WebView, loads
 * the URL and installs a client that hides the loader and answers basic-auth challenges for the
 * payments host.
 */
package payments.zomato.paymentkit.verification.view

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.webview.views.ObservableWebView
import java.io.Serializable
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.common.getUserNameAndPassword
import payments.zomato.paymentkit.models.EnvironmentData
import payments.zomato.paymentkit.ui.molecules.PaymentsNoContentView
import payments.zomato.paymentkit.ui.webviewhelpers.WebViewUtil

class GenericWebViewFragment : Fragment() {

    /**
     * Assigned in onCreateView and read by the loader helpers and initWebView, so those may run
     * only after inflation.
     */
    private lateinit var fragmentView: View

    /**
     * Serializable so it can travel in the arguments Bundle and come back when the framework
     * recreates the fragment.
     */
    class InstructionIM(val url: String) : Serializable

    // Show/hide the loading view
    private fun showLoader() {
        fragmentView.findViewById<PaymentsNoContentView>(R.id.renamedweb_view_overlay).visibility = View.VISIBLE
    }

    private fun hideLoader() {
        fragmentView.findViewById<PaymentsNoContentView>(R.id.renamedweb_view_overlay).visibility = View.GONE
    }

    // Handle webview initialization
    private fun initWebView() {
        fragmentView.findViewById<ObservableWebView>(R.id.renamedweb_view).apply {
            WebViewUtil.setWebViewConfig(this)
        }.let { wvGeneric ->

            // proceed with loading the provided url
            (arguments?.getSerializable(INIT_MODEL) as? InstructionIM)?.apply {
                // If the arguments hold no InstructionIM, no URL is loaded.
                wvGeneric.loadUrl(url)
            }

            wvGeneric.webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    // Runs for every finished page, including later navigations, so the overlay
                    // stays hidden once any page has loaded.
                    hideLoader()
                }

                override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String) {
                    // answer the auth challenge with the configured credentials when the host belongs to the payments base url
                    val environmentData: EnvironmentData? = PaymentsGlobalStore.getGlobalEnvironmentData()
                    // Only the exact host of the base URL gets the credentials.
                    if (environmentData != null && Uri.parse(environmentData.paymentsBaseUrl).host.equals(host, ignoreCase = true)
                        && environmentData.paymentsBasicAuth != null
                    ) {
                        // The returned array is read as user name at index 0 and password at index
                        // 1.
                        val userNameAndPassword = environmentData.paymentsBasicAuth!!.getUserNameAndPassword()
                        handler.proceed(userNameAndPassword[0], userNameAndPassword[1])
                    } else {
                        // Every other host, and a missing environment or missing credentials, gets
                        // the default WebViewClient handling.
                        super.onReceivedHttpAuthRequest(view, handler, host, realm)
                    }
                }

                override fun shouldOverrideUrlLoading(view: WebView?, req: WebResourceRequest?): Boolean {
                    // Returning false lets the WebView load every navigated URL itself instead of
                    // the app intercepting it.
                    return false
                }
            }
        }
    }

    // <editor-fold desc="Fragment Lifecycle methods">

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentView = inflater.inflate(R.layout.renamedlayout_webview, container, false)
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The loader is shown before the URL is loaded, so the overlay covers the page until
        // onPageFinished.
        showLoader()
        initWebView()
    }

    // </editor-fold>

    companion object {
        const val TAG = "GenericWebViewFragment"
        private const val INIT_MODEL = "init_model"

        @JvmStatic
        fun getInstance(instructionIM: InstructionIM): GenericWebViewFragment {
            // The URL goes through arguments rather than a constructor so a fragment recreated by
            // the framework receives the same InstructionIM.
            return GenericWebViewFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(INIT_MODEL, instructionIM)
                }
            }
        }
    }
}
