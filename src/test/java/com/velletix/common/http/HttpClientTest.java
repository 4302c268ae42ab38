/*
 * Checks HttpClient's request path against the server's echo endpoint, which answers with the
 * method and parameters it received. Each call uses enqueue. Its callback completes a
 * CompletableFuture that the test thread waits on for up to 10 s, so a missing callback fails with
 * a timeout instead of hanging. Two callback kinds are used: a plain Callback that reads the code
 * and raw body, and SimpleCallback, whose onSuccess gets the body already parsed into its declared
 * type. The last case sends a request to a port with no listener to reach onFailure.
 */
package com.velletix.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velletix.common.http.core.Callback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpClientTest {
    private StubServer server;
    /**
     * JUnit creates a new test instance for each test, so each test gets its own client.
     */
    private final HttpClient client = new HttpClient.Builder().setConnectTimeout(3000).setReadTimeout(3000).build();

    @Before
    public void setUp() throws IOException {
        server = StubServer.startForTests();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("velletix.server");
    }

    @Test
    public void formPostReachesTypedCallbackParsed() throws Exception {
        // Example: name=示例 企业 and page=2 come back as {name=示例 企业, page=2}, so the space and the
        // non-ASCII text survive form encoding.
        assertEquals("POST {name=示例 企业, page=2}", echo(new Request.Builder().setUrl(server.url() + "/common/echo")
                .post(new FormBody.Builder().addParam("name", "示例 企业").addParam("page", "2").build()).build()));
    }

    @Test
    public void putAndDeleteGoOutUnderTheirOwnMethods() throws Exception {
        assertEquals("PUT {page=3}", echo(new Request.Builder().setUrl(server.url() + "/common/echo")
                .put(new FormBody.Builder().addParam("page", "3").build()).build()));
        // DELETE carries no body, so its parameter id=7 comes from the query string and is echoed
        // as {id=7}.
        assertEquals("DELETE {id=7}", echo(new Request.Builder().setUrl(server.url() + "/common/echo?id=7").delete(null).build()));
    }

    /** The echo's answer, read through a TypedCallback: the method and parameters that arrived. */
    private String echo(Request request) throws Exception {
        // A future carries either the parsed response or the IOException to get(), whichever
        // callback runs.
        final CompletableFuture<ApiResponse<Map<String, Object>>> answer = new CompletableFuture<>();
        client.newCall(request).enqueue(new SimpleCallback<ApiResponse<Map<String, Object>>>() {
            @Override
            public void onSuccess(ApiResponse<Map<String, Object>> response) {
                answer.complete(response);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                answer.completeExceptionally(e);
            }
        });
        // A completed exception makes get throw ExecutionException with the IOException as its
        // cause, which fails the test.
        ApiResponse<Map<String, Object>> response = answer.get(10, TimeUnit.SECONDS);
        assertTrue(response.isSuccess());
        // Joins the echoed "method" and "params" with a space, e.g. "PUT {page=3}".
        return response.getData().get("method") + " " + response.getData().get("params");
    }

    @Test
    public void getReachesCallbackAndAnUnreachableAddressFails() throws Exception {
        final CompletableFuture<String> body = new CompletableFuture<>();
        client.newCall(new Request.Builder().setUrl(server.url() + "/common/echo?q=abc").get().build()).enqueue(new Callback() {
            @Override
            public void onSuccess(Response response) {
                body.complete(response.getCode() + " " + response.getBody().string());
            }

            @Override
            public void onFailure(Request request, IOException e) {
                body.completeExceptionally(e);
            }
        });
        // The raw body is the server's JSON envelope with Code, success, Message and Data, the
        // same envelope ApiResponse reads in echo.
        assertEquals("200 {\"Code\":\"0000\",\"success\":true,\"Message\":\"ok\",\"Data\":{\"method\":\"GET\",\"params\":{\"q\":\"abc\"}}}",
                body.get(10, TimeUnit.SECONDS));

        int closedPort;
        // Binding port 0 gets a free port, and the try block closes it, so nothing listens there
        // when the request goes out.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        final CompletableFuture<IOException> failure = new CompletableFuture<>();
        client.newCall(new Request.Builder().setUrl("http://127.0.0.1:" + closedPort + "/x").get().build())
                .enqueue(new SimpleCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        // An answer from the closed port fails the future with an AssertionError,
                        // which get reports as an ExecutionException.
                        failure.completeExceptionally(new AssertionError("answered: " + response));
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        failure.complete(e);
                    }
                });
        assertTrue(failure.get(10, TimeUnit.SECONDS) instanceof IOException);
    }
}
