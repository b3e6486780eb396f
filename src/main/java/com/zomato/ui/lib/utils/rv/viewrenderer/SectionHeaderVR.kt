/*
 * Binds SectionHeaderItem rows of a RecyclerView onto SectionHeaderViewHolder views.
 * createViewHolder gives each holder the optional listener; bindView stores the item on the
 * holder, then fills the optional top row (icon, tag, rating), the title and its layout, both
 * subtitles, the right image, the bottom button, the pancake view and the centre image from
 * item.data. Holders are recycled, so bindView sets most view state in both directions (shown and
 * hidden, listener set and cleared) instead of relying on what an earlier bind left behind. The
 * top row is inflated only when first needed, and its child views are cached on the holder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagDataSize
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.PositionSetter
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.text.TextLayoutData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.applySpacing
import com.zomato.ui.atomiclib.utils.ViewUtils2.getGravityFromAlignment
import com.zomato.ui.atomiclib.utils.nitroHelper
import com.zomato.ui.atomiclib.utils.ViewUtils2.setIconData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setTextDataWithSequence
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.interfaces.ScrollCallback
import com.zomato.ui.atomiclib.utils.rv.interfaces.TrackableItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.lib.organisms.snippets.pancake.ZPancakeItem as PancakeColorItem
import com.zomato.ui.lib.organisms.snippets.pancake.ZPancakeData as PancakeData
import com.zomato.ui.lib.utils.rv.data.SectionHeaderData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SectionHeaderViewHolder
import java.util.ArrayList

class SectionHeaderVR(val interaction: SectionHeaderViewHolder.SectionHeaderListener? = null) :
    CommonViewRenderer<SectionHeaderVR.SectionHeaderItem, RecyclerView.ViewHolder>(SectionHeaderItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SectionHeaderViewHolder(parent, interaction)
    }

    /**
     * Ignores a holder that is null or of another type, because the safe cast to
     * SectionHeaderViewHolder? turns it into a skipped let.
     */
    override fun bindView(
        item: SectionHeaderItem,
        viewHolder: RecyclerView.ViewHolder?
    ) {
        super.bindView(item, viewHolder)
        (viewHolder as SectionHeaderViewHolder?)?.let { holder ->
            holder.sectionData = item
            val data = item.data

            // The helper is built from the subtitle text before binding and is used at the
            // subtitle call further down.
            val sequenceHelper = nitroHelper(holder.itemView.context, data.subtitle?.text)

            data.run {
                // The top row is hidden only when icon, tag and rating are all null; any one of
                // them makes it visible.
                if (icon == null && tagData == null && ratingData == null) {
                    holder.flowLayout?.visibility = View.GONE
                } else {
                    // A null flowLayout means the stub has not been inflated for this holder yet,
                    // so inflation and the child lookups run once per holder, not on every bind.
                    if (holder.flowLayout == null) {
                        holder.flowLayout =
                            (holder.topContainerStub.inflate() as? FlowLayout)?.apply {
                                holder.iconView = findViewById(R.id.icon)
                                holder.ratingItem = findViewById(R.id.ratingSnippet)
                                holder.tag = findViewById(R.id.tag)
                            }
                        holder.flowLayout?.applySpacing(bottom = R.dimen.sushi_spacing_macro)
                        holder.flowLayout?.visibility = View.VISIBLE

                        // The rating view's layout params are kept by the recycled view, so
                        // setting CENTER_VERTICAL once at inflation is enough.
                        if (holder.flowLayout is FlowLayout) {
                            val layoutParams = holder.ratingItem?.layoutParams
                            (layoutParams as? FlowLayout.LayoutParams)?.gravity = Gravity.CENTER_VERTICAL
                            holder.ratingItem?.layoutParams = layoutParams
                        }
                    }
                    holder.flowLayout?.visibility = View.VISIBLE

                    // Tag text is forced to white and capped at two lines, whatever colour tagData
                    // carries.
                    val tagTextLayoutData = TextLayoutData.create(tagData,
                        textColorResId = R.color.sushi_white, maxLines = 2)

                    holder.iconView?.setIconData(icon)
                    holder.tag?.setZTagDataWithVisibility(tagTextLayoutData)

                    // The rating view is shown only when ratingData is non-null and is explicitly
                    // hidden otherwise, so a recycled row cannot keep a stale rating.
                    ratingData?.let {
                        holder.ratingItem?.setRatingSnippetItem(it)
                        holder.ratingItem?.visibility = View.VISIBLE
                    } ?: run {
                        holder.ratingItem?.visibility = View.GONE
                    }
                }
            }
            holder.title.setTextData(ZTextData.create(36, data.title, textColorAttr = R.attr.color_text_default))
            // sectionData was set to item on entry, so this is the same as
            // item.data.pancakeViewData.
            val pancakeViewData = holder.sectionData?.data?.pancakeViewData
            holder.run {
                // Branch order matters: a centred title applies only without a pancake view, a
                // suffix tag wins next, and otherwise the title is put back to its weighted width.
                // For example, a holder last bound with a centred title (WRAP_CONTENT) and now
                // bound left-aligned with no suffix tag takes the third branch and gets width 0
                // with weight 1.
                if (pancakeViewData == null && sectionData?.data?.title?.alignment == "center") {
                    title.layoutParams = LinearLayout.LayoutParams(
                        WRAP_CONTENT,
                        WRAP_CONTENT,
                    )
                    titleLayout.gravity = Gravity.CENTER
                } else if (sectionData?.data?.suffixTagData != null) {
                    title.layoutParams = LinearLayout.LayoutParams(
                        WRAP_CONTENT,
                        WRAP_CONTENT,
                    )
                    titleLayout.gravity = getGravityFromAlignment(item.data.alignment)
                    // also{} sets size to TINY on the shared suffixTagData object itself, not on a
                    // copy.
                    suffixTag.bindTagIfTextPresent(item.data.suffixTagData?.also { tagData ->
                        tagData.size = TagDataSize.TINY
                    })
                    suffixTag.setBackgroundColorOrGradient(item.data.suffixTagData)
                    suffixTag.setPadding(spacingNano, spacingNano, spacingNano, spacingNano)
                } else if (title.layoutParams.width == WRAP_CONTENT) {
                    titleLayout.gravity = Gravity.CENTER
                    title.layoutParams = LinearLayout.LayoutParams(
                        0,
                        WRAP_CONTENT,
                        1f
                    )
                } else {
                    // Reached when the title already has a non-WRAP_CONTENT width, so only the
                    // container gravity is reset.
                    titleLayout.gravity = Gravity.CENTER
                }
            }
            // Text gravity follows title.alignment, separately from the container gravity chosen
            // above.
            holder.title.gravity = getGravityFromAlignment(item.data.title?.alignment)

            val subtitleData = ZTextData.create(13, data.subtitle, textColorRes = R.color.sushi_grey_600)
            holder.subtitle.setTextDataWithSequence(subtitleData, 8, sequenceHelper)
            holder.subtitle.gravity = getGravityFromAlignment(data.subtitle?.alignment)
            holder.subtitle.compoundDrawablePadding =
                holder.itemView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

            holder.subtitle2.setTextData(ZTextData.create(13, data.subtitle2, textColorRes = R.color.sushi_grey_700))

            holder.rightImage.setImageData(data.rightImage, 1f)
            val buttonData = data.bottomButton
            holder.bottomButton.setButtonData(buttonData)

            // Yields null when there is no pancakeViewData; otherwise each item's bgColor is
            // turned into a PancakeColorItem through ColorResolver.create.
            holder.pancakeView.setData(holder.sectionData?.data?.pancakeViewData?.run { PancakeData(
                    ZTextData.create(21, titleData, textColorRes = R.color.sushi_grey_500),
                    maxLimit,
                    items?.mapNotNull { item -> PancakeColorItem(ColorResolver.create(item.bgColor)) } as? ArrayList<PancakeColorItem>
            ) })
            // The listener is cleared when there is no button or no clickAction, so a recycled
            // holder does not fire the previous row's click.
            if (buttonData != null && buttonData.clickAction != null) {
                holder.bottomButton.setOnClickListener {
                    holder.listener?.onBottomButtonClicked(item)
                }
            } else {
                holder.bottomButton.setOnClickListener(null)
            }

            // Uses data.alignment rather than title.alignment: "center" gives CENTER_HORIZONTAL
            // and every other value, including null, gives START.
            val gravity = if (data.alignment == "center") Gravity.CENTER_HORIZONTAL else Gravity.START
            holder.titleSubtitleContainer.gravity = gravity
            holder.centerImage.setImageData(data.bgImage, null)
        }
    }

    /**
     * Position starts at Int.MIN_VALUE until a PositionSetter caller assigns a real one.
     */
    data class SectionHeaderItem(
        val data: SectionHeaderData,
        val letterSpacing: Float? = null,
        val spacingConfiguration: Spacing? = null,
        override var position: Int = Int.MIN_VALUE,
        override var bgColor: ColorData? = null,
        override var shouldRemoveOffset: Boolean? = null,
        override var shouldAddOffset: Boolean? = null) : BaseTrackingData(),
        SnippetItem,
        SpacingWrapper,
        PositionSetter,
        BackgroundColorProvider,
        ScrollCallback,
        TrackableItem {

        /**
         * Spacing for SpacingWrapper comes only from spacingConfiguration.
         */
        override fun getSpacingData(): Spacing? = spacingConfiguration

        /**
         * Prints only the constructor properties under the name "Data"; fields inherited from
         * BaseTrackingData are left out.
         */
        override fun toString(): String =
            "Data(data=$data, letterSpacing=$letterSpacing, spacingConfiguration=$spacingConfiguration, " +
                "position=$position, bgColor=$bgColor, shouldRemoveOffset=$shouldRemoveOffset, " +
                "shouldAddOffset=$shouldAddOffset)"
    }
}
