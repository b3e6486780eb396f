/*
 * A collapsible snippet view that shows a title, optional subtitles, an image and a rotating
 * accordion icon from an AccordionSnippetDataType5. Child views are inflated once in init; setData
 * stores the data, fills every child, applies layout config and visibility, and then draws one of
 * three background styles. Taps go to toggleExpanded, which flips isExpanded inside the stored
 * data's accordionConfig, animates the icon, recomputes visibility and reports to the optional
 * Interaction. Because expanded state lives in the data object rather than in the view, rebinding
 * the same data restores the state the user left.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type5

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyLayoutConfig
import com.zomato.ui.atomiclib.utils.dimenToPx
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setCornerRadiiBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.setSolidBackground
import com.zomato.ui.atomiclib.utils.setTextDataDefaults
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setZImageData
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.ViewUtils2.setPaddingDimens
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2.setBackgroundWithColor

/**
 * interaction is a mutable constructor property, so a host can attach or replace the tap callback
 * after the view is built.
 */
class AccordionSnippetType5View @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<AccordionSnippetDataType5> {
    private val accordionIcon: ZIconFontTextView
    private val imageView: ZRoundedImageView
    private val subtitle2View: ZTextView
    private val subtitleView: ZTextView
    private val titleView: ZTextView
    /**
     * Declared nullable, so every use goes through a safe call and a missing container is skipped
     * rather than touched.
     */
    private val verticalSubtitles: LinearLayout?
    private var snippetData: AccordionSnippetDataType5? = null
    private val defaultCornerRadius: Float = dimenToPx(R.dimen.size_12, context).toFloat()
    /**
     * The icon is flipped upside down when expanded and sits at 0 degrees when collapsed.
     */
    private val expandedRotation: Float = 180f
    private val animationDuration: Long = 200

    interface Interaction {
        fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?)
    }

    init {
        inflate(context, R.layout.accordion_snippet_type_5, this)
        accordionIcon = findViewById(R.id.accordion_icon)
        imageView = findViewById(R.id.image)
        subtitleView = findViewById(R.id.subtitle)
        subtitle2View = findViewById(R.id.subtitle2)
        titleView = findViewById(R.id.title)
        verticalSubtitles = findViewById(R.id.vertical_subtitles)

        // Both the icon and the whole snippet call the same toggle, so a tap anywhere flips the
        // state.
        accordionIcon.setOnClickListener { toggleExpanded() }
        setOnClickListener { toggleExpanded() }

    }

    /**
     * Sets the rotation directly with no animation, so a freshly bound or recycled view shows the
     * correct orientation at once.
     */
    private fun setAccordionIconData(isExpanded: Boolean) {
        val accordionIconData = snippetData?.accordionConfig?.icon
        accordionIcon.setIconData(
            IconTextData.create(accordionIconData)
        )

        // Set initial rotation
        accordionIcon.rotation = if (isExpanded) expandedRotation else 0f
    }


    /**
     * An element with no content is GONE in every state; otherwise it takes the given state. For
     * example, when expanded with an empty subtitle2 text, subtitle2 stays GONE while a non-empty
     * subtitle becomes VISIBLE.
     */
    private fun setViewElementVisibilityState(visibilityState: Int) {
        subtitleView.visibility = if (snippetData?.subtitle?.text.isNullOrEmpty()) View.GONE else visibilityState
        subtitle2View.visibility = if (snippetData?.subtitle2?.text.isNullOrEmpty()) View.GONE else visibilityState
        imageView.visibility = if (snippetData?.imageData?.url.isNullOrEmpty()) View.GONE else visibilityState
        verticalSubtitles?.visibility = if (snippetData?.subtitlesList.isNullOrEmpty()) View.GONE else visibilityState
    }

    fun toggleExpanded() {
        // The `!= true` check treats null as collapsed, so a null flag becomes true on the first
        // tap. If accordionConfig itself is null, the safe-call assignment does nothing and the
        // view stays collapsed.
        snippetData?.accordionConfig?.isExpanded = snippetData?.accordionConfig?.isExpanded != true

        val isExpanded = snippetData?.accordionConfig?.isExpanded ?: false
        accordionIcon.clearAnimation()
        val rotationAngle = if (isExpanded) expandedRotation else 0f

        // The target is an absolute angle, so repeated taps alternate between 0 and 180 instead of
        // adding up.
        accordionIcon.animate()
            .rotation(rotationAngle)
            .setDuration(animationDuration)
            .start()

        updateViewVisibility()

        // The callback receives the data object after its isExpanded flag has already been
        // changed.
        interaction?.handleAccordionSnippetType5Tap(snippetData)
    }

    /**
     * Resulting states: collapsed shows only the title and hides every optional element; expanded
     * shows the non-empty elements and keeps the title only when shouldKeepTitleOnExpand is true.
     */
    fun updateViewVisibility() {
        // The title shows while collapsed, and while expanded only if the config keeps it
        if (snippetData?.accordionConfig?.isExpanded != true) {
            titleView.visibility = View.VISIBLE
        } else {
            titleView.visibility = if (
                snippetData?.accordionConfig?.isExpanded == true &&
                snippetData?.accordionConfig?.shouldKeepTitleOnExpand == true
            ) View.VISIBLE else View.GONE
        }

        val visibilityState =
            if (snippetData?.accordionConfig?.isExpanded == true) View.VISIBLE else View.GONE
        setViewElementVisibilityState(visibilityState)
    }


    override fun setData(data: AccordionSnippetDataType5?) {
        // A null argument leaves the previous binding and the stored data unchanged.
        data ?: return
        this.snippetData = data

        // The title text comes from accordionConfig.title, not from a top-level field of the data.
        titleView.setTextDataDefaults(ZTextData.fromTextModel(23, data.accordionConfig?.title, colorId = R.color.sushi_grey_900))

        verticalSubtitles?.apply {
            data.subtitlesList?.apply {
                // Old rows are removed before new ones are added, so rebinding a recycled view
                // does not duplicate subtitles. An empty list leaves the container empty, and
                // updateViewVisibility hides it.
                removeAllViews()
                forEach { item ->
                    addView(getSubtitleView(item.title))
                }
            } ?: run {
                // A null list hides the container here; updateViewVisibility below sets the same
                // GONE value again.
                visibility = View.GONE
            }
        }

        subtitleView.setTextDataDefaults(ZTextData.fromTextModel(34, data.subtitle, colorId = R.color.sushi_grey_900))
        subtitle2View.setTextDataDefaults(ZTextData.fromTextModel(14, data.subtitle2, colorId = R.color.sushi_grey_900))

        // A missing config counts as collapsed for the icon's starting rotation.
        val isExpanded = data.accordionConfig?.isExpanded ?: false
        setAccordionIconData(isExpanded)

        val resolvedImageData = ResolvedImageData.create(data.imageData)
        imageView.setZImageData(resolvedImageData, 1.04f)

        applyLayoutConfig(this, data.layoutConfigData)
        // This runs after snippetData is assigned, so visibility reflects the new content rather
        // than the previous binding.
        updateViewVisibility()

        // When the data gives no usable colour, the background falls back to white and the border
        // falls back to light grey.
        val defectColor = context?.getColorFromData(data.snippetBgColor) ?: ContextCompat.getColor(context, R.color.sushi_white)
        val borderColor = context?.getColorFromData(data.borderColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_100)

        when {
            // The gradient style applies when gradientColorData exists and its colors are either
            // null or non-empty. An empty colors list skips this branch and falls through to the
            // radius checks.
            data.gradientColorData != null && (data.gradientColorData?.colors == null || data.gradientColorData?.colors?.isNotEmpty() == true) -> {
                val gradientColorData = data.gradientColorData
                // This writes the radius back into the data's gradient object. cornerRadius is
                // converted from dp to px, and without it the size_12 dimension is used.
                gradientColorData?.cornerRadius = data.cornerRadius?.dpToPx() ?: defaultCornerRadius
                // All eight entries, an x/y pair for each of the four corners, share the same
                // radius, so every corner is rounded equally.
                val radii = floatArrayOf(
                    gradientColorData?.cornerRadius ?: 0f, gradientColorData?.cornerRadius ?: 0f,
                    gradientColorData?.cornerRadius ?: 0f, gradientColorData?.cornerRadius ?: 0f,
                    gradientColorData?.cornerRadius ?: 0f, gradientColorData?.cornerRadius ?: 0f,
                    gradientColorData?.cornerRadius ?: 0f, gradientColorData?.cornerRadius ?: 0f
                )
                if (gradientColorData != null) {
                    setBackgroundWithColor(this, null, gradientColorData, strokeWidth = dimenToPx(R.dimen.dimen_point_five, context), strokeColor = borderColor, cornerRadii = radii)

                }
                // The gradient style uses page-side spacing for subtitle2 padding and a larger
                // image corner radius than the other two styles.
                setPaddingDimens(subtitle2View,
                    null, null, null,
                    R.dimen.sushi_spacing_page_side
                )
                imageView.setMargins(
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.dimen_point_five,
                    R.dimen.dimen_point_five
                )
                imageView.setCornerRadius(dimenToPx(R.dimen.sushi_spacing_page_side, context).toFloat())

            }

            // Either radius alone is enough to reach this branch. For example, topRadius 8 with
            // bottomRadius null gives rounded top corners of 8dp in px and square bottom corners.
            data.topRadius != null || data.bottomRadius != null -> {
                // The first four entries come from topRadius and the last four from bottomRadius;
                // a missing side becomes 0.
                val radii = floatArrayOf(
                    data.topRadius?.dpToPx() ?: 0f, data.topRadius?.dpToPx() ?: 0f,
                    data.topRadius?.dpToPx() ?: 0f, data.topRadius?.dpToPx() ?: 0f,
                    data.bottomRadius?.dpToPx() ?: 0f, data.bottomRadius?.dpToPx() ?: 0f,
                    data.bottomRadius?.dpToPx() ?: 0f, data.bottomRadius?.dpToPx() ?: 0f,
                )
                setCornerRadiiBackground(
                    this,
                    defectColor,
                    radii,
                    borderColor,
                    context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                    null,
                    null
                )
                setPaddingDimens(subtitle2View,
                    null, null, null,
                    R.dimen.sushi_spacing_femto
                )
                imageView.setMargins(
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto
                )
                imageView.setCornerRadius(dimenToPx(R.dimen.sushi_spacing_femto, context).toFloat())
            }

            else -> {
                // cornerRadius is converted with dpToPx as in the gradient branch; only the fallback
                // comes from resources in pixels.
                val defaultRadius = data.cornerRadius?.dpToPx() ?: context.resources.getDimension(R.dimen.dimen_10)
                // This is the fallback style when there is no usable gradient and no per-side
                // radius: one uniform radius on a solid fill with a thin border.
                setSolidBackground(
                    this, defectColor,
                    defaultRadius, borderColor, context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico), null
                )
                setPaddingDimens(subtitle2View,null, null, null, R.dimen.sushi_spacing_femto)
                imageView.setMargins(
                    R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto
                )
                imageView.setCornerRadius(dimenToPx(R.dimen.sushi_spacing_femto, context).toFloat())
            }
        }
    }

    companion object {
        const val DEFAULT_STATE: Int = 0
    }

    /**
     * Builds one wrap-content text row for the vertical subtitle container in setData, one row per
     * subtitlesList item.
     */
    private fun getSubtitleView(text: TextData?): ZTextView {
        val textView = ZTextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            compoundDrawablePadding = dimenToPx(
                R.dimen.sushi_spacing_micro,
                context
            )

            setTextDataDefaults(ZTextData.fromTextModel(22, text))

            // Only bottom padding is set, which spaces stacked rows apart without indenting them.
            setPadding(
                0,
                0,
                0,
                resources.getDimensionPixelOffset(R.dimen.size_8)
            )
        }

        return textView
    }
}
