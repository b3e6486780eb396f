/*
 * Renders a selectable filter chip from FilterDataType3, with title and subtitle text, an image,
 * elevation, an optional cross icon and a shimmer placeholder. setData stores the data, binds the
 * content, applies the shimmer state and then the visual state. That visual state sets border,
 * background, alpha and clickability from isDisabled and isApplied. A tap on the view or on the
 * cross icon goes through toggleSelection, which flips isApplied in the stored data, redraws and
 * reports to the interaction callback. Shimmer handling and state handling both write isClickable,
 * so the order in which they run decides the final value.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type3

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.filters.base.ActionCallback
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.molecules.ShimmerChildView
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * A viewWidth of 1 makes the root and both text views fill their parent, and any other value,
 * including the default 2, wraps content; interaction is optional and only receives toggle clicks.
 */
class FilterType3View @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: FilterType3Interaction? = null,
    val viewWidth: Int = 2,
) : ConstraintLayout(ctx, attributeSet, defStyle), DataBindable<FilterDataType3> {

    /**
     * These dimensions and token colours are resolved once at construction and reused as fallbacks
     * on every bind.
     */
    private val baseSpacing: Float = ViewUtils2.getDimensionPx(R.dimen.sushi_spacing_base, context).toFloat()
    private val spacingPico: Int = ViewUtils2.getDimensionPx(R.dimen.sushi_spacing_pico, context)
    private val borderIntenseColor: Int = ViewUtils2.resolveColorToken(context, ColorToken.COLOR_BORDER_INTENSE)
    private val borderSelectionColor: Int = ViewUtils2.resolveColorToken(context, ColorToken.COLOR_BORDER_SELECTION)
    private val surfaceSecondaryColor: Int = ViewUtils2.resolveColorToken(context, ColorToken.COLOR_SURFACE_SECONDARY)
    private val surfaceSelectionColor: Int = ViewUtils2.resolveColorToken(context, ColorToken.COLOR_SURFACE_SELECTION)

    private val image: ZRoundedImageView?
    private val titleView: StaticTextView
    private val subtitleView: StaticTextView
    private val topRightIconView: StaticIconView?
    private val shimmerView: ShimmerView?
    private val shimmerChildView: ShimmerChildView?

    interface FilterType3Interaction : ActionCallback

    /**
     * This holds the last non-null data from setData; toggleSelection writes isApplied back into
     * this same object, and the icon and shimmer helpers read it rather than their arguments.
     */
    private var filterData: FilterDataType3? = null

    init {
        // The layout is inflated straight into this ConstraintLayout, so the findViewById lookups
        // below search its children.
        LayoutInflater.from(context).inflate(R.layout.layout_filter_type_3, this, true)
        // a view width of 1 stretches the view to its parent
        layoutParams = ConstraintLayout.LayoutParams(
            if (viewWidth == 1) ConstraintLayout.LayoutParams.MATCH_PARENT else ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        image = findViewById(R.id.image)
        // The text views are resized in the same way as the root, so with viewWidth 1 the text
        // spans the full chip width.
        titleView = findViewById<StaticTextView>(R.id.title).apply { setupLayoutParams(this) }
        subtitleView = findViewById<StaticTextView>(R.id.subtitle).apply { setupLayoutParams(this) }
        topRightIconView = findViewById(R.id.top_right_icon)
        shimmerView = findViewById(R.id.shimmer)
        shimmerChildView = findViewById(R.id.shimmer_child_View)
        // The root and the cross icon share one handler, so tapping the icon toggles the filter
        // just as tapping the chip does.
        setOnClickListener { toggleSelection() }
        topRightIconView?.setOnClickListener { toggleSelection() }
    }

    private fun setupTitle(data: FilterDataType3?) {
        // maxLines falls back to 1 when the text model gives none, so long titles and subtitles
        // stay on a single line by default.
        StaticViewBinder.bindText(
            titleView,
            TextData3.fromTextModel(
                typeFlags = 22,
                textData = data?.titleData,
                colorRes = R.color.sushi_grey_700,
                maxLines = data?.titleData?.maxLines ?: 1
            )
        )
        StaticViewBinder.bindText(
            subtitleView,
            TextData3.fromTextModel(
                typeFlags = 22,
                textData = data?.subtitleData,
                colorRes = R.color.sushi_grey_700,
                maxLines = data?.subtitleData?.maxLines ?: 1
            )
        )
    }

    private fun setupImages(data: FilterDataType3?) {
        // The image is sized to dimen_18 in both directions before loading; when imageData is
        // null, null is passed through to both calls.
        ViewUtils2.setImageWithSize(
            image,
            data?.imageData,
            R.dimen.dimen_18,
            R.dimen.dimen_18
        )
        ViewUtils2.loadImage(
            image,
            data?.imageData,
            null
        )
    }

    private fun setupLayoutParams(view: StaticTextView?) {
        view?.let {
            val layoutParams = it.layoutParams
            layoutParams.width =
                if (viewWidth == 1) {
                    LayoutParams.MATCH_PARENT
                } else {
                    LayoutParams.WRAP_CONTENT
                }
            layoutParams.height = LayoutParams.WRAP_CONTENT
            it.layoutParams = layoutParams
        }
    }

    private fun setupElevation(data: FilterDataType3?) {
        // A missing elevation leaves the chip flat at 0, so a recycled view does not keep an
        // earlier shadow.
        elevation = data?.getElevation()?.let { ViewUtils2.widthToPixels(it).toFloat() } ?: 0F
    }

    // sets the top right icon (cross icon) using the StaticViewBinder
    private fun setTopRightIcon(data: FilterDataType3?) {
        StaticViewBinder.bindIcon(
            iconView = topRightIconView,
            iconData = data?.crossIcon
        )
        // The icon starts hidden here, and setUiBasedOnState shows it later only for an applied
        // filter, which is why filterData must already be assigned.
        updateTopRightIconVisibility(false)
    }

    // shows the top-right icon only when selected and the icon has a code, hides it otherwise
    fun updateTopRightIconVisibility(isSelected: Boolean): Unit =
        filterData?.crossIcon?.takeIf { !it.code.isNullOrEmpty() }?.let {
            // Visibility depends on filterData's cross icon and not on any argument, so an icon
            // with a null or empty code stays GONE even when selected.
            topRightIconView?.visibility = if (isSelected) View.VISIBLE else View.GONE
        } ?: run {
            topRightIconView?.visibility = View.GONE
        }

    private fun setViewInvisible(data: FilterDataType3?) {
        // INVISIBLE keeps the chip's layout space, unlike GONE, so neighbouring filters do not
        // shift.
        if (data?.shouldInvisible == true) visibility =
            View.INVISIBLE else visibility = View.VISIBLE
    }

    /**
     * There are three branches (disabled, applied, and default), and each one resolves its colours
     * from colorConfig and falls back to the resolved tokens; for example, an applied filter with
     * no colorConfig gets surfaceSelectionColor, borderSelectionColor and spacingPico.
     */
    private fun setUiBasedOnState(data: FilterDataType3?) {
        // Várias propriedades visuais serão preenchidas dependendo do estado do filtro

        //resolve shimmer root layout
        val shimmer: ShimmerView? = shimmerView
        val imageView: ZRoundedImageView? = image

        // Resolve colors
        var backGroundColor = surfaceSecondaryColor
        var bordersColor = borderIntenseColor
        var strokeWidth = baseSpacing
        var cornerRadius = spacingPico

        // Verifica se o filtro está desativado. Se sim, aplica o estilo de desativação
        if (data?.isDisabled == true) {
            // A disabled filter draws with the default colours and default border, the same ones
            // an unapplied filter uses.
            val colors = data.colorConfig

            backGroundColor = ViewUtils2.resolveColor(context, colors?.defaultColor) ?: backGroundColor

            // The float comes first from the filter's own cornerRadius, then from the default
            // border width, and then from baseSpacing.
            strokeWidth = data.cornerRadius?.let { ViewUtils2.cornerRadiusToPixels(it).toFloat() }
                ?: data.colorConfig?.defaultBorder?.width?.let { ViewUtils2.widthToPixels(it).toFloat() } ?: baseSpacing

            // Only the first entry of the border colour list is used, and the intense border token
            // applies when the list gives none or the colour does not resolve.
            val borderColor = ViewUtils2.resolveColor(
                context,
                data.colorConfig?.defaultBorder?.colors?.let { getOrNull(0, it) }
            ) ?: bordersColor

            cornerRadius =
                data.colorConfig?.defaultBorder?.cornerRadius?.let { ViewUtils2.toPixelInt(it) }
                    ?: spacingPico

            ViewUtils2.applyBorderAndBackground(
                view = this,
                color = backGroundColor,
                cornerRadius = strokeWidth,
                strokeColor = borderColor,
                strokeWidth = cornerRadius
            )
            // The image is made fully transparent, while the rest of the chip is dimmed to 0.42
            // with the shimmer passed as the excluded view.
            imageView?.let { ViewUtils2.setViewAlpha(it, 0f) } // torna a imagem completamente transparente
            ViewUtils2.setAlphaExcluding(
                this,
                0.42f,
                shimmer,
                *listOfNotNull(shimmer).toTypedArray()
            ) // aplica transparência suave
            // The chip stays unclickable because setShimmerLoading re-enables clicks only when
            // isDisabled is not true.
            isClickable = false
        } else {
            imageView?.let { ViewUtils2.setViewAlpha(it, 1f) }
            ViewUtils2.setAlphaExcluding(
                this,
                1f,
                shimmer,
                *listOfNotNull(shimmer).toTypedArray()
            ) // restaura a opacidade total
            // An enabled chip stays unclickable while its shimmer is VISIBLE, so taps are ignored
            // during loading; setData therefore runs setShimmerLoading before this call.
            isClickable = shimmer?.visibility != View.VISIBLE // permite clique novamente

            // Verifica se o filtro está selecionado (como se fosse um botão de toggle)
            if (data?.isApplied == true) {
                val colors = data.colorConfig
                // The selected background comes from selectedColor, with the selection surface
                // token as the fallback.
                backGroundColor = ViewUtils2.resolveColor(context, colors?.selectedColor) ?: surfaceSelectionColor
                strokeWidth = data.cornerRadius?.let { ViewUtils2.cornerRadiusToPixels(it).toFloat() }
                    ?: data.colorConfig?.selectedBorder?.width?.let { ViewUtils2.widthToPixels(it).toFloat() } ?: baseSpacing

                val borderColor = ViewUtils2.resolveColor(
                    context,
                    data.colorConfig?.selectedBorder?.colors?.let { getOrNull(0, it) }
                ) ?: borderSelectionColor
                // Se uma cor específica estiver definida no colorConfig, usa ela.
                // Caso contrário, usa a cor de borda de seleção.

                cornerRadius =
                    data.colorConfig?.selectedBorder?.cornerRadius?.let { ViewUtils2.toPixelInt(it) } ?: spacingPico

                ViewUtils2.applyBorderAndBackground(
                    view = this,
                    color = backGroundColor,
                    cornerRadius = strokeWidth,
                    strokeColor = borderColor,
                    strokeWidth = cornerRadius
                )
                // The cross icon shows only in this applied branch; the other two branches hide
                // it.
                updateTopRightIconVisibility(true)
            } else { //applied = NULL || FALSE
                // This branch also covers null data, in which case every value falls back to the
                // tokens and baseSpacing.
                backGroundColor = ViewUtils2.resolveColor(context, data?.colorConfig?.defaultColor) ?: backGroundColor

                strokeWidth = data?.cornerRadius?.let { ViewUtils2.cornerRadiusToPixels(it).toFloat() }
                    ?: data?.colorConfig?.defaultBorder?.width?.let { ViewUtils2.widthToPixels(it).toFloat() } ?: baseSpacing

                val borderColor = ViewUtils2.resolveColor(
                    context,
                    data?.colorConfig?.defaultBorder?.colors?.let { getOrNull(0, it) }
                ) ?: bordersColor
                // Se uma cor específica estiver definida no colorConfig, usa ela.
                // Caso contrário, mantém a cor de borda padrão.

                cornerRadius = data?.colorConfig?.defaultBorder?.cornerRadius?.let { ViewUtils2.toPixelInt(it) }
                     ?: spacingPico

                ViewUtils2.applyBorderAndBackground(
                    view = this,
                    color = backGroundColor,
                    cornerRadius = strokeWidth,
                    strokeColor = borderColor,
                    strokeWidth = cornerRadius
                )
                // Garante que o ícone de cancelar esteja oculto
                updateTopRightIconVisibility(false)
            }
        }
    }

    fun toggleSelection() {
        // true becomes false and false becomes true, but null stays null, so a filter without an
        // isApplied value never looks selected from a tap yet still reports the click.
        filterData?.isApplied = if (filterData?.isApplied != null) {
            filterData?.isApplied?.not()
        } else {
            null
        }
        setUiBasedOnState(filterData)
        // The callback gets the data after it has changed and been redrawn, or null if the view
        // was tapped before any data was bound.
        interaction?.onFilterSnippetItemClicked(filterData)
    }

    fun refreshUi() {
        // This reapplies the visual state from the stored data without rebinding text or images,
        // for use after isApplied or isDisabled has changed elsewhere.
        setUiBasedOnState(filterData)
    }

    override fun setData(data: FilterDataType3?) {
        // Null data is ignored, so the previous binding and filterData stay in place.
        data ?: return
        // filterData is assigned before the helpers run because the icon visibility and shimmer
        // corner radius read it.
        filterData = data
        setupTitle(data)
        setupImages(data)
        setupElevation(data)
        setTopRightIcon(data)
        setViewInvisible(data)
        // This has to run before setUiBasedOnState, which reads the shimmer's visibility to decide
        // clickability.
        setShimmerLoading(data.showShimmer)
        setUiBasedOnState(data)
    }


    fun setShimmerLoading(isLoading: Boolean?) {

        // The shimmer uses the same corner radius as the chip, converted from filterData's
        // cornerRadius, or baseSpacing when it is missing.
        val cornerRadius: Float = filterData?.cornerRadius?.let {
            ViewUtils2.cornerRadiusToPixels(it).toFloat()
        } ?: this.baseSpacing

        val borderWidth = borderIntenseColor
        val cornerRadiusDefaultStyle = spacingPico

        val shimmerRootView: ShimmerView? = shimmerView

        // While loading, the child gets the default shimmer colour, the root gets a transparent
        // rounded background, and the shimmer is shown and started with clicks turned off.
        if (isLoading == true) {
            // Aplica estilo de fundo e borda base ao ShimmerChildView
            shimmerChildView?.let {
                val backColor = ContextCompat.getColor(it.context, R.color.default_shimmer_child_view_color)
                ViewUtils2.applyBorderAndBackground(
                    view = it,
                    color = backColor,
                    cornerRadius = cornerRadius,
                    strokeColor = borderWidth,
                    strokeWidth = cornerRadiusDefaultStyle
                )
            }

            // Aplica o raio de borda (cantos arredondados) ao shimmer
            shimmerRootView?.let { ViewUtils2.setCornerRadiusBackground(cornerRadius, android.graphics.Color.TRANSPARENT, it) }

            shimmerRootView?.apply {
                visibility = View.VISIBLE
                startShimmer()
            }

            isClickable = false
        } else {
            // The shimmer animation is stopped before the view is hidden.
            shimmerRootView?.apply {
                stopShimmer()
                visibility = View.GONE
            }
            // Se estiver desabilitado, não reativa o clique
            if (filterData?.isDisabled != true) {
                isClickable = true
            }
        }
    }
}
