/*
 * Shared extension and top-level helpers that the chat UI kit uses to size, style and animate
 * views, manage the soft keyboard and show toasts. Spacing and style helpers resolve dimension
 * resources through ChatUiKitAccessor, and applyTextData fills a ZTextView through ZTextData and
 * ViewUtils before setupLinks makes its links tappable. Keyboard and toast helpers guard against
 * null or dying contexts: hideKeyboardFromFragment and hideKeyboardFromActivity both end in
 * hideKeyboard, and the context-first showToast picks its path from the kind of context. The file
 * holds no mutable state.
 */
package com.zomato.chatsdk.chatuikit.helpers

import android.app.Activity
import android.content.Context
import android.text.InputType
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import com.application.services.partner.R
import com.application.services.partner.screens.valueselection.dimensionOffsetFor
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData2
import com.zomato.chatsdk.chatuikit.atoms.ChatInputTextField
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils

/**
 * This is a top-level property, so it is computed once, in the file's static initializer, the
 * first time any member of this file is used. ChatUiKitAccessor must already be able to resolve
 * dimensions by then.
 */
val spacingMicro = ChatUiKitAccessor.getPixelSize(R.dimen.sushi_spacing_micro)

/**
 * The pair is appended only when both its first and second are non-null, retyped as View and
 * String. A non-null first that is not a View, or a second that is not a String, throws
 * ClassCastException.
 */
fun ArrayList<Pair<View, String>>.addPairIfValid(pair: Pair<*, *>) {
    val view = pair.first as View?

    if (view != null) {
        val name = pair.second as String?
        if (name != null) {
            add(Pair(view, name))
        }
    }
}

/**
 * The provider's alternate-layout flag chooses between the owner type's alternate and default
 * layout config. A null bubble, owner, owner type or config falls back to the dimen_0 resource.
 */
fun ChatBubbleData2?.getStartSpacing(): Int {
    val data = this
    return ChatUiKitAccessor.run {
        if (getProvider().isAlternateLayoutEnabled()) {
            getPixelOffset(data?.ownerData?.ownerType?.alternateLayoutConfig?.paddingStart ?: R.dimen.dimen_0)
        } else {
            getPixelOffset(data?.ownerData?.ownerType?.defaultLayoutConfig?.paddingStart ?: R.dimen.dimen_0)
        }
    }
}

/**
 * Mirrors getStartSpacing for paddingEnd, with the same flag choice and the same fallback.
 */
fun ChatBubbleData2?.getEndSpacing(): Int {
    val data = this
    return ChatUiKitAccessor.run {
        if (getProvider().isAlternateLayoutEnabled()) {
            getPixelOffset(data?.ownerData?.ownerType?.alternateLayoutConfig?.paddingEnd ?: R.dimen.dimen_0)
        } else {
            getPixelOffset(data?.ownerData?.ownerType?.defaultLayoutConfig?.paddingEnd ?: R.dimen.dimen_0)
        }
    }
}

fun Context.getScreenWidth(): Int {
    return this.resources.displayMetrics.widthPixels
}

/**
 * The service lookup uses the passed context, not this activity, so a null context leaves the
 * keyboard open. The decor view's root only supplies the window token.
 */
fun Activity.hideKeyboardFromActivity(context: Context?) {
    val rootView = window.decorView.rootView
    context.hideKeyboard(rootView)
}

fun Context?.hideKeyboard(rootView: View) {
    try {
        // A null receiver gives a null service, which fails the type check below, so nothing is
        // hidden. Flag 0 passes no hide options.
        val imm = this?.getSystemService(Context.INPUT_METHOD_SERVICE)

        if (imm is InputMethodManager)
            imm.hideSoftInputFromWindow(rootView.windowToken, 0)

    } catch (e: Exception) {
        AtomicLibUtils.logException(e)
    }
}

/**
 * The same as [hideKeyboard], with the context passed first.
 */
@JvmName("hideKeyboardIn")
fun hideKeyboard(context: Context?, rootView: View) {
    context.hideKeyboard(rootView)
}

/**
 * Does nothing when the fragment is null or is not attached to an activity.
 */
fun Fragment?.hideKeyboardFromFragment(context: Context?) {
    this?.activity?.let {
        activity ->
        activity.hideKeyboardFromActivity(context)
    }
}

fun TextView.setupLinks(linkColor: Int?) {

    // This is set before linkifying so that the spans added below respond to taps instead of
    // staying inert text.
    movementMethod = LinkMovementMethod.getInstance()

    try {
        Linkify.addLinks(this, Linkify.ALL)
    } catch (e: Exception) {
        // A Linkify failure is reported and swallowed, leaving the text without new links while
        // the movement method stays set.
        ChatUiKitAccessor.run { reportException(e, true) }
    }

    // A null colour keeps the TextView's current link colour.
    linkColor?.let { safeColor ->
        this.setLinkTextColor(safeColor)
    }
}

fun Fragment.pressBack() {
    // The activity is null once the fragment is detached, and then nothing happens.
    activity?.onBackPressed()
}

fun ZButton.applyButtonFontWeight(fontWeightEnum: Int)
{
    // -1 leaves the button's text size and font weight unchanged.
    if(fontWeightEnum == -1)
        return

    context.resources.apply {
        val paddingPx = ZTextView.styleHelper.dimensionOffsetFor(fontWeightEnum, this)
        // The resolved dimension becomes the text size, given in raw pixels so it is not scaled a
        // second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, paddingPx.toFloat())

        setTextFontWeight(ZTextView.TextStyleHelper.fontWeightFor(fontWeightEnum))

    }
}

/**
 * Rotates the icon about its own centre from start to end degrees over 200 ms, slowing toward the
 * end. fillAfter keeps the final angle, so 0 to 180 leaves the icon flipped. A null view starts
 * nothing.
 */
fun rotate(zIconFontTextView: ZIconFontTextView?, start: Float, end: Float) {
    val rotate = RotateAnimation(
        start,
        end,
        Animation.RELATIVE_TO_SELF,
        0.5f,
        Animation.RELATIVE_TO_SELF,
        0.5f
    )
    rotate.interpolator = DecelerateInterpolator()
    rotate.repeatCount = 0
    rotate.duration = 200
    rotate.fillAfter = true
    zIconFontTextView?.startAnimation(rotate)
}

fun applyBorderStroke(view: View, color: Int) {
    // The border width comes from the border_stroke_width dimension resource.
    ViewUtils.setStrokeBorder(view, color, null, R.dimen.border_stroke_width)
}

fun performHaptic(view: View) {
    // Enabled first, because performHapticFeedback does nothing on a view whose haptic feedback is
    // disabled.
    view.isHapticFeedbackEnabled = true
    view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
}

/**
 * "numeric" and "phone" both give the number class, and "date" gives the phone class. A null or
 * unlisted name leaves the current input type unchanged.
 */
fun ChatInputTextField.setInputTypeFromName(name: String?) {
    when(name) {
        "text" -> setInputType(InputType.TYPE_CLASS_TEXT)
        "numeric" -> setInputType(InputType.TYPE_CLASS_NUMBER)
        "phone" -> setInputType(InputType.TYPE_CLASS_NUMBER)
        "alphanumeric" -> setInputType(InputType.TYPE_CLASS_TEXT)
        "date" -> setInputType(InputType.TYPE_CLASS_PHONE)
        "cap_sentence" -> setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
        "capitals" -> setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
        "word_caps" -> setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS)
        "decimal" -> setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
    }
}

/**
 * cornerRadius and strokeWidth are dimension resource IDs, not pixels. By default the stroke takes
 * the background colour. A null view is skipped.
 */
fun View?.applyStyle(bgColor: Int, cornerRadius: Int = R.dimen.size_20, strokeColor: Int = bgColor, strokeWidth: Int = R.dimen.border_stroke_width) {
    this?.let {
        ViewUtils.setRoundedRectBackground(it, bgColor, ChatUiKitAccessor.getDimension2(cornerRadius), strokeColor, ChatUiKitAccessor.getPixelOffset(strokeWidth))
    }
}

fun ZTextView?.applyTextData(textData: TextData2?) {
    val data = ZTextData.create(12, textData)
    ViewUtils.setTextData(this, data, 0, true, 2, null)
    if (this != null) {
        // Reached only for a non-null view, so links in the newly set text become tappable.
        setupLinks(data.getBaseSize(context))
    }
}

fun Fragment.showToast(message: String?) {
    // A detached fragment, or one whose activity is finishing or destroyed, shows nothing. The
    // toast uses the fragment's context.
    if (isAdded.not()) return
    activity?.let {
        if (it.isFinishing || it.isDestroyed) return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

fun Activity.showToast(message: String?) {
    // A finishing or destroyed activity shows nothing.
    if (isFinishing || isDestroyed) return
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * The same toast with the context passed first: an activity context goes through
 * [Activity.showToast], any other context shows it directly; a null context shows nothing.
 */
@JvmName("showToastIn")
fun showToast(context: Context?, message: String?) {
    if (context is Activity) {
        context.showToast(message)
    } else if (context != null) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

/**
 * The activity behind this context while it can still show UI (not finishing or destroyed); null
 * for any other context, e.g. the application context.
 */
fun Context?.validateContext(): Activity? {
    val activity = this as? Activity ?: return null
    return if (activity.isFinishing || activity.isDestroyed) null else activity
}

/**
 * This colour with its alpha replaced by [alpha] (0.0 transparent to 1.0 opaque), e.g. 0.5 for a
 * half-transparent tint.
 */
fun Int.applyAlphaExt(alpha: Double): Int =
    androidx.core.graphics.ColorUtils.setAlphaComponent(this, (alpha.coerceIn(0.0, 1.0) * 255).toInt())

/**
 * Opens the soft keyboard for this (focused) view, the counterpart of [hideKeyboard]. A null
 * context does nothing; any exception from the service lookup is logged and not rethrown.
 */
fun View.showKeyboard(context: Context?) {
    try {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE)

        if (imm is InputMethodManager)
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)

    } catch (e: Exception) {
        AtomicLibUtils.logException(e)
    }
}
