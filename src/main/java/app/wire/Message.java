package app.wire;

/** A message that a Schema writes field by field. */
public interface Message {
}
