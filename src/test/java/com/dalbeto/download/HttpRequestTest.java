/*
 * Sends HttpRequest calls to an HttpServer on a free port. /echo records the method and body and
 * returns fixed JSON; /fail returns status 500. send() executes a request with one param, then
 * idles the main looper for up to ten seconds until the listener fills answer. The tests pin the
 * error codes: -2 for a server error and -1 when nothing is listening.
 */
package com.dalbeto.download;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dalbeto.app.AppContext;
import com.dalbeto.listener.RequestListener;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** HttpRequest through the served Volley against a small local server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpRequestTest {
    private HttpServer server;
    private String received;
    private String answer;

    @Before
    public void startServer() throws Exception {
        // Port 0 takes a free port; send() reads the real one back from getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            // Method and raw body joined, for example "POST name=a+b&" for the param "a b".
            received = exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
            byte[] body = "{\"ok\":1}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/fail", exchange -> {
            // The length 1 matches the single byte written next.
            exchange.sendResponseHeaders(500, 1);
            exchange.getResponseBody().write('!');
            exchange.close();
        });
        server.start();
        AppContext.init(0, RuntimeEnvironment.getApplication(), "");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void send(String method, String path) throws Exception {
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl(method, "http://127.0.0.1:" + server.getAddress().getPort() + path);
        // A space is urlencoded as '+', and the body ends with a trailing '&', as the echo check
        // shows.
        request.addParam("name", "a b");
        request.execute(new RequestListener() {
            public void onSuccess(Map headers, String body, byte[] bytes) {
                answer = body;
            }

            public void onError(int code) {
                answer = "error " + code;
            }
        });
        // Volley answers on the main looper.
        for (long end = System.currentTimeMillis() + 10000; answer == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void postSendsTheEncodedParamsAndDeliversTheBody() throws Exception {
        send("post", "/echo");
        assertEquals("POST name=a+b&", received);
        assertEquals("{\"ok\":1}", answer);
    }

    @Test
    public void serverErrorReportsMinusTwo() throws Exception {
        send("post", "/fail");
        assertEquals("error -2", answer);
    }

    @Test
    public void noServerReportsMinusOne() throws Exception {
        // The server is stopped before sending, so the request finds no listener on the port.
        server.stop(0);
        send("get", "/echo");
        assertEquals("error -1", answer);
    }
}
