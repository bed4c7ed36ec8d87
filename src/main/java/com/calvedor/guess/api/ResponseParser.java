/*
 * Turns the server's JSON responses into the app's beans, holders and session state. Each public
 * static method parses the response text with a fresh JsonParser, checks a code or a key field,
 * and then copies values into the objects the caller passed in: beans, IntHolder or BooleanHolder,
 * StringBuffer or ArrayList. Each returns a message string, and the empty string means there is
 * nothing to show. Array elements are read with 1-based paths such as "list[i]/field", counted
 * first with getCount. Lists are appended to unless a method clears them itself. Several methods
 * also write to the SessionManager singleton, to PreferenceStore, or raise toasts, so calling one
 * has effects beyond its arguments.
 */
package com.calvedor.guess.api;

import com.dalbeto.algorithm.JKAnalysis;
import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.config.PreferenceStore;
import com.dalbeto.control.ToastUtils;
import com.dalbeto.holder.BooleanHolder;
import com.dalbeto.holder.IntHolder;
import com.dalbeto.json.JsonParser;
import com.calvedor.guess.bean.GSAddressData;
import com.calvedor.guess.bean.ListInfo;
import com.calvedor.guess.bean.ContentItem;
import com.calvedor.guess.bean.CountedFlag;
import com.calvedor.guess.bean.StatusResult;
import com.calvedor.guess.bean.BannerItem;
import com.calvedor.guess.bean.CommentBean;
import com.calvedor.guess.bean.RecordItem;
import com.calvedor.guess.bean.FullCollectItem;
import com.calvedor.guess.bean.ProductInfo;
import com.calvedor.guess.bean.GoodBean;
import com.calvedor.guess.bean.GoodInfo;
import com.calvedor.guess.bean.HistoryItem;
import com.calvedor.guess.bean.OrderInfo;
import com.calvedor.guess.bean.UserInfo;
import com.calvedor.guess.bean.GoodsInfo;
import com.calvedor.guess.bean.ItemList;
import com.calvedor.guess.bean.TypeOneBean;
import com.calvedor.guess.bean.TypeTwoBean;
import com.calvedor.guess.bean.TypeFourBean;
import com.calvedor.guess.bean.TypeThreeBean;
import com.calvedor.guess.bean.PayInfo;
import com.calvedor.guess.bean.OrderInfo2;
import com.calvedor.guess.bean.GuessItem;
import com.calvedor.guess.bean.ScoreInfo;
import com.calvedor.guess.bean.SwitchSettings;
import com.calvedor.guess.config.StringUtil;
import com.calvedor.guess.manager.SessionManager;

import java.util.ArrayList;

/**
 * Holds no state: every method is static, builds its own parser and works only on its arguments
 * and the singletons it calls.
 */
public class ResponseParser {

	/**
	 * Returns the errmsg text, or "" when the first check matches "1" or errmsg is empty, so a
	 * non-empty result is the text to show the user.
	 */
	public static String parseErrorMessage(String response) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		if (parser.get("").equals("1"))
			return message;

		if (parser.get("errmsg").equals(""))
			return message;

		return parser.get("errmsg");
	}

	/**
	 * Reads "message" from the parser it is given, which must already have parsed the document;
	 * the string argument is not consulted, so parseUpdateInfo can pass its flag value there.
	 */
	private static String extractMessage(String response, JsonParser parser) {
		String message = "";

		if (parser.get("message").equals(""))
			return message;

		return parser.get("message");
	}

	/**
	 * Awards points: when jifen parses above zero it is added to the session total and copied into
	 * score, e.g. "5" adds 5 and sets score.value to 5; zero or a negative value leaves both
	 * untouched, and every path returns "".
	 */
	public static String getMessage(String response, IntHolder score) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		if (!parser.get("").equals(""))
			return message;

		int jifen = JKConvert.toInt(parser.get("jifen"));

		if (jifen > 0) {
			SessionManager.getInstance().addToTotal(jifen);

			score.value = jifen;
		}

		return message;
	}

	/**
	 * Fills the caller's address bean from the first element of the "ls" array (index 1, because
	 * paths are 1-based), and only when getCount reports a non-empty array; otherwise the bean
	 * keeps its earlier values.
	 */
	public static String parseAddress(String response, GSAddressData address) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		if (parser.get("").equals(""))
			return message;

		if (parser.getCount("") > 0) {
			address.id = parser.get("");
			address.consignee = parser.get("ls[1]/consignee");
			address.city = parser.get("ls[1]/city");
			address.address = parser.get("ls[1]/address");
			address.postcode = parser.get("ls[1]/postcode");
			address.telephone = parser.get("ls[1]/telephone");
			address.status = JKConvert.toInt(parser.get("ls[1]/status"));
		}

		return message;
	}

	/**
	 * The result of hasCheck is inverted: "1" sets checked to false and any other non-empty value
	 * sets it true. The session total is replaced with integral through setTotal, not added to.
	 */
	public static String parseCheckIn(String response, CountedFlag checkedFlag) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		if (parser.get("hasCheck").equals(""))
			return message;

		checkedFlag.checked = !parser.get("hasCheck").equals("1");

		checkedFlag.count = JKConvert.toInt(parser.get("jifen"));

		SessionManager.getInstance().setTotal(
				JKConvert.toInt(parser.get("integral")));

		return message;
	}

	/**
	 * Does nothing unless goodsname is non-empty, so an error response leaves the bean unchanged.
	 */
	public static String parseGoodsBrief(String response, GoodBean goods) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		if (parser.get("goodsname").equals(""))
			return message;

		goods.goodsName = parser.get("goodsname");
		goods.introduction = parser.get("introduction");
		// Only the first comma-separated image is kept and it is appended, so calling this twice
		// on one bean adds two entries; "a.jpg,b.jpg" adds "a.jpg".
		goods.images.add(JKAnalysis.Split(parser.get("images"), ",").get(0));
		goods.marketPrice = JKConvert.toDouble(parser.get("marketprice"));
		goods.discount = JKConvert.toDouble(parser.get("discount"));

		return message;
	}

	/**
	 * Needs "correct" to be both present and non-empty. results is cleared first so it mirrors
	 * this response only, and each comma-separated value becomes one HistoryItem in order, e.g.
	 * "12,15,20" gives three items.
	 */
	public static String parseCorrectResults(String response, GoodInfo info) {

		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		if (!parser.has("correct"))
			return message;
		if (parser.get("correct").equals(""))
			return message;

		info.correctResult = parser.get("correct");
		info.results.clear();
		ArrayList<String> results = JKAnalysis.Split(parser.get("results"), ",");

		for (int i = 0; i < results.size(); ++i) {
			HistoryItem item = new HistoryItem();

			item.keyword = results.get(i);

			info.results.add(item);
		}

		return message;
	}

	/**
	 * Reads the state of one guess. The numeric fields are copied before the code is examined, and
	 * the code then picks between guessable, already guessed and a set of failure texts.
	 */
	public static String parseGuessStatus(String response, GoodInfo info,
			BooleanHolder success) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		String code = parser.get("");

		if (code.equals(""))
			return message;

		// These fields are written before the branch on code, so a failure response still
		// refreshes goodsStatus, counts, prices and life.
		info.goodsStatus = JKConvert.toInt(parser.get("goodsstatus"));

		if (parser.has("gnum"))
			info.guessCount = JKConvert.toInt(parser.get("gnum"));

		info.count = JKConvert.toInt(parser.get("num"));

		if (parser.has("appdesc"))
			info.appDesc = parser.get("appdesc");

		info.costIntegral = JKConvert.toInt(parser.get("costintegral"));

		info.prePrice = JKConvert.toInt(parser.get("preprice"));
		info.nextPrice = JKConvert.toInt(parser.get("nextprice"));

		info.life = JKConvert.toInt(parser.get("life"));

		// Code "0" means the item can still be guessed here. hlFlag is the inverse of hlflag ("1"
		// gives 0 and anything else gives 1), and flag is true only when intflag is "1".
		if (code.equals("0")) {
			info.isGuess = false;
			info.hlFlag = parser.get("hlflag").equals("1") ? 0 : 1;
			info.flag = parser.get("intflag").equals("1");

		} else if (code.equals("1"))
			info.isGuess = true;
		else {
			// success is only ever set to false, never true, so the caller must set it to true
			// before the call.
			success.value = false;

			// Codes 2 and 3 give the same "already guessed by someone else" text; 4 means the item
			// is off sale, 5 that you already guessed it, 6 that you already viewed the result.
			// Any other code leaves the message empty but still clears success.
			if (code.equals("2"))
				message = "已被别人猜中";
			else if (code.equals("3"))
				message = "已被别人猜中";
			else if (code.equals("4"))
				message = "当前商品已下架";
			else if (code.equals("5"))
				message = "该商品已经被你猜过了";
			else if (code.equals("6"))
				message = "该商品已经查看过竞猜结果";
		}

		return message;
	}

	/**
	 * Fills the goods bean and the guess info from one detail response, guarded by a non-empty
	 * "name". Optional keys are read only when present, so a reused bean keeps their earlier
	 * values.
	 */
	public static String parseGoodsDetail(String response, GoodInfo info,
			GoodBean goods) {

		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		if (parser.get("name").equals(""))
			return message;

		// The first comma-separated image is dropped, e.g. "x.jpg,a.jpg,b.jpg" becomes [a.jpg,
		// b.jpg]. The size check keeps remove(0) off an empty list.
		goods.images = JKAnalysis.Split(parser.get("images"), ",");

		if (goods.images.size() > 0)
			goods.images.remove(0);

		if (parser.has(""))
			goods.goodsId = parser.get("");

		goods.unit = parser.get("unit");
		goods.salesNum = JKConvert.toInt(parser.get("snum"));
		goods.ranks = JKConvert.toInt(parser.get("ranks"));
		// gnum feeds both goods.guessNum here and info.guessCount below, so the two stay equal
		// after this call.
		goods.guessNum = JKConvert.toInt(parser.get("gnum"));
		goods.goodsName = parser.get("name");
		goods.marketPrice = JKConvert.toDouble(parser.get("price"));
		goods.contactPhone = parser.get("phone");
		goods.introduction = parser.get("txt");

		if (parser.has("goodssource"))
			goods.goodsSource = parser.get("goodssource");

		if (parser.has("url"))
			goods.url = parser.get("url");

		info.goodsStatus = JKConvert.toInt(parser.get("goodsstatus"));
		info.guessCount = JKConvert.toInt(parser.get("gnum"));

		if (parser.has("num"))
			info.num = JKConvert.toInt(parser.get("num"));

		info.count = JKConvert.toInt(parser.get(""));

		info.costIntegral = JKConvert.toInt(parser.get("costintegral"));
		info.prePrice = JKConvert.toInt(parser.get("preprice"));
		info.nextPrice = JKConvert.toInt(parser.get("nextprice"));

		info.appDesc = parser.get("appdesc");

		// flag changes only when payflag is present, and then it is true only for "1".
		if (parser.has("payflag"))
			info.flag = parser.get("payflag").equals("1");

		info.isGuess = parser.get("isguess").equals("1");

		if (parser.has("resultflag"))
			info.resultFlag = parser.get("resultflag").equals("1");

		// integral replaces the session total rather than adding to it, and only when the key
		// exists.
		if (parser.has("integral"))
			SessionManager.getInstance().setTotal(
					JKConvert.toInt(parser.get("integral")));

		goods.weShareUrl = parser.get("weshareurl");

		goods.moreUrl = parser.get("moreurl");

		info.life = JKConvert.toInt(parser.get("life"));

		// hasGuess is true only when guessnum parses above zero.
		goods.hasGuess = JKConvert.toInt(parser.get("guessnum")) > 0;

		if (parser.has("spid"))
			goods.spId2 = parser.get("spid");
		if (parser.has("supname"))
			goods.merchantName = parser.get("supname");
		if (parser.has("supintro"))
			goods.merchantTxt = parser.get("supintro");
		// The QR path comes back relative and is prefixed with the request base URL.
		if (parser.has("qrcodepic"))
			goods.qrCodeUrl = RequestFactory.getBaseUrl()
					+ parser.get("qrcodepic");
		if (parser.has("wechatname"))
			goods.wechatName = parser.get("wechatname");
		if (parser.has("wechatno"))
			goods.wechatNo = parser.get("wechatno");
		if (parser.has(""))
			goods.extraText = parser.get("");
		if (parser.has("enable"))
			goods.enabled = parser.get("enable").equals("1");

		return message;
	}

	/**
	 * Builds the home screen as four sections appended in a fixed order: banners (TypeOneBean),
	 * products (TypeTwoBean), an empty TypeFourBean and goods (TypeThreeBean). If itemList starts
	 * empty they sit at positions 0 to 3, and the screen code depends on that order.
	 */
	public static String parseHomeData(String response, ItemList itemList) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		if (parser.get("").equals(""))
			return message;

		TypeOneBean one = new TypeOneBean();

		int count = parser.getCount("bannerList");

		// Banner fields depend on type. Type 1 carries goods details, type 2 a link and type 3 a
		// category; other types keep only id, type and image.
		for (int i = 1; i <= count; ++i) {
			BannerItem item = new BannerItem();

			item.id = parser.get("bannerList" + "[" + i + "");
			item.type = JKConvert.toInt(parser
					.get("bannerList" + "[" + i + "]/type"));
			item.image = parser.get("bannerList" + "[" + i + "]/image");

			if (item.type == 1) {
				// For type 1 the goodsid field is itself parsed as a second JSON document, and the
				// goods fields are read from that inner parser, not from the banner element.
				JsonParser parser2 = new JsonParser();
				parser2.parse(parser.get("bannerList" + "[" + i + "]/goodsid"));

				item.goodsId = parser2.get("");
				item.name = parser2.get("name");
				item.unit = parser2.get("unit");
				item.guessCount = JKConvert.toInt(parser2.get("gnum"));
				item.salesNum = JKConvert.toInt(parser2.get("snum"));
				item.ranks = JKConvert.toInt(parser2.get("ranks"));
				item.price = JKConvert.toDouble(parser2.get("price"));
				item.images = JKAnalysis.Split(parser2.get("images"), ",");

				if (parser2.has("url"))
					item.url = parser2.get("url");

				item.phone = parser2.get("phone");
				item.txt = parser2.get("txt");
			}

			// A type 2 banner gets linkUrl only when the key exists, so the bean default remains
			// otherwise.
			if ((item.type == 2) && parser.has("bannerList" + "[" + i + "]/linkurl"))
				item.linkUrl = parser.get("bannerList" + "[" + i + "]/linkurl");

			if (item.type == 3) {
				if (parser.has("bannerList" + "[" + i + ""))
					item.categoryId = parser.get("bannerList" + "[" + i + "");

				if (parser.has("bannerList" + "[" + i + "]/cname"))
					item.categoryName = parser.get("bannerList" + "[" + i
							+ "]/cname");
			}

			one.items.add(item);
		}

		itemList.items.add(one);

		TypeTwoBean two = new TypeTwoBean();

		count = parser.getCount("");

		for (int i = 1; i <= count; ++i) {
			ProductInfo item = new ProductInfo();

			item.address = parser.get("" + i + "");
			item.phone = parser.get("" + i + "]/cname");
			// name receives the base URL joined to the images path, and phone receives cname.
			item.name = RequestFactory.getBaseUrl()
					+ parser.get("" + i + "]/images");
			item.code = JKConvert.toInt(parser.get("" + i + "]/status"));

			// Entries whose address field reads "0" are left out of the product section.
			if (!item.address.equals("0")) {
				two.items.add(item);
			}
		}

		itemList.items.add(two);

		// This section carries no data but still takes a slot, which keeps the goods section last.
		TypeFourBean four = new TypeFourBean();
		itemList.items.add(four);

		TypeThreeBean three = new TypeThreeBean();

		count = parser.getCount("");

		for (int i = 1; i <= count; ++i) {
			GoodBean good = new GoodBean();

			good.goodsId = parser.get("" + i + "");
			good.goodsName = parser.get("" + i + "]/name");
			good.unit = parser.get("" + i + "]/unit");
			good.spId = parser.get("" + i + "]/spid");
			good.guessNum = JKConvert.toInt(parser.get("" + i + "]/gnum"));
			good.salesNum = JKConvert.toInt(parser.get("" + i + "]/snum"));
			good.ranks = JKConvert.toInt(parser.get("" + i + "]/ranks"));
			good.seqNo = JKConvert.toInt(parser.get("" + i + ""));
			good.marketPrice = JKConvert.toDouble(parser.get("" + i
					+ "]/price"));
			// special is true only for "1", and numericId below is parsed as a long.
			good.special = parser.get("" + i + "").equals("1");
			good.images = JKAnalysis.Split(
					parser.get("" + i + "]/images"), ",");

			if (parser.has("" + i + "]/url"))
				good.url = parser.get("" + i + "]/url");

			good.contactPhone = parser.get("" + i + "]/phone");
			good.introduction = parser.get("" + i + "]/txt");
			good.numericId = JKConvert.toLong(parser.get("" + i + ""));

			three.items.add(good);
		}

		itemList.items.add(three);

		return message;
	}

	/**
	 * Appends goods to the caller's section with the same field mapping as the home goods section,
	 * and only when the first check is non-empty; the existing items are kept, so the caller
	 * clears them before a refresh.
	 */
	public static String parseGoodsList(String response, TypeThreeBean three) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		if (!parser.get("").equals("")) {
			int count = parser.getCount("");

			for (int i = 1; i <= count; ++i) {
				GoodBean good = new GoodBean();

				good.goodsId = parser.get("" + i + "");
				good.goodsName = parser.get("" + i + "]/name");
				good.unit = parser.get("" + i + "]/unit");
				good.spId = parser.get("" + i + "]/spid");
				good.salesNum = JKConvert.toInt(parser.get("" + i + "]/snum"));
				good.guessNum = JKConvert.toInt(parser.get("" + i + "]/gnum"));
				good.ranks = JKConvert.toInt(parser.get("" + i + "]/ranks"));
				good.seqNo = JKConvert.toInt(parser.get("" + i + ""));
				good.marketPrice = JKConvert.toDouble(parser.get("" + i
						+ "]/price"));
				good.special = parser.get("" + i + "").equals("1");
				good.images = JKAnalysis.Split(
						parser.get("" + i + "]/images"), ",");

				if (parser.has("" + i + "]/url"))
					good.url = parser.get("" + i + "]/url");

				good.contactPhone = parser.get("" + i + "]/phone");
				good.introduction = parser.get("" + i + "]/txt");
				good.numericId = JKConvert.toLong(parser.get("" + i + ""));

				three.items.add(good);
			}
		}

		return message;
	}

	/**
	 * Fills one order from a detail response, guarded by a non-empty "progress".
	 */
	public static String parseOrderDetail(String response, OrderInfo2 order) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		if (parser.get("progress").equals(""))
			return message;

		// The address object is created only when consignee is present, and telephone comes from
		// companyphone. Without consignee, addressInfo is set to null, so readers of the order
		// must check it.
		if (parser.has("consignee")) {
			order.addressInfo = new GSAddressData();

			order.addressInfo.address = parser.get("address");
			order.addressInfo.city = parser.get("city");
			order.addressInfo.telephone = parser.get("companyphone");
			order.addressInfo.consignee = parser.get("consignee");
			order.addressInfo.postcode = parser.get("postcode");

			order.hasAddress = false;
		} else {
			order.addressInfo = null;
		}

		ArrayList<String> images2 = JKAnalysis.Split(parser.get("images"), ",");
		// Only the first comma-separated image is used, prefixed with the request base URL.
		order.imageUrl = RequestFactory.getBaseUrl() + images2.get(0);

		order.discountPrice = JKConvert.toDouble(parser.get("discountprice"));
		order.orderKey = parser.get("");
		order.goodsName = parser.get("goodsname");
		order.payAmount = JKConvert.toDouble(parser.get("pay"));
		order.marketPrice = JKConvert.toDouble(parser.get("marketprice"));
		order.introduction = parser.get("introduction");
		order.merchantName = parser.get("merchantname");
		order.orderId = parser.get("orderid");
		order.progress = JKConvert.toInt(parser.get("progress"));
		order.payDate = JKConvert.toLong(parser.get("paydate"));
		order.telephone = parser.get("telephone");
		order.linkUrl = parser.get("linkurl");
		order.payType = JKConvert.toInt(parser.get("paytype"));

		return message;
	}

	/**
	 * Goes on only when returnCode reads empty. It marks the item as praised and adds isadd to the
	 * count, e.g. priseNum 4 with isadd "1" gives 5.
	 */
	public static String parsePraiseResult(String response, GuessItem item) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		if (!parser.get("returnCode").equals(""))
			return message;

		item.isPrised = true;
		item.priseNum += JKConvert.toInt(parser.get("isadd"));

		return message;
	}

	/**
	 * Goes on only when the first check matches "1". balance becomes the float score, invitenum
	 * goes to width, indirect to height, invitecode to title and shareurl to subtitle.
	 */
	public static String parseAgentInfo(String response, ScoreInfo score) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		if (!parser.get("").equals("1"))
			return message;

		score.score = JKConvert.toFloat(parser.get("balance"));
		score.width = JKConvert.toInt(parser.get("invitenum"));
		score.height = JKConvert.toInt(parser.get("indirect"));
		score.title = parser.get("invitecode");
		score.subtitle = parser.get("shareurl");

		return message;
	}

	/**
	 * Makes no status check, so every call overwrites all three switches. Each is true only for
	 * "1": agent sets enableSound, perfect sets enableVibrate and invitednum sets enableNotify.
	 */
	public static String parseUserFlags(String response, SwitchSettings settings) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		settings.enableSound = parser.get("agent").equals("1");
		settings.enableVibrate = parser.get("perfect").equals("1");
		settings.enableNotify = parser.get("invitednum").equals("1");

		return message;
	}

	/**
	 * On success it keeps the session username and stores the given password and a token.
	 * Otherwise msg "1" yields "old password is incorrect" and msg "2" yields "".
	 */
	public static String parseLoginResult(String response, String password) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		if (parser.get("").equals("1")) {
			SessionManager sm = SessionManager.getInstance();

			String token = null;

			// When the response has no token, the session's current token is saved again, so a
			// success without a token does not log the user out.
			if (parser.has("token"))
				token = parser.get("token");
			else
				token = sm.getToken();

			sm.saveLogin(sm.getUsername(), password, token);
		} else if (parser.has("msg")) {
			String msg = parser.get("msg");

			if (msg.equals("1"))
				message = "旧密码不正确";

			if (msg.equals("2"))
				message = "";
		}

		return message;
	}

	/**
	 * On success it stores phone, password and token in the session and copies the profile fields.
	 * The msg branch only assigns empty texts, so the result is "" for every msg value.
	 */
	public static String parseRegisterResult(String response, String phone,
			String password) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		if (parser.get("").equals("1")) {
			SessionManager sm = SessionManager.getInstance();

			// Unlike parseLoginResult, a missing token is stored as the empty string, not kept
			// from the session.
			String token = "";

			if (parser.has("token"))
				token = parser.get("token");

			sm.saveLogin(phone, password, token);

			// Optional profile keys overwrite the session only when present: head goes to
			// setBasePath, salary to setSummary, age to setTitle, address to setImageUrl and
			// realname to setDescription. Absent keys leave earlier values in place.
			if (parser.has("head"))
				sm.setBasePath(parser.get("head"));

			if (parser.has(""))
				sm.setLevel(JKConvert.toInt(parser.get("")));

			if (parser.has("salary"))
				sm.setSummary(parser.get("salary"));

			if (parser.has("age"))
				sm.setTitle(parser.get("age"));

			if (parser.has("address"))
				sm.setImageUrl(parser.get("address"));

			if (parser.has("realname"))
				sm.setDescription(parser.get("realname"));

			// autoLogin is true only when "message" reads "1". The setters after it are called on
			// every success, whatever keys are present.
			sm.setAutoLogin(parser.get("message").equals("1"));

			sm.setCount(JKConvert.toInt(parser.get("")));

			// The three booleans are passed in this order: mage, msex, msalary. Each is true only
			// for "1".
			sm.setOptions(parser.get("mage").equals("1"),
					parser.get("msex").equals("1"), parser.get("msalary")
							.equals("1"));

			sm.setEnabled(parser.get("perfect").equals("1"));
			sm.setTotal(JKConvert.toInt(parser.get("integral")));
		} else if (parser.has("msg")) {
			String msg = parser.get("msg");

			if (msg.equals("1"))
				message = "";

			if (msg.equals("2"))
				message = "";

			if (msg.equals("3"))
				message = "";
		}

		return message;
	}

	/**
	 * The key is appended, not assigned, so the caller must pass an empty buffer; a buffer already
	 * holding "k" would end up as "k" followed by the new key.
	 */
	public static String parseSecretKey(String response, StringBuffer key) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		if (parser.get("secretkey").equals(""))
			return message;

		key.append(parser.get("secretkey"));

		return message;
	}

	/**
	 * Goes on only when returncode reads empty, then appends returnSign and orderid to the two
	 * buffers. Like parseSecretKey, it expects empty buffers.
	 */
	public static String parseSignAndOrder(String response,
			StringBuffer returnSign, StringBuffer orderId) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		if (!parser.get("returncode").equals(""))
			return message;

		returnSign.append(parser.get("returnSign"));
		orderId.append(parser.get("orderid"));

		return message;
	}

	/**
	 * Appends one PayInfo per element: title goes to name, txt to remark and gdate becomes a long
	 * createTime. Existing list entries are kept.
	 */
	public static String parseWinnerList(String response,
			ArrayList<PayInfo> items) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		if (parser.get("").equals(""))
			return message;

		int count = parser.getCount("");

		for (int i = 1; i <= count; ++i) {
			PayInfo item = new PayInfo();

			item.orderNo = parser.get("" + i + "");
			item.name = parser.get("" + i + "]/title");
			item.remark = parser.get("" + i + "]/txt");
			item.createTime = JKConvert.toLong(parser.get("" + i + "]/gdate"));

			items.add(item);
		}

		return message;
	}

	/**
	 * Makes no status check: it appends one GuessItem per "list" element with its nested comments,
	 * then reads systime and prizenum from the top level into info.
	 */
	public static String parseRankList(String response,
			ArrayList<GuessItem> items, ListInfo info) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		int count = parser.getCount("list");

		for (int i = 1; i <= count; ++i) {
			GuessItem item = new GuessItem();

			item.id = JKConvert.toInt(parser.get("list[" + i + ""));
			item.createDate = JKConvert.toLong(parser.get("list[" + i
					+ "]/createdate"));
			item.type = JKConvert
					.toInt(parser.get("list[" + i + "]/type"));

			if (parser.has("list[" + i + "]/goodsid"))
				item.goodsId = parser.get("list[" + i + "]/goodsid");

			if (parser.has("list[" + i + "]/goodsname"))
				item.goodsName = parser.get("list[" + i + "]/goodsname");

			// headImage is the base URL joined to the relative path, and loginName below is passed
			// through StringUtil.maskMobile before it is stored.
			item.headImage = RequestFactory.getBaseUrl()
					+ parser.get("list[" + i + "]/headimage");
			item.content = parser.get("list[" + i
					+ "");
			item.images = JKAnalysis.Split(
					parser.get("list[" + i + "]/images"), ",");

			if (parser.has("list[" + i + "]/realname"))
				item.realName = parser.get("list[" + i + "]/realname");

			item.loginName = StringUtil.maskMobile(parser.get("list["
					+ i + "]/loginname"));

			if (parser.has("list[" + i + "]/txt"))
				item.txt = parser.get("list[" + i + "]/txt");

			// isPrised changes only when myprisenum exists; any value other than "0" counts as
			// praised, e.g. "2" gives true.
			if (parser.has("list[" + i + "]/myprisenum"))
				item.isPrised = !(parser.get("list[" + i + "]/myprisenum")
						.equals("0"));

			item.priseNum = JKConvert.toInt(parser.get("list[" + i
					+ "]/prisenum"));
			item.commentNum = JKConvert.toInt(parser.get("list[" + i
					+ "]/commentnum"));

			// Comments use two indices, e.g. list[2]/commentlist[3]/message for the third comment
			// of the second item, counted separately for each item.
			int count2 = parser.getCount("list[" + i + "]/commentlist");

			for (int j = 1; j <= count2; ++j) {
				CommentBean comment = new CommentBean();

				comment.id = parser.get("list[" + i + "]/commentlist"
						+ "[" + j + "");
				comment.message = parser.get("list[" + i
						+ "]/commentlist" + "[" + j + "]/message");

				if (parser.has("list[" + i + "]/commentlist" + "[" + j
						+ "]/realname"))
					comment.name = parser.get("list[" + i + "]/commentlist"
							+ "[" + j + "]/realname");

				// When no realname filled the name, the masked loginname is used instead. This
				// depends on the CommentBean name starting out empty.
				if (comment.name.equals("")
						&& parser.has("list[" + i + "]/commentlist" + "[" + j
								+ "]/loginname"))
					comment.name = StringUtil.maskMobile(parser.get("list[" + i
							+ "]/commentlist" + "[" + j + "]/loginname"));

				comment.message = parser.get("list[" + i + "]/commentlist"
						+ "[" + j + "]/message");

				item.comments.add(comment);
			}

			items.add(item);
		}

		info.sysTime = JKConvert.toLong(parser.get("systime"));
		info.prizeTotal = JKConvert.toInt(parser.get("prizenum"));

		return message;
	}

	/**
	 * Reads the header figures (balance, invitenum, indirect) into info, then appends one
	 * GoodsInfo per "inviteList" element. It makes no status check.
	 */
	public static String parseInviteList(String response,
			ArrayList<GoodsInfo> items, ScoreInfo info) {

		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		info.score = JKConvert.toFloat(parser.get("balance"));
		info.width = JKConvert.toInt(parser.get("invitenum"));
		info.height = JKConvert.toInt(parser.get("indirect"));

		int count = parser.getCount("inviteList");

		for (int i = 1; i <= count; ++i) {
			GoodsInfo item = new GoodsInfo();

			if (parser.has("inviteList" + "[" + i + "]/realname"))
				item.subtitle = parser.get("inviteList" + "[" + i
						+ "]/realname");

			// The display name falls back to the masked loginname when realname is absent or
			// empty.
			if (item.subtitle.equals("")
					&& parser.has("inviteList" + "[" + i + "]/loginname"))
				item.subtitle = StringUtil.maskMobile(parser.get("inviteList"
						+ "[" + i + "]/loginname"));

			// headimage goes to title, itemmoney to the float price and createdate to unit as a
			// raw string. quantity is set only when invitenum exists.
			item.title = parser.get("inviteList" + "[" + i
					+ "]/headimage");
			item.price = JKConvert.toFloat(parser.get("inviteList"
					+ "[" + i + "]/itemmoney"));
			item.unit = parser.get("inviteList" + "[" + i
					+ "]/createdate");

			if (parser.has("inviteList" + "[" + i + "]/invitenum"))
				item.quantity = JKConvert.toInt(parser.get("inviteList"
						+ "[" + i + "]/invitenum"));

			items.add(item);
		}

		return message;
	}

	/**
	 * Goes on only when the first check matches "1". The perfect flag goes to setEnabled, and a
	 * positive jifen is added to the session total and shown in a "congratulations, you earned"
	 * toast. Zero awards nothing and shows nothing.
	 */
	public static String parseGuessSuccess(String response) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		if (!parser.get("").equals("1"))
			return message;

		SessionManager.getInstance()
				.setEnabled(parser.get("perfect").equals("1"));

		int jifen = JKConvert.toInt(parser.get("jifen"));

		if (jifen > 0) {
			SessionManager.getInstance().addToTotal(jifen);

			ToastUtils.showToast("恭喜你获得了" + jifen + "", 1);
		}

		return message;
	}

	/**
	 * Appends one address per array element with the same field mapping as parseAddress, and only
	 * when the first check is non-empty.
	 */
	public static String parseAddressList(String response,
			ArrayList<GSAddressData> items) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		if (parser.get("").equals(""))
			return message;

		int count = parser.getCount("");

		for (int i = 1; i <= count; ++i) {
			GSAddressData item = new GSAddressData();

			item.id = parser.get("" + i + "");
			item.consignee = parser.get("" + i + "]/consignee");
			item.city = parser.get("" + i + "]/city");
			item.address = parser.get("" + i + "]/address");
			item.postcode = parser.get("" + i + "]/postcode");
			item.telephone = parser.get("" + i + "]/telephone");
			item.status = JKConvert.toInt(parser.get("" + i + "]/status"));

			items.add(item);
		}

		return message;
	}

	/**
	 * Appends ranked users without a status check. info.rank and info.prizeNum are overwritten
	 * only when the top-level keys exist, so absent keys keep the caller's earlier values.
	 */
	public static String parseRankSummary(String response,
			ArrayList<ListInfo> items, ListInfo info) {

		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		int count = parser.getCount("");

		for (int i = 1; i <= count; ++i) {
			ListInfo item = new ListInfo();

			item.rank = JKConvert.toInt(parser.get("" + i + "]/rank"));
			item.guessNum = JKConvert.toInt(parser.get("" + i
					+ "]/guessnum"));
			item.prizeNum = JKConvert.toInt(parser.get("" + i
					+ "]/prizenum"));

			if (parser.has("" + i + "]/headimage"))
				item.headImage = parser.get("" + i + "]/headimage");

			if (parser.has("" + i + "]/realname"))
				item.realName = parser.get("" + i + "]/realname");

			// Like the comment lists, a missing or empty realname falls back to the masked
			// loginname.
			if (item.realName.equals("")
					&& parser.has("" + i + "]/loginname"))
				item.realName = StringUtil.maskMobile(parser.get("" + i
						+ "]/loginname"));

			items.add(item);
		}

		if (parser.has("rank"))
			info.rank = JKConvert.toInt(parser.get("rank"));

		if (parser.has("prizenum"))
			info.prizeNum = JKConvert.toInt(parser.get("prizenum"));

		return message;
	}

	/**
	 * Appends returnSign only when it is non-empty, so an empty buffer passed in stays empty on
	 * failure and the caller can test its length.
	 */
	public static String parseReturnSign(String response, StringBuffer returnSign) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		if (parser.get("returnSign").equals(""))
			return message;

		returnSign.append(parser.get("returnSign"));

		return message;
	}

	/**
	 * Goes on only when returnCode reads empty. jifen is added to the session total with no
	 * positive check, so zero adds nothing and a negative value lowers it; tomJifen goes to the
	 * holder.
	 */
	public static String parseTomJifen(String response, IntHolder jifen) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		if (!parser.get("returnCode").equals(""))
			return message;

		SessionManager.getInstance().addToTotal(
				JKConvert.toInt(parser.get("jifen")));

		jifen.value = JKConvert.toInt(parser.get("tomJifen"));

		return message;
	}

	/**
	 * Fills a record detail, guarded by a non-empty goodsid. It builds winner and participant
	 * records, a text explaining the draw and the merchant fields.
	 */
	public static String parseGuessRecordDetail(String response, GoodBean goods) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		if (parser.get("goodsid").equals(""))
			return message;

		// The first image is dropped, the same way as in parseGoodsDetail.
		goods.images = JKAnalysis.Split(parser.get("images"), ",");
		if (goods.images.size() > 0)
			goods.images.remove(0);
		goods.goodsId = parser.get("goodsid");
		goods.unit = parser.get("unit");
		goods.goodsName = parser.get("goodsname");
		goods.marketPrice = JKConvert.toDouble(parser.get("marketprice"));
		goods.joinNum = JKConvert.toInt(parser.get("joinnum"));
		goods.fullMemberNum = JKConvert.toInt(parser.get("fullmembernum"));
		goods.contactPhone = parser.get("contactphone");
		goods.introduction = parser.get("introduction");
		goods.weShareUrl = parser.get("weshareurl");

		// When the server omits the share title or content, fixed Chinese texts are used. The
		// content text includes goodsName, so goodsName has to be assigned before this point.
		if (parser.has("moretitle"))
			goods.moreTitle = parser.get("moretitle");
		else
			goods.moreTitle = "疯狂竞猜，猜中拿走。考验人品，挑战运气，竞猜奖品天天送。";

		if (parser.has("morecontent"))
			goods.moreContent = parser.get("morecontent");
		else
			goods.moreContent = "我在猜中拿走上免费猜中拿走了" + goods.goodsName
					+ "，看在好朋友的份上，邀请你也一起来猜吧 一般人我不告诉他哦";

		goods.isRight = parser.get("isright").equals("1");
		goods.overFull = parser.get("overfullnum").equals("1");
		goods.ruleText = parser.get("ruletxt");

		// winCount equals the number of rightrecord elements. Those come first in records, so the
		// first winCount entries are the winners.
		int count = parser.getCount("rightrecord");
		goods.winCount = count;

		for (int i = 1; i <= count; ++i) {
			ContentItem item = new ContentItem();

			item.enabled = parser.get("rightrecord" + "[" + i + "]/isright")
					.equals("1");
			item.timestamp = JKConvert.toLong(parser.get("rightrecord" + "[" + i
					+ "]/createdate"));
			item.title = StringUtil.maskMobile(parser.get("rightrecord" + "["
					+ i + "]/loginname"));
			item.content = parser.get("rightrecord" + "[" + i + "]/lottery");

			goods.records.add(item);
		}

		// The explanation is built only when at least one winning record exists. Its steps are
		// separated by "\r\n".
		if (count > 0) {
			// The shown product is the server's multiindex, not computed here: shindex 3000.0 and
			// szindex 10000.0 print as "3000.0 * 10000.0 * 10000 = " followed by multiindex parsed
			// as a long.
			goods.resultText = "1、收盘时的上证指数 × 收盘时的深证成指 × 10000："
					+ JKConvert.toDouble(parser.get("shindex")) + " * "
					+ JKConvert.toDouble(parser.get("szindex")) + " * 10000" +" = "
					+ JKConvert.toLong(parser.get("multiindex")) + "\r\n";
			goods.resultText += "2、将数字倒序后除以满员人数得到的余数加1，得到中奖号码："
					+ parser.get("firstrightnum");

			// The third step of the explanation is added only when extrarightnum exists.
			if (parser.has("extrarightnum")) {
				goods.resultText += "\r\n3、用此号码分别+总参加人数除以2的商（四舍五入后取整）、+总参加人数除以3的商、+总参加人数除以4的商……得到其他中奖号码："
						+ parser.get("extrarightnum");
			}
		}

		// myRecord is created only when mylottery exists, otherwise the previous value stays. Its
		// title is the raw loginname, not masked as in the list entries.
		if (parser.has("mylottery")) {
			goods.myRecord = new ContentItem();

			goods.myRecord.enabled = parser.get("mylottery/isright").equals("1");
			goods.myRecord.timestamp = JKConvert.toLong(parser
					.get("mylottery/createdate"));
			goods.myRecord.title = parser.get("mylottery/loginname");
			goods.myRecord.content = parser.get("mylottery/lottery");
		}

		// lotterylist entries go into the same records list after the winners, with masked login
		// names.
		int count2 = parser.getCount("lotterylist");

		for (int i = 1; i <= count2; ++i) {
			ContentItem item = new ContentItem();

			item.enabled = parser.get("lotterylist" + "[" + i + "]/isright")
					.equals("1");
			item.timestamp = JKConvert.toLong(parser.get("lotterylist" + "[" + i
					+ "]/createdate"));
			item.title = StringUtil.maskMobile(parser.get("lotterylist" + "["
					+ i + "]/loginname"));
			item.content = parser.get("lotterylist" + "[" + i + "]/lottery");

			goods.records.add(item);
		}

		if (parser.has("merchantname")) {
			goods.merchantName = parser.get("merchantname");
		}
		if (parser.has("merchanttxt")) {
			goods.merchantTxt = parser.get("merchanttxt");
		}
		if (parser.has("qrcodepic")) {
			goods.qrCodeUrl = RequestFactory.getBaseUrl()
					+ parser.get("qrcodepic");
		}
		if (parser.has("wechatname")) {
			goods.wechatName = parser.get("wechatname");
		}
		if (parser.has("wechatno")) {
			goods.wechatNo = parser.get("wechatno");
		}

		if (parser.has("enable"))
			goods.enabled = parser.get("enable").equals("1");

		return message;
	}

	/**
	 * Goes on only when returnCode reads empty. incLife is added to info.life, e.g. life 3 plus
	 * "2" gives 5; zero adds nothing and shows the "daily heart limit reached" toast.
	 */
	public static String parseIncLife(String response, GoodInfo info) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		if (!parser.get("returnCode").equals(""))
			return message;

		int life = JKConvert.toInt(parser.get("incLife"));

		info.life += life;

		if (life == 0)
			ToastUtils.showToast("你今天获得的红心已经达到上限了哦", 1);

		return message;
	}

	/**
	 * Fills one comment thread without a status check. Each entry of commentlist is appended to
	 * item.comments, so the caller clears it before a reload.
	 */
	public static String parseCommentDetail(String response, GuessItem item) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		item.createDate = JKConvert.toLong(parser.get("createdate"));
		// The head image path is read from "/headimage" and prefixed with the base URL. Comment
		// head images below are stored without the prefix.
		item.headImage = RequestFactory.getBaseUrl() + parser.get("/headimage");
		item.content = parser.get("");
		item.images = JKAnalysis.Split(parser.get("images"), ",");

		if (parser.has("realname"))
			item.realName = parser.get("realname");

		item.loginName = StringUtil.maskMobile(parser.get("loginname"));
		item.txt = parser.get("txt");

		if (parser.has("myprisenum"))
			item.isPrised = !(parser.get("myprisenum").equals("0"));

		item.priseNum = JKConvert.toInt(parser.get("prisenum"));
		item.commentNum = JKConvert.toInt(parser.get("commentnum"));

		int count = parser.getCount("commentlist");

		for (int i = 1; i <= count; ++i) {
			CommentBean comment = new CommentBean();

			comment.id = parser.get("commentlist" + "[" + i
					+ "");
			comment.message = parser.get("commentlist" + "[" + i
					+ "]/message");

			if (parser.has("commentlist" + "[" + i + "]/realname"))
				comment.name = parser.get("commentlist" + "[" + i
						+ "]/realname");

			if (comment.name.equals("")
					&& parser.has("commentlist" + "[" + i + "]/loginname"))
				comment.name = StringUtil.maskMobile(parser.get("commentlist"
						+ "[" + i + "]/loginname"));

			comment.message = parser.get("commentlist" + "[" + i
					+ "]/message");
			comment.headImage = parser.get("commentlist" + "[" + i
					+ "]/headimage");
			comment.replyDate = JKConvert.toLong(parser.get("commentlist" + "["
					+ i + "]/replydate"));

			item.comments.add(comment);
		}

		return message;
	}

	/**
	 * Overwrites the three agent figures on every call with no status check: balance goes to
	 * score, invitenum to width and indirect to height.
	 */
	public static String parseAgentSummary(String response, ScoreInfo info) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		info.score = JKConvert.toFloat(parser.get("balance"));
		info.width = JKConvert.toInt(parser.get("invitenum"));
		info.height = JKConvert.toInt(parser.get("indirect"));

		return message;
	}

	/**
	 * Goes on only when the first check matches "1". url is stored through setBasePath, and a
	 * positive jifen is added to the total with a toast, as in parseGuessSuccess.
	 */
	public static String parseShareSuccess(String response) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		if (!parser.get("").equals("1"))
			return message;

		SessionManager.getInstance().setBasePath(parser.get("url"));

		int jifen = JKConvert.toInt(parser.get("jifen"));

		if (jifen > 0) {
			SessionManager.getInstance().addToTotal(jifen);

			ToastUtils.showToast("恭喜你获得了" + jifen + "", 1);
		}

		return message;
	}

	/**
	 * Appends goods with their purchase state, and only when the first check is non-empty.
	 * Optional keys are copied only when present, so new beans keep their defaults for them.
	 */
	public static String parseGoodsListSimple(String response,
			ArrayList<GoodBean> items) {

		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		if (parser.get("").equals(""))
			return message;

		int count = parser.getCount("");

		for (int i = 1; i <= count; ++i) {
			GoodBean good = new GoodBean();

			good.goodsId = parser.get("" + i + "");
			good.goodsName = parser.get("" + i + "]/name");
			good.seqNo = JKConvert.toInt(parser.get("" + i + ""));
			good.unit = parser.get("" + i + "]/unit");
			good.marketPrice = JKConvert.toDouble(parser.get("" + i
					+ "]/price"));
			good.images = JKAnalysis.Split(
					parser.get("" + i + "]/images"), ",");
			good.salesNum = JKConvert.toInt(parser.get("" + i + "]/snum"));
			good.ranks = JKConvert.toInt(parser.get("" + i + "]/ranks"));

			if (parser.has("" + i + "]/txt"))
				good.introduction = parser.get("" + i + "]/txt");
			if (parser.has("" + i + "]/url"))
				good.url = parser.get("" + i + "]/url");
			if (parser.has("" + i + "]/goodsstatus"))
				good.goodsStatus = JKConvert.toInt(parser.get("" + i
						+ "]/goodsstatus"));
			if (parser.has("" + i + "]/phone"))
				good.contactPhone = parser.get("" + i + "]/phone");

			// Any isexpire value other than "0" marks the goods as expired.
			good.expired = !(parser.get("" + i + "]/isexpire")
					.equals("0"));

			good.guessNum = JKConvert.toInt(parser.get("" + i + "]/gnum"));

			good.special = parser.get("" + i + "").equals("1");
			// guessPrice is parsed as an int and guessDate as a long; special is true only for
			// "1".
			good.guessPrice = JKConvert.toInt(parser.get("" + i + "]/gprice"));
			good.guessDate = JKConvert.toLong(parser.get("" + i + "]/gdate"));
			good.status = JKConvert.toInt(parser.get("" + i + "]/status"));

			if (parser.has("" + i + "]/vercode"))
				good.verCode = parser.get("" + i + "]/vercode");

			good.weShareUrl = parser.get("" + i + "]/weshareurl");

			if (parser.has("" + i + "]/logistics"))
				good.logistics = parser.get("" + i + "]/logistics");
			if (parser.has("" + i + "]/logisorder"))
				good.logisOrder = parser.get("" + i + "]/logisorder");
			if (parser.has("" + i + "]/sharenum"))
				good.shareNum = JKConvert.toInt(parser.get("" + i + "]/sharenum"));

			items.add(good);
		}

		return message;
	}

	/**
	 * Goes on only when the first check matches "1". isbind goes into the holder, and the login
	 * and profile are written to the session only when it is 1, e.g. "0" sets 0 and leaves the
	 * session as it was.
	 */
	public static String parseBindResult(String response, IntHolder success) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		if (!parser.get("").equals("1"))
			return message;

		success.value = JKConvert.toInt(parser.get("isbind"));

		if (success.value == 1) {
			SessionManager sm = SessionManager.getInstance();

			// The credentials come from the response itself (loginname, loginpwd, token), not from
			// the caller. The profile copy below matches parseRegisterResult.
			sm.saveLogin(parser.get("loginname"), parser.get("loginpwd"),
					parser.get("token"));

			if (parser.has("head"))
				sm.setBasePath(parser.get("head"));

			if (parser.has(""))
				sm.setLevel(JKConvert.toInt(parser.get("")));

			if (parser.has("salary"))
				sm.setSummary(parser.get("salary"));

			if (parser.has("age"))
				sm.setTitle(parser.get("age"));

			if (parser.has("address"))
				sm.setImageUrl(parser.get("address"));

			if (parser.has("realname"))
				sm.setDescription(parser.get("realname"));

			sm.setAutoLogin(parser.get("message").equals("1"));

			sm.setCount(JKConvert.toInt(parser.get("")));
			sm.setOptions(parser.get("mage").equals("1"),
					parser.get("msex").equals("1"), parser.get("msalary")
							.equals("1"));
			sm.setEnabled(parser.get("perfect").equals("1"));
			sm.setTotal(JKConvert.toInt(parser.get("integral")));
		}

		return message;
	}

	/**
	 * Fills a guessing page, guarded by a non-empty goodsname: goods data, guess records that flag
	 * the current user, the cutoff list and merchant details.
	 */
	public static String parseGoodsGuess(String response, GoodBean goods) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		if (parser.get("goodsname").equals(""))
			return message;

		goods.images = JKAnalysis.Split(parser.get("images"), ",");
		if (goods.images.size() > 0)
			goods.images.remove(0);
		goods.unit = parser.get("unit");
		goods.goodsName = parser.get("goodsname");
		goods.marketPrice = JKConvert.toDouble(parser.get("marketprice"));
		// guessnum goes to guessNum and num to salesNum. minCutoff changes only when mincutoff
		// exists.
		goods.guessNum = JKConvert.toInt(parser.get("guessnum"));
		goods.ranks = JKConvert.toInt(parser.get(""));
		goods.salesNum = JKConvert.toInt(parser.get("num"));
		goods.contactPhone = parser.get("contactphone");
		goods.introduction = parser.get("introduction");
		goods.weShareUrl = parser.get("weshareurl");
		goods.ruleText = parser.get("ruletxt");

		if (parser.has("mincutoff"))
			goods.minCutoff = JKConvert.toInt(parser.get("mincutoff"));

		goods.cutoffCount = JKConvert.toInt(parser.get(""));

		int count = parser.getCount("guessrecord");

		for (int i = 1; i <= count; ++i) {
			String loginName = parser.get("guessrecord" + "[" + i
					+ "]/loginname");

			RecordItem item = new RecordItem();
			item.time = JKConvert.toLong(parser.get("guessrecord" + "[" + i
					+ "]/guessdate"));
			item.label = StringUtil.maskMobile(loginName);

			// The raw loginname is compared with the session username before masking, so the
			// comparison sees the real name while label holds the masked one.
			if (loginName.equals(SessionManager.getInstance().getUsername()))
				item.selected = true;

			// The guessed price is stored in type as an int.
			item.type = JKConvert.toInt(parser.get("guessrecord" + "[" + i
					+ "]/guessprice"));

			goods.guessRecords.add(item);
		}

		// The bracket characters are passed to JKAnalysis.GetMiddleString, and its result is split
		// on commas and converted to ints, e.g. "3,5,9" gives 3, 5 and 9. These are appended, so
		// earlier entries in cutoffList remain.
		if (parser.has("cutoffliststr")) {
			String str = parser.get("cutoffliststr");

			str = JKAnalysis.GetMiddleString(str, "[", "]");

			ArrayList<String> items = JKAnalysis.Split(str, ",");

			for (int i = 0; i < items.size(); ++i)
				goods.cutoffList.add(JKConvert.toInt(items.get(i)));
		}

		if (parser.has("merchantname")) {
			goods.merchantName = parser.get("merchantname");
		}
		if (parser.has("merchanttxt")) {
			goods.merchantTxt = parser.get("merchanttxt");
		}
		if (parser.has("qrcodepic")) {
			goods.qrCodeUrl = RequestFactory.getBaseUrl()
					+ parser.get("qrcodepic");
		}
		if (parser.has("wechatname")) {
			goods.wechatName = parser.get("wechatname");
		}
		if (parser.has("wechatno")) {
			goods.wechatNo = parser.get("wechatno");
		}

		if (parser.has("enable"))
			goods.enabled = parser.get("enable").equals("1");

		return message;
	}

	public static String checkReturnCode(String response, GoodInfo info) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		if (!parser.get("returnCode").equals(""))
			return message;

		return message;
	}

	/**
	 * Replaces the two shared range lists in SessionManager. Both are cleared only after the guard
	 * passes, so a failed response leaves the old ranges in place.
	 */
	public static String parseLotteryRanges(String response) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		if (!parser.has(""))
			return message;

		SessionManager.getInstance().getItemsA().clear();

		int count = parser.getCount("");

		for (int i = 1; i <= count; ++i) {
			// In these StatusResult entries, text holds the lower bound and url the upper bound,
			// as strings.
			StatusResult item = new StatusResult();

			item.status = JKConvert.toInt(parser.get("" + i + ""));
			item.text = parser.get("" + i + "]/startsalary");
			item.url = parser.get("" + i + "]/endsalary");

			SessionManager.getInstance().getItemsA().add(item);
		}

		SessionManager.getInstance().getItemsB().clear();

		count = parser.getCount("");

		for (int i = 1; i <= count; ++i) {
			StatusResult item = new StatusResult();

			item.status = JKConvert.toInt(parser.get("" + i + ""));
			item.text = parser.get("" + i + "]/startage");
			item.url = parser.get("" + i + "]/endage");

			SessionManager.getInstance().getItemsB().add(item);
		}

		return message;
	}

	/**
	 * Appends goods with only id, name, sequence, unit, price and images, and only when the first
	 * check is non-empty.
	 */
	public static String parseSimpleGoods(String response,
			ArrayList<GoodBean> goodsList) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		if (parser.get("").equals(""))
			return message;

		int count = parser.getCount("");

		for (int i = 1; i <= count; ++i) {
			GoodBean good = new GoodBean();

			good.goodsId = parser.get("" + i + "");
			good.goodsName = parser.get("" + i + "]/name");
			good.seqNo = JKConvert.toInt(parser.get("" + i + ""));
			good.unit = parser.get("" + i + "]/unit");
			good.marketPrice = JKConvert.toDouble(parser.get("" + i + "]/price"));
			good.images = JKAnalysis.Split(parser.get("" + i + "]/images"), ",");

			goodsList.add(good);
		}

		return message;
	}

	/**
	 * If the first check is not "1", the server's msg is returned when non-empty and the holder is
	 * left unchanged. Otherwise the lottery value is stored.
	 */
	public static String parseLottery(String response, IntHolder status) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		if (!parser.get("").equals("1")) {
			if (!parser.get("msg").equals(""))
				message = parser.get("msg");

			return message;
		}

		status.value = JKConvert.toInt(parser.get("lottery"));

		return message;
	}

	/**
	 * Returns "invalid phone number" only for msg "2". A "1" from the first check, a missing msg,
	 * or msg "1" or "3" all give "".
	 */
	public static String parsePhoneError(String response) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		if (parser.get("").equals("1"))
			return message;

		if (!parser.has("msg"))
			return message;

		String msg = parser.get("msg");

		if (msg.equals("1"))
			message = "";
		else if (msg.equals("2"))
			message = "无效的电话号码";
		else if (msg.equals("3"))
			message = "";

		return message;
	}

	/**
	 * Appends ordered goods with order id and logistics data, and only when the first check is
	 * non-empty. The logistics fields are set only when present.
	 */
	public static String parseOrderGoods(String response,
			ArrayList<GoodBean> goodsList) {

		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		if (parser.get("").equals(""))
			return message;

		int count = parser.getCount("");

		for (int i = 1; i <= count; ++i) {
			GoodBean good = new GoodBean();

			good.goodsId = parser.get("" + i + "");
			good.goodsName = parser.get("" + i + "]/goodsname");
			good.unit = parser.get("" + i + "]/unit");
			good.marketPrice = JKConvert.toDouble(parser.get("" + i
					+ "]/marketprice"));
			good.images = JKAnalysis.Split(
					parser.get("" + i + "]/images"), ",");
			good.weShareUrl = parser.get("" + i + "]/weshareurl");
			good.orderId = parser.get("" + i + "]/orderid");

			if (parser.has("" + i + "]/logistics"))
				good.logistics = parser.get("" + i + "]/logistics");
			if (parser.has("" + i + "]/logisorder"))
				good.logisOrder = parser.get("" + i + "]/logisorder");

			goodsList.add(good);
		}

		return message;
	}

	/**
	 * Code "1" or "2" is stored in the holder as that number and the message stays empty. Any
	 * other code leaves the holder untouched and returns msg when non-empty.
	 */
	public static String parseSimpleMessage(String response, IntHolder status) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		String code = parser.get("");

		if (code.equals("1") || code.equals("2"))
			status.value = JKConvert.toInt(code);
		else if (!parser.get("msg").equals(""))
			message = parser.get("msg");

		return message;
	}

	public static String checkSuccess(String response) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		if (!parser.get("").equals("1"))
			return message;

		return message;
	}

	/**
	 * Appends one FullCollectItem per "list" element without a status check. overFull is true only
	 * when overfullnum is "1".
	 */
	public static String parseAwardList(String response,
			ArrayList<FullCollectItem> awardList) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		int count = parser.getCount("list");

		for (int i = 1; i <= count; ++i) {
			FullCollectItem item = new FullCollectItem();

			item.images = JKAnalysis.Split(
					parser.get("list" + "[" + i + "]/images"), ",");
			item.goodsId = parser.get("list" + "[" + i + "]/goodsid");
			item.unit = parser.get("list" + "[" + i + "]/unit");
			item.goodsName = parser.get("list" + "[" + i + "]/goodsname");
			item.marketPrice = JKConvert.toDouble(parser.get("list" + "[" + i
					+ "]/marketprice"));
			item.joinNum = JKConvert.toInt(parser.get("list" + "[" + i
					+ "]/joinnum"));
			item.fullMemberNum = JKConvert.toInt(parser.get("list" + "[" + i
					+ "]/fullmembernum"));
			item.overFull = parser.get("list" + "[" + i + "]/overfullnum")
					.equals("1");

			awardList.add(item);
		}

		return message;
	}

	public static String checkResult(String response) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		if (!parser.get("").equals("1"))
			return message;

		return message;
	}

	/**
	 * Appends one GoodBean per "list" element, with the share of participants and the user's own
	 * lottery entry.
	 */
	public static String parseLotteryList(String response,
			ArrayList<GoodBean> awardList) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		int count = parser.getCount("list");

		for (int i = 1; i <= count; ++i) {
			GoodBean good = new GoodBean();

			good.goodsName = parser.get("list" + "[" + i + "]/goodsname");
			good.fullMemberNum = JKConvert.toInt(parser.get("list" + "[" + i
					+ "]/fullmembernum"));
			good.goodsId = parser.get("list" + "[" + i + "]/goodsid");

			// winCount is read from num, and only when winnumber exists.
			if (parser.has("list" + "[" + i + "]/winnumber"))
				good.winCount = JKConvert.toInt(parser.get("list" + "[" + i
						+ "]/num"));

			// The percentage is num / fullMemberNum * 100, formatted by toFormatDecimal with 1,
			// then "%" is appended; num 37 and fullMemberNum 200 give 18.5. A fullMemberNum of 0
			// gives Infinity in the double division, or NaN when num is also 0.
			good.percentText = JKConvert.toFormatDecimal(JKConvert
					.toDouble(parser.get("list" + "[" + i + "]/num"))
					/ good.fullMemberNum * 100, 1)
					+ "%";
			good.overFull = parser.get("list" + "[" + i + "]/overfullnum")
					.equals("1");

			// Each entry gets its own ContentItem holding the isright flag and the lottery text.
			good.myRecord = new ContentItem();

			good.myRecord.enabled = parser.get("list" + "[" + i + "]/isright")
					.equals("1");
			good.myRecord.content = parser.get("list" + "[" + i + "]/lottery");

			good.guessNum = JKConvert.toInt(parser.get("list" + "[" + i
					+ "]/guessnum"));

			good.images = JKAnalysis.Split(
					parser.get("list" + "[" + i + "]/images"), ",");

			awardList.add(good);
		}

		return message;
	}

	/**
	 * Starts from the "failed to add delivery address" text and returns it unless the first check
	 * matches "1", in which case the message becomes "".
	 */
	public static String checkAddAddress(String response) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "添加收获地址失败";

		if (!parser.get("").equals("1"))
			return message;

		return message = "";
	}

	/**
	 * Appends one OrderInfo per "list" element: consumption as an int count, happendate as a long
	 * timestamp and typedesc as subtitle.
	 */
	public static String parseConsumeList(String response,
			ArrayList<OrderInfo> orders) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		int count = parser.getCount("list");

		for (int i = 1; i <= count; ++i) {
			OrderInfo order = new OrderInfo();

			order.count = JKConvert.toInt(parser.get("list" + "[" + i
					+ "]/consumption"));
			order.timestamp = JKConvert.toLong(parser.get("list" + "[" + i
					+ "]/happendate"));
			order.subtitle = parser.get("list" + "[" + i
					+ "]/typedesc");
			order.title = parser.get("list" + "[" + i + "");

			orders.add(order);
		}

		return message;
	}

	public static String checkSimpleSuccess(String response) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		if (!parser.get("").equals("1"))
			return message;

		return message;
	}

	/**
	 * Uses the same mapping as parseConsumeList; existing entries in orders are kept.
	 */
	public static String parseConsumeHistory(String response,
			ArrayList<OrderInfo> orders) {

		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		int count = parser.getCount("list");

		for (int i = 1; i <= count; ++i) {
			OrderInfo order = new OrderInfo();

			order.count = JKConvert.toInt(parser.get("list" + "[" + i
					+ "]/consumption"));
			order.timestamp = JKConvert.toLong(parser.get("list" + "[" + i
					+ "]/happendate"));
			order.subtitle = parser.get("list" + "[" + i
					+ "]/typedesc");
			order.title = parser.get("list" + "[" + i + "");

			orders.add(order);
		}

		return message;
	}

	/**
	 * Flag "0" stores each present result field in PreferenceStore under its fixed GUESS_UPDATE_*
	 * key. Missing fields leave their earlier stored values, so readers may see values from an
	 * older response. Any other flag returns the response's "message" text.
	 */
	public static String parseUpdateInfo(String response) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";
		String flag = parser.get("flag");

		if (flag.equals("0")) {
			if (parser.has("result/version_name"))
				PreferenceStore.setString("GUESS_UPDATE_VERSIONNAME",
						parser.get("result/version_name"));
			if (parser.has("result/version_code"))
				PreferenceStore.setString("GUESS_UPDATE_VERSIONCODE",
						parser.get("result/version_code"));
			if (parser.has("result/url"))
				PreferenceStore.setString("GUESS_UPDATE_URL", parser.get("result/url"));
			if (parser.has("result/alert"))
				PreferenceStore.setString("GUESS_UPDATE_DESCRIBE",
						parser.get("result/alert"));
			if (parser.has("result/force"))
				PreferenceStore.setString("GUESS_UPDATE_FORCE", parser.get("result/force"));
		} else {
			message = extractMessage(flag, parser);
		}

		return message;
	}

	/**
	 * Appends comments with the realname, else masked loginname, rule for the display name. Head
	 * image and reply date are stored as given, the date as a long.
	 */
	public static String parseCommentList(String response,
			ArrayList<CommentBean> items) {

		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		int count = parser.getCount("commentlist");

		for (int i = 1; i <= count; ++i) {
			CommentBean item = new CommentBean();

			item.id = parser.get("commentlist" + "[" + i
					+ "");
			item.message = parser.get("commentlist" + "[" + i
					+ "]/message");

			if (parser.has("commentlist" + "[" + i + "]/realname"))
				item.name = parser.get("commentlist" + "[" + i
						+ "]/realname");

			if (item.name.equals("")
					&& parser.has("commentlist" + "[" + i + "]/loginname"))
				item.name = StringUtil.maskMobile(parser.get("commentlist"
						+ "[" + i + "]/loginname"));

			item.message = parser.get("commentlist" + "[" + i
					+ "]/message");
			item.headImage = parser.get("commentlist" + "[" + i
					+ "]/headimage");
			item.replyDate = JKConvert.toLong(parser.get("commentlist" + "["
					+ i + "]/replydate"));

			items.add(item);
		}

		return message;
	}

	public static String checkStatus(String response) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		if (!parser.get("").equals("1"))
			return message;

		return message;
	}

	/**
	 * Maps each convertList element onto UserInfo slots: typeval goes to name, typedesc to phone,
	 * statusdesc to address and requestdate to remark.
	 */
	public static String parseConvertList(String response,
			ArrayList<UserInfo> items) {

		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		int count = parser.getCount("convertList");

		for (int i = 1; i <= count; ++i) {
			UserInfo item = new UserInfo();

			item.name = parser
					.get("convertList" + "[" + i + "]/typeval");
			item.phone = parser.get("convertList" + "[" + i
					+ "]/typedesc");
			item.address = parser.get("convertList" + "[" + i
					+ "]/statusdesc");
			item.remark = parser.get("convertList" + "[" + i
					+ "]/requestdate");

			items.add(item);
		}

		return message;
	}

	/**
	 * When the first check matches "1", the stored login is cleared from the session. Otherwise
	 * msg "2" returns "this phone number is not registered".
	 */
	public static String parseRegisterCheck(String response) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		if (parser.get("").equals("1")) {
			SessionManager.getInstance().clearLogin();
		} else if (parser.has("msg")) {
			if (parser.get("msg").equals("2"))
				message = "该手机号未注册";
		}

		return message;
	}

	public static String checkReturnFlag(String response) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		if (!parser.get("returnCode").equals(""))
			return message;

		return message;
	}

	public static String checkFlagOne(String response) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		if (!parser.get("").equals("1"))
			return message;

		return message;
	}

	public static String checkNotEmpty(String response) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		if (parser.get("").equals(""))
			return message;

		return message;
	}

	public static String checkOk(String response) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		if (!parser.get("").equals("1"))
			return message;

		return message;
	}

	/**
	 * On "1" it saves the credentials and the profile from the response itself, the same way as
	 * parseBindResult but with no isbind check.
	 */
	public static String parseLoginSubmit(String response) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		if (parser.get("").equals("1")) {
			SessionManager sm = SessionManager.getInstance();

			sm.saveLogin(parser.get("loginname"), parser.get("loginpwd"),
					parser.get("token"));

			if (parser.has("head"))
				sm.setBasePath(parser.get("head"));

			if (parser.has(""))
				sm.setLevel(JKConvert.toInt(parser.get("")));

			if (parser.has("salary"))
				sm.setSummary(parser.get("salary"));

			if (parser.has("age"))
				sm.setTitle(parser.get("age"));

			if (parser.has("address"))
				sm.setImageUrl(parser.get("address"));

			if (parser.has("realname"))
				sm.setDescription(parser.get("realname"));

			sm.setAutoLogin(parser.get("message").equals("1"));

			sm.setCount(JKConvert.toInt(parser.get("")));
			sm.setOptions(parser.get("mage").equals("1"),
					parser.get("msex").equals("1"), parser.get("msalary")
							.equals("1"));
			sm.setEnabled(parser.get("perfect").equals("1"));
			sm.setTotal(JKConvert.toInt(parser.get("integral")));
		}

		return message;
	}

	/**
	 * Goes on only when returnCode reads empty. An incLife of 0 shows the "you already shared
	 * today" toast; the value is not added to any bean, unlike parseIncLife.
	 */
	public static String parseShareStatus(String response) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		if (!parser.get("returnCode").equals(""))
			return message;

		int life = JKConvert.toInt(parser.get("incLife"));

		if (life == 0)
			ToastUtils.showToast("你今天已经分享过了哦", 1);

		return message;
	}

	public static String checkFlagTwo(String response) {
		JsonParser parser = new JsonParser();
		parser.parse(response);

		String message = "";

		if (!parser.get("").equals("1"))
			return message;

		return message;
	}

}
