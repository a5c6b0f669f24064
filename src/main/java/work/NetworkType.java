package work;

/** The kind of network a piece of work asks for. */
public enum NetworkType {
    /** A metered connection, such as mobile data. */
    METERED
}
