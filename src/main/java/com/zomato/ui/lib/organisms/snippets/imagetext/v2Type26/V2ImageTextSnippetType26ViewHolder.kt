/*
 * Wraps a generated view binding in a RecyclerView view holder, giving the binding's root view to
 * the holder as its item view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type26

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.interfaces.SnippetViewHolder
import com.zomato.ui.lib.databinding.ImageTextSnippetType26Binding

class V2ImageTextSnippetType26ViewHolder(val binding: ImageTextSnippetType26Binding) : RecyclerView.ViewHolder(binding.root), SnippetViewHolder
