/*
 * Three bare markers, compared by identity.
 */
package n1;

/**
 * Stand-in for the image loader's fit strategies under their short names: a fits the whole image,
 * b fits it inside without enlarging, c covers the view.
 */
public final class l_2 {

    public static final l_2 a = new l_2();
    public static final l_2 b = new l_2();
    public static final l_2 c = new l_2();
}
