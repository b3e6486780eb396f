package com.application.services.partner;

public final class BuildConfig {
    public static final Integer versionCode = 560;
}
