// Stand-in for the ads service's ad request, built from a RequestBuilder.
package admodel;

import requests.RequestBuilder;

public final class Request {
    public final Object payload;

    public Request(RequestBuilder builder) {
        this.payload = builder;
    }
}
