// Stand-in for Firebase component injection, which no registry here serves: a provider of a component.
package la;

public interface b_2 {
    Object get();
}
