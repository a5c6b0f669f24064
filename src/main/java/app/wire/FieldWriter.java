/*
 * Declares the write calls a Schema makes for each field of a message. Each takes the field number
 * first, then the value. There is one method per protocol-buffer field type, plus writeGroup and
 * writeMessage for nested values.
 */
package app.wire;

import com.google.protobuf.ByteString;

/** Writes the fields of a message, each under its field number. */
public interface FieldWriter {
  void writeSInt32(int fieldNumber, int value);

  void writeSInt64(int fieldNumber, long value);

  void writeInt32(int fieldNumber, int value);

  void writeInt64(int fieldNumber, long value);

  void writeBool(int fieldNumber, boolean value);

  void writeBytes(int fieldNumber, ByteString value);

  void writeDouble(int fieldNumber, double value);

  void writeFixed32(int fieldNumber, int value);

  void writeSFixed32(int fieldNumber, int value);

  void writeFixed64(int fieldNumber, long value);

  void writeFloat(int fieldNumber, float value);

  /**
   * Unlike the scalar calls, a nested value comes as an Object together with the Schema that
   * writes its own fields.
   */
  void writeGroup(int fieldNumber, Object value, Schema schema);

  void writeUInt32(int fieldNumber, int value);

  void writeUInt64(int fieldNumber, long value);

  void writeMessage(int fieldNumber, Object value, Schema schema);

  void writeEnum(int fieldNumber, int value);

  void writeSFixed64(int fieldNumber, long value);
}
