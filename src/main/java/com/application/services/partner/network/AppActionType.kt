package com.application.services.partner.network

/**
 * The actions the server can push to the app (the "appActionType" extra of a push or socket
 * event), each with the name the server sends.
 */
enum class AppActionType(val value: String) {
    NONE("none"),
    POLLING("polling"),
    POLLING_IN_ACTIVE_STATE("polling_in_active_state"),
    STOP_SOCKET("stop_socket"),
    START_SOCKET("start_socket"),
    FORCE_APP_UPDATE("force_app_update"),
    RELOG_IN("relog_in"),
    LOGOUT("logout"),
    RELAUNCH_APP("relaunch_app"),
    FORCE_STOP_AND_RESTART("force_stop_and_restart"),
    FETCH_REMOTE_CONFIG("fetch_remote_config"),
    FETCH_RES_CONFIG_API("fetch_res_config_api"),
    FETCH_SECONDARY_CONFIG_API("fetch_secondary_config_api"),
    UPDATE_SETTINGS("update_settings"),
    API_THRESHOLD_RESET("api_threshold_reset"),
    ORDERS_PULL_TO_REFRESH("orders_pull_to_refresh"),
    REFRESH_ORDERS_PULL("refresh_orders_pull")
}
