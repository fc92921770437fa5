// Stand-in for the consent service's request parameters.
package params;

public final class RequestParameters {
    public boolean tagged;

    public RequestParameters() {
    }

    public RequestParameters(RequestParameters base) {
        this.tagged = base.tagged;
    }
}
