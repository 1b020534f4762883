// Stand-in for the maker's library mod: its debug flags.
package org.torsarel.torsarel_api;

public class Torsarel_api {
    public static boolean debug_mode = false;
    public static boolean dev_mode = false;
}
