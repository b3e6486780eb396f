/*
 * Builds a vertical snippet view from an inflated layout and fills it from a
 * V2ImageTextSnippetDataType39. The constructor inflates the layout into this view and caches
 * eight child views. It then sets full-width, wrap-content params, clips the root container and
 * attaches click listeners to the vote button and to the whole view. setData then passes each data
 * field to its cached view through ViewUtils and ToggleButtonHelper.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type31

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.ImageTextSnippetClickListener

class V2ImageTextSnippetView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    interaction: V2ImageTextInteraction? = null
) : LinearLayout(ctx, attrs, defStyle),
    DataBindable<V2ImageTextSnippetDataType39> {

    // The interaction passed to the constructor is not kept
    val interaction: V2ImageTextInteraction?
        get() = null

    val imageView: ZRoundedImageView
    val nameView: ZTextView
    val locationView: ZTextView
    val subtitle2View: ZTextView
    val subtitle3View: ZTextView
    val voteButton: ZButton
    val leftIconView: ZIconFontTextView
    val rightIconView: ZIconFontTextView

    init {
        // Inflation must come before the findViewById calls. Otherwise the lookups find nothing,
        // and assigning null to these non-null vals would throw.
        View.inflate(ctx, R.layout.layout_v2_image_text_snippet_type_39, this)

        imageView = findViewById(R.id.resImage)
        nameView = findViewById(R.id.resName)
        locationView = findViewById(R.id.resLocation)
        subtitle2View = findViewById(R.id.subtitle2)
        subtitle3View = findViewById(R.id.subtitle3)
        voteButton = findViewById(R.id.voteButton)
        leftIconView = findViewById(R.id.left_icon)
        rightIconView = findViewById(R.id.right_icon)

        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        orientation = LinearLayout.VERTICAL

        // Clips children to the container's outline, which comes from its background or outline
        // provider.
        findViewById<View>(R.id.root_container).clipToOutline = true

        // The vote button gets its own debounced listener, which performs haptic feedback on the
        // button.
        voteButton.setOnClickListener(VoteButtonClickListener(this))
        this.setOnClickListener(ImageTextSnippetClickListener(this, 23))
    }

    /**
     * Each field is read with ?., so null data passes null to every helper.
     */
    override fun setData(data: V2ImageTextSnippetDataType39?) {
        ViewUtils.loadImage(imageView, data?.imageData, null)
        ViewUtils.setTextSnippetData(nameView, data?.titleData)
        ViewUtils.setTextSnippetData(locationView, data?.subtitleData)
        ViewUtils.setTextSnippetData(subtitle2View, data?.subtitle2Data)
        ViewUtils.setTextSnippetData(subtitle3View, data?.subtitle3Data)
        ViewUtils.setIcon(leftIconView, data?.leftIconData)
        ViewUtils.setIcon(rightIconView, data?.rightIconData)
        ToggleButtonHelper.bindToggleButton(voteButton, data?.toggleButtonData)
    }

    companion object {
        const val DEFAULT_VALUE : Int = 0
    }

}
