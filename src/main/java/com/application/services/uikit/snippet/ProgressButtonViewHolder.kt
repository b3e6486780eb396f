/*
 * Binds a two-button row whose right button moves through states. It follows nextDataOnExpired
 * whenever an initial state's time stamp has passed or the button reports expiry. Binding reruns
 * on every window attach, and detach resets the right button's views, so the state is rebuilt from
 * the item each time the row appears.
 */
package com.application.services.uikit.snippet

import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.application.services.uikit.customviews.ButtonStateType
import com.application.services.uikit.customviews.ProgressButton
import com.application.services.uikit.customviews.ProgressButtonData
import com.application.services.uikit.databinding.TwoButtonsBinding
import com.application.services.uikit.utils.bindButton
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.WindowAttachListener

class ProgressButtonViewHolder(
    private val viewBinding: TwoButtonsBinding
) : ViewBindingViewHolder<HorizontalStateMachineButtonData>(viewBinding),
    WindowAttachListener,
    ProgressButton.ExpireHandler {

    fun bindData(data: HorizontalStateMachineButtonData?) {
        data ?: return
        val propertiesData = data.stateProperties
        val timestampInMilli = propertiesData.timeStampInMillis
        val currentTimeStamp = System.currentTimeMillis()

        when (data.stateType) {
            ButtonStateType.PROCESSING,
            ButtonStateType.SUCCESS,
            ButtonStateType.ERROR -> {
                bindButton(data)
            }
            ButtonStateType.INITIAL -> {
                // A positive stamp marks a timed state. If the stamp is still in the future the
                // state is bound; if it has passed, the code skips to the next state and recurses
                // until a live state or null is reached. E.g. a stamp 5 s old whose successor is
                // PROCESSING binds that successor.
                if (timestampInMilli != null && timestampInMilli > 0L) {
                    if (timestampInMilli > currentTimeStamp) {
                        bindButton(data)
                    } else {
                        bindData(data.nextDataOnExpired)
                        return
                    }
                } else {
                    bindButton(data)
                }
            }
            else -> {}
        }
        // This listener is set even when the state type matched no branch, so expiry still
        // advances to the next state.
        viewBinding.rightButton.setButtonExpireListener {
            bindData(data.nextDataOnExpired)
        }
    }

    private fun bindButton(srcData: HorizontalStateMachineButtonData) {
        bindButton(
            viewBinding.btnNegative,
            srcData.leftButton
        )
        viewBinding.rightButton.bindData(
            data = ProgressButtonData(
                rightData = srcData.rightButton,
                status = srcData.stateType,
                properties = srcData.stateProperties,
            ),
            binding?.root?.findViewTreeLifecycleOwner()
        )
    }

    override fun onExpired(type: Int) {
        this.bindData(item?.nextDataOnExpired)
    }

    override fun onAttachToWindow() {
        binding?.root?.apply {
            // Each attach forces the row back to full width.
            layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        bindData(item)
    }

    override fun onDetachFromWindow() {
        viewBinding.rightButton.resetViews()
    }
}
