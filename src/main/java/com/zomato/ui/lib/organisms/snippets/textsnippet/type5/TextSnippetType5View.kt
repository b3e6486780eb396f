/*
 * A vertical LinearLayout that inflates the type-5 text snippet layout and fills it from
 * TextSnippetType5Data2. setData runs in a fixed order: top separator, prefix icon, title,
 * subtitles, left image or Lottie animation, and finally padding. Padding comes last because it
 * depends on whether subtitle1 ended up visible. A click reads the most recently bound data and
 * passes its clickAction to the optional listener. A null argument to setData leaves every view as
 * it was.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type5

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.airbnb.lottie.LottieDrawable
import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2.setLayoutGravity
import com.zomato.ui.atomiclib.utils.ViewUtils2.setLayoutConfigMargins
import com.zomato.ui.atomiclib.utils.ViewUtils2.setPaddingFromConfig
import com.zomato.ui.atomiclib.utils.ViewUtils2.setClickListenerWithData
import com.zomato.ui.atomiclib.utils.setIconTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindImageData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.createIconText
import com.zomato.ui.atomiclib.utils.ViewUtils2.getFormattedText
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimension
import com.zomato.ui.atomiclib.utils.ViewUtils2.parseGravity
import com.zomato.ui.atomiclib.utils.setViewSize
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.helper.TagViewHelper

class TextSnippetType5View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    listener: TextSnippetType5ClickListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<TextSnippetType5Data2> {

    /**
     * Written only by setData, and only with non-null data; the click handler reads it when the
     * click happens.
     */
    var data: TextSnippetType5Data2? = null
        private set
    val listener: TextSnippetType5ClickListener?

    private val prefixIcon: ZIconFontTextView
    private val subtitle1: ZTextView
    private val subtitle2: ZTextView
    private val subtitle3: ZTextView
    private val title: ZTextView
    private val titleContainer: LinearLayout
    private val prefixImage: ZRoundedImageView
    private val topSeparator: ZSeparator
    private val lottieView: ZLottieAnimationView

    /**
     * These are resolved once in init and used by setData when no layout config is given: large
     * side padding when subtitle1 is visible, small otherwise, and dimen0 as the vertical padding
     * when there is no border.
     */
    val sidePaddingSmall: Int
    val sidePaddingLarge: Int
    val dimen0: Int

    companion object {
        const val DEFAULT_INDEX = 0
    }

    init {
        this.listener = listener
        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        // Inflating adds the layout's children to this view, so it has to come before the
        // findViewById calls below.
        inflate(context, R.layout.layout_text_snippet_type_5, this)

        prefixIcon = findViewById(R.id.prefixIcon)
        subtitle1 = findViewById(R.id.subtitle)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle3 = findViewById(R.id.subtitle3)
        title = findViewById(R.id.title)
        titleContainer = findViewById(R.id.titleContainer)
        prefixImage = findViewById(R.id.prefix_image)
        topSeparator = findViewById(R.id.top_separator)
        lottieView = findViewById(R.id.lottie_animation_view)

        // The data supplier is a lambda, so each click uses whatever was bound last; no callback
        // is made when data or its clickAction is null.
        setClickListenerWithData(this, { data }, { vh ->
            vh?.clickAction?.let { actionItemData ->
                listener?.onTextSnippetType5Clicked(actionItemData)
            }
        })

        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        orientation = VERTICAL
        sidePaddingSmall = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
        sidePaddingLarge = resources.getDimensionPixelOffset(R.dimen.size_40)
        dimen0 = resources.getDimensionPixelOffset(R.dimen.dimen_0)
    }

    /**
     * A null argument returns at once, keeping the previous data and view state untouched.
     */
    override fun setData(data: TextSnippetType5Data2?) {
        if (data == null) {
            return
        }
        this.data = data

        // The separator is shown and bound only when topSeparator is non-null; otherwise it is
        // GONE.
        topSeparator.apply {
            data.topSeparator?.let {
                visibility = View.VISIBLE
                setData(it)
            } ?: run {
                visibility = View.GONE
            }
        }

        prefixIcon.setIconTextData(data.prefixIconData)

        title.apply {
            // The title is shown only for non-null, non-empty text; otherwise the view is GONE.
            data.titleData?.takeIf { !it.text.isNullOrEmpty() }?.let { titleTextData->
                visibility = View.VISIBLE
                val viewContext = this@TextSnippetType5View.context

                // createIconText merges the end icon's text with the title. When interactionType
                // is 1 the text goes through getFormattedText first; otherwise the raw text is
                // used, or "" if it is null.
                text = createIconText(
                    viewContext,
                    false,
                    titleTextData.iconEnd.text,
                    if (titleTextData.interactionType == 1) {
                        getFormattedText(context, titleTextData.text.toString())
                    } else {
                        titleTextData.text ?: ""
                    },
                    getDimension(R.dimen.sushi_textsize_400, viewContext),
                    titleTextData.getBaseSize(viewContext),
                    titleTextData.resolveEndWidth(viewContext),
                    floatArrayOf(getDimension(R.dimen.sushi_textsize_200, viewContext))
                )
                setTextColor(titleTextData.getBaseSize(viewContext))
                // Falls back to text view type 29 when fontSize is null.
                setTextViewType(titleTextData.fontSize?.toInt()?: 29)

                titleTextData.alignment.let {
                    // A null alignment defaults to START. The gravity is set both on the text and
                    // as the layout gravity of titleContainer.
                    val gravity = if (it == null) {
                        Gravity.START
                    } else {
                        parseGravity(it)
                    }
                    setGravity(gravity)
                    setLayoutGravity(gravity, titleContainer)
                }

                // The server value is divided by 10, so 5 becomes 0.5f; null gives 0.
                letterSpacing = (titleTextData.letterSpacing?.toFloat() ?: 0.0f) / 10
            } ?: run {
                visibility = View.GONE
            }
        }

        subtitle1.bindTextData(data.subtitle1Data)
        // Same rule as the title: parsed alignment, or START by default, applied to the text and
        // to subtitle1's own layout gravity. Subtitles 2 and 3 get no explicit gravity here.
        val subtitleGravity = data.subtitle1Data?.alignment?.let { parseGravity(it) } ?: Gravity.START
        subtitle1.gravity = subtitleGravity
        setLayoutGravity(subtitleGravity, subtitle1)

        subtitle2.bindTextData(data.subtitle2Data)
        subtitle3.bindTextData(this.data?.subtitle3Data)
        
        prefixImage.apply {
            // Tracks whether a static image with a non-empty URL was bound, so the view can be
            // hidden otherwise.
            var isShown = false
            data.leftImageData
                ?.takeIf { !it.url.isNullOrEmpty() }
                ?.let { leftImageData ->
                    visibility = View.VISIBLE
                    isShown = true

                    lottieView?.apply { visibility = View.GONE }

                    bindImageData(this, leftImageData)
                    // Both default dimensions are dimen_16, and computeSize adjusts them using the
                    // image's width, height and aspect ratio before setViewSize applies the
                    // result.
                    val size = AtomicLibUtils.getDimensionSize(R.dimen.dimen_16)
                    val (width, height) = TagViewHelper.computeSize(
                        size,
                        size,
                        leftImageData.width,
                        leftImageData.height,
                        leftImageData.aspectRatio
                    )

                    setViewSize(
                        view = this,
                        width = width,
                        height = height
                    )
                }

            if (!isShown) {
                visibility = View.GONE
            }

            var hasAnimation = false
            // An animation URL overrides the static image. The image view is hidden even if it was
            // just shown, and the Lottie view loops without end.
            data.leftImageData?.animationData?.takeIf { !it.url.isNullOrEmpty() }?.let { animationData ->
                this.visibility = View.GONE
                lottieView?.apply {
                    visibility = View.VISIBLE
                    setAnimationFromUrl(animationData.url)
                    repeatCount = LottieDrawable.INFINITE
                    playAnimation()
                }
                hasAnimation = true
            }

            // Hiding the Lottie view when there is no animation means an animation from earlier
            // data does not stay visible after a rebind.
            if (!hasAnimation) {
                lottieView?.apply { visibility = View.GONE }
            }
        }

        // This must run after subtitle1 is bound, because it checks subtitle1's visibility.
        // Without a config, vertical padding is 0 unless a border is set, in which case it is
        // dimen_10.
        if (data.layoutConfigData == null) {
            val verticalPadding =
                if (data.border == null) dimen0 else AtomicLibUtils.getDimensionOffset(R.dimen.dimen_10)
            if (subtitle1.visibility == View.VISIBLE) {
                setPadding(sidePaddingLarge, verticalPadding, sidePaddingLarge, verticalPadding)
            } else {
                setPadding(sidePaddingSmall, verticalPadding, sidePaddingSmall, verticalPadding)
            }
        } else {
            // With a layout config, margins and padding come entirely from it, and the side
            // padding fields are ignored.
            setLayoutConfigMargins(this, data.layoutConfigData)
            setPaddingFromConfig(this, data.layoutConfigData)
        }
    }

    /**
     * Called only from the click handler, and only with a non-null clickAction.
     */
    interface TextSnippetType5ClickListener {
        fun onTextSnippetType5Clicked(actionItemData: ActionItemData?)
    }
}
