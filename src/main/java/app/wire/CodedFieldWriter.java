/*
 * Writes protobuf-style fields by turning each typed call into a CodedOutput call that picks the
 * wire form per type: zigzag varints for signed types, plain varints, fixed 32- and 64-bit words,
 * length-delimited bytes and messages, and start and end tagged groups. The constructor stores
 * itself in output.fieldWriter, and nested groups and messages are written through that field, so
 * writer and output must stay paired. Messages also need the output to be an ArrayCodedOutput.
 */
package app.wire;

import com.google.protobuf.ByteString;

/** Implements {@link FieldWriter} by forwarding to {@link CodedOutput}. */
public final class CodedFieldWriter implements FieldWriter {
  public final CodedOutput output;

  public CodedFieldWriter(CodedOutput output) {
    this.output = output;
    // Link the output back to this writer.
    this.output.fieldWriter = this;
  }

  @Override
  public void writeSInt32(int fieldNumber, int value) {
    // Zigzag: the arithmetic shift spreads the sign bit, so -1 becomes 1, 1 becomes 2 and -2
    // becomes 3, keeping small magnitudes in short varints.
    output.writeUInt32Field(fieldNumber, (value << 1) ^ (value >> 31));
  }

  @Override
  public void writeSInt64(int fieldNumber, long value) {
    // Same zigzag mapping for longs, using a 63-bit shift.
    output.writeUInt64Field(fieldNumber, (value << 1) ^ (value >> 63));
  }

  @Override
  public void writeInt32(int fieldNumber, int value) {
    output.writeInt32Field(fieldNumber, value);
  }

  @Override
  public void writeInt64(int fieldNumber, long value) {
    // Written through the unsigned path, so a negative long is sent as its two's-complement bits.
    output.writeUInt64Field(fieldNumber, value);
  }

  @Override
  public void writeBool(int fieldNumber, boolean value) {
    output.writeBoolField(fieldNumber, value);
  }

  @Override
  public void writeBytes(int fieldNumber, ByteString value) {
    output.writeBytesField(fieldNumber, value);
  }

  @Override
  public void writeDouble(int fieldNumber, double value) {
    // Raw bits keep NaN payloads unchanged; the double goes out as a fixed64 word.
    output.writeFixed64Field(fieldNumber, Double.doubleToRawLongBits(value));
  }

  @Override
  public void writeFixed32(int fieldNumber, int value) {
    output.writeFixed32Field(fieldNumber, value);
  }

  @Override
  public void writeSFixed32(int fieldNumber, int value) {
    // Shares the fixed32 path because the two's-complement bits of a signed value are sent
    // unchanged.
    output.writeFixed32Field(fieldNumber, value);
  }

  @Override
  public void writeFixed64(int fieldNumber, long value) {
    output.writeFixed64Field(fieldNumber, value);
  }

  @Override
  public void writeFloat(int fieldNumber, float value) {
    output.writeFixed32Field(fieldNumber, Float.floatToRawIntBits(value));
  }

  @SuppressWarnings("unchecked")
  @Override
  public void writeGroup(int fieldNumber, Object value, Schema schema) {
    // Wire type 3 opens the group and 4 closes it; nested fields go through output.fieldWriter in
    // between.
    output.writeTag(fieldNumber, 3);
    schema.writeTo((Message) value, output.fieldWriter);
    output.writeTag(fieldNumber, 4);
  }

  @Override
  public void writeUInt32(int fieldNumber, int value) {
    output.writeUInt32Field(fieldNumber, value);
  }

  @Override
  public void writeUInt64(int fieldNumber, long value) {
    output.writeUInt64Field(fieldNumber, value);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void writeMessage(int fieldNumber, Object value, Schema schema) {
    // Throws ClassCastException when the output is any other CodedOutput kind.
    ArrayCodedOutput arrayOutput = (ArrayCodedOutput) output;
    // Tag with the length-delimited wire type, then the message size and its fields.
    arrayOutput.writeVarint32(fieldNumber << 3 | 2);
    // The tag above is fieldNumber << 3 | 2, e.g. field 5 gives 42; the size is written before the
    // fields, so it must be computed first.
    arrayOutput.writeVarint32(((BaseMessage) value).serializedSize(schema));
    schema.writeTo((Message) value, arrayOutput.fieldWriter);
  }

  @Override
  public void writeEnum(int fieldNumber, int value) {
    // Enums go out as int32, so negative values are encoded like negative int32 values.
    output.writeInt32Field(fieldNumber, value);
  }

  @Override
  public void writeSFixed64(int fieldNumber, long value) {
    output.writeFixed64Field(fieldNumber, value);
  }
}
