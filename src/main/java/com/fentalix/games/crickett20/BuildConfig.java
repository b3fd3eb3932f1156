package com.fentalix.games.crickett20;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
