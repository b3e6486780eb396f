package payments.zomato.paymentkit.ui

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes

/**
 * The lookup runs on first access and is then cached, including a null result. The lazy value is
 * unsynchronized, so use it from one thread only.
 */
fun <ViewT : View> View.bindView(@IdRes idRes: Int): Lazy<ViewT?> {
    return lazy(LazyThreadSafetyMode.NONE) { findViewById<ViewT>(idRes) }
}

fun <ViewT : View> Activity.bindViewOnActivity(@IdRes idRes: Int): Lazy<ViewT?> {
    return lazy(LazyThreadSafetyMode.NONE) { findViewById<ViewT>(idRes) }
}

/**
 * For view holders: looks the view up in the given item view on first access and caches it. The
 * view must be in that layout.
 */
@JvmName("bindViewInItem")
fun <ViewT : View> bindView(view: View, @IdRes idRes: Int): Lazy<ViewT> {
    return lazy(LazyThreadSafetyMode.NONE) { view.findViewById<ViewT>(idRes) as ViewT }
}
