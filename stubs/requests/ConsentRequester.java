// Stand-in for the consent service's requester: its executor runs on the main thread.
package requests;

import consent.ConsentComponent;
import consent.MainThread;

import java.util.concurrent.Executor;

public final class ConsentRequester {
    public final ConsentComponent component;
    public final Object executor = (Executor) MainThread.handler::post;

    public ConsentRequester(ConsentComponent component) {
        this.component = component;
    }
}
