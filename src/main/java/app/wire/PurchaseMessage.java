/*
 * Holds the billing log's failure entry: a ResultDetails and a quantity, set through static
 * setters on a builder's instance.
 */
package app.wire;

/** The billing log's failure entry: the result's details and a quantity. */
public final class PurchaseMessage extends BaseMessage implements MessageBuilder.Copyable<PurchaseMessage> {
  ResultDetails details;
  int quantity;

  public static MessageBuilder<PurchaseMessage> newBuilder() {
    return new MessageBuilder<>(new PurchaseMessage());
  }

  public static void setDetails(PurchaseMessage message, ResultDetails details) {
    message.details = details;
  }

  public static void setQuantity(PurchaseMessage message, int quantity) {
    message.quantity = quantity;
  }

  @Override
  public PurchaseMessage copy() {
    PurchaseMessage copy = new PurchaseMessage();
    // Only the reference is copied, so the copy and the original share one ResultDetails object.
    copy.details = details;
    copy.quantity = quantity;
    return copy;
  }
}
