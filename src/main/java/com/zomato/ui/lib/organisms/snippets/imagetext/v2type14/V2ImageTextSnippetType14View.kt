/*
 * Renders a vertical image-and-text snippet with two top images, a title, a subtitle that can end
 * in a bold tappable phrase, a tag and button in an action area, a list of icon-with-text rows and
 * an optional icon tag. The constructor inflates the layout into this LinearLayout, looks up every
 * child once and wires the button, tag and whole-view clicks. Those click suppliers read
 * snippetData when a click happens, so they always see the data bound last. setData stores the
 * data, then sets each child's content, visibility, padding, margins and background and reports an
 * impression. Binding null changes nothing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type14

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextLayoutData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.headers.HeaderClickListener
import com.zomato.ui.lib.organisms.snippets.headers.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.ImageTextSnippetClickListener
import com.zomato.ui.lib.snippets.ZIconWithTextView
import com.zomato.ui.lib.utils.ImageUtils

/**
 * JvmOverloads creates the shorter constructors that XML inflation calls. Because interaction
 * comes last, those constructors leave it null, and it can be assigned later through the var.
 */
class V2ImageTextSnippetType14View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: V2ImageTextType14Listener? = null
) : LinearLayout(ctx, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType14> {
    /**
     * Holds the last non-null data given to setData. It stays null until the first bind, so clicks
     * before then pass null suppliers.
     */
    var snippetData: V2ImageTextSnippetDataType14? = null

    /**
     * View.inflate with a non-null parent attaches the layout and returns that parent, so this
     * refers to the snippet view itself. setData uses it to set the gradient background.
     */
    private val rootView: View?
    private val topImage: ZRoundedImageView
    private val topImage2: ZRoundedImageView
    private val title: ZTextView
    private val subtitle: ZTextView
    private val tagView: ZTag
    private val button: ZButton
    private val verticalSubtitlesContainer: LinearLayout
    private val actionLayout: FrameLayout
    private val separator: ZSeparator

    private val tag2Container: LinearLayout
    private val tag2Icon: ZIconFontTextView
    private val tag2Text: ZTextView

    init {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        orientation = LinearLayout.VERTICAL

        rootView = View.inflate(context, R.layout.layout_v2_image_text_snippet_type_14, this)
        topImage = findViewById(R.id.topImage)
        topImage2 = findViewById(R.id.topImage2)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        tagView = findViewById(R.id.tagView)
        button = findViewById(R.id.button)
        verticalSubtitlesContainer = findViewById(R.id.vertical_subtitles_container)
        actionLayout = findViewById(R.id.action_layout)
        separator = findViewById(R.id.separator)

        tag2Container = findViewById(R.id.tag2_container)
        tag2Icon = findViewById(R.id.tag2_icon)
        tag2Text = findViewById(R.id.tag2_text)

        ViewUtils.setClickData(button, { snippetData?.button }, V2ImageTextSnippetType14ClickListener(this, 0))
        val pageHorizontalMargin = ViewUtils.resolveDimen(R.dimen.sushi_spacing_page_side, context)
        // Sets page-side padding on start, end and bottom with no top padding. Every bind
        // overwrites it, either from layoutConfig or from the same defaults.
        setPadding(pageHorizontalMargin, 0, pageHorizontalMargin, ViewUtils.resolveDimen(R.dimen.sushi_spacing_page_side, context))

        setOnClickListener(ImageTextSnippetClickListener(this, 19))
        // The tag forwards its own click data when it has an action, otherwise the button's.
        ViewUtils.setClickData(tagView, { snippetData?.tagData.takeIf { it?.clickAction != null } ?: snippetData?.button }, SnippetClickListener(this, 24))
    }

    override fun setData(data: V2ImageTextSnippetDataType14?) {
        data?.run {
            snippetData = this
            // Both images are loaded with the same dimension resource.
            ImageUtils.setImage(imageData, topImage, R.dimen.dimen_18)
            ImageUtils.setImage(image2Data, topImage2, R.dimen.dimen_18)

            title.compoundDrawablePadding = ViewUtils.resolveDimen(R.dimen.size_3, context)
            ViewUtils.setTextData(title, ZTextData.create(25, titleData))

            subtitleTailButton?.let { subtitleButtonData ->
                // The subtitle button's text is appended to the subtitle in bold.
                val buttonText = if (!subtitleButtonData.text.isNullOrEmpty()) " ${subtitleButtonData.text}" else ""
                val subtitleString = subtitleData?.text.orEmpty() + buttonText

                val span = SpannableString(subtitleString).apply {
                    // For example, "Order now" plus the button text "Apply" gives a 15-character
                    // string. buttonText is " Apply", 6 characters, so characters 9 to 15 become
                    // bold, including the space.
                    setSpan(StyleSpan(Typeface.BOLD), length-buttonText.length, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                // The style comes from subtitleData's textSizeData, or regular 300 when that is
                // missing. It is mapped to a dimension resource and converted to pixels. The size
                // is applied in PX so it is not scaled a second time.
                subtitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    ViewUtils.resolveDimen(
                        (subtitleData?.textSizeData?.let { ViewUtils.resolveTextStyle(it) } ?: ViewUtils.resolveTextStyle(
                            TextSizeData("regular", "300")
                        )).let { ZTextView.textSizeResFor(it) },
                        context
                    ).toFloat()
                )
                subtitle.setOnClickListener(V2ImageTextSnippetType14ClickListener(this@V2ImageTextSnippetType14View, 1))
                subtitle.text = span

            } ?: run {
                // Clearing the listener and clickable state undoes an earlier bind that had a tail
                // button, because the subtitle only becomes tappable in that branch.
                ViewUtils.setTextData(subtitle, ZTextData.create(13, subtitleData))
                subtitle.setOnClickListener(null)
                subtitle.isClickable = false
                subtitle.compoundDrawablePadding = ViewUtils.resolveDimen(R.dimen.sushi_spacing_nano, context)
            }

            // For example, when the subtitle text is empty and vertical subtitles exist, a tail
            // button keeps the subtitle visible showing only the bold button text. Without
            // vertical subtitles, the subtitle is hidden even if it has a tail button.
            subtitle.visibility = when {
                !subtitleData?.text.isNullOrEmpty() -> View.VISIBLE
                !verticalSubtitle.isNullOrEmpty() -> if (subtitleTailButton != null) View.VISIBLE else View.GONE
                else -> View.GONE
            }

            // Fields that tagData leaves unset fall back to a light blue background, a blue stroke
            // and the default text colour.
            val tagTextData = TextLayoutData.createTextData(
                colorData = tagData,
                defaultBgColor = R.color.sushi_blue_050,
                defaultTextColor = R.attr.color_text_default,
                defaultSize = 4,
                defaultStrokeColor = R.color.sushi_blue_500
            )
            tagView.setZTagDataWithVisibility(tagTextData)

            ViewUtils.setMargins(this@V2ImageTextSnippetType14View, layoutConfig?.marginStart, layoutConfig?.marginTop, layoutConfig?.marginEnd, layoutConfig?.marginBottom)
            // Each layoutConfig padding is resolved as a dimension resource. The fallback matches
            // the padding set in the constructor.
            layoutConfig?.let {
                setPadding(
                    ViewUtils.resolveDimen(it.paddingStart, context),
                    ViewUtils.resolveDimen(it.paddingTop, context),
                    ViewUtils.resolveDimen(it.paddingEnd, context),
                    ViewUtils.resolveDimen(it.paddingBottom, context)
                )
            } ?: setPadding(
                ViewUtils.resolveDimen(R.dimen.sushi_spacing_page_side, context),
                ViewUtils.resolveDimen(R.dimen.dimen_0, context),
                ViewUtils.resolveDimen(R.dimen.sushi_spacing_page_side, context),
                ViewUtils.resolveDimen(R.dimen.sushi_spacing_page_side, context)
            )

            // The qualified receiver is needed because, inside run, the name button refers to the
            // data's button and not to this view's ZButton.
            this@V2ImageTextSnippetType14View.button.bindData(button)
            // The separator flag is applied first. The check below then forces the separator off
            // whenever there is neither a tag nor a button, whatever the flag says.
            separator.visibility = if (shouldDisableSeparator == true) View.GONE else View.VISIBLE

            if (tagData == null && button == null) {
                separator.visibility = View.GONE
                actionLayout.visibility = View.GONE
            } else {
                actionLayout.visibility = View.VISIBLE
            }

            // An empty list is handled like null and hides the container.
            verticalSubtitle?.takeIf { it.isNotEmpty() }?.let {
                // Old rows are removed first so that rebinding does not stack new rows under
                // previous ones.
                verticalSubtitlesContainer.removeAllViews()
                verticalSubtitlesContainer.visibility = View.VISIBLE
                val leftMargin = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                )
                // One params object with this top margin is built for each bind and given to every
                // row, so the first row is also spaced from the content above it.
                leftMargin.topMargin = verticalSubtitlesContainer.context.resources
                    .getDimensionPixelOffset(R.dimen.sushi_spacing_between)
                for (textIconData in it) {
                    val zIconWithTextView =
                        ZIconWithTextView(verticalSubtitlesContainer.context).apply {
                            // The icon takes its colour from the row title's colour data.
                            setIcon(
                                textIconData.iconData,
                                textIconData.title?.colorData,
                                null
                            )
                            setTextData(
                                ZTextData.create(
                                    12,
                                    textIconData.title,
                                    colorRes = R.color.sushi_grey_700
                                )
                            )
                            layoutParams = leftMargin
                            // Rows are created fresh on each bind, so rows without a tag keep a
                            // null view tag.
                            if (!textIconData.tag.isNullOrEmpty()) {
                                tag = textIconData.tag
                            }
                        }
                    verticalSubtitlesContainer.addView(zIconWithTextView)
                }
            } ?: run {
                verticalSubtitlesContainer.visibility = View.GONE
            }

            // The impression fires on every bind with non-null data, before the background and
            // action-area click are set.
            interaction?.onImageTextType14V2Impression(this)
            rootView?.apply {
                // When gradientColorData is null the background becomes null, which clears any
                // background from an earlier bind.
                background = gradientColorData?.createBackgroundDrawable(context)
            }

            // The action layout only handles clicks for the button when the tag has no action of its own.
            if (tagData?.clickAction == null &&
                button?.clickAction != null
            ) {
                actionLayout.setOnClickListener(HeaderClickListener(this@V2ImageTextSnippetType14View, 20))
            } else {
                actionLayout.setOnClickListener(null)
            }
            
            // A missing iconTagData hides the whole icon-tag container.
            iconTagData?.let {
                tag2Container.visibility = View.VISIBLE
                // The icon is coloured from the theme attribute, with the red resource passed as
                // colorRes.
                val iconTextData = IconTextData.create(it.iconData, colorAttr = R.attr.themeColor500, colorRes = R.color.sushi_red_500)
                ViewUtils.setIconData(tag2Icon, iconTextData)
                
                val textDataTag = ZTextData.create(
                    12,
                    it.title,
                    colorAttr = R.attr.themeColor500
                )
                ViewUtils.bindTextData(tag2Text, textDataTag)
                
                // The background colour is read from the bgColor field. Both background and stroke
                // fall back to white when they do not resolve.
                val bgColor = ViewUtils.resolveColor(context, it.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white)
                // The container uses a size_12 corner radius and a dimen_point_five stroke width.
                val radius = context.resources.getDimensionPixelOffset(R.dimen.size_12).toFloat()
                val strokeColor = ViewUtils.resolveColor(context, it.borderColor) ?: ContextCompat.getColor(context, R.color.sushi_white)
                ViewUtils.setBackgroundStyle(tag2Container, bgColor, radius, strokeColor, context.resources.getDimensionPixelOffset(R.dimen.dimen_point_five))
            } ?: run {
                tag2Container.visibility = View.GONE
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
