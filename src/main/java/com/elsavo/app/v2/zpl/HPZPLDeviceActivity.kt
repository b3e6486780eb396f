/*
 * Hosts the device screen. onCreate creates HPZPLDeviceVM, starts it with resume, wires three
 * click targets, and sends each of seven LiveData streams to a handler function. showOwnerData
 * fills the owner card from OwnerData. A successful OTP validation ends this activity with
 * RESULT_OK so its caller sees the success. Fragment results under one key are routed through
 * DispatchingCallback.
 */
package com.elsavo.app.v2.zpl

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.ActivityHpZplDeviceBinding
import com.elsavo.app.hpuikit.utilities.setRoundedBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.profilev2.HPValidateOTPActivity
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.OwnerData
import com.elsavo.app.v2.productdetailsv2.DispatchingCallback
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.dpIntToPxInt
import com.elsavo.app.v2.widgets.hpaccordiontype2.ClickActionHandler
import com.elsavo.app.v2.widgets.hpadbanner.WidgetClickListener as AdBannerClickHandler
import com.elsavo.app.v2.widgets.hpfilterrail.WidgetClickListener as FilterRailClickHandler
import kotlin.jvm.internal.FunctionAdapter

class HPZPLDeviceActivity : BaseHPActivity() {
    /**
     * The first access calls setContentView, so the layout is set when onCreate first touches
     * binding, which happens after the view model is resumed.
     */
    val binding: ActivityHpZplDeviceBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_hp_zpl_device)
    }

    companion object {
        const val ZPL_REQUEST_CODE = 901
    }
    lateinit var viewModel: HPZPLDeviceVM

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            HPValidateOTPActivity.OTP_REQUEST_CODE -> {
                // A non-OK result for the OTP request is dropped here and not passed to super.
                if (resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[HPZPLDeviceVM::class]
        // With this activity as lifecycle owner, results arrive only while it is at least started,
        // and the listener is removed on destroy.
        supportFragmentManager.setFragmentResultListener(
            "fragment_zpl_result_request_key",
            this,
            DispatchingCallback(this, 2)
        )
        viewModel.resume()
        with(binding) {
            binding.container.setOnClickListener(ClickActionHandler(this@HPZPLDeviceActivity, 22))
            binding.iconTwo.setOnClickListener(AdBannerClickHandler(this@HPZPLDeviceActivity, 29))
            binding.iconOne.setOnClickListener(FilterRailClickHandler(this@HPZPLDeviceActivity, 17))
        }
        // LiveData delivers values only while this activity is started, sends the latest value
        // when it becomes active, and removes the observer on destroy.
        viewModel.deviceState.observe(this, FunctionObserver(DeviceStateHandler(this)))
        viewModel.deviceInfo.observe(this, FunctionObserver(DeviceInfoHandler(this)))
        viewModel.message.observe(this, FunctionObserver(MessageHandler(this)))
        viewModel.actionEvent.observe(this, FunctionObserver(ActionEventHandler(this)))
        viewModel.loading.observe(this, FunctionObserver(LoadingHandler(this)))
        viewModel.error.observe(this, FunctionObserver(ErrorHandler(this)))
        viewModel.navigation.observe(this, FunctionObserver(NavigationHandler(this)))
    }

    /**
     * Adapts a plain function to Observer and exposes it as the function delegate, so equality
     * depends on the wrapped function and not on the wrapper.
     */
    class FunctionObserver<T>(private val function: (T) -> Unit) :
        Observer<T>, FunctionAdapter {

        override fun onChanged(t: T) {
            function.invoke(t)
        }

        override fun equals(other: Any?): Boolean {
            // Equal only when other is an Observer that is also a FunctionAdapter with an equal
            // delegate; null or a plain Observer yields null here and never matches this non-null
            // function.
            val thisFunctionDelegate = (this as? FunctionAdapter)?.getFunctionDelegate()
            val otherFunctionDelegate =
                (other as? Observer<*>)?.let { (it as? FunctionAdapter)?.getFunctionDelegate() }
            return thisFunctionDelegate == otherFunctionDelegate
        }

        override fun hashCode(): Int {
            // Hashes the function alone, consistent with equals.
            return function.hashCode()
        }

        override fun getFunctionDelegate(): Function<*> =
            function
    }

    fun showOwnerData(data: OwnerData?, isActionVisible: Boolean) {
        val binding = this.binding
        binding.cardView.visibility = (data != null).toVisibility()
        // INVISIBLE keeps iconTwo's space in the layout when the action is off.
        binding.iconTwo.visibility = if (isActionVisible) View.VISIBLE else View.INVISIBLE
        // Visibility is set before this return, so null data hides the card while its texts and
        // images keep the values from the last call.
        if (data == null) return
        binding.userHitv.setIconText(data.text1)
        binding.numberHitv.setIconText(data.subtext1)
        binding.locationHitv.setIconText(data.text2)
        binding.addressHitv.setIconText(data.subtext2)
        // Glide binds the request to this context and replaces any earlier load into the same
        // ImageView.
        Glide.with(this.binding.root.context).load(data.leftIcon1).into(binding.imageFour)
        Glide.with(this.binding.root.context).load(data.leftIcon2).into(binding.imageThree)
        // top corners rounded, bottom corners square
        setRoundedBackground(
            binding.containerOne,
            Color.parseColor("#FFFFFF"),
            floatArrayOf(
                32f.dpFloatToPx(),
                32f.dpFloatToPx(),
                32f.dpFloatToPx(),
                32f.dpFloatToPx(),
                0f.dpFloatToPx(),
                0f.dpFloatToPx(),
                0f.dpFloatToPx(),
                0f.dpFloatToPx()
            ),
            Color.parseColor("#E6E9EF"),
            1.dpIntToPxInt()
        )

    }

    /** [showOwnerData] under the name the owners sheet's result handler calls. */
    fun bindOwnerData(data: OwnerData?, isActionVisible: Boolean) = showOwnerData(data, isActionVisible)
}
