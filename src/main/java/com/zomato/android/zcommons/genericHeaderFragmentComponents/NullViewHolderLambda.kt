/*
 * Scale provider that returns null for every ViewHolder, so it never supplies a scale value.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import androidx.recyclerview.widget.RecyclerView

object NullViewHolderLambda: (RecyclerView.ViewHolder) -> Float? {
    override fun invoke(vh: RecyclerView.ViewHolder): Float? = null
}
