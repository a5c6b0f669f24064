package app.wire;

/** What a message's schema is built from. */
public interface MessageInfo {
  boolean isProto2();

  Message getDefaultInstance();

  int getSyntax();
}
