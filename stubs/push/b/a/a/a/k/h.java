package b.a.a.a.k;

/**
 * Stand-in of the push service client (no push service runs here): a finished request, with e()
 * telling whether it succeeded and b() giving its result.
 */
public class h<T> {
    private final T result;

    public h(T result) {
        this.result = result;
    }

    public boolean e() {
        return result != null;
    }

    public T b() {
        return result;
    }

    /** The request is already finished, so the listener hears of it at once. */
    public h<T> addOnCompleteListener(c<T> listener) {
        listener.a(this);
        return this;
    }
}
