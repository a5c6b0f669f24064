/*
 * Holds a width and height and gives their float quotient.
 */
package aspect;

/** A width-to-height ratio, such as 4:3. */
public class AspectRatio {
    public final int width;
    public final int height;

    public AspectRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The float cast avoids integer division: 4:3 gives 1.333, not 1.
     */
    public float getValue() {
        return width / (float) height;
    }
}
