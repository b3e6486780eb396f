/*
 * Renders one V2ImageTextSnippetDataType28 as a full-width card. The constructor inflates the
 * layout and caches its child views. setData then writes white title and subtitle text over the
 * background image and installs a click listener that carries the item. Each call to setData
 * overwrites every bound view and the listener, so one instance can be rebound repeatedly.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type28

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextType19ClickListener

class V2ImageTextSnippetView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: V2ImageTextSnippetInteraction? = null
) :
    ConstraintLayout(ctx, attrs, defStyle), DataBindable<V2ImageTextSnippetDataType28> {

    private val bgImage: ZRoundedImageView
    private val titleView: ZTextView
    private val subtitleView: ZTextView

    /**
     * The findViewById lookups must follow the inflate call, because the child ids exist only once
     * the layout is attached to this view; width -1 and height -2 are MATCH_PARENT and
     * WRAP_CONTENT.
     */
    init {
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_28, this)
        bgImage = findViewById(R.id.bgImage)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        layoutParams = ConstraintLayout.LayoutParams(-1, -2)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    /**
     * A null item does not return early: every helper receives null content, and the listener is
     * built holding null.
     */
    override fun setData(item: V2ImageTextSnippetDataType28?) {
        ViewUtils2.setTextData(
            titleView,
            TextData3.create(44, item?.title, colorResId = R.color.sushi_white)
        )
        ViewUtils2.setTextData(
            subtitleView,
            TextData3.create(
                11, item?.subtitle,
                iconTintColorHashCode = item?.subtitle?.iconData?.colorCode,
                colorResId = R.color.sushi_white
            )
        )
        // Set after the subtitle text is applied, on every bind, so the gap between the subtitle
        // and its compound drawable comes out as size_8.
        subtitleView.compoundDrawablePadding = subtitleView.context.resources
            .getDimensionPixelOffset(R.dimen.size_8)
        ViewUtils2.setImageData(bgImage, item?.imageData, null)
        // setOnClickListener replaces any earlier listener, so a recycled view does not keep a
        // previous item's action.
        setOnClickListener(ImageTextType19ClickListener(3, this, item))
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
