package tools;

/**
 * The editor's tools, in the order of the editor's modes. NONE is the tool list itself; the
 * RESERVED places have no tool.
 */
public enum EditTool {
    /**
     * Ordinals are the editor's mode numbers. The RESERVED entries hold places, so new tools go
     * only at the end.
     */
    NONE, BRUSH, TEXT, RESERVED_3, FILTER, RESERVED_5, EFFECT, STICKER, ADJUST, OVERLAY, INSTA, BLACK_AND_WHITE, BLUR,
    MOSAIC, BEAUTY, RESERVED_15, RESERVED_16, RESERVED_17, RESERVED_18, RESERVED_19, RESERVED_20, RESERVED_21,
    RESERVED_22, RESERVED_23, COLOR_SPLASH
}
