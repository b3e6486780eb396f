/*
 * Binds a V2ImageTextSnippetType66Data to a card view inflated from a layout resource. The card
 * shows a title, an optional subtitle row, a right button and right title, a sized image with
 * margins, an optional bottom separator, outer layout margins, a rounded background with a border,
 * and a flexbox of tags. The constructor inflates the layout and looks up the child views once;
 * each later setData call reads the stored currentData to fill them. Subtitle and button clicks go
 * to listener objects built with a numeric code, this view and the clicked item's data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type66

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.MarginConfigData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.loadImage as applyImageConfig
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyLayoutConfig
import com.zomato.ui.atomiclib.utils.ViewUtils2.setLayoutConfigMargins
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.ViewUtils2.dpToPxInt
import com.zomato.ui.atomiclib.utils.ViewUtils2.getColorFromData
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimenPixels as getDimenInPixel
import com.zomato.ui.atomiclib.utils.getSafely as getItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyImageSize as setImageDataWithSize
import com.zomato.ui.atomiclib.utils.ViewUtils2.setMarginsFromConfig as setMarginConfig
import com.zomato.ui.atomiclib.utils.ViewUtils2.setMarginsRes
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedBackgroundWithBorder
import com.zomato.ui.atomiclib.utils.ViewUtils2.setSeparatorData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.updateMarginsRes
import com.zomato.ui.atomiclib.utils.ViewUtils2.updatePaddingRes
import com.zomato.ui.lib.organisms.snippets.crystal.type5.SnippetClickDispatcher
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.SnippetClickListener

class V2ImageTextSnippetType66View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
    interactionHandler: Interaction? = null,
) : ConstraintLayout(context, attrs, defStyle, defStyleRes), DataBindable<V2ImageTextSnippetType66Data> {

    /**
     * Replaced on each non-null setData call; a null call leaves the previous value, and the view,
     * as they were.
     */
    var currentData: V2ImageTextSnippetType66Data? = null

    // The interaction passed to the constructor is not kept.
    val interaction: Interaction?
        get() = null

    private val imageView: ZRoundedImageView
    private val titleView: ZTextView
    private val subtitleContainer: LinearLayout
    private val subtitleView: ZTextView
    private val rightButton: ZButton
    private val bottomSeparator: ZSeparator
    /**
     * Nullable, unlike the other views, so all tag handling goes through safe calls and does
     * nothing if the layout has no view with this id.
     */
    private val tagsFlexBox: FlexboxLayout?
    private val rightTitleView: ZTextView

    init {
        // Attaches the layout's children directly to this view, so it must run before the
        // findViewById lookups below.
        inflate(context, R.layout.layout_v2_image_text_snippet_type_66, this)

        imageView = findViewById<ZRoundedImageView>(R.id.image)
        titleView = findViewById<ZTextView>(R.id.title)
        subtitleContainer = findViewById<LinearLayout>(R.id.ll_subtitle)
        subtitleView = findViewById<ZTextView>(R.id.subtitle)
        rightButton = findViewById<ZButton>(R.id.right_button)
        val barrier: Barrier = findViewById<Barrier>(R.id.barrier)
        bottomSeparator = findViewById<ZSeparator>(R.id.bottom_separator)
        tagsFlexBox = findViewById<FlexboxLayout>(R.id.tagsFlexBox)
        rightTitleView = findViewById<ZTextView>(R.id.right_title)
    }

    /**
     * Rebuilds the tag row from scratch: clearing first stops tags from piling up when a recycled
     * view is bound again. Tags are added in list order, and each gets its tag data, a colour or
     * gradient background taken from the same tag, and macro start and end padding.
     */
    private fun setTagsDataInFlexBox(tags: List<TagSnippetData>) {
        tagsFlexBox?.removeAllViews()
        tags.forEach { tag ->
            ZTag(context).apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                )
                setMarginsRes(
                    R.dimen.dimen_0,
                    R.dimen.dimen_0,
                    R.dimen.sushi_spacing_micro,
                    R.dimen.sushi_spacing_micro,
                )
                setTagData(tag)
                setBackgroundColorOrGradient(tag)
                updatePaddingRes(
                    this,
                    R.dimen.sushi_spacing_macro,
                    end = R.dimen.sushi_spacing_macro,
                )
            }.also { tagsFlexBox?.addView(it) }
        }
    }

    /**
     * Runs in a fixed order: title, subtitle, right button and title, image, separator, outer
     * margins, background, tags. Each step reads currentData, which is set before the first step.
     */
    override fun setData(data: V2ImageTextSnippetType66Data?) {
        data ?: return
        currentData = data

        // Always set, even when titleData is null, with type 33 and the grey 900 colour.
        titleView.setTextData(
            TextData.fromTextModel(
                type = 33,
                textModel = data.titleData,
                textColor = R.color.sushi_grey_900,
            ),
        )

        // A null subtitle hides the whole container, so its click target goes as well. A non-null
        // subtitle shows it and registers click code 2 with the subtitle as payload.
        data.subtitleData?.let {
            subtitleContainer.visibility = View.VISIBLE
            subtitleView.setTextData(
                TextData.fromTextModel(
                    type = 21,
                    textModel = it,
                    textColor = R.color.sushi_grey_700,
                ),
            )
            subtitleContainer.setOnClickListener(SnippetClickListener(2, this, it))
        } ?: run {
            subtitleContainer.visibility = View.GONE
        }

        // Called even when rightButton is null; the margin and click handling below depend on
        // whether the button data is present.
        rightButton.setButtonData(currentData?.rightButton)
        rightTitleView.setTextData(
            TextData.fromTextModel(
                type = 33,
                textModel = currentData?.rightTitle,
                textColor = R.color.sushi_grey_900,
            ),
        )
        // With a button, the margin is base and clicks dispatch with code 11 and the button data.
        // Without one, the margin shrinks to femto.
        currentData?.rightButton?.let {
            rightButton.updateMarginsRes(R.dimen.sushi_spacing_base)
            rightButton.setOnClickListener(SnippetClickDispatcher(11, this, it))
        } ?: run {
            rightButton.updateMarginsRes(R.dimen.sushi_spacing_femto)
        }

        // The image is sized with the loose spacing dimension for both width and height.
        setImageDataWithSize(imageView,
            currentData?.imageData,
            R.dimen.sushi_spacing_loose,
            R.dimen.sushi_spacing_loose,
        )

        imageView.applyImageConfig(currentData?.imageData, null)
        // An explicit imageSpacingConfig wins, and shouldAddImageTopPadding is then ignored. Each
        // of its four spacings is passed on as the matching margin.
        currentData?.imageSpacingConfig?.let {
            imageView.setMarginConfig(
                MarginConfigData(
                    marginStart = currentData?.imageSpacingConfig?.startSpacing,
                    marginTop = currentData?.imageSpacingConfig?.topSpacing,
                    marginEnd = currentData?.imageSpacingConfig?.endSpacing,
                    marginBottom = currentData?.imageSpacingConfig?.bottomSpacing,
                ),
            )
        } ?: run {
            // Only shouldAddImageTopPadding set to true adds the micro top margin; false or null
            // keeps the femto top margin.
            if (currentData?.shouldAddImageTopPadding == true) {
                imageView.setMarginsRes(
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_micro,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_femto,
                )
            } else {
                imageView.setMarginsRes(
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_femto,
                )
            }
        }

        // A present separator gets its data and takes its margins from
        // bottomSeparatorLayoutConfigData; an absent one is hidden.
        currentData?.bottomSeparator?.let {
            setSeparatorData(bottomSeparator, it)
            setLayoutConfigMargins(bottomSeparator, currentData?.bottomSeparatorLayoutConfigData)
        } ?: run {
            bottomSeparator.visibility = View.GONE
        }

        // A bordered snippet left with the empty layout config gets base spacing on all sides.
        this.applyLayoutConfig(
            if (currentData?.snippetBorder != null && currentData?.layoutConfigData === LayoutConfigData.EMPTY) {
                // The check uses identity (===), so only the shared LayoutConfigData.EMPTY
                // instance triggers this; a separately built config with the same values keeps its
                // own margins.
                LayoutConfigData(
                    marginStart = R.dimen.sushi_spacing_base,
                    marginEnd = R.dimen.sushi_spacing_base,
                    marginTop = R.dimen.sushi_spacing_base,
                    marginBottom = R.dimen.sushi_spacing_base,
                )
            } else {
                // A null layoutConfigData falls through to LayoutConfigData.EMPTY, which is then
                // applied as is.
                currentData?.layoutConfigData
            } ?: LayoutConfigData.EMPTY,
        )

        // snippetBgColor takes precedence over both shouldUseDecoration and bgColor. Colours fall
        // back to white when getColorFromData yields null. The corner radius is cornerRadius
        // converted from dp, or corner_radius_base. The border uses the first colour of
        // snippetBorder.colors, read through getItemOrNull at index 0, and its dp width, or 0 when
        // there is no border.
        if (data.snippetBgColor != null) {
            val bgColor = getColorFromData(context, data.snippetBgColor)
                ?: ContextCompat.getColor(context, R.color.sushi_white)
            val cornerRadius = currentData?.cornerRadius?.dpToPx()
                ?: getDimenInPixel(R.dimen.corner_radius_base, context)
            val borderColor = getColorFromData(
                context,
                currentData?.snippetBorder?.colors?.let { getItemOrNull(0, it) },
            ) ?: ContextCompat.getColor(context, R.color.sushi_white)
            val borderWidth = currentData?.snippetBorder?.width?.dpToPxInt() ?: 0
            this.setRoundedBackgroundWithBorder(
                bgColor,
                cornerRadius,
                borderColor,
                borderWidth,
                null,
            )
        } else {
            // If snippetBgColor is null and shouldUseDecoration is true, the background is removed
            // and this view draws none. A false or null flag falls through to the bgColor branch.
            if (currentData?.shouldUseDecoration == true) {
                background = null
            } else {
                val bgColor = getColorFromData(context, data.bgColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_white)
                val cornerRadius = currentData?.cornerRadius?.dpToPx()
                    ?: getDimenInPixel(R.dimen.corner_radius_base, context)
                val borderColor = getColorFromData(
                    context,
                    currentData?.snippetBorder?.colors?.let { getItemOrNull(0, it) },
                ) ?: ContextCompat.getColor(context, R.color.sushi_white)
                val borderWidth = currentData?.snippetBorder?.width?.dpToPxInt() ?: 0
                this.setRoundedBackgroundWithBorder(
                    bgColor,
                    cornerRadius,
                    borderColor,
                    borderWidth,
                    null,
                )
            }
        }

        // An empty tag list is treated like null: the flexbox is hidden and its old tags are left
        // in place.
        currentData?.tags?.takeIf { it.isNotEmpty() }?.let {
            tagsFlexBox?.visibility = View.VISIBLE
            setTagsDataInFlexBox(it)
        } ?: run {
            tagsFlexBox?.visibility = View.GONE
        }
    }

    /**
     * Has no members; the interaction getter above only ever returns null.
     */
    interface Interaction
}
