/*
 * Binds LeftTextTagRvData into a row inflated from layout_left_text_tag: each bind applies the
 * item's background and size config and fills the left text and the tag. createViewHolder runs
 * once per holder, inflating the layout and making the whole row a debounced click target.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.uikit.databinding.LeftTextTagBinding
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindTag
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

/**
 * interaction is nullable with a null default. The row's click handler is given the binder itself,
 * through which this value can be reached.
 */
class LeftTextTagVR (
    val interaction: ItemActionListener? = null
) : ItemViewBinder<LeftTextTagRvData, ViewBindingViewHolder<LeftTextTagRvData>>(
    itemType = LeftTextTagRvData::class.java
){

    override fun bind(item: LeftTextTagRvData, holder: ViewBindingViewHolder<LeftTextTagRvData>) {
        // The cast matches holders from createViewHolder, which always wraps a LeftTextTagBinding.
        // Any other binding would throw ClassCastException.
        with(holder.binding as LeftTextTagBinding) {
            root.applyBackgroundConfig(item.bgConfigData)
            root.applySizeConfig(item.layoutConfigData)
            leftText.bindTextView(item.leftText)
            tag.bindTag(item.tag)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<LeftTextTagRvData> {

        val inflater = LayoutInflater.from(parent.context)
        // Inflating with attachToRoot false leaves it to the RecyclerView to add the view to its
        // parent.
        val binding =  LeftTextTagBinding.bind(
            inflater.inflate(R.layout.layout_left_text_tag, parent, false)
        )
        val holder = ViewBindingViewHolder<LeftTextTagRvData>(binding)

        // The handler is made once per holder with this binder and the holder, so it serves
        // whichever item is bound to the holder later.
        setDebouncedClick(binding.root, LeftTextTagClickLambda(this,holder))

        return holder

    }


}
