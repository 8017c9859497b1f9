/*
 * Setters return this for chaining; b_4 gives a shallow copy via Object.clone.
 */
package w1;

import n1.l_2;

/**
 * Stand-in for the image loader's request options under their short names: a_4 holds the flags
 * (2048: a transformation is set), n whether a transformation may be set.
 */
public abstract class a implements Cloneable {

    public int a_4;
    public boolean n = true;
    public boolean y;
    public int placeholderId;
    public int errorId;
    public l_2 strategy;
    public Object transformation;

    public static boolean f(int flags, int flag) {
        return (flags & flag) != 0;
    }

    /** The placeholder drawable. */
    public a i(int resId) {
        placeholderId = resId;
        return this;
    }

    /** The drawable shown when the image can't be had. */
    public a e(int resId) {
        errorId = resId;
        return this;
    }

    /** Sets the fit strategy and the transformation. */
    public a g(l_2 strategy, Object transformation) {
        this.strategy = strategy;
        this.transformation = transformation;
        a_4 |= 2048;
        return this;
    }

    /** A copy. */
    public a b_4() {
        try {
            return (a) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
