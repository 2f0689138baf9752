/*
 * Holder of four final, untyped references. Readers cast each slot to the type its producer
 * stored, and any slot may be null.
 */
package util;

/**
 * Four values held together, such as the state that a step hands on to the next (the rewarded ad after a
 * save keeps the editor, the folder and the file name in second, third and fourth).
 */
public final class Quadruple {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public Quadruple(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
