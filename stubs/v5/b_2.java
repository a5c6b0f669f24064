// Stand-in for Google Android DataTransport (the event store behind Firebase), which no registry here serves: an event encoding.
package v5;

public final class b_2 {
    public final String name;

    public b_2(String name) {
        this.name = name;
    }
}
