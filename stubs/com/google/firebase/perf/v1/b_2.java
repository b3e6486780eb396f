// Stand-in for Firebase Performance, which is not served here: the state of the app process.
package com.google.firebase.perf.v1;

public enum b_2 {
    FOREGROUND,
    BACKGROUND
}
