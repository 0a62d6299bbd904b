/*
 * Build-wide settings that decide which screen the app opens and which folder a Single build
 * reads.
 */
package net.lanlemex.viewer;

/**
 * Settings fixed by the build: the kind of app and, for a Single build, its magazine's folder name.
 */
public class BuildConfiguration {
    public enum AppType { Viewer, Brand, Single }

    /**
     * Not final, so tests can switch the build kind before a screen is launched.
     */
    public static AppType appType = AppType.Single;
    public static final String SINGLE_MAGAZINE_NAME = "bankingreview";
}
