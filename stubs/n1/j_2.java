package n1;

/**
 * Stand-in for the image loader's center inside transformation under its short name; the ImageView's own
 * scale type does the fitting.
 */
public class j_2 {
}
