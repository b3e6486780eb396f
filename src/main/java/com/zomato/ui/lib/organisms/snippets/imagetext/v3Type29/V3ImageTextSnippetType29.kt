package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.SnippetActionDefaults
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2.loadImage
import com.zomato.ui.atomiclib.utils.bindIconText
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * Image-text snippet type 29 (v3): a title row with a right icon, a rounded top container (image
 * or icon, title, subtitle and a top-right icon) and a bottom row of up to two buttons. Taps on
 * the icons and buttons go to [listener]; a button's click action is first handed to the
 * listener's click-action handler ([handleClickAction]).
 */
class V3ImageTextSnippetType29 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: V3ImageTextSnippetType29Listener? = null
) : LinearLayout(ctx, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType29> {

    interface V3ImageTextSnippetType29Listener : SnippetActionDefaults {
        fun onV3ImageTextSnippetType29BottomButtonClicked(buttonData: ButtonData?)
        fun onV3ImageTextSnippetType29IconClicked(iconData: IconData?)
    }

    val listener: V3ImageTextSnippetType29Listener? = interaction

    var data: V3ImageTextSnippetDataType29? = null
        private set

    private val spacingBase = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    private val spacingMini = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)

    private val headerContainer = LinearLayout(ctx)
    private val title = ZTextView(ctx)
    private val rightIcon = ZIconFontTextView(ctx)
    private val topContainer = LinearLayout(ctx)
    private val topImage = ZRoundedImageView(ctx)
    private val topIcon = ZIconFontTextView(ctx)
    private val topTitle = ZTextView(ctx)
    private val topSubtitle = ZTextView(ctx)
    private val topRightIcon = ZIconFontTextView(ctx)
    private val bottomContainer = LinearLayout(ctx)
    private val button = ZButton(ctx)
    private val button2 = ZButton(ctx)

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setPadding(spacingBase, spacingBase, spacingBase, spacingBase)

        headerContainer.orientation = HORIZONTAL
        headerContainer.gravity = Gravity.CENTER_VERTICAL
        headerContainer.addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        headerContainer.addView(rightIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(headerContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        val imageSize = resources.getDimensionPixelOffset(R.dimen.size_40)
        val texts = LinearLayout(ctx).apply {
            orientation = VERTICAL
            addView(topTitle, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            addView(topSubtitle, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        topContainer.orientation = HORIZONTAL
        topContainer.gravity = Gravity.CENTER_VERTICAL
        topContainer.setPadding(spacingBase, spacingBase, spacingBase, spacingBase)
        topContainer.addView(topImage, LayoutParams(imageSize, imageSize))
        topContainer.addView(topIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        topContainer.addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply {
            marginStart = spacingMini
            marginEnd = spacingMini
        })
        topContainer.addView(topRightIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(topContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = spacingMini
        })

        bottomContainer.orientation = HORIZONTAL
        bottomContainer.addView(button, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        bottomContainer.addView(button2, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply {
            marginStart = spacingMini
        })
        addView(bottomContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = spacingMini
        })

        rightIcon.setOnClickListener {
            handleClickAction(data?.rightIcon?.clickAction)
            listener?.onV3ImageTextSnippetType29IconClicked(data?.rightIcon)
        }
        topRightIcon.setOnClickListener {
            listener?.onV3ImageTextSnippetType29IconClicked(data?.topContainer?.topRightIcon)
        }
        button.setOnClickListener {
            val buttonData = data?.bottomContainer?.button
            handleClickAction(buttonData?.clickAction)
            listener?.onV3ImageTextSnippetType29BottomButtonClicked(buttonData)
        }
        button2.setOnClickListener {
            val buttonData = data?.bottomContainer?.button2
            handleClickAction(buttonData?.clickAction)
            listener?.onV3ImageTextSnippetType29BottomButtonClicked(buttonData)
        }
    }

    /**
     * Hands a tapped item's click action to the listener's click-action handler.
     */
    fun handleClickAction(clickAction: ActionItemData?) {
        if (clickAction == null) return
        SnippetActionDefaults.DefaultActionHandler.handleClickAction(listener, clickAction)
    }

    override fun setData(data: V3ImageTextSnippetDataType29?) {
        this.data = data
        if (data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        ViewUtils2.resolveColor(context, data.bgColor)?.let { setBackgroundColor(it) } ?: run { background = null }

        ViewUtils2.setTextData(title, data.titleData)
        rightIcon.bindIconText(data.rightIcon)
        headerContainer.visibility = if (title.visibility == View.VISIBLE || rightIcon.visibility == View.VISIBLE) View.VISIBLE else View.GONE

        val top = data.topContainer
        if (top == null) {
            topContainer.visibility = View.GONE
        } else {
            topContainer.visibility = View.VISIBLE
            val radius = top.cornerRadius?.let { ViewUtils2.dpToPxFloat(it) }
                ?: resources.getDimension(R.dimen.sushi_spacing_base)
            val bgColor = ViewUtils2.resolveColor(context, top.bgColor)
            if (bgColor != null) ViewUtils2.setRoundedBackground(radius, bgColor, topContainer) else topContainer.background = null
            if (top.image?.url.isNullOrBlank()) {
                topImage.visibility = View.GONE
            } else {
                topImage.visibility = View.VISIBLE
                topImage.loadImage(top.image)
            }
            topIcon.bindIconText(top.icon)
            ViewUtils2.setTextData(topTitle, top.titleData)
            ViewUtils2.setTextData(topSubtitle, top.subtitleData)
            topRightIcon.bindIconText(top.topRightIcon)
        }

        val bottom = data.bottomContainer
        button.setButtonData(bottom?.button)
        button2.setButtonData(bottom?.button2)
        bottomContainer.visibility = if (bottom?.button == null && bottom?.button2 == null) View.GONE else View.VISIBLE
    }
}
