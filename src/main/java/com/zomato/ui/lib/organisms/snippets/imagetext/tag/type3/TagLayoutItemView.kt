/*
 * Renders a TagLayoutItemDataType3 as a card with a header title, a left image sized by its aspect
 * ratio, a subtitle with an optional start icon, an optional right button and a horizontal list of
 * tag pills. The init block inflates the layout and wires the pill RecyclerView once. setData then
 * runs on every bind and resets each piece, so a recycled view does not keep state from earlier
 * data. Pill clicks reach the interaction through SingleTagSnippetVR, and right-button clicks
 * reach it through onTagLayoutType3ActionClicked.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextLayoutData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.TextViewData
import com.zomato.ui.atomiclib.utils.ViewUtils2.getColor
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimenPx
import com.zomato.ui.atomiclib.utils.getDrawableOrNull
import com.zomato.ui.atomiclib.utils.ViewUtils2.setData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setImageData
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.rv.data.SingleTagSnippetData
import com.zomato.ui.lib.utils.rv.viewrenderer.SingleTagSnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SingleTagViewHolder

/**
 * interaction is handed to the pill renderer and to the right button, and may be null, in which
 * case right-button clicks do nothing.
 */
class TagLayoutItemView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: TagLayoutItemInteraction? = null

) : LinearLayout(ctx, attrs, defStyleAttr), DataBindable<TagLayoutItemDataType3> {

    private val container: ConstraintLayout
    private val headerTitle: ZTextView
    private val leftHeaderImage: ZRoundedImageView
    private val rightAction: ZButton
    private val subtitle: ZTextView
    private val tagPillsView: ZTouchInterceptRecyclerView
    private val adapter: ItemAdapter
    private val constraintSet: ConstraintSet

    init {
        inflate(context, R.layout.layout_text_tag_type3_item, this)
        container = findViewById(R.id.container)
        headerTitle = findViewById(R.id.headerTitle)
        leftHeaderImage = findViewById(R.id.leftHeaderImage)
        rightAction = findViewById(R.id.rightAction)
        subtitle = findViewById(R.id.subtitle)
        tagPillsView = findViewById(R.id.tagPillsData)

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        tagPillsView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        tagPillsView.addItemDecoration(TagLayoutItemsSpacingDecoration())
        tagPillsView.setHasFixedSize(true)
        // There is only one renderer, SingleTagSnippetVR, so the pill list holds only
        // SingleTagSnippetData items; the list gets a fresh view pool of its own.
        adapter = ItemAdapter(arrayOf(SingleTagSnippetVR(interaction)).toList())
        adapter.recycledViewPool = RecyclerView.RecycledViewPool()
        tagPillsView.adapter = adapter
        constraintSet = ConstraintSet()
    }

    override fun setData(data: TagLayoutItemDataType3?) {
        // Only a bg_color whose type is "white", in any case, takes this branch, which sets no
        // padding and a white background. For any other type the takeIf gives null, the outer let
        // yields null and the run branch executes, so type "red" still gets page-side top and
        // bottom padding and is drawn in red.
        data?.bgColorData?.let { colorData ->
            colorData.takeIf {
                it.type?.equals("white", true) == true
            }?.let {
                container?.setPadding(0, 0, 0, 0)
                container.setBackgroundColor(
                    getColor(
                        container.getContext(),
                        it
                    ) ?: ContextCompat.getColor(context, R.color.sushi_white)
                )
            }
        } ?: run {
            container?.setPaddingRelative(
                getDimenPx(R.dimen.dimen_0, context),
                getDimenPx(R.dimen.sushi_spacing_page_side, context),
                0,
                getDimenPx(R.dimen.sushi_spacing_page_side, context),
            )
            container.setBackgroundColor(
                getColor(
                    container.context,
                    data?.bgColorData ?: ColorData(
                        type = "teal",
                        shade = "050"
                    )
                ) ?: ContextCompat.getColor(context, R.color.sushi_teal_050)
            )
        }

        headerTitle?.setData(TextViewData.create(12, data?.titleData))
        leftHeaderImage?.apply {
            // The width is the fixed image height times the aspect ratio, or times 1 if none is
            // set, so an aspectRatio of 1.5 gives a box one and a half times as wide as it is
            // tall.
            layoutParams = ConstraintLayout.LayoutParams(
                (getDimenPx(R.dimen.v2_res_card_left_image_height, context) *
                        (data?.imageData?.aspectRatio ?: 1f)).toInt(),
                getDimenPx(R.dimen.v2_res_card_left_image_height, context)
            )
            // New layout params carry no constraints, so the set is cloned, the image is
            // re-anchored to start_guideline and the parent top, and the result is applied back to
            // the container.
            constraintSet.also { constraintSet ->
                constraintSet.clone(container)
                constraintSet.connect(
                    R.id.leftHeaderImage,
                    ConstraintSet.START,
                    R.id.start_guideline,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    R.id.leftHeaderImage,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP,
                    0
                )
            }.also {
                it.applyTo(container)
            }
        }
        leftHeaderImage?.setImageData(data?.imageData, aspectRatio = 1f)

        val startDrawable = context.getDrawableOrNull(data?.subtitleData?.iconName)
        subtitle?.setData(
            TextViewData.create(
                12,
                data?.subtitleData,
                textColorAttr = R.attr.color_text_default,
                maxLines = 3
            )
        )
        subtitle?.setCompoundDrawablesRelativeWithIntrinsicBounds(startDrawable, null, null, null)

        // The list is made visible again on each bind because an earlier bind without items may
        // have hidden it.
        tagPillsView?.visibility = View.VISIBLE
        rightAction?.updateVisibility(data?.rightButton, R.dimen.dimen_0)
        
        // A null items list hides the pills. An empty list still maps to an empty list, so the
        // adapter is cleared and the list stays visible.
        data?.items?.map { tagSnippetData ->
            tagSnippetData.title?.apply {
                // When no font is given, this writes a regular, size 100 font into the incoming
                // tag title itself, so the change stays in the data object.
                font = font ?: TextSizeData(
                    weight = "regular",
                    size = "100"
                )
            }
            SingleTagSnippetData(
                data = TextLayoutData.create(
                    tagSnippetData = tagSnippetData,
                    defaultTextColor = R.color.sushi_teal_050,
                    defaultBgColor = R.color.sushi_teal_400,
                    defaultBgCornerRadiusAll = 3,
                    defaultBorderColor = R.color.sushi_teal_400,
                    layoutConfigData = LayoutConfigData(
                        marginBottom = R.dimen.dimen_0,
                        marginTop = R.dimen.dimen_0,
                        paddingStart = R.dimen.dimen_0,
                    ),
                ),
                tagSnippetData = tagSnippetData
            )
        }?.let {
            adapter.replaceItems(it)
        } ?: run {
            tagPillsView?.visibility = View.GONE // Hide if no items to show
        }

        // The listener is replaced on every bind and reports the data from that bind.
        rightAction?.setOnClickListener {
            data?.apply { interaction?.onTagLayoutType3ActionClicked(this) }
        }
    }

    /**
     * This extends the single-tag listener so that one object receives both pill events and
     * right-button clicks.
     */
    interface TagLayoutItemInteraction : SingleTagViewHolder.SingleTagListener {
        fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?)
    }

    companion object {
        const val DEFAULT_INT = 0
    }

}
