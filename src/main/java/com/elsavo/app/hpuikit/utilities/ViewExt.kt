package com.elsavo.app.hpuikit.utilities

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.button.MaterialButton
import com.elsavo.app.hpuikit.atom.HPEditText
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.atom.HPImageView
import com.elsavo.app.hpuikit.models.HPIconFont
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull

fun View.setOnViewClick(onClick: (View) -> Unit) {
    this.setOnClickListener { v: View -> onClick(v) }
}

/** [setOnViewClick] under the name the cart screen uses. */
fun View.setClickAction(onClick: (View) -> Unit) = setOnViewClick(onClick)

fun AppCompatEditText.setOnEditorDone(onDone: () -> Unit) {
    this.setOnEditorActionListener { _, _, _ ->
        onDone()
        true
    }
}

fun AppCompatTextView.setIconFont(fontEntity: HPIconFont?) {
    fontEntity ?: return
    this.text = fontEntity.iconUnicode.parseHexChar()
    val color = fontEntity.color.parseColorOrNull()
    if (color != null) {
        this.setTextColor(color)
    }
    // Visibility follows whether the parsed glyph is non-blank, so a null, empty, "&#x"-prefixed
    // or non-hex code hides the view.
    this.visibility = (!fontEntity.iconUnicode.parseHexChar().isBlank()).toVisibility()
}

fun String?.parseHexChar(): String {
    // Only a bare hex code point is accepted, e.g. "e900" gives the single char U+E900; a value
    // starting with "&#x" yields an empty string.
    val cleaned = takeIf { !it.isNullOrEmpty() && !it.startsWith("&#x") } ?: return ""
    return try {
        // toChar keeps only the low 16 bits, so code points above 0xFFFF do not map to their real
        // character.
        cleaned.toInt(16).toChar().toString()
    } catch (e: NumberFormatException) {
        ""
    }
}

fun HPImageView.setGrayscale() {
    val matrix = ColorMatrix().apply {
        // Set saturation to 0, which makes the image black and white.
        setSaturation(0f)
    }
    this.colorFilter = ColorMatrixColorFilter(matrix)
    // Alpha 250 rather than 255 leaves grayscale images slightly translucent; clearGrayscale
    // restores 255.
    this.imageAlpha = 250
}

fun HPImageView.clearGrayscale() {
    this.colorFilter = null
    this.imageAlpha = 255
}

fun HPImageView.setTintFromString(colorCode: String?) {
    try {
        colorCode?.let {
            val color = Color.parseColor(it)
            this.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN)
        }
    } catch (e: Exception) {
        // Invalid color string, handle gracefully
    }
}


fun CompoundButton.setCheckedSilently(checked: Boolean) {
    val originalTag = this.tag
    // While isChecked is assigned, the tag is true so listeners can call isProgrammaticCheck to
    // tell this apart from a user tap.
    this.tag =
        true // Set a special tag to indicate programmatic checking if any relevant listener wants to disable it.
    this.isChecked = checked
    // The earlier tag is put back, so the true marker is visible only during the synchronous
    // listener calls.
    this.tag = originalTag // Restore original tag
}

fun CompoundButton.isProgrammaticCheck(): Boolean {
    // Any tag other than Boolean true, including null, counts as a user change.
    return this.tag is Boolean && this.tag as Boolean
}

fun HPEditText.setTextSilently(text: String) {
    val originalTag = this.tag
    // Same tag marker as setCheckedSilently, visible to text watchers only while setText runs.
    this.tag =
        true // Use the tag property to identify if the text change is programmatic if any relevant listener wants to disable it.
    this.setText(text)
    this.tag = originalTag // Restore the original tag
}


fun ViewGroup.setRoundedOutline(cornerRadius: Float) {
    outlineProvider = RadiusOutlineProvider(cornerRadius)
    clipToOutline = true
}


fun setGradientBackground(
    view: ViewGroup,
    startColor: String? = null,
    gradientColors: List<String>? = null,
    gradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
    radius1: Float = 0f,
    radius2: Float = 0f,
    radius3: Float = 0f,
    radius4: Float = 0f,
    borderWidth: Int = 0,
    borderColor: String? = null
) {
    // Unparseable entries are dropped from a multi-color list, so two inputs can shrink to one or
    // zero colors.
    val colors = when {
        gradientColors != null && gradientColors.size >= 2 -> {
            // Multi-color gradient
            gradientColors.mapNotNull {
                it.parseColorOrNull()
            }.toIntArray()
        }

        startColor.parseColorOrNull() != null -> {
            // An unparseable startColor falls through to no gradient; a single color is doubled to
            // give a solid gradient.
            intArrayOf(startColor.parseColorOrNull()!!, startColor.parseColorOrNull()!!)
        }

        else -> null
    }
    val drawable = GradientDrawable(gradientOrientation, colors).apply {
        // cornerRadii order is top-left, top-right, bottom-right, bottom-left, so radius4 is
        // bottom-right and radius3 bottom-left.
        cornerRadii = floatArrayOf(
            radius1, radius1,
            radius2, radius2,
            radius4, radius4,
            radius3, radius3
        )
        // The stroke is added only when borderColor parses; borderWidth alone has no effect.
        val strokeColorInt = borderColor.parseColorOrNull()
        if (strokeColorInt != null) {
            setStroke(borderWidth, strokeColorInt)
        }
    }
    view.background = drawable
}


fun View.hideKeyboard() {
    val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Uses this view's window token, so the view must be attached for the keyboard to be hidden.
    imm.hideSoftInputFromWindow(this.windowToken, 0)
}

/** [hideKeyboard] under the name the click dispatchers call it by. */
fun View.dismissKeyboard() = hideKeyboard()

/** Runs [action] on a tap of this view; taps within [debounceMillis] ms of a handled one are ignored. */
fun View.clickWithDebounce(debounceMillis: Long = 500L, action: () -> Unit) {
    setOnClickListener {
        if (!isClickBlocked()) {
            blockClicksTemporarily(debounceMillis)
            action()
        }
    }
}

fun View.performHapticClick() {
    performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
}

/**
 * Reports each time the list is scrolled close to its end, passing the running page number.
 * A new page is only requested after the item count has grown since the previous request.
 */
fun RecyclerView.addOnScrolledToEndListener(
    reset: Boolean,
    onScrolledToEnd: (Int) -> Unit
) {
    // These counters live in the closure, one set per call; the reset branch reassigns values they
    // already hold.
    var page = 0
    var isLoading = true
    var previousTotal = 0
    if (reset) {
        page = 0
        isLoading = true
        previousTotal = 0
    }
    val visibleThreshold = 2
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // The layout manager must be a LinearLayoutManager or this cast throws.
            val layoutManager = this@addOnScrolledToEndListener.layoutManager as LinearLayoutManager
            val totalItemCount = layoutManager.itemCount
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            // A load counts as finished once the item count grows past the total seen when it was
            // requested.
            if (isLoading && totalItemCount > previousTotal) {
                isLoading = false
                previousTotal = totalItemCount
            }
            // With threshold 2, e.g. 20 items and last visible index 18 gives 2, which does not
            // fire; index 19 gives 1, which does.
            if (!isLoading && totalItemCount - lastVisibleItem < visibleThreshold) {
                onScrolledToEnd(++page)
                isLoading = true
            }
            // The list shrank, so start counting pages again
            if (previousTotal > totalItemCount) {
                page = 0
                isLoading = true
                previousTotal = 0
            }
        }
    })
}

fun StaticTextView.setGradientText(
    text: String?,
    textData: TextData3,
    gradientColorData: GradientColorData?,
) {
    gradientColorData.let { colorData ->
        if (colorData == null) {
            this.setShader(null)
            return
        }
        // Text bounds are measured at size 42 when textData gives no font size, while the current
        // textSize is passed separately.
        val fontSize = textData.fontSize ?: 42
        this.setShader(colorData.createLinearGradient(
            this.context,
            text ?: "",
            ViewUtils2.measureTextBounds(
                text ?: "",
                ViewUtils2.getDimenFloat(ZTextView.textSizeResFor(fontSize), this.context),
                ResourcesCompat.getFont(this.context, R.font.okra_bold)
            ).width().toFloat(),
            textSize
        ))
    }
}

fun AppCompatEditText.setOnTextChangedListener(onChanged: (String) -> Unit) {
    addTextChangedListener(EditTextWatcher(this, onChanged))
}

/**
 * This extension function adds a TextWatcher to an EditText.
 * After the text changes, the specified `onDebounced` action will be
 * executed once the text has stayed unchanged for 500 milliseconds.
 *
 * It uses coroutines to handle the debouncing logic.
 *
 *
 * @param coroutineScope The CoroutineScope to launch the debouncing coroutine in.
 * @param onDebounced The action to be performed when the text changes after the debounce time.
 */
fun EditText.afterTextChangedDebounce(
    coroutineScope: LifecycleCoroutineScope,   // The scope in which the coroutine is launched
    onDebounced: (String) -> Unit      // A function to be invoked with the debounced text
) {
    // Add a custom TextWatcher to the EditText
    addTextChangedListener(DebouncedTextWatcher(coroutineScope, onDebounced))
}


fun Int?.parseColorOrNull(context: Context): Int? {
    return try {
        // A null receiver throws inside try and returns null, as does a missing resource.
        ContextCompat.getColor(context, this!!)
    } catch (e: Exception) {
        null
    }
}

fun String?.parseColorOrNull(): Int? {
    if (this == null) return null
    return try {
        if (isBlank()) null else Color.parseColor(this)
    } catch (e: Exception) {
        null
    }
}

/** [parseColorOrNull] in the plain-call form, with the colour string as the argument. */
@JvmName("parseColorStringOrNull")
fun parseColorOrNull(color: String?): Int? = color.parseColorOrNull()

fun Int?.getStringOrNull(context: Context): String? {
    if (this == null) return null
    return try {
        context.resources.getString(this)
    } catch (e: Exception) {
        null
    }
}


/** The visibility for a flag (VISIBLE for true, GONE for false or null), in the call form. */
@JvmName("toVisibilityOf")
fun toVisibility(visible: Boolean?): Int = visible.toVisibility()

/** The visibility for a flag (VISIBLE for true, GONE for false or null), as the widgets that toggle a view name it. */
fun togglableView(visible: Boolean?): Int = visible.toVisibility()

fun Boolean?.toVisibility(): Int {
    return when (this) {
        true -> View.VISIBLE
        false -> View.GONE
        null -> View.GONE
    }
}

/** [toVisibility] in property form, as some callers read it. */
val Boolean?.toVisibility: Int get() = toVisibility()

fun HPIconTextView.setLinkText(
    linkText: String,
    linkColor: Int? = null,
    onClick: () -> Unit
) {
    // The span is applied over the current text, so text must already be set before this call.
    val spannable = SpannableString(this.text)
    val color = linkColor ?: this.currentTextColor

    val clickableSpan = ColorClickableSpan(onClick, color)

    // linkText must occur in the text; indexOf returns -1 otherwise and setSpan throws for a
    // negative start.
    val startIndex = spannable.indexOf(linkText)
    spannable.setSpan(
        clickableSpan,
        startIndex,
        startIndex + linkText.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    this.text = spannable
    this.movementMethod = LinkMovementMethod.getInstance()
    // Transparent highlight stops the link from flashing a background color on tap.
    this.highlightColor = Color.TRANSPARENT
}

fun View.setGradientDrawableBackground(
    colorData: GradientColorData?,
    radii: FloatArray,
    strokeWidth: Int? = null,
    strokeColor: Int? = null
) {
    background = colorData?.let {
        it.createBackgroundDrawable(context)
            ?.apply {
                cornerRadii = radii
                if (strokeWidth != null && strokeColor != null) {
                    setStroke(strokeWidth, strokeColor)
                }
            }
    }
}


fun ViewGroup.setColorDataBackground(
    colorData: GradientColorData?,
    orientation: GradientDrawable.Orientation,
    cornerRadius: Int
) {
    colorData ?: return
    val colors = colorData.colors
    if (colors != null && colors.size >= 2) {
        background = colorData.createBackgroundDrawable(context, orientation = orientation)
    } else {
        // Fewer than two colors: a solid rounded background with an optional border
        var color = ContextCompat.getColor(context, R.color.color_transparent)
        // The first color, if present, is the fill; the border falls back to that fill color, so
        // it blends in when unset.
        if (colorData.colors?.let { getOrNull(0, it) } != null) {
            color = ViewUtils2.resolveColorData(context, colorData.colors?.let { getOrNull(0, it) })
                ?: ContextCompat.getColor(context, R.color.color_transparent)
        }
        val radius = ViewUtils2.dpToPxFloat(cornerRadius)
        val strokeColor = colorData.strokeColor?.resolveColorOr(context, color) ?: color
        // Missing borderWidth uses the dimen_0 dimension.
        val strokeWidth = colorData.strokeWidth ?: ViewUtils2.getDimenPx(R.dimen.dimen_0, context)
        background = ViewUtils2.createRoundedDrawable(color, radius, strokeColor, strokeWidth)
    }
}


fun TextView.setHtmlText(text: String) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        val spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        this.text = spanned
    } else {
        val spanned = Html.fromHtml(text)
        this.text = spanned
    }
}

fun View?.setCornerRadiusBackground(
    color: Int,
    cornerRadius: Float,
    strokeColor: Int? = null,
    strokeWidth: Int? = null
) {
    val drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(color)
        this.cornerRadius = cornerRadius
        if (strokeColor != null && strokeWidth != null) {
            setStroke(strokeWidth, strokeColor)
        }
    }
    this?.background = drawable
}

fun MaterialButton.loadIconUrl(
    iconUrl: String?,
    iconTintColor: String? = null,
    iconSize: Float = 20f,
    iconGravity: Int = MaterialButton.ICON_GRAVITY_TEXT_START
) {
    if (iconUrl == null) return

    // The target size is given in dp and converted to px, so 20f loads a 20dp square bitmap.
    Glide.with(context)
        .asBitmap()
        .override(ViewUtils2.dpToPx(iconSize), ViewUtils2.dpToPx(iconSize)) // Set target size
        .load(iconUrl)
        .into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                icon = BitmapDrawable(context.resources, resource)
                val tintColor = iconTintColor.parseColorOrNull()
                if (tintColor != null) {
                    iconTint = ColorStateList.valueOf(tintColor)
                }
                // Tint and gravity are applied only when the bitmap arrives, so nothing changes if
                // loading fails.
                this@loadIconUrl.iconGravity = iconGravity
            }
        })
}

fun View.setSimpleRoundedBackground(
    color: Int,
    cornerRadius: FloatArray
) {
    setRoundedBackground(color, cornerRadius)
}

fun View?.setRoundedBackground(
    color: Int,
    cornerRadius: FloatArray,
    strokeColor: Int? = null,
    strokeWidth: Int? = null
) {
    val drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(color)
        cornerRadii = cornerRadius
        if (strokeColor != null && strokeWidth != null) {
            setStroke(strokeWidth, strokeColor)
        }
    }
    this?.background = drawable
}

fun ImageView.setTintFromResource(@ColorRes colorRes: Int?) {
    colorRes?.let {
        try {
            val color = ContextCompat.getColor(context, it)
            setColorFilter(color, PorterDuff.Mode.SRC_IN)
        } catch (e: Exception) {
            // Color resource not found
        }
    }
}

/**
 * Paints the view with a solid colour (hex) or a gradient of hex colours, rounded per corner (px)
 * and with an optional stroke (px width, hex colour). Callers name the same settings in several
 * ways, so the aliases are read together: the colour is the first given of color, startColor,
 * colorHex, solidColor, backgroundColor, bgColor, bgColorString; the gradient the first given of
 * gradient, gradientList, gradientColors, gradientColor; top-left is topLeftRadius, topLeft,
 * topStart, topStartRadius, topLeftCornerRadius or topLeftRadiusPx, and so on for each corner.
 * Drawn as [setGradientBackground] on a view group draws it.
 */
fun View.setGradientBackground(
    color: String? = null,
    startColor: String? = null,
    colorHex: String? = null,
    solidColor: String? = null,
    backgroundColor: String? = null,
    bgColor: String? = null,
    bgColorString: String? = null,
    gradient: List<String>? = null,
    gradientList: List<String>? = null,
    gradientColors: List<String>? = null,
    gradientColor: List<String>? = null,
    gradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
    topLeftRadius: Float? = null,
    topRightRadius: Float? = null,
    bottomLeftRadius: Float? = null,
    bottomRightRadius: Float? = null,
    topLeft: Float? = null,
    topRight: Float? = null,
    bottomLeft: Float? = null,
    bottomRight: Float? = null,
    topStart: Float? = null,
    topEnd: Float? = null,
    bottomStart: Float? = null,
    bottomEnd: Float? = null,
    topStartRadius: Float? = null,
    topEndRadius: Float? = null,
    bottomStartRadius: Float? = null,
    bottomEndRadius: Float? = null,
    topLeftCornerRadius: Float? = null,
    topRightCornerRadius: Float? = null,
    bottomLeftCornerRadius: Float? = null,
    bottomRightCornerRadius: Float? = null,
    topLeftRadiusPx: Float? = null,
    topRightRadiusPx: Float? = null,
    bottomLeftRadiusPx: Float? = null,
    bottomRightRadiusPx: Float? = null,
    strokeWidth: Int? = null,
    strokeWidthPx: Int? = null,
    strokeColor: String? = null,
    strokeColorString: String? = null,
    strokeColorHex: String? = null
) {
    val solid = color ?: startColor ?: colorHex ?: solidColor ?: backgroundColor ?: bgColor ?: bgColorString
    val gradientValues = gradient ?: gradientList ?: gradientColors ?: gradientColor
    val colors = when {
        gradientValues != null && gradientValues.size >= 2 -> gradientValues.mapNotNull { it.parseColorOrNull() }.toIntArray()
        solid?.parseColorOrNull() != null -> intArrayOf(solid.parseColorOrNull()!!, solid.parseColorOrNull()!!)
        else -> null
    }
    val tl = topLeftRadius ?: topLeft ?: topStart ?: topStartRadius ?: topLeftCornerRadius ?: topLeftRadiusPx ?: 0f
    val tr = topRightRadius ?: topRight ?: topEnd ?: topEndRadius ?: topRightCornerRadius ?: topRightRadiusPx ?: 0f
    val bl = bottomLeftRadius ?: bottomLeft ?: bottomStart ?: bottomStartRadius ?: bottomLeftCornerRadius ?: bottomLeftRadiusPx ?: 0f
    val br = bottomRightRadius ?: bottomRight ?: bottomEnd ?: bottomEndRadius ?: bottomRightCornerRadius ?: bottomRightRadiusPx ?: 0f
    background = GradientDrawable(gradientOrientation, colors).apply {
        cornerRadii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
        (strokeColor ?: strokeColorString ?: strokeColorHex).parseColorOrNull()?.let {
            setStroke(strokeWidth ?: strokeWidthPx ?: 0, it)
        }
    }
}

/**
 * The colour as a hex string "#AARRGGBB", alpha kept (so a transparent colour stays transparent),
 * for the setters that take hex colours. The context is the caller's, as in [getStringOrNull].
 */
@Suppress("UNUSED_PARAMETER")
fun colorToHexString(color: Int, context: Context): String = String.format("#%08X", color)

/**
 * [setRoundedBackground] for the callers that name its settings otherwise: the fill is
 * backgroundColor or bgColor, the radii (x/y pairs, px) cornerRadii, the stroke colour borderColor,
 * strokeColor or colorOutline and its width (px) borderWidth or strokeWidth, drawn 1px when only a
 * colour is given.
 */
fun View?.setRoundedBackground(
    backgroundColor: Int? = null,
    bgColor: Int? = null,
    cornerRadii: FloatArray? = null,
    borderColor: Int? = null,
    strokeColor: Int? = null,
    colorOutline: Int? = null,
    borderWidth: Int? = null,
    strokeWidth: Int? = null
) {
    val stroke = borderColor ?: strokeColor ?: colorOutline
    this?.background = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        (backgroundColor ?: bgColor)?.let { setColor(it) }
        cornerRadii?.let { this.cornerRadii = it }
        stroke?.let { setStroke(borderWidth ?: strokeWidth ?: 1, it) }
    }
}
