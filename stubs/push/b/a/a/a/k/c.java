package b.a.a.a.k;

/**
 * Stand-in of the push service client (no push service runs here): the listener that a finished
 * token request is handed to.
 */
public interface c<T> {
    void a(h<T> task);
}
