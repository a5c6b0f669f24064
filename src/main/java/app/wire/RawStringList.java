package app.wire;

import java.util.List;

/** A list of strings that also hands out its elements in the raw form they are kept in. */
public interface RawStringList extends List<String> {
  Object getRaw(int index);

  List<?> underlyingElements();

  RawStringList unmodifiableView();
}
