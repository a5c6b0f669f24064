// Stand-in for Firebase component injection, which no registry here serves: an interop component.
package y9;

public interface a_2 {
}
