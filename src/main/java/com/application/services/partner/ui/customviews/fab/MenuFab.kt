/*
 * A floating menu button that, when tapped, dims its layout with a translucent overlay and reveals
 * a list of menu rows in a circle; tapping the button again or choosing a row collapses it.
 * FabViews holds the inflated child views and the open/closed state, switching the button's click
 * listener between FabClickHandler, which opens, and hideAction, which closes. setupView must run
 * before setList, because setList hands data only to the adapter that setupView creates. Row
 * clicks pass through FabItemClickForwarder, which collapses the menu before notifying the
 * OnFabClickListener.
 */
package com.application.services.partner.ui.customviews.fab

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.FrameLayout
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.utils.widgets.DrawableWidgets.DrawableHelper
import kotlin.math.hypot

class MenuFab : FrameLayout {
    var views: FabViews? = null
    private var adapter: ListAdapter? = null
    /**
     * Compared with each item's menuId in setHighlightedFlag.
     */
    private val selectedMenuId = ""

    constructor(context: Context) : super(context) {
        initView(context.resources.getString(R.string.menu))
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val styles = context.obtainStyledAttributes(attrs, R.styleable.MenuFab)
        val text = styles.getString(R.styleable.MenuFab_menuButtonText)
        // The styled attribute array is recycled once the text has been read, before any layout is
        // inflated.
        styles.recycle()
        initView(text)
    }

    /**
     * Sets the flag on every item on each pass, so an item passed in again never keeps a flag from
     * an earlier list.
     */
    private fun setHighlightedFlag(fabListData: List<MenuItem>) {
        for (item in fabListData) {
            item.highlighted = item.menuId == selectedMenuId
        }
    }

    private fun initView(text: String?) {
        val parentView = LayoutInflater.from(context).inflate(R.layout.menu_fab, this, true)
        val fab = FabViews(parentView).also { views = it }.fabButton
        // With no text given, only buttonText gets the default string and the button keeps its
        // layout text until collapse writes buttonText onto it.
        if (text.isNullOrEmpty()) {
            views!!.buttonText = fab.context.resources.getString(R.string.menu)
        } else {
            views!!.buttonText = text
            fab.text = text
        }
    }

    fun setList(fabListData: List<MenuItem>) {
        if (fabListData.isEmpty()) {
            views?.fabList?.visibility = GONE
        } else {
            views?.fabList?.visibility = VISIBLE
            // If setupView has not run, adapter is null and the data is dropped, although the list
            // has already been made visible.
            if (adapter != null) {
                setHighlightedFlag(fabListData)
                adapter?.submitList(fabListData)
            }
        }
    }

    /**
     * Each call builds a new adapter, so setList after this call feeds the newest one; the
     * listener is stored in FabViews so FabClickHandler can report onMenuClicked.
     */
    fun setupView(fabClickListener: OnFabClickListener) {
        views?.fabClickListener = fabClickListener
        views?.fabList?.layoutManager = LinearLayoutManager(context)
        adapter = ListAdapter(
            arrayListOf(
                MenuItemDelegate(FabItemClickForwarder(this, fabClickListener)),
            )
        )
        views?.fabList?.adapter = adapter
    }

    /**
     * getUniqueId returns menuId, so the list framework tells rows apart by menuId.
     */
    class MenuItem(
        val title: String,
        val subTitle: String,
        val menuId: String
    ) : ListItem {
        /**
         * Rewritten by setHighlightedFlag on every non-empty setList and read by
         * MenuItemDelegate.bind to pick the font weight.
         */
        var highlighted: Boolean = false

        override fun getUniqueId(): String = menuId
    }

    /**
     * Gets onMenuClicked when the menu opens and the inherited onItemClick after a row has
     * collapsed the menu.
     */
    interface OnFabClickListener : MenuItemViewHolder.OnItemClickListener {
        fun onMenuClicked()
    }

    class FabClickHandler(private val fabViews: FabViews) : View.OnClickListener {
        override fun onClick(v: View?) {
            // A clickable root consumes touches on the dimmed area instead of letting them reach
            // the views beneath.
            fabViews.root.isClickable = true
            fabViews.root.setBackgroundColor(fabViews.overlayColor)
            fabViews.animateReveal(true, null)
            // The next tap on the button now collapses the menu; collapse puts clickHandler back.
            fabViews.fabButton.setOnClickListener { fabViews.hideAction.run() }
            fabViews.fabClickListener?.onMenuClicked()
        }
    }

    class FabViews(val root: View) {
        val fabButton: SushiButton = root.findViewById(R.id.fabButton)
        val fabList: RecyclerView = root.findViewById(R.id.fabList)
        private val layoutHolder: View = root.findViewById(R.id.layoutHolder)
        private val fabListHolder: View = root.findViewById(R.id.fabListHolder)
        val overlayColor: Int
        val hideAction: Runnable
        var fabClickListener: OnFabClickListener? = null
        var buttonText = ""
        val clickHandler = FabClickHandler(this)

        init {
            val resources = AppContextHolder.mContext.resources
            val overlayColor = resources.getColor(R.color.sushi_black, AppContextHolder.mContext.theme)
            // 0.2 × 255 gives an alpha of 51, so the overlay is black at about 20% opacity.
            this.overlayColor = ColorUtils.setAlphaComponent(overlayColor, 0.2f.times(0xff).toInt())
            hideAction = Runnable {
                collapse(null)
            }
            // The menu starts closed, so the first tap opens it.
            fabButton.setOnClickListener(clickHandler)
        }

        fun animateReveal(show: Boolean, endAction: Runnable?) {
            val v = fabListHolder
            val cx: Int = v.width
            val cy: Int = v.height
            // The circle is centred on the holder's bottom-right corner, so its radius must reach
            // the opposite corner: a 300×400 holder gives a radius of 500.
            val finalRadius = hypot(v.width.toDouble(), v.height.toDouble()).toInt()
            val va =
                ViewAnimationUtils.createCircularReveal(v, cx, cy, (if (show) 0 else finalRadius).toFloat(), (if (!show) 0 else finalRadius).toFloat())
            va.addListener(RevealAnimatorListener(show, this, endAction))
            // Made visible before the animation starts so the growing circle can be seen; hiding
            // sets INVISIBLE only when the animation ends.
            if (show) {
                v.visibility = View.VISIBLE
            }
            va.start()
        }

        fun collapse(endAction: Runnable?) {
            root.isClickable = false
            animateReveal(false, endAction)
            // Text and icon are reset at once, not when the reverse animation finishes.
            fabButton.text = buttonText
            DrawableHelper.setPrefixIcon(
                fabButton,
                fabButton,
                AppContextHolder.mContext.resources.getString(R.string.iconfont_menu_thick)
            )
            fabButton.setOnClickListener(clickHandler)
        }

        private class RevealAnimatorListener(private val show: Boolean, private val fabViews: FabViews, private val endAction: Runnable?) :
            AnimatorListenerAdapter() {
            /**
             * Runs endAction after the hide-only cleanup, so a row listener called from collapse
             * sees the list already hidden and the overlay cleared.
             */
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (!show) {
                    fabViews.fabListHolder.visibility = View.INVISIBLE
                    fabViews.root.setBackgroundColor(Color.TRANSPARENT)
                    fabViews.root.setBackgroundColor(Color.TRANSPARENT)
                }
                endAction?.run()
            }
        }
    }

    companion object
}
