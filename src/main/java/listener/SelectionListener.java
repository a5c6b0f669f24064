package listener;

/** Told about the picker's selection; the Edit picker needs no part of it. */
public interface SelectionListener {
}
