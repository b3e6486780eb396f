/*
 * Binds screen data models (text, button, icon, image, Lottie, tag and segmented-bar data) onto
 * Android and Sushi views, and applies their shared layout and background settings. Each bind
 * function hides its view when the data is null or has nothing to show, then sets the content and
 * passes its LayoutConfigData and BgConfigData through applySizeConfig, applyLayoutMargins,
 * applyPaddingConfig and applyBackgroundConfig. Dimension and colour resources are mostly resolved
 * through AppContextHolder.mContext rather than the view's own context. The rest is toasts, titled
 * dialogs, bottom-sheet setup, a per-view coroutine scope kept in a view tag, and static wrappers
 * for callers that do not use extension syntax.
 */
@file:JvmName("UIExtensionsKt")

package com.application.services.uikit.utils

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Outline
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Build
import android.os.Handler
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.application.services.partner.R
import com.application.services.uikit.customviews.MaterialDialog.OnButtonClickListener
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.customviews.SegmentedBarView
import com.application.services.uikit.databinding.GenericToastBinding
import com.application.services.uikit.snippet.SegmentedBarData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.drawables.IconDrawable
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.tags.SushiTag
import com.zomato.zimageloader.ZImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun ImageView.applyImageData(imageData: ImageData) {

    // The view is always made visible here; callers such as bindImageView do the hiding before
    // they get this far.
    visibility = View.VISIBLE
    // With the background config applied, clipping to the outline lets the image take the
    // background's rounded shape; without it, clipping is turned off so an earlier binding of a
    // recycled view does not keep its clip.
    if (imageData.shouldApplyBgConfig) {
        applyBackgroundConfig(imageData.bgConfigData).let {
            clipToOutline = true
        }
    } else {
        clipToOutline = false
    }
    // Runs before the width and height below, so those values override whatever size the layout
    // config set.
    applySizeConfig(imageData.layoutConfigData)

    val layoutParams = layoutParams
    // Width precedence is layout config width, then imageWidth, then the current value. For
    // example, layout width null and imageWidth 120 gives 120; both null keeps the existing width.
    layoutParams.width = imageData.layoutConfigData.width ?: imageData.imageWidth ?: layoutParams.width
    // Height ignores the layout config here: imageHeight wins, and a null imageHeight keeps the
    // height that applySizeConfig left.
    layoutParams.height = imageData.imageHeight ?: layoutParams.height

    // The params are assigned back so the view requests a new layout with the changed width and
    // height.
    setLayoutParams(layoutParams)

    scaleType = imageData.scaleType
}

fun ImageView.bindImageIcon(iconData: IconData?) {
    // A null icon hides the view and skips everything below; any non-null icon shows it, even if
    // it turns out to have neither a URL nor a glyph.
    visibility = if (iconData != null) View.VISIBLE else View.GONE

    iconData?.let {
        val iconLink = iconData.url
        // The URL is used only when it is non-blank and neither glyph field is set. A glyph in
        // either field always wins over the URL.
        val shouldUseUrl = !iconLink.isNullOrBlank() &&
                iconData.parsedIconChar == null &&
                iconData.iconChar == null

        if (shouldUseUrl) {
            ZImageLoader.loadUrlWithConfig(this, null, iconLink, null)
        } else {
            val iconDrawable = iconData.createIconDrawable(context)
            setImageDrawable(iconDrawable)
        }

        // Margins, padding and background come from the icon data in both the URL and the glyph
        // case.
        applyLayoutMargins(it.layoutConfigData)
        applyPaddingConfig(it.layoutConfigData)
        applyBackgroundConfig(it.bgConfigData)
    }
}

fun SushiIconTextView.bindIconTextView(iconData: IconData?) {

    iconData?.let {

        // The pre-parsed glyph is preferred; only when it is null is the raw iconChar passed
        // through iconFontGlyph.
        val iconChar = it.parsedIconChar ?: OrderingStateAndCurlRecorder.iconFontGlyph(it.iconChar)
        // Hides the view when the resulting glyph is null or blank, even though colour, size and
        // layout are still applied below.
        setTextOrHide(iconChar)
        setTextColor(iconData.iconColor)
        // iconSize is taken as pixels, not sp, so no font scaling is applied to the glyph.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, iconData.iconSize.toFloat())

        applyLayoutMargins(iconData.layoutConfigData)
        applyPaddingConfig(iconData.layoutConfigData)
        applyBackgroundConfig(iconData.bgConfigData)
    } ?: run { visibility = View.GONE }
}

/**
 * The icon of a view its binding types as a plain View: drawn when the view is a SushiIconTextView;
 * no icon hides the view.
 */
fun View.bindIconTextView(iconData: IconData?) {
    // Only a SushiIconTextView can draw the icon. For any other view, non-null data leaves it
    // unchanged, while null data still hides it.
    val iconView = this as? SushiIconTextView
    if (iconView != null) {
        iconView.bindIconTextView(iconData)
    } else if (iconData == null) {
        visibility = View.GONE
    }
}

fun ImageView.bindImageView(imageData: ImageData?) {

    // A blank or missing URL hides the view, because nothing below can show an image without it.
    if (imageData == null || imageData.url.isNullOrBlank()) {
        visibility = View.GONE
        return
    }

    // Size, background, layout params and scale type are set before the load starts, so the loader
    // sees the final view bounds.
    applyImageData(imageData)

    val embeddedImageUrl = imageData.url
    ZImageLoader.loadUrlWithKey(this, null, embeddedImageUrl, 2, null, null, null)
}

fun LottieAnimationView.bindLottieView(lottieData: LottieData?) {
    val urlValue = lottieData?.url
    // Visibility depends only on the URL: data whose URL is null or blank hides the view exactly
    // like null data.
    visibility = if (urlValue.isNullOrBlank()) View.GONE else View.VISIBLE

    if (lottieData == null || urlValue.isNullOrBlank()) return

    // An unparsable or absent scale type name falls back to CENTER_CROP.
    scaleType = lottieData.scaleType?.let { ColorUtils.parseScaleType(it) }
        ?: ImageView.ScaleType.CENTER_CROP

    LottiePreloadHelper.loadAnimation(view = this, url = urlValue)

    // A null repeatCount loops forever; 0 plays once.
    repeatCount = lottieData.repeatCount ?: LottieDrawable.INFINITE

    // Only an explicit autoPlay of false pauses the animation; true and null both start playback.
    if (lottieData.autoPlay == false) pauseAnimation() else playAnimation()

    // The size config runs before the updateLayoutParams block, so the width and height set in
    // that block override it. A null width becomes MATCH_PARENT and a null height becomes
    // WRAP_CONTENT, whatever the layout config said.
    applySizeConfig(lottieData.layoutConfigData)
    updateLayoutParams {
        width = lottieData.width ?: ViewGroup.LayoutParams.MATCH_PARENT
        height = lottieData.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
    }
}

/** A dimension resource in pixels; id 0 stands for no dimension (as in LayoutConfigData(0, 0, 0, 0, ...)) and is 0 px. */
private fun android.content.res.Resources.dimenOffset(@DimenRes id: Int): Int = if (id == 0) 0 else getDimensionPixelOffset(id)

/**
 * Each argument is a dimension resource id, resolved to pixels through dimenOffset; a null
 * argument leaves that side's margin as it is.
 */
fun View?.setMarginsFromDimens(
    @DimenRes start: Int? = null,
    @DimenRes top: Int? = null,
    @DimenRes end: Int? = null,
    @DimenRes bottom: Int? = null
) {
    // A null view gives null for every side, so the call reaches setMargins and does nothing
    // there.
    setMargins(
        start = start?.let { this?.resources?.dimenOffset(it) },
        top = top?.let { this?.resources?.dimenOffset(it) },
        end = end?.let { this?.resources?.dimenOffset(it) },
        bottom = bottom?.let { this?.resources?.dimenOffset(it) }
    )
}

/**
 * LayoutConfigData holds its margins as dimension resource ids, so they go through the dimen
 * variant rather than setMargins directly.
 */
fun View?.applyLayoutMargins(layoutConfigData: LayoutConfigData?) {
    layoutConfigData?.let {
        setMarginsFromDimens(
            start = it.marginStart,
            top = it.marginTop,
            end = it.marginEnd,
            bottom = it.marginBottom
        )
    }
}

/**
 * Values are pixels. A null side keeps the current margin. Nothing happens when the view is null
 * or its layout params are not MarginLayoutParams, such as plain ViewGroup.LayoutParams.
 */
fun View?.setMargins(start: Int?, top: Int?, end: Int?, bottom: Int?) {
    (this?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        // The mutated params object is not assigned back, so the new margins take effect only on
        // the next layout pass of the view.
        setMargins(
            start ?: marginStart,
            top ?: topMargin,
            end ?: marginEnd,
            bottom ?: bottomMargin
        )
    }
}

/**
 * Colours the whole title and sets its absolute text size. The colour and size come from the app
 * context's resources, while the font is loaded from the passed context.
 */
fun MenuItem.applyTitleStyle(context: Context) {
    val fontColor = AppContextHolder.mContext.resources.getColor(
        R.color.sushi_blue_500, AppContextHolder.mContext.theme
    )
    val textSize = AppContextHolder.mContext.resources.getDimensionPixelOffset(
        R.dimen.sushi_textsize_400
    )
    val spannedTitle = SpannableString(title)
    // Flag 0 is used for all three spans and each covers the full title; they are attached to a
    // copy, so the change is visible only after the title is reassigned below.
    spannedTitle.setSpan(ForegroundColorSpan(fontColor), 0, spannedTitle.length, 0)
    spannedTitle.setSpan(AbsoluteSizeSpan(textSize), 0, spannedTitle.length, 0)

    // TypefaceSpan with a Typeface argument exists only from API 28, so older devices keep the
    // default font for the title.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val typeface = ResourcesCompat.getFont(context, R.font.okra_medium)
            ?: throw IllegalArgumentException("font not defined")
        spannedTitle.setSpan(TypefaceSpan(typeface), 0, spannedTitle.length, 0)
    }

    title = spannedTitle
}

/**
 * The debounced listener passes the clicked view as both arguments, so workerView and targetView
 * are always the same view.
 */
fun View.setDebouncedClick(onClick: (workerView: View?, targetView: View?) -> Unit) {
    setOnClickListener(object : DebouncedOnClickListener() {
        // Called by DebouncedOnClickListener in place of onClick, after its own filtering of
        // repeated clicks.
        override fun onDebouncedClick(v: View) {
            onClick(v, v)
        }
    })
}

/**
 * setDebouncedClick for a handler that does not need the clicked view.
 */
fun View.setDebouncedClick(onClick: () -> Unit) =
    setDebouncedClick { _: View?, _: View? -> onClick() }

/**
 * setDebouncedClick for a handler that takes the views as non-null; the clicked view is never
 * null, so this view is only a formal fallback.
 */
@JvmName("setDebouncedClickOnViews")
fun View.setDebouncedClick(onClick: (workerView: View, targetView: View) -> Unit) =
    setDebouncedClick { workerView: View?, targetView: View? -> onClick(workerView ?: this, targetView ?: this) }

/**
 * Unlike setMarginsFromDimens, this resolves the ids and applies padding right away. A null id
 * keeps the current relative start/end or top/bottom padding.
 */
fun View?.setPaddingFromDimens(
    @DimenRes start: Int? = null,
    @DimenRes top: Int? = null,
    @DimenRes end: Int? = null,
    @DimenRes bottom: Int? = null
) {
    // Returning early keeps the reads of the current padding below from needing null checks on
    // each line.
    if (this == null) return
    val paddingStart = start?.let { resources?.dimenOffset(it) } ?: this.paddingStart
    val paddingTop = top?.let { resources?.dimenOffset(it) } ?: this.paddingTop
    val paddingEnd = end?.let { resources?.dimenOffset(it) } ?: this.paddingEnd
    val paddingBottom = bottom?.let { resources?.dimenOffset(it) } ?: this.paddingBottom
    // setPadding takes left and right, so on a right-to-left layout the start and end values read
    // above end up on the opposite physical sides.
    setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
}

/**
 * Padding in LayoutConfigData is given as dimension resource ids; null config changes nothing.
 */
fun View?.applyPaddingConfig(layoutConfigData: LayoutConfigData?) {
    layoutConfigData?.let {
        setPaddingFromDimens(
            start = it.paddingStart,
            top = it.paddingTop,
            end = it.paddingEnd,
            bottom = it.paddingBottom
        )
    }
}

/**
 * Values are pixels. A null bottom keeps the current one. This reads relative start and end
 * padding, unlike setPaddingBottom below, which keeps left and right.
 */
fun ViewGroup.setBottomPadding(bottom: Int?) {
    setPadding(paddingStart, paddingTop, paddingEnd, bottom ?: paddingBottom)
}

/** Sets only the bottom padding ([bottom] pixels), keeping the other three. */
fun View.setPaddingBottom(bottom: Int) {
    // Reads physical left and right, so relative padding set by setPaddingRelative is rewritten as
    // left and right values.
    setPadding(paddingLeft, paddingTop, paddingRight, bottom)
}

/**
 * A transparent rounded background with a [strokeColor] border (the filter chips); the radius and
 * the stroke width are dimen resource ids.
 */
fun View.setRoundedBorder(@DimenRes cornerRadiusRes: Int, @ColorInt strokeColor: Int, @DimenRes strokeWidthRes: Int) {
    // The radius is read as a float dimension and the stroke as a pixel size, matching the
    // parameter types setRoundedBackground expects.
    setRoundedBackground(
        android.graphics.Color.TRANSPARENT,
        resources.getDimension(cornerRadiusRes),
        resources.getDimensionPixelSize(strokeWidthRes),
        strokeColor
    )
}

/** A rounded [backgroundColor] background with a [strokeColor] border; the radius and the stroke width are dimen resource ids. */
fun View.setRoundedBorder(@ColorInt backgroundColor: Int, @DimenRes cornerRadiusRes: Int, @ColorInt strokeColor: Int, @DimenRes strokeWidthRes: Int) =
    setRoundedBackground(backgroundColor, resources.getDimension(cornerRadiusRes), resources.getDimensionPixelSize(strokeWidthRes), strokeColor)

/**
 * [setRoundedBorder] under the names the reviews filter chip passes (the same three values in
 * the same roles: corner radius, stroke colour, stroke width).
 */
fun View.setBottomPadding2(@DimenRes borderWidthRes: Int, @ColorInt colorRes: Int, @DimenRes paddingBottomRes: Int) =
    setRoundedBorder(borderWidthRes, colorRes, paddingBottomRes)

/** The text's colour and size ([size] in pixels). */
fun TextView.setTextStyle(@ColorInt color: Int, size: Float) {
    // Applies the colour first and then the size in raw pixels, so the size is not scaled by the
    // user's font setting.
    setTextColor(color)
    setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, size)
}

/**
 * Builds a rectangular GradientDrawable from raw values: cornerRadiusList overrides the radius
 * resource, missing resources mean radius 0 and stroke width 0, and the result is wrapped with
 * insets before being set as the background.
 */
fun View?.applyBackgroundConfig(
    backgroundColor: Int? = null,
    @DimenRes cornerRadiusResId: Int?,
    @ColorInt strokeColor: Int,
    @DimenRes strokeWidthResId: Int?,
    cornerRadiusList: List<Float>? = null,
    @DimenRes elevationResId: Int? = null,
    insets: List<Int> = emptyList()
) {
    val drawable = GradientDrawable()
    drawable.shape = GradientDrawable.RECTANGLE
    // A null backgroundColor sets no fill, leaving the GradientDrawable's default rather than any
    // colour from the old background.
    backgroundColor?.let { drawable.setColor(it) }

    if (cornerRadiusList != null) {
        // GradientDrawable reads radii as four x,y pairs, ordered top-left, top-right,
        // bottom-right, bottom-left. For example, [8,8,8,8,0,0,0,0] rounds only the top corners.
        drawable.cornerRadii = cornerRadiusList.toFloatArray()
    } else {
        val cornerRadius = cornerRadiusResId?.let {
            AppContextHolder.mContext.resources.getDimension(it)
        } ?: 0f
        drawable.cornerRadius = cornerRadius
    }

    val strokeWidth = strokeWidthResId?.let {
        AppContextHolder.mContext.resources.getDimensionPixelSize(it)
    } ?: 0

    // The stroke is always set; with width 0 no border is drawn even though strokeColor is given.
    drawable.setStroke(strokeWidth, strokeColor)
    // For a null view the drawable is built and discarded, so the call does nothing visible.
    this?.background = wrapWithInsets(drawable, insets)

    if (this != null) {
        val elevation = elevationResId?.let {
            AppContextHolder.mContext.resources.getDimension(it)
        } ?: 0f

        // Elevation is always written, so a null elevation id resets any elevation the view had to
        // 0.
        this.elevation = elevation
    }
}

/**
 * Binds text, size, type, colour and background of a tag. Null data hides it, and so does data
 * whose text is null or blank.
 */
fun SushiTag.bindTag(tagData: MxTagData?) {

    if (tagData == null) {
        visibility = View.GONE
        return
    }
    val textData = tagData.text
    val hasText = textData?.text?.isNotBlank() == true

    // bindTextView may make the view visible on its own (for example for a hint or icon), so
    // visibility is set again right after it, based only on the text.
    bindTextView(textData)
    this.visibility = if (hasText) View.VISIBLE else View.GONE
    this.setTagSize(tagData.tagSize)
    this.setTagType(tagData.tagType)
    // setTagColor runs before applyBackgroundConfig, which then replaces the view's background
    // with one built from the same BgConfigData.
    this.setTagColor(tagData.bgConfigData.bckColor)
    applyBackgroundConfig(tagData.bgConfigData)
    // A null text colour falls back to the theme's textColorPrimary resolved from the app context.
    setTextColor(
        textData?.textColor ?: AppContextHolder.mContext.resources.getColor(
            R.color.textColorPrimary,
            AppContextHolder.mContext.theme
        )
    )
    this.applyLayoutMargins(tagData.layoutConfigData)
}

/**
 * cornerRadii uses GradientDrawable's eight-value order: x,y for top-left, top-right,
 * bottom-right, bottom-left.
 */
fun View.applyRadiiBackground(
    backgroundColor: Int,
    cornerRadii: FloatArray,
    strokeWidth: Int? = null,
    @ColorInt strokeColor: Int? = null
) {

    val layerDrawable = GradientDrawable()
    layerDrawable.cornerRadii = cornerRadii
    layerDrawable.setColor(backgroundColor)

    // A border needs both width and colour; if either is null, no stroke is drawn.
    if (strokeWidth != null && strokeColor != null) {
        layerDrawable.setStroke(strokeWidth, strokeColor)
    }
    background = layerDrawable
}

/**
 * The default radius is the sushi_spacing_micro dimension read from the app context each time the
 * default is used.
 */
fun View.setRoundedBackground(
    @ColorInt backgroundColor: Int,
    cornerRadius: Float = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_micro),
    strokeWidth: Int? = null,
    @ColorInt strokeColor: Int? = null
) {
    val drawable = GradientDrawable()
    drawable.cornerRadius = cornerRadius
    drawable.setColor(backgroundColor)

    if (strokeWidth != null && strokeColor != null) {
        drawable.setStroke(strokeWidth, strokeColor)
    }
    background = drawable
}

/**
 * Visibility is decided only by whether data exists; an empty segment list still shows the view.
 */
fun SegmentedBarView.bindSegmentedBar(data: SegmentedBarData?) {
    if (data == null) {
        visibility = View.GONE
        return
    }

    visibility = View.VISIBLE

    data.layoutConfigData.let { applySizeConfig(it) }
    data.bgConfigData.let { applyBackgroundConfig(it) }
    // The height is set after applySizeConfig, so data.height overrides any height from the layout
    // config.
    updateLayoutParams { height = data.height }
    setSegments(data.segments)
    setSpacing(data.spacing)
    setCornerRadius(data.cornerRadius)
}

/**
 * Order matters: padding and margins apply even when the view has no layout params, and only width
 * and height need them. A null width or height keeps the current value.
 */
fun View?.applySizeConfig(layoutConfigData: LayoutConfigData?) {
    layoutConfigData ?: return

    applyPaddingConfig(layoutConfigData)
    applyLayoutMargins(layoutConfigData)

    if (this == null) return
    val params = layoutParams ?: return

    params.width = layoutConfigData.width ?: params.width
    params.height = layoutConfigData.height ?: params.height
    // Assigning the params back makes the view request a new layout; changing the fields alone
    // would not.
    layoutParams = params
}

/**
 * The view must sit in a ConstraintLayout, since updateLayoutParams casts to its LayoutParams.
 */
fun View.setVerticalBiasFromGravity(gravity: Int?) {
    updateLayoutParams<ConstraintLayout.LayoutParams> {
        // The gravity is compared by equality, so combined values such as TOP or START, and null,
        // all fall to the centred 0.5 bias.
        verticalBias = when (gravity) {
            Gravity.TOP -> 0f
            Gravity.BOTTOM -> 1f
            else -> 0.5f
        }
    }
}

fun Fragment.setStatusBarColor(
        color: Int?,
        shouldShowDarkStatusBarIcons: Boolean
    ) {

        // A null colour leaves both the status bar colour and the icon flags as they are.
        color ?: return

        activity?.window?.statusBarColor = color
        val decorView = activity?.window?.decorView

        if (shouldShowDarkStatusBarIcons) {
            // Assignment replaces all other system UI visibility flags on the decor view instead
            // of adding to them.
            decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
    }

fun SushiTextView.bindTextView(textData: TextData?) {

    if (textData == null) {
        visibility = View.GONE
        return
    }
    // A view counts as having content when it has any of non-blank text, a start icon glyph, a
    // hint, end icon data or a start drawable; with none of them it is hidden.
    val hasText = !textData.text.isBlank()
    val isIconPresent = !textData.startIconData?.iconChar.isNullOrBlank()
    val isHintPresent = !textData.hint.isNullOrBlank()

    visibility = if (hasText || isIconPresent || isHintPresent
        || textData.endIconData != null || textData.startDrawable != null
    ) {
        View.VISIBLE
    } else {
        View.GONE
    }

    // A positive readMoreLimit routes the text through setTextWithReadMore. That function
    // truncates at its own fixed 100 characters, not at readMoreLimit, and its tap handler gets a
    // SetTextDataAction built from this view and the data.
    if (textData.readMoreLimit > 0) {
        val tapRenderer = SetTextDataAction(this, textData)
        setTextWithReadMore(textData.text, tapRenderer)
    } else {
        text = textData.text
    }

    gravity = textData.layoutConfigData.gravity
    // The size config may change padding, margins, width and height after gravity is set; it does
    // not touch gravity.
    applySizeConfig(textData.layoutConfigData)
    movementMethod = textData.movementMethod
    setTextColor(textData.textColor)

    // Either the background config or a plain colour is applied, never both.
    if (textData.hasBackground) {
        applyBackgroundConfig(textData.bgConfigData)
    } else {
        setBackgroundColor(textData.backgroundColor)
    }
    setTextSize(TypedValue.COMPLEX_UNIT_PX, textData.textSize)
    minEms = textData.minEms
    minWidth = textData.minWidth

    // A non-null gravity here overrides the layout config gravity set above.
    textData.gravity?.let { setGravity(it) }

    letterSpacing = textData.letterSpacing
    setTextFontWeight(textData.textFontWeight)
    isAllCaps = textData.allCaps

    // Both maxLines and lines switch on end ellipsis. When both are given, setLines runs second
    // and fixes the line count.
    textData.maxLines?.let {
        maxLines = it
        ellipsize = TextUtils.TruncateAt.END
    }

    textData.lines?.let {
        setLines(it)
        ellipsize = TextUtils.TruncateAt.END
    }

    // The hint is set only when text is blank, so a hint from an earlier binding stays on a
    // recycled view whose new data has text.
    if (!textData.hint.isNullOrBlank() && textData.text.isNullOrBlank()) {
        hint = textData.hint
    }
    // Start icon data, when present, wins over startDrawable even when its glyph is missing.
    val startDrawable = textData.startIconData?.let {
        it.createIconDrawable(context)
    } ?: textData.startDrawable

    // End precedence is reversed: endDrawable wins, and end icon data is used only when one of its
    // glyph fields is non-null.
    val endDrawable = textData.endDrawable
        ?: textData.endIconData
            ?.takeIf { (it.parsedIconChar ?: it.iconChar) != null }
            ?.let { it.createIconDrawable(context) }

    setCompoundDrawablesRelativeWithIntrinsicBounds(
        startDrawable,
        null,
        endDrawable,
        null
    )
    setCompoundDrawablePadding(textData.drawablePadding)
    // This tint applies to both drawables, but the line after replaces it with the icon colour
    // whenever start or end icon data exists, preferring the start icon's colour.
    compoundDrawableTintList = ColorStateList.valueOf(textData.drawableTintColor)
    (textData.startIconData ?: textData.endIconData)?.let {
        TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(it.iconColor))
    }

    setTextIsSelectable(textData.isTextSelectable)
    setLinkTextColor(textData.linkTextColor)
    setLineSpacing(textData.lineSpacing.first, textData.lineSpacing.second)
    // With isAlphaTouch false the touch listener is cleared, removing feedback left by an earlier
    // binding.
    val touchListener = if (textData.isAlphaTouch)
        AlphaTouchListener(AlphaTouchListener.TouchFeedbackType.TYPE_ALPHA)
    else null

    setOnTouchListener(touchListener)

    // The view tag is overwritten unconditionally, including with null.
    tag = textData.tag
}

fun SushiButton.bindButton(buttonData: ButtonData?) {

    if (buttonData == null) {
        visibility = View.GONE
        return
    }

    // Visibility depends only on non-blank text; a button with just icons is hidden.
    val isTextExist = buttonData.text.isNotBlank()
    visibility = if (isTextExist) View.VISIBLE else View.GONE

    gravity = buttonData.layoutConfigData.gravity
    applyPaddingConfig(buttonData.layoutConfigData)
    applyLayoutMargins(buttonData.layoutConfigData)
    text = buttonData.text
    setButtonType(buttonData.buttonType)
    setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonData.textSize)
    setButtonColor(buttonData.buttonColor)
    // A null text colour keeps the colour read at this point, after setButtonType and
    // setButtonColor have run above.
    setTextColor(buttonData.buttonTextColor ?: currentTextColor)
    setButtonDimension(buttonData.buttonDimension)
    setStrokeColor(ColorStateList.valueOf(buttonData.strokeColor))
    setCornerRadius(buttonData.cornerRadius)
    setTextFontWeight(buttonData.textFontWeight)

    // An explicit drawable wins over icon data at each end. Unlike bindTextView, these are set as
    // absolute left and right drawables, not relative ones.
    val startDrawable = buttonData.startDrawable
        ?: buttonData.startIconData?.let { it.createIconDrawable(context) }

    val endDrawable = buttonData.endDrawable
        ?: buttonData.endIconData?.let { it.createIconDrawable(context) }

    setCompoundDrawablesWithIntrinsicBounds(startDrawable, null, endDrawable, null)
    isEnabled = buttonData.isEnabled
}

fun SushiButton.setActiveState(isActive: Boolean) {
    // Active uses sushi_blue_500 and inactive colorTertiary; clickability follows the same flag so
    // inactive buttons ignore taps.
    val colorRes = if (isActive) R.color.sushi_blue_500 else R.color.colorTertiary
    setButtonColor(
        AppContextHolder.mContext.resources.getColor(colorRes, AppContextHolder.mContext.theme)
    )
    isClickable = isActive
}

fun CompoundButton.setButtonTint(@ColorRes colorRes: Int) {
    // The colour resource is resolved to a state list from the view's own context, so
    // theme-dependent colour lists follow the view's theme.
    androidx.core.widget.CompoundButtonCompat.setButtonTintList(this, ContextCompat.getColorStateList(context, colorRes))
}

fun SushiTextView.setIconDrawable(iconText: String, color: Int, sizeInPx: Int) {
    // The glyph drawable is set as the relative start drawable, and the end, top and bottom
    // drawables are cleared.
    val iconDrawableBuilder = IconDrawable.IconDrawableBuilder(context)
    iconDrawableBuilder.setText(iconText)
    iconDrawableBuilder.drawable.setColor(color)
    iconDrawableBuilder.setTextSize(sizeInPx)
    setCompoundDrawablesRelativeWithIntrinsicBounds(iconDrawableBuilder.drawable, null, null, null)
}

/** Fills the button with the colour resource [colorRes] (its enabled or disabled look). */
fun SushiButton.setBgColor(@ColorRes colorRes: Int) {
    // The colour resource is resolved with the view's context, not the app context used elsewhere
    // here.
    setButtonColor(ContextCompat.getColor(context, colorRes))
}

/** The same icon with its size given as a dimension value (px, as a Float). */
fun SushiTextView.setIconDrawable(iconText: String, color: Int, sizeInPx: Float) = setIconDrawable(iconText, color, sizeInPx.toInt())

/** Binds [textData] to the view, hidden when there is nothing to show (see [bindTextView]). */
fun SushiTextView.setTextOrHide(textData: TextData?) = bindTextView(textData)

fun TextView.setTextOrHide(text: CharSequence?) {
    // Null, empty and whitespace-only text hide the view; the text is still assigned, so a later
    // getText returns it.
    visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    this.text = text
}

fun EditText.addAfterTextChangedListener(listener: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // Only the text after the change is reported; a null Editable reaches the listener as
            // the string "null".
            listener(editable.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    })
}

fun Context.showShortToast(message: CharSequence?) {
    // Null or blank messages are dropped silently, so callers can pass unchecked strings.
    if (message.isNullOrBlank()) return
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.showLongToast(message: CharSequence?) {
    if (message.isNullOrBlank()) return
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

/** A short toast of [message]; blank messages show nothing. */
fun Context.toast(message: CharSequence?) = showShortToast(message)

/** A short toast of [message]; blank messages show nothing. */
fun Context.showToastMessage(message: CharSequence?) = showShortToast(message)

/** Shows [text] in the view, hidden when blank. */
fun TextView.setTextData(text: CharSequence?) = setTextOrHide(text)

/** Binds [buttonData] to the button, hidden without one (see [bindButton]). */
fun SushiButton.setButtonData(buttonData: ButtonData?) = bindButton(buttonData)

/** Sets the margins (px) given; a null side keeps its current margin (see [setMargins]). */
fun View?.updateMargin(start: Int?, top: Int?, end: Int?, bottom: Int?) = setMargins(start, top, end, bottom)

/** Shows [text] with the first occurrence of [underlinedPart] underlined. */
fun TextView.setUnderlinedText(text: CharSequence, underlinedPart: String) {
    // indexOf finds only the first match; an empty part or one not in the text leaves it with no
    // underline.
    val spannable = SpannableStringBuilder(text)
    val start = text.indexOf(underlinedPart)
    if (underlinedPart.isNotEmpty() && start >= 0) {
        // Exclusive on both ends, so text typed at either edge of the underlined part is not
        // underlined.
        spannable.setSpan(
            android.text.style.UnderlineSpan(),
            start,
            start + underlinedPart.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    this.text = spannable
}

/**
 * An alert of [message] (and [subtitle]) closed by one button ([positiveButtonText]); it stays
 * until closed.
 */
fun Fragment.showAlert(
    message: CharSequence,
    cancelable: Boolean,
    dialogHandler: Handler,
    subtitle: String? = null,
    positiveButtonText: String? = null,
) = showTitledDialog(
    message, cancelable, dialogHandler, subtitle,
    autoDismiss = false, positiveText = positiveButtonText
)

fun Context.showGreyToast(message: CharSequence?) {
    // Passes a grey colour resource to showToast, which checks the message and shows a plain short
    // toast.
    showToast(R.color.sushi_merchant_grey_800, message)
}

fun Context.showErrorToast(message: CharSequence?) {
    showToast(R.color.sushi_red_500, message)
}

fun Context.showToast(@ColorRes toastColor: Int, message: CharSequence?) {
    // The colour argument is not read by this function; the toast is the standard short Toast.
    if (message.isNullOrBlank()) return
    val toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
    toast.show()
}

/** A short toast with the default colour. */
fun Context.showToast(message: CharSequence?) = showShortToast(message)

fun Context.showToastResId(messageResId: Int) {
    // No blank check here: the resource string is always shown, and an unknown id throws from
    // getString.
    Toast.makeText(this, getString(messageResId), Toast.LENGTH_SHORT).show()
}

/**
 * The context-taking forms do nothing when the context is null.
 */
fun showShortToast(context: Context?, message: CharSequence?) = context?.showShortToast(message)

fun showLongToast(context: Context?, message: CharSequence?) = context?.showLongToast(message)

fun showToast(@ColorRes toastColor: Int, context: Context?, message: CharSequence?) = context?.showToast(toastColor, message)

fun showToastResId(messageResId: Int, context: Context?) = context?.showToastResId(messageResId)

/**
 * Each corner's single radius is used for both its x and y, giving circular corners. The order is
 * top-left, top-right, bottom-right, bottom-left, matching Path.addRoundRect.
 */
fun Path.addRoundRectPath(
    rectF: RectF,
    topLeft: Float,
    topRight: Float,
    bottomRight: Float,
    bottomLeft: Float
) {
    addRoundRect(
        rectF, floatArrayOf(
            topLeft, topLeft, topRight, topRight,
            bottomRight, bottomRight, bottomLeft, bottomLeft
        ), Path.Direction.CW
    )
}

fun View.setBottomRoundedCorners(radius: Float) {
    // A zero radius returns before installing the provider, so any earlier outline and clipping
    // stay in place.
    if (radius == 0f) return
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The outline starts above the view, so only the bottom corners appear rounded.
            outline.setRoundRect(0, (0 - radius).toInt(), view.width, view.height, radius)
        }
    }
    clipToOutline = true
}

/**
 * The oval fills the view's bounds, so a non-square view gets an ellipse, not a circle. A null
 * stroke id means stroke width 0.
 */
fun View?.setCircleBackground(
    @ColorInt bckColor: Int,
    @ColorInt strokeColor: Int,
    @DimenRes strokeWidthResId: Int?
) {
    val drawable = GradientDrawable()
    drawable.shape = GradientDrawable.OVAL
    drawable.setColor(bckColor)

    val strokeWidth = strokeWidthResId?.let {
        AppContextHolder.mContext.resources.getDimensionPixelSize(it)
    } ?: 0

    drawable.setStroke(strokeWidth, strokeColor)
    // A null view builds the drawable and discards it.
    this?.background = drawable
}

/**
 * Uses sushi_corner_radius as the fallback radius when the data has neither radii nor a radius
 * resource.
 */
fun MaterialCardView?.applyCardDefaults(cardData: BgConfigData?) {
    this.applyCardConfig(
        cardData,
        AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius)
    )
}

fun MaterialCardView?.applyCardConfig(
    cardData: BgConfigData?,
    defaultCornerRadius: Int
) {
    if (this == null) return
    // Radii are stored as x,y pairs per corner, and only the x value of each pair (indices 0, 2,
    // 4, 6) is read. For example, [12,12,12,12,0,0,0,0] gives 12 on the top corners and 0 on the
    // bottom corners.
    if (!cardData?.cornerRadii.isNullOrEmpty()) {
        shapeAppearanceModel = shapeAppearanceModel.toBuilder()
            .setTopLeftCornerSize(cardData?.cornerRadii?.getOrNull(0) ?: 0f)
            .setTopRightCornerSize(cardData?.cornerRadii?.getOrNull(2) ?: 0f)
            .setBottomRightCornerSize(cardData?.cornerRadii?.getOrNull(4) ?: 0f)
            .setBottomLeftCornerSize(cardData?.cornerRadii?.getOrNull(6) ?: 0f)
            .build()
    } else {
        // With no radii list, the radius resource from the data overrides the default; otherwise
        // the default pixel offset is used.
        var cardCorners: Float = defaultCornerRadius.toFloat()
        cardData?.cornerRadius?.let {
            cardCorners = AppContextHolder.mContext.resources.getDimension(it)
        }
        radius = cardCorners
    }

    // Elevation, stroke and background colour change only when data is given; null data leaves
    // them, changing only the radius to the default.
    cardData?.let { data ->
        cardElevation =
            data.elevation?.let { AppContextHolder.mContext.resources.getDimension(it) } ?: 0f
        strokeColor = data.strokeColor
        // A null stroke width id falls back to sushi_spacing_pico, so the card always gets a
        // border of at least that width.
        strokeWidth = AppContextHolder.mContext.resources.getDimensionPixelOffset(
            data.strokeWidth ?: R.dimen.sushi_spacing_pico
        )
        setCardBackgroundColor(data.bckColor)
    }
}

/**
 * Chooses one background style in this order: a gradient when gradient is on with at least two
 * colours, then a circle, then a shadowed MaterialShapeDrawable, and otherwise a plain rounded
 * rectangle. Null config changes nothing.
 */
fun View?.applyBackgroundConfig(cardData: BgConfigData?) {
    cardData ?: return
    val isGradient = cardData.isGradient
    val cornerRadius = cardData.cornerRadius
    val isCircle = cardData.isCircular
    val strokeWidthId = cardData.strokeWidth
    val strokeColor = cardData.strokeColor
    val bckColor = cardData.bckColor
    // A gradient with fewer than two colours falls through to the other branches and uses the flat
    // bckColor instead.
    if (isGradient && cardData.gradientColors.size >= 2) {
        val colors = cardData.gradientColors
        val gradientColors = when {
            colors.isEmpty() -> emptyList()
            colors.size == 1 -> {
                val color = colors.firstOrNull() ?: AppContextHolder.mContext.resources.getColor(
                    R.color.colorPrimary,
                    AppContextHolder.mContext.theme
                )
                listOf(color, color)
            }
            else -> colors
        }.toIntArray()
        val cornerRadiusList = cardData.cornerRadii
        val insets = cardData.insets
        this.applyGradientBackground(
            gradientColors, cardData.gradientOrientation,
            cornerRadius, isCircle, strokeColor, strokeWidthId, cornerRadiusList, insets
        )
    } else if (isCircle) {
        this.setCircleBackground(bckColor, strokeColor, strokeWidthId)
    } else if (cardData.isShadow) {
        // Checked here, after the circle branch, because this branch writes the background
        // directly rather than going through a nullable-receiver helper.
        if (this == null) return
        val shapeBuilder = ShapeAppearanceModel.builder()
        val cornerRadii = cardData.cornerRadii
        // The radii list is read as x,y pairs per corner, taking indices 0, 2, 4 and 6, so
        // [16,16,16,16,0,0,0,0] rounds only the top two corners by 16.
        if (!cornerRadii.isNullOrEmpty()) {
            shapeBuilder
                .setTopLeftCornerSize(cornerRadii.getOrNull(0) ?: 0f)
                .setTopRightCornerSize(cornerRadii.getOrNull(2) ?: 0f)
                .setBottomRightCornerSize(cornerRadii.getOrNull(4) ?: 0f)
                .setBottomLeftCornerSize(cornerRadii.getOrNull(6) ?: 0f)
        } else {
            var radius: Float = 0f
            cornerRadius?.let {
                radius = AppContextHolder.mContext.resources.getDimension(it)
            }
            shapeBuilder.setAllCornerSizes(radius)
        }
        val shapeAppearanceModel = shapeBuilder.build()
        val materialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)

        materialShapeDrawable.setFillColor(ColorStateList.valueOf(bckColor))

        val elevationVal =
            cardData.elevation?.let { AppContextHolder.mContext.resources.getDimension(it) } ?: 0f
        materialShapeDrawable.setElevation(elevationVal)
        materialShapeDrawable.setShadowColor(cardData.shadowColor)
        // Compatibility mode always draws the shadow with the drawable itself, so the shadow
        // colour and elevation show on every API level.
        materialShapeDrawable.setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS)
        val size = strokeWidthId?.let {
            AppContextHolder.mContext.resources.getDimensionPixelSize(
                it
            ).toFloat()
        } ?: 0f
        materialShapeDrawable.setStrokeWidth(size)

        materialShapeDrawable.setStrokeColor(ColorStateList.valueOf(strokeColor))
        // Insets are read as left, top, right, bottom, and missing entries are 0. For example, [8,
        // 4] insets the left by 8 and the top by 4.
        val backgroundDrawable = if (cardData.insets.isNotEmpty()) {
            val insets = cardData.insets
            InsetDrawable(
                materialShapeDrawable,
                insets.getOrNull(0) ?: 0,
                insets.getOrNull(1) ?: 0,
                insets.getOrNull(2) ?: 0,
                insets.getOrNull(3) ?: 0
            )
        } else {
            materialShapeDrawable
        }

        background = backgroundDrawable
    } else {
        // The plain path passes elevation as a resource id; that overload resets elevation to 0
        // when it is null.
        this.applyBackgroundConfig(
            bckColor, cornerRadius, strokeColor, strokeWidthId,
            cardData.cornerRadii, cardData.elevation, cardData.insets
        )
    }
}

/**
 * cornerRadiusList overrides the radius resource; the shape is OVAL when isCircular is true and
 * RECTANGLE otherwise.
 */
fun View?.applyGradientBackground(
    gradientColors: IntArray,
    orientation: GradientDrawable.Orientation,
    cornerRadiusId : Int?,
    isCircular:Boolean,
    @ColorInt strokeColor: Int,
    @DimenRes strokeWidthResId: Int?,
    cornerRadiusList : List<Float>?,
    insets: List<Int>
) {
    val drawable = GradientDrawable(
        orientation,
        gradientColors
    )
    drawable.shape = if (isCircular) {
        GradientDrawable.OVAL
    } else {
        GradientDrawable.RECTANGLE
    }

    if (cornerRadiusList != null) {
        drawable.cornerRadii = cornerRadiusList.toFloatArray()
    } else {
        val cornerRadius = cornerRadiusId?.let {
            AppContextHolder.mContext.resources.getDimension(it)
        } ?: 0f
        drawable.cornerRadius = cornerRadius
    }

    val strokeWidth = strokeWidthResId?.let {
        AppContextHolder.mContext.resources.getDimensionPixelSize(it)
    } ?: 0

    drawable.setStroke(strokeWidth, strokeColor)

    // For a null view, the drawable built above is dropped and the call has no effect.
    if (this == null) return
    background = wrapWithInsets(drawable, insets)

}


/**
 * Works only once the dialog exists, usually from onStart or later; before that, dialog is null
 * and nothing changes.
 */
fun BottomSheetDialogFragment.setBottomSheetPeekHeight(peekHeightPx: Int) {

    val bottomSheetDialog = dialog
    bottomSheetDialog?.let { dialog ->
        val frameLayout = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)

        frameLayout?.let { sheet ->
            val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(sheet)
            // With skipCollapsed on and the state set to expanded, the sheet opens fully, and
            // dragging it down hides it rather than stopping at the peek height.
            behavior.skipCollapsed = true
            behavior.peekHeight = peekHeightPx
            // The second call sets the same height again with animation turned off, so the change
            // applies at once.
            behavior.setPeekHeight(peekHeightPx, false)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}

/**
 * Shows a MaterialDialog and wires up to three buttons. Each button runs its callback and then
 * dismisses the dialog while the fragment is added. A dialog with autoDismiss on closes itself
 * after autoDismissDelay ms (3000 by default) through dialogHandler.
 */
fun Fragment.showTitledDialog(
    title: CharSequence,
    cancelable: Boolean,
    dialogHandler: Handler,
    subtitle: String? = null,
    subtitle2: String? = null,
    icon: String? = AppContextHolder.mContext.getString(R.string.iconfont_tick_bold),
    @ColorInt iconColor: Int = AppContextHolder.mContext.resources.getColor(R.color.sushi_white, AppContextHolder.mContext.theme),
    @ColorInt backgroundColor: Int = AppContextHolder.mContext.resources.getColor(R.color.sushi_green_500, AppContextHolder.mContext.theme),
    autoDismiss: Boolean = true,
    autoDismissDelay: Long = 3000L,
    onDismiss: (() -> Unit)? = null,
    positiveText: String? = null,
    @DimenRes iconSize: Int? = null,
    onPositive: (() -> Unit)? = null,
    negativeText: String? = null,
    onNegative: (() -> Unit)? = null,
    extraText: String? = null,
    onExtra: (() -> Unit)? = null
){
    // A fragment with no activity shows nothing and posts no auto-dismiss.
    val hostActivity = activity ?: return

    val builder = MaterialDialog(
        context = hostActivity,
        title = title,
        subtitle = subtitle,
        subtitle2 = subtitle2
    )

    // A null or blank icon name shows no icon; the default is the bold tick glyph.
    icon?.takeIf { it.isNotBlank() }?.let {
        builder.setIcon(iconName = it, color = iconColor, dimenSizePx = iconSize)
    }
    builder.setBackgroundColor(backgroundColor)

    positiveText?.takeIf { it.isNotBlank() }?.let {
        builder.setPositiveButtonWithLambda(
            text = it,
            color = AppContextHolder.mContext.resources.getColor(
                R.color.sushi_blue_500,
                AppContextHolder.mContext.theme
            ),
            dialogClickListener = {
                onPositive?.invoke()
                if (isAdded) builder.dismiss()
            },
        )
    }

    negativeText?.takeIf { it.isNotBlank() }?.let {
        builder.setNegativeButtonWithLambda(
            text = it,
            color = null,
            dialogClickListener = {
                onNegative?.invoke()
                if (isAdded) builder.dismiss()
            },
        )
    }

    extraText?.takeIf { it.isNotBlank() }?.let {
        builder.extraText = it
        builder.extraColor = null
        builder.extraListener = OnButtonClickListener {
            onExtra?.invoke()
            if (isAdded) builder.dismiss()
        }
    }

    // The dialog is shown only when the fragment is resumed. The listeners and the auto-dismiss
    // timer below are still set up when it is not.
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        builder.show()
    }

    // One Runnable instance is needed so the dismiss listener can remove exactly this pending
    // callback from the handler.
    val actionsDismiss = Runnable {
        if (isAdded) builder.dismiss()
    }

    builder.setOnDismissListener(object : DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface?) {
            // Removing the callback stops the timer from firing after the dialog has already
            // closed by a button or by cancel.
            if (activity != null) {
                dialogHandler.removeCallbacks(actionsDismiss)
            }
            onDismiss?.invoke()
            // cancelable here means "finish the host activity on dismiss", not whether the dialog
            // can be cancelled; any dismissal, including auto-dismiss, then ends the activity.
            if (cancelable) {
                activity?.finish()
            }
        }
    })

    // The delay is posted after everything else is wired, so the dismiss listener is set before
    // the timer can fire.
    if (autoDismiss) {
        dialogHandler.postDelayed(actionsDismiss, autoDismissDelay)
    }
}

/**
 * A titled dialog closed by one button ([okText]): [showTitledDialog] with no auto-dismiss delay of
 * its own.
 */
fun Fragment.showDialogWithOK(
    title: CharSequence,
    cancelable: Boolean,
    dialogHandler: Handler,
    subtitle: String?,
    subtitle2: String?,
    icon: String?,
    @ColorInt iconColor: Int,
    @ColorInt backgroundColor: Int,
    autoDismiss: Boolean,
    onDismiss: (() -> Unit)?,
    okText: String?,
) = showTitledDialog(
    title, cancelable, dialogHandler, subtitle, subtitle2, icon, iconColor, backgroundColor, autoDismiss,
    onDismiss = onDismiss, positiveText = okText
)

/**
 * Registers the work for when the dialog is shown, so it must be called after the dialog is
 * created. The default peek height is the sushi_spacing_base dimension in pixels.
 */
fun BottomSheetDialogFragment.setDialogShowListener(
    peekHeight: Float = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base).toFloat(),
    isStatusBarNeeded: Boolean = true
) {
    val bottomSheetDialog = dialog
    // setOnShowListener replaces any show listener already on the dialog.
    bottomSheetDialog?.setOnShowListener { dialogInterface ->
        if (isStatusBarNeeded) {
            // Sets the status bar to sushi_grey_1000 with light icons, which suits a dark bar.
            setStatusBarColor(
                color = R.color.sushi_grey_1000.let { ResourcesCompat.getColor(resources, it, null) },
                shouldShowDarkStatusBarIcons = false
            )
        }

        val frameLayout: FrameLayout? =
            (dialogInterface as? Dialog)?.findViewById(R.id.design_bottom_sheet)
        frameLayout?.let {
            // The float peek height is truncated to whole pixels, so 24.9 becomes 24.
            BottomSheetBehavior.from(it).setPeekHeight(peekHeight.toInt(), false)
        }
    }
}

fun Fragment.setSecureFlag(isScreenShotAllowed: Boolean) {
    // FLAG_SECURE blocks screenshots and screen recording of the activity window. Allowing
    // screenshots clears it and disallowing adds it, affecting every fragment in that window.
    if (isScreenShotAllowed) {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    } else {
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}

/**
 * Only an exact true returns the value; false and null both give null. For example,
 * isNew.ifTrue("NEW") returns null for a null isNew.
 */
fun <T> Boolean?.ifTrue(value: T): T? = if (this == true) value else null

fun IconData.createIconDrawable(context: Context): IconDrawable {
    val iconDrawableBuilder = IconDrawable.IconDrawableBuilder(context)
    // The parsed glyph is preferred; iconChar goes through iconFontGlyph only when there is none.
    iconDrawableBuilder.setText(parsedIconChar ?: OrderingStateAndCurlRecorder.iconFontGlyph(iconChar))
    iconDrawableBuilder.drawable.setColor(iconColor)
    iconDrawableBuilder.setTextSize(iconSize)
    return iconDrawableBuilder.drawable
}

/**
 * The four insets are left, top, right, bottom. An empty list returns the drawable itself; for
 * example, [4] insets only the left by 4 and the rest by 0.
 */
fun wrapWithInsets(drawable: GradientDrawable, insets: List<Int>): android.graphics.drawable.Drawable {
    return if (insets.isEmpty()) drawable else InsetDrawable(
        drawable,
        insets.getOrNull(0) ?: 0,
        insets.getOrNull(1) ?: 0,
        insets.getOrNull(2) ?: 0,
        insets.getOrNull(3) ?: 0,
    )
}

/**
 * One scope is kept per view in the view_coroutine_scope tag, so repeated reads while attached
 * return the same instance.
 */
val View.viewCoroutineScope: CoroutineScope
    get() {
        (getTag(R.string.view_coroutine_scope) as? CoroutineScope)
            ?.let { return it }
        return ViewCoroutineScope().apply {
            // Only an attached view gets a stored scope that listens for attach-state changes. A
            // detached view gets a new scope that is already cancelled, is not stored, and so is
            // recreated on every read.
            if (isAttachedToWindow) {
                setTag(R.string.view_coroutine_scope, this)
                addOnAttachStateChangeListener(this)
            } else {
                cancel()
            }
        }
    }

fun Context.isDarkMode(): Boolean {
    // Only the night bits of uiMode are compared, so the other mode bits do not affect the result.
    val getuiMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return getuiMode == Configuration.UI_MODE_NIGHT_YES
}

fun ImageView?.loadRoundedImage(url: String) {
    // The same rounded transparent drawable resource is passed in both drawable positions of the
    // loader call, and a null view is passed through to the loader unchanged.
    ZImageLoader.loadUrl(
        this, null, url, 2, null,
        R.drawable.bg_rounded_cornors_transparent,
        R.drawable.bg_rounded_cornors_transparent, null, true
    )
}

fun Drawable.tintDrawable(color: Int) {
    // mutate gives the drawable its own state, so recolouring it does not change other drawables
    // loaded from the same resource.
    val newDrawable = mutate()
    // Only gradient, shape and colour drawables are recoloured; any other type is left unchanged.
    when (newDrawable) {
        is GradientDrawable -> {
            newDrawable.setColor(color)
        }
        is ShapeDrawable -> {
            newDrawable.paint.color = color
        }
        is ColorDrawable -> {
            newDrawable.color = color
        }
    }
}

fun Float.isFloatEqual(another: Float): Boolean {
    // Tolerance is absolute, 0.0001. For example, 0.1f + 0.2f and 0.3f compare equal, while 1.0f
    // and 1.001f do not.
    return Math.abs(this - another).run { this < 0.0001 }
}

/**
 * Cuts the text to its first 100 characters, adds the bold read_more label, and makes the whole
 * result one clickable span that calls tapHandler.
 */
fun TextView.setTextWithReadMore(sequence: CharSequence?, tapHandler: StateRenderer) {
    val sequenceLength = sequence?.length ?: 0
    val charLimit = 100

    // Texts of up to 100 characters are shown whole. Only longer texts take the truncating path
    // and get the label appended.
    if (sequenceLength <= charLimit || sequence.isNullOrEmpty()) {
        text = sequence
        return
    }

    val readMoreText = AppContextHolder.mContext.getString(R.string.read_more)
    val fullText = SpannableStringBuilder()

    val readMoreSpan = RenderClickableSpan(tapHandler)
    // subSequence with 0..99 takes exactly the first 100 characters. A 150-character text becomes
    // 100 characters followed by the label.
    fullText.append(sequence.subSequence(range = 0..charLimit - 1).toString())
    fullText.append(readMoreText)
    // The bold span covers only the appended label: from the length minus the label length up to
    // the full length.
    fullText.setSpan(StyleSpan(Typeface.BOLD), fullText.length - readMoreText.length, fullText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    // The clickable span covers the truncated text as well as the label, so a tap anywhere on it
    // triggers tapHandler.
    fullText.setSpan(readMoreSpan, 0, fullText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    text = fullText
    // LinkMovementMethod is needed for the clickable span to receive taps; plain setText does not
    // route them.
    movementMethod = LinkMovementMethod.getInstance()
}

fun Context.showGenericToast(data: GenericToastActionData?) {
    // Nothing is shown for null data, and nothing happens when the context is not a
    // LifecycleOwner, because the work runs in its lifecycleScope.
    data ?: return
    (this as? LifecycleOwner)?.lifecycleScope?.launch(Dispatchers.Default) {
        val toastView =
            LayoutInflater.from(this@showGenericToast).inflate(R.layout.layout_generic_toast, null, false)
        val binding = GenericToastBinding.bind(toastView)
        binding.title.bindTextView(data.title)
        binding.icon.bindIconTextView(data.icon)
        binding.root.applyBackgroundConfig(data.bgConfigData)
        binding.root.applySizeConfig(data.layoutConfigData)
        // The Toast is created and shown on the main thread, after the view has been inflated and
        // bound in the Default dispatcher block above.
        withContext(Dispatchers.Main) {
            val toast = Toast(this@showGenericToast)
            // A null duration gives a short toast.
            toast.duration = data.duration ?: Toast.LENGTH_SHORT
            toast.view = binding.root
            toast.show()
        }
    }
}

val Float.dpToPx: Float
    get() = run {
        val resources = AppContextHolder.mContext.resources
        val metrics = resources.displayMetrics
        // Density is densityDpi divided by the 160 dpi baseline. For example, at 480 dpi density
        // is 3, so 8f.dpToPx returns 24f.
        val density = metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT
        (this * density)
    }

// The extensions above in the call form some callers use, f(receiver, ...).

@JvmName("setTextOrHideOf")
fun setTextOrHide(textView: TextView, text: CharSequence?) = textView.setTextOrHide(text)

/**
 * The JvmName is required because these calls would otherwise compile to the same JVM signature as
 * the extension functions above, which are static methods taking the receiver as their first
 * argument.
 */
@JvmName("applyLayoutMarginsOf")
fun applyLayoutMargins(view: View?, layoutConfigData: LayoutConfigData?) = view.applyLayoutMargins(layoutConfigData)

@JvmName("applySizeConfigOf")
fun applySizeConfig(view: View?, layoutConfigData: LayoutConfigData?) = view.applySizeConfig(layoutConfigData)

/** applyPaddingConfig in the static form the renderers call. */
@JvmName("applyPaddingConfigOf")
fun applyPaddingConfig(view: View?, layoutConfigData: LayoutConfigData?) = view.applyPaddingConfig(layoutConfigData)

@JvmName("applyBackgroundConfigOf")
fun applyBackgroundConfig(view: View?, bgConfigData: BgConfigData?) = view.applyBackgroundConfig(bgConfigData)

@JvmName("bindTextViewOf")
fun bindTextView(textView: SushiTextView, textData: TextData?) = textView.bindTextView(textData)

@JvmName("bindButtonOf")
fun bindButton(button: SushiButton, buttonData: ButtonData?) = button.bindButton(buttonData)

@JvmName("isDarkModeOf")
fun isDarkMode(context: Context): Boolean = context.isDarkMode()

@JvmName("createIconDrawableOf")
fun createIconDrawable(iconData: IconData, context: Context): IconDrawable = iconData.createIconDrawable(context)

/**
 * Sets [text] as the footer's text (the dispute footer of the review detail page); null hides it.
 */
fun TextView.setAddTextChangeListenerPlaceholder(text: CharSequence?) = setTextOrHide(text)

/** [text] with the icon-font glyph [icon] ([iconSize] px, [iconColor]) before it: ColorUtils.buildIconText's left icon. */
fun buildIconSpannable(
    context: android.content.Context?,
    text: CharSequence?,
    iconSize: Int?,
    icon: String?,
    iconColor: Int?,
): android.text.SpannableString = ColorUtils.buildIconText(context, text, iconSize, icon, iconColor)
