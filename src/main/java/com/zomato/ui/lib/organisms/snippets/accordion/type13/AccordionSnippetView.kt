/*
 * Renders one accordion row. setData stores the data, binds icon, title and expanded text, and
 * loads the expanded image sized from the screen width; updateExpandedViews then shows or hides
 * the expanded text, image and separator from the stored isExpanded flag. The child views come
 * from an inflated layout, and each may be absent, so every use is null-guarded. Anything that
 * later changes isExpanded has to call updateExpandedViews again, since that is the only place the
 * flag is read.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type13

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.snippets.SnippetClickListener
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindIcon
import com.zomato.ui.atomiclib.atom.staticviews.bindText
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.StyledTextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.snippets.radiobutton.type5.SwitchClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDeviceWidth
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setLazyTrackedClickListener
import com.zomato.ui.atomiclib.utils.setMarginDimens
import com.zomato.ui.atomiclib.utils.setPaddingDimens

class AccordionSnippetView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), DataBindable<AccordionSnippetDataType13> {

    companion object {
        @JvmField
        val defaultValue = 0
    }

    /**
     * Holds the last non-null data passed to setData; the click lambdas and updateExpandedViews
     * read it when they run, not at bind time.
     */
    var currentData: AccordionSnippetDataType13? = null
    var animator: ValueAnimator? = null

    init {
        // The inflate must come before the findViewById initializers below, because initializers
        // and init blocks run in declaration order and the lookups would otherwise find nothing.
        View.inflate(context, R.layout.accordion_snippet_type_13, this)
        setPaddingDimens(start = R.dimen.sushi_spacing_base, end = R.dimen.sushi_spacing_base)
    }

    val iconView: StaticIconView? = findViewById(R.id.icon)
    val titleView: StaticTextView? = findViewById(R.id.title)
    val contentTextView: StaticTextView? = findViewById(R.id.content_text)
    val contentImageView: ZRoundedImageView? = findViewById(R.id.content_image)
    val separator: ZSeparator? = findViewById(R.id.separator)
    /** The icon that expands and collapses the row (a tap on the title clicks it). */
    val expandButton: View?
        get() = iconView

    init {
        if (iconView != null) {
            iconView.setPaddingDimens(end = R.dimen.sushi_spacing_base)
        }
        if (iconView != null) {
            iconView.setMarginDimens(end = R.dimen.sushi_spacing_base_negative)
        }
        if (iconView != null) {
            // Both listeners get a lambda, so the tracked data is the icon of currentData at tap
            // time, or null before any setData.
            iconView.setLazyTrackedClickListener({ currentData?.iconData }, SwitchClickListener(this, 7))
        }
        if (titleView != null) {
            titleView.setLazyTrackedClickListener({ currentData?.iconData }, SnippetClickListener(this, 10))
        }
    }

    override fun setData(data: AccordionSnippetDataType13?) {
        // Null data leaves the previous data and views unchanged.
        if (data == null) {
            return
        }
        currentData = data
        titleView.bindText(StyledTextData.create(34, data.titleData))
        iconView.bindIcon(currentData?.iconData)
        if (contentTextView != null) {
            contentTextView.bindText(StyledTextData.create(12, currentData?.expandedContent?.titleData))
        }
        // Width is the device width minus four base spacings, e.g. 1080 − 4 × 48 = 888 px for a
        // 1080 px screen and 48 px spacing.
        val imageWidth = getDeviceWidth(AtomicLibUtils.context) -
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base) * 4
        // Image height follows the expanded image's aspect ratio, square when none is given.
        val aspectRatio = currentData?.expandedContent?.imageData?.aspectRatio?.takeIf { it > 0f } ?: 1f
        // Continuing the example, an aspect ratio of 2 gives 888 / 2 = 444 px, while a null, zero
        // or negative ratio falls back to 1 and gives 888 px.
        val imageHeight = (imageWidth / aspectRatio).toInt()
        if (contentImageView != null) {
            contentImageView.loadImage(
                ResolvedImageData.create(
                    currentData?.expandedContent?.imageData,
                    imageDimensionInterface = SimpleImageDimension(imageWidth, imageHeight)
                ),
                null
            )
        }
        // Runs last so visibility follows the newly stored isExpanded flag.
        updateExpandedViews()
    }

    fun updateExpandedViews() {
        val data = currentData
        // Only an explicit true counts as expanded; null data and a null or false flag all take
        // the collapsed branch.
        if (data != null && data.isExpanded == true) {
            if (contentImageView != null) {
                val url = currentData?.expandedContent?.imageData?.url
                // Even when expanded, each part shows only with non-blank content, so a row with
                // no image URL keeps the image hidden.
                contentImageView.visibility = if (!url.isNullOrBlank()) View.VISIBLE else View.GONE
            }
            if (contentTextView != null) {
                val text = currentData?.expandedContent?.titleData?.text
                contentTextView.visibility = if (!text.isNullOrBlank()) View.VISIBLE else View.GONE
            }
            // This reads the two visibilities set just above, so it has to come after them.
            if (separator != null) {
                // The separator is only shown when some expanded content is visible.
                val showsContent = contentImageView?.visibility == View.VISIBLE ||
                    contentTextView?.visibility == View.VISIBLE
                separator.visibility = if (showsContent) View.VISIBLE else View.GONE
            }
        } else {
            contentTextView?.visibility = View.GONE
            contentImageView?.visibility = View.GONE
            separator?.visibility = View.GONE
        }
    }
}
