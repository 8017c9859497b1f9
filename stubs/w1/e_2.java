package w1;

/**
 * Stand-in for the image loader's plain request options under their short name.
 */
public class e_2 extends a {
}
