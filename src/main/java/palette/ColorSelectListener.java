package palette;

/** Told the colour picked, as a "#RRGGBB" string. */
public interface ColorSelectListener {
    /**
     * Receives a palette entry as it stands, for example "#F44336".
     */
    void onColorChanged(String color);
}
