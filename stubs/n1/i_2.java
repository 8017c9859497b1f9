package n1;

/**
 * Stand-in for the image loader's center crop transformation under its short name; the ImageView's own
 * scale type does the fitting.
 */
public class i_2 {
}
