// Stand-in for the ads service's client configuration.
package runtime;

import backend.Flags;

public final class ClientConfig {
    public static final ClientConfig instance = new ClientConfig();
    public final Flags flagReader = new Flags();
}
