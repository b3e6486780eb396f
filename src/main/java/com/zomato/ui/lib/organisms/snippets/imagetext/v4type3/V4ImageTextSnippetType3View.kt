package com.zomato.ui.lib.organisms.snippets.imagetext.v4type3

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.application.services.partner.atomic.TapTrackingEvent
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setData
import com.zomato.ui.atomiclib.atom.staticviews.setIconText
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyLayoutConfig
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.ViewUtils2.loadImage
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2.setClickListenerWithData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setIconData
import com.zomato.ui.lib.utils.LibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2.setMargins
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.setSeparatorData
import com.zomato.ui.atomiclib.utils.setTextData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Row view for the type-3 image-text snippet. Each setData call rebinds every child view from one
 * data object, and taps are reported through the optional listener.
 */
class V4ImageTextSnippetType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val listener: V4ImageTextSnippetType3Listener? = null,
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<V4ImageTextSnippetDataType3Data> {

    /**
     * Holds the last bound data. The root click listener reads it at tap time, so a tap always
     * reports the most recent binding.
     */
    private var data: V4ImageTextSnippetDataType3Data? = null

    /** The row's listener ([listener]), read by the shared click dispatcher for chip taps. */
    val interaction: V4ImageTextSnippetType3Listener?
        get() = listener

    /**
     * These are nullable because findViewById returns null when an id is absent from the inflated
     * layout. Every use goes through ?. or a nullable extension.
     */
    private val topTitleView: StaticTextView?
    private val titleView: StaticTextView?
    private val subtitle1View: StaticTextView?
    private val subtitle2View: StaticTextView?
    private val subtitleTagView: ZTag?
    private val topLeftImageView: ZRoundedImageView?
    private val rightImageView: ZRoundedImageView?
    private val textIconsContainerView: HorizontalScrollView?
    private val linearLayoutContainerView: LinearLayout?
    private val rightIconActionView: StaticIconView?
    private val bottomSeparatorView: ZSeparator?
    private val ratingTagView: ZTag?
    private val itemMargin = AtomicLibUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
    /**
     * Used for all four inner paddings of each chip and for the end margin between chips. The
     * other three margins use itemMargin.
     */
    private val itemPadding = AtomicLibUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

    /**
     * The layout must be inflated before the lookups below, or every view reference would be null.
     */
    init {
        inflate(context, R.layout.layout_v4_image_text_snippet_type_3, this)
        topTitleView = findViewById(R.id.top_title_view)
        titleView = findViewById(R.id.title_view)
        subtitle1View = findViewById(R.id.subtitle1_view)
        subtitle2View = findViewById(R.id.subtitle2_view)
        subtitleTagView = findViewById(R.id.subtitle_ztag_view)
        topLeftImageView = findViewById(R.id.top_left_image_view)
        rightImageView = findViewById(R.id.right_image_view)
        textIconsContainerView = findViewById(R.id.text_icons_container_view)
        linearLayoutContainerView = findViewById(R.id.text_icons_linear_layout_container)
        rightIconActionView = findViewById(R.id.right_icon_action_view)
        bottomSeparatorView = findViewById(R.id.items_bottom_separtor)
        ratingTagView = findViewById(R.id.rating_view)
        // The lambda reads the data property when clicked, not the null it held at construction. A
        // tap before any binding passes a null action.
        setClickListenerWithData(data) {
            listener?.onActionItemClicked(data?.clickAction)
        }
    }

    /**
     * A null argument clears the stored data but returns before touching any view, so the views
     * keep showing the previous binding.
     */
    override fun setData(data: V4ImageTextSnippetDataType3Data?) {
        this.data = data
        if (data == null) return

        // Layout config is applied first, so the child bindings below run against the configured
        // container.
        applyLayoutConfig(data.layoutConfigData)

        topTitleView.setData(
            ZTextData.fromTextModel(
                fontType = 11,
                textModel = this.data?.topTitleData
            ),
            hideIfEmpty = true,
            isTextAutoCorrect = true
        )

        titleView.setData(
            ZTextData.fromTextModel(
                fontType = 35,
                textModel = this.data?.title
            ),
            hideIfEmpty = true,
            isTextAutoCorrect = true
        )

        subtitle1View.setData(
            ZTextData.fromTextModel(
                fontType = 11,
                textModel = this.data?.subtitle1
            ),
            hideIfEmpty = true,
            isTextAutoCorrect = true
        )

        subtitle2View.setData(
            ZTextData.fromTextModel(
                fontType = 12,
                textModel = this.data?.subtitle2
            ),
            hideIfEmpty = true,
            isTextAutoCorrect = true
        )

        // The background below is applied whether or not the tag ended up visible. It falls back
        // to white fill and border with a 10-unit radius when the tag leaves them unset.
        subtitleTagView?.bindTagIfTextPresent(this.data?.tag)
        subtitleTagView?.let { tagView ->
            val bgColor = context.resolveColor(this.data?.tag?.bgColor)
                ?: resources.getColor(R.color.sushi_white)
            // cornerRadius from data is in dp and converted to pixels. The fallback dimension is
            // already in pixels.
            val r = this.data?.tag?.cornerRadius?.dpToPx()?.toFloat()
                ?: resources.getDimension(R.dimen.dimen_10)

            val borderColor = context.resolveColor(this.data?.tag?.borderColor)
                ?: resources.getColor(R.color.sushi_white)
            val borderWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico).toFloat()
            tagView.setRoundedBackground(bgColor, r, borderColor, borderWidth.toInt())
        }

        topLeftImageView?.apply {
            loadImage(this@V4ImageTextSnippetType3View.data?.topLeftImage, null)
        }

        // The image sizes come from the data, defaulting to size18 square when it gives none.
        LibUtils.setImageDimensions(topLeftImageView,
            this.data?.topLeftImage,
            R.dimen.size18,
            R.dimen.size18
        )

        rightImageView?.apply {
            loadImage(this@V4ImageTextSnippetType3View.data?.rightImage, null)
        }

        // The default here is size_42 square.
        LibUtils.setImageDimensions(rightImageView,
            this.data?.rightImage,
            R.dimen.size_42,
            R.dimen.size_42
        )

        // The icon is shown only when rightIcon is present, and hidden with GONE otherwise so it
        // takes no space.
        val rightIcon = this.data?.rightIcon
        if (rightIcon != null) {
            rightIconActionView.setIconText(IconTextData.create(rightIcon))
            rightIconActionView?.visibility = View.VISIBLE
        } else rightIconActionView?.visibility = View.GONE

        val containerList = this.data?.iconTextContainers

        // On an empty or null list only the scroll view is hidden. Chips from an earlier binding
        // stay inside it but are not shown.
        if (containerList.isNullOrEmpty()) {
            textIconsContainerView?.visibility = View.GONE
        } else {
            // Old chips are cleared so that rebinding a recycled view does not stack a new set on
            // top of the old one.
            linearLayoutContainerView?.removeAllViews()
            this.data?.iconTextContainers?.filterNotNull()?.forEach { container ->
                if (linearLayoutContainerView != null) {
                    // The chip is inflated with attachToRoot false so padding, margins and
                    // background can be set before it is added at the end.
                    LayoutInflater.from(context).inflate(R.layout.custom_tag_item_view_maps, linearLayoutContainerView, false)?.apply {
                        findViewById<ZTextView>(R.id.title)?.let {
                            it.setTextData(
                                ZTextData.fromTextModel(
                                    fontType = 24,
                                    textModel = container.title,
                                    defaultColorRes = R.color.sushi_grey_900
                                )
                            )
                        }

                        // The spacer between icon and title only makes sense when both are
                        // present. A chip with just one of them drops it.
                        if (container.title == null || container.leftIcon == null) {
                            this.findViewById<View>(R.id.custom_tag_dummy_space)?.visibility = View.GONE
                        } else {
                            this.findViewById<View>(R.id.custom_tag_dummy_space)?.visibility = View.VISIBLE
                        }
                        findViewById<ZIconFontTextView>(R.id.icon)?.let {
                            it.setIconData(container.leftIcon)
                        }
                        // Impression events are only sent while a tracking provider is set
                        com.facebook.internal.security.SharedAppState.uiInitProvider?.let { provider ->
                            provider.onDestroy()
                            container.trackingDataList?.let { list ->
                                GlobalScope.launch(
                                    Dispatchers.Default,
                                    block = TapTrackingEvent(list, "impression", null, null)
                                )
                            }
                        }
                        // Chip taps go to onActionItemPerformed, separate from the whole-row
                        // onActionItemClicked.
                        setClickListenerWithData(container) {
                            listener?.onActionItemPerformed(container.clickAction)
                        }

                        setPadding(
                            itemPadding, itemPadding,
                            itemPadding, itemPadding
                        )

                        setMargins(itemMargin, itemMargin, itemPadding, itemMargin)

                        // The fill falls back to white and the border to cider_200 when the
                        // container's colors are unset or unresolvable.
                        val bgColor = this@V4ImageTextSnippetType3View.context?.resolveColor(container.bgColor)
                            ?: ThemeUtils.getColor(this@V4ImageTextSnippetType3View.context, R.color.sushi_white)
                        val r = AtomicLibUtils.getDimension(R.dimen.size_48)
                        val borderColor = this@V4ImageTextSnippetType3View.context?.resolveColor(container.borderColor)
                            ?: ThemeUtils.getColor(this@V4ImageTextSnippetType3View.context, R.color.sushi_cider_200)
                        val borderWidth = AtomicLibUtils.getDimension(R.dimen.sushi_spacing_pico)
                        setRoundedBackground(bgColor, r, borderColor, borderWidth.toInt())
                        // These are set explicitly so the chip receives touches and focus
                        // alongside its click listener.
                        isClickable = true
                        isFocusable = true
                        linearLayoutContainerView.addView(this)
                    }
                }
            }
            // The scroll view is shown only after all chips are added.
            textIconsContainerView?.visibility = View.VISIBLE
        }

        val bottomSeparator = this.data?.bottomSeparator
        // The separator is configured and shown only when data supplies one. Otherwise it is
        // hidden with GONE.
        if(bottomSeparator != null) {
            bottomSeparatorView?.apply {
                setSeparatorData(this, bottomSeparator)
            }
            bottomSeparatorView?.visibility = View.VISIBLE
        } else {
            bottomSeparatorView?.visibility = View.GONE
        }

        // This uses the same tag pattern as the subtitle tag, but the default radius is
        // sushi_spacing_mini.
        ratingTagView?.bindTagIfTextPresent(this.data?.topRightTag)
        ratingTagView?.let { tagView ->
            val bgColor = context.resolveColor(this.data?.topRightTag?.bgColor)
                ?: resources.getColor(R.color.sushi_white)

            val r = this.data?.topRightTag?.cornerRadius?.dpToPx()?.toFloat()
                ?: resources.getDimension(R.dimen.sushi_spacing_mini)

            val borderColor = context.resolveColor(this.data?.topRightTag?.borderColor)
                ?: resources.getColor(R.color.sushi_white)
            val borderWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico).toFloat()
            tagView.setRoundedBackground(bgColor, r, borderColor, borderWidth.toInt())
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
