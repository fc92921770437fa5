// Stand-in for the consent service's consent information.
package consent;

import client.ClientInfo;

import requests.ConsentRequester;

public final class ConsentInfo {
    public final ConsentRequester requester;
    public final ClientInfo store;

    public ConsentInfo(ConsentRequester requester, ClientInfo store) {
        this.requester = requester;
        this.store = store;
    }
}
