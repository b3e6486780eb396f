/*
 * Shows one snippet of this type and sends its clicks to a listener. Inflation is deferred:
 * getLayoutId names the layout, onViewInflated finds the child views and installs click handlers,
 * and setData then binds a data object to them. setData needs the lateinit views, so it must run
 * after inflation. The handlers read snippetData when a click happens, so they always act on the
 * latest bound data. The root, the button and the right icon all report through
 * onV3ImageTextSnippetType66Click, each with its own action.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type66

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonAlignment
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyBackground
import com.zomato.ui.atomiclib.utils.bindAction
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindIcon
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindText
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.ViewUtils2.loadImage
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.toFloatPx
import com.zomato.ui.atomiclib.utils.ViewUtils2.toPixelInt
import com.zomato.ui.atomiclib.utils.rv.BaseDeferredInflateView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

@SuppressLint("ViewConstructor")
class V3ImageTextSnippetView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: V3ImageTextType66Listener? = null
) : BaseDeferredInflateView(ctx, attrs, defStyle), DataBindable<V3ImageTextSnippetDataType66> {

    /**
     * These lateinit views are assigned only in onViewInflated; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var title: ZTextView
    private lateinit var image: ZRoundedImageView
    private lateinit var centerIcon: ZIconFontTextView
    private lateinit var button: ZButton
    private lateinit var leftImage: ZRoundedImageView
    private lateinit var llTitle: LinearLayout
    /**
     * Set by setData and read by the click handlers at click time.
     */
    var snippetData: V3ImageTextSnippetDataType66? = null
    /**
     * Already in pixels from getDimension; used when the data gives no corner radius.
     */
    private val defaultCornerRadius = context.resources.getDimension(R.dimen.sushi_spacing_extra)


    override fun getLayoutId(): Int
        = R.layout.layout_v3_image_text_snippet_type_66

    override fun onViewInflated(view: View) {
        title = findViewById(R.id.title)
        image = findViewById(R.id.image)
        leftImage = findViewById(R.id.left_image)
        button = findViewById(R.id.button)
        centerIcon = findViewById(R.id.icon)
        llTitle = findViewById((R.id.ll_title))
        // The root reports a click only when the bound data has a non-null clickAction; otherwise
        // a tap does nothing.
        setOnClickListener {
            snippetData?.clickAction?.let {
                interaction?.onV3ImageTextSnippetType66Click(it)
            }
        }
        // The button handler is given the button data as its source and sends the button's own
        // click action.
        button.bindAction({ snippetData?.buttonData }, {
            // Unlike the root handler, this passes the action even when it is null.
            interaction?.onV3ImageTextSnippetType66Click(snippetData?.buttonData?.clickAction)
        })

        // The icon handler uses rightIcon as its source and sends that icon's own click action.
        centerIcon.bindAction({
            snippetData?.rightIcon
        }, {
            interaction?.onV3ImageTextSnippetType66Click(snippetData?.rightIcon?.clickAction)
        })
    }

    /**
     * Null data is stored, which turns root clicks into no-ops, and then returns early without
     * clearing any view, so the previous binding stays on screen.
     */
    override fun setData(data: V3ImageTextSnippetDataType66?) {
        snippetData = data
        if (data == null) return
        data.let {
            // Only an explicit true removes the background; false or null applies the styled
            // background.
            if (it.shouldRemoveSnippetBackground == true) {
                background = null
            } else {
                // The fill prefers snippetBgColor, then bgColor, then the transparent token. The
                // data's cornerRadius goes through toFloatPx, while the default is already in
                // pixels. The border colour falls back to transparent and the width to
                // sushi_spacing_pico.
                applyBackground(
                    resolveColor(context, snippetData?.snippetBgColor ?: snippetData?.bgColor)
                        ?: context.getColorFromToken(ColorToken.COLOR_BASE_TRANSPARENT),
                    cornerRadius = it.cornerRadius?.toFloatPx()?: defaultCornerRadius,
                    borderColor = resolveColor(
                        context,
                        snippetData?.borderColor
                    ) ?: resources.getColor(R.color.color_transparent),
                    borderWidth = snippetData?.borderWidth?.let { toPixelInt(it) }
                        ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico))
            }
        }
        image.loadImage(snippetData?.imageData, null)
        leftImage.loadImage(snippetData?.leftImageData, null)
        // The title uses color_text_default as its colour and is capped at 54 lines.
        bindText(title, TextData3.factory.fromTextModel(
            textModel = snippetData?.titleData,
            maxLines = 54,
            color = R.attr.color_text_default,
        ))
        button.updateVisibility(snippetData?.buttonData, R.dimen.dimen_0)
        // Only CENTER alignment centres the button and title; any other alignment, or none, takes
        // the start branch.
        if  (snippetData?.buttonData?.buttonAlignment == ButtonAlignment.CENTER) {
            // A horizontal bias of 0.5 places the button midway between its horizontal
            // constraints.
            val buttonLayoutParams = button.layoutParams as? ConstraintLayout.LayoutParams
            buttonLayoutParams?.horizontalBias = 0.5f
            button.layoutParams = buttonLayoutParams
            llTitle.gravity = Gravity.CENTER
            button.gravity = Gravity.CENTER
        } else {
            // Both branches set bias and gravity explicitly, so a recycled view last bound with
            // CENTER does not keep centred layout.
            val buttonLayoutParams = button.layoutParams as? ConstraintLayout.LayoutParams
            buttonLayoutParams?.horizontalBias = 0f
            button.layoutParams = buttonLayoutParams
            llTitle.gravity = Gravity.START
            button.gravity = Gravity.START
        }
        bindIcon(centerIcon, snippetData?.rightIcon)
    }

    companion object{
        const val defaultValue = 0
    }
}
