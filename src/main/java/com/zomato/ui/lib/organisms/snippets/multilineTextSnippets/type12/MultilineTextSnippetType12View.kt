/*
 * Builds a vertical card with a header title, one row per item (a sized image, a title and a
 * subtitle) and an optional bottom section with a separator and a title. The layout is inflated
 * and its child views are looked up once in init. setData then rebinds everything from the model
 * and rebuilds the item rows on each call. A click on the whole view goes to the optional listener
 * with the model from the most recent setData call.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.google.android.gms.internal.icing.ViewHelpers
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class MultilineTextSnippetType12View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    val interaction: OnMultilineTextSnippetType12ClickListener? = null
) : LinearLayout(ctx, attrs, defStyleAttr), DataBindable<ZMultilineTextSnippetDataType12> {

    /**
     * Model from the most recent setData call. It stays null until then, and the click callback
     * reads this field when it runs.
     */
    private var data: ZMultilineTextSnippetDataType12? = null

    private val headerTitle: StaticTextView?
    private val itemContainer: LinearLayout?
    private val bottomSeparator: ZSeparator?
    private val bottomTitle: StaticTextView?

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        inflate(context, R.layout.layout_multiline_text_snippet_type_12, this)
        orientation = VERTICAL

        headerTitle = findViewById(R.id.header_title)
        itemContainer = findViewById(R.id.item_container)
        bottomSeparator = findViewById(R.id.bottom_separator)
        bottomTitle = findViewById(R.id.bottom_title)

        // The lambdas read the data field when they are invoked rather than when init runs, so
        // clicks see whatever was bound most recently.
        ViewUtils.setSnippetClickListener(
            this,
            { data },
            { interaction?.onMultiLineTextSnippetType12Clicked(data) })

        // The micro spacing is set once here so that any drawable beside the header text keeps a
        // fixed gap from it.
        headerTitle?.compoundDrawablePadding = resources.getDimensionPixelOffset(
            R.dimen.sushi_spacing_micro
        )
    }

    override fun setData(data: ZMultilineTextSnippetDataType12?) {
        this.data = data

        headerTitle?.let {
            StaticViewBinder.bindText(it, this.data?.zTitleData)
        }

        // Rows are rebuilt from scratch on every bind, so no row from an earlier item list
        // remains. A null or empty item list leaves the container empty.
        itemContainer?.removeAllViews()
        this.data?.items?.forEach { item ->
            val itemView = View.inflate(context,R.layout.item_layout_multiline_text_snippet_type_12,null)
            itemView.layoutParams = LinearLayout
                .LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            (itemView as? LinearLayout)?.setGravity(Gravity.CENTER_VERTICAL)
            val title: StaticTextView = itemView.findViewById(R.id.title)
            val subtitle: StaticTextView = itemView.findViewById(R.id.subtitle)
            val image: ZRoundedImageView = itemView.findViewById(R.id.image)
            val imageData = item.imageData
            // The image is resized only when both dimensions are present. Otherwise it keeps the
            // size given by the row layout.
            if(imageData?.width!=null && imageData.height!=null){
                // Width and height are converted from dp to pixels. The !! operators rely on the
                // null check just above.
                val width = ViewHelpers.dpToPx(imageData.width!!)
                val height = ViewHelpers.dpToPx(imageData.height!!)
                ViewUtils.setViewSize(
                    image, width, height
                )
            }
            // Image data is bound even when it is null or has no size.
            ViewUtils.setImageData(
                image, imageData, null
            )
            StaticViewBinder.bindText(title, item.zTitleData)
            StaticViewBinder.bindText(subtitle, item.zSubtitleData)
            itemContainer?.addView(itemView)
        }

        // Without a bottom container, or without a bottom title view, the bottom section is hidden.
        this.data?.bottomContainerData?.let { bottomContainer ->
            bottomSeparator?.visibility = VISIBLE
            bottomTitle?.let { bottom ->
                StaticViewBinder.bindText(bottom, bottomContainer.zTitleData)
            }
        } ?: run {
            // In the branch above, only the separator is made visible. The bottom title's
            // visibility is not set there.
            bottomSeparator?.visibility = GONE
            bottomTitle?.visibility = GONE
        }
    }

    /**
     * Receives the bound model, which may be null, when the snippet is clicked.
     */
    interface OnMultilineTextSnippetType12ClickListener {
        fun onMultiLineTextSnippetType12Clicked(data: ZMultilineTextSnippetDataType12?)
    }
}
