package brush;

/** The host of a brush controller, told of its view changes through the controller's log. */
public interface ViewEventListener {
}
