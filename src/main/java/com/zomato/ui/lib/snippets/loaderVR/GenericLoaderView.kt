/*
 * Shows a spinner centered in a frame whose height comes from the bound GenericLoaderData. The
 * spinner is added once, when the view is constructed. setData only resizes the frame, so
 * rebinding a reused view to another item changes its height but never its content.
 */
package com.zomato.ui.lib.snippets.loaderVR

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2

class GenericLoaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), DataBindable<GenericLoaderData> {

    init {
        addView(ProgressBar(context).apply {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
            }
        })
    }

    override fun setData(data: GenericLoaderData?) {
        // A null item leaves the current height as it was.
        data?.run {
            // The qualified this is needed because inside run, this is the data item, not the
            // view.
            ViewUtils2.setViewHeight(height, this@GenericLoaderView)
        }
    }
}
