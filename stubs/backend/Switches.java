// Stand-in for the ads service's switches: each a fixed value.
package backend;

public final class Switches {
    public static final Switches backgroundLoad = new Switches(false);
    private final Object value;

    public Switches(Object value) {
        this.value = value;
    }

    public Object value() {
        return this.value;
    }
}
