/*
 * Immutable wrapper holding one Value reference set at construction.
 */
package app.holder;

public final class ValueHolder {
    public final Value value;

    public ValueHolder(Value value) {
        this.value = value;
    }
}
