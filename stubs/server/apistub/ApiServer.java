// Stand-in for the app's API server (the HaoConnect backend) for tests and local runs; it is not the real server.
package apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves the routes of the app on 127.0.0.1 from an in-memory store loaded from catalogue.json.
 * Replies are {"errorCode", "errorStr", "resultCount", "results", "extraInfo"}; every model field is
 * a string and every model carries its "modelType". A logged-in request carries the headers Userid
 * and Checkcode of its login. Requests run one at a time on the server's thread.
 */
public class ApiServer {

	private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
	private static final SecureRandom RANDOM = new SecureRandom();
	private static final Map<String, String> codes = new ConcurrentHashMap<>();
	private static ApiServer running;

	/** One request: query and form params, the uploaded file, the Host header and the logged-in user. */
	static final class Req {
		final Map<String, String> p = new HashMap<>();
		String host, checkCode, uploadName;
		byte[] upload;
		JsonObject me;

		String p(String key) { return p.getOrDefault(key, ""); }

		int num(String key, int otherwise) {
			try { return Integer.parseInt(p(key)); } catch (NumberFormatException e) { return otherwise; }
		}
	}

	/** Refuses the request with this errorCode and errorStr. */
	static final class Refusal extends RuntimeException {
		final int code;
		Refusal(int code, String errorStr) { super(errorStr); this.code = code; }
	}

	interface Route { JsonObject handle(Req r); }

	private final int port;
	private final JsonObject cat;
	private final Map<String, Route> routes = new HashMap<>();
	private final List<JsonObject> users, platforms, subjects, options, headerImages, logs;
	private final List<JsonObject> demands = new ArrayList<>(), replies = new ArrayList<>(), collects = new ArrayList<>(),
			messages = new ArrayList<>(), feedback = new ArrayList<>();
	private final Map<String, String> sessions = new HashMap<>(), deviceTokens = new HashMap<>();
	private final Map<String, byte[]> uploads = new HashMap<>();
	private int seq;

	public static synchronized ApiServer start(int port) {
		if (running == null) {
			running = new ApiServer(port);
		}
		return running;
	}

	public static void main(String[] args) {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8790;
		start(port);
		System.out.println("Stand-in API server on http://127.0.0.1:" + port + "/");
	}

	/** The last verification code issued to this telephone (no SMS is sent), or null. */
	public static String codeFor(String telephone) {
		return codes.get(telephone);
	}

	private ApiServer(int port) {
		this.port = port;
		try (InputStream in = ApiServer.class.getResourceAsStream("catalogue.json")) {
			cat = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
			users = rows("users");
			platforms = rows("platforms");
			subjects = rows("subjects");
			options = rows("subjectOptions");
			headerImages = rows("headerImages");
			logs = rows("messageLogs");
			for (JsonObject d : rows("demands")) {
				addDemand(s(d, "userID"), s(d, "descInfo"), s(d, "content"), s(d, "platform"), s(d, "option_lists"));
			}
			addRoutes();
			HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
			http.createContext("/", this::serve);
			http.start();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private void addRoutes() {
		// user
		routes.put("user/login", r -> {
			JsonObject u = userByTelephone(r.p("telephone"));
			if (u == null || !s(u, "password").equals(r.p("password"))) throw new Refusal(1, "手机号或密码错误");
			String checkCode = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
			sessions.put(checkCode, s(u, "id"));
			JsonObject auth = obj("userID", s(u, "id"), "loginTime", System.currentTimeMillis() / 1000, "checkCode", checkCode);
			return ok(user(u, r), obj("authInfo", auth), "登录成功");
		});
		routes.put("user/logout", r -> {
			me(r);
			sessions.remove(r.checkCode);
			return ok(null);
		});
		routes.put("user/send_verify_code", r -> {
			String telephone = r.p("telephone");
			registered(telephone, "1".equals(r.p("type")));
			String code = String.format("%06d", RANDOM.nextInt(1000000));
			codes.put(telephone, code);
			System.out.println("ApiServer: verification code for " + telephone + " is " + code);
			return ok(null, null, "验证码已发送");
		});
		routes.put("user/check_verify_code", r -> {
			checkCode(r);
			return ok(null);
		});
		routes.put("user/register", r -> {
			registered(r.p("telephone"), false);
			checkCode(r);
			return ok(user(insert(users, obj("telephone", r.p("telephone"), "username", r.p("telephone"), "headImg", "",
					"sex", "0", "birthday", "", "job", "", "password", r.p("password"))), r));
		});
		routes.put("user/reset_password", r -> {
			registered(r.p("telephone"), true);
			checkCode(r);
			JsonObject u = userByTelephone(r.p("telephone"));
			u.addProperty("password", r.p("password"));
			return ok(user(u, r));
		});
		routes.put("user/get_my_detail", r -> {
			me(r);
			JsonObject u = r.p("id").isEmpty() ? r.me : find(users, r.p("id"));
			if (u == null) throw new Refusal(1, "用户不存在");
			return ok(user(u, r));
		});
		routes.put("user/update", r -> {
			me(r);
			for (String key : new String[] { "username", "job", "sex", "birthday", "head_img" }) {
				if (r.p.containsKey(key)) r.me.addProperty(key.equals("head_img") ? "headImg" : key, r.p(key));
			}
			return ok(user(r.me, r));
		});
		routes.put("user/update_with_oldpassword", r -> {
			me(r);
			if (!s(r.me, "password").equals(r.p("oldpassword"))) throw new Refusal(1, "原密码错误");
			r.me.addProperty("password", r.p("newpassword"));
			return ok(user(r.me, r));
		});
		routes.put("user/update_device_token", r -> {
			deviceTokens.put(r.p("device_token"), r.me == null ? "" : s(r.me, "id"));
			return ok(null);
		});

		// demands, replies, collections
		routes.put("demand/list", r -> {
			String mine = "1".equals(r.p("mine")) ? me(r) : null;
			List<JsonObject> list = mine == null ? demands : where(demands, d -> s(d, "userID").equals(mine));
			return ok(page(newest(list), r, d -> demand(d, r)));
		});
		routes.put("demand/detail", r -> ok(demand(demand(r.p("id")), r)));
		routes.put("demand/add", r -> ok(demand(addDemand(me(r), r.p("desc_info"), r.p("content"), r.p("platform"),
				r.p("option_lists")), r)));
		routes.put("demand_reply/add", r -> {
			String me = me(r);
			JsonObject d = demand(r.p("demand_id"));
			JsonObject reply = insert(replies, obj("userID", me, "demandID", s(d, "id"), "content", r.p("content"),
					"appLink", r.p("app_link"), "status", "1"));
			insert(logs, obj("userID", s(d, "userID"), "mType", "2", "content", r.p("content"), "islook", "0",
					"demandID", s(d, "id"), "fromID", me));
			return ok(reply(reply, r));
		});
		routes.put("demand_reply/list", r -> ok(page(newest(where(replies, x -> s(x, "demandID").equals(r.p("demand_id")))),
				r, x -> reply(x, r))));
		routes.put("demand_reply/myreply", r -> {
			String me = me(r);
			return ok(page(newest(where(replies, x -> s(x, "userID").equals(me))), r, x -> reply(x, r)));
		});
		routes.put("collect/collect", r -> {
			String me = me(r), id = s(demand(r.p("demand_id")), "id");
			List<JsonObject> mine = where(collects, c -> s(c, "userID").equals(me) && s(c, "demandID").equals(id));
			if (mine.isEmpty()) insert(collects, obj("userID", me, "demandID", id));
			else collects.removeAll(mine);
			return ok(obj("isCollect", mine.isEmpty()));
		});
		routes.put("collect/list", r -> {
			String me = me(r);
			return ok(page(newest(where(collects, c -> s(c, "userID").equals(me))), r, c -> {
				JsonObject o = model("Collect", c, r, "id", "userID", "demandID", "createTime");
				JsonArray demandInfo = new JsonArray();
				demandInfo.add(demand(find(demands, s(c, "demandID")), r));
				o.add("demandInfo", demandInfo);
				return o;
			}));
		});

		// chat and message logs
		routes.put("message/list", r -> {
			String me = me(r), other = r.p("receiver_id");
			List<JsonObject> talk = where(messages, m -> s(m, "userID").equals(me) && s(m, "receiverID").equals(other)
					|| s(m, "userID").equals(other) && s(m, "receiverID").equals(me));
			for (JsonObject m : talk) {
				if (s(m, "receiverID").equals(me)) m.addProperty("isLook", "1");
			}
			int before = r.num("id_before", Integer.MAX_VALUE), after = r.num("id_after", -1), size = r.num("size", 10);
			List<JsonObject> shown = where(talk, m -> num(m, "id") < before && num(m, "id") > after);
			if (after < 0) shown = shown.subList(Math.max(0, shown.size() - size), shown.size());
			JsonArray a = new JsonArray();
			for (JsonObject m : shown) a.add(message(m, r));
			return ok(a);
		});
		routes.put("message/add", r -> {
			String me = me(r);
			JsonObject m = insert(messages, obj("userID", me, "receiverID", r.p("receiver_id"), "content", r.p("content"),
					"isLook", "0"));
			insert(logs, obj("userID", r.p("receiver_id"), "mType", "3", "content", r.p("content"), "islook", "0", "fromID", me));
			return ok(message(m, r));
		});
		routes.put("records/list", r -> {
			String me = me(r);
			Map<String, JsonObject> byPartner = new LinkedHashMap<>();
			for (JsonObject m : newest(messages)) {
				String other = s(m, "userID").equals(me) ? s(m, "receiverID") : s(m, "receiverID").equals(me) ? s(m, "userID") : null;
				if (other == null || byPartner.containsKey(other)) continue;
				int unlook = where(messages, x -> s(x, "userID").equals(other) && s(x, "receiverID").equals(me)
						&& s(x, "isLook").equals("0")).size();
				JsonObject record = obj("modelType", "Records", "id", s(m, "id"), "userID", me, "receiverID", other,
						"latestNews", s(m, "content"), "unlookNum", unlook, "createTime", s(m, "createTime"));
				record.add("userLocal", userLocal(other, r));
				byPartner.put(other, record);
			}
			return ok(page(new ArrayList<>(byPartner.values()), r, x -> x));
		});
		routes.put("message_log/list", r -> {
			String me = me(r);
			return ok(page(newest(where(logs, l -> s(l, "userID").equals(me))), r, l -> log(l, r)));
		});
		routes.put("message_log/unlooknum", r -> {
			String me = me(r);
			return ok(obj("count", where(logs, l -> s(l, "userID").equals(me) && s(l, "islook").equals("0")).size()));
		});
		routes.put("message_log/update", r -> {
			String me = me(r);
			JsonObject l = find(logs, r.p("id"));
			if (l == null || !s(l, "userID").equals(me)) throw new Refusal(1, "消息不存在");
			l.addProperty("islook", "1");
			return ok(log(l, r));
		});

		// catalogue, feedback, files
		routes.put("header_image/list", r -> ok(page(headerImages, r,
				h -> model("HeaderImage", h, r, "id", "title", "photo", "adType", "adValue"))));
		routes.put("platform/list", r -> ok(page(platforms, r, p -> model("Platform", p, r, "id", "title", "logo")),
				new JsonPrimitive(abs(s(cat, "platformLogo"), r)), ""));
		routes.put("subject/list", r -> ok(page(subjects, r, sub -> {
			JsonObject o = model("Subject", sub, r, "id", "title", "subjectType", "logo");
			JsonArray subjectOption = new JsonArray();
			for (JsonObject op : where(options, x -> s(x, "subjectID").equals(s(sub, "id")))) {
				subjectOption.add(model("SubjectOption", op, r, "id", "subjectID", "content", "price", "duration", "peopleNum"));
			}
			o.add("subjectOption", subjectOption);
			return o;
		})));
		routes.put("feedback/add", r -> ok(model("Feedback", insert(feedback, obj("userID", r.me == null ? "" : s(r.me, "id"),
				"content", r.p("content"))), r, "id", "userID", "content", "createTime")));
		// Plain JSON, not the reply envelope.
		routes.put("qiniu/upload", r -> {
			if (r.upload == null) throw new Refusal(1, "没有上传文件");
			String name = (++seq) + "_" + r.uploadName.replaceAll("[^A-Za-z0-9._-]", "");
			uploads.put(name, r.upload);
			return obj("urlPreview", abs("files/" + name, r));
		});
	}

	// ---- HTTP

	private void serve(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath().substring(1);
			if (path.startsWith("files/")) {
				String name = path.substring(6);
				byte[] bytes = uploads.get(name);
				if (bytes == null) {
					try (InputStream in = ApiServer.class.getResourceAsStream("files/" + name)) {
						bytes = in == null ? null : in.readAllBytes();
					}
				}
				String type = name.endsWith(".png") ? "image/png" : name.matches("(?i).*\\.jpe?g") ? "image/jpeg" : "application/octet-stream";
				send(ex, bytes == null ? 404 : 200, type, bytes == null ? new byte[0] : bytes);
				return;
			}
			Req r = read(ex);
			Route route = routes.get(path);
			JsonObject out;
			try {
				out = route == null ? fail(1, "接口不存在") : route.handle(r);
			} catch (Refusal refusal) {
				out = fail(refusal.code, refusal.getMessage());
			}
			send(ex, route == null ? 404 : 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		ex.getResponseBody().write(body);
	}

	private Req read(HttpExchange ex) throws IOException {
		Req r = new Req();
		String host = ex.getRequestHeaders().getFirst("Host"), type = ex.getRequestHeaders().getFirst("Content-Type");
		r.host = host == null ? "127.0.0.1:" + port : host;
		form(ex.getRequestURI().getRawQuery(), r.p);
		byte[] body = ex.getRequestBody().readAllBytes();
		if (type != null && type.startsWith("multipart/form-data")) {
			multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
		} else {
			form(new String(body, StandardCharsets.UTF_8), r.p);
		}
		String userID = ex.getRequestHeaders().getFirst("Userid");
		r.checkCode = ex.getRequestHeaders().getFirst("Checkcode");
		if (userID != null && r.checkCode != null && userID.equals(sessions.get(r.checkCode))) r.me = find(users, userID);
		return r;
	}

	private static void form(String s, Map<String, String> into) {
		if (s == null || s.isEmpty()) return;
		for (String pair : s.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0) into.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
					URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
		}
	}

	// Parts are split on the boundary in ISO-8859-1, which maps every byte to one char and back.
	private static void multipart(byte[] body, String boundary, Req r) {
		Pattern name = Pattern.compile("\\bname=\"([^\"]*)\""), file = Pattern.compile("filename=\"([^\"]*)\"");
		for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
			int split = part.indexOf("\r\n\r\n");
			if (split < 0) continue;
			String head = part.substring(0, split), data = part.substring(split + 4);
			byte[] bytes = (data.endsWith("\r\n") ? data.substring(0, data.length() - 2) : data).getBytes(StandardCharsets.ISO_8859_1);
			Matcher n = name.matcher(head), f = file.matcher(head);
			if (!n.find()) continue;
			if (f.find()) {
				r.uploadName = f.group(1);
				r.upload = bytes;
			} else {
				r.p.put(n.group(1), new String(bytes, StandardCharsets.UTF_8));
			}
		}
	}

	// ---- replies

	private static JsonObject ok(JsonElement results) {
		return ok(results, null, "");
	}

	private static JsonObject ok(JsonElement results, JsonElement extraInfo, String errorStr) {
		JsonObject o = new JsonObject();
		o.addProperty("errorCode", 0);
		o.addProperty("errorStr", errorStr);
		o.addProperty("resultCount", results == null ? 0 : results.isJsonArray() ? results.getAsJsonArray().size() : 1);
		o.add("results", results);
		o.add("extraInfo", extraInfo);
		return o;
	}

	private static JsonObject fail(int errorCode, String errorStr) {
		JsonObject o = ok(null, null, errorStr);
		o.addProperty("errorCode", errorCode);
		return o;
	}

	/** Page "page" (from 1) of "size" rows, each turned into its reply JSON. */
	private static JsonArray page(List<JsonObject> rows, Req r, Function<JsonObject, JsonObject> toJson) {
		int size = r.num("size", 10), from = Math.max(0, (r.num("page", 1) - 1) * size);
		JsonArray a = new JsonArray();
		for (int i = from; i < rows.size() && i < from + size; i++) a.add(toJson.apply(rows.get(i)));
		return a;
	}

	// ---- models

	private String abs(String path, Req r) {
		return path.isEmpty() || path.contains("://") ? path : "http://" + r.host + "/" + path;
	}

	/** The given fields of row as strings, images made absolute, with modelType when type is not null. */
	private JsonObject model(String type, JsonObject row, Req r, String... keys) {
		JsonObject o = type == null ? new JsonObject() : obj("modelType", type);
		for (String key : keys) {
			o.addProperty(key, key.equals("photo") || key.equals("logo") || key.equals("headImg") ? abs(s(row, key), r) : s(row, key));
		}
		return o;
	}

	private JsonObject user(JsonObject u, Req r) {
		return model("User", u, r, "id", "telephone", "username", "headImg", "sex", "birthday", "job");
	}

	private JsonObject userLocal(String id, Req r) {
		JsonObject u = find(users, id), o = model(null, u == null ? new JsonObject() : u, r, "id", "username", "headImg", "telephone");
		o.addProperty("telephoneLocal", s(o, "telephone"));
		return o;
	}

	/** demandInfo: one Subject per chosen subject, holding its DemandInfo rows. */
	private JsonObject demand(JsonObject d, Req r) {
		JsonObject o = model("Demand", d, r, "id", "userID", "descInfo", "content", "platform", "demandLabel", "numDays",
				"numPeople", "total", "photo", "status", "createTime");
		int newest = num(demands.get(demands.size() - 1), "id");
		o.addProperty("isnew", String.valueOf(num(d, "id") > newest - 3));
		o.addProperty("isCollect", String.valueOf(r.me != null && !where(collects,
				c -> s(c, "userID").equals(s(r.me, "id")) && s(c, "demandID").equals(s(d, "id"))).isEmpty()));
		o.add("userLocal", userLocal(s(d, "userID"), r));
		JsonArray groups = new JsonArray();
		for (JsonObject sub : subjects) {
			JsonArray rows = new JsonArray();
			for (JsonElement row : d.getAsJsonArray("rows")) {
				if (s(row.getAsJsonObject(), "subjectID").equals(s(sub, "id"))) {
					rows.add(model("DemandInfo", row.getAsJsonObject(), r, "id", "subjectID", "optionID", "optionName", "days", "people", "total"));
				}
			}
			if (rows.size() == 0) continue;
			JsonObject group = model("Subject", sub, r, "id", "title", "subjectType");
			group.add("subjectOption", rows);
			groups.add(group);
		}
		o.add("demandInfo", groups);
		return o;
	}

	private JsonObject reply(JsonObject x, Req r) {
		JsonObject o = model("DemandReply", x, r, "id", "userID", "demandID", "content", "appLink", "createTime");
		o.add("userLocal", userLocal(s(x, "userID"), r));
		JsonObject d = find(demands, s(x, "demandID")), demandLocal = model(null, d, r, "id", "descInfo");
		demandLocal.add("userLocal", userLocal(s(d, "userID"), r));
		o.add("demandLocal", demandLocal);
		return o;
	}

	private JsonObject message(JsonObject m, Req r) {
		JsonObject o = model("Message", m, r, "id", "userID", "receiverID", "content", "isLook", "createTime");
		o.add("userLocal", userLocal(s(m, "userID"), r));
		return o;
	}

	/** mType 1 system, 2 a reply on the user's demand (contentLocal = the demand), 3 a chat message. */
	private JsonObject log(JsonObject l, Req r) {
		JsonObject o = model("MessageLog", l, r, "id", "userID", "mType", "content", "islook", "createTime");
		if (s(l, "mType").equals("2")) o.add("contentLocal", model(null, find(demands, s(l, "demandID")), r, "id", "descInfo"));
		if (!s(l, "mType").equals("1")) o.add("userLocal", userLocal(s(l, "fromID"), r));
		return o;
	}

	// ---- store

	/**
	 * A demand with one DemandInfo row per chosen option. optionLists is "subjectID=optionID,optionID&..."
	 * and platformIds "1,2". Days and prices add up; people is the largest team of one option.
	 */
	private JsonObject addDemand(String userID, String descInfo, String content, String platformIds, String optionLists) {
		JsonArray rows = new JsonArray();
		int days = 0, people = 0, total = 0;
		List<String> names = new ArrayList<>(), titles = new ArrayList<>();
		for (String group : optionLists.split("&")) {
			String[] choice = group.split("=", 2);
			for (String optionID : choice.length < 2 ? new String[0] : choice[1].split(",")) {
				JsonObject op = find(options, optionID);
				if (op == null || !s(op, "subjectID").equals(choice[0])) continue;
				rows.add(obj("id", ++seq, "subjectID", choice[0], "optionID", optionID, "optionName", s(op, "content"),
						"days", s(op, "duration"), "people", s(op, "peopleNum"), "total", s(op, "price")));
				days += num(op, "duration");
				people = Math.max(people, num(op, "peopleNum"));
				total += num(op, "price");
				names.add(s(op, "content"));
			}
		}
		for (String platformID : platformIds.split(",")) {
			JsonObject platform = find(platforms, platformID);
			if (platform != null) titles.add(s(platform, "title"));
		}
		return insert(demands, obj("userID", userID, "descInfo", descInfo, "content", content, "platform", String.join(",", titles),
				"demandLabel", String.join("、", names), "numDays", days, "numPeople", people, "total", total,
				"photo", s(cat, "demandPhoto"), "status", "1", "rows", rows));
	}

	private JsonObject demand(String id) {
		JsonObject d = find(demands, id);
		if (d == null) throw new Refusal(1, "需求不存在");
		return d;
	}

	private String me(Req r) {
		if (r.me == null) throw new Refusal(-1, "请先登录");
		return s(r.me, "id");
	}

	private JsonObject userByTelephone(String telephone) {
		List<JsonObject> found = where(users, u -> s(u, "telephone").equals(telephone));
		return found.isEmpty() ? null : found.get(0);
	}

	private void registered(String telephone, boolean mustBe) {
		boolean is = userByTelephone(telephone) != null;
		if (is && !mustBe) throw new Refusal(1, "该手机号已注册");
		if (!is && mustBe) throw new Refusal(1, "该手机号未注册");
	}

	private static void checkCode(Req r) {
		if (!r.p("code").equals(codes.get(r.p("telephone")))) throw new Refusal(1, "验证码错误");
	}

	private List<JsonObject> rows(String name) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonElement e : cat.getAsJsonArray(name)) {
			JsonObject row = e.getAsJsonObject().deepCopy();
			if (!row.has("createTime")) row.addProperty("createTime", now());
			list.add(row);
		}
		return list;
	}

	/** Appends row with the next id and the current time. */
	private static JsonObject insert(List<JsonObject> table, JsonObject row) {
		int max = 0;
		for (JsonObject o : table) max = Math.max(max, num(o, "id"));
		row.addProperty("id", String.valueOf(max + 1));
		row.addProperty("createTime", now());
		table.add(row);
		return row;
	}

	private static JsonObject find(List<JsonObject> table, String id) {
		for (JsonObject o : table) {
			if (s(o, "id").equals(id)) return o;
		}
		return null;
	}

	private static List<JsonObject> where(List<JsonObject> table, Predicate<JsonObject> test) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject o : table) {
			if (test.test(o)) list.add(o);
		}
		return list;
	}

	private static List<JsonObject> newest(List<JsonObject> table) {
		List<JsonObject> list = new ArrayList<>(table);
		Collections.reverse(list);
		return list;
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	private static String s(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	private static int num(JsonObject o, String key) {
		try { return Integer.parseInt(s(o, key)); } catch (NumberFormatException e) { return 0; }
	}

	/** {k1: v1, ...}; JSON values are kept, anything else becomes its string. */
	private static JsonObject obj(Object... keysAndValues) {
		JsonObject o = new JsonObject();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			Object v = keysAndValues[i + 1];
			o.add((String) keysAndValues[i], v instanceof JsonElement ? (JsonElement) v : new JsonPrimitive(String.valueOf(v)));
		}
		return o;
	}
}
