/*
 * Runs JCacheSyncManager.sync on the JSync thread, where InsertCallback and SyncDispatchTask post
 * it.
 */
package com.library.zomato.jumbo2;

public final class SyncTask implements Runnable {

    public final JCacheSyncManager syncManager;

    public SyncTask(JCacheSyncManager syncManager) {
        this.syncManager = syncManager;
    }

    @Override
    public final void run() {

        syncManager.sync();
    }
}
