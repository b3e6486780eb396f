/*
 * Binds a LeftImageWithTitleAndIconData item into a row inflated from
 * view_left_image_with_title_and_icon, for use in a recycler list through ItemViewBinder.
 * createViewHolder runs once per holder: it inflates the layout and wires debounced click
 * handlers, each given this binder and the holder. bind then runs for every item shown in that
 * holder. It applies the background and size config and fills the image, icons, texts and button.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.uikit.databinding.LeftImageWithTitleAndIconBinding
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindButton
import com.application.services.uikit.utils.bindIconTextView
import com.application.services.uikit.utils.bindImageView
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.zomato.sushilib.atoms.drawables.IconDrawable

/**
 * listener is nullable and defaults to null. The click handlers receive the binder itself, not
 * this value.
 */
class LeftImageWithTitleAndIconVR(
    val listener: ItemActionListener? = null
) : ItemViewBinder<LeftImageWithTitleAndIconData, ViewBindingViewHolder<LeftImageWithTitleAndIconData>>(
    itemType = LeftImageWithTitleAndIconData::class.java
) {

    override fun bind(
        item: LeftImageWithTitleAndIconData,
        holder: ViewBindingViewHolder<LeftImageWithTitleAndIconData>
    ) {
        // The cast matches holders built by createViewHolder below, which wraps a
        // LeftImageWithTitleAndIconBinding. A holder with any other binding type would throw
        // ClassCastException here.
        with(holder.binding as LeftImageWithTitleAndIconBinding) {
            root.applyBackgroundConfig(item.bgConfigData)
            root.applySizeConfig(item.layoutConfigData)

            ivLeft.bindImageView(item.leftImage)
            leftIcon.bindIconTextView(item.startIconData)

            val titleData = item.title
            // The title's icon is appended to its text only once per item
            val iconChar = (titleData?.iconPayload as? IconData)?.iconChar?.takeIf { it.isNotBlank() && !item.titleIconApplied }
            // iconChar is null when the title is null, when its iconPayload is not IconData, when
            // the glyph text is blank, or when titleIconApplied is already true. For example, the
            // first bind of an item with a non-blank glyph takes this branch and sets the flag. A
            // rebind of the same item falls to the else branch and shows the stored titleWithIcon,
            // so the glyph is not appended twice.
            if (iconChar != null) {
                if (titleData != null) {
                    // The decorated title is a copy kept on the item in titleWithIcon. The
                    // original title stays unchanged, and later binds reuse the copy without
                    // rebuilding the drawable.
                    item.titleWithIcon = titleData.copy(text = ColorUtils.appendIcon(
                        text = titleData.text,
                        icon = IconDrawable.IconDrawableBuilder(holder.itemView.context)
                            .apply {
                                // The drawable's text is the glyph that iconFontGlyph returns for
                                // iconChar. It is drawn in textColorSecondary at the
                                // sushi_textsize_400 pixel size, both read through
                                // AppContextHolder.
                                setText(OrderingStateAndCurlRecorder.iconFontGlyph(iconChar))
                                setColor(AppContextHolder.getColor(R.color.textColorSecondary))
                                setTextSize(AppContextHolder.getDimensionPixelSize(R.dimen.sushi_textsize_400))
                            }
                            .drawable,
                        alignment = 2
                    ))
                }
                tvTitle.bindTextView(item.titleWithIcon)
                // The flag is set only after binding, so this bind shows the new copy and any
                // later bind of the same item skips the build.
                item.titleIconApplied = true
            } else {
                // Falls back to the plain title when no decorated copy was ever made, for example
                // when the title has no icon payload.
                tvTitle.bindTextView(item.titleWithIcon ?: item.title)
            }

            tvSubtitle.bindTextView(item.subtitle)
            tvSubtitle2.bindTextView(item.subtitle2)
            icDetails.bindIconTextView(item.rightIcon)
            textDetails.bindTextView(item.rightText)
            actionButton.bindButton(item.rightActionButton)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<LeftImageWithTitleAndIconData> {
        val inflater = LayoutInflater.from(parent.context)

        // The view is inflated with attachToRoot false, so the parent's LayoutParams apply, but
        // the RecyclerView, not this call, adds the view to the parent.
        val binding = LeftImageWithTitleAndIconBinding.bind(
            inflater.inflate(
                R.layout.view_left_image_with_title_and_icon,
                parent,
                false
            )
        )

        val holder = ViewBindingViewHolder<LeftImageWithTitleAndIconData>(binding)

        // icDetails gets its click listener through createRightImageClickListener, which is passed
        // the same holder and binder as the other handlers.
        binding.icDetails.createRightImageClickListener(holder, this)

        // Each of the five setDebouncedClick calls gives one view its own handler type. They are
        // created once per holder here, not in bind, so one handler serves every item later bound
        // to that holder.
        setDebouncedClick(binding.textDetails, DetailsTextClickHandler(this, holder))

        setDebouncedClick(
            view = binding.tvTitle,
            listener = LeftImageWithTitleAndIconClickListener(this, holder)
        )

        setDebouncedClick(
            view = binding.tvSubtitle,
            listener = LeftImageWithTitleAndIconClickHandler(this, holder)
        )

        setDebouncedClick(
            view = binding.root,
            listener = LeftImageWithTitleClickHandler(this, holder)
        )

        setDebouncedClick(
            view = binding.actionButton,
            listener = LeftImageWithTitleAndIconClickListener2(this, holder)
        )

        return holder
    }
}
