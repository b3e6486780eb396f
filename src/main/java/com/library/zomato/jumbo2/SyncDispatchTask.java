/*
 * Runs once the delay that InsertCallback sets has passed, and posts a SyncTask to the sync
 * manager's JSync thread, creating that thread first if it is still null.
 */
package com.library.zomato.jumbo2;

import com.library.zomato.jumbo2.structure.NamedThread;

public final class SyncDispatchTask implements Runnable {

    public final JCacheSyncManager syncManager;

    public SyncDispatchTask(JCacheSyncManager syncManager) {
        this.syncManager = syncManager;
    }

    @Override
    public final void run() {

        if (syncManager.thread == null) {
            syncManager.thread = new NamedThread("JSync thread");
        }
        syncManager.thread.post(new SyncTask(syncManager));
    }
}
