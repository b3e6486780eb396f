/*
 * Builds a tab in code: a vertical column holding a top image in its own frame, then a horizontal
 * row of left image, title and tag. bindData must run first. It stores the item, works out the
 * title's maximum width, adds the child views with fixed ids, then calls bindViews. bindViews
 * finds those views by id and fills them. It ends with applySelectionStyle, which colors the title
 * and, when both background colors are configured, sets a rounded background and font type. The
 * itemData field is shared state read by the title and tag builders and by both binding methods,
 * so it must be set before they run.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageShape
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabMode
import com.zomato.ui.lib.utils.LibViewUtils

/**
 * topAligned decides three things: the view fills its parent's height instead of wrapping, the
 * column is pinned to the top instead of centered, and the title may use several lines.
 */
class TabSnippetType5View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    private val topAligned: Boolean = false
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    val imageSize = context.resources.getDimensionPixelOffset(R.dimen.size_60)
    /**
     * Overwritten by bindData before getTabTitle reads it, so the title's width cap reflects the
     * current config.
     */
    var maxWidth = context.resources.getDimensionPixelOffset(R.dimen.size_120)
    val minWidth = context.resources.getDimensionPixelOffset(R.dimen.size_60)
    val marginDefault =
        context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
    val paddingDefault =
        context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
    val marginTagTop = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
    val paddingZero = context.resources.getDimensionPixelOffset(R.dimen.dimen_0)
    val paddingTagTop = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
    /**
     * Used as every corner radius of the title's rounded background in applySelectionStyle.
     */
    private val cornerRadius = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro).toFloat()

    val llContainer: LinearLayout = LinearLayout(context)
    val imageContainer: FrameLayout = FrameLayout(context)

    /**
     * Set at the start of bindData and read by getTabTitle, getTabTag, bindViews and
     * applySelectionStyle.
     */
    private var itemData: TabSnippetItemDataType5? = null
    /**
     * Text type handed to the title's text factory, and the fallback font type when no selected or
     * unselected font type is configured.
     */
    private val defaultTextViewType = 23

    init {
        // bindData later changes only the width of these params, so the height rule set here
        // stays.
        layoutParams =
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                if (topAligned) LayoutParams.MATCH_PARENT else LayoutParams.WRAP_CONTENT
            )
    }

    private fun getTabTag(): ZTag {
        val tagLayoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        ).apply {
            // No horizontal margin; the top gets paddingTagTop and the bottom gets marginDefault.
            setMargins(paddingZero, paddingTagTop, paddingZero, marginDefault)
        }
        return ZTag(context).apply {
            maxHeight = ViewUtils2.getDimenPx(R.dimen.size_32, context)
            gravity = Gravity.CENTER
            id = R.id.tab_snippet_type_5_tag
            layoutParams = tagLayoutParams
        }
    }

    private fun getTabTitle(): ZTextView {
        val labelLayoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT
        ).apply {
            // The bottom margin comes from subTabConfig.marginBottom, or 0 when it is absent, so
            // itemData must already be set.
            setMargins(
                marginDefault,
                marginDefault,
                marginDefault,
                itemData?.subTabConfig?.marginBottom
                    ?: 0
            )
            gravity = Gravity.CENTER
        }
        return ZTextView(context).apply {
            id = R.id.tab_snippet_type_5_title
            ellipsize = TextUtils.TruncateAt.END
            layoutParams = labelLayoutParams
            // The cap leaves room for the horizontal margins: with maxWidth 300 px and
            // marginDefault 12 px the title may grow to 276 px.
            maxWidth = this@TabSnippetType5View.maxWidth - marginDefault * 2
            minWidth = this@TabSnippetType5View.minWidth
            gravity = Gravity.CENTER
            // A configured defaultPadding pads all four sides equally; otherwise only the bottom
            // gets paddingDefault.
            itemData?.subTabConfig?.defaultPadding?.toInt()?.let {
                setPadding(it, it, it, it)
            } ?: setPadding(paddingZero, paddingZero, paddingZero, paddingDefault)
        }
    }

    fun bindData(item: TabSnippetItemDataType5?, config: TabConfig?) {
        itemData = item
        
        // config.maxWidth is taken in dp and converted to px. Without it the width is size_90 in
        // SCROLLABLE mode and size_120 for any other mode or a null config.
        maxWidth = config?.maxWidth?.toInt()?.let { 
            ViewUtils2.dpToPx(it) 
        } ?: context.resources.getDimensionPixelOffset(
            if (config?.tabMode == TabMode.SCROLLABLE) R.dimen.size_90 else R.dimen.size_120
        )

        llContainer.orientation = LinearLayout.VERTICAL
        llContainer.gravity = Gravity.CENTER
        val containerLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = if (topAligned) Gravity.TOP else Gravity.CENTER
        }
        llContainer.layoutParams = containerLayoutParams
        addView(llContainer)
        
        // With a null item the view keeps only the empty column, and itemData stays null.
        if (item == null) return
        
        val imageData = item.topImage
        // Initialize Image Container
        val imageContainerLayoutParam = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        imageContainer.layoutParams = imageContainerLayoutParam
        
        // Initialize Image
        val bottomImage = ZRoundedImageView(context).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            id = R.id.tab_snippet_type_5_image
            adjustViewBounds = true
            // Sized from topImage, falling back to a square of size_60 when the data gives no
            // size.
            ViewUtils2.updateImageDimensions(
                zRoundedImageView = this,
                imageData = imageData,
                defaultAspectRatio = 1f,
                defaultSizeRes = R.dimen.size_60
            )
        }
        
        imageContainer.addView(bottomImage)
        LibViewUtils.adjustImageContainer(bottomImage, imageContainer, imageData, R.dimen.size_60)
        llContainer.addView(imageContainer)
        
        val leftImageData = item.leftImage
        
        val bottomContainer =
            LinearLayout(
                context
            ).apply {
                layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER
            }
        val leftImageLayoutParams =
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Height is the data's height in px, else imageSize. Width is the data's width,
                // else height times aspectRatio, else imageSize. For example, height 20 dp at 3x
                // density with ratio 1.5 gives 60 px by 90 px. A height with no ratio gives width
                // 0.
                height = leftImageData?.height?.let { ViewUtils2.dpToPx(it) } ?: imageSize
                width = leftImageData?.width?.let { ViewUtils2.dpToPx(it) }
                    ?: leftImageData?.height?.let { (ViewUtils2.dpToPx(it) * (leftImageData.aspectRatio ?: 0.0f)).toInt() }
                    ?: imageSize
                gravity = Gravity.CENTER
            }
        
        val leftImage = ZRoundedImageView(context).apply {
            id = R.id.tab_snippet_type_5_left_image
            // Any shape other than RECTANGLE, including null data, gets a radius of half
            // imageSize, whatever size the left image actually has.
            if (ImageShape.RECTANGLE == leftImageData?.type) {
                setCornerRadius(0f)
            } else {
                setCornerRadius(imageSize
                    .toFloat() / 2)
            }
            layoutParams = leftImageLayoutParams
        }
        // The row order is left image, then title, then tag; bindViews later finds each of them by
        // id.
        bottomContainer.addView(leftImage)
        val tabTitle = getTabTitle()
        bottomContainer.addView(tabTitle)
        val tabTag = getTabTag()
        bottomContainer.addView(tabTag)
        
        llContainer.addView(bottomContainer)
        // This view is passed as the root, so the id lookups in bindViews search this tab's own
        // children.
        itemData?.let {
            bindViews(this, it)
        }
        
        itemData?.let {
            // A null or false wrapCustomViewWidth makes the tab match its parent's width; only
            // true makes it wrap. layoutParams is non-null here because init set it.
            if (it.wrapCustomViewWidth == null || !it.wrapCustomViewWidth!!) {
                layoutParams.width = LayoutParams.MATCH_PARENT
            } else {
                layoutParams.width = LayoutParams.WRAP_CONTENT
            }
        }
    }
    
    /**
     * Each child is looked up by id with a safe cast, so a view that is missing or of another type
     * is skipped instead of failing.
     */
    fun bindViews(view: TabSnippetType5View, data: TabSnippetItemDataType5?) {
        val textView = view.findViewById<View>(R.id.tab_snippet_type_5_title) as? ZTextView
        val imageView = view.findViewById<View>(R.id.tab_snippet_type_5_image) as? ImageView
        val leftImageView = view.findViewById<View>(R.id.tab_snippet_type_5_left_image) as? ImageView
        val tagView = view.findViewById<View>(R.id.tab_snippet_type_5_tag) as? ZTag
        
        if (textView != null) {
            // This color uses sushi_black as its selected fallback, but applySelectionStyle runs
            // last and sets the final title color, with sushi_grey_900 as its fallback.
            ViewUtils2.setTextData(
                textView,
                TextData3.factory.fromTextModel(
                    textType = defaultTextViewType,
                    textModel = data?.titleData,
                    maxLines = 1,
                    ellipsize =  TextUtils.TruncateAt.END,
                    colorId = if (data != null && data.isSelected == true) data.subTabConfig?.selectedTextColorID
                        ?: R.color.sushi_black else data?.subTabConfig?.unSelectedTextColorID
                        ?: R.color.sushi_grey_700
                )
            )
        }

        
        tagView?.let {
            // The tag reads itemData rather than the data argument, as does the top image sizing
            // below.
            ZTag.bindTagIfTextPresent(
                it,
                tagData = itemData?.tag,
                bgColorFallback = R.color.sushi_red_100,
                bgColorThemeAttr = R.attr.themeColor100,
                textColorFallback = R.color.sushi_white
            )
        }
        
        // These run after setTextData, so titleData.maxLines (default 1) decides the final line
        // limit.
        textView?.isSingleLine = !topAligned
        textView?.maxLines = data?.titleData?.maxLines ?: 1
        
        if (imageView != null) {
            ViewUtils2.loadImageData(imageView, data?.topImage, null) // a plain ImageView: the ImageView load form
        }

        imageView?.let {
            ViewUtils2.updateImageDimensions(
                zRoundedImageView = it,
                imageData = itemData?.topImage,
                defaultAspectRatio = 1f,
                defaultSizeRes = R.dimen.size_60
            )
        }
        if (leftImageView != null) {
            ViewUtils2.loadImageData(leftImageView, data?.leftImage, null)
        }

        // A null isSelected counts as unselected.
        applySelectionStyle(view, data?.isSelected ?: false)

    }

    fun applySelectionStyle(
        view: View,
        selected: Boolean
    ) {
        val titleTextView = view.findViewById<ZTextView>(R.id.tab_snippet_type_5_title)

        // These resource ids are used only when no color attribute is configured for the state,
        // because the attribute is tried first below.
        val textColorId = if (selected) {
            itemData?.subTabConfig?.selectedTextColorID ?: R.color.sushi_grey_900
        } else {
            itemData?.subTabConfig?.unSelectedTextColorID ?: R.color.sushi_grey_700
        }

        val textColorAttrId = if (selected) {
            itemData?.subTabConfig?.selectedTextColorAttrID
        } else {
            itemData?.subTabConfig?.unselectedTextColorAttrID
        }

        titleTextView?.setTextColor(
            textColorAttrId?.toInt()?.let {
                ThemeUtils.getColorFromAttr(it, context)
            } ?: ContextCompat.getColor(context, textColorId)
        )

        // If either background color is missing, the else branch assigns this same background back
        // to the view.
        val defaultBg = view.background
        val selectedBg = itemData?.subTabConfig?.selectedBgColorData
        val unselectedBg = itemData?.subTabConfig?.unselectedBgColorData

        val ff = defaultTextViewType

        // The rounded background and font type are applied only when both selected and unselected
        // background colors are configured.
        if (selectedBg != null && unselectedBg != null) {
            // The color comes from the background color data for the current state; if it does not
            // resolve, no background is set.
            val strokeColor = if (selected) {
                ViewUtils2.resolveColor(context, itemData?.subTabConfig?.selectedBgColorData)?.toInt()
            } else {
                ViewUtils2.resolveColor(context, itemData?.subTabConfig?.unselectedBgColorData)?.toInt()
            }
            val strokeWidth = cornerRadius
            // Eight values, two per corner, all equal to cornerRadius, so every corner is rounded
            // the same.
            val roundedRadius = floatArrayOf(strokeWidth,strokeWidth,strokeWidth,strokeWidth,strokeWidth,strokeWidth,strokeWidth,strokeWidth)
            strokeColor?.let {
                ViewUtils2.setRoundedBackground(titleTextView, it, roundedRadius)
            }
            // The configured font type for the state wins; otherwise the title falls back to
            // defaultTextViewType.
            if (selected) {
                itemData
                    ?.subTabConfig
                    ?.selectedTitleFontType
                    ?.toInt()?.let {
                        titleTextView?.setTextViewType(it)
                    } ?: titleTextView?.setTextViewType(ff)
            } else {
                itemData
                    ?.subTabConfig
                    ?.unselectedTitleFontType
                    ?.toInt()?.let {
                        titleTextView?.setTextViewType(it)
                    } ?: titleTextView?.setTextViewType(ff)
            }
        } else {
            view.background = defaultBg
        }
    }
}
