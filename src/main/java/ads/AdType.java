/*
 * Stateless two-constant enum that callers compare to pick one of two native ads.
 */
package ads;

/**
 * Which language-screen native ad to show: NORMAL on opening, CLICK after a language is tapped.
 */
public enum AdType {
    NORMAL,
    CLICK
}
