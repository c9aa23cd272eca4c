/*
 * Stand-in for the healthWeb backend, which can't be had here.
 * A small HTTP server on 127.0.0.1 (the JDK's com.sun.net.httpserver) that answers the paths under
 * /healthWeb/HealCareApp/ that DoctorApi, HealthDataApi and ConsultantApi call, reading form and
 * multipart bodies and answering {"result":"0","data":...} or {"result":"<code>","msg":"..."}.
 * Its state lives in memory: loaded from stubs/healthweb/seed.json (every date in it moved by the
 * days between the seed's "today" and the real today) and changed by the calls. Seeded and
 * uploaded files are served under /healthWeb/files/, the image prefix that login returns.
 * Start: java healthweb.HealthWebServer <port>; tests: HealthWebServer.start(0).
 */
package healthweb;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class HealthWebServer {

	static final String API = "/healthWeb/HealCareApp", FILES = "/healthWeb/files/", SEED = "stubs/healthweb/seed.json";
	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	static final Pattern DATE = Pattern.compile("\\d{4}-\\d{2}-\\d{2}( \\d{2}:\\d{2}(:\\d{2})?)?"), MONTH = Pattern.compile("\\d{4}-\\d{2}");
	static final String[] LEVEL = {"", "偏低", "正常", "偏高"};

	/** The state: the seed's collections by name (doctors, patients, asks, orders, reports, ...) as the calls left them. */
	public JsonObject db;
	/** Seeded and uploaded files by their path under /healthWeb/files/. */
	public final Map<String, byte[]> files = new ConcurrentHashMap<>();
	private final Map<String, Function<Req, JsonElement>> routes = new HashMap<>();
	private final Random random = new Random();
	private final HttpServer http;
	private final ExecutorService pool;

	public static HealthWebServer start(int port) throws IOException {
		return new HealthWebServer(port);
	}

	public static void main(String[] args) throws Exception {
		HealthWebServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("healthWeb stand-in on http://127.0.0.1:" + server.port() + "/healthWeb");
		Thread.currentThread().join();
	}

	private HealthWebServer(int port) throws IOException {
		reset();
		routes();
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		pool = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "healthweb");
			t.setDaemon(true);
			return t;
		});
		http.setExecutor(pool);
		http.createContext("/healthWeb/", this::handle);
		http.start();
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
		pool.shutdownNow();
	}

	/** Reloads the seed file: the state and the files go back to the seed's. */
	public synchronized void reset() throws IOException {
		JsonObject seed = JsonParser.parseString(Files.readString(Path.of(SEED))).getAsJsonObject();
		LocalDate today = LocalDate.parse(seed.get("today").getAsString());
		shift(seed, ChronoUnit.DAYS.between(today, LocalDate.now()), ChronoUnit.MONTHS.between(YearMonth.from(today), YearMonth.now()));
		files.clear();
		for (Map.Entry<String, JsonElement> e : seed.remove("files").getAsJsonObject().entrySet())
			files.put(e.getKey(), Base64.getDecoder().decode(e.getValue().getAsString()));
		for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("defaults").entrySet())
			for (JsonObject o : list(seed, e.getKey()))
				for (Map.Entry<String, JsonElement> d : e.getValue().getAsJsonObject().entrySet())
					if (!o.has(d.getKey())) o.add(d.getKey(), d.getValue());
		db = seed;
	}

	/** The records of one collection of the state. */
	public List<JsonObject> list(String name) {
		return list(db, name);
	}

	/** The first record of a collection whose key has the value, or null. */
	public JsonObject find(String name, String key, String value) {
		for (JsonObject o : list(name))
			if (s(o, key).equals(value)) return o;
		return null;
	}

	// ---------------------------------------------------------------- HTTP

	static class Req {
		final Map<String, String> p = new HashMap<>();
		final Map<String, byte[]> files = new LinkedHashMap<>();

		Req(HttpExchange ex) throws IOException {
			byte[] body = ex.getRequestBody().readAllBytes();
			String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
			Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
			form(ex.getRequestURI().getRawQuery());
			if (type.startsWith("multipart/") && m.find()) multipart(body, m.group(1));
			else form(new String(body, StandardCharsets.ISO_8859_1));
		}

		String get(String key) {
			return p.getOrDefault(key, "");
		}

		void form(String s) {
			if (s == null) return;
			for (String kv : s.split("&")) {
				int i = kv.indexOf('=');
				if (!kv.isEmpty()) p.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
			}
		}

		static String decode(String s) {
			return URLDecoder.decode(s, StandardCharsets.UTF_8);
		}

		/** Parts: headers, a blank line, the content; a part with a filename is a file, keyed by that name. */
		void multipart(byte[] body, String boundary) {
			byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
			int at = indexOf(body, delim, 0);
			while (at >= 0 && at + delim.length + 2 <= body.length && body[at + delim.length] != '-') {
				int start = at + delim.length + 2, next = indexOf(body, delim, start);
				int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
				if (next < 0 || head < 0) return;
				String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
				byte[] content = Arrays.copyOfRange(body, head + 4, next - 2);
				Matcher name = Pattern.compile("[;\\s]name=\"([^\"]*)\"").matcher(headers), file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
				if (file.find()) files.put(file.group(1), content);
				else if (name.find()) p.put(name.group(1), new String(content, StandardCharsets.UTF_8));
				at = next;
			}
		}

		static int indexOf(byte[] a, byte[] b, int from) {
			outer:
			for (int i = from; i <= a.length - b.length; i++) {
				for (int j = 0; j < b.length; j++)
					if (a[i + j] != b[j]) continue outer;
				return i;
			}
			return -1;
		}
	}

	static class ApiException extends RuntimeException {
		final int code;

		ApiException(int code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	static ApiException err(int code, String msg) {
		return new ApiException(code, msg);
	}

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath(), type = "application/json;charset=UTF-8";
		int status = 200;
		byte[] out;
		if (path.startsWith(FILES)) {
			String name = path.substring(FILES.length());
			out = files.get(name);
			if (out == null) {
				status = 404;
				out = new byte[0];
			}
			type = name.endsWith(".png") ? "image/png" : name.matches(".*\\.jpe?g") ? "image/jpeg" : name.endsWith(".amr") ? "audio/amr"
					: name.endsWith(".html") ? "text/html;charset=UTF-8" : "application/octet-stream";
		} else {
			Function<Req, JsonElement> route = path.startsWith(API) ? routes.get(path.substring(API.length())) : null;
			JsonObject env = new JsonObject();
			try {
				if (route == null) throw err(53, "no such path: " + path);
				Req r = new Req(ex);
				JsonElement data;
				synchronized (this) {
					data = route.apply(r);
				}
				env.addProperty("result", "0");
				if (data != null) env.add("data", data);
			} catch (ApiException e) {
				env.addProperty("result", String.valueOf(e.code));
				env.addProperty("msg", e.getMessage());
			} catch (RuntimeException e) {
				e.printStackTrace();
				env.addProperty("result", "95");
				env.addProperty("msg", String.valueOf(e));
			}
			out = env.toString().getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
		ex.getResponseBody().write(out);
		ex.close();
	}

	private void on(String path, Function<Req, JsonElement> route) {
		routes.put(path, route);
	}

	// ---------------------------------------------------------------- the calls

	private void routes() {
		// 账号与医生资料
		on("/doctor/login.html", r -> {
			JsonObject d = find("doctors", "acctNbr", r.get("acctNbr"));
			String result = d == null ? "5" : "1".equals(r.get("type")) ? (codes().remove(r.get("acctNbr")) != null ? s(d, "status") : "1")
					: s(d, "password").equalsIgnoreCase(r.get("password")) ? s(d, "status") : "5";
			return obj("result", result, "drId", "1".equals(result) || "5".equals(result) ? "" : s(d, "drId"), "imagePre", pre());
		});
		on("/doctor/reg.html", r -> {
			if (find("doctors", "acctNbr", r.get("acctNbr")) != null) throw err(2, "该手机号已注册");
			String id = nextId();
			add("doctors", put(db.getAsJsonObject("defaults").getAsJsonObject("doctors").deepCopy(), "drId", id, "acctNbr", r.get("acctNbr"),
					"mobile", r.get("acctNbr"), "password", r.get("password"), "name", r.get("name"), "status", "2", "createTime", now()));
			return obj("drId", id);
		});
		on("/system/validateCode.html", r -> {
			boolean known = find("doctors", "acctNbr", r.get("mobile")) != null;
			if ("5".equals(r.get("servType")) && known) throw err(5, "该手机号已注册");
			if ("6".equals(r.get("servType")) && !known) throw err(14, "该账号不存在");
			String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
			codes().addProperty(r.get("mobile"), code);
			return obj("code", code);
		});
		on("/doctor/getDoctorInfo.html", r -> doctorOut(need("doctors", "drId", r.get("drId"))));
		on("/doctor/editDoctorInfo.html", r -> {
			JsonObject d = need("doctors", "drId", r.get("drId"));
			r.p.forEach((k, v) -> {
				if (d.has(k) && !List.of("drId", "acctNbr", "password", "status", "createTime").contains(k)) d.addProperty(k, v);
			});
			if (r.p.containsKey("deptId")) d.addProperty("gbDeptId", r.get("deptId"));
			if (s(d, "hospitalName").isEmpty()) d.addProperty("hospitalName", s(find("hospitals", "hospitalId", s(d, "hospitalId")), "hospitalName"));
			r.files.forEach((name, data) -> {
				String field = name.replaceFirst("\\..*", "");
				if (List.of("imagePath", "titleCertif", "workCertif").contains(field)) d.addProperty(field, store(name, data));
			});
			// 提交审核（status 2）：资料与三张照片齐全则进入审核中（3），否则仍为资料未完善（2）
			if ("2".equals(r.get("status")))
				d.addProperty("status", List.of("name", "imagePath", "titleCertif", "workCertif").stream().noneMatch(k -> s(d, k).isEmpty()) ? "3" : "2");
			return null;
		});
		on("/doctor/modifyPassword.html", r -> {
			JsonObject d = need("doctors", "drId", r.get("drId"));
			if (!s(d, "password").equalsIgnoreCase(r.get("oldPassword"))) throw err(2, "原密码错误");
			d.addProperty("password", r.get("password"));
			return null;
		});
		on("/doctor/contactUs.html", r -> {
			add("feedback", obj("answerNbr", r.get("answerNbr"), "compContent", r.get("compContent"), "createTime", now()));
			return null;
		});
		on("/system/newRelease.html", r -> {
			JsonObject v = list("versions").stream().filter(o -> s(o, "appType").equals(r.get("appType")) && s(o, "appCategory").equals(r.get("appCategory")))
					.max(Comparator.comparingInt(o -> num(s(o, "code"), 0))).orElseThrow(() -> err(1, "没有该应用的版本")).deepCopy();
			return s(v, "url").startsWith("http") ? v : put(v, "url", pre() + s(v, "url"));
		});
		on("/doctor/toDoListNotify.html", r -> {
			String dr = r.get("drId");
			Set<String> fans = new HashSet<>(fans(dr, "0", ""));
			String ask = latest(list("asks").stream().filter(a -> dr.equals(s(a, "drId")) && "1".equals(s(a, "isValid")))
					.flatMap(a -> list(a, "messages").stream()).filter(m -> "1".equals(s(m, "talkType"))), "talkTime");
			String exc = latest(list("exceptions").stream().filter(e -> fans.contains(s(e, "userId")) && !"1".equals(s(e, "ignored"))), "createTime");
			String check = latest(list("orders").stream().filter(o -> dr.equals(s(o, "drId")) && "2".equals(s(o, "validateState"))), "createTime");
			String report = latest(list("reports").stream().filter(o -> dr.equals(s(o, "drId")) && "0".equals(s(o, "sendState"))), "createTime");
			JsonObject m = obj("askRecordLastTime", ask, "exceptionLastTime", exc, "userRequestLastTime", check, "reportLastTime", report, "timeNew", now());
			m.addProperty("ask", !ask.isEmpty());
			m.addProperty("exception", !exc.isEmpty());
			m.addProperty("userCheck", !check.isEmpty());
			m.addProperty("report", !report.isEmpty());
			return m;
		});

		// 咨询与对话
		on("/consultant/getAskList.html", r -> page(list("asks").stream().filter(a -> match(r, "drId", s(a, "drId")) && askFilter(r, a, r.get("type")))
				.sorted(desc("askDate")).map(this::askOut).collect(Collectors.toList()), r));
		on("/doctor/getFreeConsules.html", r -> page(list("asks").stream().filter(a -> "1".equals(s(a, "feeType")) && s(a, "drId").isEmpty()
				&& "1".equals(s(a, "isValid")) && askFilter(r, a, r.get("type"))).sorted(desc("askDate")).map(this::askOut).collect(Collectors.toList()), r));
		on("/doctor/hasAnswered.html", r -> {
			JsonObject a = need("asks", "askId", r.get("askId"));
			boolean mine = "1".equals(s(a, "isValid")) && (s(a, "drId").isEmpty() || s(a, "drId").equals(r.get("drId")));
			if (mine && s(a, "drId").isEmpty()) put(a, "drId", r.get("drId"), "claimTime", now());
			long limit = num(s(db.getAsJsonObject("app"), "freeTimeOut"), 30);
			long left = s(a, "claimTime").isEmpty() ? limit : Math.max(0, limit - Duration.between(time(s(a, "claimTime")), LocalDateTime.now()).toMinutes());
			return obj("hasAnswered", String.valueOf(!mine), "timeOut", String.valueOf(left));
		});
		on("/consultant/getAskContents.html", r -> {
			JsonObject a = find("asks", "askId", r.get("askId")), u = patient(s(a, "userId")), d = find("doctors", "drId", s(a, "drId"));
			if (a == null) throw err(50, "健康咨询会话不存在");
			String rate = s(find("ratings", "askId", s(a, "askId")), "comprehensive");
			JsonArray talk = new JsonArray();
			for (JsonObject m : list(a, "messages"))
				talk.add(put(user(m.deepCopy(), s(a, "userId")), "askId", s(a, "askId"), "userId", s(a, "userId"), "name", s(u, "userName"),
						"patientName", s(u, "userName"), "userSex", s(u, "sex"), "birthday", birthTime(s(u, "birthday")), "isValid", s(a, "isValid"),
						"drImagePath", s(d, "imagePath"), "imagePath", "2".equals(s(m, "talkType")) ? pre() + s(d, "imagePath") : s(u, "imagePath")));
			String n = String.valueOf(talk.size());
			return obj("pageNo", "1", "pageSize", n, "totalCount", n, "pageCount", "1", "askState", s(a, "askState"), "acctNbr", s(u, "mobile"),
					"userId", s(a, "userId"), "comprehensive", rate, "cstDiscuList", talk);
		});
		on("/consultant/addAskContent.html", r -> {
			JsonObject a = find("asks", "askId", r.get("askId"));
			if (a == null) throw err(50, "健康咨询会话不存在");
			String dr = r.get("drId");
			if (!"1".equals(s(a, "isValid")) || "4".equals(s(a, "askState")) || !(s(a, "drId").isEmpty() || s(a, "drId").equals(dr)))
				throw err(2, "该咨询已失效");
			if (s(a, "drId").isEmpty()) put(a, "drId", dr, "claimTime", now());
			String content = r.get("talkContent");
			for (Map.Entry<String, byte[]> f : r.files.entrySet()) content = store(f.getKey(), f.getValue());
			a.getAsJsonArray("messages").add(obj("discuId", nextId(), "talkType", r.get("talkType").isEmpty() ? "2" : r.get("talkType"),
					"contentType", r.get("contentType"), "talkContent", content, "lgth", r.get("lgth"), "talkTime", now(), "isLook", "0"));
			if ("1".equals(s(a, "askState"))) a.addProperty("askState", "2");
			return obj("resultMessage", "发送成功");
		});
		on("/consultant/useDrugStat.html", r -> {
			Map<String, Integer> times = new LinkedHashMap<>();
			list("medicines").stream().filter(m -> s(m, "mobile").equals(r.get("mobile")) && match(r, "foodType", s(m, "foodType"))
					&& inRange(s(m, "eatTime"), "", r.get("startDate"), r.get("endDate"))).sorted(asc("eatTime")).forEach(m -> times.merge(s(m, "drugName"), 1, Integer::sum));
			return array(times.entrySet().stream().map(e -> obj("drugName", e.getKey(), "times", String.valueOf(e.getValue()))).collect(Collectors.toList()));
		});

		// 回复模板
		on("/doctor/getTempletList.html", r -> array(filter("templates", t -> s(t, "drId").equals(r.get("drId")))));
		on("/doctor/addTemplet.html", r -> {
			JsonObject t = filter("templates", o -> s(o, "drId").equals(r.get("drId")) && s(o, "cont").equals(r.get("title"))).stream().findFirst().orElse(null);
			if (t == null) add("templates", t = obj("id", nextId(), "drId", r.get("drId"), "mtype", "1", "cont", r.get("title"), "children", new JsonArray()));
			t.getAsJsonArray("children").add(obj("id", nextId(), "cont", r.get("cont")));
			return null;
		});
		on("/doctor/editTemplet.html", r -> {
			for (JsonObject t : list("templates"))
				for (JsonObject o : concat(t, list(t, "children")))
					if (s(o, "id").equals(r.get("id"))) {
						o.addProperty("cont", r.get("cont"));
						return null;
					}
			throw err(53, "模板不存在");
		});
		on("/doctor/deleteTemplet.html", r -> {
			if (!remove(db.getAsJsonArray("templates"), "id", r.get("id"))
					&& list("templates").stream().noneMatch(t -> remove(t.getAsJsonArray("children"), "id", r.get("id")))) throw err(53, "模板不存在");
			return null;
		});

		// 排班
		on("/doctor/getSchedulings.html", r -> {
			JsonArray days = new JsonArray();
			for (int i = 1; i <= 7; i++) {
				String day = String.valueOf(i);
				JsonObject o = filter("duty", x -> s(x, "drId").equals(r.get("drId")) && s(x, "serviceDay").equals(day)).stream().findFirst().orElse(null);
				if (match(r, "serviceDay", day)) days.add(o != null ? o : obj("serviceDay", day, "status", "0", "timeItems", new JsonArray()));
			}
			return days;
		});
		on("/doctor/editScheduling.html", r -> {
			JsonArray open = jsonArray(r.get("openTime")), close = jsonArray(r.get("closeTime")), items = new JsonArray();
			for (int i = 0; i < Math.min(open.size(), close.size()); i++)
				items.add(obj("openTime", open.get(i).getAsString(), "closeTime", close.get(i).getAsString()));
			JsonObject o = filter("duty", x -> s(x, "drId").equals(r.get("drId")) && s(x, "serviceDay").equals(r.get("serviceDay"))).stream().findFirst().orElse(null);
			if (o == null) add("duty", o = obj("drId", r.get("drId"), "serviceDay", r.get("serviceDay")));
			put(o, "status", r.get("status"), "timeItems", items);
			return null;
		});

		// 服务价格
		on("/doctor/getServiceList.html", r -> array(filter("services", o -> s(o, "drId").equals(r.get("drId"))).stream()
				.map(o -> put(o.deepCopy(), "name", s(find("plans", "tid", s(o, "tid")), "name"))).collect(Collectors.toList())));
		on("/doctor/getPlanList.html", r -> array(filter("plans", o -> s(o, "type").equals(r.get("type")))));
		on("/doctor/getPrivateDoctorLimit.html", r -> db.getAsJsonObject("limits"));
		on("/doctor/addOneService.html", r -> {
			add("services", obj("pid", nextId(), "drId", r.get("drId"), "tid", r.get("tid"), "mod", r.get("mod"), "askTimes", r.get("askTimes"),
					"price", r.get("price"), "status", "1", "modifTimes", "0", "allModifTimes", s(db.getAsJsonObject("limits"), "allModifTimes"), "modifMonth", month("")));
			return null;
		});
		on("/doctor/editOneService.html", r -> {
			JsonObject o = need("services", "pid", r.get("pid"));
			boolean changed = !s(o, "price").equals(r.get("price")) || !s(o, "askTimes").equals(r.get("askTimes"));
			int times = month("").equals(s(o, "modifMonth")) ? num(s(o, "modifTimes"), 0) : 0;
			put(o, "tid", r.get("tid"), "mod", r.get("mod"), "askTimes", r.get("askTimes"), "price", r.get("price"), "status", r.get("status").isEmpty() ? s(o, "status") : r.get("status"),
					"modifTimes", String.valueOf(changed ? times + 1 : times), "modifMonth", month(""));
			return null;
		});
		on("/doctor/delOneService.html", r -> {
			if (!remove(db.getAsJsonArray("services"), "pid", r.get("pid"))) throw err(53, "服务不存在");
			return null;
		});
		on("/doctor/getSettleList.html", r -> {
			List<JsonObject> rows = filter("settlements", o -> s(o, "drId").equals(r.get("drId")) && s(o, "addTime").startsWith(month(r.get("addTime")))).stream()
					.sorted(desc("addTime")).map(o -> {
						BigDecimal pay = new BigDecimal(s(o, "payMoney")), ratio = new BigDecimal(s(o, "drRatio")), mine = pay.multiply(ratio).setScale(2, RoundingMode.HALF_UP);
						return put(o.deepCopy(), "drMoney", mine.toPlainString(), "operatorRatio", BigDecimal.ONE.subtract(ratio).toPlainString(),
								"operatorMoney", pay.subtract(mine).toPlainString(), "settleMonth", s(o, "addTime").substring(0, 7));
					}).collect(Collectors.toList());
			BigDecimal total = rows.stream().map(o -> new BigDecimal(s(o, "drMoney"))).reduce(BigDecimal.ZERO.setScale(2), BigDecimal::add);
			return obj("monthTotal", total.toPlainString(), "page", page(rows, r));
		});
		on("/consultant/getDoctorEvaluation.html", r -> {
			List<JsonObject> l = filter("ratings", o -> s(o, "drId").equals(r.get("drId")));
			JsonObject o = obj("times", String.valueOf(l.size()));
			for (String k : List.of("comprehensive", "response", "major", "manner")) o.addProperty(k, avg(l, k));
			return o;
		});

		// 字典、地区、医院、科室
		on("/doctor/getDictListByGroupCode.html", r -> array(filter("dicts", o -> s(o, "groupCode").equals(r.get("code"))).stream()
				.sorted(Comparator.comparingInt(o -> num(s(o, "seq"), 0))).collect(Collectors.toList())));
		on("/consultant/getAreaTree.html", r -> array(filter("areas", o -> s(o, "pid").equals(r.get("id").isEmpty() ? "0" : r.get("id")))));
		on("/consultant/getHospitalList.html", r -> page(filter("hospitals", o -> match(r, "provinceId", s(o, "prceId")) && match(r, "cityId", s(o, "cityId"))
				&& s(o, "hospitalName").contains(r.get("hospitalName"))), r));
		on("/consultant/getGbDeptList.html", r -> array(filter("depts", o -> List.of("", "0", s(o, "gbDeptId")).contains(r.get("gbDeptId")))));

		// 粉丝（患者）
		on("/doctor/getStatConsultants.html", r -> page(fans(r.get("drId"), r.get("type"), r.get("yearMonth")).stream()
				.map(id -> fanOut(id, r.get("drId"), month(r.get("yearMonth")))).filter(o -> contains(r.get("keywords"), o, "userName", "nickName", "mobile"))
				.collect(Collectors.toList()), r));
		on("/doctor/statistics.html", r -> {
			String dr = r.get("drId"), ym = r.get("yearMonth");
			return obj("nonPersonalNowCount", n(fans(dr, "1", ym)), "personalNowCount", n(fans(dr, "2", ym)),
					"personalthisMonthCount", n(fans(dr, "3", ym)), "personalLastMonthCount", n(fans(dr, "4", ym)));
		});
		on("/doctor/getUserInfo.html", r -> {
			JsonObject u = patient(r.get("userId"));
			if (u == null) throw err(53, "用户不存在");
			return put(user(u.deepCopy(), r.get("userId")), "remark", s(remark(r.get("drId"), r.get("userId")), "remark"));
		});
		on("/doctor/editUserRrmark.html", r -> {
			JsonObject o = remark(r.get("drId"), r.get("userId"));
			if (o == null) add("remarks", o = obj("drId", r.get("drId"), "userId", r.get("userId")));
			o.addProperty("remark", r.get("remark"));
			return null;
		});

		// 异常数据与留言
		// one row a patient: the latest reading in range, its createTime in epoch ms as the list parses it
		on("/doctor/getExceptionList.html", r -> {
			Set<String> fans = new HashSet<>(fans(r.get("drId"), "0", ""));
			Map<String, List<JsonObject>> byUser = filter("exceptions", e -> fans.contains(s(e, "userId")) && !"1".equals(s(e, "ignored"))
					&& match(r, "serverCode", s(e, "serverCode"))).stream().sorted(desc("createTime"))
					.collect(Collectors.groupingBy(e -> s(e, "userId"), LinkedHashMap::new, Collectors.toList()));
			List<JsonObject> rows = new ArrayList<>();
			byUser.forEach((id, l) -> l.stream().filter(e -> inRange(s(e, "createTime"), r.get("dateType"), r.get("startDate"), r.get("endDate"))).findFirst()
					.ifPresent(last -> rows.add(user(obj("userId", id, "createTime", String.valueOf(time(s(last, "createTime")).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()), "content", s(last, "content"), "serverCode", s(last, "serverCode"),
							"weekCount", n(l.stream().filter(e -> inRange(s(e, "createTime"), "0", "", "")).collect(Collectors.toList())),
							"monthCount", n(l.stream().filter(e -> inRange(s(e, "createTime"), "1", "", "")).collect(Collectors.toList()))), id))));
			rows.sort(desc("createTime"));
			return page(rows, r);
		});
		on("/doctor/ignoreExceptions.html", r -> {
			List<String> ids = List.of(r.get("userIds").replaceAll("[\\[\\]\" ]", "").split(","));
			filter("exceptions", e -> ids.contains(s(e, "userId"))).forEach(e -> e.addProperty("ignored", "1"));
			return null;
		});
		on("/doctor/leaveWords.html", r -> {
			String voice = r.files.isEmpty() ? "" : r.files.entrySet().stream().findFirst().map(f -> store(f.getKey(), f.getValue())).get();
			JsonArray cont = new JsonArray();
			for (JsonElement e : jsonArray(r.get("contList"))) {
				JsonObject c = e.getAsJsonObject();
				cont.add(obj("contId", nextId(), "ctype", s(c, "ctype"), "content", "2".equals(s(c, "ctype")) && !voice.isEmpty() ? voice : s(c, "content"),
						"lgth", s(c, "lgth"), "sort", s(c, "sort"), "createTime", now(), "updateTime", now()));
			}
			for (JsonElement id : jsonArray(r.get("userIds"))) leave(r.get("drId"), id.getAsString(), cont.deepCopy(), "");
			return null;
		});
		on("/doctor/leaveMessage.html", r -> {
			for (JsonElement id : jsonArray(r.get("userIds")))
				leave(r.get("drId"), id.getAsString(), array(List.of(obj("contId", nextId(), "ctype", "1", "content", r.get("content"), "lgth", "0", "sort", "1",
						"createTime", now(), "updateTime", now()))), r.get("serverCode"));
			return null;
		});
		on("/doctor/getLeaveMessage.html", r -> page(filter("leaveMessages", o -> match(r, "drId", s(o, "drId")) && s(o, "userId").equals(r.get("userId")))
				.stream().sorted(desc("createTime")).collect(Collectors.toList()), r));

		// 服务申请与订单
		on("/doctor/getUserValidateList.html", r -> page(filter("orders", o -> s(o, "drId").equals(r.get("drId")) && List.of("2", "3", "4").contains(s(o, "validateState")))
				.stream().sorted(desc("createTime")).map(o -> orderOut(o, true)).collect(Collectors.toList()), r));
		on("/consultant/editOrderStatus.html", r -> {
			JsonObject o = need("orders", "ordNo", r.get("ordNo"));
			long hours = num(s(db.getAsJsonObject("app"), "orderTimeOut"), 48);
			if (!"2".equals(s(o, "validateState")) || time(s(o, "createTime")).plusHours(hours).isBefore(LocalDateTime.now())) throw err(2, "该订单已失效");
			put(o, "ordState", r.get("ordState"), "validateState", r.get("validateState"), "updateTime", now());
			return null;
		});
		on("/consultant/getOrderList.html", r -> array(filter("orders", o -> match(r, "drId", s(o, "drId")) && match(r, "ordState", s(o, "ordState"))
				&& match(r, "mobile", s(patient(s(o, "userId")), "mobile"))).stream().sorted(desc("createTime")).map(o -> orderOut(o, false)).collect(Collectors.toList())));

		// 健康报告
		on("/doctor/getPageReport.html", r -> page(filter("reports", o -> s(o, "drId").equals(r.get("drId")) && any(r, "rptResult", s(o, "rptResult"))
				&& any(r, "bizType", s(o, "bizType")) && match(r, "sendState", s(o, "sendState")) && match(r, "mobile", s(patient(s(o, "userId")), "mobile"))
				&& inRange(s(o, "createTime"), r.get("type"), r.get("startDate"), r.get("endDate"))).stream().sorted(desc("createTime"))
				.map(o -> user(o.deepCopy(), s(o, "userId"))).collect(Collectors.toList()), r));
		on("/doctor/editReport.html", r -> {
			JsonObject o = need("reports", "id", r.get("id"));
			String voice = r.files.isEmpty() ? "" : r.files.entrySet().stream().findFirst().map(f -> store(f.getKey(), f.getValue())).get();
			JsonArray items = new JsonArray();
			for (JsonElement e : jsonArray(r.get("adviseList"))) {
				JsonObject a = e.getAsJsonObject();
				items.add(obj("adviseId", nextId(), "adviseType", s(a, "adviseType"), "adviseCont", "2".equals(s(a, "adviseType")) && !voice.isEmpty() ? voice : s(a, "adviseCont"),
						"sort", s(a, "sort"), "size", s(a, "lgth"), "createTime", now()));
			}
			put(o, "adviseList", items, "sendState", r.get("sendState"));
			return null;
		});
		on("/doctor/batchSend.html", r -> {
			for (JsonElement id : jsonArray(r.get("ids"))) need("reports", "id", id.getAsString()).addProperty("sendState", "1");
			return null;
		});

		// 家用设备数据（按患者手机号）
		on("/bp/getHomeMember.html", r -> array(filter("members", o -> s(o, "mobile").equals(r.get("mobile")))));
		on("/bp/getBloodPressDayDate1.html", r -> {
			JsonArray days = new JsonArray();
			data("bp", r).stream().collect(Collectors.groupingBy(b -> s(b, "collectorTime").substring(0, 10), TreeMap::new, Collectors.toList())).forEach((day, l) -> {
				JsonArray times = new JsonArray(), eats = new JsonArray();
				l.forEach(b -> times.add(put(bpTrend(b), "id", s(b, "seqId"), "key", s(b, "seqId"), "collectorTime", s(b, "collectorTime"))));
				filter("medicines", m -> s(m, "mobile").equals(r.get("mobile")) && s(m, "eatTime").startsWith(day)).stream().sorted(asc("eatTime"))
						.forEach(m -> eats.add(obj("eatTime", s(m, "eatTime"))));
				days.add(obj("date", day, "eatDatas", eats, "timeDatas", times));
			});
			return days;
		});
		on("/bp/bpCountInfo.html", r -> counts(data("bp", r).stream().map(this::bpResult).collect(Collectors.toList())));
		Function<Req, JsonElement> bpTrend = r -> array(data("bp", r).stream().filter(b -> cond(r, bpResult(b))).map(this::bpTrend).collect(Collectors.toList()));
		on("/bp/trendList.html", bpTrend);
		on("/bp/listAllByCondition.html", bpTrend);
		Function<Req, JsonElement> bpPage = r -> page(reversed(data("bp", r).stream().filter(b -> cond(r, bpResult(b))).map(b -> {
			JsonObject o = put(bpTrend(b), "seqId", s(b, "seqId"), "mbrNo", s(b, "mbrNo"), "assess", "血压" + LEVEL[bpResult(b)]);
			o.addProperty("result", bpResult(b));
			return o;
		})), r);
		on("/bp/data.html", bpPage);
		on("/bp/listByCondition.html", bpPage);
		on("/bp/remove.html", r -> {
			db.getAsJsonArray("bp").remove(need("bp", "seqId", r.get("seqId")));
			return null;
		});
		on("/bs/bsCountInfo.html", r -> counts(data("bs", r).stream().map(this::bsResult).collect(Collectors.toList())));
		Function<Req, JsonElement> bsTrend = r -> array(data("bs", r).stream().filter(b -> cond(r, bsResult(b))
				&& ("1".equals(r.get("isFull")) ? !s(b, "period").contains("空腹") : !"0".equals(r.get("isFull")) || s(b, "period").contains("空腹")))
				.map(b -> obj("bloodSugar", s(b, "bloodSugar"), "collectorTimeString", s(b, "collectorTime"))).collect(Collectors.toList()));
		on("/bs/trendList.html", bsTrend);
		on("/bs/listAllByCondition.html", bsTrend);
		Function<Req, JsonElement> bsPage = r -> page(reversed(data("bs", r).stream().filter(b -> cond(r, bsResult(b))).map(b -> obj("seqId", s(b, "seqId"),
				"period", s(b, "period"), "bloodSugar", s(b, "bloodSugar"), "assess", "血糖" + LEVEL[bsResult(b)], "collectorTimeString", s(b, "collectorTime")))), r);
		on("/bs/data.html", bsPage);
		on("/bs/listByCondition.html", bsPage);
		on("/bs/remove.html", r -> {
			db.getAsJsonArray("bs").remove(need("bs", "seqId", r.get("seqId")));
			return null;
		});
		on("/bs/changeLookState.html", r -> {
			filter("bs", b -> s(b, "mobile").equals(r.get("mobile"))).forEach(b -> b.addProperty("isLook", "1"));
			return null;
		});
		on("/motor/updateState.html", r -> {
			filter("motor", b -> s(b, "mobile").equals(r.get("mobile"))).forEach(b -> b.addProperty("isLook", "1"));
			return null;
		});
		on("/motor/getMotorStat.html", r -> sums(data("motor", r)));
		on("/motor/getMotorList.html", r -> array(data("motor", r).stream().map(this::steps).collect(Collectors.toList())));
		on("/motor/getPage.html", r -> page(reversed(data("motor", r).stream().map(this::steps)), r));
		on("/wrist/getWristSportsList.html", r -> {
			List<JsonObject> l = data("wrist", r);
			JsonObject o = sums(l);
			return put(o, "motorIndx", s(o, "motorIndex"), "collectorTimeCountString", s(o, "startTime") + "~" + s(o, "endTime"),
					"resultMap", array(l.stream().map(w -> put(steps(w), "exerciseTime", s(w, "exerciseTime"))).collect(Collectors.toList())));
		});
		on("/wrist/getSleepList.html", r -> array(data("wrist", r).stream().map(this::sleep).collect(Collectors.toList())));
		on("/wrist/getPage.html", r -> page(reversed(data("wrist", r).stream().map(w -> put(sleep(w), "exerciseTime", s(w, "exerciseTime"),
				"planDetails", percent(s(w, "walkSteps"), s(w, "planWalkSteps"))))), r));
		on("/bodyfat/getBodyFatList.html", r -> array(data("bodyfat", r)));
		on("/bodyfat/getBodyFatListByPage.html", r -> page(reversed(data("bodyfat", r).stream()), r));
		on("/bodyfat/getBodyFatIndex.html", r -> {
			JsonArray pages = db.getAsJsonObject("app").getAsJsonArray("fatIndex");
			return obj("imagePath1", pre() + pages.get(0).getAsString(), "imagePath2", pre() + pages.get(1).getAsString(), "result",
					array(filter("bodyfat", b -> s(b, "mobile").equals(r.get("mobile")) && match(r, "userNo", s(b, "userNo"))).stream()
							.max(asc("collectorTime")).map(List::of).orElse(List.of())));
		});
	}

	// ---------------------------------------------------------------- answers built from the state

	private JsonObject doctorOut(JsonObject d) {
		JsonObject o = d.deepCopy();
		o.remove("password");
		return put(o, "deptName", s(find("depts", "gbDeptId", s(d, "gbDeptId")), "deptName"), "gradeName", s(find("dicts", "value", s(d, "grade")), "chs"),
				"proOrcityName", s(find("areas", "id", s(d, "provinceId")), "name") + s(find("areas", "id", s(d, "cityId")), "name"));
	}

	private JsonObject patient(String userId) {
		return find("patients", "userId", userId);
	}

	/** Adds the patient's name, avatar, phone and the like that the list beans show. */
	private JsonObject user(JsonObject o, String userId) {
		JsonObject u = patient(userId);
		return put(o, "userName", s(u, "userName"), "nickName", s(u, "nickName"), "sex", s(u, "sex"), "isVip", s(u, "isVip"), "imagePath", s(u, "imagePath"),
				"acctNbr", s(u, "mobile"), "mobile", s(u, "mobile"), "birthday", s(u, "birthday"), "age", age(s(u, "birthday")));
	}

	private boolean askFilter(Req r, JsonObject a, String dateType) {
		return match(r, "askState", s(a, "askState")) && match(r, "feeType", s(a, "feeType")) && match(r, "deptId", s(a, "deptId"))
				&& match(r, "mobile", s(patient(s(a, "userId")), "mobile")) && inRange(s(a, "askDate"), dateType, r.get("startDate"), r.get("endDate"))
				&& (s(patient(s(a, "userId")), "userName").contains(r.get("keywords")) || s(a, "illnessDesc").contains(r.get("keywords")));
	}

	private JsonObject askOut(JsonObject a) {
		JsonObject d = find("doctors", "drId", s(a, "drId")), o = user(a.deepCopy(), s(a, "userId"));
		List<JsonObject> talk = list(o, "messages");
		o.remove("messages");
		return put(o, "name", s(o, "userName"), "drName", s(d, "name"), "grade", s(d, "grade"), "deptName", s(find("depts", "gbDeptId", s(a, "deptId")), "deptName"),
				"roundCount", String.valueOf(talk.stream().filter(m -> "2".equals(s(m, "talkType"))).count()), "dutyDate", s(a, "dutyTime"),
				"contentType", talk.isEmpty() ? "1" : s(talk.get(0), "contentType"));
	}

	/**
	 * The doctor's patients: type "1" bought a per-consult service in the month, "2" have a monthly
	 * private-doctor service running in the month, "3" started one in the month, "4" ended one in
	 * the month; any other type, everyone with an order or a consultation with the doctor.
	 */
	private List<String> fans(String drId, String type, String yearMonth) {
		String m = month(yearMonth);
		Set<String> ids = new LinkedHashSet<>();
		for (JsonObject o : filter("orders", x -> s(x, "drId").equals(drId))) {
			String from = month(s(o, "createTime")), to = s(o, "unorderTime").isEmpty() ? "" : month(s(o, "unorderTime"));
			boolean monthly = "2".equals(s(o, "mod")), valid = List.of("", "3").contains(s(o, "validateState"));
			boolean hit = switch (type) {
				case "1" -> !monthly && valid && from.equals(m);
				case "2" -> monthly && valid && from.compareTo(m) <= 0 && (to.isEmpty() || to.compareTo(m) > 0);
				case "3" -> monthly && valid && from.equals(m);
				case "4" -> monthly && valid && to.equals(m);
				default -> true;
			};
			if (hit) ids.add(s(o, "userId"));
		}
		if (!List.of("1", "2", "3", "4").contains(type))
			filter("asks", a -> s(a, "drId").equals(drId)).forEach(a -> ids.add(s(a, "userId")));
		ids.removeIf(id -> patient(id) == null);
		return new ArrayList<>(ids);
	}

	private JsonObject fanOut(String userId, String drId, String m) {
		JsonObject o = user(patient(userId).deepCopy(), userId);
		List<Integer> bp = filter("bp", b -> s(b, "mobile").equals(s(o, "mobile")) && s(b, "collectorTime").startsWith(m)).stream().map(this::bpResult).collect(Collectors.toList());
		return put(o, "tcount", n(bp), "lcount", String.valueOf(Collections.frequency(bp, 1)), "ncount", String.valueOf(Collections.frequency(bp, 2)),
				"hcount", String.valueOf(Collections.frequency(bp, 3)), "dcount", n(filter("medicines", d -> s(d, "mobile").equals(s(o, "mobile")) && s(d, "eatTime").startsWith(m))),
				"acount", n(filter("asks", a -> s(a, "userId").equals(userId) && s(a, "drId").equals(drId) && s(a, "askDate").startsWith(m))),
				"ordId", s(filter("orders", x -> s(x, "userId").equals(userId) && s(x, "drId").equals(drId)).stream().max(asc("createTime")).orElse(null), "ordId"));
	}

	private JsonObject remark(String drId, String userId) {
		return filter("remarks", o -> s(o, "drId").equals(drId) && s(o, "userId").equals(userId)).stream().findFirst().orElse(null);
	}

	/** An order with its patient's details; for a service application (check) the patient's name, else the doctor's. */
	private JsonObject orderOut(JsonObject o, boolean check) {
		JsonObject d = doctorOut(need("doctors", "drId", s(o, "drId"))), out = user(o.deepCopy(), s(o, "userId"));
		put(out, "hasCount", n(filter("asks", a -> s(a, "ordId").equals(s(o, "ordId")))), "comprehensive", avg(filter("ratings", x -> s(x, "drId").equals(s(o, "drId"))), "comprehensive"),
				"grade", s(d, "grade"), "gradeName", s(d, "gradeName"), "hospitalName", s(d, "hospitalName"), "deptName", s(d, "deptName"), "deptId", s(d, "gbDeptId"),
				"serverPower", s(d, "serverPower"));
		return check ? put(out, "name", s(out, "userName")) : put(out, "name", s(d, "name"), "nickName", s(d, "nickname"), "imagePath", s(d, "imagePath"));
	}

	private void leave(String drId, String userId, JsonArray content, String serverCode) {
		add("leaveMessages", obj("id", nextId(), "drId", drId, "userId", userId, "muserId", drId, "role", "1", "wtype", "1", "status", "0", "serverCode", serverCode,
				"createTime", now(), "updateTime", now(), "msWordContent", content));
	}

	/** A patient's readings of one kind (by mobile, member, date range and time of day), oldest first. */
	private List<JsonObject> data(String kind, Req r) {
		int slot = num(r.get("timeType"), 0);
		return filter(kind, o -> s(o, "mobile").equals(r.get("mobile")) && match(r, "mbrNo", s(o, "mbrNo")) && match(r, "userNo", s(o, "userNo"))
				&& inRange(s(o, "collectorTime"), r.get("searchType"), r.get("startTime") + r.get("startDate"), r.get("endTime") + r.get("endDate"))
				&& (slot < 1 || slot > 4 || s(o, "collectorTime").length() < 13 || (num(s(o, "collectorTime").substring(11, 13), 0) + 18) % 24 / 6 == slot - 1))
				.stream().sorted(asc("collectorTime")).collect(Collectors.toList());
	}

	/** 1 low, 2 normal, 3 high. */
	private int bpResult(JsonObject b) {
		int high = num(s(b, "contractPress"), 0), low = num(s(b, "relaxPress"), 0);
		return high >= 140 || low >= 90 ? 3 : high < 90 || low < 60 ? 1 : 2;
	}

	private int bsResult(JsonObject b) {
		double v = Double.parseDouble(s(b, "bloodSugar"));
		return v < 3.9 ? 1 : v > (s(b, "period").contains("空腹") ? 6.1 : 7.8) ? 3 : 2;
	}

	/** conditionType: "1" normal, "2" low, "3" high, else all. */
	private static boolean cond(Req r, int result) {
		return switch (r.get("conditionType")) {
			case "1" -> result == 2;
			case "2" -> result == 1;
			case "3" -> result == 3;
			default -> true;
		};
	}

	private static JsonObject counts(List<Integer> results) {
		int low = Collections.frequency(results, 1), high = Collections.frequency(results, 3);
		return obj("upLoad", n(results), "normal", String.valueOf(Collections.frequency(results, 2)), "minCount", String.valueOf(low),
				"maxCount", String.valueOf(high), "errorCount", String.valueOf(low + high));
	}

	private JsonObject bpTrend(JsonObject b) {
		return obj("contractPress", s(b, "contractPress"), "relaxPress", s(b, "relaxPress"), "pulseRate", s(b, "pulseRate"), "collectorTimeString", s(b, "collectorTime"),
				"minusPress", String.valueOf(num(s(b, "contractPress"), 0) - num(s(b, "relaxPress"), 0)));
	}

	private JsonObject steps(JsonObject w) {
		String day = s(w, "collectorTime").substring(0, 10);
		return obj("date", day, "collectorTimeCountString", day, "walkSteps", s(w, "walkSteps"), "distance", s(w, "distance"), "consumeEnergy", s(w, "consumeEnergy"),
				"planWalkSteps", s(w, "planWalkSteps"), "planDetails", percent(s(w, "walkSteps"), s(w, "planWalkSteps")));
	}

	private JsonObject sleep(JsonObject w) {
		return put(w.deepCopy(), "totalsleep", String.valueOf(num(s(w, "deepsleep"), 0) + num(s(w, "shallowsleep"), 0)), "sleepLevel",
				num(s(w, "deepsleep"), 0) >= 120 ? "1" : "2", "dataDesc", "", "battery", "", "physNo", "", "seqId", "", "transTime", "", "userId", "", "user_no", "");
	}

	private static JsonObject sums(List<JsonObject> l) {
		String walk = sum(l, "walkSteps"), plan = sum(l, "planWalkSteps"), pct = percent(walk, plan);
		return obj("walkStepsSum", walk, "distanceSum", sum(l, "distance"), "consumeEnergySum", sum(l, "consumeEnergy"), "planWalkStepsSum", plan, "planDetails", pct,
				"motorIndex", pct, "startTime", l.isEmpty() ? "" : s(l.get(0), "collectorTime").substring(0, 10),
				"endTime", l.isEmpty() ? "" : s(l.get(l.size() - 1), "collectorTime").substring(0, 10));
	}

	// ---------------------------------------------------------------- helpers

	static List<JsonObject> list(JsonObject o, String name) {
		List<JsonObject> l = new ArrayList<>();
		if (o != null && o.has(name)) o.getAsJsonArray(name).forEach(e -> l.add(e.getAsJsonObject()));
		return l;
	}

	private List<JsonObject> filter(String name, Predicate<JsonObject> p) {
		return list(name).stream().filter(p).collect(Collectors.toList());
	}

	private JsonObject need(String name, String key, String value) {
		JsonObject o = find(name, key, value);
		if (o == null) throw err(53, "不存在：" + key + "=" + value);
		return o;
	}

	private void add(String name, JsonObject o) {
		db.getAsJsonArray(name).add(o);
	}

	private static boolean remove(JsonArray a, String key, String value) {
		boolean any = false;
		for (int i = a.size() - 1; i >= 0; i--)
			if (s(a.get(i).getAsJsonObject(), key).equals(value)) {
				a.remove(i);
				any = true;
			}
		return any;
	}

	private static List<JsonObject> concat(JsonObject o, List<JsonObject> l) {
		List<JsonObject> all = new ArrayList<>(l);
		all.add(0, o);
		return all;
	}

	private JsonObject codes() {
		return db.getAsJsonObject("codes");
	}

	private String nextId() {
		String id = String.valueOf(num(s(db, "seq"), 1000) + 1);
		db.addProperty("seq", id);
		return id;
	}

	/** Keeps an uploaded file and gives its path under the image prefix. */
	private String store(String name, byte[] data) {
		String path = "upload/" + nextId() + "/" + name;
		files.put(path, data);
		return path;
	}

	private String pre() {
		return "http://127.0.0.1:" + port() + FILES;
	}

	static String s(JsonObject o, String key) {
		JsonElement e = o == null ? null : o.get(key);
		return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	/** Sets string values, or JSON values as they are. */
	static JsonObject put(JsonObject o, Object... kv) {
		for (int i = 0; i < kv.length; i += 2)
			o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : new JsonPrimitive(String.valueOf(kv[i + 1])));
		return o;
	}

	static JsonObject obj(Object... kv) {
		return put(new JsonObject(), kv);
	}

	static JsonArray array(Collection<? extends JsonElement> l) {
		JsonArray a = new JsonArray();
		l.forEach(a::add);
		return a;
	}

	static JsonArray jsonArray(String s) {
		try {
			JsonElement e = JsonParser.parseString(s);
			return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
		} catch (RuntimeException e) {
			return new JsonArray();
		}
	}

	/** pageCount = ceil(totalCount / pageSize), all as numeric strings. */
	static JsonObject page(List<? extends JsonElement> l, Req r) {
		int size = Math.max(1, num(r.get("pageSize"), 10)), no = Math.max(1, num(r.get("pageNo"), 1));
		return obj("pageNo", String.valueOf(no), "pageSize", String.valueOf(size), "totalCount", n(l), "pageCount", String.valueOf((l.size() + size - 1) / size),
				"result", array(l.subList(Math.min(l.size(), (no - 1) * size), Math.min(l.size(), no * size))));
	}

	static List<JsonObject> reversed(Stream<JsonObject> s) {
		List<JsonObject> l = s.collect(Collectors.toList());
		Collections.reverse(l);
		return l;
	}

	static boolean match(Req r, String key, String value) {
		return r.get(key).isEmpty() || r.get(key).equals(value);
	}

	/** Like match, "0" also meaning all. */
	static boolean any(Req r, String key, String value) {
		return "0".equals(r.get(key)) || match(r, key, value);
	}

	static boolean contains(String keyword, JsonObject o, String... keys) {
		for (String k : keys)
			if (s(o, k).contains(keyword)) return true;
		return false;
	}

	static Comparator<JsonObject> asc(String key) {
		return Comparator.comparing(o -> s(o, key));
	}

	static Comparator<JsonObject> desc(String key) {
		return asc(key).reversed();
	}

	static String latest(Stream<JsonObject> s, String key) {
		return s.map(o -> s(o, key)).max(Comparator.naturalOrder()).orElse("");
	}

	static String n(Collection<?> l) {
		return String.valueOf(l.size());
	}

	static int num(String s, int otherwise) {
		try {
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}

	static String sum(List<JsonObject> l, String key) {
		return l.stream().map(o -> new BigDecimal(s(o, key).isEmpty() ? "0" : s(o, key))).reduce(BigDecimal.ZERO, BigDecimal::add).toPlainString();
	}

	static String percent(String part, String whole) {
		BigDecimal w = new BigDecimal(whole.isEmpty() ? "0" : whole);
		return w.signum() == 0 ? "0" : new BigDecimal(part).multiply(BigDecimal.valueOf(100)).divide(w, 0, RoundingMode.DOWN).toPlainString();
	}

	static String avg(List<JsonObject> l, String key) {
		return String.format(Locale.ROOT, "%.1f", l.stream().mapToDouble(o -> Double.parseDouble(s(o, key))).average().orElse(0));
	}

	static String now() {
		return LocalDateTime.now().format(TIME);
	}

	static LocalDateTime time(String s) {
		return LocalDateTime.parse(s.length() == 10 ? s + " 00:00:00" : s, TIME);
	}

	static String age(String birthday) {
		return birthday.isEmpty() ? "" : String.valueOf(Period.between(Instant.ofEpochMilli(Long.parseLong(birthday)).atZone(ZoneId.systemDefault()).toLocalDate(), LocalDate.now()).getYears());
	}

	static String birthTime(String birthday) {
		return birthday.isEmpty() ? "" : LocalDateTime.ofInstant(Instant.ofEpochMilli(Long.parseLong(birthday)), ZoneId.systemDefault()).format(TIME);
	}

	/** "yyyy-MM" of the given month, or of this month when none is given. */
	static String month(String ym) {
		Matcher m = Pattern.compile("(\\d{4})\\D(\\d{1,2})").matcher(ym);
		return m.find() ? String.format(Locale.ROOT, "%s-%02d", m.group(1), Integer.parseInt(m.group(2))) : YearMonth.now().toString();
	}

	static String day(String s) {
		Matcher m = Pattern.compile("(\\d{4})\\D(\\d{1,2})\\D(\\d{1,2})").matcher(s);
		return m.find() ? String.format(Locale.ROOT, "%s-%02d-%02d", m.group(1), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))) : "";
	}

	/** Between the given days (inclusive), or else within the last week ("0"), month ("1") or three months ("2") by type; any other type, always. */
	static boolean inRange(String time, String type, String start, String end) {
		String d = day(time), from = day(start), to = day(end);
		if (from.isEmpty() && to.isEmpty()) {
			int back = switch (type) {
				case "0" -> 6;
				case "1" -> 30;
				case "2" -> 90;
				default -> -1;
			};
			if (back < 0) return true;
			from = LocalDate.now().minusDays(back).toString();
		}
		return !d.isEmpty() && (from.isEmpty() || d.compareTo(from) >= 0) && (to.isEmpty() || d.compareTo(to) <= 0);
	}

	/** Moves every date in the seed but birthdays by the given days (and every "yyyy-MM" by the given months). */
	static JsonElement shift(JsonElement e, long days, long months) {
		if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(x -> x.setValue(x.getKey().startsWith("birth") ? x.getValue() : shift(x.getValue(), days, months)));
		else if (e.isJsonArray()) for (int i = 0; i < e.getAsJsonArray().size(); i++) e.getAsJsonArray().set(i, shift(e.getAsJsonArray().get(i), days, months));
		else if (e.isJsonPrimitive() && DATE.matcher(e.getAsString()).matches())
			return new JsonPrimitive(LocalDate.parse(e.getAsString().substring(0, 10)).plusDays(days) + e.getAsString().substring(10));
		else if (e.isJsonPrimitive() && MONTH.matcher(e.getAsString()).matches()) return new JsonPrimitive(YearMonth.parse(e.getAsString()).plusMonths(months).toString());
		return e;
	}
}
