/*
 * Renders one list snippet as a horizontal row. The row holds a main image, a title, a tag, two
 * subtitles with an icon, an optional action button and a vote toggle, plus a left column with a
 * second image and a coloured corner tag. The init block inflates the layout once and caches every
 * child. setData then stores an ImageTextSnippetType32Data and binds it onto those children. The
 * click handlers read the stored data only when they fire, so clicks before the first non-null
 * bind do nothing. Row, button and second-image clicks go to the listener given at construction,
 * and that listener is also handed to the vote toggle. Background, padding and corner shape are
 * picked from the data's colour, border and radius fields, and layout-config margins and padding
 * are applied last.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type32

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2.adjustColor as addAlpha
import com.zomato.ui.atomiclib.utils.loadData
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setBackgroundColorAndBottomCornerRadius
import com.zomato.ui.atomiclib.utils.setBackgroundColorAndTopCornerRadius
import com.zomato.ui.atomiclib.utils.ViewUtils2.setBackgroundWithRadii as setBackgroundColorWithRadii
import com.zomato.ui.atomiclib.utils.ViewUtils2.setIconData
import com.zomato.ui.atomiclib.utils.setImageFromResolvedData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setLayoutConfigMargins
import com.zomato.ui.atomiclib.utils.ViewUtils2.setPaddingFromConfig
import com.zomato.ui.atomiclib.utils.ViewUtils2.setMarginsPx
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.setImageScaleType
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setTextDataWithOptions
import com.zomato.ui.atomiclib.utils.ViewUtils2.setTrackedClickListener
import com.zomato.ui.atomiclib.utils.setValuesFromImageData
import com.zomato.ui.atomiclib.utils.setMarginDimens as updateMarginIndividuals
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippet
import com.zomato.ui.lib.utils.resizeImageToData as layoutConfig

class ImageTextSnippetType32View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: ImageTextSnippetType32Listener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ImageTextSnippetType32Data> {

    val interaction: ImageTextSnippetType32Listener? = interaction

    /**
     * Only setData writes this, and a null argument leaves it unchanged, so the previously bound
     * item stays in place.
     */
    var data: ImageTextSnippetType32Data? = null
        private set

    val snippetData: ImageTextSnippetType32Data?
        get() = data

    val selectionIndicator: View

    private val rootContainer: LinearLayout

    private val titleView: ZTextView

    private val tagView: ZTag

    private val subtitle1View: ZTextView

    private val subtitle2View: ZTextView

    private val button: ZButton

    private val tag2View: ZTextView

    private val tag2TriangleView: View
    private val subtitle2Container: LinearLayout
    private val toggleVoteSnippet: ToggleVoteSnippet
    private val icon: ZIconFontTextView
    private val image: ZRoundedImageView
    private val secondImage: ZRoundedImageView
    private val leftContainer: ConstraintLayout

    private val buttonContainer: LinearLayout

    private val progressBar: ZProgressBar

    /**
     * Used only when the image data lacks a width or a height.
     */
    private val imageAspectRatio = 1f

    init {
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_32, this)

        rootContainer = findViewById(R.id.root_container)
        titleView = findViewById(R.id.title)
        tagView = findViewById(R.id.zTag)
        subtitle1View = findViewById(R.id.subtile1)
        subtitle2View = findViewById(R.id.subtile2)
        button = findViewById(R.id.button)
        buttonContainer = findViewById(R.id.button_container)
        progressBar = findViewById(R.id.progress)
        tag2TriangleView = findViewById(R.id.tag2_triangle_view)
        subtitle2Container = findViewById(R.id.subtitle2_container)
        toggleVoteSnippet = findViewById(R.id.toggle_vote_snippet)
        icon = findViewById(R.id.icon)
        image = findViewById(R.id.image)
        secondImage = findViewById(R.id.image2)
        leftContainer = findViewById(R.id.leftContainer)
        tag2View = findViewById(R.id.tag2)
        selectionIndicator = findViewById(R.id.selection_indicator)
        orientation = HORIZONTAL

        // Reads data when the click happens rather than capturing it here, so the callback always
        // receives the most recently bound item.
        setOnClickListener {
            val imageTextSnippetData: ImageTextSnippetType32Data? = data
            if (imageTextSnippetData == null) {
                return@setOnClickListener
            }
            interaction?.onImageTextSnippetDataType32Clicked(imageTextSnippetData)
        }
        button.setOnClickListener {
            val imageTextSnippetData: ImageTextSnippetType32Data? = data
            if (imageTextSnippetData == null) {
                return@setOnClickListener
            }
            interaction?.onImageTextSnippetDataType32ActionButtonClicked(imageTextSnippetData)
        }
        // Both lambdas read data when they are invoked, so they follow rebinding; the click
        // callback passes null if nothing has been bound yet.
        secondImage.setTrackedClickListener(
            { data?.imageData2 },
            { interaction?.onImageTextSnippetDataType32Image2Clicked(data) }
        )
        button.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        // Sharing the listener means vote events reach the same object as the row and button
        // clicks.
        toggleVoteSnippet.interaction = interaction
    }
    /**
     * Shows the second tag only when its title has text; otherwise it hides the tag and its
     * triangle and resets the second image's top margin to zero. setData reads these visibilities
     * to decide whether the left column is shown, so this must run before that check.
     */
    private fun setTag2Data(data: ImageTextSnippetType32Data) {
        val tag2Data = data.tag2Data
        val triangleView = tag2TriangleView
        val tagView = tag2View
        // A null title and an empty text are treated the same as having no tag at all.
        if (tag2Data != null && tag2Data.title?.text?.isNotEmpty() == true) {
            tagView.setTextData(
                ZTextData.create(44, tag2Data.title, textColorRes = R.color.sushi_white)
            )

            // Padding depends on the laid-out line count, so it is applied after layout.
            tagView.post {
                // For example, a title that wraps to two lines gets nano spacing on every side,
                // while a single line gets micro spacing left and right.
                if (tagView.lineCount > 1) {
                    tagView.setPaddingDimens(R.dimen.sushi_spacing_nano,
                        R.dimen.sushi_spacing_nano,
                        R.dimen.sushi_spacing_nano,
                        R.dimen.sushi_spacing_nano)
                } else {
                    tagView.setPaddingDimens(R.dimen.sushi_spacing_micro,
                        R.dimen.sushi_spacing_nano,
                        R.dimen.sushi_spacing_micro,
                        R.dimen.sushi_spacing_nano)
                }
            }
            val tag2Color = ColorResolver.create(tag2Data.bgColor).resolveColor(tagView.context)
            val rad = resources.getDimension(R.dimen.sushi_spacing_mini)
            tagView.setBackgroundColorWithRadii(
                tag2Color,
                floatArrayOf(0f, 0f, 0f, 0f, rad, rad, rad, rad))
            // The triangle colour is derived from the tag colour, so the two stay matched whenever
            // bgColor changes.
            triangleView.setBackgroundColor(addAlpha(0.6f, 1.0f, tag2Color))
            // Pushes the second image down by mini spacing only while the tag sits above it.
            secondImage.setMarginsPx(top = AtomicLibUtils.getDimensionOffset(
                R.dimen.sushi_spacing_mini
            ))
            tagView.visibility = View.VISIBLE
            triangleView.visibility = View.VISIBLE
        } else {
            tagView.visibility = View.GONE
            triangleView.visibility = View.GONE
            secondImage.setMarginsPx(top = AtomicLibUtils.getDimensionOffset(
                R.dimen.dimen_0
            ))
        }
    }

    /**
     * Steps run in a fixed order: the images and texts are bound first, then the button, the
     * second image and the tag. The left-column visibility depends on the results of those steps,
     * and the background and padding are decided after it.
     */
    override fun setData(data: ImageTextSnippetType32Data?) {
        if (data == null) {
            return
        }
        this.data = data
        // Clears the progress flag on the data, and the progress bar is hidden further down, so a
        // rebound item never shows a stale loading state.
        data.isShowingActionProgressBar = false
        setImageScaleType(image, data.imageData?.scaleMode, ImageView.ScaleType.FIT_CENTER)
        // When both dimensions are present the image is sized from them; otherwise it loads at a
        // square ratio with size_90.
        if (data.imageData?.height != null && data.imageData?.width != null) {
            image.layoutConfig(data.imageData, R.dimen.size_90, R.dimen.size_90)
        } else {
            image.loadData(data.imageData, imageAspectRatio, R.dimen.size_90)
        }
        image.setValuesFromImageData(data.imageData, null)
        tagView.bindTagIfTextPresent(data.tagData)
        titleView.setTextDataWithOptions(
            ZTextData.create(37, data.titleData, textColorAttr = R.attr.color_text_default)
        )
        subtitle1View.setTextDataWithOptions(
            ZTextData.create(22, data.subtitleData, textColorRes = R.color.sushi_grey_700)
        )
        subtitle2View.setTextDataWithOptions(
            ZTextData.create(26, data.subtitle2Data, textColorAttr = R.attr.color_text_default)
        )
        icon.setIconData(ZIconData.create(data.icon))
        // The container stays visible if either the second subtitle or the icon is present.
        if (data.subtitle2Data != null || data.icon != null) {
            subtitle2Container.visibility = View.VISIBLE
        } else {
            subtitle2Container.visibility = View.GONE
        }

        // The image is loaded again here with a size that depends on the button. For example,
        // button text "Add" gives size_110, while null or empty text gives size_90 and hides the
        // button row.
        if (data.button?.text.isNullOrEmpty()) {
            image.loadData(data.imageData, 1f, R.dimen.size_90)
            buttonContainer.visibility = View.GONE
        } else {
            image.loadData(data.imageData, 1f, R.dimen.size_110)
            buttonContainer.visibility = View.VISIBLE
        }
        secondImage.layoutConfig(data.imageData2, R.dimen.size_96, R.dimen.size_96)
        secondImage.setImageFromResolvedData(
            ResolvedImageData.create(data.imageData2),
            null
        )

        setTag2Data(data)

        progressBar.visibility = View.GONE

        button.setButtonData(data.button)

        // The left column collapses only when the second image, the tag and the triangle are all
        // not visible. This depends on setImageFromResolvedData and setTag2Data having already
        // run.
        leftContainer.visibility = if (secondImage.visibility == View.VISIBLE ||
            tag2View.visibility == View.VISIBLE ||
            tag2TriangleView.visibility == View.VISIBLE
        ) { View.VISIBLE } else { View.GONE }

        // With bgColor set, the background falls back to white if the colour cannot be resolved.
        // Padding is base spacing on every side, or on the start side only when
        // shouldRemovePadding is true.
        if (this.data?.bgColor != null) {
            rootContainer.setBackgroundColor(
                context.resolveColor(
                    this.data?.bgColor
                ) ?: ThemeUtils.resolveColor(context, R.color.sushi_white)
            )
            if (this.data?.shouldRemovePadding == true) {
                rootContainer.setPaddingDimens(
                    R.dimen.sushi_spacing_base,
                    R.dimen.dimen_0,
                    R.dimen.dimen_0,
                    R.dimen.dimen_0
                )
            } else {
                rootContainer.setPaddingDimens(
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_base
                )
            }
        } else {
            // Without bgColor the root is white with zero padding, though the shape branch below
            // or the layout config may still replace that padding.
            rootContainer.setBackgroundColor(
                ThemeUtils.resolveColor(context, R.color.sushi_white)
            )
            rootContainer.setPaddingDimens(
                R.dimen.dimen_0,
                R.dimen.dimen_0,
                R.dimen.dimen_0,
                R.dimen.dimen_0
            )
        }
        // A full rounded background is drawn when a border, both corner radii, or a corner radius with a background colour is set.
        if ((this.data?.bgColor != null && this.data?.borderColor != null) ||
            (this.data?.topRadius != null && this.data?.bottomRadius != null) ||
            (this.data?.cornerRadius != null && this.data?.bgColor != null)) {
            // The border width is pico spacing only when borderColor is set. The radius prefers
            // topRadius, then cornerRadius, then base spacing. For example, topRadius 12 with
            // bottomRadius 4 rounds all four corners at 12.
            rootContainer.setRoundedBackground(
                bgColor = context.resolveColor(
                    this.data?.bgColor
                ) ?: context.resources.getColor(R.color.sushi_white),
                borderColor = context.resolveColor(
                    this.data?.borderColor
                ) ?: context.resources.getColor(R.color.sushi_white),
                borderWidth = if (this.data?.borderColor != null) {
                    context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                } else {
                    0
                },
                cornerRadiusForAllCorners = this.data?.topRadius ?: this.data?.cornerRadius
                    ?: context.resources.getDimension(R.dimen.sushi_spacing_base),
            )
        } else if (this.data?.topRadius != null) {
            // Only a top radius is set, so only the top corners are rounded.
            setBackgroundColorAndTopCornerRadius(this.data?.topRadius ?: 0f, 0, rootContainer)
        } else if (this.data?.bottomRadius != null) {
            // Only a bottom radius is set, so only the bottom corners are rounded.
            rootContainer.setBackgroundColorAndBottomCornerRadius(this.data?.bottomRadius ?: 0f)
        } else {
            // This clears this view's own background, not rootContainer's, and femto padding
            // overrides whatever padding the colour branch set above.
            background = null
            rootContainer.setPaddingDimens(
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto
            )
        }

        // These run last, so any margins or padding they apply win over the choices made above.
        setLayoutConfigMargins(rootContainer, this.data?.layoutConfigData)
        setPaddingFromConfig(rootContainer, this.data?.layoutConfigData)
        toggleVoteSnippet.setData(data.toggleVoteSnippetData)

        // The subtitle's top gap is tighter (femto) when a vote toggle is bound, and mini
        // otherwise.
        subtitle1View.updateMarginIndividuals(
            top = if (data.toggleVoteSnippetData == null) R.dimen.sushi_spacing_mini else R.dimen.sushi_spacing_femto
        )
    }

    companion object {
        const val NONE: Int = 0

        /** The tag padding applied once the second tag is laid out: tighter when its title wraps. */
        @JvmStatic
        fun runPostedAction(view: ImageTextSnippetType32View) {
            // Applies the same rule as the posted block in setTag2Data. lineCount only reflects
            // the title after layout, so calling this earlier applies the single-line padding.
            val tagView = view.tag2View
            if (tagView.lineCount > 1) {
                tagView.setPaddingDimens(R.dimen.sushi_spacing_nano, R.dimen.sushi_spacing_nano,
                    R.dimen.sushi_spacing_nano, R.dimen.sushi_spacing_nano)
            } else {
                tagView.setPaddingDimens(R.dimen.sushi_spacing_micro, R.dimen.sushi_spacing_nano,
                    R.dimen.sushi_spacing_micro, R.dimen.sushi_spacing_nano)
            }
        }
    }
}
