package app.holder;

/** The value that a ValueHolder wraps. */
public interface Value {
}
