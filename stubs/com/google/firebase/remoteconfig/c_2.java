// Stand-in for Firebase Remote Config, which is not served here: the step that ends an
// activation once the fetched values are stored as the active ones.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.e_2;

public final class c_2 implements Continuation<e_2, Boolean> {
    private final FirebaseRemoteConfig remoteConfig;

    public c_2(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    /** True when the values were stored; the fetched copy is then no longer pending. */
    @Override
    public Boolean then(Task<e_2> task) {
        if (!task.isSuccessful() || task.getResult() == null) {
            return false;
        }
        remoteConfig.fetchedConfigs.clear();
        return true;
    }
}
