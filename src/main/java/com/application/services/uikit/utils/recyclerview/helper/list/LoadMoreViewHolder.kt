package com.application.services.uikit.utils.recyclerview.helper.list

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * The provider returns a subclass, which decides what reset, the started state and bindPayload look like.
 */
abstract class LoadMoreViewHolder(itemView: View?) :
    ViewBindingViewHolder<LoadMoreRenderer.LoadMoreRendererData>(requireNotNull(itemView) { "a load-more row needs its view" }) {
    abstract fun reset()
    abstract fun showStarted()
    abstract fun bindPayload(payload: Any?)
}
