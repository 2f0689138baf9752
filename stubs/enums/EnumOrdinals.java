package enums;

/** Stand-in for an enum that R8 turned into numbers: the values 1..count in order. */
public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    public static int[] ordinals(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
