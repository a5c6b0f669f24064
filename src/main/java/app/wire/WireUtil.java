package app.wire;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Constants of the wire format. */
public final class WireUtil {
  public static final Charset UTF_8 = StandardCharsets.UTF_8;
}
