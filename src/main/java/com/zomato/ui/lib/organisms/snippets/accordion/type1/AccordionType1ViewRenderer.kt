/*
 * Binds AccordionSnippetDataType1 items into RecyclerView rows held by AccordionSnippetType1View.
 * createViewHolder inflates the card layout and gives the shared interaction to each holder.
 * bindView then styles the card and fills the header, footer and content sections, hiding each one
 * whose data is null. The content section is rebuilt on every bind by inflating one row per
 * timeline entry, each with its subtitles, icon and tinted dashed connector. rebindView handles
 * partial updates, applying only expand/collapse payloads through updateExpandedState without
 * rebuilding any rows.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.lib.utils.ImageUtils

class AccordionType1ViewRenderer(
    val interaction: AccordionSnippetType1View.Interaction
) : CommonViewRenderer<AccordionSnippetDataType1, RecyclerView.ViewHolder>(AccordionSnippetDataType1::class.java) {

    override fun bindView(item: AccordionSnippetDataType1, holder: RecyclerView.ViewHolder?) {
        // A null holder passes this cast and every later step is skipped; a holder of any other
        // type throws ClassCastException.
        val viewHolder = holder as AccordionSnippetType1View?
        super.bindView(item, viewHolder)

        (viewHolder?.itemView as? CardView)?.apply accordionView@ {
            // The shadow uses the macro spacing dimension unless shouldHideShadow is exactly true;
            // null or false keeps it.
            var elevation: Float? = resources.getDimension(R.dimen.sushi_spacing_macro)
            if (item.shouldHideShadow == true) {
                elevation = 0f
            }
            this@accordionView.elevation = elevation!!
            // A cornerRadius from the data is treated as dp and converted to pixels; without one
            // the radius falls back to the macro spacing dimension.
            this@accordionView.radius = (item.cornerRadius?.let { data ->
                ViewUtils2.dpToPixels(data)
            } ?: ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_macro, this@accordionView.context)).toFloat()
        }

        viewHolder?.let { binder ->
            binder.accordionData = item

            val headerData = item.header
            if (headerData != null) {
                binder.group.visibility = View.VISIBLE

                val imageData = headerData.leftImage
                // The header icon is given a fixed size_24 square before the image loads, whatever
                // the image's own size.
                val width = ViewUtils2.getDimenPixels(R.dimen.size_24, binder.itemView.context)
                val height = ViewUtils2.getDimenPixels(R.dimen.size_24, binder.itemView.context)
                ViewUtils2.setLayoutSize(binder.image, width, height)
                ViewUtils2.loadImage(binder.image, imageData)
                ViewUtils2.setTextData(
                    binder.subtitle1,
                    TextData3.factory.fromTextModel(textData3Type = 24, textModel = headerData.title)
                )

                ViewUtils2.setTextData(
                    binder.subtitle2,
                    TextData3.factory.fromTextModel(textData3Type = 22, textModel = headerData.subtitle1)
                )
            } else {
                binder.group.visibility = View.GONE
            }

            val footerData = item.footer
            // footerContainer and footerText both refer to bottomContainerTitle, so each
            // visibility change below is written twice to the same view.
            val footerContainer = binder.bottomContainerTitle
            val footerText = binder.bottomContainerTitle
            if (footerData != null) {
                footerContainer.visibility = View.VISIBLE
                footerText.visibility = View.VISIBLE
                ViewUtils2.setTextData(
                    footerText,
                    TextData3.factory.fromTextModel(textData3Type = 11, textModel = footerData.subtitle1)
                )
            } else {
                footerContainer.visibility = View.GONE
                footerText.visibility = View.GONE
            }

            val contentData = item.content
            // contentView and timelineContainer both refer to binder.container, the view that
            // receives the inflated timeline rows.
            val contentView = binder.container
            val timelineContainer = binder.container
            // Without content, both the container and the bottom separator are hidden.
            if (contentData == null) {
                contentView.visibility = View.GONE
                binder.bottomSeparator.visibility = View.GONE
                timelineContainer.visibility = View.GONE
            } else {
                contentView.visibility = View.VISIBLE

                val timeline1 = contentData.timeline
                val isExpanded = item.isExpanded

                // A recycled holder still holds the rows from its previous item, so the container
                // is emptied first; without this, rows would pile up on every bind.
                binder.container.removeAllViews()
                // A null or empty timeline adds no rows but leaves the emptied container visible.
                timeline1?.takeIf{ return@takeIf it.isNotEmpty()}?.forEachIndexed {i, timeline ->
                    val view = LayoutInflater.from(binder.itemView.context).inflate(R.layout.item_accordion_snippet_type1, null, false) as ConstraintLayout
                    // isLast marks the final timeline entry; with three entries only i = 2 is
                    // last.
                    val isLast = i ==(timeline1.size -1)

                    view.findViewById<LinearLayout>(R.id.container).apply {
                        val sizedList = timeline.verticalSubtitles
                        if (sizedList.isNullOrEmpty()) {
                            visibility = View.GONE
                        } else {
                            visibility = View.VISIBLE
                            sizedList.forEachIndexed { index, titleSubtitleText1Data ->
                                val isSizedLast = index == (sizedList.size - 1)
                                addView(ZTextView(binder.itemView.context).apply {
                                    // Loose spacing only below the last subtitle of a timeline item that is not the last one
                                    if (isSizedLast && (!isLast || !isSizedLast)) {
                                        setPadding(0,0,0,binder.itemView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose))
                                    } else {
                                        setPadding(0,0,0,binder.itemView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano))
                                    }
                                    gravity = Gravity.TOP
                                    // When the model sets neither color nor font, the text is
                                    // forced to sushi_black; if either one is set, the model's own
                                    // styling is kept.
                                    if (titleSubtitleText1Data.color == null && titleSubtitleText1Data.font == null) {
                                        ViewUtils2.setTextData(
                                            this,
                                            TextData3.factory.fromTextModel(textData3Type = 14, textModel = titleSubtitleText1Data, textColor = R.color.sushi_black)
                                        )
                                    } else {
                                        ViewUtils2.setTextData(
                                            this,
                                            TextData3.factory.fromTextModel(textData3Type = 14, textModel = titleSubtitleText1Data)
                                        )
                                    }
                                })
                            }
                        }
                    }
                    val imageData = timeline.imageData
                    // Without image data the icon keeps whatever its inflated layout defines.
                    if (imageData != null) {
                        view.findViewById<ZRoundedImageView>(R.id.icon).also {
                            val width = ViewUtils2.getDimenPixels(R.dimen.size_20, binder.itemView.context)
                            val height = ViewUtils2.getDimenPixels(R.dimen.size_20, binder.itemView.context)

                            ViewUtils2.setLayoutSize(it, width, height)
                            ViewUtils2.loadImage(it, imageData)
                        }
                    }

                    timeline.connectingLink?.also {
                        // The dashed line's background must be a LayerDrawable or this cast
                        // throws; the whole drawable is tinted with the link's resolved color.
                        val layerDrawable = view.findViewById<View>(R.id.dashed_line).background as LayerDrawable
                        DrawableCompat.setTint(layerDrawable, ColorResolver.create(it.color).resolveColor(binder.itemView.context))
                    } ?: view.findViewById<View>(R.id.dashed_line).run {
                        visibility = View.GONE
                    }
                    // Rows are appended in timeline order, so the list order sets the order on
                    // screen.
                    timelineContainer.addView(view)
                 }
                // A non-null isExpanded first shows the container and then lets
                // updateExpandedState apply the flag; a null flag hides the container even when
                // rows were just added.
                isExpanded?.also {
                    contentView.visibility = View.VISIBLE
                    binder.updateExpandedState(it)
                } ?: run {
                    contentView.visibility = View.GONE
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflating against the parent without attaching lets the RecyclerView supply layout
        // params; the renderer's single interaction is passed to every holder.
        return AccordionSnippetType1View(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_accordion_snippet_type1, parent, false),
            interaction
        )
    }

    override fun rebindView(item: AccordionSnippetDataType1, holder: RecyclerView.ViewHolder?, payloads: List<Any>) {
        val viewHolder = holder as AccordionSnippetType1View?
        super.rebindView(item, viewHolder, payloads)
        // Payloads other than AccordionType1ExpandPayload are ignored, and so are expand payloads
        // with a null flag. Several expand payloads are applied in order, so the last one wins.
        payloads.forEach {
            if (it is AccordionType1ExpandPayload)
                it.shouldExpand?.run {
                    viewHolder?.updateExpandedState(this)
                }
        }
    }

}
