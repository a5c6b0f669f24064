package app.wire;

/** Writes the fields of one kind of message. */
public interface Schema {
  /**
   * BaseMessage.serializedSize runs this into an ArrayCodedOutput to count bytes.
   */
  void writeTo(Message message, FieldWriter writer);
}
