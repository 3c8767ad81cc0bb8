// Stand-in for the app's hidden-string decoder: returns its argument unchanged, decodes nothing.
package inryy;

public class Wfirr {
    public static String spu(String s) {
        return s;
    }
}
