package d;

/**
 * Stand-in for the support library's activity base under its short name.
 */
public class h_2 extends n0.e_2 {
}
