package app.wire;

/** A message that knows its encoded size. */
public abstract class BaseMessage implements Message {

  /** The number of bytes the schema writes for this message. */
  public int serializedSize(Schema schema) {
    // The size is measured by encoding the whole message into a scratch buffer, so each call costs
    // a full write.
    ArrayCodedOutput output = new ArrayCodedOutput();
    schema.writeTo(this, new CodedFieldWriter(output));
    return output.size();
  }
}
