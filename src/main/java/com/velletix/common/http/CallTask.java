/*
 * Runnable that performs one HttpCall through a Connector and reports the outcome to the callback
 * it was built with. Each constructor sets only one of callback and typedCallback. The Response,
 * or the IOException on failure, is passed to State together with that callback.
 */
package com.velletix.common.http;

import com.velletix.common.http.core.Callback;
import com.velletix.common.http.core.Connector;
import com.velletix.common.http.core.TypedCallback;
import com.velletix.common.http.state.State;

import java.io.IOException;

public class CallTask implements Runnable {

    /**
     * Starts at State.IDLE and is never reassigned here, so every report goes through that one
     * state.
     */
    private State state = State.IDLE;
    private HttpCall call;
    private Callback callback;
    private TypedCallback typedCallback;
    private Connector connector;

    public CallTask(HttpCall call, Callback callback, Connector connector) {
        this.call = call;
        this.callback = callback;
        this.connector = connector;
    }

    public CallTask(HttpCall call, TypedCallback callback, Connector connector) {
        this.call = call;
        this.typedCallback = callback;
        this.connector = connector;
    }

    @Override
    public void run() {
        // Runtime exceptions from the connector are wrapped in an IOException so the callbacks
        // are told the call failed.
        try {
            Response response;
            try {
                response = connector.execute(call);
            } catch (RuntimeException e) {
                throw new IOException(e);
            }
            if (callback != null) {
                state.onSuccess(callback, response);
            }
            // If both callbacks were set, callback would be told first; each constructor leaves
            // the other one null.
            if (typedCallback != null) {
                state.onSuccess(typedCallback, response);
            }
        } catch (IOException e) {
            state.onFailure(callback, call.request, e);
            if (typedCallback != null) {
                state.onFailure(typedCallback, call.request, e);
            }
        }
    }
}
