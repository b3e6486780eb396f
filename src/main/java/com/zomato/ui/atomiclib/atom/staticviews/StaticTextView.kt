/*
 * Renders text from a cached or freshly built Layout, with optional start and end drawables, and
 * sends taps on ClickableSpans to their handlers. Setters write into textLayoutBuilder's
 * layoutState, most drop cachedLayout when a value that shapes the layout changes, and all of them
 * request layout. onMeasure then reuses cachedLayout, looks in the shared TextLayoutBuilder.cache
 * keyed by the state's hash, or builds a new Layout. onDraw places that Layout by gravity and
 * records its top in layoutTop, which onTouchEvent uses to map touches back to character offsets.
 * Attribute values are read once in init and applied through the same setters.
 */
package com.zomato.ui.atomiclib.atom.staticviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.BoringLayout
import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View

import com.zomato.ui.atomiclib.AtomicStyleable
import com.zomato.ui.atomiclib.atom.staticviews.textlayoutbuilder.TextLayoutBuilder
import com.zomato.ui.atomiclib.atom.staticviews.textlayoutbuilder.TextLayoutFactory
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Lightweight text view that draws a [Layout] built by a [TextLayoutBuilder].
 *
 * Drawables can be applied in the `Start` and `End` positions only; they are drawn vertically
 * centered next to the text. Clickable spans in the text receive touch events.
 */
open class StaticTextView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : View(ctx, attrs, defStyleAttr, defStyleRes) {

    /**
     * Setting either drawable remeasures, because its intrinsic width is added to the horizontal
     * extras in onMeasure and shifts the text in onDraw and onTouchEvent.
     */
    private var mStartDrawable: Drawable? = null
        set(value) {
            field = value
            invalidate()
            requestLayout()
        }
    private var mEndDrawable: Drawable? = null
        set(value) {
            field = value
            invalidate()
            requestLayout()
        }
    /**
     * This is the gap between a drawable and the text. It only counts on a side that has a
     * drawable, through startDrawablePadding and endDrawablePadding.
     */
    var compoundDrawablePadding: Int = 0
        set(value) {
            field = value
            invalidate()
            requestLayout()
        }
    private val textLayoutBuilder = TextLayoutBuilder()
    private val startDrawablePadding: Int
        get() = if (mStartDrawable != null) compoundDrawablePadding else 0
    private val endDrawablePadding: Int
        get() = if (mEndDrawable != null) compoundDrawablePadding else 0
    /**
     * This is the last Layout chosen by onMeasure. It is null before the first measure, and also
     * when the text is empty with no minimum lines; then nothing is drawn and touches are ignored.
     */
    private var layout: Layout? = null
    /**
     * This is true when onMeasure took the current alignment from gravity, so a later gravity
     * change can replace it. setAlignment clears it, so an explicit alignment stays, except
     * ALIGN_NORMAL, which gravity always overrides.
     */
    private var alignmentFromGravity = false
    /**
     * This is the top of the drawn text in view coordinates. onDraw records it and onTouchEvent
     * subtracts it, and it stays 0 until the first draw.
     */
    private var layoutTop = 0
    /**
     * Only the exact combinations listed in onDraw (vertical) and onMeasure (horizontal) change
     * positioning. Any other value draws at the top with normal alignment.
     */
    var gravity: Int = Gravity.START or Gravity.TOP
        // Assigning works like setGravity: the view remeasures and redraws with the new gravity.
        @JvmName("assignGravity") set(value) {
            field = value
            requestLayout()
            invalidate()
        }
    /**
     * Integer.MIN_VALUE, like any value of 0 or less, means no minimum height. The setter only
     * calls setMinimumLines when the value differs, and that call assigns the same value back, so
     * the mutual calls stop after one round.
     */
    var minimumLines: Int = Integer.MIN_VALUE
        // Assigning a new count goes through setMinimumLines (which stores it here first).
        @JvmName("assignMinimumLines") set(value) {
            val changed = field != value
            field = value
            if (changed) {
                setMinimumLines(value)
            }
        }
    /**
     * These hold the raw values read in init. Assigning them later does not reach the layout; only
     * the setters below change it.
     */
    var maxLinesFromAttr = 0
    var minLinesFromAttr = 0
    var textColorFromAttr = 0
    var ellipsizeFromAttr: TextUtils.TruncateAt? = null
    var textViewTypeFromAttr = 0

    /**
     * This is 0 until onMeasure has produced a layout.
     */
    val lineCount: Int
        get() = layout?.lineCount ?: 0

    /**
     * The font's recommended line spacing from getFontMetricsInt(null) is multiplied by the
     * spacing multiplier and rounded. For example, 19 with multiplier 1.2 gives 22.8, returned as
     * 23.0.
     */
    val lineHeight: Float
        get() {
            val textPaint = textLayoutBuilder.layoutState.paint
            return Math.round(textPaint.getFontMetricsInt(null) * textLayoutBuilder.layoutState.spacingMultiplier + 0f).toFloat()
        }

    var text: CharSequence?
        get() = textLayoutBuilder.layoutState.text
        set(value) {
            // A null assignment is stored as empty text.
            val s = value ?: ""
            val state = textLayoutBuilder.layoutState
            var hasTextChanged = false
            // The same instance counts as no change. Otherwise content equality decides, so
            // assigning an equal copy keeps cachedLayout.
            if (s === state.text) {
                hasTextChanged = false
            } else {
                // Hashing a SpannableStringBuilder visits its spans, so a null span throws here as
                // IllegalArgumentException instead of failing later during layout.
                if (s is SpannableStringBuilder) {
                    try {
                        s.hashCode()
                    } catch (e: NullPointerException) {
                        throw IllegalArgumentException(
                            "The given text contains a null span. "
                                + "Due to an Android framework bug, this will cause "
                                + "an exception later down the line.",
                            e)
                    }

                }

                if (s != state.text) {
                    hasTextChanged = true
                }
            }
            if (hasTextChanged) {
                state.text = s
                textLayoutBuilder.cachedLayout = null
            }
            // The content description is set and the view remeasured on every assignment, even
            // when the text is unchanged.
            contentDescription = value ?: ""
            requestLayout()
            invalidate()
        }

    /**
     * Setting a color always discards cachedLayout, even when the color is the same. The getter
     * reads the paint's current color.
     */
    var textColor: Int
        get() = textLayoutBuilder.layoutState.paint.color
        set(color) {
            val state = textLayoutBuilder.layoutState
            state.ensureMutablePaint()
            state.paint.color = color
            textLayoutBuilder.cachedLayout = null
            requestLayout()
            invalidate()
        }

    val textSize: Float
        get() = textLayoutBuilder.layoutState.paint.textSize

    init {
        // Attributes are read by index from AtomicStyleable.textViewStyleable: 2 is gravity, 3
        // text, 4 and 5 max and min lines, 0 color, 6 the text style type and 1 ellipsize.
        val array = ctx.theme.obtainStyledAttributes(attrs, AtomicStyleable.textViewStyleable, 0, 0)
        try {
            gravity = array.getInteger(2, Gravity.TOP)
            text = array.getString(3)
            maxLinesFromAttr = array.getInteger(4, Integer.MAX_VALUE)
            minLinesFromAttr = array.getInteger(5, Integer.MIN_VALUE)
            textColorFromAttr = array.getColor(0, ViewUtils2.getDefaultColor(ctx))
            textViewTypeFromAttr = array.getInt(6, 14)

            // The color goes through the setter, so the paint matches the attribute or the default
            // color before any layout is built.
            textColor = textColorFromAttr

            val ellipsizeAttrValue = array.getInteger(1, 0)
            // Values 1 to 4 pick TruncateAt.values()[value - 1]; for example, 3 gives END. A value
            // of 0, or anything out of range, leaves ellipsizing off.
            ellipsizeFromAttr = if (1 <= ellipsizeAttrValue && ellipsizeAttrValue < 5)
                TextUtils.TruncateAt.values()[ellipsizeAttrValue - 1]
            else
                null

            setMaxLines(maxLinesFromAttr)
            setEllipsize(ellipsizeFromAttr)
            setMinimumLines(minLinesFromAttr)

            StaticViewBinder.applyTextStyle(this, textViewTypeFromAttr)
        } finally {
            array.recycle()
        }

        // This is set after the attribute setters. From then on, every layout that onMeasure
        // builds fresh is passed to this listener's warmLayout.
        textLayoutBuilder.listener = StaticViewBinder.glyphWarmer
        textLayoutBuilder.notifyListener = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draw the start drawable if it exists.
        mStartDrawable?.let { startDrawable ->
            canvas.save()
            // The drawable is centered vertically in the padded area. With height 100, paddings 10
            // and 10 and a drawable height of 24, the top is 10 + (80 - 24) / 2 = 38.
            canvas.translate(
                    paddingStart.toFloat(),
                    (paddingTop + (height - paddingTop - paddingBottom - startDrawable.intrinsicHeight) / 2).toFloat())
            startDrawable.draw(canvas)
            canvas.restore()
        }

        // Draw the layout
        layout?.let { layout ->
            canvas.save()
            // Text outside the padding box is clipped, so once top is clamped, a layout taller
            // than the space is cut off at the bottom.
            canvas.clipRect(paddingStart, paddingTop, width - paddingEnd, height - paddingBottom)

            var top = paddingTop.toFloat()
            // Only exact gravity values match. For example, CENTER_VERTICAL or LEFT is not listed,
            // so it stays at the top.
            when (gravity) {
                // For example, height 100, paddings 10 and 10 and a layout height of 40 give top =
                // 10 + (80 - 40) / 2 = 40.
                Gravity.CENTER_VERTICAL, Gravity.CENTER, Gravity.CENTER_VERTICAL or Gravity.START, Gravity.CENTER_VERTICAL or Gravity.END ->
                    top = paddingTop + ((height - paddingTop - paddingBottom - (this.layout?.height ?: 0)) / 2).toFloat()
                Gravity.BOTTOM, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, Gravity.BOTTOM or Gravity.START, Gravity.BOTTOM or Gravity.END -> top = (height - (this.layout?.height ?: 0) - paddingBottom).toFloat()
            }
            // A layout taller than the padded area would give a top above the padding, and
            // clamping keeps the first line visible.
            if (top < paddingTop) {
                top = paddingTop.toFloat()
            }
            // The value is saved for onTouchEvent, which subtracts the same offset when
            // hit-testing.
            layoutTop = top.toInt()

            // The text starts after the start drawable's width and its gap, which is the same x
            // offset that onTouchEvent subtracts.
            canvas.translate(paddingStart.toFloat() + (mStartDrawable?.intrinsicWidth ?: 0) + startDrawablePadding, top)
            layout.draw(canvas)
            canvas.restore()
        }

        // Draw the end drawable if it exists.
        mEndDrawable?.let { endDrawable ->
            canvas.save()
            // The end drawable is pinned to the right edge minus paddingEnd and centered
            // vertically like the start drawable.
            canvas.translate(width.toFloat() - paddingEnd - endDrawable.intrinsicWidth,
                    (paddingTop + (height - paddingTop - paddingBottom - endDrawable.intrinsicHeight) / 2).toFloat())
            endDrawable.draw(canvas)
            canvas.restore()
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val screenWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        val maxHeight = View.MeasureSpec.getSize(heightMeasureSpec)

        // This is the space taken by paddings, both drawables and their gaps. For example,
        // paddings 16 and 16, a 24-wide start drawable and a gap of 8 give 64, so a 400 spec
        // leaves a text width of 336.
        val horizontalPaddingExtra = (paddingStart + paddingEnd +
            (mStartDrawable?.intrinsicWidth ?: 0) + (mEndDrawable?.intrinsicWidth ?: 0) +
            startDrawablePadding + endDrawablePadding)
        val verticalPaddingExtra = paddingTop + paddingBottom

        // Width mode of the text layout: 0 = unspecified, 1 = exactly, 2 = at most
        val textMeasureMode = when (View.MeasureSpec.getMode(widthMeasureSpec)) {
            View.MeasureSpec.EXACTLY -> 1
            View.MeasureSpec.AT_MOST -> 2
            View.MeasureSpec.UNSPECIFIED -> 0
            else -> 0
        }
        val glyphWarmer = StaticViewBinder.glyphWarmer
        var layout: Layout? = null
        val textWidth = screenWidth - horizontalPaddingExtra
        // A new width or mode makes the cached layout stale, so it is dropped before the cache
        // lookup below.
        if (textLayoutBuilder.layoutState.width != textWidth || textLayoutBuilder.layoutState.widthMode != textMeasureMode) {
            textLayoutBuilder.layoutState.width = textWidth
            textLayoutBuilder.layoutState.widthMode = textMeasureMode
            textLayoutBuilder.cachedLayout = null
        }
        // Only a default (normal) or gravity-derived alignment follows the horizontal gravity
        if (textLayoutBuilder.layoutState.alignment == Layout.Alignment.ALIGN_NORMAL || alignmentFromGravity) {
            // For example, TOP or CENTER_HORIZONTAL gives ALIGN_CENTER, and END or BOTTOM gives
            // ALIGN_OPPOSITE. Only exact matches count; any other value falls back to
            // ALIGN_NORMAL.
            val gravityAlignment = when (gravity) {
                Gravity.CENTER_HORIZONTAL, Gravity.CENTER, Gravity.TOP or Gravity.CENTER_HORIZONTAL, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL ->
                    Layout.Alignment.ALIGN_CENTER
                Gravity.END, Gravity.END or Gravity.CENTER_VERTICAL, Gravity.END or Gravity.TOP, Gravity.END or Gravity.BOTTOM ->
                    Layout.Alignment.ALIGN_OPPOSITE
                else -> Layout.Alignment.ALIGN_NORMAL
            }
            // Recording that the alignment came from gravity lets a later gravity change reset it,
            // since a non-normal alignment would otherwise fail the check above.
            alignmentFromGravity = gravityAlignment != Layout.Alignment.ALIGN_NORMAL
            if (textLayoutBuilder.layoutState.alignment != gravityAlignment) {
                textLayoutBuilder.layoutState.alignment = gravityAlignment
                textLayoutBuilder.cachedLayout = null
            }
        }

        // Layouts are reused in this order: this view's cachedLayout, then the shared cache keyed
        // by the state's hash, and otherwise a new build.
        val cacheable = textLayoutBuilder.isCacheable
        val cachedLayout = textLayoutBuilder.cachedLayout
        if (cachedLayout != null && cacheable) {
            layout = cachedLayout
        } else {
            val state = textLayoutBuilder.layoutState
            // With empty text and no minimum lines, no layout is built and layout stays null, so
            // the view measures to its paddings and drawable extras only.
            if (state.text.isNotEmpty() || state.hasMinimumLines) {
                // check if the layout has ClickableSpans
                var isCacheableWithSpans = false
                // When isCacheableWithSpans is true, the layout stays out of both caches. Text
                // with ClickableSpans is therefore rebuilt on every measure.
                if (cacheable && state.text is Spannable) {
                    val spannable = state.text as Spannable
                    val clickableSpans = spannable.getSpans(
                        0,
                        spannable.length - 1,
                        ClickableSpan::class.java)
                    if (clickableSpans.isNotEmpty()) {
                        isCacheableWithSpans = true
                    }
                }

                // If the layout is cacheable we can fetch/add it to the cache.
                var cacheKey = 0
                var fromCache = false
                if (cacheable && !isCacheableWithSpans) {
                    // The key is the hashCode of the whole state, so any state with the same hash
                    // receives the same Layout instance from the shared cache.
                    cacheKey = state.hashCode()
                    layout = TextLayoutBuilder.cache[cacheKey]
                    fromCache = layout != null
                }

                if (!fromCache) {
                    // Only text limited to one line is checked for the boring path.
                    // BoringLayout.isBoring returns null when the text does not qualify.
                    val boring: BoringLayout.Metrics? = if (state.maxLines == 1) {
                        BoringLayout.isBoring(state.text, state.paint)
                    } else {
                        null
                    }

                    // Mode 0 uses the text's desired width rounded up, mode 1 the given width, and
                    // mode 2 the smaller of the two. For example, a desired 120.3 against 336 in
                    // mode 2 gives 121.
                    val composedTextWidth = when (state.widthMode) {
                        0 ->
                            Math.ceil(Layout.getDesiredWidth(
                                    state.text, state.paint).toDouble()).toInt()
                        1 -> state.width
                        2 -> Math.min(
                                Math.ceil(Layout.getDesiredWidth(
                                        state.text,
                                        state.paint).toDouble()).toInt(),
                                state.width)
                        else -> throw IllegalStateException(
                                "Unexpected measure mode " + state.widthMode)
                    }

                    val lineHeight = Math.round(state.paint.getFontMetricsInt(null) * state.spacingMultiplier + 0f)

                    // When maxUnit is 1 (set by setMaxEms), the cap is maxValue line heights; for
                    // example, 10 with lineHeight 24 caps the width at 240. Otherwise maxValue
                    // itself is the cap.
                    val internalMinWidth =
                            if (textLayoutBuilder.maxUnit == 1)
                                Math.min(composedTextWidth, textLayoutBuilder.maxValue * lineHeight)
                            else
                                Math.min(composedTextWidth, textLayoutBuilder.maxValue)
                    // Both branches clamp at 0, so a negative width, from extras wider than the
                    // spec, never reaches the layout builders.
                    val internalMaxWidth =
                            if (textLayoutBuilder.mode == 1)
                                Math.max(internalMinWidth, 0)
                            else
                                Math.max(internalMinWidth, 0)

                    // Non-boring text goes through TextLayoutFactory, with internalMaxWidth as
                    // both the layout width and the ellipsize width.
                    if (boring == null) {
                        // Use a custom factory
                        var hadClassCastExceptionDuringConstruction: Boolean
                            do {
                                hadClassCastExceptionDuringConstruction = false
                                try {
                                    layout = TextLayoutFactory.create(state.text,
                                            state.text.length,
                                            state.paint,
                                            internalMaxWidth,
                                            state.alignment,
                                            state.spacingMultiplier,
                                            state.includePadding,
                                            state.ellipsize,
                                            internalMaxWidth,
                                            state.maxLines,
                                            state.hyphenationFrequency,
                                            state.breakStrategy)
                                } catch (e: IndexOutOfBoundsException) {
                                    // A plain String has no spans to strip, so the exception
                                    // propagates.
                                    if (state.text is String) {
                                        throw e
                                    }

                                    // Retry with the spans removed from the text
                                    Log.e("TextLayoutBuilder", "Hit bug #35412, retrying with Spannables removed", e)
                                    // The spans are removed from state.text permanently and the
                                    // loop runs again. The retried text is a String, so a second
                                    // failure is rethrown and the loop cannot repeat indefinitely.
                                    hadClassCastExceptionDuringConstruction = true
                                    state.text = state.text.toString()
                                }
                            } while (hadClassCastExceptionDuringConstruction)
                    } else {
                        // Boring single-line text uses BoringLayout with no extra line spacing,
                        // and with the layout width also used as the ellipsize width.
                        layout = BoringLayout.make(state.text,
                                state.paint,
                                internalMaxWidth,
                                state.alignment,
                                state.spacingMultiplier,
                                0f,
                                boring,
                                state.includePadding,
                                state.ellipsize,
                                internalMaxWidth)
                    }

                    // Only layouts without ClickableSpans are stored, both on this builder and in
                    // the shared cache under the key computed above. layout is non-null here
                    // because both branches assign it.
                    if (cacheable && !isCacheableWithSpans) {
                        textLayoutBuilder.cachedLayout = layout
                        TextLayoutBuilder.cache.put(cacheKey, layout!!)
                    }

                    // The flag is set only after a fresh build; cache hits leave it untouched.
                    state.dirty = true

                    // Only freshly built layouts go to the listener set in init; cache hits skip
                    // it.
                    if (textLayoutBuilder.notifyListener) {
                        textLayoutBuilder.listener?.warmLayout(layout!!)
                    }
                }
            }
        }

        // The layout is stored even when null, which turns off drawing and touch handling until
        // text or minimum lines are set.
        this.layout = layout

        val naturalWidth = horizontalPaddingExtra + (this.layout?.width ?: 0)
        val naturalHeight = verticalPaddingExtra + (this.layout?.height ?: 0)

        // The width mode only shaped the text layout. The measured width is always the layout's
        // width plus the extras.
        val resolvedWidth = naturalWidth
        var resolvedHeight = naturalHeight

        // AT_MOST caps the natural height at the spec size, EXACTLY uses the spec size, and
        // UNSPECIFIED keeps the natural height.
        when (View.MeasureSpec.getMode(heightMeasureSpec)) {
            View.MeasureSpec.AT_MOST -> resolvedHeight = Math.min(maxHeight, naturalHeight)
            View.MeasureSpec.EXACTLY -> resolvedHeight = maxHeight
            View.MeasureSpec.UNSPECIFIED -> resolvedHeight = naturalHeight
        }

        // Minimum lines can only raise the height, even past an AT_MOST or EXACTLY spec. The
        // layout's average line height is used: a 48-tall two-line layout gives 24, so 3 lines
        // with 20 padding need 92. With no layout, the target is the padding alone.
        if (minimumLines > 0) {
            val layoutLineCount = this.layout?.lineCount ?: 0
            val referenceCharHeight = (this.layout?.height?.toFloat() ?: 0f) / (if (layoutLineCount > 0) layoutLineCount else 1)
            val targetHeight = verticalPaddingExtra + referenceCharHeight * minimumLines
            if (resolvedHeight < targetHeight) {
                resolvedHeight = targetHeight.toInt()
            }
        }

        setMeasuredDimension(resolvedWidth, resolvedHeight)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Super runs first, so normal press and click handling still happens. Its result is
        // returned unless a link is hit.
        val superResult = super.onTouchEvent(event)
        event?.let {
            layout?.let { layout ->
                val spannable = SpannableString.valueOf(layout.text)
                val action = it.action
                // Only DOWN and UP are hit-tested here. Moves and cancels are handled by super
                // alone.
                if (action == MotionEvent.ACTION_DOWN ||
                    action == MotionEvent.ACTION_UP) {
                    var x = it.x
                    // y is truncated to an int because getLineForVertical takes an int coordinate.
                    var y = it.y.toInt()

                    // Offsets match the position the layout is drawn at in onDraw.
                    x -= paddingStart + (mStartDrawable?.intrinsicWidth ?: 0) + startDrawablePadding
                    y -= layoutTop
                    x += scrollX
                    y += scrollY

                    // The local point is mapped to a line and a character offset. Points above or
                    // below the text fall on the first or last line.
                    val line = layout.getLineForVertical(y)
                    val off = layout.getOffsetForHorizontal(line, x)

                    // If several spans cover the offset, only the first one returned is used.
                    val link = spannable.getSpans(off, off, ClickableSpan::class.java)
                    if (link.isNotEmpty()) {
                        // UP fires the click, while DOWN only selects the span's range. Returning
                        // true on DOWN lets this view receive the following UP even when super
                        // would not consume the gesture.
                        if (action == MotionEvent.ACTION_UP) {
                            link[0].onClick(this)
                        } else {
                            Selection.setSelection(
                                spannable,
                                spannable.getSpanStart(link[0]),
                                spannable.getSpanEnd(link[0])
                            )
                        }
                        return true
                    } else {
                        // A touch away from any link clears the selection left by an earlier DOWN.
                        Selection.removeSelection(spannable)
                    }
                }
            }
        }
        return superResult
    }

    /* SPECIALIZED CONFIGURATION */
    fun setAlignment(alignment: Layout.Alignment) {
        // An explicit alignment is kept from now on, unless it is ALIGN_NORMAL, which onMeasure
        // replaces with the alignment derived from gravity.
        alignmentFromGravity = false
        if (textLayoutBuilder.layoutState.alignment != alignment) {
            textLayoutBuilder.layoutState.alignment = alignment
            textLayoutBuilder.cachedLayout = null
        }
        requestLayout()
        invalidate()
    }

    /**
     * Null turns ellipsizing off. cachedLayout is dropped only when the mode actually changes, but
     * the view remeasures on every call.
     */
    fun setEllipsize(mode: TextUtils.TruncateAt?) {
        if (textLayoutBuilder.layoutState.ellipsize != mode) {
            textLayoutBuilder.layoutState.ellipsize = mode
            textLayoutBuilder.cachedLayout = null
        }
        requestLayout()
        invalidate()
    }

    fun setGravity(gravity: Int) {
        // Assigning gravity remeasures, so the horizontal alignment is recomputed.
        this.gravity = gravity
        invalidate()
    }

    /**
     * Null removes the end drawable, and the field's setter triggers the remeasure.
     */
    fun setTextDrawableEnd(drawable: Drawable?) {
        mEndDrawable = drawable
    }

    fun setIncludeFontPadding(includepad: Boolean) {
        if (textLayoutBuilder.layoutState.includePadding != includepad) {
            textLayoutBuilder.layoutState.includePadding = includepad
            textLayoutBuilder.cachedLayout = null
        }
        requestLayout()
        invalidate()
    }

    /**
     * ensureMutablePaint is called before each paint change in this class, and here only when the
     * spacing actually differs.
     */
    fun setLetterSpacing(letterSpacing: Float) {
        if (textLayoutBuilder.layoutState.paint.letterSpacing != letterSpacing) {
            textLayoutBuilder.layoutState.ensureMutablePaint()
            textLayoutBuilder.layoutState.paint.letterSpacing = letterSpacing
            textLayoutBuilder.cachedLayout = null
        }
        requestLayout()
        invalidate()
    }

    /**
     * The value is stored as maxValue with unit 1, which onMeasure reads as a number of line
     * heights that caps the layout width.
     */
    fun setMaxEms(maxEms: Int) {
        textLayoutBuilder.maxValue = maxEms
        textLayoutBuilder.maxUnit = 1
        requestLayout()
        invalidate()
    }

    /**
     * A maxLines of 1 enables the BoringLayout path in onMeasure.
     */
    fun setMaxLines(maxLines: Int) {
        if (textLayoutBuilder.layoutState.maxLines != maxLines) {
            textLayoutBuilder.layoutState.maxLines = maxLines
            textLayoutBuilder.cachedLayout = null
        }
        requestLayout()
        invalidate()
    }

    /**
     * This always drops cachedLayout, even when the same shader is set again.
     */
    fun setShader(shader: Shader?) {
        textLayoutBuilder.layoutState.ensureMutablePaint()
        textLayoutBuilder.layoutState.paint.shader = shader
        textLayoutBuilder.cachedLayout = null
        requestLayout()
        invalidate()
    }

    fun setTextDrawableStart(drawable: Drawable?) {
        mStartDrawable = drawable
    }

    fun setTextSize(size: Int) {
        // The new size is compared against the paint's current size, so setting the same size
        // keeps cachedLayout.
        if (textSize != size.toFloat()) {
            textLayoutBuilder.layoutState.ensureMutablePaint()
            textLayoutBuilder.layoutState.paint.textSize = size.toFloat()
            textLayoutBuilder.cachedLayout = null
        }
        requestLayout()
        invalidate()
    }

    fun setTextSpacingMultiplier(spacingMultiplier: Float) {
        // The multiplier is applied only while spacingAdd equals Float.MAX_VALUE. Otherwise the
        // call only remeasures.
        if (textLayoutBuilder.layoutState.spacingAdd == java.lang.Float.MAX_VALUE && textLayoutBuilder.layoutState.spacingMultiplier != spacingMultiplier) {
            textLayoutBuilder.layoutState.spacingMultiplier = spacingMultiplier
            textLayoutBuilder.cachedLayout = null
        }
        requestLayout()
        invalidate()
    }

    fun setTypeFace(typeFace: Typeface?) {
        if (textLayoutBuilder.layoutState.paint.typeface != typeFace) {
            textLayoutBuilder.layoutState.ensureMutablePaint()
            textLayoutBuilder.layoutState.paint.typeface = typeFace
            textLayoutBuilder.cachedLayout = null
        }
        requestLayout()
        invalidate()
    }

    /**
     * Sets the minimum possible height of the view in number of lines.
     *
     * When unset, this property defaults to an unbounded minimum.
     *
     * @param lines The minimum height of the view in number of lines.
     */
    fun setMinimumLines(lines: Int) {
        // Assigning the property calls back here only when the value changed, and it stores the
        // value first, so the inner call sees no change and stops.
        minimumLines = lines

        // Any count of 0 or less, including the Integer.MIN_VALUE default, means no minimum.
        val hasMinimumLines = lines > 0
        val state = textLayoutBuilder.layoutState
        if (state.hasMinimumLines != hasMinimumLines) {
            state.hasMinimumLines = hasMinimumLines
            // Only empty text depends on this flag for whether a layout exists at all, so only
            // then is cachedLayout dropped. For example, empty text with 2 minimum lines now gets
            // a layout whose line height sizes the view.
            if (state.text.isEmpty()) {
                textLayoutBuilder.cachedLayout = null
            }
        }

        requestLayout()
        invalidate()
    }
}
