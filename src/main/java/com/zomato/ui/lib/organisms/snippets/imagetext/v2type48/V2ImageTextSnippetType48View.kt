/*
 * Builds a vertical snippet view that shows an icon, title, subtitle and bottom button from a
 * V2ImageTextSnippetDataType48. The constructor inflates the layout into itself, gathers the four
 * child views into a binding and wires the button click. setData then stores the data and passes
 * each field to its child through a private setup method. The click handler reads currentData at
 * tap time, so it refers to the data most recently given to setData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type48

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.application.services.partner.R
import com.zomato.ui.lib.databinding.LayoutV2ImageTextSnippetType48Binding
import com.google.android.play.core.splitinstall.l0
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2.setData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.setImageSize

class V2ImageTextSnippetType48View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: ImageTextV2Type48Interaction? = null,
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType48> {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Holds the last value given to setData and is null until then; the button click reads its
     * bottomButton.
     */
    var currentData: V2ImageTextSnippetDataType48? = null

    private val binding: LayoutV2ImageTextSnippetType48Binding?

    init {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Inflating with this as the root attaches the layout's views as children of this view,
        // and the lookups below depend on that.
        LayoutInflater.from(context).inflate(R.layout.layout_v2_image_text_snippet_type_48, this)
        // Each child is required: if the lookup yields null, construction fails with a
        // NullPointerException naming the missing resource id.
        val btnBottom = l0.N(R.id.btn_bottom, this) as ZButton?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.btn_bottom))
        val ivIcon = l0.N(R.id.iv_icon, this) as ZRoundedImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.iv_icon))
        val tvSubtitle = l0.N(R.id.tv_subtitle, this) as ZTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tv_subtitle))
        val tvTitle = l0.N(R.id.tv_title, this) as ZTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tv_title))
        binding = LayoutV2ImageTextSnippetType48Binding(this, btnBottom, ivIcon, tvSubtitle, tvTitle)
        orientation = VERTICAL
        gravity = Gravity.CENTER_VERTICAL
        // Clips the children to this view's outline, so content does not draw past the shape of
        // the background.
        clipToOutline = true
        btnBottom.setOnClickListener {
            getInteraction()?.onV2ImageTextSnippetType48ButtonClicked(currentData?.bottomButton)
        }
    }

    private fun setupIcon(data: ImageData?) {
        val ivIcon = binding?.ivIcon as ZRoundedImageView?
        ViewUtils2.setImageData(ivIcon, ResolvedImageData.create(data), null)
        ivIcon?.setImageSize(data, 1.0f, R.dimen.size24)
    }

    /**
     * The title takes its color from a theme attribute, whereas the subtitle below uses a fixed
     * color resource.
     */
    private fun setupText(data: TextData?) {
        (binding?.tvTitle as ZTextView?)?.setData(
            ZTextData.fromTextModel(24, data, colorAttr = R.attr.color_text_default)
        )
    }

    private fun setupSubtitle(data: TextData?) {
        (binding?.tvSubtitle as ZTextView?)?.setData(
            ZTextData.fromTextModel(
                21,
                data,
                colorResId = R.color.sushi_grey_600
            )
        )
    }

    private fun setupBottomButton(data: ButtonData?) {
        (binding?.btnBottom as ZButton?)?.setButtonData(data, R.dimen.dimen_0)
    }

    // This view does not keep an interaction.
    fun getInteraction(): ImageTextV2Type48Interaction? = null

    fun setInteraction(interaction: ImageTextV2Type48Interaction?) {
    }

    /**
     * Stores the data first, then binds the icon, title, subtitle and button in that order. With
     * null data, each setup call receives null for its field.
     */
    override fun setData(data: V2ImageTextSnippetDataType48?) {
        currentData = data
        setupIcon(data?.imageData)
        setupText(data?.titleData)
        setupSubtitle(data?.subtitleData)
        setupBottomButton(data?.bottomButton)
    }
}
