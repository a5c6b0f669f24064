package app.wire;

import java.util.AbstractList;

/** A list of strings that refuses changes once it is made immutable. */
public abstract class GuardedList extends AbstractList<String> implements CopyableList {
  public boolean mutable;

  public GuardedList(boolean mutable) {
    this.mutable = mutable;
  }

  /**
   * Subclasses call this before each change; an immutable list throws
   * UnsupportedOperationException.
   */
  public void ensureMutable() {
    if (!mutable) {
      throw new UnsupportedOperationException();
    }
  }
}
