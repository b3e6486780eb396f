/*
 * Shows a vertical card with a rounded image on top and a column under it holding a title, a
 * subtitle and a description. The init block builds this view tree once and attaches a click
 * listener. The listener passes whatever `snippetData` holds at click time to `interaction`.
 * `setData` stores the data, then restyles or hides each text row and sets the image's corner
 * radius and the card's rounded background. A click before the first non-null `setData` passes
 * null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type23

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.sushilib.atoms.views.RoundedView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.toPixelSize
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ImageTextSnippetDataType23View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextType23Interaction? = null,
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataType23>,
    RoundedView {
    /**
     * These four children are created once for each instance. `init` adds them to the tree, and
     * each `setData` call only restyles them.
     */
    private val imageView = ZRoundedImageView(context)
    private val titleView = ZTextView(context)
    private val subtitleView = ZTextView(context)
    private val descriptionView = ZTextView(context)

    /**
     * This works as a template: each text child is added with its own copy made by
     * `LayoutParams(childLayoutParams)`, so this object is never changed.
     */
    private val childLayoutParams = LayoutParams(
        LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT,
    )

    /**
     * `setData` sets this and the click listener reads it. It stays null until `setData` receives
     * non-null data.
     */
    var snippetData: ImageTextSnippetDataType23? = null

    init {
        val space16 = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(
            context,
            R.animator.scale_animator
        )
        // The listener reads `snippetData` and `interaction` when the click happens, so it always
        // uses the most recently bound data and the current interaction.
        setOnClickListener {
            interaction?.onImageTextType23Click(snippetData)
        }
        cornerRadius = resources.getDimension(R.dimen.corner_radius_base)
        orientation = VERTICAL

        imageView.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.setBackgroundColor(Color.BLACK)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // `setData` passes the same 1.66f ratio to `loadImage`, so the two values should stay
        // equal.
        imageView.setAspectRatio(1.66f)
        addView(imageView)

        val contentLayout = LinearLayout(context)
        contentLayout.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        ).apply {
            // The content padding below has no bottom value, so the space under the text rows
            // comes only from this `sushi_spacing_base` margin.
            setMargins(
                0,
                0,
                0,
                space16
            )
            gravity = Gravity.BOTTOM
        }
        contentLayout.orientation = VERTICAL
        contentLayout.setPadding(
            ViewUtils.getDimenPixels(R.dimen.sushi_spacing_macro,context),
            ViewUtils.getDimenPixels(R.dimen.sushi_spacing_macro,context),
            ViewUtils.getDimenPixels(R.dimen.sushi_spacing_macro,context),
            0
        )

        // The order of these calls sets the vertical order of the rows: title, then subtitle, then
        // description.
        setTitleView(contentLayout)
        setSubTitle(contentLayout)
        setDescription(contentLayout)

        addView(contentLayout)
    }

    override fun setData(data: ImageTextSnippetDataType23?) {
        // Null data is ignored, and the view keeps its previous content and `snippetData`.
        data ?: return
        snippetData = data

        ViewUtils.loadImage(imageView, data.imageData, 1.66f)
        // A corner radius given in the data is converted with `toPixelSize`. When it is null, the
        // `dimen_4` pixel size is used instead.
        imageView.cornerRadius = (data.cornerRadius?.toPixelSize()
            ?: ViewUtils.getDimenPixels(R.dimen.dimen_4, context)).toFloat()

        // When a title is present, it is shown as a single line of type 35 in the default text
        // color. When it is absent, the row is set to GONE.
        data.titleData?.let {
            ViewUtils.setTextData(
                titleView,
                ZTextData.create(
                    type = 35,
                    data = data.titleData,
                    textColorAttr = R.attr.color_text_default,
                    maxLines = 1
                )
            )
            titleView.applyTextGravityAndMargins(data.titleData, data.removeTextMargins)
        } ?: run {
            titleView.visibility = View.GONE
        }

        // The subtitle is limited to two lines of type 22 in `sushi_grey_700`.
        data.subtitleData?.let {
            ViewUtils.setTextData(
                subtitleView,
                ZTextData.create(
                    type = 22,
                    data = data.subtitleData,
                    textColorRes = R.color.sushi_grey_700,
                    maxLines = 2
                )
            )
            subtitleView.applyTextGravityAndMargins(data.subtitleData, data.removeTextMargins)
        } ?: run {
            subtitleView.visibility = View.GONE
        }

        // The `subtitle2` data goes into `descriptionView` and is limited to one line.
        data.subtitle2Data?.let {
            ViewUtils.setTextData(
                descriptionView,
                ZTextData.create(
                    type = 22,
                    data = data.subtitle2Data,
                    textColorRes = R.color.sushi_grey_700,
                    maxLines = 1
                )
            )
            descriptionView.applyTextGravityAndMargins(data.subtitle2Data, data.removeTextMargins)
        } ?: run {
            descriptionView.visibility = View.GONE
        }

        // The background falls back to `sushi_grey_100` when `getColorFromData` gives null, for
        // example when `bgColor` is absent.
        val bgColorFilled =
            ViewUtils.getColorFromData(context, data.bgColor) ?: ContextCompat.getColor(
                context,
                R.color.sushi_grey_100
            )

        // This uses the same radius rule as the image at the top, so the card and its image have
        // matching corner sizes.
        ViewUtils.setCornerBackground(
            data.cornerRadius?.toPixelSize()
                ?: ViewUtils.getDimenPixels(R.dimen.dimen_4, context),
            bgColorFilled,
            this
        )
    }

    /**
     * This is the default styling set up in `init`. `setData` later replaces the text, color and
     * type through `ZTextData`.
     */
    private fun setTitleView(contentLayout: LinearLayout) {
        titleView.apply {
            setTextColor(ContextCompat.getColor(context, R.color.sushi_black))
            setTextViewType(24)
            contentLayout.addView(this, LayoutParams(childLayoutParams))
        }
    }

    private fun setSubTitle(contentLayout: LinearLayout) {
        subtitleView.apply {
            setTextColor(ContextCompat.getColor(context, R.color.sushi_grey_700))
            setTextViewType(21)
            // `setLines(2)` makes the view exactly two lines tall, so a one-line subtitle still
            // takes two lines of height and the description stays in the same place.
            setLines(2)
            // Each child gets its own copy of childLayoutParams, so the margins set here do not
            // change what the other children use.
            contentLayout.addView(this, LayoutParams(childLayoutParams).apply {
                setMargins(0, ViewUtils.getDimenPixels(R.dimen.sushi_spacing_micro,
                    context), 0, 0)
            })
        }
    }

    private fun setDescription(contentLayout: LinearLayout) {
        descriptionView.apply {
            setTextColor(ContextCompat.getColor(context, R.color.sushi_grey_700))
            setTextViewType(22)
            contentLayout.addView(this, LayoutParams(childLayoutParams).apply {
                gravity = Gravity.BOTTOM
                // The description sits lower than the subtitle: it has a `sushi_spacing_base` top
                // margin, while the subtitle has a `sushi_spacing_micro` gap.
                setMargins(0, ViewUtils.getDimenPixels(R.dimen.sushi_spacing_base,
                    context), 0, 0)
            })
        }
    }

    companion object {

        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun ZTextView.applyTextGravityAndMargins(
            textData: TextData?,
            removeTextMargins: Boolean?
        ) {
            // The `TextData` alignment is mapped to a `Gravity` value. When `textData` or its
            // alignment is null, `Gravity.START` is used.
            val gravity = textData?.alignment?.let { alignment ->
                ViewUtils.getGravityForAlignment(alignment)
            } ?: let {
                Gravity.START
            }
            // The same gravity is applied to the text inside the view and to the view's own layout
            // gravity in its parent.
            setGravity(gravity)
            ViewUtils.setLayoutGravity(gravity, this)
            // Only `removeTextMargins == true` gives the small `sushi_spacing_femto` start margin.
            // Both null and false get `sushi_spacing_base`.
            if (removeTextMargins == true) {
                ViewUtils.setMarginDimens(this, start = R.dimen.sushi_spacing_femto)
            } else {
                ViewUtils.setMarginDimens(this, start = R.dimen.sushi_spacing_base)
            }
        }
    }
}
