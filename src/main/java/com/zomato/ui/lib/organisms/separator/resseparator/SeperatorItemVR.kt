/*
 * Registers ResSeperatorData items with a data-binding renderer. For each holder, createViewHolder
 * builds a new ResSeparatorView from the parent's context and pairs it with a fresh ResSeparatorVM
 * inside a ViewHolderBase.
 */
package com.zomato.ui.lib.organisms.separator.resseparator

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.ViewHolderBase
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer

class SeperatorItemVR : DataBindingViewRenderer<ResSeperatorData, ViewHolderBase<ResSeperatorData, ResSeparatorVM>>(ResSeperatorData::class.java) {
    override fun createViewHolder(parent: ViewGroup) = run {
        val context = parent.context
        ViewHolderBase<ResSeperatorData, ResSeparatorVM>(ResSeparatorView(context), ResSeparatorVM())
    }
}
