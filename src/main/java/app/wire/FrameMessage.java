/*
 * Holds the frame count of the billing log's success entry. newBuilder wraps a fresh instance, and
 * setFrameCount sets the count through a static call.
 */
package app.wire;

/** The billing log's success entry: a frame count. */
public final class FrameMessage extends BaseMessage implements MessageBuilder.Copyable<FrameMessage> {
  int frameCount;

  public static MessageBuilder<FrameMessage> newBuilder() {
    return new MessageBuilder<>(new FrameMessage());
  }

  public static void setFrameCount(FrameMessage message, int frameCount) {
    message.frameCount = frameCount;
  }

  /**
   * MessageBuilder.ensureMutable calls this, so a message handed out by build keeps its count.
   */
  @Override
  public FrameMessage copy() {
    FrameMessage copy = new FrameMessage();
    copy.frameCount = frameCount;
    return copy;
  }
}
