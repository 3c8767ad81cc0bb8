// Stand-in for the app's hidden-string decoder: returns its argument unchanged, decodes nothing.
package decoder;

public class StringDecoder {
    public static String decode(String s) {
        return s;
    }
}
