/*
 * Merges seven flow-handler interfaces into one object through Kotlin class delegation, so each
 * interface's methods are forwarded to the matching constructor argument. FlowNavigationHelper
 * calls every flow's intent builder through PaymentHandler.flowHandler.
 */
package payments.zomato.paymentkit.flowfactory

import payments.zomato.paymentkit.flowfactory.interfaces.BankTransferPollingHandler
import payments.zomato.paymentkit.flowfactory.interfaces.DirectPollingHandler
import payments.zomato.paymentkit.flowfactory.interfaces.IntentHandler
import payments.zomato.paymentkit.flowfactory.interfaces.NativeOTPHandler
import payments.zomato.paymentkit.flowfactory.interfaces.OTPVerificationHandler
import payments.zomato.paymentkit.flowfactory.interfaces.RedirectionHandler
import payments.zomato.paymentkit.flowfactory.interfaces.WalletInvokeHandler

/**
 * To change one flow's behaviour, pass a different implementation of that interface here. The
 * parameters are used only as delegates and are not exposed as properties.
 */
class FlowHandler(
    nativeOTPHandler: NativeOTPHandler,
    redirectionHandler: RedirectionHandler,
    directPollingHandler: DirectPollingHandler,
    otpVerificationHandler: OTPVerificationHandler,
    bankTransferPollingHandler: BankTransferPollingHandler,
    intentHandler: IntentHandler,
    walletInvokeHandler: WalletInvokeHandler,
) : NativeOTPHandler by nativeOTPHandler,
        RedirectionHandler by redirectionHandler,
        DirectPollingHandler by directPollingHandler,
        OTPVerificationHandler by otpVerificationHandler,
        BankTransferPollingHandler by bankTransferPollingHandler,
        IntentHandler by intentHandler,
        WalletInvokeHandler by walletInvokeHandler
