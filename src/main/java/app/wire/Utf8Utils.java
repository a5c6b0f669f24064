package app.wire;

/**
 * Static helpers for computing the UTF-8 length of character sequences, encoding them into
 * byte arrays and validating UTF-8 bytes.
 */
public final class Utf8Utils {

  /**
   * Shared validator for UTF-8 byte arrays.
   */
  public static final Utf8Validator processor = new Utf8Validator();

  /**
   * Returns the number of bytes needed to encode the sequence in UTF-8.
   */
  public static int encodedLength(CharSequence sequence) {
    // The count starts at one byte per char and adds the extra bytes for each wider char.
    int utf16Length = sequence.length();
    int utf8Length = utf16Length;
    int i = 0;

    // This loop optimizes for pure ASCII.
    while (i < utf16Length && sequence.charAt(i) < 0x80) {
      i++;
    }

    // This loop optimizes for chars less than 0x800.
    for (; i < utf16Length; i++) {
      char c = sequence.charAt(i);
      if (c < 0x800) {
        // (0x7f - c) >>> 31 is 1 only for c above 0x7F, e.g. 0xE9 adds 1 for a two-byte encoding.
        utf8Length += (0x7f - c) >>> 31;  // branch free!
      } else {
        utf8Length += encodedLengthGeneral(sequence, i);
        break;
      }
    }

    // Expansion is at most 3x, so a wrapped int sum always ends up below the char count.
    if (utf8Length < utf16Length) {
      // Necessary and sufficient condition for overflow because of maximum 3x expansion
      throw new IllegalArgumentException("UTF-8 length does not fit in int: "
          + (utf8Length + (1L << 32)));
    }
    return utf8Length;
  }

  private static int encodedLengthGeneral(CharSequence sequence, int start) {
    int utf16Length = sequence.length();
    int utf8Length = 0;
    for (int i = start; i < utf16Length; i++) {
      char c = sequence.charAt(i);
      if (c < 0x800) {
        utf8Length += (0x7f - c) >>> 31;  // branch free!
      } else {
        // Chars from 0x800 take 3 bytes; a surrogate pair takes 2 + 2 = 4 for its two chars and
        // the low half is skipped.
        utf8Length += 2;
        if (Character.MIN_SURROGATE <= c && c <= Character.MAX_SURROGATE) {
          // Check that we have a well-formed surrogate pair.
          int cp = Character.codePointAt(sequence, i);
          // A lone or reversed surrogate throws UnpairedSurrogateException.
          if (cp < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
            throw new UnpairedSurrogateException(i, utf16Length);
          }
          i++;
        }
      }
    }
    return utf8Length;
  }

  /**
   * Writes into out from offset, up to offset + length, and returns the index after the last byte
   * written.
   */
  public static int encodeUtf8(
      CharSequence in, byte[] out, int offset, int length) {
    int utf16Length = in.length();
    int j = offset;
    int i = 0;
    int limit = offset + length;
    // ASCII fast path; it stops at the first wider char or when the space runs out.
    for (char c; i < utf16Length && i + j < limit && (c = in.charAt(i)) < 0x80; i++) {
      out[j + i] = (byte) c;
    }
    if (i == utf16Length) {
      return j + utf16Length;
    }
    j += i;
    for (char c; i < utf16Length; i++) {
      c = in.charAt(i);
      if (c < 0x80 && j < limit) {
        out[j++] = (byte) c;
      } else if (c < 0x800 && j <= limit - 2) { // 11 bits, two UTF-8 bytes
        out[j++] = (byte) ((0xF << 6) | (c >>> 6));
        out[j++] = (byte) (0x80 | (0x3F & c));
      } else if ((c < Character.MIN_SURROGATE || Character.MAX_SURROGATE < c) && j <= limit - 3) {
        // Maximum single-char code point is 0xFFFF, 16 bits, three UTF-8 bytes
        out[j++] = (byte) ((0xF << 5) | (c >>> 12));
        out[j++] = (byte) (0x80 | (0x3F & (c >>> 6)));
        out[j++] = (byte) (0x80 | (0x3F & c));
      } else if (j <= limit - 4) {
        // Minimum code point represented by a surrogate pair is 0x10000, 17 bits,
        // four UTF-8 bytes
        final char low;
        if (i + 1 == in.length() || !Character.isSurrogatePair(c, (low = in.charAt(++i)))) {
          throw new UnpairedSurrogateException(i - 1, utf16Length);
        }
        int codePoint = Character.toCodePoint(c, low);
        out[j++] = (byte) ((0xF << 4) | (codePoint >>> 18));
        out[j++] = (byte) (0x80 | (0x3F & (codePoint >>> 12)));
        out[j++] = (byte) (0x80 | (0x3F & (codePoint >>> 6)));
        out[j++] = (byte) (0x80 | (0x3F & codePoint));
      } else {
        // If we are surrogates and we're not a surrogate pair, always throw an
        // UnpairedSurrogateException instead of an ArrayOutOfBoundsException.
        if ((Character.MIN_SURROGATE <= c && c <= Character.MAX_SURROGATE)
            && (i + 1 == in.length()
                || !Character.isSurrogatePair(c, in.charAt(i + 1)))) {
          throw new UnpairedSurrogateException(i, utf16Length);
        }
        throw new ArrayIndexOutOfBoundsException("Failed writing " + c + " at index " + j);
      }
    }
    return j;
  }

  /**
   * Determines if the given {@code byte} array is a valid UTF-8 encoded string.
   */
  public static boolean isValidUtf8(byte[] bytes, int index, int limit) {
    return processor.isValidUtf8(bytes, index, limit);
  }

  /**
   * Combines the byte before {@code index} and the bytes up to {@code limit} into one int when
   * the first is at most 0xF4 and the others are continuation bytes; returns -1 otherwise.
   */
  public static int incompleteState(byte[] bytes, int index, int limit) {
    // Index must be at least 1 and remaining at most 2, or the AssertionError is thrown.
    int remaining = limit - index;
    int byte1 = bytes[index - 1];
    switch (remaining) {
      case 0:
        // As signed bytes, -12 or less means a lead byte of at most 0xF4, and -65 or less a
        // continuation byte of 0x80 to 0xBF.
        if (byte1 <= -12) {
          return byte1;
        }
        break;
      case 1: {
        byte byte2 = bytes[index];
        if (byte1 <= -12 && byte2 <= -65) {
          return byte1 ^ (byte2 << 8);
        }
        break;
      }
      case 2: {
        byte byte2 = bytes[index];
        byte byte3 = bytes[index + 1];
        if (byte1 <= -12 && byte2 <= -65 && byte3 <= -65) {
          return (byte2 << 8) ^ byte1 ^ (byte3 << 16);
        }
        break;
      }
      default:
        throw new AssertionError();
    }
    return -1;
  }
}
