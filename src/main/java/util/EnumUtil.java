package util;

/** Enum values kept as ints counted from 1. */
public final class EnumUtil {
    /**
     * Values count from 1, so value 1 is ordinal 0.
     */
    public static int ordinal(int value) {
        return value - 1;
    }
}
