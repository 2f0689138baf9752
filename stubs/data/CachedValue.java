package data;

/**
 * Stand-in for the SDK's cached entry type that app.model.ObjectCache stores; ObjectCache only
 * keeps and returns it, so it declares nothing.
 */
public class CachedValue {
}
