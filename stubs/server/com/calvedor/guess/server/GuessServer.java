/*
 * Stand-in for the guess app's backend, which cannot be had. One small HTTP server on the loopback
 * address, port 8089 (JDK com.sun.net.httpserver), with in-memory state seeded at start (Backend).
 * It answers the form posts and the two multipart uploads that com.calvedor.guess.api.RequestFactory
 * sends with the JSON that ResponseParser reads, and serves the images and pages whose paths it
 * hands out. Plain JDK code, no app classes: tests and the start call start()/stop() in-process;
 * main() runs it alone.
 */
package com.calvedor.guess.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class GuessServer {

	public static final int PORT = 8089;

	private static HttpServer server;
	private static Backend backend;

	private GuessServer() {
	}

	/**
	 * Starts the server with freshly seeded state; a second call while it runs does nothing. One
	 * still running from another class loader (another Robolectric sandbox) is stopped first.
	 */
	public static synchronized void start() {
		if (server != null)
			return;
		Object other = System.getProperties().get(GuessServer.class.getName());
		if (other instanceof Runnable)
			((Runnable) other).run();
		try {
			server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		backend = new Backend();
		server.createContext("/", GuessServer::handle);
		server.start();
		System.getProperties().put(GuessServer.class.getName(), (Runnable) GuessServer::stop);
	}

	/** Stops the server and drops its state. */
	public static synchronized void stop() {
		if (server != null)
			server.stop(0);
		server = null;
		backend = null;
	}

	/** The last SMS code issued for a phone (the SMS itself is only printed), or null. */
	public static synchronized String smsCode(String phone) {
		return backend == null ? null : backend.lastCode.get(phone);
	}

	public static void main(String[] args) {
		start();
		System.out.println("guess stand-in server on http://127.0.0.1:" + PORT + "/");
	}

	private static void handle(HttpExchange ex) throws IOException {
		int status = 200;
		String type = "application/json; charset=UTF-8";
		byte[] out;
		try {
			String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
			String host = ex.getRequestHeaders().getFirst("Host");
			String base = "http://" + (host == null ? "127.0.0.1:" + PORT : host) + "/";
			byte[] body = ex.getRequestBody().readAllBytes();
			synchronized (GuessServer.class) {
				if (backend == null)
					throw new IllegalStateException("stopped");
				if (ex.getRequestMethod().equals("POST")) {
					Req req = new Req(ex.getRequestHeaders().getFirst("Content-Type"), body);
					out = json(backend.answer(path, req, base)).getBytes(UTF_8);
				} else if (backend.files.containsKey(path)) {
					out = backend.files.get(path);
					type = path.endsWith(".png") ? "image/png" : "image/jpeg";
				} else if (path.matches(".*\\.(png|jpe?g|gif)")) {
					out = png(path);
					type = "image/png";
				} else {
					out = ("<html><head><meta charset=\"utf-8\"></head><body><h3>"
							+ backend.page(path) + "</h3></body></html>").getBytes(UTF_8);
					type = "text/html; charset=UTF-8";
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			status = 500;
			out = String.valueOf(e).getBytes(UTF_8);
			type = "text/plain; charset=UTF-8";
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, out.length);
		ex.getResponseBody().write(out);
		ex.close();
	}

	/** A request's parameters: the last value of each name, and the uploaded files in order. */
	static final class Req {
		final Map<String, String> params = new HashMap<>();
		final List<byte[]> files = new ArrayList<>();
		final List<String> fileNames = new ArrayList<>();

		Req(String contentType, byte[] body) {
			String ct = contentType == null ? "" : contentType;
			Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
			if (ct.startsWith("multipart/") && b.find()) {
				multipart(new String(body, ISO_8859_1), "--" + b.group(1));
				return;
			}
			for (String pair : new String(body, UTF_8).split("&")) {
				int eq = pair.indexOf('=');
				if (pair.isEmpty() || eq < 0)
					continue;
				params.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
			}
		}

		private void multipart(String s, String delimiter) {
			int at = s.indexOf(delimiter);
			while (at >= 0 && !s.startsWith("--", at + delimiter.length())) {
				int start = s.indexOf("\r\n", at) + 2, next = s.indexOf(delimiter, start);
				if (next < 0)
					break;
				String part = s.substring(start, next - 2);
				int split = part.indexOf("\r\n\r\n");
				String head = part.substring(0, split), value = part.substring(split + 4);
				String name = attr(head, "name"), file = attr(head, "filename");
				if (file != null) {
					files.add(value.getBytes(ISO_8859_1));
					fileNames.add(file);
				} else if (name != null) {
					params.put(new String(name.getBytes(ISO_8859_1), UTF_8), new String(value.getBytes(ISO_8859_1), UTF_8));
				}
				at = next;
			}
		}

		private static String attr(String head, String name) {
			Matcher m = Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
			return m.find() ? m.group(1) : null;
		}
	}

	/** A JSON object from key/value pairs, in order; a null value leaves its key out. */
	static Map<String, Object> o(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2)
			if (kv[i + 1] != null)
				m.put((String) kv[i], kv[i + 1]);
		return m;
	}

	/** Writes maps as objects, lists as arrays and every other value as a string. */
	static String json(Object v) {
		StringBuilder sb = new StringBuilder();
		write(sb, v);
		return sb.toString();
	}

	private static void write(StringBuilder sb, Object v) {
		if (v instanceof Map) {
			sb.append('{');
			for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
				if (sb.charAt(sb.length() - 1) != '{')
					sb.append(',');
				write(sb, e.getKey());
				sb.append(':');
				write(sb, e.getValue());
			}
			sb.append('}');
		} else if (v instanceof List) {
			sb.append('[');
			for (Object e : (List<?>) v) {
				if (sb.charAt(sb.length() - 1) != '[')
					sb.append(',');
				write(sb, e);
			}
			sb.append(']');
		} else {
			String s = v instanceof Double ? money((Double) v) : String.valueOf(v);
			sb.append('"');
			for (char c : s.toCharArray()) {
				if (c == '"' || c == '\\')
					sb.append('\\').append(c);
				else if (c < 0x20)
					sb.append(String.format("\\u%04x", (int) c));
				else
					sb.append(c);
			}
			sb.append('"');
		}
	}

	static String money(double d) {
		return d == Math.rint(d) ? String.valueOf((long) d) : String.format("%.2f", d);
	}

	/** Reads a flat JSON object of strings and numbers, as the app's JsonBuilder writes it. */
	static Map<String, String> flat(String s) {
		Map<String, String> m = new HashMap<>();
		Matcher e = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"\\s*:\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|([^,}\\s]+))").matcher(s == null ? "" : s);
		while (e.find())
			m.put(unescape(e.group(1)), e.group(2) != null ? unescape(e.group(2)) : e.group(3));
		return m;
	}

	private static String unescape(String s) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c != '\\' || i + 1 == s.length()) {
				sb.append(c);
				continue;
			}
			c = s.charAt(++i);
			if (c == 'u') {
				sb.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16));
				i += 4;
			} else {
				sb.append(c == 'n' ? '\n' : c == 't' ? '\t' : c == 'r' ? '\r' : c == 'b' ? '\b' : c == 'f' ? '\f' : c);
			}
		}
		return sb.toString();
	}

	/** A 64x64 PNG: a solid square whose colour follows the path, on a light frame. */
	static byte[] png(String path) throws IOException {
		int size = 64, rgb = path.hashCode() & 0x7f7f7f | 0x202020;
		ByteArrayOutputStream raw = new ByteArrayOutputStream();
		try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
			for (int y = 0; y < size; y++) {
				z.write(0);
				for (int x = 0; x < size; x++) {
					int c = x < 4 || y < 4 || x >= size - 4 || y >= size - 4 ? 0xeeeeee : rgb;
					z.write(c >> 16);
					z.write(c >> 8);
					z.write(c);
				}
			}
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		DataOutputStream d = new DataOutputStream(png);
		d.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
		ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
		new DataOutputStream(ihdr).write(new byte[] {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
		chunk(d, "IHDR", ihdr.toByteArray());
		chunk(d, "IDAT", raw.toByteArray());
		chunk(d, "IEND", new byte[0]);
		return png.toByteArray();
	}

	private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
		CRC32 crc = new CRC32();
		crc.update(type.getBytes(ISO_8859_1));
		crc.update(data);
		d.writeInt(data.length);
		d.write(type.getBytes(ISO_8859_1));
		d.write(data);
		d.writeInt((int) crc.getValue());
	}
}
