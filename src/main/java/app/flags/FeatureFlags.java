/* The feature flags in force; view recycling is off by default. */
package app.flags;

public final class FeatureFlags {
    public static Object provider = new ViewRecyclingFlags(false);
}
