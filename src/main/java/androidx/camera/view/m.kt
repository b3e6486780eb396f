/*
 * Reacts to view layout changes in one of several ways picked by kind, with target cast to the
 * type that kind needs. Kind 2 serves chat windows: it turns a shift of the bottom edge into a
 * posted a_2 scroll action.
 */
package androidx.camera.view

import android.view.View
import com.facebook.internal.RequestLayoutAction
import com.google.android.material.carousel.CarouselLayoutManager
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow

class m(
    val target: Any,
    val kind: Int
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        when (kind) {
            0 -> {
                val previewView = target as PreviewView
                // Only size changes matter here; a view that moved but kept its width and height
                // is ignored.
                if (right - left == oldRight - oldLeft && bottom - top == oldBottom - oldTop) {
                    return
                }
                previewView.b()
                previewView.a(true)
            }
            1 -> {
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    val layoutManager = target as CarouselLayoutManager
                    // Posting defers the layout request until after the current layout pass
                    // returns.
                    v.post(RequestLayoutAction(layoutManager, 1))
                }
            }
            2 -> {
                // For example, a bottom edge that moves from 1000 to 700 gives 300, which a_2 kind
                // 7 scrolls by as is. A growing view gives a negative amount that a_2 may clamp to
                // the chat's stored offset.
                val value = oldBottom - bottom
                var dy = value
                if (Math.abs(dy) > 0) {
                    val chatWindow = target as ChatWindow
                    chatWindow.post(a_2(dy, 7, chatWindow))
                }
            }
            else -> {
                v.height
                v.width
            }
        }
    }
}
