package com.elsavo.app.v2.serviceable

import com.elsavo.app.hpuikit.utilities.parseColorOrNull
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.elsavo.app.databinding.HomeToolbarBinding
import com.elsavo.app.databinding.ItemLayoutBindingBase
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.tabs.HPTabsInteractor
import kotlin.reflect.KClass

/*
 * The home screen's names for its views and its two remaining streams: the search bar include
 * (item_layout, with the cart badge, its cards and image) as the toolbar; the base views' first
 * state; the tab switch and the tracking events the home view model posts.
 */

/** The invalid state's heading and subheading (invalid_state_header_hitv, invalid_state_sub_header_hitv). */
val HomeToolbarBinding.invalidStateHeaderHitv: HPIconTextView
    get() = backIcon
val HomeToolbarBinding.invalidStateSubHeaderHitv: HPIconTextView
    get() = shareIcon

/** The search bar with the cart badge (the included item layout). */
val HomeToolbarBinding.toolbar: ItemLayoutBindingBase
    get() = itemLayout

/** Puts the screen's base views in their first state: the list shown, the invalid state and the loader hidden. */
fun HPServiceableFragment.setupBaseViews() {
    binding.recyclerView.visibility = View.VISIBLE
    binding.contentLayout.visibility = View.GONE
    binding.loadingAnimation.visibility = View.GONE
}

/** Opens the tab the home view model asks for (its tab class). */
class SwitchTabHandler(private val fragment: HPServiceableFragment) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(tab: Any?) {
        val cls = tab as? KClass<out HPTabsInteractor.Tab> ?: return
        fragment.tabsViewModel.selectTab(cls)
    }
}

/** Sends a tracking event the home view model posts: its name and its properties. */
class ServiceableTrackingHandler(private val fragment: HPServiceableFragment) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        val (name, properties) = event as? Pair<*, *> ?: return
        @Suppress("UNCHECKED_CAST")
        BaseHPVM.trackEvent(name as? String ?: return, properties as? Map<String, Any?>)
    }
}

/**
 * The cart badge: [text] (the count) on a round frame in [numberBgColorData]; the badge shows only
 * with [showNumberFrame].
 */
fun HPIconTextView.setData(text: CharSequence?, numberBgColorData: ColorData?, showNumberFrame: Boolean) {
    setData(text = text, isVisible = showNumberFrame)
    val frameColor = ViewUtils2.resolveColor(context, numberBgColorData)
    background = if (showNumberFrame && frameColor != null) {
        GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(frameColor)
        }
    } else null
}

/** A search hint: [text] at [fontSizeSp] sp in the hex [textColor], else in the colour resource [colorRes]. */
fun HPIconTextView.setText(text: CharSequence?, fontSizeSp: Float, textColor: String?, colorRes: Int) {
    setText(text)
    setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeSp)
    val color = textColor?.parseColorOrNull()
    setTextColor(color ?: ContextCompat.getColor(context, colorRes))
}
