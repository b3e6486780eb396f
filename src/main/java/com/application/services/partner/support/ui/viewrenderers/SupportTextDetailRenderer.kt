/*
 * Renders SupportText entries as detail rows: a message with optional leading and trailing font
 * icons, a demo image, a separator and a bullet. createViewHolder inflates the layout, resolves
 * its four required views into a MessageOptionDetailsBinding, pads the message by spacing and sets
 * the bullet drawable once. bind styles the message first and then builds icons that copy its text
 * size and color, so that order must hold. Because holders are recycled, bind resets click state
 * and compound drawables on every call before setting them again.
 */
package com.application.services.partner.support.ui.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.support.databinding.MessageOptionDetailsBinding
import com.application.services.partner.support.model.responses.SupportText
import com.application.services.partner.support.utils.SupportViewStyler.bindSupportText
import com.application.services.partner.zmfeaturesupport.R as FeatureR
import com.application.services.uikit.customviews.LineSeparator
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setMarginsFromDimens
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setPaddingFromDimens
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.atoms.drawables.IconDrawable
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.zimageloader.ZImageLoader

/**
 * spacing is a dimension resource id, used as the message's top and bottom padding in
 * createViewHolder.
 */
class SupportTextDetailRenderer(
    val interactionListener: ItemActionListener,
    val spacing: Int = R.dimen.sushi_spacing_macro
) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(SupportText::class.java){

    override fun bind(
        item: ListItem,
        holder: RecyclerView.ViewHolder
    ) {
        // The cast is unconditional, so items of any other type throw ClassCastException.
        val optionDetail = item as SupportText
        @Suppress("UNCHECKED_CAST")
        holder as ViewBindingViewHolder<SupportText>
        val binding = holder.binding as? MessageOptionDetailsBinding
        // When the holder's binding is of another type, bind leaves the row untouched.
        if (binding != null) {
            // The built binding types its views as View; this row's message is a SushiTextView.
            val message = binding.tvDetailMessage as SushiTextView
            applyLayoutMargins(holder.itemView, optionDetail.layoutConfigData)

            // shouldAddIcon is true only when iconHex is null; when iconHex is present, the
            // leading icon is built below instead.
            message.bindSupportText(optionDetail, shouldAddIcon = optionDetail.iconHex == null)

            // Demo image visibility
            val imageURI = optionDetail.demoImageUrl
            // A blank URL hides the image here, and the margin block further down skips it as well.
            binding.ivDetailDemo.visibility = if (imageURI == null || imageURI.isBlank()) View.GONE else View.VISIBLE

            // Leading and Trailing Icons
            var leadingIcon: IconDrawable? = null
            var trailingIcon: IconDrawable? = null
            // Cleared on every bind so a holder reused from a row with an actionType does not keep
            // that row's handler. It is set again below only when this item has an actionType.
            message.setOnClickListener(null)
            message.isClickable = false
            holder.itemView.getContext()?.let { context ->
                optionDetail.iconHex?.let {
                    val builder = IconDrawable.Builder(context)
                    builder.icon(OrderingStateAndCurlRecorder.iconFontGlyph(it))
                    // Text size, truncated to whole pixels, and color are read after
                    // bindSupportText has styled the message, so the icon matches the styled text.
                    builder.textSize(message.textSize.toInt())
                    builder.drawable.setColor(message.currentTextColor)
                    leadingIcon = builder.drawable
                }
                // Any non-null actionType, even an empty one, adds the arrow and the click
                // handler.
                optionDetail.actionType?.let {
                    val builder = IconDrawable.Builder(context)
                    builder.icon(AppContextHolder.mContext.resources.getString(R.string.iconfont_right_arrow_line))
                    builder.textSize(message.textSize.toInt())
                    builder.drawable.setColor(message.currentTextColor)
                    trailingIcon = builder.drawable
                    message.setOnDebouncedClickListener(SupportTextClickHandler(this, optionDetail, holder))
                }
            }
            // Compound drawables are cleared when neither icon exists, so a recycled holder does
            // not keep the icons set for an earlier item.
            if (leadingIcon != null || trailingIcon != null) {
                message.setCompoundDrawables(leadingIcon,null,trailingIcon,null)
                // Gap between the icons and the text, in pixels from sushi_spacing_mini.
                message.compoundDrawablePadding =
                    AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
            } else {
                message.setCompoundDrawables(null, null, null, null)
            }

            if (!imageURI.isNullOrBlank()) {
                ZImageLoader.loadUrlSimple(binding.ivDetailDemo as ImageView, imageURI,null)
                message.setMarginsFromDimens(end = R.dimen.sushi_spacing_extra)
                binding.ivDetailDemo.setMarginsFromDimens(R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_extra, R.dimen.sushi_spacing_base, null)
                binding.demoSeparator?.setMarginsFromDimens(end = R.dimen.sushi_spacing_loose)
            }

            // Hidden only when all three hold: showSeparator is false, imageURI is null or empty,
            // and actionType is null or empty. For example, showSeparator false with a blank image
            // URL " " leaves the separator visible, since a blank string is not empty, even though
            // the image itself is hidden above.
            binding.demoSeparator.visibility = if (!optionDetail.showSeparator && imageURI.isNullOrEmpty() && optionDetail.actionType.isNullOrEmpty()) View.GONE else View.VISIBLE

            // The view given the bullet drawable in createViewHolder is shown only when
            // showBulletPoint is true.
            binding.it.visibility = if (optionDetail.showBulletPoint) View.VISIBLE else View.GONE
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view: View = LayoutInflater.from(parent.context).inflate(FeatureR.layout.layout_item_messages_option_details, parent, false)

        // Id of the first required view that could not be found, for the error message
        var missingId = FeatureR.id.bulletPoint
        // Lookups run in the order bulletPoint, demoSeparator, ivDetailDemo, tvDetailMessage, each
        // only if the previous one was found. Since missingId is advanced before each lookup, a
        // missing demoSeparator stops the chain with missingId equal to demoSeparator, and the
        // exception names it.
        val binding = (l0.N(FeatureR.id.bulletPoint, view) as ImageView?)?.let {
            missingId = FeatureR.id.demoSeparator
            (l0.N(FeatureR.id.demoSeparator, view) as LineSeparator?)?.let { demoSeparator ->
                missingId = FeatureR.id.ivDetailDemo
                (l0.N(FeatureR.id.ivDetailDemo, view) as ImageView?)?.let { ivDetailDemo ->
                    missingId = FeatureR.id.tvDetailMessage
                    (l0.N(FeatureR.id.tvDetailMessage, view) as SushiTextView?)?.let { tvDetailMessage ->
                        MessageOptionDetailsBinding(view as ConstraintLayout, it, demoSeparator, ivDetailDemo, tvDetailMessage)
                    }
                }
            }
        }?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId))

        (binding.tvDetailMessage as SushiTextView).setPaddingFromDimens(top = spacing, bottom = spacing)

        // Built once per holder at creation rather than in bind: a dot glyph sized by
        // sushi_spacing_mini and tinted textColorSecondary.
        val bulletBuilder = IconDrawable.Builder(parent.context)
        bulletBuilder.icon(AppContextHolder.mContext.resources.getString(R.string.iconfont_dot))
        bulletBuilder.size(R.dimen.sushi_spacing_mini)
        bulletBuilder.colorRes(R.color.textColorSecondary)
        val bulletDrawable: IconDrawable = bulletBuilder.drawable

        (binding.it as ImageView).setImageDrawable(bulletDrawable)

        // Typed to SupportText, matching the cast that bind applies to this holder.
        return ViewBindingViewHolder<SupportText>(binding)
    }
}
