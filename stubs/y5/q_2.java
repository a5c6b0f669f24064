// Stand-in for Google Android DataTransport (the event store behind Firebase), which no registry here serves: where events go.
package y5;

public final class q_2 {
}
