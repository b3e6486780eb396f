/*
 * Renders a two-segment pill toggle from a cart tab config and reports taps on the segment that is
 * not selected. bind reads cartSegments, draws the shared rounded container, then decides which
 * segment is selected. That segment gets its selectedView content and gradient, and the other gets
 * its unselectedView content, which a Lottie animation may replace. Click handlers are reinstalled
 * on every bind and call tabChangeListener, which must be set first for taps to reach anyone.
 */
package com.elsavo.app.v2.widgets.hpcartv2tab

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.databinding.RvItemHpCartTabsBinding
import com.elsavo.app.hpuikit.utilities.setGradientBackground
import com.elsavo.app.hpuikit.utilities.setRoundedBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.beans.SelectedView
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.app.v2.utilities.dpIntToPxInt
import com.elsavo.app.v2.utilities.nullIfBlankSafe
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setData
import com.zomato.ui.atomiclib.utils.setIcon
import com.zomato.ui.atomiclib.utils.ViewUtils2.setGradientColorBackground

class HPCartV2TabWidgetView : ConstraintLayout, HPWidgetView {
    /**
     * Null until setupCartTabChangeListener or a direct assignment sets it; while it is null, taps
     * on either segment are dropped.
     */
    var tabChangeListener : TabSelectionListener? = null

    companion object {
        const val DEFAULT_STYLE = 0
    }

    /**
     * Every constructor funnels into the three-argument one, so the init block runs once per
     * instance whichever constructor is used.
     */
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, DEFAULT_STYLE)
    constructor(context: Context, attrs: AttributeSet? = null, style: Int = DEFAULT_STYLE) : super(
        context, attrs, style
    )


    /**
     * Inflated without attaching so that init can add the root itself. This declaration must stay
     * above init, or init would read a delegate that has not been initialized yet.
     */
    private val binding by lazy {
        return@lazy RvItemHpCartTabsBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    init {
        // Full width and content height, so the tabs span the parent and the height comes from the
        // inflated layout.
        setLayoutParams(LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(binding.root)
    }

    /** [bind] under the name the home header uses. */
    fun setData(config: HPWidgetConfig) = bind(config)

    /**
     * Example: segments [A(isSelected=false), B(isSelected=true)] take the else branch.
     * B.selectedView fills tab2, A.unselectedView fills tab1, and a tap on tab1 sends
     * A.selectedView to the listener.
     */
    override fun bind(config: HPWidgetConfig) {
        // Throws ClassCastException for any other config type; after this line config is
        // smart-cast, and the listener calls below depend on that.
        config as HPCartV2TabWidgetConfig
        val data = config.cartSegments
        // These defaults apply when cartSegments or the field is null. The radius is passed as
        // given with no dp conversion, while the 2dp border width is converted to pixels.
        val cornerRadius = data?.cornerRadius ?: 100f
        val backgroundColor = data?.backgroundColor.nullIfBlankSafe() ?: "#F2F4F7"
        val borderColor = data?.borderColor.nullIfBlankSafe() ?: "#E6E9EF"
        // The eight floats are x/y radius pairs, one pair per corner. Color.parseColor throws
        // IllegalArgumentException on a malformed string, so a bad backgroundColor or borderColor
        // fails the whole bind.
        binding.tabsBg.setRoundedBackground(Color.parseColor(backgroundColor), floatArrayOf(
                                cornerRadius, cornerRadius, // top-left
                                cornerRadius, cornerRadius, // top-right
                                cornerRadius, cornerRadius, // bottom-right
                                cornerRadius, cornerRadius), Color.parseColor(borderColor), 2f.dpFloatToPxInt())

        // getOrNull yields null when the list has fewer entries than the index; entries past index
        // 1 are ignored.
        val firstSegment = data?.segments?.getOrNull(0)
        val secondSegment = data?.segments?.getOrNull(1)

        // Only an explicit true selects the first segment; false, null or a missing first segment
        // all fall into the else branch, which treats the second segment as selected.
        if (firstSegment?.isSelected == true) {
            // First tab is selected: it gets the highlighted background, the second shows its unselected content
            val selectedView = firstSegment?.selectedView

            val tabCornerRadius = selectedView?.border?.cornerRadius.dpFloatToPx()
            val borderColorTemp = selectedView?.border?.strokeColor
            val borderWidth = selectedView?.border?.strokeWidth

            // Radius, stroke colour and stroke width are written into the config's own gradient
            // object. They are taken from border each time, not from the gradient, so rebinding
            // the same config does not convert an already converted radius a second time.
            selectedView?.gradient?.let { gradient ->
                gradient.cornerRadius = tabCornerRadius
                gradient.strokeColor = ColorResolver.create(borderColorTemp)
                gradient.strokeWidth = borderWidth.dpFloatToPxInt()
                binding.tab1.setGradientColorBackground(gradient, orientation = GradientDrawable.Orientation.LEFT_RIGHT)
            }

            binding.tabText1.setData(ZTextData.create(13, selectedView?.title))
            binding.tabSubText1.setData(ZTextData.create(13, selectedView?.subTitle))
            binding.tabIcon1.setIcon(selectedView?.title?.iconData)
            val selectedIcon = selectedView?.title?.iconData
            if (selectedIcon != null) {
                binding.tabIcon1.visibility = true.toVisibility()
                // The size is applied only when both dimensions are present; otherwise the icon
                // keeps the layout size it already has.
                if (selectedIcon.width != null && selectedIcon.height != null) {
                    binding.tabIcon1.layoutParams.apply {
                        height = selectedIcon.height?.dpIntToPxInt() ?: 0
                    }
                    binding.tabIcon1.layoutParams.apply {
                        width = selectedIcon.width?.dpIntToPxInt() ?: 0
                    }
                }
            } else
                binding.tabIcon1.visibility = false.toVisibility()

            val notSelectedView = secondSegment?.unselectedView

            binding.tabText2.setData(ZTextData.create(13, notSelectedView?.title))
            binding.tabSubText2.setData(ZTextData.create(13, notSelectedView?.subTitle))
            binding.tabIcon2.setIcon(notSelectedView?.title?.iconData)
            val notSelectedIcon = notSelectedView?.title?.iconData
            if (notSelectedIcon != null) {
                binding.tabIcon2.visibility = true.toVisibility()
                if (notSelectedIcon.width != null && notSelectedIcon.height != null) {
                    binding.tabIcon2.layoutParams.apply {
                        height = notSelectedIcon.height?.dpIntToPxInt() ?: 0
                    }
                    binding.tabIcon2.layoutParams.apply {
                        width = notSelectedIcon.width?.dpIntToPxInt() ?: 0
                    }
                }
            } else
                binding.tabIcon2.visibility = false.toVisibility()

            val rightLottieUrl = notSelectedView?.lottieUrl?.nullIfBlankSafe()
            // The selected side never shows media, so its media view is hidden before the other
            // side's is decided.
            binding.media1.visibility = false.toVisibility()
            binding.media2.visibility = (rightLottieUrl != null).toVisibility()

            if (rightLottieUrl != null) {
                binding.media2.bindMedia(rightLottieUrl)
                // INVISIBLE rather than GONE keeps the space of the text and icon, so the tab's
                // size does not change. It also overrides the visibility given to tabIcon2 above.
                binding.tabText2.visibility = View.INVISIBLE
                binding.tabSubText2.visibility = View.INVISIBLE
                binding.tabIcon2.visibility = View.INVISIBLE
            }

            // Clears any gradient left on tab2 by an earlier bind where it was selected, so only
            // one segment appears highlighted.
            binding.tab2.background = null
        } else {
            // Second tab is selected: it gets the highlighted background, the first shows its unselected content
            val selectedView = secondSegment?.selectedView

            // Same steps as the first branch with tab1 and tab2 swapped; here the second segment's
            // border and gradient style tab2.
            val tabCornerRadius = selectedView?.border?.cornerRadius.dpFloatToPx()
            val borderColorTemp = selectedView?.border?.strokeColor
            val borderWidth = selectedView?.border?.strokeWidth

            selectedView?.gradient?.let { gradient ->
                gradient.cornerRadius = tabCornerRadius
                gradient.strokeColor = ColorResolver.create(borderColorTemp)
                gradient.strokeWidth = borderWidth.dpFloatToPxInt()
                binding.tab2.setGradientColorBackground(gradient, orientation = GradientDrawable.Orientation.LEFT_RIGHT)
            }

            binding.tabText2.setData(ZTextData.create(13, selectedView?.title))
            binding.tabSubText2.setData(ZTextData.create(13, selectedView?.subTitle))
            binding.tabIcon2.setIcon(selectedView?.title?.iconData)
            val selectedIcon = selectedView?.title?.iconData
            if (selectedIcon != null) {
                binding.tabIcon2.visibility = true.toVisibility()
                if (selectedIcon.width != null && selectedIcon.height != null) {
                    binding.tabIcon2.layoutParams.apply {
                        height = selectedIcon.height?.dpIntToPxInt() ?: 0
                    }
                    binding.tabIcon2.layoutParams.apply {
                        width = selectedIcon.width?.dpIntToPxInt() ?: 0
                    }
                }
            } else
                binding.tabIcon2.visibility = false.toVisibility()

            val notSelectedView = firstSegment?.unselectedView

            binding.tabText1.setData(ZTextData.create(13, notSelectedView?.title))
            binding.tabSubText1.setData(ZTextData.create(13, notSelectedView?.subTitle))
            binding.tabIcon1.setIcon(notSelectedView?.title?.iconData)
            val notSelectedIcon = notSelectedView?.title?.iconData
            if (notSelectedIcon != null) {
                binding.tabIcon1.visibility = true.toVisibility()
                if (notSelectedIcon.width != null && notSelectedIcon.height != null) {
                    binding.tabIcon1.layoutParams.apply {
                        height = notSelectedIcon.height?.dpIntToPxInt() ?: 0
                    }
                    binding.tabIcon1.layoutParams.apply {
                        width = notSelectedIcon.width?.dpIntToPxInt() ?: 0
                    }
                }
            } else
                binding.tabIcon1.visibility = false.toVisibility()

            val leftLottieUrl = notSelectedView?.lottieUrl?.nullIfBlankSafe()
            binding.media2.visibility = false.toVisibility()
            // The Lottie animation moves to the left slot here, and the right slot is hidden
            // because it holds the selected segment.
            binding.media1.visibility = (leftLottieUrl != null).toVisibility()

            if (leftLottieUrl != null) {
                binding.media1.bindMedia(leftLottieUrl)
                binding.tabText1.visibility = View.INVISIBLE
                binding.tabSubText1.visibility = View.INVISIBLE
                binding.tabIcon1.visibility = View.INVISIBLE
            }

            // Clears a highlight left on tab1 by an earlier bind where the first segment was
            // selected.
            binding.tab1.background = null
        }

        val rootBackgroundColor = config.bgColor
        // A null bgColor gives a fully transparent root; a malformed one makes parseColor throw.
        if (rootBackgroundColor != null)
            binding.root.setBackgroundColor(Color.parseColor(rootBackgroundColor))
        else
            binding.root.setBackgroundColor(Color.parseColor("#00000000"))

        // The handlers are replaced on every bind so that they close over the current segments. A
        // tap on the segment that is already selected does nothing, and if the first segment is
        // missing, a tap on tab1 reports a null selectedView.
        binding.tab1.setOnClickListener {
            if (firstSegment?.isSelected != true) {
                tabChangeListener?.onTabSelected(config, firstSegment?.selectedView)
            }
        }
        binding.tab2.setOnClickListener {
            if (secondSegment?.isSelected != true) {
                tabChangeListener?.onTabSelected(config, secondSegment?.selectedView)
            }
        }
    }

    /**
     * Always returns null; this view keeps no scroll position of its own.
     */
    override fun getScrollStateKey(): String? = null

    /**
     * Has the same effect as assigning tabChangeListener directly, and must be called before taps
     * have any effect.
     */
    fun setupCartTabChangeListener(listener: TabSelectionListener) {
        this.tabChangeListener = listener
    }

    interface TabSelectionListener{
        /**
         * Receives the bound config and the tapped segment's selectedView, the same data this view
         * draws once that segment is the selected one.
         */
        fun onTabSelected(widgetConfig: HPCartV2TabWidgetConfig, selectedViewData: SelectedView?)
    }

}
