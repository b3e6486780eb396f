/*
 * Renders an ImageTextSnippetDataType24 as a rounded, bordered card with an image, a title, three
 * subtitles, up to three bottom subtitles and an optional dismiss cross. The outer FrameLayout
 * inflates the layout and passes each non-null bind to a nested ViewHolder. The ViewHolder looks
 * up its child views once, then rewrites their text and visibility on every setData call. Taps on
 * the card and on the cross go to an Interaction supplied through setInteraction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type24

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.TextIconSupportUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * Fill colour that the ViewHolder init applies once to the card container; COLOR_BORDER below is
 * the stroke colour of the same background.
 */
private const val COLOR_BACKGROUND = R.color.z_color_background

private const val COLOR_BORDER = R.color.sushi_grey_300

class ImageTextSnippetViewType24 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(ctx, attrs, defStyle), DataBindable<ImageTextSnippetDataType24> {

    /**
     * This block must stay above viewHolder, because Kotlin runs initializers in declaration
     * order. If viewHolder moved above it, its findViewById calls would search an empty layout and
     * the non-null container lookup would fail.
     */
    init {
        View.inflate(getContext(), com.application.services.partner.R.layout.layout_infinity_home_banner, this)
    }

    val viewHolder: ViewHolder = ViewHolder(this)

    /**
     * Until this is called the interaction is null, so taps on the card and on the cross do
     * nothing.
     */
    fun setInteraction(interaction: Interaction) {
        viewHolder.interaction = interaction
    }

    /**
     * A null bind returns early and leaves the views showing whatever was last bound.
     */
    override fun setData(data: ImageTextSnippetDataType24?) {
        if (data == null) {
            return
        }
        viewHolder.setData(data)
    }

    interface Interaction {
        fun onSnippetClicked(snippetData: ImageTextSnippetDataType24)
        fun onSnippetDismissed(snippetData: ImageTextSnippetDataType24?)
    }

    class ViewHolder(
        view: View
    ) : DataBindable<ImageTextSnippetDataType24> {

        var snippetData: ImageTextSnippetDataType24? = null
        var interaction: Interaction? = null
        val container: View = view.findViewById(R.id.container)
        val image: ZRoundedImageView? = view.findViewById(R.id.image)
        val title: ZTextView? = view.findViewById(R.id.title)
        val subtitle: ZTextView? = view.findViewById(R.id.subtitle)
        val subtitle2: ZTextView? = view.findViewById(R.id.subtitle2)
        val subtitle3: ZTextView? = view.findViewById(R.id.subtitle3)
        val dismissIcon: ZTextView? = view.findViewById(R.id.if_dismiss)

        val bottomSubtitle1: ZTextView? = view.findViewById(R.id.bottom_subtitle1)
        val bottomSubtitle2: ZTextView? = view.findViewById(R.id.bottom_subtitle2)
        val bottomSubtitle3: ZTextView? = view.findViewById(R.id.bottom_subtitle3)
        val separator: View? = view.findViewById(R.id.separator2)

        init {
            // The background is built once per holder, with a corner radius and a half-point
            // stroke. If resources is null, the colours fall back to 0.
            ViewUtils2.applyBackground(
                view = container,
                bgColor = container.context.resources?.getColor(COLOR_BACKGROUND) ?: 0,
                cornerRadius = container.context.resources.getDimension(R.dimen.corner_radius_base),
                strokeColor = container.context.resources?.getColor(COLOR_BORDER) ?: 0,
                strokeWidth = container.context.resources.getDimensionPixelSize(R.dimen.dimen_point_five)
            )
            // The listener reads snippetData at tap time, so it always acts on the latest bind. It
            // calls onSnippetClicked only when that data has a clickAction.
            container.setOnClickListener { snippetData?.clickAction?.let { interaction?.onSnippetClicked(snippetData!!) } }
        }

        override fun setData(data: ImageTextSnippetDataType24?) {
            snippetData = data
            data?.apply {
                // The image is shown only for a non-blank URL. A null image, a null URL or a
                // whitespace-only URL reaches the run branch and hides the image view.
                imageData?.url.takeIf { !it.isNullOrBlank() }?.apply {
                    image?.visibility = View.VISIBLE
                    image?.let { ViewUtils2.loadImage(it, imageData) }
                } ?: run {
                    image?.visibility = View.GONE
                }

                title?.let {
                    ViewUtils2.setTextData(
                        it,
                        TextData3.create(13, titleData)
                    )
                }

                subtitle?.let {
                    val td = TextData3.create(14, subtitleData)
                    // The subtitle text gets a "$" and two spaces in front of it, and
                    // applyIconSpans receives the start icon's text, its resolved width and the
                    // base spacing. The returned text is trimmed before it is set.
                    ViewUtils2.setText(
                        it, TextIconSupportUtils.applyIconSpans(
                            it.context,
                            "$  ${td.text}",
                            arrayListOf(td.iconStart.text).toTypedArray(),
                            arrayListOf(td.resolveStartWidth(it.context)).toIntArray(),
                            arrayListOf(it.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base).toFloat()).toFloatArray(),
                            it.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base).toFloat(),
                            td.getBaseSize(it.context), false
                        ).trim()
                    )
                    // A fontSize on the text data, when present, replaces the view's text type
                    // after the text is set.
                    td.fontSize?.let { size ->
                        it.setTextViewType(size)
                    }
                }

                // The second subtitle is hidden when subtitleData2 is null.
                subtitle2?.let { view ->
                    subtitleData2?.let {
                        ViewUtils2.setTextData(view, TextData3.create(13, it))
                    } ?: run{
                        subtitle2?.visibility = View.GONE
                    }
                }

                subtitleData3?.let {
                    subtitle3?.let { view -> ViewUtils2.setTextData(view, TextData3.create(13, it)) }
                    // The separator shows only when the third subtitle has non-blank text. A blank
                    // or null text keeps the separator hidden, and a null subtitleData3 hides both
                    // the subtitle view and the separator.
                    separator?.visibility = if (it.text?.isNotBlank() == true) View.VISIBLE else View.GONE
                } ?: run {
                    subtitle3?.visibility = View.GONE
                    separator?.visibility = View.GONE
                }

                // Entries 0, 1 and 2 of bottomSubtitles map to the three bottom views in order.
                // Each view is shown when its entry is found and hidden when the list is null or
                // getOrNull yields null for that index. Entries after index 2 are never read.
                bottomSubtitles?.let { getOrNull(0, it) }?.let {
                    ViewUtils2.setTextData(bottomSubtitle1, TextData3.create(14, it))
                    bottomSubtitle1?.visibility = View.VISIBLE
                } ?: run {
                    bottomSubtitle1?.visibility = View.GONE
                }

                bottomSubtitles?.let { getOrNull(1, it) }?.let {
                    ViewUtils2.setTextData(bottomSubtitle2, TextData3.create(14, it))
                    bottomSubtitle2?.visibility = View.VISIBLE
                } ?: run {
                    bottomSubtitle2?.visibility = View.GONE
                }

                bottomSubtitles?.let { getOrNull(2, it) }?.let {
                    ViewUtils2.setTextData(bottomSubtitle3, TextData3.create(14, it))
                    bottomSubtitle3?.visibility = View.VISIBLE
                } ?: run {
                    bottomSubtitle3?.visibility = View.GONE
                }

                // Only an explicit true shows the cross; null and false hide it. The listener
                // passes the data object that was bound in this call.
                if (shouldShowDismiss == true) {
                    dismissIcon?.visibility = View.VISIBLE
                    dismissIcon?.setOnClickListener { interaction?.onSnippetDismissed(this@apply) }
                } else {
                    dismissIcon?.visibility = View.GONE
                }
            }
            // This runs on every bind, after the init listener has made the container clickable.
            // It leaves the container clickable only when clickAction is non-null, and it sets
            // false for a null bind.
            container.isClickable = data?.clickAction != null
        }
    }
}
