/*
 * Backs a mutable string list with a list of raw elements. get converts a ByteString or byte[]
 * element to a String and writes the result back only when the bytes are valid UTF-8; otherwise
 * the original bytes stay in place for getRaw and are decoded again on each call. Mutators first
 * call ensureMutable from GuardedList. The boolean constructor builds an immutable empty instance,
 * and mutableCopyWithCapacity copies raw elements without decoding them.
 */
package app.wire;

import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

/**
 * A string list that keeps its elements in raw form (strings, byte sequences or UTF-8 byte
 * arrays) and converts them to strings lazily on access.
 */
public final class LazyStringList extends GuardedList
    implements RawStringList, RandomAccess {

  @SuppressWarnings("unchecked")
  private static final LazyStringList EMPTY_LIST =
          new LazyStringList(false);

  /**
   * Holds String, ByteString or byte[] elements; get casts any other kind to byte[].
   */
  public final List<Object> list;

  public LazyStringList() {
    // Starts with a capacity of 10.
    this(10);
  }

  public LazyStringList(int initialCapacity) {
    this(new ArrayList<>(initialCapacity));
  }

  @SuppressWarnings("unchecked")
  public LazyStringList(ArrayList<?> list) {
    super(true);
    // The given list is used as is, not copied, so later changes made to it through other
    // references show in this list.
    this.list = (List<Object>) list;
  }

  @SuppressWarnings("unchecked")
  public LazyStringList(boolean ignore) {
    super(false);
    // Collections.emptyList rejects additions, on top of the immutable flag passed to super.
    list = Collections.emptyList();
  }

  @Override
  public String get(int index) {
    Object o = list.get(index);
    if (o instanceof String) {
      return (String) o;
    } else if (o instanceof ByteString) {
      ByteString bs = (ByteString) o;
      String s = bs.size() == 0 ? "" : bs.toString(WireUtil.UTF_8);
      // Caching only valid UTF-8 keeps the original bytes when decoding would have replaced
      // malformed sequences.
      if (bs.isValidUtf8()) {
        list.set(index, s);
      }
      return s;
    } else {
      byte[] ba = (byte[]) o;
      String s = new String(ba, WireUtil.UTF_8);
      if (Utf8Utils.processor.isValidUtf8(ba, 0, ba.length)) {
        list.set(index, s);
      }
      return s;
    }
  }

  @Override
  public Object getRaw(int index) {
    return list.get(index);
  }

  @Override
  public int size() {
    return list.size();
  }

  @Override
  public String set(int index, String s) {
    ensureMutable();
    // Returns the previous element converted to a String.
    return asString(list.set(index, s));
  }

  @Override
  public void add(int index, String element) {
    ensureMutable();
    list.add(index, element);
    modCount++;
  }

  @Override
  public boolean addAll(int index, Collection<? extends String> c) {
    ensureMutable();
    // Raw elements of another RawStringList are copied as they are, so ByteString and byte[]
    // entries stay undecoded.
    Collection<?> collection = c instanceof RawStringList ? ((RawStringList) c).underlyingElements() : c;
    boolean ret = list.addAll(index, collection);
    modCount++;
    return ret;
  }

  @Override
  public boolean addAll(Collection<? extends String> c) {
    // Appends at the end.
    return addAll(size(), c);
  }

  @Override
  public void clear() {
    ensureMutable();
    list.clear();
    modCount++;
  }

  @Override
  public String remove(int index) {
    ensureMutable();
    Object o = list.remove(index);
    modCount++;
    return asString(o);
  }

  @Override
  public List<?> underlyingElements() {
    // Read-only view of the raw elements.
    return Collections.unmodifiableList(list);
  }

  @Override
  public RawStringList unmodifiableView() {
    // An immutable instance already rejects changes, so it is returned itself.
    return mutable ? new UnmodifiableStringList(this) : this;
  }

  @Override
  public CopyableList mutableCopyWithCapacity(int capacity) {
    // Example: three elements with capacity 2 throws; a capacity equal to the size is allowed.
    if (capacity < size()) {
      throw new IllegalArgumentException();
    }
    ArrayList<Object> newList = new ArrayList<>(capacity);
    newList.addAll(list);
    return new LazyStringList(newList);
  }

  public static String asString(Object o) {
    if (o instanceof String) {
      return (String) o;
    } else if (o instanceof ByteString) {
      ByteString bs = (ByteString) o;
      // Decodes like get but never caches, since the element has already left the list.
      return bs.size() == 0 ? "" : bs.toString(WireUtil.UTF_8);
    } else {
      return new String((byte[]) o, WireUtil.UTF_8);
    }
  }
}
