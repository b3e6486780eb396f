package payments.zomato.paymentkit.webview

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebView

import com.google.gson.Gson

import java.lang.ref.WeakReference
import java.util.HashMap

class PaytmUPIJsInterface(context: Context?, webview: WebView)  {

    /**
     * Held weakly so the bridge does not keep the activity or WebView alive; a cleared reference
     * turns each use into a no-op.
     */
    private var mWeakRefCtx: WeakReference<Context?>? = null
    /**
     * Filled only by getUpiAppList, so upiAppClicked launches nothing until inVokeUpiFlow has run.
     */
    private var mResolveInfoMap: HashMap<String, ResolveInfo> = hashMapOf()
    private var mWeakRefWebview: WeakReference<WebView>? = null

    init {
        mWeakRefCtx = WeakReference(context)
        mWeakRefWebview = WeakReference(webview)
    }

    @JavascriptInterface
    @Synchronized
    fun inVokeUpiFlow(upiFlowUrl: String?) {
        mWeakRefCtx?.get()?.let {
            val js = "javascript:window.upiIntent.setUpiIntentApps('${getUpiAppList()}')"
            // JavascriptInterface calls arrive off the UI thread, so the WebView call is posted to
            // the WebView's own thread.
            mWeakRefWebview?.get()?.post {
                mWeakRefWebview?.get()?.loadUrl(js)
            }
        }
    }

    @JavascriptInterface
    @Synchronized
    fun upiAppClicked(appName: String?, upiLink: String?) {
        (mWeakRefCtx?.get() as? Activity)?.takeIf { !(it.isFinishing or it.isDestroyed) }?.also { activity ->
            val queryIntent = Intent(Intent.ACTION_VIEW)
            if (mResolveInfoMap.isNotEmpty()) {
                // A match is found only when appName equals a package name stored by
                // getUpiAppList, not a label.
                val resolveInfo = mResolveInfoMap[appName]
                val upiUri = upiLink?.let { Uri.parse(it) }
                if (resolveInfo != null && upiUri != null && upiUri.scheme.equals("upi", ignoreCase = true)) {
                    val activityInfo = resolveInfo.activityInfo
                    val mClsName = ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name)
                    val builder = Uri.Builder().apply {
                        scheme("upi")
                        authority("pay")
                    }
                    upiUri.buildUpon().also {
                        queryIntent.data = Uri.parse(it.toString())
                        queryIntent.component = mClsName
                    }
                    activity.startActivityForResult(queryIntent, 105)
                }
            }
        }
    }

    private fun getUpiAppList(): String {
        var str = ""
        (mWeakRefCtx?.get() as? Activity)?.takeIf { !(it.isFinishing or it.isDestroyed) }?.let { activity ->
            val gson = Gson()
            val upiLinks = hashMapOf<String, String>()
            val builder = Uri.Builder().also {
                it.scheme("upi")
                it.authority("pay")
            }
            val queryIntent = Intent().also {
                it.action = Intent.ACTION_VIEW
                it.data = Uri.parse(builder.toString())
            }

            val packageManager = activity.packageManager
            val upiActivityList = packageManager.queryIntentActivities(queryIntent, 0)
            upiActivityList.forEach {
                val label = it.loadLabel(packageManager).toString()
                val packageName = it.activityInfo.packageName
                // Two apps with the same label collapse into one JSON entry, and the later one
                // wins; the ResolveInfo cache is keyed by package instead.
                upiLinks[label] = packageName
                mResolveInfoMap[it.activityInfo.packageName] = it
            }
            str = gson.toJson(upiLinks)
        }
        return str
    }


    companion object {
        /** The script inVokeUpiFlow posts to the WebView's thread: [js] is loaded in the bridge's WebView. */
        @JvmStatic
        fun handleJsMessage(bridge: PaytmUPIJsInterface?, js: String?) {
            // A null script, a null bridge or a cleared WebView reference makes this a no-op.
            js ?: return
            bridge?.mWeakRefWebview?.get()?.loadUrl(js)
        }
    }
}
