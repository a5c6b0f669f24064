/*
 * Holds a billing result's code, message text and purchase type for the billing log. Fields are
 * set through static setters, and copy gives MessageBuilder a separate instance after build.
 */
package app.wire;

/** A billing result in the billing log: its code, message and purchase type. */
public final class ResultDetails extends BaseMessage implements MessageBuilder.Copyable<ResultDetails> {
  int code;
  /**
   * Starts as a non-null String, so an entry whose setMessage is never called still has text.
   */
  String message = "";
  int purchaseType;

  public static MessageBuilder<ResultDetails> newBuilder() {
    return new MessageBuilder<>(new ResultDetails());
  }

  public static void setCode(ResultDetails details, int code) {
    details.code = code;
  }

  public static void setMessage(ResultDetails details, String message) {
    details.message = message;
  }

  public static void setPurchaseType(ResultDetails details, int purchaseType) {
    details.purchaseType = purchaseType;
  }

  @Override
  public ResultDetails copy() {
    ResultDetails copy = new ResultDetails();
    copy.code = code;
    // Strings are immutable, so sharing the reference leaves the copy independent.
    copy.message = message;
    copy.purchaseType = purchaseType;
    return copy;
  }
}
