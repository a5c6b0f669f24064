// Stand-in for Firebase component injection, which no registry here serves: an interop component.
package x9;

public interface a_2 {
}
