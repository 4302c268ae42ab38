/*
 * Call implementation that pairs a request with the client's timeout config. On enqueue it wraps a
 * CallTask for either callback type in a FutureTask and puts it on the shared ThreadManager2
 * queue. The task is then handed to the thread pool in queue order and runs off the caller's
 * thread.
 */
package com.velletix.common.http;

import com.velletix.common.http.core.Call;
import com.velletix.common.http.core.Callback;
import com.velletix.common.http.core.Connector;
import com.velletix.common.http.core.TypedCallback;

import java.util.concurrent.FutureTask;

public class HttpCall implements Call {

    private Connector connector = new HttpExecutor();
    final HttpClient.Config config;
    final Request request;

    public HttpCall(HttpClient.Config config, Request request) {
        this.config = config;
        this.request = request;
    }

    @Override
    public void enqueue(Callback callback) {
        CallTask task = new CallTask(this, callback, connector);
        ThreadManager2.getInstance().enqueue(new FutureTask<>(task, null));
    }

    @Override
    public void enqueue(TypedCallback callback) {
        CallTask task = new CallTask(this, callback, connector);
        ThreadManager2.getInstance().enqueue(new FutureTask<>(task, null));
    }
}
