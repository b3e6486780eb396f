/*
 * Shows a provider's bottom containers in a two-view switcher that rotates between them. bind
 * keeps only the containers that have an image or a title and wraps them in a SwitcherState. It
 * hands that state back to the provider when the provider holds a switcher config, then passes it
 * to a lazily created ViewSwitcherCarousel. The carousel is given this object as its communicator:
 * bindItemView fills one view from a container, and onViewSwitched recolours the switcher
 * background, using lastColor to fade from the previous colour.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import android.widget.ViewSwitcher
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AnimationComponent
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.SwitchAnimData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.getDimenPx
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setLayoutConfig
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.molecules.AutoSwitchAnimator
import com.zomato.ui.lib.molecules.ItemTracker
import com.zomato.ui.lib.molecules.ViewSwitcherCarousel
import com.zomato.ui.lib.organisms.snippets.rescards.BottomContainersProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer

class ResBottomSwitcherViewHolder(
    val switcher: ViewSwitcher?,
    val viewPair: Pair<View, View>,
    val switchAnimData: SwitchAnimData
) : ResBottomSwitcher<ResBottomContainer, BottomContainersProvider> {

    /**
     * Built on first access from the constructor values, so bind and setData both feed the same
     * carousel instance.
     */
    val renderer: AutoSwitchAnimator<ResBottomContainer> by lazy { ViewSwitcherCarousel(switchAnimData, switcher, viewPair, this) }

    /**
     * Holds the background colour last applied in onViewSwitched; it stays null until the first
     * switch, so that switch sets its colour without animating.
     */
    var lastColor: Int? = null

    /**
     * Finds the switcher and its two child views by id, and uses 500-duration overshoot animations
     * that slide in from the bottom and out through the top.
     */
    constructor(parentView: View) : this(
        parentView.findViewById(R.id.view_switcher),
        parentView.findViewById<View>(R.id.first_view) to parentView.findViewById<View>(R.id.second_view),
        SwitchAnimData(
            AnimationComponent(R.anim.slide_in_bottom, 500, OvershootInterpolator()),
            AnimationComponent(R.anim.slide_out_top, 500, OvershootInterpolator()),
            3300L
        )
    )

    /**
     * If data is not a ResBottomContainer, including null, both the item view and the whole
     * switcher are hidden.
     */
    override fun bindItemView(itemView: View?, data: Any?, viewSwitcher: ViewGroup) {
        (data as? ResBottomContainer)?.let { container ->
            itemView?.let {
                val title = itemView.findViewById<ZTextView>(R.id.bottom_container_title)
                val image = itemView.findViewById<ZRoundedImageView>(R.id.bottom_container_image)
                val icon = itemView.findViewById<ZIconFontTextView>(R.id.bottom_container_icon)

                // The teal 500 fallback is written into the container's own titleData, so the
                // change persists on that object.
                title?.setTextData(
                    TextData3.fromTextModel(
                        12,
                        container.titleData?.apply {
                            color = color ?: ColorData("teal", "500")
                        }
                    )
                )

                icon.setIconData(container.iconData)

                if (image != null) {
                    // Width is the image-height dimension times aspectRatio, and height is that
                    // dimension. For example, a 40px height with ratio 1.5 gives 60x40, and a
                    // missing ratio gives a square.
                    image.layoutParams = LinearLayout.LayoutParams(
                        (getDimenPx(R.dimen.v2_res_card_left_image_height, image.context) * (container.imageData?.aspectRatio
                            ?: 1f)).toInt(),
                        getDimenPx(R.dimen.v2_res_card_left_image_height, image.context)
                    )
                }

                // The image is shown only when imageData exists and its url is non-empty; a null
                // imageData makes the comparison null and falls to the else branch.
                if (container.imageData?.url?.isNullOrEmpty() == false) {
                    image?.visibility = View.VISIBLE
                    image?.setImageData(container.imageData)

                    setLayoutConfig(image, 
                        LayoutConfigData(
                            marginStart = R.dimen.sushi_spacing_macro,
                            marginEnd = R.dimen.sushi_spacing_macro
                        )
                    )
                } else {
                    // Resetting to an empty config clears the macro margins that an earlier
                    // container may have set on this reused view.
                    setLayoutConfig(image,
                        LayoutConfigData()
                    )
                    image?.visibility = View.GONE
                }

            }
        } ?: run {
            itemView?.visibility = View.GONE
            viewSwitcher.visibility = View.GONE
        }
    }

    /**
     * A null provider leaves the renderer with whatever state it last received.
     */
    override fun bind(data: BottomContainersProvider?) {
        data?.let { bottomContainersProvider ->
            val itemDataList =
                bottomContainersProvider.bottomContainers?.filterNotNull()?.filter {
                    // Keeps a container if it has either an image or a title; one carrying only a
                    // background colour is dropped.
                    it.imageData != null || it.titleData != null
                }?.toList() // renderable data

            // Only providers that implement SwitcherConfigHolder supply pausing tags and receive
            // the state back. All others get the single default tag.
            val config = (bottomContainersProvider as? SwitcherConfigHolder)?.switcherConfig
            val switcherState = SwitcherState(
                itemDataList ?: emptyList(),
                false,
                config?.getPausingTags() ?: mutableSetOf("animation_pauser_completely_visible")
            )
            (bottomContainersProvider as? SwitcherConfigHolder)?.setSwitcherState(switcherState)

            renderer.bindData(switcherState)
        }
    }

    override fun onPositionSelected(position: Int) = Unit

    override fun onViewSwitched(viewSwitcher: ViewSwitcher, data: Any?) {
        val color = resolveColor(
            viewSwitcher.context,
            (data as? ResBottomContainer)?.bgColor ?: ColorData("teal", "100")
        )?.toInt()

        color?.let {
            // Animate from the previous background color when it differs from the new one
            if (lastColor == null || lastColor != it) {
                // The fade runs for 500 ms from the previous colour to the new one.
                lastColor?.let { startColor ->
                    ValueAnimator.ofObject(ArgbEvaluator(), startColor, it).apply {
                        duration = 500

                        addUpdateListener { animation ->
                            viewSwitcher.setBackgroundColor(animation.animatedValue as Int)
                        }
                    }.start()
                } ?: run {
                    viewSwitcher.setBackgroundColor(it)
                }
            } else {
                viewSwitcher.setBackgroundColor(it)
            }

            // Updated at once rather than when the fade ends, so a quick next switch starts its
            // fade from this target colour.
            lastColor = it
        }
    }

    override fun setCallback(callback: PositionChangeListener?) = Unit

    override fun setProgress(progress: Float) = Unit

    /**
     * Unlike bind, this passes the state through without filtering out containers that lack an
     * image or title.
     */
    override fun setData(data: SwitcherState<ResBottomContainer>) {
        renderer.bindData(data)
    }

    /**
     * Both renderer getters return the same carousel object.
     */
    override fun getViewRenderer(): AttachAwareViewRenderer = renderer

    override fun getSnippetRenderer(): ItemTracker = renderer

    override fun onItemTracked(trackingData: UiTrackingData?) = Unit
}
