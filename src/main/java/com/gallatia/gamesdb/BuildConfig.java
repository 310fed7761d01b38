package com.gallatia.gamesdb;

/**
 * A class indicating whether this build is debug or release.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
