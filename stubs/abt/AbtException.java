// Stand-in for Firebase A/B Testing, which no registry here serves: its failure.
package abt;

public class AbtException extends Exception {
    public AbtException(String message) {
        super(message);
    }
}
