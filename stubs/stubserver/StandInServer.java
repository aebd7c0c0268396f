package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import bms.privacy.KeyProvider;

/**
 * Stand-in for the maker's server, which cannot be had: a small HTTP server on this machine's
 * loopback. The program sends every request as a form POST to one address, so the server tells
 * them apart by their fields and hands each to the first handler that takes it. Each area adds
 * the handlers of its own requests. The few addresses the program fetches with GET (the licence
 * agreement, the release download, the app store's pages) are served by path as pages. Starting
 * it points the program's server setting at it.
 */
public final class StandInServer {
	/** Answers one kind of request; returns null when the request is not of its kind. */
	public interface Handler {
		String answer(Map<String, String> fields);
	}

	private final HttpServer server;
	private final List<Handler> handlers = new ArrayList<Handler>();
	private final Map<String, Handler> pages = new LinkedHashMap<String, Handler>();

	private StandInServer(HttpServer server) {
		this.server = server;
	}

	/** Starts the server on the given loopback port (0 = any free port) and points the program at it. */
	public static StandInServer start(int port) throws IOException {
		HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		final StandInServer standIn = new StandInServer(http);
		http.createContext("/", exchange -> standIn.handle(exchange));
		http.start();
		System.setProperty(KeyProvider.SERVER_PROPERTY, standIn.url());
		return standIn;
	}

	/**
	 * Starts the server with the handlers of every area of the program: licence keys, accounts,
	 * backups (kept under store), anti-theft, cloud scan (with the store's pages), whitelist and the
	 * main screen's requests and pages.
	 */
	public static StandInServer startAll(int port, File store) throws IOException {
		StandInServer standIn = start(port);
		AccountHandler accounts = new AccountHandler();
		standIn.add(new LicenceHandler()).add(accounts).add(new BackupHandler(accounts, store))
				.add(new AntiTheftHandler(accounts)).add(new CloudScanAnswers().addPagesTo(standIn)).add(new WhitelistAnswers());
		AppMainHandlers.addTo(standIn);
		return standIn;
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public synchronized StandInServer add(Handler handler) {
		handlers.add(handler);
		return this;
	}

	/** The first handler of the given kind, for a test to see what the server kept or to play the web side. */
	public synchronized <T extends Handler> T handler(Class<T> kind) {
		for (Handler handler : handlers) {
			if (kind.isInstance(handler)) {
				return kind.cast(handler);
			}
		}
		return null;
	}

	/** Answers GET requests for the path (the query's fields handed in), as a web server serves a page. */
	public synchronized StandInServer page(String path, Handler handler) {
		pages.put(path, handler);
		return this;
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		byte[] request = readAll(exchange.getRequestBody());
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		Map<String, String> fields = type != null && type.startsWith("multipart/form-data")
				? parseMultipart(request, type) : parseForm(new String(request, StandardCharsets.UTF_8));
		fields.putAll(parseForm(exchange.getRequestURI().getRawQuery()));
		String answer = null;
		synchronized (this) {
			Handler page = "GET".equals(exchange.getRequestMethod()) ? pages.get(exchange.getRequestURI().getPath()) : null;
			for (Handler handler : page == null ? handlers : List.of(page)) {
				answer = handler.answer(fields);
				if (answer != null) {
					break;
				}
			}
		}
		byte[] body = (answer == null ? "" : answer).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	static Map<String, String> parseForm(String form) {
		Map<String, String> fields = new LinkedHashMap<String, String>();
		if (form == null || form.length() == 0) {
			return fields;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			String name = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
		return fields;
	}

	/**
	 * The parts of a multipart/form-data body: a text part under its name; a file part as its
	 * content in Base64 under its name, and its file name under name + ".filename".
	 */
	static Map<String, String> parseMultipart(byte[] body, String contentType) {
		Map<String, String> fields = new LinkedHashMap<String, String>();
		int at = contentType.indexOf("boundary=");
		if (at < 0) {
			return fields;
		}
		String boundary = "--" + contentType.substring(at + 9).split(";")[0].replace("\"", "").trim();
		String text = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
			int headerEnd = part.indexOf("\r\n\r\n");
			if (headerEnd < 0) {
				continue;
			}
			String headers = part.substring(0, headerEnd);
			String content = part.substring(headerEnd + 4);
			if (content.endsWith("\r\n")) {
				content = content.substring(0, content.length() - 2);
			}
			String name = headerValue(headers, "name");
			String fileName = headerValue(headers, "filename");
			if (name == null) {
				continue;
			}
			byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
			if (fileName == null) {
				fields.put(name, new String(bytes, StandardCharsets.UTF_8));
			} else {
				fields.put(name, java.util.Base64.getEncoder().encodeToString(bytes));
				fields.put(name + ".filename", fileName);
			}
		}
		return fields;
	}

	private static String headerValue(String headers, String key) {
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
		return m.find() ? m.group(1) : null;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int read;
		while ((read = in.read(buffer)) > 0) {
			bytes.write(buffer, 0, read);
		}
		return bytes.toByteArray();
	}
}
