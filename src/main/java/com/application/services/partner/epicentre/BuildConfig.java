package com.application.services.partner.epicentre;

public final class BuildConfig {
}
