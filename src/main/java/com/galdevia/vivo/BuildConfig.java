package com.galdevia.vivo;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
