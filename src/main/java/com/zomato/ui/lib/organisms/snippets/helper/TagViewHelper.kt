package com.zomato.ui.lib.organisms.snippets.helper

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.application.services.partner.R
import com.google.android.flexbox.FlexboxLayout
import com.google.android.gms.internal.icing.ViewHelpers
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextLayoutData
import com.zomato.ui.atomiclib.utils.setMarginDimens
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.lib.snippets.ZImageTagView

/**
 * Helper object for tag view operations.
 *
 * Provides static methods for managing tag views with flexible configuration
 * options.
 */
object TagViewHelper {

    /**
     * Bind tags to a FlexboxLayout with configurable tag layout and styling.
     *
     * This method flexibly applies TagSnippetData to TagViews.
     * It supports different tag layouts and styling options.
     * Uses healthy_meal_tag as the default tag layout.
     *
     * @param tagsLayout The FlexboxLayout container for tags
     * @param tags Tag data to display
     * @param maxTags Overflow mode: 2 shows two tags, 1 shows four tags before the overflow indicator
     */
    fun bindTags(
        tagsLayout: FlexboxLayout,
        tags: List<TagSnippetData>,
        maxTags: Int,
        tagLayoutRes: Int = R.layout.healthy_meal_tag,
        applySpacing: Boolean = true,
        showOverflow: Boolean = true,
    ) {
        val inflater = LayoutInflater.from(tagsLayout.context)
        var boundCount = 0
        for ((index, tagData) in tags.withIndex()) {
            // Reuses the child at the same index when present; a new view is only added when none
            // exists there.
            val existingView = tagsLayout.getChildAt(index)
            val tagView =
                createTagView(
                    tagData,
                    tagsLayout,
                    inflater,
                    tagLayoutRes,
                    applySpacing,
                    existingView = existingView,
                )
            tagView.visibility = View.VISIBLE
            boundCount = index + 1
            if (existingView == null) {
                tagsLayout.addView(tagView)
            }
            // Stops after the second tag when maxTags is 2, or the fourth when maxTags is 1, so
            // only that many views are bound before the overflow tag.
            if ((index == 1 && maxTags == 2 && showOverflow) || (index == 3 && maxTags == 1 && showOverflow)) {
                break
            }
        }

        // Hides leftover children from an earlier, longer bind so recycled layouts do not show
        // stale tags.
        if (tagsLayout.childCount > boundCount) {
            for (i in boundCount until tagsLayout.childCount) {
                tagsLayout.getChildAt(i)?.visibility = View.GONE
            }
        }

        // Show overflow indicator if there are more tags
        if (tags.size > 2 && maxTags == 2 && showOverflow) {
            // Example: five tags with maxTags 2 gives a "+3" tag after the two shown.
            val existingOverflow = tagsLayout.getChildAt(boundCount)
            val overflowTag =
                createTagView(
                    TagSnippetData(TextData("+${tags.size - 2}"), null),
                    tagsLayout,
                    inflater,
                    tagLayoutRes,
                    existingView = existingOverflow,
                )
            overflowTag.visibility = View.VISIBLE
            // The overflow tag reuses the child after the bound tags when present, so a rebind
            // does not add another child.
            if (existingOverflow == null) {
                tagsLayout.addView(overflowTag)
            }
        }

        // Example: six tags with maxTags 1 shows four and a "+2" tag.
        if (tags.size > 4 && maxTags == 1 && showOverflow) {
            val existingOverflow = tagsLayout.getChildAt(boundCount)
            val overflowTag =
                createTagView(
                    TagSnippetData(TextData("+${tags.size - 4}"), null),
                    tagsLayout,
                    inflater,
                    tagLayoutRes,
                    existingView = existingOverflow,
                )
            overflowTag.visibility = View.VISIBLE
            if (existingOverflow == null) {
                tagsLayout.addView(overflowTag)
            }
        }
    }

    /**
     * Apply or remove margin on ZTag start to handle spacing.
     * @param tagView ZTag to apply spacing on
     * @param enable True to enable spacing, false to remove
     */
    fun setTagSpacing(tagView: ZTag?, enable: Boolean) {
        tagView ?: return
        if (enable) {
            tagView.setMarginDimens(start = R.dimen.sushi_spacing_micro)
        } else {
            tagView.setMarginDimens(start = R.dimen.dimen_0)
        }
    }

    /**
     * Create a tag view from TagSnippetData with styling applied.
     * @param tagData Tag data to create view from
     * @param tagLayoutRes The layout resource to inflate (default: healthy_meal_tag)
     * @param applySpacing Whether to apply spacing margin on ZTag
     */
    fun createTagView(
        tagData: TagSnippetData,
        tagsLayout: FlexboxLayout,
        inflater: LayoutInflater,
        tagLayoutRes: Int = R.layout.healthy_meal_tag,
        applySpacing: Boolean = true,
        isImageTag: Boolean = false,
        existingView: View? = null,
        imagePadding: LayoutConfigData? = null,
        scaleType: ImageView.ScaleType? = null,
    ): View {
        val textLayoutData =
            TextLayoutData.create(
                tagSnippetData = tagData,
                textColorResId = R.color.sushi_red_400,
                textColorTheme = R.attr.themeColor400,
            )
        if (!isImageTag) {
            // Reuses existingView only if it is already a ZTag; otherwise inflates a fresh view
            // without attaching it.
            val tagView = (existingView as? ZTag) ?: (inflater.inflate(tagLayoutRes, tagsLayout, false) as ZTag)
            tagView.setZTagDataWithVisibility(textLayoutData)
            setTagSpacing(tagView.findViewById(R.id.tagView), applySpacing)
            // Tags with no background, or a "white" one, get zero padding so text sits flush;
            // others get padding.
            if (tagData.bgColor?.type == "white" || tagData.bgColor == null) {
                tagView.setPadding(0, 0, 0, 0)
            } else {
                tagView.setPaddingDimens(
                    start = imagePadding?.paddingStart ?: R.dimen.sushi_spacing_micro,
                    top = imagePadding?.paddingTop ?: R.dimen.sushi_spacing_nano,
                    end = imagePadding?.paddingEnd ?: R.dimen.sushi_spacing_micro,
                    bottom = imagePadding?.paddingBottom ?: R.dimen.sushi_spacing_nano,
                )
            }
            return tagView
        } else {
            val imageTagView =
                (existingView as? ZImageTagView)
                    ?: (ZImageTagView(inflater.context))
            // Custom sizing applies only when no explicit padding config was given.
            imageTagView.bindData(
                tagData,
                shouldAddPadding = imagePadding == null,
                imageScaleType = scaleType ?: ImageView.ScaleType.FIT_CENTER,
            )
            imageTagView.setPaddingDimens(
                start = imagePadding?.paddingStart ?: R.dimen.sushi_spacing_micro,
                top = imagePadding?.paddingTop ?: R.dimen.sushi_spacing_pico,
                end = imagePadding?.paddingEnd ?: R.dimen.sushi_spacing_micro,
                bottom = imagePadding?.paddingBottom ?: R.dimen.sushi_spacing_pico,
            )
            return imageTagView
        }
    }

    /** [createTagView] with its defaults: healthy_meal_tag, spacing on, a text tag. */
    fun createTagViewWithDefaults(
        tagData: TagSnippetData,
        parent: FlexboxLayout,
        inflater: LayoutInflater,
    ): View = createTagView(tagData, parent, inflater)

    /**
     * Create an overflow indicator tag (shows "+N").
     * @param tagsLayout The FlexboxLayout container
     * @param inflater LayoutInflater for inflating views
     * @param overflowCount Number of additional tags
     */
    fun createOverflowTag(
        tagsLayout: FlexboxLayout,
        inflater: LayoutInflater,
        overflowCount: Int,
        tagLayoutRes: Int,
    ): View = createTagView(TagSnippetData(TextData("+$overflowCount"), null), tagsLayout, inflater, tagLayoutRes)

    /**
     * Inflates a new tag each call with no reuse; noTop sets the end margin, not the top.
     */
    fun inflateTag(
        tag: TagSnippetData,
        tagsLayout: FlexboxLayout,
        inflater: LayoutInflater,
        tagLayoutRes: Int = R.layout.healthy_meal_tag,
        applySpacing: Boolean = true,
        noStart: Boolean = false,
        noTop: Boolean = false,
    ): ZTag? {
        val tagView = inflater.inflate(tagLayoutRes, tagsLayout, false)
        val zTagView = tagView as? ZTag
        zTagView?.bindTagWithStyle(tag)
        val innerTagView = zTagView?.findViewById<ZTag>(R.id.tagView)
        setTagSpacing(innerTagView, applySpacing)
        // noStart and noTop both switch between zero and micro spacing.
        val startRes = if (noStart || !applySpacing) R.dimen.dimen_0 else R.dimen.sushi_spacing_micro
        val topRes = if (noTop) R.dimen.dimen_0 else R.dimen.sushi_spacing_micro
        innerTagView?.setMarginDimens(
            start = startRes,
            end = topRes,
        )
        return zTagView
    }

    /**
     * Computes image size in pixels based on dp fields and optional aspect ratio.
     * Falls back to provided defaults when both dimensions are absent.
     */
    fun computeImageSize(
        image: ImageData?,
        maxWidth: Int,
        maxHeight: Int,
    ): Pair<Int, Int> =
        computeSize(
            maxWidth,
            maxHeight,
            image?.width,
            image?.height,
            image?.aspectRatio,
        )

    /**
     * Converts dp to pixels, then fills a missing dimension from the aspect ratio (width over
     * height) or, without one, from the other dimension; defaults apply only when both are absent.
     */
    fun computeSize(
        maxWidth: Int,
        maxHeight: Int,
        intWidth: Int?,
        intHeight: Int?,
        aspectRatio: Float?,
    ): Pair<Int, Int> {
        val width = intWidth?.let { ViewHelpers.dpToPx(it) }
        val height = intHeight?.let { ViewHelpers.dpToPx(it) }

        val resolvedWidth: Int?
        val resolvedHeight: Int?

        if (aspectRatio != null) {
            when {
                width == null && height != null -> {
                    resolvedHeight = height
                    // Example: height 100px with ratio 1.5 gives width 150px.
                    resolvedWidth = (height * aspectRatio).toInt()
                }
                height == null && width != null -> {
                    resolvedWidth = width
                    // Example: width 150px with ratio 1.5 gives height 100px.
                    resolvedHeight = (width / aspectRatio).toInt()
                }
                else -> {
                    resolvedWidth = width
                    resolvedHeight = height
                }
            }
        } else {
            // Without a ratio a single given dimension makes the result square.
            resolvedWidth = width ?: height
            resolvedHeight = height ?: width
        }

        return Pair(resolvedWidth ?: maxWidth, resolvedHeight ?: maxHeight)
    }
}
