/*
 * Callback that receives the key of a tapped filter.
 */
package app.filter;

public interface FilterSelectListener {
    void onFilterSelected(String filterName);
}
