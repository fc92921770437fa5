// Stand-in for the consent service's provider of its client store.
package consent;

import client.ClientInfo;

public final class ClientProvider {
    private final ClientInfo info;

    public ClientProvider(ClientInfo info) {
        this.info = info;
    }

    public ClientInfo get() {
        return this.info;
    }
}
