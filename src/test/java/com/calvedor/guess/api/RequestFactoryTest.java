package com.calvedor.guess.api;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calvedor.guess.bean.GuessItem;
import com.calvedor.guess.bean.ListInfo;
import com.calvedor.guess.manager.SessionManager;
import com.dalbeto.listener.RequestListener;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Requests built by RequestFactory reach a small server on the configured address, and its answers
 * go through ResponseParser as the screens' callbacks hand them on.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestFactoryTest {
    private HttpServer server;
    /**
     * Decoded form fields of the latest request. The map is cleared per request, so a field absent
     * from a later request reads as null.
     */
    private final Map<String, String> form = new HashMap<String, String>();
    private String path;
    /**
     * Reply text the handler writes back. It must be set before a request is built, because the
     * handler calls getBytes on it.
     */
    private String answer;
    /**
     * Set by the listener on delivery and reset by send(). Null means no answer has arrived yet.
     */
    private String body;

    /**
     * Both outcomes end in body, so send() stops waiting either way. An error reads as "error
     * <code>".
     */
    private final RequestListener listener = new RequestListener() {
        public void onSuccess(Map headers, String text, byte[] bytes) { body = text; }
        public void onError(int code) { body = "error " + code; }
    };

    @Before
    public void startServer() throws Exception {
        // The app's stand-in backend, when another test left it running, holds the same port.
        Object running = System.getProperties().get("com.calvedor.guess.server.GuessServer");
        if (running instanceof Runnable)
            ((Runnable) running).run();
        // Fixed port with the default backlog. The factory's configured address must point here,
        // as the basePath assertion below shows.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8089), 0);
        server.createContext("/", exchange -> {
            path = exchange.getRequestURI().getPath();
            form.clear();
            // Splits an urlencoded body into pairs. The limit -1 keeps empty values, so "a=" gives
            // two parts and is stored as "". Pairs without exactly one '=', such as "a=b=c", are
            // dropped.
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                String[] kv = pair.split("=", -1);
                if (kv.length == 2)
                    form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
            // The content length is the UTF-8 byte count, not the character count, so non-ASCII
            // answers are framed with the right size.
            byte[] out = answer.getBytes(UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Polls up to 250 times at 20 ms each, about five seconds, idling the main looper each turn so
     * callbacks posted there can run. It returns null if nothing arrived, and clears body so the
     * next call waits for a fresh answer.
     */
    private String send() throws InterruptedException {
        for (int i = 0; i < 250 && body == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        String result = body;
        body = null;
        return result;
    }

    @Test
    public void loginKeepsTheSessionThatLaterRequestsCarry() throws Exception {
        answer = "{\"\":\"1\",\"token\":\"tk9\",\"head\":\"img/u.png\",\"integral\":\"25\",\"realname\":\"Ann\"}";
        // The reply's head, integral and realname fields are what fill the session checked below.
        RequestFactory.buildLoginRequest(listener, "13800000000", "pw-hash");
        String reply = send();

        assertEquals("/uRequest/login", path);
        assertEquals("13800000000", form.get("lname"));
        assertEquals("pw-hash", form.get(""));
        // An empty return means the reply was accepted. The session asserted next is filled by
        // this same call, since the reply reaches nothing else.
        assertEquals("", ResponseParser.parseRegisterResult(reply, "13800000000", "pw-hash"));
        SessionManager session = SessionManager.getInstance();
        assertTrue(session.isLoggedIn());
        assertEquals("http://127.0.0.1:8089/img/u.png", session.getBasePath());
        assertEquals(25, session.getTotal());
        assertEquals("Ann", session.getDescription());

        // Any JSON will do here, because only the outgoing form is checked, to see that the token
        // kept from login is sent.
        answer = "{}";
        RequestFactory.buildIndexRequest(listener);
        send();
        assertEquals("tk9", form.get("token"));
    }

    @Test
    public void showListSendsItsPageAndReadsPostsWithTheirComments() throws Exception {
        answer = "{\"systime\":\"1700000000000\",\"prizenum\":\"7\",\"list\":["
                + "{\"\":\"31\",\"loginname\":\"13912345678\",\"prisenum\":\"4\",\"myprisenum\":\"1\","
                + "\"commentlist\":[{\"\":\"5\",\"message\":\"nice\",\"loginname\":\"13700001111\"}]},"
                + "{\"\":\"32\",\"loginname\":\"13600002222\",\"realname\":\"Bo\",\"prisenum\":\"0\"}]}";
        // The three numeric arguments reach the form as pageindex 2, pagesize 10 and type 2.
        RequestFactory.buildShowTimeListRequest(listener, 2, 10, 2);
        String reply = send();

        assertEquals("/newGoodsRequest/listShowTime", path);
        assertEquals("2", form.get("pageindex"));
        assertEquals("10", form.get("pagesize"));
        assertEquals("2", form.get("type"));
        ArrayList<GuessItem> items = new ArrayList<GuessItem>();
        ListInfo info = new ListInfo();
        // items and info are filled in place; an empty return means success.
        assertEquals("", ResponseParser.parseRankList(reply, items, info));
        assertEquals(2, items.size());
        assertEquals(31, items.get(0).id);
        // myprisenum "1" reads as isPrised true.
        assertTrue(items.get(0).isPrised);
        // Login names are masked to their first three and last four digits, so 13912345678 becomes
        // 139****5678. Comment authors are masked the same way.
        assertEquals("139****5678", items.get(0).loginName);
        assertEquals("137****1111", items.get(0).comments.get(0).name);
        assertEquals("Bo", items.get(1).realName);
        // systime arrives as a string and is read as a long.
        assertEquals(1700000000000L, info.sysTime);
        assertEquals(7, info.prizeTotal);
    }
}
