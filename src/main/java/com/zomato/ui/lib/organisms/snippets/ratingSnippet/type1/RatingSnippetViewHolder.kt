/*
 * Recycler-view holder for ZRatingSnippetType1Data that leaves binding to the supplied
 * DataBindable and marks itself attach-aware, adding no logic of its own.
 */
package com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.interfaces.AttachAwareHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder

class RatingSnippetViewHolder(
    itemView: View,
    dataBindable: DataBindable<ZRatingSnippetType1Data>
) : DataViewHolder<ZRatingSnippetType1Data>(itemView, dataBindable), AttachAwareHolder
