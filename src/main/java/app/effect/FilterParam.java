/*
 * One-constant enum, so values() returns COLOR alone.
 */
package app.effect;

/**
 * A setting of a photo filter.
 */
public enum FilterParam {
    COLOR
}
