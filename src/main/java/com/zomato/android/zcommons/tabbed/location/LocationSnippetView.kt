/*
 * Builds a location header that combines a location title, subtitle and tag with up to three icon
 * actions, a left action and a profile avatar, all inflated from one layout. The constructor
 * inflates the layout, caches every child view in fields and styles the highlight dots and
 * language button once. After that, callers drive the view only through the setters, which change
 * visibility, text, colours and click listeners. Title and subtitle setters share
 * locationContainer's content description, so the last call decides the spoken text. A main-thread
 * handler holds the pending tag fade-out, which each setGPSOffTag call and detaching from the
 * window cancel.
 */
package com.zomato.android.zcommons.tabbed.location

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.partner.atomic.PartnerAtomicTracker
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.StyledTextData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2.getColorFromData
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.setData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setRoundRectButton
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedRectBackground
import com.zomato.ui.atomiclib.utils.setRoundedColorBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.utils.setImageSize
import com.zomato.zimageloader.ZImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LocationSnippetView @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
    private val trackingListener: LocationUpdateListener? = null
) : LinearLayout(context, attrSet, defStyle, defStyleRes) {

    val locationTitle: ZTextView
    internal var subtitle: ZTextView
    private val containerRoot: ConstraintLayout
    private val leftAction: ViewGroup
    var leftActionIconFontView: ZIconFontTextView
    var action1: ViewGroup
    internal val action1IconFontView: ZIconFontTextView
    internal val action2: View
    val rightPillContainer: FrameLayout
    internal val action2IconFontView: ZIconFontTextView
    private val action3: View
    private val action3IconFontView: ZIconFontTextView
    private val locationContainer: ViewGroup
    private val profileImageView: ZCircularImageView
    internal val profileTextIcon: ZTextView
    private val highlight: View
    private val chatHighlight: View
    val leftImage: ZRoundedImageView
    private val bottomSpace: Space
    private val profileContainer: FrameLayout
    internal val locationTag: ZTextView?
    internal val profileAnimation: ZLottieAnimationView

    private val locationUnderline: ZRoundedImageView
    private val locationInnerContainer: LinearLayout
    private val locationHeaderContainer: ConstraintLayout
    private val subtitleSuffixImage: ZRoundedImageView
    /**
     * Lazily created on first use and bound to the main looper, so tag fade-outs posted from
     * setGPSOffTag run on the UI thread.
     */
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Returns the Lottie view whenever it is VISIBLE and the static circular image otherwise, so
     * callers get whichever avatar is currently on screen.
     */
    val profileImage: AppCompatImageView
        get() = if (profileAnimation.visibility == VISIBLE) {
            profileAnimation
        } else {
            profileImageView
        }

    init {

        // Inflating with attachToRoot true adds the layout's children to this view, so every later
        // findViewById searches this snippet's own hierarchy.
        val view = LayoutInflater.from(context).inflate(R.layout.location_snippet, this, true)
        locationTitle = view.findViewById<View>(R.id.location_title) as ZTextView
        subtitle = view.findViewById<View>(R.id.location_subtitle) as ZTextView
        containerRoot = view.findViewById<View>(R.id.location_container_root) as ConstraintLayout
        leftAction = view.findViewById<View>(R.id.left_action) as ViewGroup
        leftActionIconFontView = leftAction.findViewById<View>(R.id.icon_font) as ZIconFontTextView
        action1 = view.findViewById<View>(R.id.action_1) as ViewGroup
        action1IconFontView = action1.findViewById<View>(R.id.icon_font) as ZIconFontTextView
        action2 = view.findViewById<View>(R.id.action_2)
        rightPillContainer =
            view.findViewById<View>(R.id.right_pill) as FrameLayout
        val startRightPillContainer: FrameLayout = view.findViewById(R.id.start_right_pill)
        action2IconFontView = action2.findViewById<View>(R.id.icon_font) as ZIconFontTextView
        action3 = view.findViewById<View>(R.id.action_3)
        action3IconFontView = action3.findViewById<View>(R.id.icon_font) as ZIconFontTextView
        locationContainer = view.findViewById<View>(R.id.location_container) as ViewGroup
        subtitle = locationContainer.findViewById<View>(R.id.location_subtitle) as ZTextView
        locationInnerContainer = locationContainer.findViewById(R.id.location_inner_container)
        locationHeaderContainer = locationContainer.findViewById(R.id.location_header_container)
        subtitleSuffixImage = locationContainer.findViewById(R.id.subtitle_suffix_image)
        profileImageView =
            view.findViewById<View>(R.id.profile_image) as ZCircularImageView
        profileTextIcon = view.findViewById<View>(R.id.profile_text_icon) as ZTextView
        profileAnimation = view.findViewById<View>(R.id.profile_animation) as ZLottieAnimationView
        highlight = view.findViewById(R.id.highlight)
        chatHighlight = view.findViewById(R.id.chat_highlight)

        leftImage = view.findViewById(R.id.left_action_image_view)
        bottomSpace = view.findViewById(R.id.bottomSpace)
        val changeLanguageBtn = view.findViewById<ZButton>(R.id.change_language_btn)
        val buttonBg = view.findViewById<FrameLayout>(R.id.button_container)
        val button_red_dot = view.findViewById<View>(R.id.lang_notification_dot)
        profileContainer = view.findViewById(R.id.profile_container)
        locationTag = view.findViewById(R.id.tv_location_tag)

        // The same radius is repeated eight times because a rounded-rect radii array holds an x
        // and y value for each of the four corners.
        val highlightRadius = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base).toFloat()
        // Both dots get a theme-coloured fill with a white border of sushi_spacing_nano width.
        setRoundedRectBackground(highlight,
            ResourceUtils.getColorFromAttr(R.attr.themeColor500),
            floatArrayOf(highlightRadius, highlightRadius, highlightRadius, highlightRadius, highlightRadius, highlightRadius, highlightRadius, highlightRadius),
            ResourceUtils.getColorFromRes(R.color.sushi_white),
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
            null,
            null
        )
        setRoundedRectBackground(chatHighlight,
            ResourceUtils.getColorFromAttr(R.attr.themeColor500),
            floatArrayOf(highlightRadius, highlightRadius, highlightRadius, highlightRadius, highlightRadius, highlightRadius, highlightRadius, highlightRadius),
            ResourceUtils.getColorFromRes(R.color.sushi_white),
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
            null,
            null
        )

        // The title gets its own fixed description, while the spoken location text goes on
        // locationContainer through setTitleTalkbackText.
        locationTitle.contentDescription =
            AtomicLibUtils.getString(R.string.accessibility_empty)

        // The left action starts hidden until a caller calls setLeftActionVisibility(true).
        setLeftActionVisibility(false)

        locationUnderline = containerRoot.findViewById(R.id.location_dashed_underline)
        buttonBg.elevation = resources.getDimensionPixelOffset(R.dimen.size_3).toFloat()
        // Giving the red dot the button's elevation keeps it from being drawn beneath the raised
        // button container.
        button_red_dot.elevation = buttonBg.elevation
        buttonBg.setRoundRectButton(
            ContextCompat.getColor(context, R.color.sushi_grey_600),
            ContextCompat.getColor(context, R.color.sushi_grey_600)
        )
        val radius = resources.getDimension(R.dimen.dimen_10)
        setRoundedBackground(buttonBg,
            ResourceUtils.getColorFromRes(R.color.sushi_white),
            floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        )
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels any pending tag fade-out so no posted runnable touches the tag after the view
        // leaves the window.
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Also hides the subtitle, so any setSubtitle call must come after this one for the subtitle
     * to stay visible.
     */
    fun setTitle(title: String?) {
        locationTitle.text = title
        setTitleTalkbackText(formatTalkbackText(title))
        subtitle.visibility = GONE
    }

    /**
     * The title and subtitle setters all write here, so whichever runs last replaces the
     * container's description.
     */
    fun setTitleTalkbackText(text: String) {
        kotlin.jvm.internal.SharedKitHelpers.setContentDescription(locationContainer, text)
    }

    fun setTitleColor(color:Int?){
        if(color != null){
            locationTitle.setTextColor(color)
            // Null leaves both colours unchanged; a non-null colour also tints the title's
            // compound drawables.
            locationTitle.setCompoundDrawableColor(color)
        }
    }

    fun setFirstActionClickListener(clickListener: View.OnClickListener) {
        action1.setOnClickListener(clickListener)
    }

    fun setFirstActionColor(color: Int) {
        action1IconFontView.setTextColor(color)
    }

    fun setFirstActionVisibility(show: Boolean) {
        action1.visibility = if (show) VISIBLE else GONE
    }

    fun setSecondActionClickListener(clickListener: View.OnClickListener) {
        action2.setOnClickListener(clickListener)
    }

    fun setSecondActionColor(color: Int) {
        action2IconFontView.setTextColor(color)
    }

    /**
     * Showing the second action hides the right pill, but hiding the action leaves the pill's
     * visibility as it was.
     */
    fun setSecondActionVisibility(show: Boolean) {
        if (show) {
            action2.visibility = VISIBLE
            rightPillContainer.visibility = GONE
        } else {
            action2.visibility = GONE
        }
    }

    /**
     * The lambda's Boolean result is discarded; the click listener only invokes it.
     */
    fun setLeftActionClickListener(clickAction: () -> Boolean) {
        leftAction.setOnClickListener {
            clickAction.invoke()
        }
    }

    fun setLeftActionColor(color: Int) {
        leftActionIconFontView.setTextColor(color)
    }

    fun setLeftActionVisibility(show: Boolean) {
        leftAction.visibility = if (show) VISIBLE else GONE
    }

    fun setThirdActionIconFontClickAction(clickListener: View.OnClickListener) {
        action3.setOnClickListener(clickListener)
    }

    fun setThirdActionColor(color: Int) {
        action3IconFontView.setTextColor(color)
    }

    fun setThirdActionIconFont(iconFont: String) {
        action3IconFontView.text = iconFont
    }

    fun setThirdActionVisibility(show: Boolean) {
        action3.visibility = if (show) VISIBLE else GONE
    }

    fun setLeftActionTalbackText(text: String) {
        kotlin.jvm.internal.SharedKitHelpers.setContentDescription(leftAction, text)
    }

    /**
     * Switches the avatar from the text icon to the circular image before loading the URL into it.
     */
    fun setHeaderImage(image: String) {
        profileTextIcon.visibility = GONE
        profileImageView.visibility = VISIBLE
        ZImageLoader.loadUrlSimple(
            profileImageView,
            image,
            null
        )
    }

    /**
     * Hides the circular image and styles the text icon with type 26 and a rounded background of
     * size_40 radius in the image data's background and border colours.
     */
    private fun setProfileTextIcon(imageData: ImageData) {
        profileImageView.visibility = GONE
        profileTextIcon.setTextData(StyledTextData.create(26, imageData.textData))
        profileTextIcon.setRoundedColorBackground(
            imageData.bgColor,
            imageData.borderColor,
            resources.getDimension(R.dimen.size_40),
            null
        )
    }

    /**
     * Null and false both leave the highlight dot GONE; only true shows it.
     */
    fun setProfileDotVisible(visible: Boolean?) {
        highlight.visibility = GONE
        if (visible == true) {
            highlight.visibility = VISIBLE
        }
    }

    fun setSecondActionDotVisibility(visible: Boolean) {
        chatHighlight.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Binds the same action to both the circular image and the text icon, but not to
     * profileAnimation.
     */
    fun setHeaderClickListener(clickAction: () -> Unit) {
        profileImageView.setOnClickListener {
            clickAction()
        }
        profileTextIcon.setOnClickListener {
            clickAction()
        }
    }

    fun setUnderLineVisibility(visible: Boolean?) {
        if (visible == true) {
            locationUnderline.visibility = GONE
        } else {
            locationUnderline.visibility = VISIBLE
        }
    }

    fun setLocationUnderlineVisible(visible: Boolean) {
        locationUnderline.visibility = if (visible) VISIBLE else GONE
    }

    fun setUnderlineColor(color: Int) {
        locationUnderline.setColorFilter(color)
    }

    /**
     * Expects a dimension resource id, not pixels; the id is resolved to a pixel offset before
     * being written into the space's layout params.
     */
    fun setBottomSpaceHeight(height: Int) {
        val params = bottomSpace.layoutParams
        params.height = ResourceUtils.getDimensionPixelOffset(height)
        bottomSpace.layoutParams = params
    }

    /**
     * Only the exact string "center" centres the text; null or any other value aligns it to the
     * start.
     */
    fun setAlignmentToLocationContainer(alignment: String?) {
        val isCenter = alignment == "center"
        if (isCenter) {
            val innerContainerLayoutParams = locationInnerContainer.layoutParams as? ConstraintLayout.LayoutParams
            // A bias of 0.5 centres the inner container between its constraints, while 0 pins it
            // to the start edge.
            innerContainerLayoutParams?.horizontalBias = 0.5f
            locationInnerContainer.layoutParams = innerContainerLayoutParams

            (locationHeaderContainer.layoutParams as? LayoutParams)?.gravity = Gravity.CENTER
        } else {
            val innerContainerLayoutParams = locationInnerContainer.layoutParams as? ConstraintLayout.LayoutParams
            innerContainerLayoutParams?.horizontalBias = 0f
            locationInnerContainer.layoutParams = innerContainerLayoutParams

            (locationHeaderContainer.layoutParams as? LayoutParams)?.gravity = Gravity.START
        }
    }

    fun setHeaderVisibility(visible: Boolean) {
        profileContainer.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Shows or hides the location tag, fires its impression tracking once, styles it and schedules
     * an optional fade-out.
     */
    fun setGPSOffTag(data: LocationSnippetData?) {
        val iconData = data?.locationTag
        // Null data or a null tag clears the background, hides the tag and stops here, so no
        // tracking or timers change.
        if (data == null || iconData == null) {
            locationTag?.background = null
            locationTag?.visibility = View.GONE
            return
        }
        // A null isTracked counts as untracked; the flag is set to true after the first pass, so
        // the same tag object is tracked only once even if the view is rebound.
        if (iconData.isTracked != true) {
            // If a listener was passed to the constructor, it receives the tag data. Otherwise
            // impression events go through the shared provider path.
            trackingListener?.onLocationUpdate(iconData) ?: run {
                val trackingProvider = com.facebook.internal.security.SharedAppState.uiInitProvider
                if (trackingProvider != null) {
                    trackingProvider.provideTracker()
                    val trackingDataList = iconData.trackingDataList
                    if (trackingDataList != null) {
                        // Tracking runs on Dispatchers.Default in GlobalScope, so it is not tied
                        // to this view's lifecycle and keeps going after detach.
                        GlobalScope.launch(Dispatchers.Default) {
                            PartnerAtomicTracker.trackEvents(trackingDataList, "impression", null)
                        }
                    }
                }
            }
            iconData.isTracked = true
        }

        locationTag?.visibility = View.VISIBLE

        locationTag?.setData(
            StyledTextData.create(
                11,
                iconData.title,
                textColorRes = R.color.sushi_white
            )
        )

        // Falls back to themeColor500 when bgColor is null, the tag is null, or the colour
        // conversion yields null.
        val fillColor = iconData.bgColor?.run { locationTag?.context?.let { getColorFromData(it, this) } } ?: ResourceUtils.getColorFromAttr(R.attr.themeColor500)

        val strokeColor = iconData.bgColor?.run { locationTag?.context?.let { getColorFromData(it, this) } } ?: ResourceUtils.getColorFromAttr(R.attr.themeColor500)

        ViewUtils.setViewBackgroundWithStroke(ResourceUtils.getDimension(R.dimen.sushi_spacing_micro), strokeColor, fillColor, locationTag)

        // Any earlier pending fade is cancelled first, so only the latest timer is live. For
        // example, a tagFadeOutTime of 3 posts the 700 ms fade after 3 * 1000 = 3000 ms.
        data.tagFadeOutTime?.toInt()?.let {
            mainHandler.removeCallbacksAndMessages(null)
            // Fades the tag out once the configured number of seconds has passed
            mainHandler.postDelayed({
                locationTag?.let { tag -> AnimatorUtil.fadeOut(tag, 700L, true).start() }
            }, it * 1000L)
        } ?: run {
            // With no fade time set, any pending fade is cancelled and the tag stays visible.
            mainHandler.removeCallbacksAndMessages(null)
            locationTag!!.visibility = VISIBLE
        }
    }

    /**
     * Despite the parameter name, the value is passed straight to setBackgroundColor, so it must
     * be a resolved colour int, not a resource id.
     */
    fun setBackGroundColor(colorRes: Int) {
        containerRoot.setBackgroundColor(colorRes)
    }

    fun setSubtitleSuffixImage(image: ImageData?) {
           // Sizes the suffix image with ratio 1f and dimen_14 before loading it.
           subtitleSuffixImage.setImageSize(
               image,
               1f,
               R.dimen.dimen_14
           )
           subtitleSuffixImage.loadImage(image, null)
    }

    fun setLeftImage(data: ImageData?) {
        leftImage.loadImage(data, null)
    }

    fun setLocationClickListener(clickListener: View.OnClickListener) {
        locationContainer.setOnClickListener(clickListener)
    }

    /**
     * Sets the icon size on the caller's own TextData object, so the caller's instance is changed
     * too. Like the String overload, this hides the subtitle.
     */
    fun setTitle(textData: TextData?) {
        textData?.iconData?.size = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_textsize_200)

        // Style type 45 with themeColor500 as the default text colour for the title.
        val titleData = StyledTextData.create(
            45,
            textData,
            textColorAttr = R.attr.themeColor500
        )

        locationTitle.setData(titleData)
        locationTitle.compoundDrawablePadding =
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        val locationContentDescription =
            textData?.text
        setTitleTalkbackText(formatTalkbackText(locationContentDescription))
        subtitle.visibility = GONE
    }

    /**
     * A null value only hides the subtitle and leaves the title's spoken text as it was. A
     * non-null value styles it as type 22 grey_900 and makes its text the container's description.
     */
    fun setSubtitle(textData: TextData?) {
        if (textData != null) {
            subtitle.setData(
                StyledTextData.create(
                    22,
                    textData,
                    textColorRes = R.color.sushi_grey_900
                )
            )
            subtitle.visibility = VISIBLE
            val locationContentDescription = textData.text
            val text = formatTalkbackText(locationContentDescription)
            setTitleTalkbackText(text)
        } else {
            subtitle.visibility = GONE
        }
    }

    /**
     * Plain-text version of the subtitle setter: it sets the raw string without styling and
     * updates the spoken text the same way.
     */
    fun setSubtitle(text: String?) {
        if (text != null) {
            subtitle.text = text
            subtitle.visibility = VISIBLE
            val locationContentDescription = text
            val locationTalkback = formatTalkbackText(locationContentDescription)
            setTitleTalkbackText(locationTalkback)
        } else {
            subtitle.visibility = GONE
        }
    }

    /**
     * A null colour leaves the current subtitle colour as it is.
     */
    fun setSubtitleColor(color:Int?){
        if(color != null){
            subtitle.setTextColor(color)
        }
    }

    fun setSubtitleVisibility(visible: Boolean) {
        subtitle.visibility = if (visible) VISIBLE else GONE
    }

    fun setTitleVisibility(visible: Boolean) {
        locationTitle.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Applies only to the circular image, not to the text icon or the Lottie avatar.
     */
    fun setHeaderImageAccessibilityText(text: String?) {
        profileImageView.contentDescription = text
    }

    companion object {
        /**
         * Inserts the text into the accessibility_location_snippet string using the application
         * context's resources and passes the result through ListUtils.normalize.
         */
        fun formatTalkbackText(text: String?): String =
            ListUtils.normalize(
                ResourceUtils.context.resources.getString(
                    R.string.accessibility_location_snippet,
                    text
                )
            )
    }
}
