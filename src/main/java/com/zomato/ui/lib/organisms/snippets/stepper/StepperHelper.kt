package com.zomato.ui.lib.organisms.snippets.stepper

import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.interfaces.EventMarker
import com.zomato.ui.atomiclib.data.interfaces.MetadataInterface
import com.zomato.ui.atomiclib.data.interfaces.YProvider
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Binds the stepper (R.id.dish_stepper) of a snippet view. Create it after the layout is inflated
 * into [host], or the lookup finds nothing and every bind only stores the data.
 *
 * Taps on the stepper go to [onStepperClick] when one is given; otherwise plus, minus and a tap past
 * the maximum are reported to the interaction as [MetadataInterface] events of the bound item.
 */
class StepperHelper(host: ViewGroup) : ZStepper.StepperInterface {

    private val stepper: ZStepper? = host.findViewById(R.id.dish_stepper)
    private var item: Any? = null
    private var interaction: Any? = null
    private var stepperData: ZStepperData? = null
    private var onStepperClick: (() -> Unit)? = null

    init {
        stepper?.setStepperInterface(this)
    }

    /**
     * Binds [stepperData] to the stepper for the snippet data [data]. [colorConfig] colours the
     * stepper with a count, [secondaryColorConfig] (else [colorConfig]) the stepper at zero.
     */
    fun bind(
        data: Any?,
        stepperData: ZStepperData?,
        interaction: Any?,
        colorConfig: ZStepperV2.ColorConfig2? = null,
        secondaryColorConfig: ZStepperV2.ColorConfig2? = null,
        triggerAnimColorConfig: ZStepperV2.ColorConfig2? = null,
        onStepperClick: (() -> Unit)? = null,
    ) {
        item = data
        this.interaction = interaction
        this.stepperData = stepperData
        this.onStepperClick = onStepperClick
        val stepper = stepper ?: return
        (colorConfig ?: triggerAnimColorConfig)?.let { stepper.stepperV2.setEnabledNonZeroColorConfig(it) }
        (secondaryColorConfig ?: colorConfig)?.let { stepper.stepperV2.setEnabledZeroColorConfig(it) }
        ViewUtils2.bindStepper(stepper, stepperData)
    }

    /** [bind] under the name some snippets call it by. */
    fun bindStepper(
        host: Any?,
        stepperData: ZStepperData?,
        metadataHost: Any?,
        colorConfig: ZStepperV2.ColorConfig2? = null,
        secondaryColorConfig: ZStepperV2.ColorConfig2? = null,
        triggerAnimColorConfig: ZStepperV2.ColorConfig2? = null,
        stepperStyle: ZStepperV2.ColorConfig2? = null,
        onLocationAction: (() -> Unit)? = null,
    ) = bind(host, stepperData, metadataHost, colorConfig ?: stepperStyle, secondaryColorConfig, triggerAnimColorConfig, onLocationAction)

    /** [bind] under the name some snippets call it by. */
    fun bindData(
        data: Any?,
        stepperData: ZStepperData?,
        interaction: Any?,
        colorConfig: ZStepperV2.ColorConfig2? = null,
        smallStepperColors: ZStepperV2.ColorConfig2? = null,
        triggerAnimStepperColorConfig: ZStepperV2.ColorConfig2? = null,
    ) = bind(data, stepperData, interaction, colorConfig, smallStepperColors, triggerAnimStepperColorConfig)

    /** [bind] under the name some snippets call it by. */
    fun setData(
        container: Any?,
        stepperData: ZStepperData?,
        interaction: Any?,
        defaultStepperStyle: ZStepperV2.ColorConfig2? = null,
        altStepperStyle: ZStepperV2.ColorConfig2? = null,
    ) = bind(container, stepperData, interaction, defaultStepperStyle, altStepperStyle)

    /**
     * A partial rebind for the stepper: the last bound stepper data is applied again.
     */
    fun handleEvent(payload: Any?) {
        stepper?.let { ViewUtils2.bindStepper(it, stepperData) }
    }

    fun handlePayload(payload: Any?) = handleEvent(payload)

    fun handleMarker(marker: EventMarker?) = handleEvent(marker)

    override fun onPlus() {
        onStepperClick?.let {
            it()
            return
        }
        (interaction as? MetadataInterface)?.onMetadataInterfaceStepperIncrementClicked(item as? YProvider)
    }

    override fun onMinus() {
        (interaction as? MetadataInterface)?.onMetadataInterfaceStepperDecrementClicked(item as? YProvider)
    }

    override fun onMaxReached() {
        (interaction as? MetadataInterface)?.onMaxQuantityAdded(item as? YProvider)
    }
}
