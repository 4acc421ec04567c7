/*
 * Boxes an int with ordering, equality and hash all based on its value.
 */
package app.maps.overlay;

public class IntValue implements Comparable {
    public final int value;

    public IntValue(int value) {
        this.value = value;
    }

    /**
     * Integer.compare gives the sign without the overflow a subtraction would hit, for example
     * MIN_VALUE against 1.
     */
    public int compareTo(Object o) {
        IntValue other = (IntValue) o;
        // An argument that is not an IntValue throws ClassCastException.
        return Integer.compare(this.value, other.value);
    }

    /**
     * Equal to itself, or to any IntValue (subclasses included, given the instanceof test) holding
     * the same value. Never equal to null.
     */
    public boolean equals(Object o) {
        boolean sameValue = true;
        boolean equal;
        if (this == o) {
            equal = true;
        } else if (!(o instanceof IntValue)) {
            equal = false;
        } else {
            IntValue other = (IntValue) o;
            if (this.value != other.value) {
                sameValue = false;
            }

            equal = sameValue;
        }

        return equal;
    }

    /**
     * The value itself is the hash, which keeps it consistent with equals.
     */
    public int hashCode() {
        return this.value;
    }
}
