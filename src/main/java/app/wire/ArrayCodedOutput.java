package app.wire;

import java.util.Arrays;

/** A CodedOutput into a byte array that grows as it is written. */
public final class ArrayCodedOutput extends CodedOutput {
  private byte[] buffer = new byte[32];
  private int position;

  @Override
  public void write(byte value) {
    // The buffer doubles when full: the 33rd byte grows it from 32 to 64, and the 65th to 128.
    if (position == buffer.length) {
      buffer = Arrays.copyOf(buffer, buffer.length * 2);
    }
    buffer[position++] = value;
  }

  public int size() {
    return position;
  }

  public byte[] toByteArray() {
    // This is a trimmed copy, so later writes do not change it.
    return Arrays.copyOf(buffer, position);
  }
}
