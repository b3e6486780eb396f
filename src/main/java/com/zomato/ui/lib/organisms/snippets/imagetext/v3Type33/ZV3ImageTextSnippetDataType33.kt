/*
 * Carries what a type-33 image-text snippet can show: images, a top container, seven subtitle
 * texts beside the title, tags, icons, two buttons, a stepper, a timer and colours. It extends
 * InteractiveBaseSnippetData and implements the list interfaces, overriding clickAction,
 * secondaryClickActions, bgColor, gradientColorData, quantity and id for them. Most fields are
 * read-only and default to null; bgColor, gradientColorData, isTimerFinished, hourLeft, minLeft
 * and secLeft are var, so they can change after the item is built.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.YProvider
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.ScrollDataMarker
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.GradientColorHolder
import com.zomato.ui.lib.utils.SnippetTimer
import com.zomato.ui.atomiclib.data.interfaces.QuantityProvider

/**
 * The class, timerObject and metadata are open, so a subclass can supply its own timer or
 * metadata. isTimerFinished starts as false, the countdown strings as "00" and quantity as 0, not
 * null; the should-flags are nullable Booleans, so null is a third state apart from false.
 */
open class ZV3ImageTextSnippetDataType33(

    val imageData: ImageData2? = null,
    val topContainer: ZTopContainer? = null,
    val titleData: TextData3? = null,

    val subtitleData: TextData3? = null,
    val subtitle1Data: TextData3? = null,
    val subtitle2Data : TextData3? = null,
    val subtitle3Data: TextData3? = null,
    val subtitle4Data: TextData3? = null,
    val subtitle5Data: TextData3? = null,
    val imageDataList: List<ImageData2>?= null,
    val imgIndex: Int?= null,
    val subtitle6Data: TextData3? = null,

    val image1: ImageData2? = null,
    val rightImageData: ImageData2? = null,
    val tagData: TagSnippetData? = null,
    val bottomTagData: TagSnippetData? = null,
    val subtitle1IconData: IconData? = null,
    val topRightIconData: IconData? = null,
    val rightTitle3Data: TextData3? = null,
    val shouldHideRightTitle3: Boolean? = null,
    val button: ButtonData? = null,
    val button2: ButtonData? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var bgColor: ColorData? = null,
    val bgGradient: GradientColorData? = null,
    val borderColor: ColorData? = null,
    val cornerRadius: Int? = null,
    val bottomSeparator: SnippetConfigSeparator? = null,
    val stepperData: ZStepperData? = null,
    open val timerObject: SnippetTimer? = null,
    var isTimerFinished: Boolean? = false,
    val shouldShowSampleTitleTextView : Boolean? = null,
    val shouldShowSampleSubtitle4TextView : Boolean? = null,
    val shouldSetSubtitle1MaxNumberOfLines : Boolean? = null,
    var hourLeft: String = "00",
    var minLeft: String = "00",
    var secLeft: String = "00",
    override var gradientColorData: GradientColorData? = null,
    override val quantity: Int = 0,
    open val metadata: Any? = null,
    override val id : String? = null

) : InteractiveBaseSnippetData(), QuantityProvider, SnippetItem, AnimatableItem, BackgroundColorProvider, GradientColorHolder, YProvider,
    Identifiable, ScrollDataMarker
