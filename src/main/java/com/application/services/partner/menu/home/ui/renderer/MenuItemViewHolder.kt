/*
 * Binds one menu item row: the stock toggle and labels, the recommended indicator, the poster or
 * add-image placeholder with its photo status banner, and the description's read-more state.
 * bindItem keeps the item, while the bind methods take data as an argument; onImageAction and
 * bindImage's placeholder colors read the bound item instead, so both should refer to the same
 * row. Retry taps dispatch through listener, and image, banner and toggle taps go to listener
 * classes built with this holder. While the row is attached, stockObserver follows the bound
 * item's progressEvent under the view tree's lifecycle owner, and it is removed on detach.
 */
package com.application.services.partner.menu.home.ui.renderer

import android.view.View
import android.widget.TextView
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.menu.catalogue.ui.fragment.FragmentObserver
import com.application.services.partner.menu.catalogue.ui.viewrenderer.ItemClickHandler
import com.application.services.partner.menu.databinding.ItemDetailsBinding
import com.application.services.partner.menu.home.ui.HomeAction
import com.application.services.partner.menu.home.ui.HomeActionListener
import com.application.services.partner.menu.home.ui.model.MenuItemGroup as MenuItemDTOData
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.zmfeaturemenu.R as FeatureR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.DebouncedOnClickListener
import com.application.services.uikit.utils.StateRenderer
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.WindowAttachListener
import com.application.services.uikit.utils.applyBackgroundConfig as setBackgroundConfig
import com.application.services.uikit.utils.setCornerRadiiBackground
import com.application.services.uikit.utils.setDebouncedClick
import com.zomato.sushilib.atoms.drawables.IconDrawable
import com.zomato.zimageloader.ZImageLoader
import java.util.Locale

class MenuItemViewHolder(
        viewBinding: ItemDetailsBinding,
        val listener: HomeActionListener
) :
        ViewBindingViewHolder<MenuItemRVData>(viewBinding), WindowAttachListener{

    private val binding2 = viewBinding

    /** The row's binding, as the delegate binds it (the base holder keeps it as a plain ViewBinding). */
    val itemBinding: ItemDetailsBinding
        get() = binding2

    /** The bound item, as the row's click listeners read it. */
    val menuItem: MenuItemRVData? get() = item
    /**
     * Read once from the application context at construction. bindImage uses both values as corner
     * radii of the edit-image label, not as padding.
     */
    private val paddingLeft: Float = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_extra)
    private val paddingTop: Float = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_femto)

    /**
     * The retry icon and text share this one instance. It debounces taps and dispatches
     * HomeAction.ListData with the bound item and current adapter position, and does nothing when
     * no item is bound.
     */
    private val listener2 = object : DebouncedOnClickListener() {
        override fun onDebouncedClick(v: View) {
            item?.let { listener.dispatch(HomeAction.ListData(it, bindingAdapterPosition)) }
        }
    }

    /**
     * A single observer instance, so onDetachFromWindow removes exactly the observer that
     * onAttachToWindow registered.
     */
    val stockObserver = FragmentObserver(this, 2)

    /**
     * Slides the view up from 1.2 parent heights below its place to its rest position over one
     * second, easing in and out. Exposed as slideInAnimation.
     */
    private val inAnimation = TranslateAnimation(

            Animation.RELATIVE_TO_PARENT, 0.0f,
            Animation.RELATIVE_TO_PARENT, 0.0f,
            Animation.RELATIVE_TO_PARENT, 1.2f,
            Animation.RELATIVE_TO_PARENT, 0.0f
    ).apply {
        duration = 1000
        interpolator = AccelerateDecelerateInterpolator()
    }

    /**
     * Moves the view from its rest position up by 1.2 parent heights over one second, so it leaves
     * past the top. Paired with inAnimation through slideOutAnimation.
     */
    private val outAnimation = TranslateAnimation(

            Animation.RELATIVE_TO_PARENT, 0.0f,
            Animation.RELATIVE_TO_PARENT, 0.0f,
            Animation.RELATIVE_TO_PARENT, 0.0f,
            Animation.RELATIVE_TO_PARENT, -1.2f
    ).apply {
        duration = 1000
        interpolator = AccelerateDecelerateInterpolator()
    }

    init {
        with(binding2){
            ivRetry.setOnClickListener(listener2)
            tvRetry.setOnClickListener(listener2)
        }
    }

    /** The read-more tap of the description, and the flipper's slide animations. */
    val readMoreConfig: StateRenderer
        get() = stateRenderer
    val slideInAnimation: Animation
        get() = inAnimation
    val slideOutAnimation: Animation
        get() = outAnimation

    /** Keeps [data] as the bound item; the delegate binds the views. */
    fun bindItem(data: MenuItemRVData) {
        bind(data)
    }

    /** Binds the item's image part: the poster or the add-image placeholder and the photo status banner. */
    fun bindInfo(data: MenuItemRVData) {
        bindImage(data)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The observation is tied to the lifecycle owner found from the row's root view. If the
     * binding, root or owner is missing, or no item is bound, nothing is registered.
     */
    override fun onAttachToWindow() {
        val lifecycle = binding?.root?.let { it.findViewTreeLifecycleOwner() } ?: return
        item?.progressEvent?.observe(lifecycle, stockObserver)
    }

    /**
     * Removes the shared observer from whichever item is bound at detach time.
     */
    override fun onDetachFromWindow() {
        item?.progressEvent?.removeObserver(stockObserver)
    }

    /**
     * view.post queues the ViewUpdateTask for a later pass of the main thread, so it runs after
     * the summary text and the cleared movement method below are already in place. Clearing the
     * movement method drops the text's touch and link handling.
     */
    private val stateRenderer = object : StateRenderer {
        override fun apply() {
            val view = binding2.tvProductDesc
            view.post(ViewUpdateTask(1, view,this@MenuItemViewHolder))
            view.text = item?.summary
            view.movementMethod = null
        }
    }

    /**
     * Acts only when the bound item, not data, is vegetarian; data supplies just the item id for
     * the event. isUpdate picks the event name, so true gives menu_item_update_image_tap. Then
     * HomeAction.ListRow is dispatched with the bound item and position.
     */
    fun onImageAction(data: MenuItemRVData, isUpdate: Boolean = false) {
        if (item?.vegetarian == true) {
            val itemId = data.itemId
            val utmTag = when (isUpdate) {
                true -> "menu_item_update_image_tap"
                else -> "menu_item_add_image_tap"
            }
            AnalyticsEvent(
                    eventName = utmTag,
                    arrayOf("menu_screen", PartnerSettings.resId, PartnerSettings.userId, itemId)
            ).track()
            listener.dispatch(HomeAction.ListRow(item, bindingAdapterPosition))
        }
    }

    /**
     * Special items get an enabled blue toggle that reports changes. All other items get a
     * disabled grey toggle and a grey stock label. In both cases isBest sets the checked state,
     * with null counting as unchecked.
     */
    fun bindStock(data: MenuItemRVData) {
        val actionsBinding = binding2.menuActionsBinding
        if(data.isSpecial == true){
            val switch = actionsBinding.outOfStockToggle
            // For Special Menu Items
            switch.setOnCheckedChangeListener (null)
            // The listener was removed just before, so setting the recycled row's checked state
            // does not fire CheckedChangeListener. It is attached again only after the state is
            // set.
            switch.setChecked(data.isBest == true)
            switch.setControlColor(AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme))
            switch.setEnabled(true)
            switch.setOnCheckedChangeListener(CheckedChangeListener(this))
        }else {
            val switch = actionsBinding.outOfStockToggle
            // For Normal Menu Items
            switch.setEnabled(false)
            switch.setControlColor(AppContextHolder.mContext.resources.getColor(R.color.textColorDisabled, AppContextHolder.mContext.theme))
            // Cleared before setChecked so the programmatic state change reaches no listener left
            // over from an earlier bind.
            switch.setOnCheckedChangeListener (null)
            switch.setChecked(data.isBest == true)
            val color = AppContextHolder.mContext.resources.getColor(R.color.textColorDisabled, AppContextHolder.mContext.theme)
            actionsBinding.outOfStockText.setTextColor(color)
        }

        // Here isBest true means the item is in stock; null and false both take the else branch.
        val normalSavedState = data.isBest == true
        val outOfStockText = actionsBinding.outOfStockText
        val tvOutOfStockAvailableBy = actionsBinding.availableByText
        val tvOutOfStockTextMsg = actionsBinding.outOfStockMsg
        if (normalSavedState) {
            outOfStockText.setText(R.string.in_stock_text)
            val properties = data.properties
            val choices: List<MenuItemDTOData>? = data.choices
            // Counts choices whose inStock is exactly false, and only when choices exist and
            // properties is null or non-empty; an empty properties list gives 0. For example,
            // properties null and three choices with inStock false, false and true gives 2.
            val size = if ((properties == null || properties.isNotEmpty()) && choices != null) {
                val filter: List<MenuItemDTOData> = choices.filter {
                    it.inStock == false
                }
                filter.size
            } else {
                0
            }

            if (size > 0) {

                // Joins the count, the variant plural chosen for that count and the out-of-stock
                // string with single spaces. The out-of-stock string is lowercased in the default
                // locale.
                val outOfStockLabel = String.format("%s %s %s",
                        (size),
                        (AppContextHolder.getPlural(FeatureR.plurals.variant, size)),
                        (AppContextHolder.getString(R.string.out_of_stock).lowercase(Locale.getDefault())))
                tvOutOfStockAvailableBy.text = (outOfStockLabel)
                tvOutOfStockAvailableBy.setTextColor(AppContextHolder.getColor(R.color.sushi_red_500))
            }
            // With a count of 0 the label is hidden, but it keeps any text from an earlier bind.
            tvOutOfStockAvailableBy.visibility = if (size > 0) View.VISIBLE else View.GONE
        } else {
            tvOutOfStockAvailableBy.visibility = View.GONE
            // When the item is not in stock, the message line shows the item title.
            tvOutOfStockTextMsg.text = (data.title)
        }

        // When isBest is null, both the in-stock label and the message are hidden, since each
        // needs an exact true or false; availableByText is also hidden in that case.
        outOfStockText.visibility = if (data.isBest == true) View.VISIBLE else View.GONE
        tvOutOfStockTextMsg.visibility = if (data.isBest == false) View.VISIBLE else View.GONE

    }

    /**
     * Color follows recommended, while the glyph and the label text follow isOpen, so the two can
     * disagree, for example a disabled glyph drawn in blue. Null counts as false for both.
     */
    fun bindRecommended(data: MenuItemRVData) {
        val actionsBinding = binding2.menuActionsBinding
        val recommendedIconString = actionsBinding.recommendedIcon


        val colorInt = if (data.recommended == true) R.color.sushi_blue_500 else R.color.textColorDisabled
        recommendedIconString.setTextColor(AppContextHolder.mContext.resources.getColor(colorInt, AppContextHolder.mContext.theme))

        val text = if (data.isOpen == true) R.string.iconfont_recommended_enabled else R.string.iconfont_recommended_disabled
        recommendedIconString.setText(text)

        val colorInt2 = if (data.recommended == true) R.color.textColorPrimary else R.color.textColorDisabled
        val color = AppContextHolder.mContext.resources.getColor(colorInt2, AppContextHolder.mContext.theme)
        val recommendedText = actionsBinding.recommendedText
        recommendedText.setTextColor(color)

        val str = if (data.isOpen == true) FeatureR.string.recommended else FeatureR.string.recommend
        recommendedText.setText(str)
    }


    fun bindImage(data: MenuItemRVData) {

        // Only the first media entry's thumbnail decides the branch. Null media, an empty list, or
        // a missing or empty URL all show the placeholder.
        val imageURL =data.media?.firstOrNull()?.thumbUrl

        if (imageURL.isNullOrEmpty()) {
            binding2.addImageBinding.apply{
                root.visibility = View.VISIBLE
            }

            binding2.addImageBinding.apply {
                root.applyBackgroundConfig(backgroundColor =  AppContextHolder.mContext.resources.getColor(R.color.color_rider_feedback_bck, AppContextHolder.mContext.theme),cornerRadiusResId =  R.dimen.sushi_spacing_macro, strokeColor =    AppContextHolder.mContext.resources.getColor(R.color.colorTertiary, AppContextHolder.mContext.theme),strokeWidthResId =  R.dimen.sushi_spacing_pico)
            }

            // INVISIBLE rather than GONE keeps the poster card's space in the layout while the
            // placeholder shows.
            binding2.imgPosterCardView.visibility = View.INVISIBLE

            val iconTextView = binding2.tvEditImage
            iconTextView.visibility = View.GONE

        } else {
            binding2.addImageBinding.apply {
                root.visibility = View.GONE
            }

            binding2.imgPosterCardView.visibility = View.VISIBLE

            ZImageLoader.loadUrlWithFade(binding2.imgPoster, imageURL, 7, null)

            binding2.imgPosterCardView.setBackgroundConfig(
                    BgConfigData(
                            AppContextHolder.getColor(R.color.colorSecondary),
                            AppContextHolder.getColor(R.color.colorSecondary),
                            R.dimen.sushi_spacing_nano,
                            R.dimen.sushi_spacing_macro
                    )
            )

           val iconTextView = binding2.tvEditImage

            // The edit label is shown only for a vegetarian, hidden item, but its text and
            // background are set either way, so they are ready if a later bind shows it.
            if (data.vegetarian == true && data.hidden) {
                iconTextView.visibility = View.VISIBLE
            } else iconTextView.visibility = View.GONE
            // In this branch media holds at least one entry, so the suffix is a count such as 3,
            // shown after the camera icon built below.
            val suffix = (data.media?.size?.toString() ?: "")
            val context = binding2.root.context
            val cameraIcon = IconDrawable.Builder(context).apply {
                setIconText(AppContextHolder.getString(R.string.iconfont_camera))
                setColorRes(R.color.textColorPrimary)
                setTextSizeRes(R.dimen.sushi_textsize_400)
            }.drawable
            val sb = ColorUtils.prependIcon(
                    (suffix),
                    cameraIcon,
                    2
            )
            iconTextView.text = (sb)

            val backgroundColor = AppContextHolder.getColor(R.color.colorSecondary)
            // Eight values, two per corner. The first two and last two use paddingLeft, and the
            // middle four use paddingTop.
            val radii = floatArrayOf(paddingLeft, paddingLeft, paddingTop, paddingTop,
                    paddingTop, paddingTop, paddingLeft, paddingLeft)

            iconTextView.setCornerRadiiBackground(backgroundColor, radii, null, null)

        }

        // The placeholder's text colors follow the bound item, not data: blue when it is
        // vegetarian, tertiary otherwise.
        if (item?.vegetarian == true) {
            binding2.addImageBinding.apply {
                titleText.setTextColor(AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme))
                (optionView as? TextView)?.setTextColor(AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme))
            }
        }else{
            binding2.addImageBinding.apply {
                titleText.setTextColor(AppContextHolder.mContext.resources.getColor(R.color.colorTertiary, AppContextHolder.mContext.theme))
                (optionView as? TextView)?.setTextColor(AppContextHolder.mContext.resources.getColor(R.color.colorTertiary, AppContextHolder.mContext.theme))
            }
        }

        // The click listeners are replaced on every bind, so each one captures the current data
        // rather than a recycled row's old item.
        binding2.addImageBinding.apply {
            root.setOnClickListener(ItemUncheckClickListener(data, this@MenuItemViewHolder))
        }

        binding2.imgPosterCardView.setOnClickListener(ItemCheckClickListener(data, this@MenuItemViewHolder))


        binding2.tvEditImage.setOnClickListener(ItemClickHandler(this@MenuItemViewHolder, data, 2))


        // Active items show a banner. It reads photo in review on orange by default, and switches
        // to rejected on red with a trailing arrow when imageLabel has visible text.
        if (data.active == true) {
            val binding = binding2.tvImageHoldeComment
            var holderColor: Int
            var holderMessage: String
            var dr: IconDrawable? = null
            holderMessage = AppContextHolder.getString(FeatureR.string.photo_in_review)
            holderColor = AppContextHolder.getColor(R.color.sushi_orange_500)
            if (!data.imageLabel.isNullOrBlank()) {
                holderMessage = AppContextHolder.getString(FeatureR.string.rejected)
                holderColor = AppContextHolder.getColor(R.color.sushi_red_500)
                val context = binding2.root.context
                val builder = IconDrawable.Builder(context)
                builder.setIconText(AppContextHolder.getString(R.string.iconfont_right_arrow_filled_small))
                builder.drawable.setColor(AppContextHolder.getColor(R.color.sushi_white))
                builder.setTextSize(AppContextHolder.getDimenPixelSize(R.dimen.sushi_textsize_200))
                dr = builder.drawable
            }
            binding.apply {
                setText(holderMessage)
                binding2.imageHoldeCommentLayout.apply {
                    setBackgroundColor(holderColor)
                }
                visibility = View.VISIBLE
                // Without the arrow the compound drawables are cleared, so a recycled row that
                // showed rejected does not keep the arrow.
                dr?.let {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, it, null)
                    compoundDrawablePadding = AppContextHolder.getDimenPixelSize(R.dimen.sushi_spacing_micro)
                    setCompoundDrawableColor(AppContextHolder.getColor(R.color.colorPrimary))
                } ?: setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            }
        } else {
            // The click listener below is set even while the banner is hidden.
            binding2.tvImageHoldeComment.visibility = View.GONE
        }
        binding2.tvImageHoldeComment.setDebouncedClick(MenuItemClickListener(data, this@MenuItemViewHolder))
    }

}
