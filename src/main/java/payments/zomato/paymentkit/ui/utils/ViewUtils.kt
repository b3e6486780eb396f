package payments.zomato.paymentkit.ui.utils

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import payments.zomato.paymentkit.R

/**
 * Shows the whole text underlined in the given colour; tapping it runs onClick.
 */
fun setUnderlineClickableText(
    text: String,
    view: TextView,
    @ColorRes colorRes: Int = R.color.sushi_grey_600,
    onClick: () -> Unit
) {
    val color = ContextCompat.getColor(view.context, colorRes)
    val spannable = SpannableString(text)
    spannable.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = true
        }
    }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    view.text = spannable
    view.movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Renders simple HTML (bold, links...) into the text view; null clears it.
 */
fun TextView.setTextAsHtml(html: String?) {
    text = html?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
}

/**
 * Focuses the view and opens the soft keyboard for it.
 */
fun View.showKeyboard() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Opens the soft keyboard for the view even when the window would keep it hidden.
 */
fun showKeyboardForced(view: View, window: Window?) {
    window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.showSoftInput(view, InputMethodManager.SHOW_FORCED)
}

/**
 * Makes the view visible and fades it in.
 */
fun fadeInAnimation(view: View) {
    view.alpha = 0f
    view.visibility = View.VISIBLE
    ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).setDuration(300).start()
}

/**
 * Switches the status bar to dark icons, for a light status bar colour.
 */
fun addLightStatusBar(activity: Activity) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val decorView = activity.window?.decorView ?: return
        @Suppress("DEPRECATION")
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}

/**
 * Sets the view's height in pixels (or a LayoutParams constant such as WRAP_CONTENT).
 */
fun View.setLayoutHeight(height: Int) {
    val params = layoutParams ?: return
    params.height = height
    layoutParams = params
}

/**
 * Sizes the image to the given width/height ratio: with a width the height follows from it,
 * otherwise with a height the width does. widthInPx and width are the same argument.
 */
fun ImageView.setImageViewAspectRatio(
    aspectRatio: Float,
    width: Int? = null,
    widthInPx: Int? = null,
    heightInPx: Int? = null
) {
    if (aspectRatio <= 0f) return
    val params = layoutParams ?: return
    val w = width ?: widthInPx
    if (w != null) {
        params.width = w
        params.height = (w / aspectRatio).toInt()
    } else if (heightInPx != null) {
        params.height = heightInPx
        params.width = (heightInPx * aspectRatio).toInt()
    }
    layoutParams = params
}

/**
 * Gives each view a background in the given colour with rounded corners and a grey stroke. The
 * clip flags choose which corners are rounded: only the bottom ones, only the top ones, all four
 * (clipTopBottom), or none (noClip).
 */
fun View.setBackgroundDrawableWithStroke(
    shouldClipBottom: Boolean,
    shouldClipTop: Boolean,
    shouldClipTopBottom: Boolean,
    noClip: Boolean,
    cornerRadius: Float,
    strokeWidth: Int?,
    backgroundColor: Int? = null
) {
    val r = cornerRadius
    val radii = when {
        noClip -> floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
        shouldClipTopBottom -> floatArrayOf(r, r, r, r, r, r, r, r)
        shouldClipTop -> floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f)
        shouldClipBottom -> floatArrayOf(0f, 0f, 0f, 0f, r, r, r, r)
        else -> floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
    }
    background = GradientDrawable().apply {
        cornerRadii = radii
        setColor(backgroundColor ?: ContextCompat.getColor(context, R.color.sushi_white))
        strokeWidth?.let { setStroke(it, ContextCompat.getColor(context, R.color.sushi_grey_200)) }
    }
}

/**
 * Same as [View.setBackgroundDrawableWithStroke], for callers passing the view first.
 */
fun setBackgroundDrawableWithStroke(
    view: View,
    shouldClipBottom: Boolean,
    shouldClipTop: Boolean,
    shouldClipTopBottom: Boolean,
    noClip: Boolean,
    cornerRadius: Float,
    strokeWidth: Int?
) = view.setBackgroundDrawableWithStroke(shouldClipBottom, shouldClipTop, shouldClipTopBottom, noClip, cornerRadius, strokeWidth)
