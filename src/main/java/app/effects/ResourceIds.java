/*
 * Holds a public two-element array of integer resource identifiers for shared use.
 */
package app.effects;

public final class ResourceIds {


    public static final int[] ids = {2130903425, 2130903426};


}
