// Stand-in for the ads service's background load.
package tasks;

import android.content.Context;

import admodel.Request;
import backend.OpenAdLoader;
import sdk.AdCallback;

public final class LoadTask implements Runnable {
    private final Context context;
    private final Request request;
    private final AdCallback callback;

    public LoadTask(Context context, Request request, AdCallback callback) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        new OpenAdLoader(this.context, null, this.request.payload, 1, this.callback).load();
    }
}
