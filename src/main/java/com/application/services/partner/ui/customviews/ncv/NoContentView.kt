/*
 * Shows an empty, error, offline, online or loading state inside a ConstraintLayout, using a
 * title, a subtitle, an image or animation view, a progress bar and one action button inflated
 * from a layout. Two update paths exist. setStateData (and setState) binds a
 * NoContentViewStateData, wires the button to a deep link or a listener, and sends an "ncv_shown"
 * metric for some types. Every updateContent overload and updateState funnel into the companion
 * extension updateContent, which picks texts and animation by view type, applies caller overrides
 * and routes button taps through retryListener to retryCallback with noContentViewType. The view
 * starts hidden; updates show it, and a null type or state, or resetMessage, hides it.
 */
package com.application.services.partner.ui.customviews.ncv

import com.zomato.sushilib.atoms.buttons.SushiButton
import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.inSpans
import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.databinding.MxNoContentViewBinding
import com.application.services.partner.utils.CalendarUtils
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.ResourceTextUtils
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.DebouncedOnClickListener
import com.application.services.uikit.utils.bindButton
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.loadRoundedImage
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.library.zomato.jumbo2.tables.AppErrorMetric
import com.zomato.sushilib.atoms.drawables.IconDrawable
import io.perfmark.NavigationHelpers
import java.text.SimpleDateFormat
import java.util.Locale

class NoContentView : ConstraintLayout {
    /**
     * Set in initView, which every constructor calls, so it is non-null once construction
     * finishes; members still use safe calls, while actionButton uses !! on it.
     */
    private var binding: MxNoContentViewBinding? = null

    // ================= PUBLIC PROPERTIES =================
    var noContentViewType: Int = 0

    /**
     * Read from styled attribute index 0 in initView and later replaced through setPageName; it is
     * sent as the metric's screenName in setStateData.
     */
    private var pageName: String? = null

    /** Keeps the current page name when the given one is null or blank */
    fun setPageName(pageName: String?) {
        // Example: after setPageName("Orders"), a call with null or "  " keeps "Orders", so once a
        // name is set it can be replaced but never cleared back to null.
        this.pageName = pageName?.takeIf { !it.isBlank() } ?: this.pageName
    }

    /** Click callback: passes the current viewType back to the caller */
    var retryCallback: ((viewType: Int) -> Unit)? = null

    /**
     * Each constructor hands its attrs and defStyle to initView; this one passes null attrs, so
     * the type and page name fall back to 0 and null.
     */
    constructor(context: Context) : super(context) { initView(null, 0) }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { initView(attrs, 0) }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initView(attrs, defStyle)
    }

    /** The view's action button (the retry button). */
    val actionButton: SushiButton
        get() = binding!!.buttonRetry

    /** Shows [title] and [subtitle] as the view's texts. */
    fun setTextPair(title: CharSequence?, subtitle: CharSequence?) {
        // Only the texts change; if an earlier update set the subtitle to GONE it stays hidden
        // after this call.
        binding?.tvTitle?.text = title
        binding?.tvSubtitle?.text = subtitle
    }

    /** Shows the action button with [text]; a tap runs [onClick]. */
    fun setActionButton(text: String?, onClick: () -> Unit) {
        // A plain click listener replaces retryListener here, so taps no longer reach
        // retryCallback until the updateContent extension installs retryListener again.
        binding?.buttonRetry?.let {
            it.text = text
            it.visibility = View.VISIBLE
            it.setOnClickListener { onClick() }
        }
    }

    /** The same as setStateData, under the name the screens call (the listener may be left out). */
    fun setState(
        data: NoContentViewStateData?,
        primaryBtnClickListener: ((NoContentViewStateData) -> Unit)? = null
    ) = setStateData(data, primaryBtnClickListener)

    // --- Structured state update ---
    fun setStateData(
        data: NoContentViewStateData?,
        primaryBtnClickListener: ((NoContentViewStateData) -> Unit)?
    ) {
        // A null state only hides the view; texts, image, button and listener keep whatever the
        // previous update left.
        if (data == null) {
            visibility = View.GONE
            return
        }

        binding?.let { b ->
            b.tvTitle.bindTextView(data.title)
            b.tvSubtitle.bindTextView(data.subTitle)
            b.buttonRetry.bindButton(data.primaryBtnData)
            // This replaces the debounced listener set in initView, so after setStateData the
            // retryCallback path is not reached from the button until updateContent runs again.
            b.buttonRetry.setOnDebouncedClickListener {
                // The action type is compared as the exact string "deeplink"; a null deeplink
                // becomes an empty string through nullToEmpty, and any other type hands the whole
                // captured data to the listener.
                if (data.primaryBtnData?.actionType == "deeplink") {
                    NavigationHelpers.openDeepLink(this@NoContentView.context, data.primaryBtnData?.deeplink.nullToEmpty(), null)
                } else {
                    primaryBtnClickListener?.invoke(data)
                }
            }
            // Image and animation are applied after the texts and button, and the progress bar
            // follows the state's isLoading flag.
            setImageFromStateData(data)
            b.pbLoading.visibility = if (data.isLoading) View.VISIBLE else View.GONE
        }
        // The view is made visible even when binding is null, in which case nothing was bound.
        visibility = View.VISIBLE

        // Only some types lead to a metric: for example type 3 yields "No content", while type 1
        // (no internet) returns null and sends nothing.
        val eventName = getEmptyViewEventOrNull(data.type)
        if (eventName != null) {
            val metric = AppErrorMetric.Builder().apply {
                name = "ncv_shown"
                this.screenName = this@NoContentView.pageName
                appName = PartnerSettings.getResId()
                appVersion = MerchantApp.getInstance().getAppVersion()
                // Example: a device reporting manufacturer "Acme" and model "X1" gives "Acme X1".
                deviceModel = String.format("%s %s", Build.MANUFACTURER, Build.MODEL)
                osVersion = Build.VERSION.SDK_INT.toString()
                eventType = eventName
                // The heading is read back from the title view after binding, so it is whatever
                // bindTextView put there rather than the raw data.
                screenHeadingText = binding?.tvTitle?.text?.toString()
                typeCode = data.type
                // The view's hashCode in hex, so metrics sent from the same view instance carry
                // the same value.
                screenStacktrace = Integer.toHexString(this@NoContentView.hashCode())
            }.build()
            AnalyticsEvent(metric).track()
        }
    }

    /**
     * Maps a state type to the metric's event label; the three named constants and the literal 11
     * each have a label and every other value, including null, gives null.
     */
    private fun getEmptyViewEventOrNull(type: Int?): String? = when (type) {
        VIEW_TYPE_SOMETHING_WENT_WRONG -> "Something went wrong"
        VIEW_TYPE_NO_CONTENT -> "No content"
        VIEW_TYPE_SEARCH_NOT_FOUND -> "Search not found"
        11 -> "Empty state config"
        else -> null
    }

    /**
     * Within imageData a drawable resource wins over a URL; animationData is loaded afterwards
     * into the same view, so it takes over the image.
     */
    private fun setImageFromStateData(data: NoContentViewStateData) {
        // 1) Primary image data (drawable or network URL)
        data.imageData?.let primary@{ primary ->
            primary.imageResDrawable?.let { resId ->
                binding?.errorImg?.let { img ->
                    img.setImageResource(resId)
                    // Returning from the labelled block skips the URL branch once a drawable
                    // resource has been set.
                    return@primary
                }
            }
            // Network image case
            val url = primary.url?.takeIf { it.isNotBlank() }
            // A blank or null URL loads nothing, leaving the view's previous image.
            if (url != null) {
                binding?.errorImg?.let { img ->
                    img.loadRoundedImage(url)
                }
            }
        }

        // 2) Optional animation (resDrawable or URL)
        data.animationData?.let { anim ->
            loadAnimation(anim.imageResDrawable, anim.url)
        }

        // 3) Visibility of the image view
        binding?.errorImg?.visibility =
            if (data.imageData?.imageResDrawable != null ||
                !data.imageData?.url.isNullOrBlank() ||
                data.animationData?.imageResDrawable != null ||
                !data.animationData?.url.isNullOrBlank()
            ) View.VISIBLE else View.GONE
    }

    /**
     * The update under the argument names the screens pass: the header, the button text and a
     * retry listener, told when the button is tapped (with the view type when it takes one).
     */
    @Suppress("UNCHECKED_CAST")
    fun updateContent(
        viewType: Int?,
        pHeader: CharSequence? = null,
        pSubtitle: String? = null,
        pButtonText: String? = null,
        pListener: Function<Unit>? = null
    ) = with(Companion) {
        // The listener is typed only as Function<Unit>, so its arity is checked at tap time: a
        // no-argument function is called bare, a one-argument one gets the view type, and any
        // other arity does nothing; a null listener gives a null retry, which hides the button.
        this@NoContentView.updateContent(
            viewType,
            title = pHeader,
            subTitle = pSubtitle,
            buttonText = pButtonText,
            retry = pListener?.let { listener ->
                { type: Int ->
                    when (listener) {
                        is Function0<*> -> (listener as () -> Unit)()
                        is Function1<*, *> -> (listener as (Int) -> Unit)(type)
                        else -> Unit
                    }
                }
            }
        )
    }

    /** The update with [message] as its title and [imageRes] as its image (the statement screens' empty state). */
    fun updateContent(viewType: Int?, message: String?, imageRes: Int) = with(Companion) {
        // imageRes is passed as animName, which the extension applies with setImageResource after
        // the type branch, so it replaces that branch's image; no retry is given, so the button is
        // hidden.
        this@NoContentView.updateContent(viewType, title = message, animName = imageRes)
    }

    /** The update with [message] as its title and a button reading [buttonText] that tells [callback] (with the view type). */
    fun updateContent(viewType: Int?, message: String?, buttonText: String?, callback: (Int) -> Unit) = with(Companion) {
        // The callback becomes retryCallback and receives noContentViewType when the button is
        // tapped.
        this@NoContentView.updateContent(viewType, title = message, buttonText = buttonText, retry = callback)
    }

    /**
     * The full update for retry callbacks whose result is ignored (for example a (Int) -> Unit? that
     * returns the view model call's result).
     */
    fun updateContent(
        viewType: Int?,
        header: CharSequence?,
        subtitle: String?,
        button: String?,
        anim: Int?,
        listener: ((Int) -> Any?)?
    ) = with(Companion) {
        // The listener's return value is discarded by the wrapper so it fits the (Int) -> Unit
        // retry type.
        this@NoContentView.updateContent(
            viewType,
            title = header,
            subTitle = subtitle,
            buttonText = button,
            animName = anim,
            retry = listener?.let { r -> { type: Int -> r(type); Unit } }
        )
    }

    /** The update with only a retry: [retryCallback] is told (with the view type) when the button is tapped. */
    fun updateContent(viewType: Int?, retryCallback: (Int) -> Unit) = with(Companion) {
        // No text overrides are passed, so title, subtitle and button text come only from the
        // view-type branch.
        this@NoContentView.updateContent(viewType, retry = retryCallback)
    }

    /** The update for [state] whose button tells [primaryActionClickListener] (with the view type); its result is ignored. */
    fun updateState(state: Int?, primaryActionClickListener: ((Int) -> Any?)? = null) = with(Companion) {
        // state is used as the view type; a null listener hides the button and a null state hides
        // the view.
        this@NoContentView.updateContent(state, retry = primaryActionClickListener?.let { r -> { type: Int -> r(type); Unit } })
    }

    /** Sets the empty state's text to [message] and keeps the view hidden (content is present). */
    fun resetMessage(message: CharSequence?) {
        // The view is hidden here; the next update that shows it applies its own title unless its
        // branch leaves the title untouched.
        binding?.tvTitle?.text = message
        visibility = View.GONE
    }

    /**
     * These values are what the update methods take as viewType; updateContent has a branch for
     * each of them, and any other value skips the branches so only the caller's overrides are
     * applied.
     */
    companion object {
        /** Initial/default state */
        const val VIEW_TYPE_DEFAULT = 0

        // Legacy core types
        const val VIEW_TYPE_NO_INTERNET = 1
        /**
         * This constant and the two that follow, along with the literal 11, are the only state
         * types for which setStateData sends its metric.
         */
        const val VIEW_TYPE_SOMETHING_WENT_WRONG = 2
        const val VIEW_TYPE_NO_CONTENT = 3
        const val VIEW_TYPE_SEARCH_NOT_FOUND = 4
        const val VIEW_TYPE_LOADING = 5

        const val VIEW_TYPE_RESTAURANT_OFFLINE = 6
        const val VIEW_TYPE_RESTAURANT_ONLINE = 7
        const val VIEW_TYPE_DISCONNECTED = 8
        const val VIEW_TYPE_RESTAURANT_OFFLINE_WITH_LINK=10

        /** Call the update when you want to load animation */
        fun NoContentView.showAnimation(animationRes: Int? = null, animationName: String? = null) {
            // Forwards to the private loadAnimation so the type branches in this extension can
            // start an animation.
            loadAnimation(animationRes, animationName)
        }

        /** Call the update when the layout is visible for specific state */
        fun NoContentView.updateContent(
            viewType: Int?,
            title: CharSequence? = null,
            subTitle: String? = null,
            buttonText: String? = null,
            animName: Int? = null,
            retry: ((viewType: Int) -> Unit)? = null
        ) {
            // A null type hides the view and leaves retryCallback, noContentViewType and the texts
            // as they were.
            if (viewType == null) {
                this@updateContent.visibility = View.GONE
                return
            }

            // Without a binding nothing is changed and the view is not made visible.
            binding?.let { b ->
                b.pbLoading.visibility = View.GONE

                // Set retry callback
                this@updateContent.retryCallback = retry
                // Stored so that retryListener passes this type to the callback at tap time.
                this@updateContent.noContentViewType = viewType

                // The button is shown only when a retry callback is set
                b.buttonRetry.apply {
                    // Button visibility follows the retry argument, except that the online branch
                    // below hides it regardless.
                    visibility =
                        if (this@updateContent.retryCallback != null) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    // Clears any icon left on the button by an earlier offline state.
                    setCompoundDrawablesRelative(null, null, null, null)
                    // Reinstates retryListener, replacing a listener set by setStateData or
                    // setActionButton.
                    setOnClickListener(this@updateContent.retryListener)
                }

                when (viewType) {
                    VIEW_TYPE_DEFAULT,
                    VIEW_TYPE_NO_CONTENT -> {
                        // Both types clear the image and texts, so only the caller's overrides
                        // fill them.
                        b.errorImg.setImageResource(0)
                        b.tvTitle.text = ""
                        b.tvSubtitle.text = ""
                    }

                    // No-internet state: fixed title, hidden subtitle, "try again" button text and
                    // a bundled animation.
                    VIEW_TYPE_NO_INTERNET -> {
                        b.tvTitle.text =
                            AppContextHolder.getAppContext().resources.getString(R.string.no_internet)
                        // Subtitle is hidden here but not re-shown by the default, no-content or
                        // loading branches, so a later switch to those keeps it hidden unless a
                        // subtitle argument is passed.
                        b.tvSubtitle.visibility = View.GONE
                        b.buttonRetry.text =
                            AppContextHolder.getAppContext().resources.getString(R.string.try_again)
                        this@updateContent.showAnimation(R.raw.lottie_no_internet)
                    }

                    // Disconnected shares the no-internet animation but uses its own title and a
                    // pull-to-refresh button text.
                    VIEW_TYPE_DISCONNECTED -> {
                        b.tvTitle.text =
                            AppContextHolder.getAppContext().resources.getString(R.string.disconnected)
                        b.tvSubtitle.visibility = View.GONE
                        b.buttonRetry.text =
                            AppContextHolder.getAppContext().resources.getString(R.string.pull_to_refresh)
                        this@updateContent.showAnimation(R.raw.lottie_no_internet)
                    }

                    VIEW_TYPE_SOMETHING_WENT_WRONG -> {
                        b.tvTitle.text =
                            AppContextHolder.getAppContext().resources.getString(R.string.something_went_wrong)
                        b.tvSubtitle.visibility = View.GONE
                        b.buttonRetry.text =
                            AppContextHolder.getAppContext().resources.getString(R.string.try_again)
                        // A static drawable is shown here instead of an animation.
                        b.errorImg.setImageResource(R.drawable.ic_something_went_wrong)
                    }

                    VIEW_TYPE_SEARCH_NOT_FOUND -> {
                        b.tvTitle.text =
                            AppContextHolder.getAppContext().resources.getString(R.string.search_result_not_found)
                        b.tvSubtitle.visibility = View.GONE
                        // drawable resource id
                        b.errorImg.setImageResource(2131231537)
                    }


                    // The title is the stored off reason when it is non-blank, otherwise the
                    // default offline text.
                    VIEW_TYPE_RESTAURANT_OFFLINE -> {
                        b.tvTitle.text =
                           if(PartnerSettings.getString("restaurant_off_reason","").isBlank()) AppContextHolder.getAppContext().getString(R.string.you_are_offline) else PartnerSettings.getString("restaurant_off_reason","")
                        // Example: with no stored off time the subtitle is the turn-on text from
                        // stringOrHomeOutletLabel; with an off time, or if that text is null, it
                        // is the next-online text with the time formatted by dateFormat.
                        b.tvSubtitle.text =
                            (if (PartnerSettings.restaurantOffTime
                                    .isEmpty()
                            ) ResourceTextUtils.stringOrHomeOutletLabel(R.string.turn_on_to_receive_orders, false)
                            else null)
                                ?: String.format(
                                    AppContextHolder.getAppContext().resources.getString(R.string.next_online_time),
                                    CalendarUtils.formatTime(
                                        this@updateContent.dateFormat,
                                        PartnerSettings.restaurantOffTime
                                    )
                                )
                        // Re-shows the subtitle, which the other error branches set to GONE.
                        b.tvSubtitle.visibility = View.VISIBLE
                        this@updateContent.showAnimation(R.raw.lottie_you_are_offline)
                        val context = this@updateContent.context
                        // Builds an icon-font drawable sized to the button's text size for the
                        // start side of the button.
                        val drawable = run {
                            val builder = IconDrawable.IconDrawableBuilder(context)
                            builder.setText(AppContextHolder.getString(R.string.iconfont_logout))
                            builder.setTextSize(
                                b.buttonRetry.textSize.toInt()
                            )
                            builder.drawable
                        }
                        b.buttonRetry.text = AppContextHolder.getString(R.string.go_online_now)
                        // The tint uses the theme's colorPrimary and is applied only when the
                        // builder returned a drawable.
                        if (drawable != null) {
                            drawable.setTint(
                               AppContextHolder.resolveThemeColor(
                                    R.attr.colorPrimary,
                                    this@updateContent.context
                                )
                            )
                        }
                        b.buttonRetry.setCompoundDrawablesRelative(drawable, null, null, null)
                    }

                    // Same title rule as the plain offline state; the subtitle reads visit text, a
                    // space, the help-centre link, a space, then the more-details text.
                    VIEW_TYPE_RESTAURANT_OFFLINE_WITH_LINK -> {
                        b.tvTitle.text =
                            if(PartnerSettings.getString("restaurant_off_reason","").isBlank()) AppContextHolder.getAppContext().getString(R.string.you_are_offline) else PartnerSettings.getString("restaurant_off_reason","")

                        // --- base text followed by a clickable help centre link ---
                        val baseText = AppContextHolder.getString(R.string.visit_text)

                        b.tvSubtitle.text = SpannableStringBuilder(baseText).apply {
                            append(" ")

                            // The span given this view is the clickable part of the help-centre
                            // text.
                            val clickableSpan = OfflineDetailsSpan(this@updateContent)
                            val colorSpan = ForegroundColorSpan(
                                AppContextHolder.getColor(R.color.sushi_blue_500)
                            )
                            val underlineSpan = UnderlineSpan()

                            // All three spans cover only the appended help-centre text, so just
                            // that text is clickable, blue and underlined.
                            inSpans(clickableSpan, colorSpan, underlineSpan) {
                                append(AppContextHolder.getString(R.string.help_centre_txt))
                            }
                            append(" ")
                            append(AppContextHolder.getAppContext().resources.getString(R.string.more_details_txt))
                        }

                        b.tvSubtitle.visibility = View.VISIBLE
                        // LinkMovementMethod is needed for taps on the clickable span to reach it.
                        b.tvSubtitle.movementMethod = LinkMovementMethod.getInstance()

                        this@updateContent.showAnimation(R.raw.lottie_you_are_offline)
                    }

                    // The online state always hides the button, even when a retry callback was
                    // passed.
                    VIEW_TYPE_RESTAURANT_ONLINE -> {
                        b.tvTitle.text =
                            AppContextHolder.getAppContext().resources.getString(R.string.you_are_online)
                        b.tvSubtitle.text =
                            AppContextHolder.getAppContext().resources.getString(R.string.waiting_for_new_orders)
                        b.tvSubtitle.visibility = View.VISIBLE
                        b.buttonRetry.visibility = View.GONE
                        // A non-blank animation URL from settings is preferred; otherwise the
                        // bundled online animation is played.
                        val lottieUrl = PartnerSettings.getString(
                            "theme_lottie_url", "",
                        ).takeIf { it.isNotBlank() }
                        if (!lottieUrl.isNullOrBlank()) {
                            this@updateContent.showAnimation(animationName = lottieUrl)
                        } else {
                            this@updateContent.showAnimation(R.raw.lottie_you_are_online)
                        }
                    }

                    // Loading only shows the progress bar; texts and image stay as the previous
                    // state left them unless overrides are passed.
                    VIEW_TYPE_LOADING -> {
                        b.pbLoading.visibility = View.VISIBLE
                    }
                }

                // Overrides run after the type branch, so they win:
                // updateContent(VIEW_TYPE_NO_INTERNET, title = "Offline") shows "Offline" with the
                // no-internet animation and "try again" button.
                animName?.let { b.errorImg.setImageResource(it) }
                title?.let { b.tvTitle.text = it }
                subTitle?.let {
                    b.tvSubtitle.text = it
                    // A non-null subtitle also re-shows the subtitle view, undoing a branch that
                    // hid it.
                    b.tvSubtitle.visibility = View.VISIBLE
                }
                buttonText?.let { b.buttonRetry.text = it }

                // Reached only when binding is present; a null binding leaves visibility
                // unchanged.
                this@updateContent.visibility = View.VISIBLE
            }
        }


    }

    // ================= INTERNAL DATE FORMAT =================

    val dateFormat = SimpleDateFormat("dd MMM''yy, hh:mm a", Locale.getDefault())

    // ================= RETRY CLICK =================

    private val retryListener = object : DebouncedOnClickListener() {
        // Runs through DebouncedOnClickListener, so taps are debounced before reaching this
        // method.
        override fun onDebouncedClick(v: View) {
            // The "try_again_tap" event is sent only for the no-internet state when a callback is
            // set.
            if (retryCallback != null && noContentViewType == VIEW_TYPE_NO_INTERNET) {
                AnalyticsEvent(
                    "try_again_tap", arrayOf(
                        "no_network_screen", PartnerSettings.getResId()
                    )
                ).track()
            }
            // noContentViewType is passed as it stands when the button is tapped; updateContent
            // sets it to the type it shows, otherwise it keeps the value read from XML.
            retryCallback?.invoke(noContentViewType)
        }
    }

    /**
     * Inflates without attaching, then adds the root as this layout's child, and binds the binding
     * to that root.
     */
    private fun initView(attrs: AttributeSet?, defStyle: Int) {
        val root = LayoutInflater.from(context).inflate(R.layout.mx_no_content_view, this, false)
        addView(root)

        // Handle retry button clicks
        binding = MxNoContentViewBinding.bind(root)
        // The initial button listener; updateContent re-sets it after other paths replace it.
        binding!!.buttonRetry.setOnClickListener(retryListener)

        // Attributes are read by index: index 1 as the view type (default 0) and index 0 as the
        // page name (default null).
        val a = context.obtainStyledAttributes(attrs, R.styleable.NoContentView, defStyle, 0)
        noContentViewType = a.getInt(1, 0)
        pageName = a.getString(0)
        // The view starts hidden until an update or setState shows it.
        visibility = View.GONE
        // The typed array must be recycled after reading.
        a.recycle()
    }

    /**
     * Plays a bundled animation resource, a URL, or both on the image view, looping forever; a
     * load failure switches to the bundled empty-state animation.
     */
    private fun loadAnimation(animationRes: Int? = null, animationName: String? = null) {
        val binding = binding ?: return // local val for null-safety
        val animationView = binding.errorImg

        // Stops any running animation before the source is changed.
        animationView.cancelAnimation()
        animationView.visibility = View.VISIBLE
        // When both are given, the resource is set first and the URL load is requested afterwards;
        // a blank name is ignored.
        if (animationRes != null) animationView.setAnimation(animationRes)
        animationName?.let {
            if (it.isNotBlank()) animationView.setAnimationFromUrl(animationName)

        }

        // Loops the animation until it is cancelled by the next call.
        animationView.repeatCount = ValueAnimator.INFINITE
        animationView.playAnimation()
        // Each call installs this listener again; on failure the same view plays the bundled
        // fallback animation.
        animationView.setFailureListener {
            binding.errorImg.apply {
                setAnimation(R.raw.empty_state_lottie)
                playAnimation()
            }
        }
    }
}
