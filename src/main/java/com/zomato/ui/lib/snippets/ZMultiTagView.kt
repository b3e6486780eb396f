/*
 * Shows up to two tags from a MultiTagData, either side by side or stacked, with an optional icon
 * between them only when side by side. setMultiTagData does all the work: it pads each tag
 * according to tagSizeType, orientation and whether an icon exists, then rewrites tagView2's
 * RelativeLayout rules and applies rounding. It then shows or hides the icon through setDelimeter,
 * binds the tag data, and finally gives both tags the same height once they are laid out.
 * tagSizeType and tagsVerticalSpacing are read from styled attributes at construction and used on
 * every bind.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.lib.IndicatorStyleable
import com.zomato.ui.lib.data.MultiTagData
import com.zomato.ui.lib.utils.ViewModelBindings

class ZMultiTagView @JvmOverloads constructor(

    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    val defStyleRes: Int = 0

) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Size type 1 selects the larger paddings and spacing, and any other value selects the smaller
     * set. Changing it after construction affects later paddings and binds, but not the
     * tagsVerticalSpacing default already computed in init.
     */
    var tagSizeType: Int = 1
    var tagsVerticalSpacing : Int? = null

    /**
     * inflate with a non-null parent attaches the layout to that parent and returns the parent, so
     * rootView is this view itself, and its visibility is this view's visibility.
     */
    private val rootView: View = LayoutInflater.from(context).inflate(R.layout.multi_tag_view,this)

    private val iconFont : ZIconFontTextView

    private val tagView1: ZFontExtraMarginTagView

    private val tagView2: ZFontExtraMarginTagView

    /**
     * The findViewById calls depend on rootView having been inflated first, which holds because
     * its initializer is declared above this block.
     */
    init {
        iconFont = rootView.findViewById(R.id.icon_font)
        tagView1 = rootView.findViewById(R.id.tag1)
        tagView2 = rootView.findViewById(R.id.tag2)

        context.obtainStyledAttributes(attrs, IndicatorStyleable.ZMultiTagView).apply {
            try {
                tagSizeType = getInt(0, 1)
                // If no spacing attribute is given, the default depends on size type:
                // sushi_spacing_micro for type 1 and sushi_spacing_nano otherwise. This means
                // tagSizeType must be read before this line.
                tagsVerticalSpacing = getDimensionPixelOffset(1, this@ZMultiTagView.resources.getDimensionPixelOffset(if (tagSizeType == 1) R.dimen.sushi_spacing_micro else R.dimen.sushi_spacing_nano))
            } finally {
                recycle()
            }
        }
    }

    private fun setDelimeter(data: MultiTagData) {
        // The icon is shown only when all of these hold: an icon exists, there are at least two
        // tags, and the orientation is not vertical. For example, two tags with an icon in
        // vertical orientation hide it.
        if (data.iconData == null || data.tagDataList.isNullOrEmpty() || (data.tagDataList?.size ?: 0) <= 1 || "vertical" == data.orientation) {
            iconFont.visibility = View.GONE
        } else {
            iconFont.visibility = View.VISIBLE
            ViewUtils2.setIconFontData(iconFont, data.iconData)
            ViewUtils2.setBackgroundWithStroke(iconFont,
                resources.getColor(R.color.sushi_white), resources.getColor(R.color.sushi_white),
                resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
            )
        }
    }

    /**
     * Padding here is symmetric. Type 1 uses macro padding horizontally and nano vertically, and
     * other types use micro and femto.
     */
    private fun setSingleItemSpacing(view: View) {
        if (tagSizeType == 1)
            view.setPadding(
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
            )
        else
            view.setPadding(
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            )

    }

    /**
     * Null data, or an empty tag list, takes the run branch below and hides the whole view.
     */
    fun setMultiTagData(data: MultiTagData?) {
        data?.takeIf { !it.tagDataList.isNullOrEmpty() }?.let {
            rootView.visibility = View.VISIBLE
            
            val tagCount = it.tagDataList?.size ?: 1
            val isVertical = "vertical" == data.orientation
            val hasIcon = it.iconData != null
            
            // Handle tagView1 spacing
            if (!isVertical && tagCount >= 2) {
                // For type 1 with an icon, the edge the two tags share gets base padding instead
                // of macro. That is tagView1's end and, further down, tagView2's start.
                if (tagSizeType == 1) {
                    tagView1.setPadding(
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                        if (hasIcon) resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base) else resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                    )
                } else {
                    // For other size types, the shared edge always gets mini padding, whether or
                    // not an icon is present.
                    tagView1.setPadding(
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                    )
                }
            } else setSingleItemSpacing(tagView1)
            
            // Handle tagView2 spacing
            val secondTagCount = it.tagDataList?.size ?: 1
            val isSecondVertical = "vertical" == data.orientation
            val secondHasIcon = it.iconData != null
            
            // With a single tag, tagView2's padding is left as it was, since that view is hidden
            // further down.
            if (secondTagCount > 1) {
                if (isSecondVertical) {
                    // Stacked tags are separated by a top margin of tagsVerticalSpacing.
                    ViewUtils2.setMargins(tagView2, top = tagsVerticalSpacing)
                    setSingleItemSpacing(tagView2)
                } else {
                    if (tagSizeType == 1) {
                        tagView2.setPadding(
                            if (secondHasIcon) resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base) else resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                        )
                    } else {
                        tagView2.setPadding(
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                        )
                    }
                }
            }
            
            if ("vertical" == it.orientation) {
                // Only existing RelativeLayout params are kept. If the cast fails, null is
                // assigned and the BELOW rule is lost. Side-by-side rules from an earlier
                // horizontal bind are removed here.
                val params = tagView2.layoutParams as? RelativeLayout.LayoutParams
                params?.removeRule(RelativeLayout.RIGHT_OF)
                params?.removeRule(RelativeLayout.ALIGN_TOP)
                params?.removeRule(RelativeLayout.ALIGN_BOTTOM)
                params?.addRule(RelativeLayout.BELOW, R.id.tag1)
                params?.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                tagView2.layoutParams = params
                
                ViewUtils2.setRoundedCorners(tagView1, ViewUtils2.getDimension(R.dimen.sushi_spacing_nano, context))
                ViewUtils2.setRoundedCorners(tagView2, ViewUtils2.getDimension(R.dimen.sushi_spacing_nano, context))
            } else {
                // New params replace the old ones, so a top margin left by an earlier vertical
                // bind is dropped here.
                tagView2.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    addRule(RelativeLayout.RIGHT_OF, R.id.tag1)
                    addRule(RelativeLayout.ALIGN_TOP, R.id.tag1)
                    addRule(RelativeLayout.ALIGN_BOTTOM, R.id.tag1)
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                }
                
                // Side by side, the rounding is applied to the whole container rather than to each
                // tag, unless the no-icon case below also rounds the tags.
                ViewUtils2.setRoundedCorners(rootView, ViewUtils2.getDimension(R.dimen.sushi_spacing_nano, context))
            }
            
            // Horizontal tags without an icon are separated by a micro margin, and each tag is
            // rounded separately.
            if ("vertical" != it.orientation && it.iconData == null) {
                ViewUtils2.setMarginsFromDimens(tagView2, R.dimen.sushi_spacing_micro)
                ViewModelBindings.applyRoundedOutline(tagView2, ViewUtils2.getDimenInPx(R.dimen.sushi_spacing_nano, context).toFloat())
                ViewUtils2.setRoundedCorners(tagView1, ViewUtils2.getDimension(R.dimen.sushi_spacing_nano, context))
            }
            
            setDelimeter(it)
            
            // The first tag is bound only when getOrNull yields a value for index 0.
            val t1 = getOrNull(0, it.tagDataList)
            t1?.let { tagview1Data ->
                tagView1.bind(tagview1Data, tagSizeType)
            }
            
            // With only one tag, tagView2 is hidden, so a tag from an earlier bind does not remain
            // visible.
            if ((it.tagDataList?.size ?: 0) > 1) {
                val t2 = getOrNull(1, it.tagDataList)
                t2?.let { tagview2Data ->
                    tagView2.bind(tagview2Data, tagSizeType)
                }
                tagView2.visibility = View.VISIBLE
            } else tagView2.visibility = View.GONE

            // Both tags take the taller of the two heights once each has been laid out. A height
            // fixed by an earlier bind is cleared first, so each tag is measured at its own size.
            tagView1.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            tagView2.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Both callbacks capture these two locals. Whichever callback runs second sees the
            // other height already set and applies the maximum. For example, heights of 40 and 56
            // set both tags to 56.
            var firstTagHeight = 0
            var secondTagHeight = 0

            ViewUtils2.runAfterLayout(tagView1) {
                // This reads the measured height, so WRAP_CONTENT and MATCH_PARENT are stored as
                // their actual pixel size.
                firstTagHeight = tagView1.measuredHeight
                if (secondTagHeight != 0) {
                    val adjustedHeight = maxOf(firstTagHeight, secondTagHeight)
                    tagView1.layoutParams.height = adjustedHeight
                    tagView2.layoutParams.height = adjustedHeight
                }
            }
            ViewUtils2.runAfterLayout(tagView2) {
                // A hidden tagView2 counts as 0, so the maximum becomes tagView1's own height.
                secondTagHeight = if (tagView2.visibility == View.VISIBLE) tagView2.measuredHeight else 0
                if (firstTagHeight != 0) {
                    val adjustedHeight = maxOf(firstTagHeight, secondTagHeight)
                    tagView1.layoutParams.height = adjustedHeight
                    tagView2.layoutParams.height = adjustedHeight
                }
            }
            
        } ?: run {
            // Because rootView is this view, this hides the whole multi-tag view.
            rootView.visibility = View.GONE
        }
    }

    /**
     * Visibility is decided here before binding, so null or empty data returns early without
     * calling setMultiTagData.
     */
    fun setMultiTagDataWithVisibility(data: MultiTagData?) {
        if (data == null || data.tagDataList.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        
        visibility = View.VISIBLE
        setMultiTagData(data)
    }
}
