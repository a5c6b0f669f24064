/*
 * An aspect ratio paired with two icon drawable ids; the constructor takes the unselected id
 * before the selected one.
 */
package app.ratio;

import aspect.AspectRatio;

public final class RatioItem extends AspectRatio {
    public int selectedIcon;
    public int unselectedIcon;

    public RatioItem(int width, int height, int unselectedIcon, int selectedIcon) {
        super(width, height);
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }
}
