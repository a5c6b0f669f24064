/*
 * Holds a default message, an encoded info string and its object table, and decodes a flags int
 * from the start of the string at construction. A char below 0xD800 is the whole value; each
 * higher char adds 13 low bits, and the first char below 0xD800 supplies the top bits. Bit 0 of
 * flags decides isProto2 and getSyntax.
 */
package app.wire;

public final class RawMessageInfo implements MessageInfo {
  public final Message defaultInstance;
  public final String info;
  public final Object[] objects;
  public final int flags;

  public RawMessageInfo(Message defaultInstance, String info, Object[] objects) {
    this.defaultInstance = defaultInstance;
    this.info = info;
    this.objects = objects;

    int position = 0;
    int value = info.charAt(position++);
    if (value < 0xD800) {
      flags = value;
    } else {
      int result = value & 0x1FFF;
      int shift = 13;
      // Example: chars 0xE005 then 0x0003 give 5 from the first, then flags = 5 | (3 << 13) =
      // 24581.
      while ((value = info.charAt(position++)) >= 0xD800) {
        result |= (value & 0x1FFF) << shift;
        shift += 13;
      }
      flags = result | (value << shift);
    }
  }

  @Override
  public boolean isProto2() {
    return (flags & 1) == 1;
  }

  @Override
  public Message getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public int getSyntax() {
    return (flags & 1) != 0 ? 1 : 2;
  }
}
