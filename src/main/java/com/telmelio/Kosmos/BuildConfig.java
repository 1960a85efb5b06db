package com.telmelio.Kosmos;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
