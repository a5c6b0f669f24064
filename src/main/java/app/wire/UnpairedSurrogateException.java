package app.wire;

/** A high surrogate without its low half, or a low one without its high half. */
public final class UnpairedSurrogateException extends IllegalArgumentException {
  public UnpairedSurrogateException(int index, int length) {
    // The message reads like "Unpaired surrogate at index 5 of 12".
    super("Unpaired surrogate at index " + index + " of " + length);
  }
}
