package com.google.android.play.core.splitinstall

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.util.Log
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zomato.android.zmediakit.init.Communicator
import com.zomato.mqtt.init.InitHolder
import java.util.Timer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion

/**
 * Shared helpers of the app: error logging and crash reports, view lookup for the view bindings,
 * lifecycle scopes, spannable text styling, plus a little process-wide state. Everything lives in
 * the companion, so Java callers reach it statically.
 */
class l0 {

    /**
     * Reports an MQTT request event to the MQTT kit's tracking listener: the parameters first, when
     * given, then the event name. Nothing happens while no listener is set.
     */
    fun trackEvent(event: String, params: Map<String, String?>? = null) {
        val listener = InitHolder.trackingListener ?: return
        params?.let { map ->
            val values = HashMap<String, String>()
            map.forEach { (key, value) -> if (value != null) values[key] = value }
            listener.trackEventWithParams(values)
        }
        listener.trackEvent(event)
    }

    /**
     * Writes an MQTT request event to the tracking listener's log.
     */
    fun logEvent(event: String) {
        InitHolder.trackingListener?.logMessage(event)
    }

    /** [logEvent] under the name the MQTT connect step logs by. */
    fun log(event: String) = logEvent(event)

    companion object {

        /**
         * Auto-scroll timer of the home banners. Only one runs at a time: whoever starts a new one
         * cancels and purges the one stored here first.
         */
        @JvmField
        var d: Timer? = null

        /**
         * Feedback page config of the support chat, as last fetched. Cleared when the fetch fails
         * or when the startup flow says the deferred config is not needed.
         */
        @JvmField
        var f: Any? = null

        /**
         * The media kit's communicator: the host's callbacks for the media picker and the
         * camera. The chat SDK's start-up sets one when none was set before.
         */
        @JvmField
        var e: Communicator? = null

        /**
         * Logs an error with its throwable at error level.
         */
        @JvmStatic
        fun J(tag: String?, message: String?, throwable: Throwable?) {
            Log.e(tag, message, throwable)
        }

        /**
         * Finds a child of [view] by [id] for a view binding; null when it is missing.
         */
        @JvmStatic
        fun N(id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)

        /**
         * The coroutine scope bound to the owner's lifecycle; it is cancelled when the owner is
         * destroyed.
         */
        @JvmStatic
        fun lifecycleScopeOf(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

        /**
         * The RecyclerView a ViewPager2 keeps as its only child, or null when it is not there.
         */
        @JvmStatic
        fun recyclerViewOf(viewPager: ViewPager2): RecyclerView? = viewPager.getChildAt(0) as? RecyclerView

        /**
         * Called on the value a suspending call has just returned: rethrows the exception when it is
         * a failed Result; any other value passes unchanged.
         */
        @JvmStatic
        fun throwOnFailure(value: Any?) {
            if (value is Result<*>) value.getOrThrow()
        }

        /**
         * Reports a failure of the support chat: it is logged, and sent as a non-fatal crash
         * report with the endpoint [url] and the flow [name] it happened in, when given.
         */
        @JvmStatic
        @JvmOverloads
        fun reportChatError(throwable: Throwable?, url: String? = null, name: String? = null) {
            if (throwable == null) return
            Log.e("ChatSDK", "Error in ${name ?: url ?: "chat"}", throwable)
            // Crash reporting is skipped when Firebase was never set up in this process.
            val crashlytics = try {
                FirebaseCrashlytics.getInstance()
            } catch (e: IllegalStateException) {
                null
            } ?: return
            url?.let { crashlytics.setCustomKey("chat_url", it) }
            name?.let { crashlytics.setCustomKey("chat_flow", it) }
            crashlytics.recordException(throwable)
        }

        /**
         * Same as [reportChatError], for callers that pass every argument and mark the ones left to their
         * defaults in [mask]: 2 for [url], 4 for [name].
         */
        @JvmStatic
        fun reportChatError(throwable: Throwable?, url: String?, name: String?, mask: Int) {
            reportChatError(
                throwable,
                if (mask and 2 != 0) null else url,
                if (mask and 4 != 0) null else name,
            )
        }

        /**
         * Reports a failed API call of the support chat against its endpoint [url].
         */
        @JvmStatic
        fun reportChatApiError(url: String?, throwable: Throwable?) {
            reportChatError(throwable, url = url)
        }

        /**
         * Reports a failed API call of the support chat against its endpoint [url], under the
         * flow [name].
         */
        @JvmStatic
        fun reportChatApiError(url: String?, name: String?, throwable: Throwable?) {
            reportChatError(throwable, url, name)
        }

        /**
         * A spannable copy of [text] to style or append to; empty for null.
         */
        @JvmStatic
        fun spannableOf(text: CharSequence?): SpannableStringBuilder = SpannableStringBuilder(text ?: "")

        /**
         * Colours the whole text.
         */
        @JvmStatic
        fun setColor(builder: SpannableStringBuilder, color: Int) {
            builder.setSpan(ForegroundColorSpan(color), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /**
         * Sets the whole text in the app font of [weight] (100 to 900) at the text size of
         * [size], a sushi size token such as 400 or a size in pixels.
         */
        @JvmStatic
        fun setAppFont(builder: SpannableStringBuilder, weight: Int, size: Int) {
            val context = appContext()
            val fontRes = when {
                weight <= 100 -> R.font.okra_thin
                weight <= 200 -> R.font.okra_extralight
                weight <= 300 -> R.font.okra_light
                weight <= 400 -> R.font.okra_regular
                weight <= 500 -> R.font.okra_medium
                weight <= 600 -> R.font.okra_semibold
                else -> R.font.okra_bold
            }
            val typeface = context?.let { ResourcesCompat.getFont(it, fontRes) }
            if (typeface != null) {
                builder.setSpan(TypefaceSpan(typeface), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            val sizeRes = when (size) {
                30 -> R.dimen.sushi_textsize_030
                50 -> R.dimen.sushi_textsize_050
                100 -> R.dimen.sushi_textsize_100
                200 -> R.dimen.sushi_textsize_200
                300 -> R.dimen.sushi_textsize_300
                400 -> R.dimen.sushi_textsize_400
                500 -> R.dimen.sushi_textsize_500
                600 -> R.dimen.sushi_textsize_600
                700 -> R.dimen.sushi_textsize_700
                800 -> R.dimen.sushi_textsize_800
                900 -> R.dimen.sushi_textsize_900
                else -> 0
            }
            val sizePx = if (sizeRes != 0) context?.resources?.getDimensionPixelSize(sizeRes) ?: 0 else size
            if (sizePx > 0) {
                builder.setSpan(AbsoluteSizeSpan(sizePx), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        /**
         * [setAppFont] with defaults: the bits of [mask] mark the arguments not given, 1 for [weight]
         * (regular, 400) and 2 for [size] (token 300).
         */
        @JvmStatic
        fun setAppFont(builder: SpannableStringBuilder, weight: Int, size: Int, mask: Int) {
            setAppFont(
                builder,
                if (mask and 1 != 0) 400 else weight,
                if (mask and 2 != 0) 300 else size,
            )
        }

        /**
         * Draws the characters from [start] to [end] in the icon font, so icon codes show as
         * glyphs.
         */
        @JvmStatic
        fun setIconFont(builder: SpannableStringBuilder, start: Int, end: Int) {
            val typeface = appContext()?.let { ResourcesCompat.getFont(it, R.font.wasabicons) } ?: return
            builder.setSpan(TypefaceSpan(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /**
         * Runs [onComplete] once the flow has emitted all its values; not when it is cancelled or
         * fails.
         */
        @JvmStatic
        fun <T> x0(flow: Flow<T>, onComplete: () -> Unit): Flow<T> =
            flow.onCompletion { cause -> if (cause == null) onComplete() }

        /**
         * Opens a contact link (a phone number, chat or web link) with whatever app handles it.
         */
        @JvmStatic
        fun openContactLink(context: Context?, link: String?) {
            if (context == null || link.isNullOrBlank()) return
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                J("MerchantLogger", "Error occured", e)
            }
        }

        private fun appContext(): Context? = AppContextHolder.mContext
    }
}
