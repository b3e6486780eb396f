package com.zomato.ui.lib.utils

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.TriggerAnimationActionData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.lang.ref.WeakReference

/**
 * Popup shown by PopupLauncher that plays a Lottie animation once and closes itself; it dismisses
 * when an observed lifecycle reaches ON_PAUSE.
 */
class LottiePopUp : PopupWindow(), LifecycleEventObserver {

    var triggerData: TriggerAnimationActionData? = null

    override fun setOnDismissListener(onDismissListener: OnDismissListener?) {
        // Cancels the timed dismiss posted in show(), which uses the same dismissAction instance.
        mainHandler.removeCallbacks(dismissAction)
        super.setOnDismissListener(onDismissListener)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_PAUSE) {
            dismiss()
        }
    }

    class PopupLauncher(private val activity: WeakReference<Activity>) {
        // Initialize Popup
        val popup = LottiePopUp()

        fun show() {
            popup.apply {
                width = WRAP_CONTENT
                height = WRAP_CONTENT
            }

            // Ensure Activity is not null
            val activity = activity.get() ?: return

            // Try getting the layout inflater for popup, if something goes wrong, do not crash
            val inflater = try {
                activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
                    ?: return
            } catch (e: Exception) {
                return
            }
            // Inflated with a null parent, so the layout root's params are not applied; the popup
            // itself is WRAP_CONTENT.
            val inflatedView = inflater.inflate(R.layout.lottie_popup, null)
            val lottieView = inflatedView.findViewById<ZLottieAnimationView>(R.id.lottie_view)

            // Initialize view as contentview for PopUp
            popup.apply {
                contentView = inflatedView
                isClippingEnabled = false // Make view fullScreen
                isTouchable = false // Disable any touch events on the popup
            }

            // Animation width and height are given in dp; both stay null when absent, which leaves
            // the Lottie view at WRAP_CONTENT.
            val w: Int? = popup.triggerData?.lottie?.width?.let { ViewUtils2.dpToPx(it.toInt()) }
            val h: Int? = popup.triggerData?.lottie?.height?.let { ViewUtils2.dpToPx(it.toInt()) }

            // Set the dimensions for Lottie View
            lottieView.layoutParams.width = w ?: WRAP_CONTENT
            lottieView.layoutParams.height = h ?: WRAP_CONTENT

            // Show popup window at the specified x, y positions
            popup.showAtLocation(
                activity.window?.decorView,
                Gravity.NO_GRAVITY,
                (popup.triggerData?.x ?: (ViewUtils2.getScreenWidth() / 2)) - ((w ?: zeroValue) / 2),
                (popup.triggerData?.y ?: (ViewUtils2.getScreenHeight() / 2)) - ((h ?: zeroValue) / 2)
            )

            // Load Animation if present to the view
            val animationData = popup.triggerData?.lottie
            // A blank or missing url dismisses straight away, but the timed dismiss below is still
            // posted.
            if (animationData?.url != null && (animationData.url?.length ?: 0) > 0) {
                lottieView.apply {
                    setAnimationFromUrl(animationData.url)
                    playAnimation()
                    addAnimatorListener(LottiePopUpDismissListener(popup))
                }
            } else {
                // No Animation is present so dismiss the popup
                popup.dismiss()
            }

            // Schedule a runnable to dismiss popup after specified time
            popup.mainHandler.postDelayed(
                popup.dismissAction,
                popup.triggerData?.maxDuration ?: 1000L
            )
        }
    }

    /**
     * Created lazily on the main looper so dismiss runs on the UI thread whichever thread posts
     * it.
     */
    private val mainHandler: Handler by lazy(MainHandlerFactory)

    private val dismissAction = Runnable { dismiss() }

    private object MainHandlerFactory : () -> Handler {
        override fun invoke(): Handler {
            return Handler(Looper.getMainLooper())
        }
    }

    companion object {
        const val zeroValue = 0
    }
}
