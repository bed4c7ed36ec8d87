/*
 * State and answers of the stand-in backend (see GuessServer). Each answer carries the keys that
 * com.calvedor.guess.api.ResponseParser reads for that request. Where the parser reads a hidden
 * (empty) name, the key is written as "": the status where the parser's gate needs one, else the
 * array or the value that the first read under that name takes. The one value that arrives under
 * the empty parameter name is used as what it is (page size, password hash, goods, package or
 * message id, device maker). Nothing is canned: every answer is computed from the request and the
 * state that earlier requests wrote. Seeded at start: four goods in two categories (two to guess,
 * one to turn cards for a discount, one full-member lottery), four banners, and one user with a
 * post. The shop ships a claimed prize at once. A user's password is whatever hash the first login
 * sends, since registration's never reaches the server. An order stays unpaid until a pay
 * stand-in (or a test) posts its id as out_trade_no to pay/notify, the notify_url that the Alipay
 * order string carries (the WeChat parameters carry the id as prepayId).
 */
package com.calvedor.guess.server;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import static com.calvedor.guess.server.GuessServer.json;
import static com.calvedor.guess.server.GuessServer.o;

final class Backend {

	static final String PHONE = "400-800-8000", SHOP = "猜中拿走官方店", HEAD = "img/head.png";
	static final int[][] SALARY = {{0, 3000}, {3000, 5000}, {5000, 8000}, {8000, 20000}};
	static final int[][] AGE = {{18, 25}, {26, 35}, {36, 45}, {46, 60}};
	static final int[] CARDS = {5, 6, 7, 8, 9};
	static final String[] ADDRESS = {"consignee", "city", "address", "postcode", "telephone"};
	static final double INVITE_MONEY = 2, INDIRECT_MONEY = 1;
	static final int FULL = 3, FREE = 2;

	static final class User {
		String id, name, pwd = "", invite, device = "", realname = "", head = "", lifeDay = "", signDay = "";
		int gender, salary, age, integral, life, lifeShares, streak;
		double balance;
		boolean agent, newMsg, perfectPaid;
		User inviter;
		final long created = System.currentTimeMillis();
		final List<Object> income = new ArrayList<>(), spent = new ArrayList<>(), converts = new ArrayList<>(), messages = new ArrayList<>();
		final List<Map<String, Object>> addresses = new ArrayList<>();
	}

	static final class Goods {
		final String id, name, unit, cat, txt;
		final int kind, ranks, lo, hi, target, cost = 20;
		final double price;
		int snum, gnum;
		final List<Object> picks = new ArrayList<>();
		final List<Ticket> tickets = new ArrayList<>();
		String shIndex, szIndex, multi, first, extra;

		Goods(String id, String name, String unit, String cat, int kind, double price, int ranks, int lo, int hi, int target, String txt) {
			this.id = id; this.name = name; this.unit = unit; this.cat = cat; this.kind = kind; this.price = price;
			this.ranks = ranks; this.lo = lo; this.hi = hi; this.target = target; this.txt = txt;
		}

		String images() {
			return "img/g" + id + "a.png,img/g" + id + "b.png,img/g" + id + "c.png";
		}

		boolean ended() {
			return kind == 0 && snum >= ranks;
		}
	}

	/** One user's play on one goods: guesses, the narrowed range, card picks. */
	static final class Play {
		final User u;
		final Goods g;
		String day = "", shareDay = "";
		int used, bonus, lo, hi, picks, pickShares, best;
		boolean won, viewed;
		final List<Integer> prices = new ArrayList<>();

		Play(User u, Goods g) {
			this.u = u; this.g = g; lo = g.lo; hi = g.hi;
		}

		int left() {
			if (!day.equals(today())) {
				day = today();
				used = 0;
			}
			return Math.max(0, FREE - used) + bonus;
		}
	}

	static final class Ticket {
		final User u;
		final int no;
		final long date = System.currentTimeMillis();
		boolean right;

		Ticket(User u, int no) {
			this.u = u; this.no = no;
		}
	}

	static final class Prize {
		final User u;
		final Goods g;
		final int price;
		final long date = System.currentTimeMillis();
		final String code;
		int status, shares;
		String parcel;
		Map<String, String> address;

		Prize(User u, Goods g, int price, String code) {
			this.u = u; this.g = g; this.price = price; this.code = code;
		}
	}

	static final class Order {
		final String id, name, images;
		final User u;
		final Goods g;
		final int payType;
		final double pay, discount;
		int progress = 1, points;
		long paydate;
		Map<String, String> address;

		Order(String id, User u, Goods g, String name, String images, int payType, double pay, double discount) {
			this.id = id; this.u = u; this.g = g; this.name = name; this.images = images; this.payType = payType;
			this.pay = pay; this.discount = discount;
		}
	}

	static final class Post {
		final String id, txt, images;
		final User u;
		final Goods g;
		final int type;
		final long date = System.currentTimeMillis();
		final Set<String> likes = new HashSet<>();
		final List<Object[]> comments = new ArrayList<>();

		Post(String id, User u, Goods g, int type, String txt, String images) {
			this.id = id; this.u = u; this.g = g; this.type = type; this.txt = txt; this.images = images;
		}
	}

	final Random rnd = new Random();
	final Map<String, byte[]> files = new HashMap<>();
	final Map<String, String> lastCode = new HashMap<>();
	private final Map<String, String> codes = new HashMap<>();
	private final Map<String, User> users = new LinkedHashMap<>(), tokens = new HashMap<>(), openids = new HashMap<>();
	private final List<Goods> goods = new ArrayList<>();
	private final Map<String, Play> plays = new LinkedHashMap<>();
	private final List<Prize> prizes = new ArrayList<>();
	private final Map<String, Order> orders = new LinkedHashMap<>();
	private final List<Post> posts = new ArrayList<>();
	private int seq = 1000;
	private Map<String, String> p;
	private String base;
	private User me;

	Backend() {
		goods.add(new Goods("101", "智能手机", "台", "1", 0, 1999, 2, 1000, 3000, 1688, "5.5英寸屏幕，双卡双待，猜中价格即可免费拿走。"));
		goods.add(new Goods("102", "蓝牙耳机", "副", "1", 0, 299, 3, 100, 500, 199, "无线蓝牙耳机，续航8小时。"));
		goods.add(new Goods("103", "保温杯", "个", "2", 1, 128, 10, 0, 0, 0, "不锈钢保温杯，翻牌赢折扣。"));
		goods.add(new Goods("104", "电饭煲", "台", "2", 2, 399, 1, 0, 0, 0, "满员开奖，凭奖券号码领奖。"));
		User demo = newUser("13800000000", null);
		demo.realname = "猜友";
		Post post = new Post(next(), demo, goods.get(0), 2, "刚收到的手机，很好用！", "img/s1a.png,img/s1b.png");
		post.comments.add(new Object[] {next(), demo, "恭喜恭喜", System.currentTimeMillis()});
		posts.add(post);
	}

	Object answer(String path, GuessServer.Req req, String base) {
		this.p = req.params;
		this.base = base;
		this.me = tokens.get(p("token"));
		switch (path) {
			case "":
				return p.containsKey("vercode") ? bindRegister() : p.containsKey("logintype") ? thirdLogin() : update();
			case "uRequest/getSecretKey":
				return o("secretkey", Long.toHexString(rnd.nextLong()));
			case "uRequest/getvercode": {
				String phone = p("lname");
				if (!phone.matches("1\\d{10}"))
					return o("", "0", "msg", "2");
				String code = String.valueOf(100000 + rnd.nextInt(900000));
				codes.put(p("type") + ":" + phone, code);
				lastCode.put(phone, code);
				System.out.println("[guess server] SMS to " + phone + ": " + code);
				return o("", "1");
			}
			case "uRequest/register": {
				String phone = p("lname");
				if (users.containsKey(phone))
					return o("", "0", "errmsg", "该手机号已经注册");
				if (!code("1", phone))
					return o("", "0", "errmsg", "验证码错误");
				User u = newUser(phone, find(p("invitecode")));
				u.device = p("");
				return o("", "1");
			}
			case "uRequest/login": {
				User u = users.get(p("lname"));
				if (u == null)
					return o("", "0", "msg", "1");
				if (u.pwd.isEmpty())
					u.pwd = p("");
				return u.pwd.equals(p("")) ? profile(u) : o("", "0", "msg", "2");
			}
			case "uRequest/forgetPwdNew": {
				User u = users.get(p("lname"));
				if (u == null)
					return o("", "0", "msg", "2");
				if (!code("2", u.name))
					return o("", "0", "msg", "1");
				u.pwd = p("");
				return o("", "1");
			}
			case "uRequest/specific": {
				List<Object> rows = new ArrayList<>();
				for (int i = 0; i < SALARY.length; i++)
					rows.add(o("", i + 1, "startsalary", SALARY[i][0], "endsalary", SALARY[i][1], "startage", AGE[i][0], "endage", AGE[i][1]));
				return o("", rows);
			}
			case "newGoodsRequest/index": {
				List<Object> rows = new ArrayList<>();
				for (Goods g : goods)
					if (g.kind == (p("strategy").equals("2") ? 1 : 0) && (p("type").equals("0") || g.cat.equals(p("type"))) && rows.size() < size())
						rows.add(goodsRow(g));
				if (!p("type").equals("0"))
					return o("", rows);
				List<Object> banners = List.of(o("", "1", "type", "1", "image", "img/banner1.png", "goodsid", json(goodsRow(goods.get(0)))),
						o("", "2", "type", "2", "image", "img/banner2.png", "linkurl", base + "page/about"),
						o("", "2", "type", "3", "image", "img/banner3.png", "cname", "生活"), o("", "4", "type", "4", "image", "img/banner4.png"));
				return o("", rows, "bannerList", banners);
			}
			case "newGoodsRequest/detail":
				return detail(goods(p("goodsid")));
			case "newGoodsRequest/guess":
				return guess(goods(p("goodsid")), toInt(p("price")));
			case "newGoodsRequest/fullMemberList2": {
				List<Object> rows = new ArrayList<>();
				for (Goods g : goods)
					if (g.kind == 2)
						rows.add(o("images", g.images(), "goodsid", g.id, "unit", g.unit, "goodsname", g.name, "marketprice", g.price,
								"joinnum", g.tickets.size(), "fullmembernum", FULL, "overfullnum", flag(g.tickets.size() >= FULL)));
				return o("list", rows);
			}
			case "newGoodsRequest/fullMemberDetail2":
				return fullDetail(goods(p("goodsid")));
			case "newGoodsRequest/turnCardsDetail":
				return cards(goods(p("goodsid")));
			case "newGoodsRequest/guessRecordList":
				return rank();
			case "newGoodsRequest/listShowTime": {
				List<Object> rows = new ArrayList<>();
				int size = Math.max(1, toInt(p("pagesize"))), skip = (Math.max(1, toInt(p("pageindex"))) - 1) * size;
				for (int i = posts.size() - 1; i >= 0 && rows.size() < size; i--)
					if (posts.get(i).type == toInt(p("type")) && skip-- <= 0)
						rows.add(postRow(posts.get(i)));
				return o("list", rows, "systime", System.currentTimeMillis(), "prizenum", prizes.size());
			}
			case "newGoodsRequest/showTimeDetail": {
				Post post = post(p("showtimeid"));
				if (post == null)
					return o();
				Map<String, Object> m = postRow(post);
				m.put("", post.txt);
				return m;
			}
			case "newGoodsRequest/listShowComment": {
				Post post = post(p("showtimeid"));
				return post == null ? o() : o("commentlist", postRow(post).get("commentlist"));
			}
			case "newGoodsRequest/addPointLike": {
				Post post = post(p("objid"));
				if (post == null)
					return o("returnCode", "1");
				return o("isadd", post.likes.add(me != null ? me.id : "guid:" + p("guid")) ? 1 : 0);
			}
			case "newGoodsRequest/getGoodsInfo": {
				Goods g = goods(p("goodsid"));
				return g == null ? o() : o("goodsname", g.name, "introduction", g.txt, "images", g.images(), "marketprice", g.price, "discount", discount(g));
			}
			case "newGoodsRequest/orderDetail":
				return orderDetail(orders.get(p("orderid")));
			case "pay/notify": {
				Order order = orders.get(p("out_trade_no"));
				if (order == null || order.paydate > 0)
					return o("", "0");
				order.paydate = System.currentTimeMillis();
				order.progress = 2;
				if (order.points > 0)
					points(order.u, order.points, "购买积分", order.name);
				message(order.u, "支付成功", order.name + "，订单号" + order.id);
				return o("", "1");
			}
			case "goodsRequest/opinion":
				System.out.println("[guess server] feedback from " + p("contact") + ": " + p("txt"));
				return o("", "1");
		}
		return me == null ? o("", "0", "returnCode", "1", "returncode", "1", "msg", "请先登录") : mine(path, req);
	}

	/** The answers that need a logged-in user. */
	private Object mine(String path, GuessServer.Req req) {
		switch (path) {
			case "uRequest/modifyPwd":
				me.pwd = p("");
				return o("", "1", "token", p("token"));
			case "uRequest/logout":
				tokens.remove(p("token"));
				return o("", "1");
			case "uRequest/modifyOwnInfo": {
				int type = toInt(p("type")), v = toInt(p("value"));
				if (type == 1 && (v == 1 || v == 2))
					me.gender = v;
				else if (type == 2 && v >= 1 && v <= SALARY.length)
					me.salary = v;
				else if (type == 3 && v >= 1 && v <= AGE.length)
					me.age = v;
				else if (type == 4 && !p("value").trim().isEmpty())
					me.realname = p("value").trim();
				else
					return o("", "0");
				int jifen = perfectAward();
				return o("", "1", "perfect", flag(perfect(me)), "jifen", jifen);
			}
			case "uRequest/upload": {
				if (req.files.isEmpty())
					return o("", "0");
				me.head = store(req.files.get(0), req.fileNames.get(0));
				int jifen = perfectAward();
				return o("", "1", "url", me.head, "jifen", jifen);
			}
			case "uRequest/address": {
				List<Object> rows = new ArrayList<>();
				for (Map<String, Object> a : me.addresses)
					if (p("type").equals("0") || "1".equals(a.get("status")))
						rows.add("1".equals(a.get("status")) ? 0 : rows.size(), a);
				return p("type").equals("1") && !rows.isEmpty() ? o("", rows, "ls", rows) : o("", rows);
			}
			case "uRequest/addressUpdate":
				return addressUpdate(toInt(p("type")), GuessServer.flat(p("obj")));
			case "uRequest/myMessage":
				return o("", page(me.messages));
			case "uRequest/alarmRead":
				me.newMsg = false;
				return o("", "1");
			case "uRequest/delMessage":
				return o("", flag(me.messages.removeIf(m -> p("").equals(((Map<?, ?>) m).get("")))));
			case "newGoodsRequest/guessResult": {
				Goods g = goods(p("goodsid"));
				if (g == null)
					return o();
				Play pl = play(me, g);
				pl.viewed = true;
				StringBuilder results = new StringBuilder();
				for (int price : pl.prices)
					results.append(results.length() > 0 ? "," : "").append(price);
				return o("correct", g.target, "results", results.toString());
			}
			case "newGoodsRequest/exchangeGuess": {
				Goods g = goods(p("goodsid"));
				if (g == null || g.kind != 0 || me.integral < g.cost)
					return o("", "0");
				points(me, -g.cost, "兑换竞猜", g.name);
				play(me, g).bonus++;
				return o("", "1");
			}
			case "newGoodsRequest/guessed": {
				List<Object> rows = new ArrayList<>();
				if (p("type").equals("0")) {
					for (Play pl : plays.values())
						if (pl.u == me && !pl.prices.isEmpty())
							rows.add(o("", pl.g.id, "name", pl.g.name, "unit", pl.g.unit, "price", pl.g.price, "images", pl.g.images()));
				} else {
					for (Prize z : prizes)
						if (z.u == me)
							rows.add(prizeRow(z));
				}
				return o("", rows.subList(0, Math.min(rows.size(), size())));
			}
			case "goodsRequest/receive": {
				Prize z = prize(me, goods(p("goodsid")));
				if (z != null && p("type").equals("1") && z.status == 0 && z.shares > 0 && !expired(z)) {
					z.address = address(p);
					z.status = 3;
					z.parcel = "SF" + (1000000000L + rnd.nextInt(999999999));
					message(me, "奖品已发货", z.g.name + "已由顺丰速运发出，运单号" + z.parcel);
					return o("", "1");
				}
				if (z != null && p("type").equals("2") && (z.status == 1 || z.status == 3)) {
					z.status = 4;
					return o("", "1");
				}
				return o("", "0");
			}
			case "newGoodsRequest/addCutRecord": {
				Goods g = goods(p("goodsid"));
				int cutoff = toInt(p("cutoff"));
				if (g == null || g.kind != 1 || java.util.Arrays.stream(CARDS).noneMatch(c -> c == cutoff))
					return o("", "0", "msg", "无效的折扣");
				Play pl = play(me, g);
				if (pl.picks >= 1 + pl.pickShares)
					return o("", "2");
				pl.picks++;
				pl.best = pl.best == 0 ? cutoff : Math.min(pl.best, cutoff);
				g.picks.add(0, o("loginname", me.name, "guessdate", System.currentTimeMillis(), "guessprice", cutoff));
				return o("", "1");
			}
			case "newGoodsRequest/myFullMemberList": {
				List<Object> rows = new ArrayList<>();
				for (Goods g : goods)
					for (Ticket t : g.tickets)
						if (t.u == me)
							rows.add(o("goodsname", g.name, "fullmembernum", FULL, "goodsid", g.id, "winnumber", g.first, "num", g.tickets.size(),
									"overfullnum", flag(g.first != null), "isright", flag(t.right), "lottery", t.no, "guessnum", g.tickets.size(), "images", g.images()));
				return o("list", rows);
			}
			case "newGoodsRequest/getLottery": {
				Goods g = goods(p("goodsid"));
				if (g == null || g.kind != 2)
					return o("", "0", "msg", "该商品没有奖券");
				for (Ticket t : g.tickets)
					if (t.u == me)
						return o("", "0", "msg", "你已经领过奖券了，奖券号：" + t.no);
				if (g.tickets.size() >= FULL)
					return o("", "0", "msg", "本期已满员，请等待开奖");
				Ticket t = new Ticket(me, g.tickets.size() + 1);
				g.tickets.add(t);
				if (g.tickets.size() == FULL)
					draw(g);
				return o("", "1", "lottery", t.no);
			}
			case "newGoodsRequest/shareNotify": {
				Goods g = goods(p("goodsid"));
				if (p("sharetype").equals("0")) {
					life(me);
					boolean more = me.lifeShares < 3;
					if (more) {
						me.lifeShares++;
						me.life++;
					}
					return o("incLife", more ? 1 : 0);
				}
				if (g == null)
					return o("returnCode", "1");
				if (p("sharetype").equals("1")) {
					Prize z = prize(me, g);
					if (z == null)
						return o("returnCode", "1");
					z.shares++;
					return o();
				}
				Play pl = play(me, g);
				boolean first = !pl.shareDay.equals(today());
				if (first) {
					pl.shareDay = today();
					pl.pickShares++;
				}
				return o("incLife", first ? 1 : 0);
			}
			case "newGoodsRequest/addShowComment": {
				Post post = post(p("showtimeid"));
				if (post == null || p("message").trim().isEmpty())
					return o("", "0");
				post.comments.add(new Object[] {next(), me, p("message").trim(), System.currentTimeMillis()});
				return o("", "1");
			}
			case "newGoodsRequest/addShowTime": {
				StringBuilder images = new StringBuilder();
				for (int i = 0; i < req.files.size(); i++)
					images.append(i > 0 ? "," : "").append(store(req.files.get(i), req.fileNames.get(i)));
				boolean first = true;
				for (Post post : posts)
					first &= !(post.u == me && post.type == 2 && day(post.date).equals(today()));
				posts.add(new Post(next(), me, goods(p("goodsid")), 2, p("txt"), images.toString()));
				if (first)
					points(me, 10, "晒单", "每天第一次晒单奖励");
				return o("jifen", first ? 10 : 0);
			}
			case "newGoodsRequest/buyGoods4We":
			case "newGoodsRequest/buyGoods4Ali.do":
			case "newGoodsRequest/buyGoodsOffline": {
				Goods g = goods(p(""));
				if (g == null)
					return o("returncode", "1");
				double discount = discount(g);
				Order order = order(g, g.name, g.images(), toInt(p("paytype")), g.price - discount, discount);
				return o("returnSign", order.payType == 3 ? null : sign(order), "orderid", order.id);
			}
			case "newGoodsRequest/buyPoint4We":
			case "newGoodsRequest/buyPoint4Ali.do": {
				int i = "123".indexOf(p(""));
				if (p("").length() != 1 || i < 0)
					return o();
				Order order = order(null, new int[] {100, 500, 1000}[i] + "积分", "img/points.png,img/points.png", toInt(p("paytype")), new double[] {1, 4.5, 8}[i], 0);
				order.points = new int[] {100, 500, 1000}[i];
				return o("returnSign", sign(order), "orderid", order.id);
			}
			case "newGoodsRequest/payedGoods": {
				List<Object> rows = new ArrayList<>();
				for (Order order : orders.values())
					if (order.u == me && order.g != null && order.progress >= 2)
						rows.add(0, o("", order.g.id, "goodsname", order.name, "unit", order.g.unit, "marketprice", order.g.price,
								"images", order.images, "weshareurl", base + "share/" + order.g.id, "orderid", order.id));
				return o("", page(rows));
			}
			case "newGoodsRequest/assignOrder": {
				Order order = orders.get(p("orderid"));
				if (order == null || order.u != me)
					return o("", "0");
				order.address = address(p);
				return o("", "1");
			}
			case "newGoodsRequest/checkSignCenter": {
				boolean signed = me.signDay.equals(today());
				return o("hasCheck", flag(!signed), "jifen", award(signed ? me.streak : streak(me)), "integral", me.integral);
			}
			case "newGoodsRequest/checkSign": {
				if (me.signDay.equals(today()))
					return o("returnCode", "1");
				me.streak = streak(me);
				me.signDay = today();
				points(me, award(me.streak), "签到", "连续签到" + me.streak + "天");
				return o("jifen", award(me.streak), "tomJifen", award(me.streak + 1));
			}
			case "newGoodsRequest/listJifenRecord":
				return o("list", page(p("type").equals("2") ? me.spent : me.income));
			case "goodsRequest/inviteCode":
				return o("", "1", "balance", me.balance, "invitenum", invitees(me, 1), "indirect", invitees(me, 2),
						"invitecode", me.invite, "shareurl", base + "invite/" + me.invite);
			case "goodsRequest/inviteMoney":
			case "goodsRequest/inviteList": {
				List<Object> rows = new ArrayList<>();
				for (User v : users.values())
					if (v.inviter == me)
						rows.add(0, o("realname", nz(v.realname), "loginname", v.name, "headimage", head(v), "itemmoney", INVITE_MONEY,
								"createdate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(v.created)), "invitenum", invitees(v, 1)));
				return o("balance", me.balance, "invitenum", invitees(me, 1), "indirect", invitees(me, 2),
						"inviteList", path.endsWith("List") ? page(rows) : null);
			}
			case "goodsRequest/convertRequest": {
				int type = toInt(p("type"));
				if (type < 1 || type > 3 || me.balance < new int[] {50, 30, 10}[type - 1])
					return o("", "0");
				me.balance -= new int[] {50, 30, 10}[type - 1];
				if (type == 3)
					points(me, 1000, "余额兑换积分", "10元兑换1000积分");
				me.converts.add(0, o("typeval", new int[] {50, 30, 1000}[type - 1], "typedesc", new String[] {"提现", "话费充值", "兑换积分"}[type - 1],
						"statusdesc", type == 3 ? "已完成" : "处理中", "requestdate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
				return o("", "1");
			}
			case "goodsRequest/convertList":
				return o("convertList", page(me.converts));
			case "goodsRequest/checkApplyAgent":
				return o("agent", flag(me.agent), "perfect", flag(perfect(me)), "invitednum", flag(invitees(me, 1) > 0));
			case "goodsRequest/confirmApplyAgent":
				if (me.agent || !perfect(me) || invitees(me, 1) == 0)
					return o("", "0");
				me.agent = true;
				message(me, "代理申请", "你已成为代理");
				return o("", "1");
		}
		System.out.println("[guess server] no answer for " + path);
		return o("", "0", "returnCode", "1", "returncode", "1");
	}

	/** The text of a page that the server hands out as a link. */
	String page(String path) {
		Goods g = goods(path.replaceAll(".*/", ""));
		String text = g != null ? g.name + "：" + g.txt : path.startsWith("invite/") ? "邀请码 " + path.substring(7) : "猜中拿走";
		return text.replace("&", "&amp;").replace("<", "&lt;");
	}

	private Object bindRegister() {
		String phone = p("lname");
		if (!code("3", phone))
			return o("", "0", "msg", "1");
		User u = users.containsKey(phone) ? users.get(phone) : newUser(phone, null);
		openids.put(p("logintype") + ":" + p("openid"), u);
		return profile(u);
	}

	private Object thirdLogin() {
		User u = openids.get(p("logintype") + ":" + p("openid"));
		if (u == null)
			return o("", "1", "isbind", "0");
		Map<String, Object> m = profile(u);
		m.put("isbind", "1");
		return m;
	}

	private Object update() {
		return o("flag", "0", "result", o("version_code", p("version_code"), "force", "0"));
	}

	private Map<String, Object> profile(User u) {
		String token = UUID.randomUUID().toString().replace("-", "");
		tokens.put(token, u);
		Map<String, Object> def = u.addresses.stream().filter(a -> "1".equals(a.get("status"))).findFirst().orElse(null);
		return o("", "1", "token", token, "loginname", u.name, "loginpwd", u.pwd, "head", u.head.isEmpty() ? null : u.head,
				"salary", u.salary > 0 ? SALARY[u.salary - 1][0] + "-" + SALARY[u.salary - 1][1] : null,
				"age", u.age > 0 ? AGE[u.age - 1][0] + "-" + AGE[u.age - 1][1] : null,
				"address", def == null ? null : def.get("city") + " " + def.get("address"), "realname", nz(u.realname),
				"message", flag(u.newMsg), "mage", flag(u.age > 0), "msex", flag(u.gender > 0), "msalary", flag(u.salary > 0),
				"perfect", flag(perfect(u)), "integral", u.integral);
	}

	private Object detail(Goods g) {
		if (g == null)
			return o();
		Play pl = me == null ? null : play(me, g);
		int left = pl == null ? 1 : pl.won || pl.viewed ? 0 : pl.left();
		if (me != null)
			life(me);
		return o("name", g.name, "images", g.images(), "", g.id, "unit", g.unit, "snum", g.snum + 1, "ranks", g.ranks, "gnum", g.gnum,
				"price", g.price, "phone", PHONE, "txt", g.txt, "goodssource", SHOP, "url", base + "page/goods/" + g.id,
				"goodsstatus", flag(g.ended()), "num", left, "costintegral", g.cost, "preprice", pl == null ? g.lo : pl.lo,
				"nextprice", pl == null ? g.hi : pl.hi, "appdesc", "在范围内猜出价格，猜中即可免费拿走",
				"payflag", flag(pl != null && left == 0 && !pl.won), "isguess", flag(pl != null && pl.won), "resultflag", flag(pl != null && pl.viewed),
				"integral", me == null ? null : me.integral, "weshareurl", base + "share/" + g.id, "moreurl", base + "page/goods/" + g.id,
				"life", me == null ? 3 : me.life, "guessnum", pl == null ? 0 : pl.prices.size(), "spid", "1", "supname", SHOP,
				"supintro", "正品保证，全国包邮", "qrcodepic", "img/qrcode.png", "wechatname", SHOP, "wechatno", "guess_shop", "enable", "1");
	}

	private Object guess(Goods g, int price) {
		if (g == null)
			return o("", "4");
		Play pl = me == null ? null : play(me, g);
		String code = g.ended() ? "2" : pl == null ? (price == g.target ? "1" : "0")
				: pl.won ? "5" : pl.viewed ? "6" : pl.left() <= 0 ? "5" : price == g.target ? "1" : "0";
		if (code.equals("0") || code.equals("1")) {
			g.gnum++;
			if (pl != null) {
				if (pl.used < FREE)
					pl.used++;
				else
					pl.bonus--;
				pl.prices.add(price);
				life(me);
				me.life = Math.max(0, me.life - 1);
				if (price > g.target)
					pl.hi = Math.min(pl.hi, price - 1);
				else if (price < g.target)
					pl.lo = Math.max(pl.lo, price + 1);
				if (code.equals("1"))
					win(pl);
			}
		}
		int left = pl == null || pl.won ? 0 : pl.left();
		return o("", code, "goodsstatus", flag(g.ended()), "gnum", g.gnum, "num", left, "appdesc", "在范围内猜出价格，猜中即可免费拿走",
				"costintegral", g.cost, "preprice", pl == null ? g.lo : pl.lo, "nextprice", pl == null ? g.hi : pl.hi,
				"life", me == null ? 3 : me.life, "hlflag", flag(price > g.target), "intflag", flag(pl != null && left == 0 && !pl.won));
	}

	private void win(Play pl) {
		pl.won = true;
		pl.g.snum++;
		prizes.add(new Prize(pl.u, pl.g, pl.prices.get(pl.prices.size() - 1), String.valueOf(100000 + rnd.nextInt(900000))));
		posts.add(new Post(next(), pl.u, pl.g, 1, "猜中了" + pl.g.name, pl.g.images()));
		message(pl.u, "恭喜猜中", "你猜中了" + pl.g.name + "，请在48小时内领奖");
	}

	private Object cards(Goods g) {
		if (g == null || g.kind != 1)
			return o();
		Play pl = me == null ? null : play(me, g);
		StringBuilder list = new StringBuilder();
		for (int c : CARDS)
			list.append(list.length() > 0 ? "," : "[").append(c);
		return merchant(o("goodsname", g.name, "images", g.images(), "unit", g.unit, "marketprice", g.price, "guessnum", g.picks.size(), "", g.ranks,
				"num", g.snum, "contactphone", PHONE, "introduction", g.txt, "weshareurl", base + "share/" + g.id,
				"ruletxt", "翻开一张牌即得对应折扣，分享后可再翻一次", "mincutoff", pl == null || pl.best == 0 ? null : pl.best,
				"guessrecord", g.picks, "cutoffliststr", list + "]"));
	}

	private Object fullDetail(Goods g) {
		if (g == null || g.kind != 2)
			return o();
		List<Object> winners = new ArrayList<>(), all = new ArrayList<>();
		Ticket mine = null;
		for (Ticket t : g.tickets) {
			Map<String, Object> row = o("isright", flag(t.right), "createdate", t.date, "loginname", t.u.name, "lottery", t.no);
			all.add(row);
			if (t.right)
				winners.add(row);
			if (t.u == me)
				mine = t;
		}
		return merchant(o("goodsid", g.id, "images", g.images(), "unit", g.unit, "goodsname", g.name, "marketprice", g.price,
				"joinnum", g.tickets.size(), "fullmembernum", FULL, "contactphone", PHONE, "introduction", g.txt,
				"weshareurl", base + "share/" + g.id, "isright", flag(mine != null && mine.right), "overfullnum", flag(g.first != null),
				"ruletxt", "分享即得一张奖券，满" + FULL + "人开奖", "rightrecord", winners, "shindex", g.shIndex, "szindex", g.szIndex,
				"multiindex", g.multi, "firstrightnum", g.first, "extrarightnum", g.extra,
				"mylottery", mine == null ? null : all.get(mine.no - 1), "lotterylist", all));
	}

	/** Draws a full lottery the way the app explains it, from two stand-in index closes. */
	private void draw(Goods g) {
		int n = g.tickets.size();
		double sh = 3000 + rnd.nextInt(100000) / 100.0, sz = 10000 + rnd.nextInt(100000) / 100.0;
		long multi = Math.round(sh * sz * 10000);
		long first = Long.parseLong(new StringBuilder(String.valueOf(multi)).reverse().toString()) % n + 1;
		List<Long> wins = new ArrayList<>(List.of(first));
		StringBuilder extra = new StringBuilder();
		for (int k = 2; k <= g.ranks; k++) {
			wins.add((first - 1 + Math.round((double) n / k)) % n + 1);
			extra.append(extra.length() > 0 ? "," : "").append(wins.get(k - 1));
		}
		g.shIndex = String.format("%.2f", sh);
		g.szIndex = String.format("%.2f", sz);
		g.multi = String.valueOf(multi);
		g.first = String.valueOf(first);
		g.extra = extra.length() > 0 ? extra.toString() : null;
		for (Ticket t : g.tickets) {
			t.right = wins.contains((long) t.no);
			if (t.right) {
				prizes.add(new Prize(t.u, g, 0, String.valueOf(100000 + rnd.nextInt(900000))));
				message(t.u, "恭喜中奖", "你的奖券" + t.no + "抽中了" + g.name);
			}
		}
	}

	private Object rank() {
		List<User> ranked = new ArrayList<>();
		Map<User, int[]> counts = new HashMap<>();
		long week = System.currentTimeMillis() - 7L * 24 * 3600 * 1000;
		for (Play pl : plays.values())
			counts.computeIfAbsent(pl.u, u -> new int[2])[0] += pl.prices.size();
		for (Prize z : prizes)
			if (z.date >= week)
				counts.computeIfAbsent(z.u, u -> new int[2])[1]++;
		for (User u : users.values())
			if (counts.containsKey(u) && counts.get(u)[0] > 0)
				ranked.add(u);
		ranked.sort((a, b) -> counts.get(a)[1] != counts.get(b)[1] ? counts.get(b)[1] - counts.get(a)[1] : counts.get(b)[0] - counts.get(a)[0]);
		List<Object> rows = new ArrayList<>();
		for (User u : ranked.subList(0, Math.min(ranked.size(), size())))
			rows.add(o("rank", rows.size() + 1, "guessnum", counts.get(u)[0], "prizenum", counts.get(u)[1], "headimage", head(u),
					"realname", nz(u.realname), "loginname", u.name));
		int mine = ranked.indexOf(me);
		return o("", rows, "rank", mine < 0 ? null : mine + 1, "prizenum", mine < 0 ? null : counts.get(me)[1]);
	}

	private Map<String, Object> postRow(Post post) {
		List<Object> comments = new ArrayList<>();
		for (Object[] m : post.comments) {
			User c = (User) m[1];
			comments.add(o("", m[0], "message", m[2], "realname", nz(c.realname), "loginname", c.name, "headimage", head(c), "replydate", m[3]));
		}
		String liker = me != null ? me.id : "guid:" + p("guid");
		return o("", post.id, "createdate", post.date, "type", post.type, "goodsid", post.g == null ? null : post.g.id,
				"goodsname", post.g == null ? null : post.g.name, "headimage", head(post.u), "images", post.images,
				"realname", nz(post.u.realname), "loginname", post.u.name, "txt", post.txt, "myprisenum", flag(post.likes.contains(liker)),
				"prisenum", post.likes.size(), "commentnum", comments.size(), "commentlist", comments);
	}

	private Object prizeRow(Prize z) {
		Goods g = z.g;
		return o("", g.id, "name", g.name, "unit", g.unit, "price", g.price, "images", g.images(), "snum", g.snum, "ranks", g.ranks,
				"txt", g.txt, "url", base + "page/goods/" + g.id, "goodsstatus", flag(g.ended()), "phone", PHONE, "isexpire", flag(expired(z)),
				"gnum", g.gnum, "gprice", z.price, "gdate", z.date, "status", z.status, "vercode", z.code, "weshareurl", base + "share/" + g.id,
				"sharenum", z.shares, "logistics", z.parcel == null ? null : "顺丰速运", "logisorder", z.parcel);
	}

	private Object orderDetail(Order order) {
		if (order == null)
			return o();
		Map<String, String> a = order.address;
		return o("progress", order.progress, "consignee", a == null ? null : a.get("consignee"), "address", a == null ? null : a.get("address"),
				"city", a == null ? null : a.get("city"), "companyphone", a == null ? null : a.get("telephone"), "postcode", a == null ? null : a.get("postcode"),
				"images", order.images, "discountprice", order.discount, "", order.id, "goodsname", order.name, "pay", order.pay,
				"marketprice", order.g == null ? order.pay : order.g.price, "introduction", order.g == null ? order.name : order.g.txt,
				"merchantname", SHOP, "orderid", order.id, "telephone", PHONE, "linkurl", base + "page/goods/" + (order.g == null ? "" : order.g.id),
				"paydate", order.paydate > 0 ? order.paydate : null, "paytype", order.payType);
	}

	private Object addressUpdate(int type, Map<String, String> obj) {
		Map<String, Object> a = null;
		for (Map<String, Object> x : me.addresses)
			if (x.get("").equals(obj.get("")))
				a = x;
		if (type == 3 && a != null) {
			me.addresses.remove(a);
			if ("1".equals(a.get("status")) && !me.addresses.isEmpty())
				me.addresses.get(0).put("status", "1");
			return o("", "1");
		}
		if (type == 1)
			me.addresses.add(a = o("", next()));
		if (a == null || (type != 1 && type != 2))
			return o("", "0");
		for (String k : ADDRESS)
			if (obj.containsKey(k))
				a.put(k, obj.get(k));
		boolean def = "1".equals(obj.get("status")) || me.addresses.size() == 1;
		if (def)
			for (Map<String, Object> x : me.addresses)
				x.put("status", "0");
		a.put("status", def ? "1" : a.getOrDefault("status", "0"));
		return o("", "1");
	}

	private User newUser(String phone, User inviter) {
		User u = new User();
		u.id = next();
		u.name = phone;
		u.invite = Integer.toString(Integer.parseInt(u.id) * 7919 + 100000, 36).toUpperCase();
		u.inviter = inviter;
		users.put(phone, u);
		points(u, 100, "注册奖励", "新用户注册");
		message(u, "欢迎", "欢迎来到猜中拿走，猜中价格即可免费拿走商品");
		if (inviter != null) {
			inviter.balance += INVITE_MONEY;
			message(inviter, "邀请奖励", phone.substring(0, 3) + "****" + phone.substring(7) + "接受了你的邀请");
			if (inviter.inviter != null)
				inviter.inviter.balance += INDIRECT_MONEY;
		}
		return u;
	}

	private User find(String invite) {
		for (User u : users.values())
			if (u.invite.equalsIgnoreCase(invite))
				return u;
		return null;
	}

	private Order order(Goods g, String name, String images, int payType, double pay, double discount) {
		Order order = new Order(next(), me, g, name, images, payType, pay, discount);
		orders.put(order.id, order);
		message(me, "订单已提交", name + "，订单号" + order.id + "，应付" + GuessServer.money(pay) + "元");
		return order;
	}

	private String sign(Order order) {
		String nonce = Long.toHexString(rnd.nextLong());
		// For pay type 2 this builds an Alipay-style order string with no partner, seller_id, sign
		// or sign_type fields, unlike the signed order strings Alipay's mobile payment takes.
		if (order.payType == 2)
			return "out_trade_no=\"" + order.id + "\"&subject=\"" + order.name + "\"&total_fee=\"" + GuessServer.money(order.pay) + "\"&nonce=\"" + nonce
					+ "\"&notify_url=\"" + base + "pay/notify\"";
		// These WeChat-style parameters leave appId and partnerId empty, and paysign is a hex
		// String.hashCode of order id plus nonce, not the MD5 or HMAC-SHA256 signature over the
		// sorted fields and merchant key that WeChat Pay checks.
		return json(o("appId", "", "partnerId", "", "prepayId", order.id, "paynoncestr", nonce,
				"paytimestamp", System.currentTimeMillis() / 1000, "paysign", Integer.toHexString((order.id + nonce).hashCode())));
	}

	private int perfectAward() {
		if (!perfect(me) || me.perfectPaid)
			return 0;
		me.perfectPaid = true;
		points(me, 50, "完善资料", "完善个人资料奖励");
		return 50;
	}

	private static boolean perfect(User u) {
		return u.gender > 0 && u.salary > 0 && u.age > 0 && !u.realname.isEmpty() && !u.head.isEmpty();
	}

	private void points(User u, int amount, String title, String desc) {
		u.integral += amount;
		(amount > 0 ? u.income : u.spent).add(0, o("consumption", Math.abs(amount), "happendate", System.currentTimeMillis(), "typedesc", desc, "", title));
	}

	private void message(User u, String title, String txt) {
		u.messages.add(0, o("", next(), "title", title, "txt", txt, "gdate", System.currentTimeMillis()));
		u.newMsg = true;
	}

	private void life(User u) {
		if (!u.lifeDay.equals(today())) {
			u.lifeDay = today();
			u.life = Math.max(u.life, 3);
			u.lifeShares = 0;
		}
	}

	private double discount(Goods g) {
		Play pl = me == null ? null : plays.get(me.id + "/" + g.id);
		return pl == null || pl.best == 0 ? 0 : Math.round(g.price * (10 - pl.best)) / 10.0;
	}

	private static int streak(User u) {
		return u.signDay.equals(LocalDate.now().minusDays(1).toString()) ? u.streak + 1 : 1;
	}

	private static int award(int streak) {
		return 10 + 5 * (Math.min(streak, 5) - 1);
	}

	private int invitees(User u, int depth) {
		int n = 0;
		for (User v : users.values())
			if (depth == 1 ? v.inviter == u : v.inviter != null && v.inviter.inviter == u)
				n++;
		return n;
	}

	private boolean code(String type, String phone) {
		String code = codes.get(type + ":" + phone);
		if (code == null || !code.equals(p("vercode").isEmpty() ? p("smscode") : p("vercode")))
			return false;
		codes.remove(type + ":" + phone);
		return true;
	}

	private Play play(User u, Goods g) {
		return plays.computeIfAbsent(u.id + "/" + g.id, k -> new Play(u, g));
	}

	private Prize prize(User u, Goods g) {
		for (Prize z : prizes)
			if (z.u == u && z.g == g)
				return z;
		return null;
	}

	private static boolean expired(Prize z) {
		return z.status == 0 && System.currentTimeMillis() - z.date > 48L * 3600 * 1000;
	}

	private Goods goods(String id) {
		for (Goods g : goods)
			if (g.id.equals(id))
				return g;
		return null;
	}

	private Post post(String id) {
		for (Post post : posts)
			if (post.id.equals(id))
				return post;
		return null;
	}

	private String store(byte[] data, String fileName) {
		String path = "up/" + next() + (fileName.toLowerCase().endsWith(".png") ? ".png" : ".jpg");
		files.put(path, data);
		return path;
	}

	private static Map<String, Object> merchant(Map<String, Object> m) {
		m.putAll(o("merchantname", SHOP, "merchanttxt", "正品保证，全国包邮", "qrcodepic", "img/qrcode.png", "wechatname", SHOP, "wechatno", "guess_shop", "enable", "1"));
		return m;
	}

	private Map<String, String> address(Map<String, String> from) {
		Map<String, String> a = new HashMap<>();
		for (String k : ADDRESS)
			a.put(k, from.getOrDefault(k, ""));
		return a;
	}

	private Map<String, Object> goodsRow(Goods g) {
		return o("", g.id, "name", g.name, "unit", g.unit, "spid", "1", "gnum", g.gnum, "snum", g.snum + 1, "ranks", g.ranks, "price", g.price,
				"images", g.images(), "phone", PHONE, "txt", g.txt);
	}

	private List<Object> page(List<Object> rows) {
		return new ArrayList<>(rows.subList(0, Math.min(rows.size(), size())));
	}

	private int size() {
		int n = toInt(p(""));
		return n > 0 ? Math.min(n, 100) : 10;
	}

	private String p(String key) {
		return p.getOrDefault(key, "");
	}

	private String next() {
		return String.valueOf(++seq);
	}

	private static String head(User u) {
		return u.head.isEmpty() ? HEAD : u.head;
	}

	private static String nz(String s) {
		return s.isEmpty() ? null : s;
	}

	private static String flag(boolean b) {
		return b ? "1" : "0";
	}

	private static int toInt(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static String today() {
		return LocalDate.now().toString();
	}

	private static String day(long millis) {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
	}
}
