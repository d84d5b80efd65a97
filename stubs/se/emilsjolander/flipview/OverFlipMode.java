/* Stand-in for android-flipview (se.emilsjolander.flipview): the effect shown when flipping past the first or last page. */
package se.emilsjolander.flipview;

public enum OverFlipMode {
    GLOW, RUBBER_BAND
}
