package n1;

/**
 * Stand-in for the image loader's fit center transformation under its short name; the ImageView's own
 * scale type does the fitting.
 */
public class q_2 {
}
