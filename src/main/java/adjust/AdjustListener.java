package adjust;

/** Told the adjustment picked. */
public interface AdjustListener {
    /**
     * By the time this is called, the adapter's currentIndex already points at this item.
     */
    void onAdjustSelected(AdjustAdapter.AdjustItem item);
}
