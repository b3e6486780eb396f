/*
 * Renders a footer section with a state-driven progress button above a plain bottom button, plus
 * an optional separator and background and size settings. A caller inflates the view with
 * createBinding, may call setDisabled, then calls bind, which fills both buttons and sends their
 * clicks to the ItemActionListener with position -1. The top button follows a chain of
 * HorizontalStateMachineButtonData. When a state has already expired, or its expiry listener
 * fires, the state in nextDataOnExpired is bound in its place.
 */
package com.application.services.uikit.utils.genericFooter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewbinding.ViewBinding
import com.application.services.uikit.customviews.ButtonStateType
import com.application.services.uikit.customviews.ProgressButton
import com.application.services.uikit.customviews.ProgressButtonData
import com.application.services.uikit.databinding.FooterType4Binding
import com.application.services.uikit.snippet.HorizontalStateMachineButtonData
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindButton
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener

data class FooterDataType4(
  val topButton: HorizontalStateMachineButtonData? = null,
  val bottomButton: ButtonData? = null,
  val shouldShowTopSeparator: Boolean? = false,
  override var bgConfigData: BgConfigData = BgConfigData(),
  override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
) : SectionRenderer<FooterType4Binding>, BackgroundConfigurable, LayoutConfigurable {
  /**
   * This is declared in the class body, so it is left out of the generated equals, hashCode and
   * copy. Toggling it does not change getIdString, and a copy starts enabled again.
   */
  private var disabled: Boolean = false
  override fun createBinding(parent: ViewGroup): ViewBinding {
    val inflater = LayoutInflater.from(parent.context)
    return FooterType4Binding.inflate(inflater)
  }

  override fun getIdString(): String {
    return this.hashCode().toString()
  }

  override fun bind(
    binding: ViewBinding?,
    listener: ItemActionListener?,
  ): Boolean {
    // A binding of any other type makes bind return false without touching the views.
    val castBinding =
      binding as? FooterType4Binding
        ?: return false
    bindTopButton(topButton, castBinding.button1, castBinding, listener)
    // This runs after bindTopButton, so it is the last enabled state written to the top button
    // during this bind.
    castBinding.button1.isEnabled = !disabled
    castBinding.button2.bindButton(bottomButton)
    with(castBinding.button2) {
      setOnDebouncedClickListener {
        listener?.onItemClicked(bottomButton, -1)
      }
    }
    // Null counts as false, so the separator shows only when the flag is true.
    castBinding.topSeparator.visibility = if (shouldShowTopSeparator == true) View.VISIBLE else View.GONE
    castBinding.root.applyBackgroundConfig(bgConfigData)
    castBinding.root.applySizeConfig(layoutConfigData)
    return true
  }

  override fun setDisabled(disabled: Boolean) {
    this.disabled = disabled
  }

  // Binds the button's current state and rebinds it with the follow-up state once it expires.
  private fun bindTopButton(
    item: HorizontalStateMachineButtonData?,
    button: ProgressButton,
    binding: FooterType4Binding?,
    listener: ItemActionListener?,
  ) {
    // This ends the chain. A null item or a null stateType binds nothing and registers no expiry
    // listener, so the button keeps whatever it showed before.
    if (item?.stateType == null) return
    val stateProps = item.stateProperties
    val expiryAt = stateProps.expiryAt
    val currentTime = System.currentTimeMillis()
    when (item.stateType) {
      ButtonStateType.VISIBLE -> {
        // An expiryAt that is null, zero or negative means the state is bound as is in the else
        // branch. For example, at currentTime 1,500 an expiryAt of 2,000 binds this state, while
        // 1,000 or exactly 1,500 skips straight to the next state.
        if (expiryAt != null && expiryAt > 0L) {
          if (expiryAt > currentTime) {
            button.bindData(
              ProgressButtonData(item.rightButton, item.stateType, item.stateProperties),
              binding?.root?.findViewTreeLifecycleOwner(),
            )
            button.setOnClickListener {
              listener?.onItemClicked(item.rightButton, -1)
            }
          } else {
            // Already expired: show the state that follows expiry.
            bindTopButton(item.nextDataOnExpired, button, binding, listener)
            return
          }
        } else {
          button.bindData(
            ProgressButtonData(item.rightButton, item.stateType, item.stateProperties),
            binding?.root?.findViewTreeLifecycleOwner(),
          )
          button.setOnClickListener {
            listener?.onItemClicked(item.rightButton, -1)
          }
        }
      }
      ButtonStateType.DISABLED,
      ButtonStateType.WARNING,
      ButtonStateType.ERROR,
      -> {
        button.bindData(
          ProgressButtonData(item.rightButton, item.stateType, item.stateProperties),
          binding?.root?.findViewTreeLifecycleOwner(),
        )
        button.setOnClickListener {
          listener?.onItemClicked(item.rightButton, -1)
        }
      }
      else -> {}
    }
    // Registered for every state bound here, including unhandled ones (an expired one returns
    // above); each expiry rebinds with nextDataOnExpired and walks the chain one step further.
    button.setButtonExpireListener {
      // The same button, binding and listener are reused, so the next state's clicks still reach
      // the same ItemActionListener.
      bindTopButton(item.nextDataOnExpired, button, binding, listener)
    }
  }
}
