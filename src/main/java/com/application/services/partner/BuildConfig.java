package com.application.services.partner;

public final class BuildConfig {
    public static final Integer versionCode = 560;
    /** The build number is the version code. */
    public static final Integer BUILD_NUMBER = versionCode;
}
