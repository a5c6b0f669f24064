package app.wire;

/** A list that can make a mutable copy of itself. */
public interface CopyableList {
  CopyableList mutableCopyWithCapacity(int capacity);
}
