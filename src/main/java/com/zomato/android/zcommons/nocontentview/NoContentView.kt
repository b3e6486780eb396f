/*
 * Renders an empty or error state: an image or icon-font glyph, an optional title, a message and a
 * refresh button, plus a secondary button added on demand. Every constructor inflates the layout
 * and calls updateView. The constructors that take attributes first copy the XML attributes into
 * viewData, so the first render reflects them. updateView branches on viewData.type to pick the
 * image, message and refresh button, and two private getters derive the refresh label and
 * visibility from the same type. Setters that only change viewData do not redraw, so setItem,
 * setNoContentViewType or updateView must follow them.
 */
package com.zomato.android.zcommons.nocontentview

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView

import com.application.services.partner.R
import com.zomato.android.zcommons.ZCommonsAttrs
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ThrottledClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.ImageTextType35ClickHandler

import kotlin.jvm.internal.AppGlobals

open class NoContentView : LinearLayout, com.zomato.ui.atomiclib.utils.rv.ImageTextType35ClickHandler<NoContentViewData?> {

    var secondaryButton: ZButton? = null

    /**
     * Shared state read by updateView and both refresh getters. setItem replaces it wholesale, and
     * several branches of updateView write refreshButtonMessageText back into it.
     */
    var viewData = NoContentViewData()
    lateinit var iconFontView: ZIconFontTextView
    lateinit var imageView: AppCompatImageView
    lateinit var titleView: ZTextView
    lateinit var messageView: ZTextView
    lateinit var refreshButton: ZButton

    /**
     * Leaves the image view as it is. The refresh button's visibility follows the same type rules
     * as updateRefreshButton, but its label is not refreshed.
     */
    fun applyCompactLayout() {
        iconFontView.visibility = GONE
        messageView.visibility = VISIBLE
        titleView.visibility = GONE
        refreshButton.visibility = refreshRefreshButtonVisibility
        val spacingMacro = AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_macro)
        findViewById<View>(R.id.ll_rootview).setPadding(spacingMacro, spacingMacro, spacingMacro, spacingMacro)
    }

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    /**
     * readAttributes runs before initViews because initViews ends in updateView, which renders
     * from viewData; swapping the calls would draw the default type -1 first.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(attrs, context)
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        readAttributes(attrs, context)
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(context, attrs, defStyle, defStyleRes) {
        readAttributes(attrs, context)
        initViews(context)
    }

    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
        findViewById<View>(R.id.no_content_layout).setBackgroundColor(color)
    }

    /**
     * Types 0 and 1 always use the try-again string. Types -1, 4, 5, 8 and 9 use
     * viewData.refreshButtonMessageText, which updateView itself fills for 4 and 5. Every other
     * type gets an empty label.
     */
    private val refreshButtonText: String
        get() {
            return when (viewData.type) {
                1, 0 -> resources.getString(R.string.data_kit_try_again)
                -1, 4, 5, 8, 9 -> viewData.refreshButtonMessageText
                else -> ""
            }
        }

    /**
     * For example, type 8 with refreshButtonMessageText "" gives GONE, and with a non-empty label
     * gives VISIBLE. Types 0, 1, 4 and 5 show the button whatever the text, while 2, 3, 6, 7 and
     * unknown types hide it.
     */
    private val refreshRefreshButtonVisibility: Int
        get() {
            return when (viewData.type) {
                1, 0, 5, 4 -> VISIBLE
                -1, 8, 9 -> if (!TextUtils.isEmpty(viewData.refreshButtonMessageText)) VISIBLE else GONE
                else -> GONE
            }
        }

    override fun setItem(item: NoContentViewData?) {
        // A null item is ignored, so the previous data and views stay as they were.
        if (item == null) {
            return
        }
        viewData = item
        updateView()
    }

    fun initViews(context: Context) {
        val inflater = LayoutInflater.from(context)
        // With attachToRoot true the layout's views become children of this LinearLayout, so the
        // lookups below search within it. They must precede updateView, which reads these lateinit
        // views.
        inflater.inflate(R.layout.emptystates_no_content, this, true)
        imageView = findViewById(R.id.emptycase_no_content_image)
        messageView = findViewById(R.id.emptycases_no_content_text)
        titleView = findViewById(R.id.emptycase_no_content_title)
        iconFontView = findViewById(R.id.emptycase_no_iconfont)
        refreshButton = findViewById(R.id.refresh_button)
        updateView()
    }

    fun updateView() {
        val imageWidth = AtomicLibUtils.getDimensionOffset(R.dimen.no_content_view_drawable_width)

        // Types outside -1..9 match no branch, so the views keep their previous state and only the
        // image width below is reapplied.
        when (viewData.type) {
            // custom content taken from the view data
            -1 -> {
                // setIconFont runs before setImageDrawable, so when both ids are set the image
                // wins: setIconFont hides the image, then setImageDrawable shows it again and
                // hides the glyph. When both hold -2147483647, neither is shown. setTitle shows
                // the title even for an empty string.
                updateRefreshButton()
                setIconFont(viewData.iconFontResId)
                setImageDrawable(viewData.imageResId)
                setTitle(viewData.title)
                setMessage(viewData.message)
            }
            0 -> {
                titleView.visibility = GONE
                setImageDrawable(NoContentViewDefaults.noInternetImage)
                val message = AtomicLibUtils.getString2(R.string.emptycases_no_internet)
                setMessage(message)
                updateRefreshButton()
                // A visible secondary button is hidden and its reference dropped, so the next
                // setSecondaryButton call creates and adds a new button while the hidden one stays
                // a child of this layout.
                secondaryButton?.let { button ->
                    if (button.visibility != GONE) {
                        button.visibility = GONE
                        secondaryButton = null
                    }
                }
            }
            1 -> {
                updateRefreshButton()
                titleView.visibility = GONE
                setImageDrawable(NoContentViewDefaults.errorImage)
                val message = AtomicLibUtils.getString2(R.string.error_try_again)
                setMessage(message)
                // The tag is read from viewData.trackingErrorMessage as it stands now, so
                // setTrackingErrorMessage must be called before this type is rendered.
                AppGlobals.commons.setNetworkTag(viewData.trackingErrorMessage)
            }
            2 -> {
                updateRefreshButton()
                titleView.visibility = GONE
                setImageDrawable(NoContentViewDefaults.nothingHereImage)
                // A non-empty viewData.message overrides the default text; types 6, 8 and 9 follow
                // the same pattern.
                setMessage(if (TextUtils.isEmpty(viewData.message)) AtomicLibUtils.getString2(R.string.nothing_here_yet) else viewData.message)
            }
            3 -> {
                updateRefreshButton()
                titleView.visibility = GONE
                setImageDrawable(NoContentViewDefaults.locationImage)
                val message = AtomicLibUtils.getString2(R.string.determine_location_wait)
                setMessage(message)
            }
            4 -> {
                // This is written into viewData before updateRefreshButton reads it, so a label
                // set earlier through setRefreshButtonMessageText is overwritten for this type,
                // and likewise for types 5, 6 and 7.
                viewData.refreshButtonMessageText = AtomicLibUtils.getString2(R.string.ncv_add_review)
                updateRefreshButton()
                titleView.visibility = GONE
                setImageDrawable(NoContentViewDefaults.reviewsImage)
                val message = AtomicLibUtils.getString2(R.string.ncv_no_current_user_reviews)
                setMessage(message)
            }
            5 -> {
                viewData.refreshButtonMessageText = AtomicLibUtils.getString2(R.string.add_photo)
                updateRefreshButton()
                titleView.visibility = GONE
                setImageDrawable(NoContentViewDefaults.photosImage)
                val message = AtomicLibUtils.getString2(R.string.ncv_no_current_user_photos)
                setMessage(message)
            }
            6 -> {
                // The getters already return "" and GONE for type 6, so clearing changes nothing
                // on screen but erases any earlier label held in viewData.
                viewData.refreshButtonMessageText = ""
                updateRefreshButton()
                titleView.visibility = GONE
                setImageDrawable(NoContentViewDefaults.reviewsImage)
                setMessage(if (TextUtils.isEmpty(viewData.message)) AtomicLibUtils.getString2(R.string.ncv_no_user_reviews) else viewData.message)
            }
            7 -> {
                viewData.refreshButtonMessageText = ""
                updateRefreshButton()
                titleView.visibility = GONE
                setImageDrawable(NoContentViewDefaults.photosImage)
                val message = AtomicLibUtils.getString2(R.string.ncv_no_user_photos)
                setMessage(message)
            }
            8 -> {
                updateRefreshButton()
                titleView.visibility = GONE
                setImageDrawable(NoContentViewDefaults.orderMenuEmptyImage)
                setMessage(if (TextUtils.isEmpty(viewData.message)) AtomicLibUtils.getString2(R.string.order_menu_empty_state_message) else viewData.message)
            }
            9 -> {
                updateRefreshButton()
                titleView.visibility = GONE
                // This id makes setImageDrawable hide the image view. The icon font view is not
                // touched here, so a glyph shown earlier stays visible.
                setImageDrawable(-2147483647)
                setMessage(if (TextUtils.isEmpty(viewData.message)) AtomicLibUtils.getString2(R.string.error_try_again) else viewData.message)
            }
        }
        // Runs after every branch, including unmatched types, so the image width is reset to
        // no_content_view_drawable_width on each call.
        ViewUtils2.setViewWidth(imageView, imageWidth.toFloat())
    }

    /**
     * Reads both getters at call time; call it after changing viewData.type or
     * refreshButtonMessageText to bring the button up to date.
     */
    fun updateRefreshButton() {
        refreshButton.text = refreshButtonText
        refreshButton.visibility = refreshRefreshButtonVisibility
    }

    fun readAttributes(attrs: AttributeSet?, context: Context) {
        // The numbers 2 to 6 are positions in the ZCommonsAttrs.ATTRS_QUINARY array, not attribute
        // ids. Missing attributes fall back to type -1 and ids of -2147483647, and title and
        // message become "" when no string resource is given.
        val typedArray = context.obtainStyledAttributes(attrs, ZCommonsAttrs.ATTRS_QUINARY)
        viewData.type = typedArray.getInt(6, -1)
        viewData.imageResId = typedArray.getResourceId(3, -2147483647)
        viewData.iconFontResId = typedArray.getResourceId(2, -2147483647)
        viewData.title = if (typedArray.getResourceId(5, -2147483647) != -2147483647) AtomicLibUtils.getString2(typedArray.getResourceId(5, -2147483647)) else ""
        viewData.message = if (typedArray.getResourceId(4, -2147483647) != -2147483647) AtomicLibUtils.getString2(typedArray.getResourceId(4, -2147483647)) else ""
        typedArray.recycle()
    }

    private fun setIconFont(resourceId: Int) {
        // resourceId names a string resource whose text is shown as the glyph; a valid id also
        // hides the image view.
        if (resourceId == -2147483647) {
            iconFontView.visibility = GONE
        } else {
            val iconFontText = AtomicLibUtils.getString2(resourceId)
            iconFontView.visibility = VISIBLE
            iconFontView.text = iconFontText
            imageView.visibility = GONE
        }
    }

    open fun setImageDrawable(drawableId: Int) {
        if (drawableId == -2147483647) {
            imageView.visibility = GONE
        } else {
            // An OutOfMemoryError while loading the drawable is swallowed, and the image view is
            // still made visible with whatever it held before.
            try {
                imageView.setImageResource(drawableId)
            } catch (except: OutOfMemoryError) {
                // ignored
            }
            imageView.visibility = VISIBLE
            iconFontView.visibility = GONE
        }
    }

    fun setImageFromZImageData(resolvedImageData: ResolvedImageData?) {
        // Does not change imageView visibility; it only hides the glyph view.
        ViewUtils2.setImageData(imageView, resolvedImageData, false, 1f)
        iconFontView.visibility = GONE
    }

    /**
     * Replaces any listener outright, and null clears it, unlike setOnRefreshClickListener.
     */
    fun setOnRefreshListener(listener: View.OnClickListener?) {
        refreshButton.setOnClickListener(listener)
    }

    fun setOnRefreshClickListener(clickListener: ViewClickListener?) {
        // A null listener is ignored, so whatever listener the button already had stays attached.
        if (clickListener != null) {
            refreshButton.setOnClickListener(RefreshClickListener(AppGlobals.commons.throttledClickInterval, clickListener))
        }
    }

    /**
     * Passes to the callback only the clicks that ThrottledClickListener hands to
     * onThrottledClick, using the interval given at construction.
     */
    private class RefreshClickListener(interval: Long, private val callback: ViewClickListener?) : ThrottledClickListener(interval) {
        override fun onThrottledClick(view: View) {
            callback?.onClick(view)
        }

    }

    /**
     * A second button below the refresh button, labelled [text] in [color]; taps go to
     * [clickListener]. The button is made on first use.
     */
    fun setSecondaryButton(text: String?, clickListener: ViewClickListener?, color: Int) {
        // Later calls reuse the existing button and replace its text, colour and listener. On
        // first use the new button is appended as the last child of this layout.
        val button = secondaryButton ?: ZButton(context).also {
            addView(it)
            secondaryButton = it
        }
        button.text = text
        button.setButtonColor(color)
        // The lambda is rebuilt on each call, and a null clickListener gives a button whose taps
        // do nothing.
        button.setOnClickListener { clickListener?.onClick(it) }
        button.visibility = VISIBLE
    }

    fun setRefreshButtonType(buttonType: Int) {
        refreshButton.setButtonType(buttonType)
    }

    fun setRefreshButtonTextColor(textColor: Int) {
        refreshButton.setTextColor(textColor)
    }

    fun setRefreshButtonSize(size: Int) {
        refreshButton.setButtonDimension(size)
    }

    fun setRefreshButtonVisibility(visibility: Boolean) {
        // The next updateView, updateRefreshButton or applyCompactLayout overrides this, since
        // each recomputes visibility from viewData.type.
        refreshButton.visibility = if (visibility) VISIBLE else GONE
    }

    fun setMessageColor(res: Int) {
        // res is resolved through ThemeUtils.getColor before it is applied, whereas
        // setMessageTextColor takes an already resolved colour.
        messageView.setTextColor(ThemeUtils.getColor(context, res))
    }

    fun setMessageTextColor(@ColorInt color: Int) {
        messageView.setTextColor(color)
    }

    fun setMessageTextType(textType: Int) {
        messageView.setTextViewType(textType)
    }

    fun setTitleTextType(textType: Int) {
        titleView.setTextViewType(textType)
    }

    fun setMessage(message: String) {
        // Leaves movementMethod unchanged, so a LinkMovementMethod set by a spannable overload
        // stays active.
        messageView.text = message
        messageView.visibility = VISIBLE
    }

    fun setMessage(messageSpannableStringBuilder: SpannableStringBuilder) {
        messageView.text = messageSpannableStringBuilder
        // LinkMovementMethod makes the ClickableSpans in the text respond to taps.
        messageView.movementMethod = LinkMovementMethod.getInstance()
        messageView.visibility = VISIBLE
    }

    fun setMessage(messageSpannableString: SpannableString) {
        // BufferType.SPANNABLE keeps the stored text spannable, so its spans survive setText.
        messageView.setText(messageSpannableString, TextView.BufferType.SPANNABLE)
        messageView.movementMethod = LinkMovementMethod.getInstance()
        messageView.visibility = VISIBLE
    }

    fun setTitle(title: String) {
        titleView.text = title
        titleView.visibility = VISIBLE
    }

    fun setTitleFromTextData(textData3: TextData3?) {
        ViewUtils2.setTextData(titleView, textData3, 8)
        titleView.visibility = VISIBLE
    }

    /**
     * Only the type changes; the message, title, ids and labels already in viewData are kept and
     * reused by the new branch.
     */
    fun setNoContentViewType(noContentViewType : Int) {
        viewData.type = noContentViewType
        updateView()
    }

    fun setTrackingErrorMessage(trackingErrorMessage: String) {
            // Only stored here; it takes effect on the next type-1 render.
            viewData.trackingErrorMessage = trackingErrorMessage
    }

    fun setRefreshButtonMessageText(refreshButtonMessageText: String) {
        // Stored without redrawing, so call updateRefreshButton or updateView to show it; types 4
        // to 7 overwrite it during updateView.
        viewData.refreshButtonMessageText = refreshButtonMessageText
    }
}
