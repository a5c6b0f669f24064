/*
 * Wraps a LazyStringList and forwards get, size, getRaw and underlyingElements to it. It overrides
 * no mutators, so AbstractList's add, set and remove throw UnsupportedOperationException.
 */
package app.wire;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

/** A read-only view of a LazyStringList; changes to that list show through it. */
public final class UnmodifiableStringList extends AbstractList<String> implements RawStringList, RandomAccess {
  private final LazyStringList list;

  public UnmodifiableStringList(LazyStringList list) {
    this.list = list;
  }

  @Override
  public String get(int index) {
    return list.get(index);
  }

  @Override
  public int size() {
    return list.size();
  }

  @Override
  public Object getRaw(int index) {
    return list.getRaw(index);
  }

  @Override
  public List<?> underlyingElements() {
    return list.underlyingElements();
  }

  /**
   * Already read-only, so it returns itself rather than wrapping again.
   */
  @Override
  public RawStringList unmodifiableView() {
    return this;
  }
}
