package app.wire;

/**
 * Builds one log message in place: build() hands out the instance, and the next ensureMutable()
 * copies it first, so a message once built never changes.
 */
public final class MessageBuilder<T extends MessageBuilder.Copyable<T>> {

  /** A message that can copy itself. */
  public interface Copyable<T> {
    T copy();
  }

  public T instance;
  private boolean built;

  public MessageBuilder(T instance) {
    this.instance = instance;
  }

  /**
   * The instance is copied only once after a build, so several changes between builds share one
   * copy.
   */
  public void ensureMutable() {
    if (built) {
      instance = instance.copy();
      built = false;
    }
  }

  public Object build() {
    // Building twice with no change in between returns the same instance.
    built = true;
    return instance;
  }
}
