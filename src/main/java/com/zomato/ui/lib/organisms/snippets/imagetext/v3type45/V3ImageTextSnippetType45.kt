/*
 * Renders one image-and-text card as a ConstraintLayout: the constructor inflates the layout into
 * itself once, caches the child views and wires click handlers, and setData later fills those
 * views from one ZV3ImageTextSnippetDataType45. Every handler reads snippetData only when the
 * event fires, so it acts on whichever item was bound last. Within setData, images are bound
 * first, then tags and texts, and only after that are the stepper and subtitle5 constraints
 * rewired through ConstraintSet, because that rewiring reads the visibilities the text binding has
 * just set. The stepper, rating row, toggle lottie and the width-truncated subtitle3 are bound
 * after that, and attaching to a window reports an untracked item as viewed.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type45

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.StarRatingViewData
import com.zomato.ui.atomiclib.data.interfaces.MetadataInterface
import com.zomato.ui.atomiclib.data.interfaces.ItemViewedListener
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.atomiclib.utils.DesignTokenResolver
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.stepper.StepperHelper
import com.zomato.ui.lib.snippets.CurvedTextViewType1
import com.zomato.ui.lib.snippets.CurvedTextViewType2
import com.zomato.ui.lib.utils.ImageLoadUtils
import com.zomato.ui.lib.utils.SnippetUiUtils

/**
 * JvmOverloads generates the constructors that layout inflation calls, and those leave interaction
 * null, so every callback below does nothing unless the card is built in code with an interaction.
 */
class V3ImageTextSnippetType45 @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: SnippetInteraction? = null
) : ConstraintLayout(ctx, set, defStyleAttr), DataBindable<ZV3ImageTextSnippetDataType45> {

    /**
     * Only the card click has no default body, so an implementer must provide that one and may
     * leave the favourite, collection and subtitle3 expansion callbacks as no-ops.
     */
    interface SnippetInteraction : MetadataInterface, ItemViewedListener {
        fun onFavInteracted(metadata: Any?, position: Int){}
        fun onCollectionsInteracted(metadata: Any?, position: Int){}
        fun onZV3ImageTextSnippetType45Clicked(data: ZV3ImageTextSnippetDataType45?)
        fun onV3ImageTextSnippetType45Subtitle3Expanded(data: ZV3ImageTextSnippetDataType45?) {}
    }

    companion object {
        const val DEFAULT_VALUE = 0

    }

    /**
     * Holds the last value passed to setData, including null, and the click listeners and
     * onAttachedToWindow read it at event time rather than capturing it.
     */
    var snippetData: ZV3ImageTextSnippetDataType45? = null

    /**
     * Primary stepper palette: white text and buttons on a themeColor500 fill, with a
     * themeColor400 background behind the count.
     */
    private val stepperColors = ZStepperV2.ColorConfig2(
        textColor = context.resources.getColor(R.color.sushi_white),
        negativeButtonColor = context.resources.getColor(R.color.sushi_white),
        positiveButtonColor = context.resources.getColor(R.color.sushi_white),
        strokeColor = ThemeUtils.getThemeColor(R.attr.themeColor500, context),
        bgColor = ThemeUtils.getThemeColor(R.attr.themeColor500, context),
        textBgColor = ThemeUtils.getThemeColor(R.attr.themeColor400, context)
    )
    
    /**
     * Inverted palette with themeColor500 content on a themeColor050 fill; textBgColor is not
     * passed, so the ColorConfig2 default applies.
     */
    private val stepperSecondaryColors = ZStepperV2.ColorConfig2(
        textColor = ThemeUtils.getThemeColor(R.attr.themeColor500, context),
        negativeButtonColor = ThemeUtils.getThemeColor(R.attr.themeColor500, context),
        positiveButtonColor = ThemeUtils.getThemeColor(R.attr.themeColor500, context),
        strokeColor = ThemeUtils.getThemeColor(R.attr.themeColor500, context),
        bgColor = ThemeUtils.getThemeColor(R.attr.themeColor050, context)
    )


    /**
     * Fallback corner radius, already in pixels, used when the data carries no cornerRadius of its
     * own.
     */
    private val cornerRadius = ViewUtils2.getDimenPx(R.dimen.sushi_corner_radius_huge, context).toFloat()

    private val spacingMini = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_mini, context)

    private var title: ZTextView? = null
    private var subtitle1: ZTextView? = null

    private var additionalInfoContainer: LinearLayout? = null
    var topRightLottie: ZLottieAnimationView? = null
    private var ratingValue: ZTextView? = null
    private var ratingCount: ZTextView? = null
    private var serveInfo: StaticTextView? = null
    private var subtitle3: ZTruncatedTextView? = null
    private var subtitle4: ZTextView? = null
    private var subtitle5: ZTextView? = null
    private var subtitle5Image: ZRoundedImageView? = null
    private var subtitle5ImageBorder: View? = null
    private var curvedText1: CurvedTextViewType1? = null
    private var curvedText2: CurvedTextViewType2? = null
    private var startGuideline: Guideline? = null
    private var image: ZRoundedImageView? = null
    private var image1: ZRoundedImageView? = null
    private var rightImage: ZRoundedImageView? = null
    /**
     * Assigned in init only after inflation, because the helper is built around this view and its
     * children.
     */
    val stepperHelper: StepperHelper
    private var stepperContainer: LinearLayout? = null
    private val spacingNano = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_nano, context)
    private var topTag: ZTag? = null
    private var topLeftTag: ZTag? = null


    init {

        // attachToRoot is true, so the inflated views become direct children of this
        // ConstraintLayout, and the later ConstraintSet.clone(this) and applyTo(this) calls depend
        // on that.
        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type_45, this, true)

        stepperHelper = StepperHelper(this)
        title = findViewById(R.id.title)
        subtitle1 = findViewById(R.id.subtitle1)
        additionalInfoContainer = findViewById(R.id.additional_info_container)
        topRightLottie = findViewById(R.id.top_right_lottie)
        ratingValue = findViewById(R.id.rating_value)
        ratingCount = findViewById(R.id.rating_count)
        serveInfo = findViewById(R.id.serveInfo)
        subtitle3 = findViewById(R.id.subtitle3)
        subtitle4 = findViewById(R.id.subtitle4)
        subtitle5 = findViewById(R.id.subtitle5)
        subtitle5Image = findViewById(R.id.subtitle5_image)
        subtitle5ImageBorder = findViewById(R.id.subtitle5_image_border)
        curvedText1 = findViewById(R.id.curved_tv)
        curvedText2 = findViewById(R.id.curved_tv_type2)
        startGuideline = findViewById(R.id.start_guideline)
        image = findViewById(R.id.image)
        image1 = findViewById(R.id.image1)
        rightImage = findViewById(R.id.right_image)
        stepperContainer = findViewById(R.id.stepper_container)
        topTag = findViewById(R.id.top_tag)
        topLeftTag = findViewById(R.id.top_left_tag)


        ViewUtils2.applyElevation(this, ViewUtils2.getDimenPx(R.dimen.elevation_small, context), null, null)
        setBackgroundColor(ViewUtils2.getColorForToken(context, ColorToken.COLOR_SURFACE_PRIMARY))
        ratingCount?.compoundDrawablePadding =
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        ratingValue?.compoundDrawablePadding =
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

        // A click that arrives before any data is bound returns early and never reaches the
        // interaction.
        setOnClickListener {
            interaction?.onZV3ImageTextSnippetType45Clicked(snippetData ?: return@setOnClickListener)
        }

        stateListAnimator =
            AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)



        // The tail callback passes the current snippetData and does nothing while it is null.
        subtitle3?.tailClickListener = View.OnClickListener {
            interaction?.onV3ImageTextSnippetType45Subtitle3Expanded(snippetData ?: return@OnClickListener)
        }
        // The tail text is set once here and setData never changes it.
        subtitle3?.let { it.tailText = it.resources.getString(R.string.read_more_all_small) }
        topRightLottie?.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                // The let runs even when toggleType is null, so any value other than "collection",
                // including null, goes to onFavInteracted.
                snippetData?.rightToggleButton?.toggleType.let { toggleType ->
                    // Without data the position falls back to Int.MIN_VALUE
                    if (toggleType == "collection"){
                        interaction?.onCollectionsInteracted(snippetData?.metadata, snippetData?.position?: Int.MIN_VALUE)
                    }
                    else{
                        interaction?.onFavInteracted(snippetData?.metadata, snippetData?.position?: Int.MIN_VALUE)
                    }
                }
            }
        })

        // Gives the subtitle5 image border a surface-coloured background with rounded corners of
        // size_40, set once at construction.
        subtitle5ImageBorder?.let {
            val backgroundColor = DesignTokenResolver.resolveColorToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
            ViewUtils2.setRoundedBackgroundColor(resources.getDimension(R.dimen.size_40), backgroundColor, it)
        }
    }

    /**
     * Space kept free beside subtitle3 for truncation: the medium stepper width plus subtitle3's
     * end margin plus four base spacings. With assumed values of a 100px stepper, a 12px margin
     * and a 12px base, that is 100 + 12 + 48 = 160px.
     */
    private fun getSubtitle3Padding() : Float {
        val width = resources.getDimension(R.dimen.v2_stepper_width_medium)
        val marginEnd = (subtitle3?.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
        return width + marginEnd + (4f * resources.getDimension(R.dimen.sushi_spacing_base))
    }

    private fun setTitleSubtitleData(
        snippetData: ZV3ImageTextSnippetDataType45?
    ) {

        topTag?.let {
            ZTag.bindTagIfTextPresent(it, snippetData?.topTagData)
        }

        topLeftTag?.let {
            ZTag.bindTagIfTextPresent(it, snippetData?.topLeftTagData)
        }

        // Tag padding is applied again on every bind, after bindTagIfTextPresent has run.
        topTag?.setPadding(spacingMini, spacingNano, spacingMini, spacingNano)

        // The margin check reads topTag's visibility, so the tag has to be bound first: a visible
        // tag gets a micro bottom margin, otherwise the title gets a base one.
        title?.run {
            ViewUtils2.setMarginRes(
                this,
                bottomRes =
                    if (topTag?.visibility == VISIBLE) R.dimen.sushi_spacing_micro
                    else R.dimen.sushi_spacing_base,
            )
        }

        title?.let { ViewUtils2.setTextData(it, snippetData?.titleData) }
        subtitle1?.let { ViewUtils2.setTextData(it, snippetData?.subtitle1Data) }
        subtitle4?.let { ViewUtils2.setTextData(it, snippetData?.subtitle4Data) }
        subtitle5?.let { ViewUtils2.setTextData(it, snippetData?.subtitle5Data) }

        // A data radius is in dp and converted here; for example 12 dp on a 2x screen gives 24f
        // px. Without one, the pixel default above is used.
        val cornerRadiusPx = snippetData?.cornerRadius?.let { ViewUtils2.dpToPx(it).toFloat() } ?: cornerRadius

        ViewUtils2.setCornerRadius(cornerRadiusPx, 0, this)

        // The stepper lines up with the title when subtitle1 is hidden, else with subtitle3
        if (stepperContainer != null && subtitle3 != null && subtitle1 != null) {
            // clone copies the current constraints, including connections made by earlier binds,
            // and applyTo writes them back. subtitle1's visibility has already been set by
            // setTextData above, which is why this step has to come after the text binding.
            val constraintSet = ConstraintSet()
            constraintSet.clone(this)

            if(subtitle1?.visibility != View.VISIBLE) {
                constraintSet.connect(stepperContainer!!.id, ConstraintSet.TOP, title!!.id,
                    ConstraintSet.TOP)
            } else {
                constraintSet.connect(stepperContainer!!.id, ConstraintSet.TOP, subtitle3!!.id,
                    ConstraintSet.TOP)
            }
            
            constraintSet.applyTo(this)
        }

        // The subtitle5 pill has two forms. With an image, it starts at the image's end with a
        // nano gap, shows curvedText2 and the border, and uses femto/loose padding. Without one,
        // it hangs off startGuideline with a negative micro margin, shows curvedText1 and uses
        // symmetric size_22 padding.
        if (subtitle5 != null && subtitle5Image != null && curvedText1 != null) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(this)

            if (snippetData?.subtitle5Image != null) {
                constraintSet.connect(subtitle5!!.id, ConstraintSet.START, subtitle5Image!!.id, ConstraintSet.END, 
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano))
            } else {
                constraintSet.connect(subtitle5!!.id, ConstraintSet.START, startGuideline!!.id, ConstraintSet.END,
                 resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro_negative))
            }
            
            constraintSet.applyTo(this)

            ViewUtils2.setImage(subtitle5Image, snippetData?.subtitle5Image, null)

            // The same null check decides both the constraint above and the visibility swap below,
            // so the two always agree for a bind.
            val imageResolved = snippetData?.subtitle5Image != null
            val borderView = subtitle5ImageBorder
            
            if (imageResolved) {
                curvedText1?.visibility = View.GONE
                curvedText2?.visibility = View.VISIBLE
                borderView?.visibility = View.VISIBLE

                ViewUtils2.setPaddingRes(subtitle5!!, start = R.dimen.sushi_spacing_femto, end = R.dimen.sushi_spacing_loose)
            } else {
                curvedText1?.visibility = View.VISIBLE
                curvedText2?.visibility = View.GONE
                borderView?.visibility = View.GONE

                ViewUtils2.setPaddingRes(subtitle5!!, start = R.dimen.size_22, end = R.dimen.size_22)
            }
        }
    }

    /**
     * The fallback ratio is applied to imageData before it is loaded, and visibleCards defaults to
     * 1f when absent.
     */
    private fun setUpImages(snippetData: ZV3ImageTextSnippetDataType45) {
        snippetData.imageData?.run {
            ImageLoadUtils.applyFallbackRatio(this, snippetData.visibleCards ?: 1f, null)
        }

        ViewUtils2.setImage(image, snippetData.imageData, null)
        ViewUtils2.loadImageData(image1, snippetData.image1Data)
        ViewUtils2.loadImageData(rightImage, snippetData.rightImageData)

        // The right image is sized with a 1f ratio and size_100 as the dimension passed in.
        SnippetUiUtils.setImageSize(rightImage, snippetData.rightImageData, 1f, R.dimen.size_100)
    }


    /**
     * Reports a view only when isTracked is exactly false; null data or a null flag reports
     * nothing. The flag is not changed here, so each reattach reports again until something else
     * sets it.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (snippetData?.isTracked == false) {
            interaction?.onMetdataInterfaceItemViewed(snippetData)
        }
    }

    /**
     * Passing null stores null and returns, leaving the views showing the previous item's content.
     */
    override fun setData(t: ZV3ImageTextSnippetDataType45?) {

        snippetData = t
        if (t == null) {
            return
        }

        setUpImages(t)
        setTitleSubtitleData(snippetData)

        // This changes the caller's stepperData object itself, forcing the medium size that
        // getSubtitle3Padding assumes when it reserves v2_stepper_width_medium.
        snippetData?.stepperData?.apply { size = "medium" }
        
        stepperHelper.bindStepper(
            snippetData,
            ZStepperData.create(snippetData?.stepperData),
            interaction,
            secondaryColorConfig = stepperSecondaryColors,
            colorConfig = stepperColors
        )

        // Rating data of any type other than StarRatingViewData casts to null, which hides the
        // rating row.
        val starRatingData = snippetData?.ratingSnippetItem?.ratingData as? StarRatingViewData
        val subtitle = starRatingData?.title?.text
        
        // Rating views are bound even when the container itself is missing
        if (subtitle.isNullOrBlank() && starRatingData?.subtitle?.text.isNullOrBlank()) {
            additionalInfoContainer?.visibility = View.GONE
        } else {
            additionalInfoContainer?.visibility = View.VISIBLE
            ratingValue?.let { ViewUtils2.setTextData(it, starRatingData?.titleStyle) }
            ratingCount?.let { ViewUtils2.setTextData(it, starRatingData?.subtitleStyle) }
            serveInfo?.let { StaticViewBinder.bindText(it, null) }
        }

        ToggleButtonHelper.bindLottieAnimation(topRightLottie, snippetData)

        // subtitle3 is first bound normally, then truncated to lineCount lines (default 1) within
        // the width left after getSubtitle3Padding. Its tail colour is the value getBaseSize
        // returns, or grey 600 when there is no data.
        subtitle3?.let {
            val data = snippetData?.subtitle3Data
            ViewUtils2.setTextData(it, data, 4)
            it.tailColor = data?.getBaseSize(context) ?: resources.getColor(R.color.sushi_grey_600)
            val subtitle3 = snippetData?.subtitle3Data?.text.toString()
            val lineCount = snippetData?.subtitle3Data?.lineCount ?: 1
            it.truncateByWidth(subtitle3, lineCount, getSubtitle3Padding())
        }
    }
}
