/*
 * Keeps two lists, item classes and renderers, that are appended together, so a class's position
 * in registeredTypes is both its view type and its index into renderers. Looking up an
 * unregistered class logs the miss and returns the Int.MIN_VALUE sentinel, and getRenderer turns
 * that sentinel into the callback's fallback renderer.
 */
package com.zomato.ui.atomiclib.utils.rv.adapter.factory.managers

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.factory.base.ViewTypeCallback
import com.zomato.ui.atomiclib.utils.rv.adapter.factory.base.ViewTypeManager
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer

class DefaultViewTypeManager<ITEM: SnippetItem>(
    val viewTypeCallback: ViewTypeCallback<ITEM>
) : ViewTypeManager<ITEM>(viewTypeCallback) {

    companion object {
    }

    val renderers = ArrayList<CommonViewRenderer<ITEM, RecyclerView.ViewHolder>>()
    val registeredTypes = arrayListOf<java.lang.reflect.Type>()

    override fun getRendererIndex(clazz: Class<out ITEM>): Int {
        // Classes match exactly, so a subclass of a registered item class gets -1. For example,
        // registering A then B gives A=0 and B=1.
        val index = registeredTypes.indexOf(clazz)
        if (index == -1) {
            AtomicLibUtils.logException(
                RuntimeException(
                    "ViewRenderer not registered for this type: " + clazz.name
                )
            )
            // The sentinel is passed on to getRenderer as the view type.
            return Int.MIN_VALUE
        }
        return index
    }

    override fun getRenderer(index: Int): CommonViewRenderer<ITEM, RecyclerView.ViewHolder> {
        return if (index == Int.MIN_VALUE) {
            // no view type found
            val exception =
                RuntimeException("No View Rendered for this View Type: $index")
            AtomicLibUtils.logMessage("No View Rendered for this View Type: $index")
            AtomicLibUtils.logException(exception)

            // The cast is unchecked because the fallback renderer is typed for any item.
            viewTypeCallback.getFallbackRenderer() as CommonViewRenderer<ITEM, RecyclerView.ViewHolder>
        } else {
            // Indices other than the sentinel are not range-checked, so an out-of-range value
            // throws IndexOutOfBoundsException.
            renderers[index]
        }
    }

    override fun registerRenderer(renderer: CommonViewRenderer<ITEM, RecyclerView.ViewHolder>) {
        val clazz = renderer.type
        //register renderer against model class to find viewtype from model class itself
        if (registeredTypes.contains(clazz)) {
            // A duplicate registration throws at once, whereas a lookup miss is only logged.
            throw RuntimeException(
                "ViewRenderer already registered for this type: "
                        + renderer.type
            )
        }

        // Both adds must stay paired, or every later index would point at the wrong renderer.
        registeredTypes.add(clazz)
        renderers.add(renderer)
    }
}
