package app.wire;

/**
 * Checks UTF-8: each lead byte is followed by the continuation bytes it announces, with no
 * overlong form, no surrogate and nothing above U+10FFFF.
 */
public final class Utf8Validator {

  /**
   * This checks from bytes[index] up to limit, exclusive, and an empty range is valid. A limit
   * past bytes.length throws.
   */
  public boolean isValidUtf8(byte[] bytes, int index, int limit) {
    while (index < limit) {
      int lead = bytes[index++] & 0xFF;
      if (lead < 0x80) {
        continue;
      }
      int count;
      int min;
      // Bytes 0x80 to 0xC1 fall through to false: they are continuation bytes, or lead bytes used
      // only by overlong forms.
      if (lead >= 0xC2 && lead <= 0xDF) {
        count = 1;
        min = 0x80;
      } else if (lead >= 0xE0 && lead <= 0xEF) {
        count = 2;
        min = 0x800;
      } else if (lead >= 0xF0 && lead <= 0xF4) {
        count = 3;
        min = 0x10000;
      } else {
        return false;
      }
      // A sequence cut off by limit is invalid.
      if (limit - index < count) {
        return false;
      }
      // This keeps the lead byte's payload bits: 5 for one continuation byte, 4 for two, 3 for
      // three. E2 82 AC decodes to 0x20AC.
      int codePoint = lead & (0x3F >> count);
      for (int i = 0; i < count; i++) {
        int next = bytes[index++] & 0xFF;
        if ((next & 0xC0) != 0x80) {
          return false;
        }
        codePoint = codePoint << 6 | (next & 0x3F);
      }
      // This rejects overlong forms (E0 80 80 decodes to 0, below 0x800), surrogates such as ED A0
      // 80, and F4 90 80 80 or above.
      if (codePoint < min || codePoint > 0x10FFFF
          || (codePoint >= Character.MIN_SURROGATE && codePoint <= Character.MAX_SURROGATE)) {
        return false;
      }
    }
    return true;
  }
}
