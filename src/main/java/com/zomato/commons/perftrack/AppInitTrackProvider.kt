/*
 * Starts a Firebase Performance trace named app_cold_start as early as possible in process
 * startup, since Android creates content providers before Application.onCreate runs. The provider
 * serves no data and exists only for its onCreate hook. That hook builds and starts the trace,
 * stores it in the shared TraceRegistry.traces map under the same key so other code can look it
 * up, tags it with ids read from BasePreferencesManager, and turns on Crashlytics collection.
 */
package com.zomato.commons.perftrack

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.application.AppStateMonitor
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.gauges.GaugeManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.util.Clock
import com.zomato.commons.helpers.BasePreferencesManager

class AppInitTrackProvider : ContentProvider() {
    /**
     * The data operations do nothing: inserts return no URI, deletes and updates report zero rows,
     * and queries return no cursor.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? { return null }
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int { return 0 }
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int { return 0 }
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? { return null }
    override fun getType(uri: Uri): String? { return "text/plain" }

    override fun onCreate(): Boolean {
        val traces = TraceRegistry.traces

        val traceObj: Trace = Trace(
            "app_cold_start",
            TransportManager.getInstance(),
            Clock(),
            AppStateMonitor.getInstance(),
            GaugeManager.getInstance()
        )
        // The trace is started before it is stored and tagged, so its clock begins as early in
        // onCreate as possible.
        traceObj.start()
        traces["app_cold_start"] = traceObj

        // Unset preferences still produce attributes: a missing uid is recorded as "0" and a
        // missing city_id as "-1".
        traces["app_cold_start"]?.putAttribute("user_id", BasePreferencesManager.getInt("uid", 0).toString())
        traces["app_cold_start"]?.putAttribute("city_id", BasePreferencesManager.getInt("city_id", -1).toString())
        traces["app_cold_start"]?.putAttribute("jumbo_session_id", BasePreferencesManager.getString("jumbo_session_id", ""))

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        // Returning true tells Android the provider loaded successfully.
        return true
    }
}
