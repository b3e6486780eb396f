/*
 * Binds SeparatorItemData items to views. createViewHolder builds a SeparatorItemView from the
 * parent's context and pairs it with a new SeparatorItemVM inside a ViewHolderBase, one of each
 * per view holder.
 */
package com.zomato.ui.lib.organisms.separator.separatoritem

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.ViewHolderBase
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer

class SeparatorVR : DataBindingViewRenderer<SeparatorItemData, ViewHolderBase<SeparatorItemData, SeparatorItemVM>>(SeparatorItemData::class.java) {
    override fun createViewHolder(parent: ViewGroup) = run {
        val context = parent.context
        ViewHolderBase<SeparatorItemData, SeparatorItemVM>(SeparatorItemView(context), SeparatorItemVM())
    }
}
