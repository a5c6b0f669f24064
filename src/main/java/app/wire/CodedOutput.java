package app.wire;

import com.google.protobuf.ByteString;

/**
 * Encodes fields in the protocol-buffer wire format: a tag (field number and wire type) and then
 * the value, as a varint (type 0), 8 little-endian bytes (type 1), a length-prefixed run (type 2)
 * or 4 little-endian bytes (type 5).
 */
public abstract class CodedOutput {
  /** The writer that nested messages and groups are written through. */
  public FieldWriter fieldWriter;

  public abstract void write(byte value);

  public final void writeTag(int fieldNumber, int wireType) {
    // Field 1 with type 2 is 0x0A, one byte; field 16 with type 0 is 128, two bytes.
    writeVarint32(fieldNumber << 3 | wireType);
  }

  /** Seven bits a byte, low bits first; the top bit says that more bytes follow. */
  public final void writeVarint32(int value) {
    // The value is masked to unsigned, so -1 takes five bytes, FF FF FF FF 0F, not ten.
    writeVarint64(value & 0xFFFFFFFFL);
  }

  public final void writeVarint64(long value) {
    // The unsigned shift means a negative long ends after ten bytes; 300 gives AC 02.
    while ((value & ~0x7FL) != 0) {
      write((byte) ((value & 0x7F) | 0x80));
      value >>>= 7;
    }
    write((byte) value);
  }

  /** A negative int32 is sign-extended to ten bytes, as an int64 of the same value. */
  public final void writeInt32Field(int fieldNumber, int value) {
    writeTag(fieldNumber, 0);
    writeVarint64(value);
  }

  public final void writeUInt32Field(int fieldNumber, int value) {
    writeTag(fieldNumber, 0);
    writeVarint32(value);
  }

  public final void writeUInt64Field(int fieldNumber, long value) {
    writeTag(fieldNumber, 0);
    writeVarint64(value);
  }

  public final void writeBoolField(int fieldNumber, boolean value) {
    writeTag(fieldNumber, 0);
    // A single byte of 0 or 1 is already a valid one-byte varint.
    write((byte) (value ? 1 : 0));
  }

  public final void writeFixed32Field(int fieldNumber, int value) {
    writeTag(fieldNumber, 5);
    // The low byte goes first: 0x01020304 is written as 04 03 02 01.
    for (int i = 0; i < 4; i++) {
      write((byte) (value >>> (8 * i)));
    }
  }

  public final void writeFixed64Field(int fieldNumber, long value) {
    writeTag(fieldNumber, 1);
    for (int i = 0; i < 8; i++) {
      write((byte) (value >>> (8 * i)));
    }
  }

  public final void writeBytesField(int fieldNumber, ByteString value) {
    writeTag(fieldNumber, 2);
    // The length is counted in bytes; an empty value writes the tag and one 0 byte.
    writeVarint32(value.size());
    for (int i = 0; i < value.size(); i++) {
      write(value.byteAt(i));
    }
  }
}
