package com.zomato.karma.deviceInfo


/**
 * Forwards capture failures to the bridge using the enum name as the state string.
 */
class ErrorStateReporterFour(val aggregator: DeviceInfoCollector) : Function2<DataCaptureErrorStates, String?, Unit> {
    override fun invoke(errorState: DataCaptureErrorStates, errorMessage: String?) {
        aggregator.karmaSdkBridge.sendErrorStates(errorState.name, errorMessage)
    }
}
