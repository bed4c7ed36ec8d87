package com.calvedor.guess.api;

import com.dalbeto.algorithm.JKAnalysis;
import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.control.ai;
import com.dalbeto.base.b;
import com.dalbeto.holder.a_2;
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

public class ResponseParser {

	public static String parseErrorMessage(String response) {
		b parser = new b();
		parser.a(response);

		String message = "";

		if (parser.b("").equals("1"))
			return message;

		if (parser.b("errmsg").equals(""))
			return message;

		return parser.b("errmsg");
	}

	private static String extractMessage(String response, b parser) {
		String message = "";

		if (parser.b("message").equals(""))
			return message;

		return parser.b("message");
	}

	public static String getMessage(String response, com.dalbeto.p.b score) {
		b parser = new b();
		parser.a(response);

		String message = "";

		if (!parser.b("").equals(""))
			return message;

		int jifen = JKConvert.toInt(parser.b("jifen"));

		if (jifen > 0) {
			SessionManager.getInstance().addToTotal(jifen);

			score.a = jifen;
		}

		return message;
	}

	public static String parseAddress(String response, GSAddressData address) {
		b parser = new b();
		parser.a(response);

		String message = "";

		if (parser.b("").equals(""))
			return message;

		if (parser.c("") > 0) {
			address.id = parser.b("");
			address.consignee = parser.b("ls[1]/consignee");
			address.city = parser.b("ls[1]/city");
			address.address = parser.b("ls[1]/address");
			address.postcode = parser.b("ls[1]/postcode");
			address.telephone = parser.b("ls[1]/telephone");
			address.status = JKConvert.toInt(parser.b("ls[1]/status"));
		}

		return message;
	}

	public static String parseCheckIn(String response, CountedFlag checkedFlag) {
		b parser = new b();
		parser.a(response);

		String message = "";

		if (parser.b("hasCheck").equals(""))
			return message;

		checkedFlag.checked = !parser.b("hasCheck").equals("1");

		checkedFlag.count = JKConvert.toInt(parser.b("jifen"));

		SessionManager.getInstance().setTotal(
				JKConvert.toInt(parser.b("integral")));

		return message;
	}

	public static String parseGoodsBrief(String response, GoodBean goods) {
		b parser = new b();
		parser.a(response);

		String message = "";

		if (parser.b("goodsname").equals(""))
			return message;

		goods.goodsName = parser.b("goodsname");
		goods.introduction = parser.b("introduction");
		goods.images.add(JKAnalysis.Split(parser.b("images"), ",").get(0));
		goods.marketPrice = JKConvert.toDouble(parser.b("marketprice"));
		goods.discount = JKConvert.toDouble(parser.b("discount"));

		return message;
	}

	public static String parseCorrectResults(String response, GoodInfo info) {

		b parser = new b();
		parser.a(response);

		String message = "";

		if (!parser.d("correct"))
			return message;
		if (parser.b("correct").equals(""))
			return message;

		info.correctResult = parser.b("correct");
		info.results.clear();
		ArrayList<String> results = JKAnalysis.Split(parser.b("results"), ",");

		for (int i = 0; i < results.size(); ++i) {
			HistoryItem item = new HistoryItem();

			item.keyword = results.get(i);

			info.results.add(item);
		}

		return message;
	}

	public static String parseGuessStatus(String response, GoodInfo info,
			a_2 success) {
		b parser = new b();
		parser.a(response);

		String message = "";

		String code = parser.b("");

		if (code.equals(""))
			return message;

		info.goodsStatus = JKConvert.toInt(parser.b("goodsstatus"));

		if (parser.d("gnum"))
			info.guessCount = JKConvert.toInt(parser.b("gnum"));

		info.count = JKConvert.toInt(parser.b("num"));

		if (parser.d("appdesc"))
			info.appDesc = parser.b("appdesc");

		info.costIntegral = JKConvert.toInt(parser.b("costintegral"));

		info.prePrice = JKConvert.toInt(parser.b("preprice"));
		info.nextPrice = JKConvert.toInt(parser.b("nextprice"));

		info.life = JKConvert.toInt(parser.b("life"));

		if (code.equals("0")) {
			info.isGuess = false;
			info.hlFlag = parser.b("hlflag").equals("1") ? 0 : 1;
			info.flag = parser.b("intflag").equals("1");

		} else if (code.equals("1"))
			info.isGuess = true;
		else {
			success.a = false;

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

	public static String parseGoodsDetail(String response, GoodInfo info,
			GoodBean goods) {

		b parser = new b();
		parser.a(response);

		String message = "";

		if (parser.b("name").equals(""))
			return message;

		goods.images = JKAnalysis.Split(parser.b("images"), ",");

		if (goods.images.size() > 0)
			goods.images.remove(0);

		if (parser.d(""))
			goods.goodsId = parser.b("");

		goods.unit = parser.b("unit");
		goods.salesNum = JKConvert.toInt(parser.b("snum"));
		goods.ranks = JKConvert.toInt(parser.b("ranks"));
		goods.guessNum = JKConvert.toInt(parser.b("gnum"));
		goods.goodsName = parser.b("name");
		goods.marketPrice = JKConvert.toDouble(parser.b("price"));
		goods.contactPhone = parser.b("phone");
		goods.introduction = parser.b("txt");

		if (parser.d("goodssource"))
			goods.goodsSource = parser.b("goodssource");

		if (parser.d("url"))
			goods.url = parser.b("url");

		info.goodsStatus = JKConvert.toInt(parser.b("goodsstatus"));
		info.guessCount = JKConvert.toInt(parser.b("gnum"));

		if (parser.d("num"))
			info.num = JKConvert.toInt(parser.b("num"));

		info.count = JKConvert.toInt(parser.b(""));

		info.costIntegral = JKConvert.toInt(parser.b("costintegral"));
		info.prePrice = JKConvert.toInt(parser.b("preprice"));
		info.nextPrice = JKConvert.toInt(parser.b("nextprice"));

		info.appDesc = parser.b("appdesc");

		if (parser.d("payflag"))
			info.flag = parser.b("payflag").equals("1");

		info.isGuess = parser.b("isguess").equals("1");

		if (parser.d("resultflag"))
			info.resultFlag = parser.b("resultflag").equals("1");

		if (parser.d("integral"))
			SessionManager.getInstance().setTotal(
					JKConvert.toInt(parser.b("integral")));

		goods.weShareUrl = parser.b("weshareurl");

		goods.moreUrl = parser.b("moreurl");

		info.life = JKConvert.toInt(parser.b("life"));

		goods.hasGuess = JKConvert.toInt(parser.b("guessnum")) > 0;

		if (parser.d("spid"))
			goods.spId2 = parser.b("spid");
		if (parser.d("supname"))
			goods.merchantName = parser.b("supname");
		if (parser.d("supintro"))
			goods.merchantTxt = parser.b("supintro");
		if (parser.d("qrcodepic"))
			goods.qrCodeUrl = RequestFactory.getBaseUrl()
					+ parser.b("qrcodepic");
		if (parser.d("wechatname"))
			goods.wechatName = parser.b("wechatname");
		if (parser.d("wechatno"))
			goods.wechatNo = parser.b("wechatno");
		if (parser.d(""))
			goods.extraText = parser.b("");
		if (parser.d("enable"))
			goods.enabled = parser.b("enable").equals("1");

		return message;
	}

	public static String parseHomeData(String response, ItemList itemList) {
		b parser = new b();
		parser.a(response);

		String message = "";

		if (parser.b("").equals(""))
			return message;

		TypeOneBean one = new TypeOneBean();

		int count = parser.c("bannerList");

		for (int i = 1; i <= count; ++i) {
			BannerItem item = new BannerItem();

			item.id = parser.b("bannerList" + "[" + i + "");
			item.type = JKConvert.toInt(parser
					.b("bannerList" + "[" + i + "]/type"));
			item.image = parser.b("bannerList" + "[" + i + "]/image");

			if (item.type == 1) {
				b parser2 = new b();
				parser2.a(parser.b("bannerList" + "[" + i + "]/goodsid"));

				item.goodsId = parser2.b("");
				item.name = parser2.b("name");
				item.unit = parser2.b("unit");
				item.guessCount = JKConvert.toInt(parser2.b("gnum"));
				item.salesNum = JKConvert.toInt(parser2.b("snum"));
				item.ranks = JKConvert.toInt(parser2.b("ranks"));
				item.price = JKConvert.toDouble(parser2.b("price"));
				item.images = JKAnalysis.Split(parser2.b("images"), ",");

				if (parser2.d("url"))
					item.url = parser2.b("url");

				item.phone = parser2.b("phone");
				item.txt = parser2.b("txt");
			}

			if ((item.type == 2) && parser.d("bannerList" + "[" + i + "]/linkurl"))
				item.linkUrl = parser.b("bannerList" + "[" + i + "]/linkurl");

			if (item.type == 3) {
				if (parser.d("bannerList" + "[" + i + ""))
					item.categoryId = parser.b("bannerList" + "[" + i + "");

				if (parser.d("bannerList" + "[" + i + "]/cname"))
					item.categoryName = parser.b("bannerList" + "[" + i
							+ "]/cname");
			}

			one.items.add(item);
		}

		itemList.items.add(one);

		TypeTwoBean two = new TypeTwoBean();

		count = parser.c("");

		for (int i = 1; i <= count; ++i) {
			ProductInfo item = new ProductInfo();

			item.address = parser.b("" + i + "");
			item.phone = parser.b("" + i + "]/cname");
			item.name = RequestFactory.getBaseUrl()
					+ parser.b("" + i + "]/images");
			item.code = JKConvert.toInt(parser.b("" + i + "]/status"));

			if (!item.address.equals("0")) {
				two.items.add(item);
			}
		}

		itemList.items.add(two);

		TypeFourBean four = new TypeFourBean();
		itemList.items.add(four);

		TypeThreeBean three = new TypeThreeBean();

		count = parser.c("");

		for (int i = 1; i <= count; ++i) {
			GoodBean good = new GoodBean();

			good.goodsId = parser.b("" + i + "");
			good.goodsName = parser.b("" + i + "]/name");
			good.unit = parser.b("" + i + "]/unit");
			good.spId = parser.b("" + i + "]/spid");
			good.guessNum = JKConvert.toInt(parser.b("" + i + "]/gnum"));
			good.salesNum = JKConvert.toInt(parser.b("" + i + "]/snum"));
			good.ranks = JKConvert.toInt(parser.b("" + i + "]/ranks"));
			good.seqNo = JKConvert.toInt(parser.b("" + i + ""));
			good.marketPrice = JKConvert.toDouble(parser.b("" + i
					+ "]/price"));
			good.special = parser.b("" + i + "").equals("1");
			good.images = JKAnalysis.Split(
					parser.b("" + i + "]/images"), ",");

			if (parser.d("" + i + "]/url"))
				good.url = parser.b("" + i + "]/url");

			good.contactPhone = parser.b("" + i + "]/phone");
			good.introduction = parser.b("" + i + "]/txt");
			good.numericId = JKConvert.toLong(parser.b("" + i + ""));

			three.items.add(good);
		}

		itemList.items.add(three);

		return message;
	}

	public static String parseGoodsList(String response, TypeThreeBean three) {
		b parser = new b();
		parser.a(response);

		String message = "";

		if (!parser.b("").equals("")) {
			int count = parser.c("");

			for (int i = 1; i <= count; ++i) {
				GoodBean good = new GoodBean();

				good.goodsId = parser.b("" + i + "");
				good.goodsName = parser.b("" + i + "]/name");
				good.unit = parser.b("" + i + "]/unit");
				good.spId = parser.b("" + i + "]/spid");
				good.salesNum = JKConvert.toInt(parser.b("" + i + "]/snum"));
				good.guessNum = JKConvert.toInt(parser.b("" + i + "]/gnum"));
				good.ranks = JKConvert.toInt(parser.b("" + i + "]/ranks"));
				good.seqNo = JKConvert.toInt(parser.b("" + i + ""));
				good.marketPrice = JKConvert.toDouble(parser.b("" + i
						+ "]/price"));
				good.special = parser.b("" + i + "").equals("1");
				good.images = JKAnalysis.Split(
						parser.b("" + i + "]/images"), ",");

				if (parser.d("" + i + "]/url"))
					good.url = parser.b("" + i + "]/url");

				good.contactPhone = parser.b("" + i + "]/phone");
				good.introduction = parser.b("" + i + "]/txt");
				good.numericId = JKConvert.toLong(parser.b("" + i + ""));

				three.items.add(good);
			}
		}

		return message;
	}

	public static String parseOrderDetail(String response, OrderInfo2 order) {
		b parser = new b();
		parser.a(response);

		String message = "";

		if (parser.b("progress").equals(""))
			return message;

		if (parser.d("consignee")) {
			order.addressInfo = new GSAddressData();

			order.addressInfo.address = parser.b("address");
			order.addressInfo.city = parser.b("city");
			order.addressInfo.telephone = parser.b("companyphone");
			order.addressInfo.consignee = parser.b("consignee");
			order.addressInfo.postcode = parser.b("postcode");

			order.hasAddress = false;
		} else {
			order.addressInfo = null;
		}

		ArrayList<String> images2 = JKAnalysis.Split(parser.b("images"), ",");
		order.imageUrl = RequestFactory.getBaseUrl() + images2.get(1);

		order.discountPrice = JKConvert.toDouble(parser.b("discountprice"));
		order.orderKey = parser.b("");
		order.goodsName = parser.b("goodsname");
		order.payAmount = JKConvert.toDouble(parser.b("pay"));
		order.marketPrice = JKConvert.toDouble(parser.b("marketprice"));
		order.introduction = parser.b("introduction");
		order.merchantName = parser.b("merchantname");
		order.orderId = parser.b("orderid");
		order.progress = JKConvert.toInt(parser.b("progress"));
		order.payDate = JKConvert.toLong(parser.b("paydate"));
		order.telephone = parser.b("telephone");
		order.linkUrl = parser.b("linkurl");
		order.payType = JKConvert.toInt(parser.b("paytype"));

		return message;
	}

	public static String parsePraiseResult(String response, GuessItem item) {
		b parser = new b();
		parser.a(response);

		String message = "";

		if (!parser.b("returnCode").equals(""))
			return message;

		item.isPrised = true;
		item.priseNum += JKConvert.toInt(parser.b("isadd"));

		return message;
	}

	public static String parseAgentInfo(String response, ScoreInfo score) {
		b parser = new b();
		parser.a(response);

		String message = "";

		if (!parser.b("").equals("1"))
			return message;

		score.score = JKConvert.toFloat(parser.b("balance"));
		score.width = JKConvert.toInt(parser.b("invitenum"));
		score.height = JKConvert.toInt(parser.b("indirect"));
		score.title = parser.b("invitecode");
		score.subtitle = parser.b("shareurl");

		return message;
	}

	public static String parseUserFlags(String response, SwitchSettings settings) {
		b parser = new b();
		parser.a(response);

		String message = "";

		settings.enableSound = parser.b("agent").equals("1");
		settings.enableVibrate = parser.b("perfect").equals("1");
		settings.enableNotify = parser.b("invitednum").equals("1");

		return message;
	}

	public static String parseLoginResult(String response, String password) {
		b parser = new b();
		parser.a(response);

		String message = "";

		if (parser.b("").equals("1")) {
			SessionManager sm = SessionManager.getInstance();

			String token = null;

			if (parser.d("token"))
				token = parser.b("token");
			else
				token = sm.getToken();

			sm.saveLogin(sm.getUsername(), password, token);
		} else if (parser.d("msg")) {
			String msg = parser.b("msg");

			if (msg.equals("1"))
				message = "旧密码不正确";

			if (msg.equals("2"))
				message = "";
		}

		return message;
	}

	public static String parseRegisterResult(String response, String phone,
			String password) {
		b parser = new b();
		parser.a(response);

		String message = "";

		if (parser.b("").equals("1")) {
			SessionManager sm = SessionManager.getInstance();

			String token = "";

			if (parser.d("token"))
				token = parser.b("token");

			sm.saveLogin(phone, password, token);

			if (parser.d("head"))
				sm.setBasePath(parser.b("head"));

			if (parser.d(""))
				sm.setLevel(JKConvert.toInt(parser.b("")));

			if (parser.d("salary"))
				sm.setSummary(parser.b("salary"));

			if (parser.d("age"))
				sm.setTitle(parser.b("age"));

			if (parser.d("address"))
				sm.setImageUrl(parser.b("address"));

			if (parser.d("realname"))
				sm.setDescription(parser.b("realname"));

			sm.setAutoLogin(parser.b("message").equals("1"));

			sm.setCount(JKConvert.toInt(parser.b("")));

			sm.setOptions(parser.b("mage").equals("1"),
					parser.b("msex").equals("1"), parser.b("msalary")
							.equals("1"));

			sm.setEnabled(parser.b("perfect").equals("1"));
			sm.setTotal(JKConvert.toInt(parser.b("integral")));
		} else if (parser.d("msg")) {
			String msg = parser.b("msg");

			if (msg.equals("1"))
				message = "";

			if (msg.equals("2"))
				message = "";

			if (msg.equals("3"))
				message = "";
		}

		return message;
	}

	public static String parseSecretKey(String response, StringBuffer key) {
		b parser = new b();
		parser.a(response);

		String message = "";

		if (parser.b("secretkey").equals(""))
			return message;

		key.append(parser.b("secretkey"));

		return message;
	}

	public static String parseSignAndOrder(String response,
			StringBuffer returnSign, StringBuffer orderId) {
		b parser = new b();
		parser.a(response);

		String message = "";

		if (!parser.b("returncode").equals(""))
			return message;

		returnSign.append(parser.b("returnSign"));
		orderId.append(parser.b("orderid"));

		return message;
	}

	public static String parseWinnerList(String response,
			ArrayList<PayInfo> items) {
		b parser = new b();
		parser.a(response);

		String message = "";

		if (parser.b("").equals(""))
			return message;

		int count = parser.c("");

		for (int i = 1; i <= count; ++i) {
			PayInfo item = new PayInfo();

			item.orderNo = parser.b("" + i + "");
			item.name = parser.b("" + i + "]/title");
			item.remark = parser.b("" + i + "]/txt");
			item.createTime = JKConvert.toLong(parser.b("" + i + "]/gdate"));

			items.add(item);
		}

		return message;
	}

	public static String parseRankList(String response,
			ArrayList<GuessItem> items, ListInfo info) {
		b parser = new b();
		parser.a(response);

		String message = "";

		int count = parser.c("list");

		for (int i = 1; i <= count; ++i) {
			GuessItem item = new GuessItem();

			item.id = JKConvert.toInt(parser.b("list[" + i + ""));
			item.createDate = JKConvert.toLong(parser.b("list[" + i
					+ "]/createdate"));
			item.type = JKConvert
					.toInt(parser.b("list[" + i + "]/type"));

			if (parser.d("list[" + i + "]/goodsid"))
				item.goodsId = parser.b("list[" + i + "]/goodsid");

			if (parser.d("list[" + i + "]/goodsname"))
				item.goodsName = parser.b("list[" + i + "]/goodsname");

			item.headImage = RequestFactory.getBaseUrl()
					+ parser.b("list[" + i + "]/headimage");
			item.content = parser.b("list[" + i
					+ "");
			item.images = JKAnalysis.Split(
					parser.b("list[" + i + "]/images"), ",");

			if (parser.d("list[" + i + "]/realname"))
				item.realName = parser.b("list[" + i + "]/realname");

			item.loginName = StringUtil.maskMobile(parser.b("list["
					+ i + "]/loginname"));

			if (parser.d("list[" + i + "]/txt"))
				item.txt = parser.b("list[" + i + "]/txt");

			if (parser.d("list[" + i + "]/myprisenum"))
				item.isPrised = !(parser.b("list[" + i + "]/myprisenum")
						.equals("0"));

			item.priseNum = JKConvert.toInt(parser.b("list[" + i
					+ "]/prisenum"));
			item.commentNum = JKConvert.toInt(parser.b("list[" + i
					+ "]/commentnum"));

			int count2 = parser.c("list[" + i + "]/commentlist");

			for (int j = 1; j <= count2; ++j) {
				CommentBean comment = new CommentBean();

				comment.id = parser.b("list[" + i + "]/commentlist"
						+ "[" + j + "");
				comment.message = parser.b("list[" + i
						+ "]/commentlist" + "[" + j + "]/message");

				if (parser.d("list[" + i + "]/commentlist" + "[" + j
						+ "]/realname"))
					comment.name = parser.b("list[" + i + "]/commentlist"
							+ "[" + j + "]/realname");

				if (comment.name.equals("")
						&& parser.d("list[" + i + "]/commentlist" + "[" + j
								+ "]/loginname"))
					comment.name = StringUtil.maskMobile(parser.b("list[" + i
							+ "]/commentlist" + "[" + j + "]/loginname"));

				comment.message = parser.b("list[" + i + "]/commentlist"
						+ "[" + j + "]/message");

				item.comments.add(comment);
			}

			items.add(item);
		}

		info.sysTime = JKConvert.toLong(parser.b("systime"));
		info.prizeTotal = JKConvert.toInt(parser.b("prizenum"));

		return message;
	}

	public static String parseInviteList(String response,
			ArrayList<GoodsInfo> items, ScoreInfo info) {

		b parser = new b();
		parser.a(response);

		String message = "";

		info.score = JKConvert.toFloat(parser.b("balance"));
		info.width = JKConvert.toInt(parser.b("invitenum"));
		info.height = JKConvert.toInt(parser.b("indirect"));

		int count = parser.c("inviteList");

		for (int i = 1; i <= count; ++i) {
			GoodsInfo item = new GoodsInfo();

			if (parser.d("inviteList" + "[" + i + "]/realname"))
				item.subtitle = parser.b("inviteList" + "[" + i
						+ "]/realname");

			if (item.subtitle.equals("")
					&& parser.d("inviteList" + "[" + i + "]/loginname"))
				item.subtitle = StringUtil.maskMobile(parser.b("inviteList"
						+ "[" + i + "]/loginname"));

			item.title = parser.b("inviteList" + "[" + i
					+ "]/headimage");
			item.price = JKConvert.toFloat(parser.b("inviteList"
					+ "[" + i + "]/itemmoney"));
			item.unit = parser.b("inviteList" + "[" + i
					+ "]/createdate");

			if (parser.d("inviteList" + "[" + i + "]/invitenum"))
				item.quantity = JKConvert.toInt(parser.b("inviteList"
						+ "[" + i + "]/invitenum"));

			items.add(item);
		}

		return message;
	}

	public static String parseGuessSuccess(String response) {
		b parser = new b();
		parser.a(response);

		String message = "";

		if (!parser.b("").equals("1"))
			return message;

		SessionManager.getInstance()
				.setEnabled(parser.b("perfect").equals("1"));

		int jifen = JKConvert.toInt(parser.b("jifen"));

		if (jifen > 0) {
			SessionManager.getInstance().addToTotal(jifen);

			ai.a("恭喜你获得了" + jifen + "", 1);
		}

		return message;
	}

	public static String parseAddressList(String response,
			ArrayList<GSAddressData> items) {
		b parser = new b();
		parser.a(response);

		String message = "";

		if (parser.b("").equals(""))
			return message;

		int count = parser.c("");

		for (int i = 1; i <= count; ++i) {
			GSAddressData item = new GSAddressData();

			item.id = parser.b("" + i + "");
			item.consignee = parser.b("" + i + "]/consignee");
			item.city = parser.b("" + i + "]/city");
			item.address = parser.b("" + i + "]/address");
			item.postcode = parser.b("" + i + "]/postcode");
			item.telephone = parser.b("" + i + "]/telephone");
			item.status = JKConvert.toInt(parser.b("" + i + "]/status"));

			items.add(item);
		}

		return message;
	}

	public static String parseRankSummary(String response,
			ArrayList<ListInfo> items, ListInfo info) {

		b parser = new b();
		parser.a(response);

		String message = "";

		int count = parser.c("");

		for (int i = 1; i <= count; ++i) {
			ListInfo item = new ListInfo();

			item.rank = JKConvert.toInt(parser.b("" + i + "]/rank"));
			item.guessNum = JKConvert.toInt(parser.b("" + i
					+ "]/guessnum"));
			item.prizeNum = JKConvert.toInt(parser.b("" + i
					+ "]/prizenum"));

			if (parser.d("" + i + "]/headimage"))
				item.headImage = parser.b("" + i + "]/headimage");

			if (parser.d("" + i + "]/realname"))
				item.realName = parser.b("" + i + "]/realname");

			if (item.realName.equals("")
					&& parser.d("" + i + "]/loginname"))
				item.realName = StringUtil.maskMobile(parser.b("" + i
						+ "]/loginname"));

			items.add(item);
		}

		if (parser.d("rank"))
			info.rank = JKConvert.toInt(parser.b("rank"));

		if (parser.d("prizenum"))
			info.prizeNum = JKConvert.toInt(parser.b("prizenum"));

		return message;
	}

	public static String parseReturnSign(String response, StringBuffer returnSign) {
		b parser = new b();
		parser.a(response);

		String message = "";

		if (parser.b("returnSign").equals(""))
			return message;

		returnSign.append(parser.b("returnSign"));

		return message;
	}

	public static String parseTomJifen(String response, com.dalbeto.p.b jifen) {
		b parser = new b();
		parser.a(response);

		String message = "";

		if (!parser.b("returnCode").equals(""))
			return message;

		SessionManager.getInstance().addToTotal(
				JKConvert.toInt(parser.b("jifen")));

		jifen.a = JKConvert.toInt(parser.b("tomJifen"));

		return message;
	}

	public static String parseGuessRecordDetail(String response, GoodBean goods) {
		b parser = new b();
		parser.a(response);

		String message = "";

		if (parser.b("goodsid").equals(""))
			return message;

		goods.images = JKAnalysis.Split(parser.b("images"), ",");
		if (goods.images.size() > 0)
			goods.images.remove(0);
		goods.goodsId = parser.b("goodsid");
		goods.unit = parser.b("unit");
		goods.goodsName = parser.b("goodsname");
		goods.marketPrice = JKConvert.toDouble(parser.b("marketprice"));
		goods.joinNum = JKConvert.toInt(parser.b("joinnum"));
		goods.fullMemberNum = JKConvert.toInt(parser.b("fullmembernum"));
		goods.contactPhone = parser.b("contactphone");
		goods.introduction = parser.b("introduction");
		goods.weShareUrl = parser.b("weshareurl");

		if (parser.d("moretitle"))
			goods.moreTitle = parser.b("moretitle");
		else
			goods.moreTitle = "疯狂竞猜，猜中拿走。考验人品，挑战运气，竞猜奖品天天送。";

		if (parser.d("morecontent"))
			goods.moreContent = parser.b("morecontent");
		else
			goods.moreContent = "我在猜中拿走上免费猜中拿走了" + goods.goodsName
					+ "，看在好朋友的份上，邀请你也一起来猜吧 一般人我不告诉他哦";

		goods.isRight = parser.b("isright").equals("1");
		goods.overFull = parser.b("overfullnum").equals("1");
		goods.ruleText = parser.b("ruletxt");

		int count = parser.c("rightrecord");
		goods.winCount = count;

		for (int i = 1; i <= count; ++i) {
			ContentItem item = new ContentItem();

			item.enabled = parser.b("rightrecord" + "[" + i + "]/isright")
					.equals("1");
			item.timestamp = JKConvert.toLong(parser.b("rightrecord" + "[" + i
					+ "]/createdate"));
			item.title = StringUtil.maskMobile(parser.b("rightrecord" + "["
					+ i + "]/loginname"));
			item.content = parser.b("rightrecord" + "[" + i + "]/lottery");

			goods.records.add(item);
		}

		if (count > 0) {
			goods.resultText = "1、收盘时的上证指数 × 收盘时的深证成指 × 10000："
					+ JKConvert.toDouble(parser.b("shindex")) + " * "
					+ JKConvert.toDouble(parser.b("szindex")) + " * 10000" +" = "
					+ JKConvert.toLong(parser.b("multiindex")) + "\r\n";
			goods.resultText += "2、将数字倒序后除以满员人数得到的余数加1，得到中奖号码："
					+ parser.b("firstrightnum");

			if (parser.d("extrarightnum")) {
				goods.resultText += "\r\n3、用此号码分别+总参加人数除以2的商（四舍五入后取整）、+总参加人数除以3的商、+总参加人数除以4的商……得到其他中奖号码："
						+ parser.b("extrarightnum");
			}
		}

		if (parser.d("mylottery")) {
			goods.myRecord = new ContentItem();

			goods.myRecord.enabled = parser.b("mylottery/isright").equals("1");
			goods.myRecord.timestamp = JKConvert.toLong(parser
					.b("mylottery/createdate"));
			goods.myRecord.title = parser.b("mylottery/loginname");
			goods.myRecord.content = parser.b("mylottery/lottery");
		}

		int count2 = parser.c("lotterylist");

		for (int i = 1; i <= count2; ++i) {
			ContentItem item = new ContentItem();

			item.enabled = parser.b("lotterylist" + "[" + i + "]/isright")
					.equals("1");
			item.timestamp = JKConvert.toLong(parser.b("lotterylist" + "[" + i
					+ "]/createdate"));
			item.title = StringUtil.maskMobile(parser.b("lotterylist" + "["
					+ i + "]/loginname"));
			item.content = parser.b("lotterylist" + "[" + i + "]/lottery");

			goods.records.add(item);
		}

		if (parser.d("merchantname")) {
			goods.merchantName = parser.b("merchantname");
		}
		if (parser.d("merchanttxt")) {
			goods.merchantTxt = parser.b("merchanttxt");
		}
		if (parser.d("qrcodepic")) {
			goods.qrCodeUrl = RequestFactory.getBaseUrl()
					+ parser.b("qrcodepic");
		}
		if (parser.d("wechatname")) {
			goods.wechatName = parser.b("wechatname");
		}
		if (parser.d("wechatno")) {
			goods.wechatNo = parser.b("wechatno");
		}

		if (parser.d("enable"))
			goods.enabled = parser.b("enable").equals("1");

		return message;
	}

	public static String parseIncLife(String response, GoodInfo info) {
		b parser = new b();
		parser.a(response);

		String message = "";

		if (!parser.b("returnCode").equals(""))
			return message;

		int life = JKConvert.toInt(parser.b("incLife"));

		info.life += life;

		if (life == 0)
			ai.a("你今天获得的红心已经达到上限了哦", 1);

		return message;
	}

	public static String parseCommentDetail(String response, GuessItem item) {
		b parser = new b();
		parser.a(response);

		String message = "";

		item.createDate = JKConvert.toLong(parser.b("createdate"));
		item.headImage = RequestFactory.getBaseUrl() + parser.b("/headimage");
		item.content = parser.b("");
		item.images = JKAnalysis.Split(parser.b("images"), ",");

		if (parser.d("realname"))
			item.realName = parser.b("realname");

		item.loginName = StringUtil.maskMobile(parser.b("loginname"));
		item.txt = parser.b("txt");

		if (parser.d("myprisenum"))
			item.isPrised = !(parser.b("myprisenum").equals("0"));

		item.priseNum = JKConvert.toInt(parser.b("prisenum"));
		item.commentNum = JKConvert.toInt(parser.b("commentnum"));

		int count = parser.c("commentlist");

		for (int i = 1; i <= count; ++i) {
			CommentBean comment = new CommentBean();

			comment.id = parser.b("commentlist" + "[" + i
					+ "");
			comment.message = parser.b("commentlist" + "[" + i
					+ "]/message");

			if (parser.d("commentlist" + "[" + i + "]/realname"))
				comment.name = parser.b("commentlist" + "[" + i
						+ "]/realname");

			if (comment.name.equals("")
					&& parser.d("commentlist" + "[" + i + "]/loginname"))
				comment.name = StringUtil.maskMobile(parser.b("commentlist"
						+ "[" + i + "]/loginname"));

			comment.message = parser.b("commentlist" + "[" + i
					+ "]/message");
			comment.headImage = parser.b("commentlist" + "[" + i
					+ "]/headimage");
			comment.replyDate = JKConvert.toLong(parser.b("commentlist" + "["
					+ i + "]/replydate"));

			item.comments.add(comment);
		}

		return message;
	}

	public static String parseAgentSummary(String response, ScoreInfo info) {
		b parser = new b();
		parser.a(response);

		String message = "";

		info.score = JKConvert.toFloat(parser.b("balance"));
		info.width = JKConvert.toInt(parser.b("invitenum"));
		info.height = JKConvert.toInt(parser.b("indirect"));

		return message;
	}

	public static String parseShareSuccess(String response) {
		b parser = new b();
		parser.a(response);

		String message = "";

		if (!parser.b("").equals("1"))
			return message;

		SessionManager.getInstance().setBasePath(parser.b("url"));

		int jifen = JKConvert.toInt(parser.b("jifen"));

		if (jifen > 0) {
			SessionManager.getInstance().addToTotal(jifen);

			ai.a("恭喜你获得了" + jifen + "", 1);
		}

		return message;
	}

	public static String parseGoodsListSimple(String response,
			ArrayList<GoodBean> items) {

		b parser = new b();
		parser.a(response);

		String message = "";

		if (parser.b("").equals(""))
			return message;

		int count = parser.c("");

		for (int i = 1; i <= count; ++i) {
			GoodBean good = new GoodBean();

			good.goodsId = parser.b("" + i + "");
			good.goodsName = parser.b("" + i + "]/name");
			good.seqNo = JKConvert.toInt(parser.b("" + i + ""));
			good.unit = parser.b("" + i + "]/unit");
			good.marketPrice = JKConvert.toDouble(parser.b("" + i
					+ "]/price"));
			good.images = JKAnalysis.Split(
					parser.b("" + i + "]/images"), ",");
			good.salesNum = JKConvert.toInt(parser.b("" + i + "]/snum"));
			good.ranks = JKConvert.toInt(parser.b("" + i + "]/ranks"));

			if (parser.d("" + i + "]/txt"))
				good.introduction = parser.b("" + i + "]/txt");
			if (parser.d("" + i + "]/url"))
				good.url = parser.b("" + i + "]/url");
			if (parser.d("" + i + "]/goodsstatus"))
				good.goodsStatus = JKConvert.toInt(parser.b("" + i
						+ "]/goodsstatus"));
			if (parser.d("" + i + "]/phone"))
				good.contactPhone = parser.b("" + i + "]/phone");

			good.notExpired = !(parser.b("" + i + "]/isexpire")
					.equals("0"));

			good.guessNum = JKConvert.toInt(parser.b("" + i + "]/gnum"));

			good.special = parser.b("" + i + "").equals("1");
			good.guessPrice = JKConvert.toInt(parser.b("" + i + "]/gprice"));
			good.guessDate = JKConvert.toLong(parser.b("" + i + "]/gdate"));
			good.status = JKConvert.toInt(parser.b("" + i + "]/status"));

			if (parser.d("" + i + "]/vercode"))
				good.verCode = parser.b("" + i + "]/vercode");

			good.weShareUrl = parser.b("" + i + "]/weshareurl");

			if (parser.d("" + i + "]/logistics"))
				good.logistics = parser.b("" + i + "]/logistics");
			if (parser.d("" + i + "]/logisorder"))
				good.logisOrder = parser.b("" + i + "]/logisorder");
			if (parser.d("" + i + "]/sharenum"))
				good.shareNum = JKConvert.toInt(parser.b("" + i + "]/sharenum"));

			items.add(good);
		}

		return message;
	}

	public static String parseBindResult(String response, com.dalbeto.p.b success) {
		b parser = new b();
		parser.a(response);

		String message = "";

		if (!parser.b("").equals("1"))
			return message;

		success.a = JKConvert.toInt(parser.b("isbind"));

		if (success.a == 1) {
			SessionManager sm = SessionManager.getInstance();

			sm.saveLogin(parser.b("loginname"), parser.b("loginpwd"),
					parser.b("token"));

			if (parser.d("head"))
				sm.setBasePath(parser.b("head"));

			if (parser.d(""))
				sm.setLevel(JKConvert.toInt(parser.b("")));

			if (parser.d("salary"))
				sm.setSummary(parser.b("salary"));

			if (parser.d("age"))
				sm.setTitle(parser.b("age"));

			if (parser.d("address"))
				sm.setImageUrl(parser.b("address"));

			if (parser.d("realname"))
				sm.setDescription(parser.b("realname"));

			sm.setAutoLogin(parser.b("message").equals("1"));

			sm.setCount(JKConvert.toInt(parser.b("")));
			sm.setOptions(parser.b("mage").equals("1"),
					parser.b("msex").equals("1"), parser.b("msalary")
							.equals("1"));
			sm.setEnabled(parser.b("perfect").equals("1"));
			sm.setTotal(JKConvert.toInt(parser.b("integral")));
		}

		return message;
	}

	public static String parseGoodsGuess(String response, GoodBean goods) {
		b parser = new b();
		parser.a(response);

		String message = "";

		if (parser.b("goodsname").equals(""))
			return message;

		goods.images = JKAnalysis.Split(parser.b("images"), ",");
		if (goods.images.size() > 0)
			goods.images.remove(0);
		goods.unit = parser.b("unit");
		goods.goodsName = parser.b("goodsname");
		goods.marketPrice = JKConvert.toDouble(parser.b("marketprice"));
		goods.guessNum = JKConvert.toInt(parser.b("guessnum"));
		goods.ranks = JKConvert.toInt(parser.b(""));
		goods.salesNum = JKConvert.toInt(parser.b("num"));
		goods.contactPhone = parser.b("contactphone");
		goods.introduction = parser.b("introduction");
		goods.weShareUrl = parser.b("weshareurl");
		goods.ruleText = parser.b("ruletxt");

		if (parser.d("mincutoff"))
			goods.minCutoff = JKConvert.toInt(parser.b("mincutoff"));

		goods.cutoffCount = JKConvert.toInt(parser.b(""));

		int count = parser.c("guessrecord");

		for (int i = 1; i <= count; ++i) {
			String loginName = parser.b("guessrecord" + "[" + i
					+ "]/loginname");

			RecordItem item = new RecordItem();
			item.time = JKConvert.toLong(parser.b("guessrecord" + "[" + i
					+ "]/guessdate"));
			item.label = StringUtil.maskMobile(loginName);

			if (loginName.equals(SessionManager.getInstance().getUsername()))
				item.selected = true;

			item.type = JKConvert.toInt(parser.b("guessrecord" + "[" + i
					+ "]/guessprice"));

			goods.guessRecords.add(item);
		}

		if (parser.d("cutoffliststr")) {
			String str = parser.b("cutoffliststr");

			str = JKAnalysis.GetMiddleString(str, "[", "]");

			ArrayList<String> items = JKAnalysis.Split(str, ",");

			for (int i = 0; i < items.size(); ++i)
				goods.cutoffList.add(JKConvert.toInt(items.get(i)));
		}

		if (parser.d("merchantname")) {
			goods.merchantName = parser.b("merchantname");
		}
		if (parser.d("merchanttxt")) {
			goods.merchantTxt = parser.b("merchanttxt");
		}
		if (parser.d("qrcodepic")) {
			goods.qrCodeUrl = RequestFactory.getBaseUrl()
					+ parser.b("qrcodepic");
		}
		if (parser.d("wechatname")) {
			goods.wechatName = parser.b("wechatname");
		}
		if (parser.d("wechatno")) {
			goods.wechatNo = parser.b("wechatno");
		}

		if (parser.d("enable"))
			goods.enabled = parser.b("enable").equals("1");

		return message;
	}

	public static String checkReturnCode(String response, GoodInfo info) {
		b parser = new b();
		parser.a(response);

		String message = "";

		if (!parser.b("returnCode").equals(""))
			return message;

		return message;
	}

	public static String parseLotteryRanges(String response) {
		b parser = new b();
		parser.a(response);

		String message = "";

		if (!parser.d(""))
			return message;

		SessionManager.getInstance().getItemsA().clear();

		int count = parser.c("");

		for (int i = 1; i <= count; ++i) {
			StatusResult item = new StatusResult();

			item.status = JKConvert.toInt(parser.b("" + i + ""));
			item.text = parser.b("" + i + "]/startsalary");
			item.url = parser.b("" + i + "]/endsalary");

			SessionManager.getInstance().getItemsA().add(item);
		}

		SessionManager.getInstance().getItemsB().clear();

		count = parser.c("");

		for (int i = 1; i <= count; ++i) {
			StatusResult item = new StatusResult();

			item.status = JKConvert.toInt(parser.b("" + i + ""));
			item.text = parser.b("" + i + "]/startage");
			item.url = parser.b("" + i + "]/endage");

			SessionManager.getInstance().getItemsB().add(item);
		}

		return message;
	}

	public static String parseSimpleGoods(String response,
			ArrayList<GoodBean> goodsList) {
		b parser = new b();
		parser.a(response);

		String message = "";

		if (parser.b("").equals(""))
			return message;

		int count = parser.c("");

		for (int i = 1; i <= count; ++i) {
			GoodBean good = new GoodBean();

			good.goodsId = parser.b("" + i + "");
			good.goodsName = parser.b("" + i + "]/name");
			good.seqNo = JKConvert.toInt(parser.b("" + i + ""));
			good.unit = parser.b("" + i + "]/unit");
			good.marketPrice = JKConvert.toDouble(parser.b("" + i + "]/price"));
			good.images = JKAnalysis.Split(parser.b("" + i + "]/images"), ",");

			goodsList.add(good);
		}

		return message;
	}

	public static String parseLottery(String response, com.dalbeto.p.b status) {
		b parser = new b();
		parser.a(response);

		String message = "";

		if (!parser.b("").equals("1")) {
			if (!parser.b("msg").equals(""))
				message = parser.b("msg");

			return message;
		}

		status.a = JKConvert.toInt(parser.b("lottery"));

		return message;
	}

	public static String parsePhoneError(String response) {
		b parser = new b();
		parser.a(response);

		String message = "";

		if (parser.b("").equals("1"))
			return message;

		if (!parser.d("msg"))
			return message;

		String msg = parser.b("msg");

		if (msg.equals("1"))
			message = "";
		else if (msg.equals("2"))
			message = "无效的电话号码";
		else if (msg.equals("3"))
			message = "";

		return message;
	}

	public static String parseOrderGoods(String response,
			ArrayList<GoodBean> goodsList) {

		b parser = new b();
		parser.a(response);

		String message = "";

		if (parser.b("").equals(""))
			return message;

		int count = parser.c("");

		for (int i = 1; i <= count; ++i) {
			GoodBean good = new GoodBean();

			good.goodsId = parser.b("" + i + "");
			good.goodsName = parser.b("" + i + "]/goodsname");
			good.unit = parser.b("" + i + "]/unit");
			good.marketPrice = JKConvert.toDouble(parser.b("" + i
					+ "]/marketprice"));
			good.images = JKAnalysis.Split(
					parser.b("" + i + "]/images"), ",");
			good.weShareUrl = parser.b("" + i + "]/weshareurl");
			good.orderId = parser.b("" + i + "]/orderid");

			if (parser.d("" + i + "]/logistics"))
				good.logistics = parser.b("" + i + "]/logistics");
			if (parser.d("" + i + "]/logisorder"))
				good.logisOrder = parser.b("" + i + "]/logisorder");

			goodsList.add(good);
		}

		return message;
	}

	public static String parseSimpleMessage(String response, com.dalbeto.p.b status) {
		b parser = new b();
		parser.a(response);

		String message = "";

		String code = parser.b("");

		if (code.equals("1") || code.equals("2"))
			status.a = JKConvert.toInt(code);
		else if (!parser.b("msg").equals(""))
			message = parser.b("msg");

		return message;
	}

	public static String checkSuccess(String response) {
		b parser = new b();
		parser.a(response);

		String message = "";

		if (!parser.b("").equals("1"))
			return message;

		return message;
	}

	public static String parseAwardList(String response,
			ArrayList<FullCollectItem> awardList) {
		b parser = new b();
		parser.a(response);

		String message = "";

		int count = parser.c("list");

		for (int i = 1; i <= count; ++i) {
			FullCollectItem item = new FullCollectItem();

			item.images = JKAnalysis.Split(
					parser.b("list" + "[" + i + "]/images"), ",");
			item.goodsId = parser.b("list" + "[" + i + "]/goodsid");
			item.unit = parser.b("list" + "[" + i + "]/unit");
			item.goodsName = parser.b("list" + "[" + i + "]/goodsname");
			item.marketPrice = JKConvert.toDouble(parser.b("list" + "[" + i
					+ "]/marketprice"));
			item.joinNum = JKConvert.toInt(parser.b("list" + "[" + i
					+ "]/joinnum"));
			item.fullMemberNum = JKConvert.toInt(parser.b("list" + "[" + i
					+ "]/fullmembernum"));
			item.overFull = parser.b("list" + "[" + i + "]/overfullnum")
					.equals("1");

			awardList.add(item);
		}

		return message;
	}

	public static String checkResult(String response) {
		b parser = new b();
		parser.a(response);

		String message = "";

		if (!parser.b("").equals("1"))
			return message;

		return message;
	}

	public static String parseLotteryList(String response,
			ArrayList<GoodBean> awardList) {
		b parser = new b();
		parser.a(response);

		String message = "";

		int count = parser.c("list");

		for (int i = 1; i <= count; ++i) {
			GoodBean good = new GoodBean();

			good.goodsName = parser.b("list" + "[" + i + "]/goodsname");
			good.fullMemberNum = JKConvert.toInt(parser.b("list" + "[" + i
					+ "]/fullmembernum"));
			good.goodsId = parser.b("list" + "[" + i + "]/goodsid");

			if (parser.d("list" + "[" + i + "]/winnumber"))
				good.winCount = JKConvert.toInt(parser.b("list" + "[" + i
						+ "]/num"));

			good.percentText = JKConvert.toFormatDecimal(JKConvert
					.toDouble(parser.b("list" + "[" + i + "]/num"))
					/ good.fullMemberNum * 100, 1)
					+ "%";
			good.overFull = parser.b("list" + "[" + i + "]/overfullnum")
					.equals("1");

			good.myRecord = new ContentItem();

			good.myRecord.enabled = parser.b("list" + "[" + i + "]/isright")
					.equals("1");
			good.myRecord.content = parser.b("list" + "[" + i + "]/lottery");

			good.guessNum = JKConvert.toInt(parser.b("list" + "[" + i
					+ "]/guessnum"));

			good.images = JKAnalysis.Split(
					parser.b("list" + "[" + i + "]/images"), ",");

			awardList.add(good);
		}

		return message;
	}

	public static String checkAddAddress(String response) {
		b parser = new b();
		parser.a(response);

		String message = "添加收获地址失败";

		if (!parser.b("").equals("1"))
			return message;

		return message = "";
	}

	public static String parseConsumeList(String response,
			ArrayList<OrderInfo> orders) {
		b parser = new b();
		parser.a(response);

		String message = "";

		int count = parser.c("list");

		for (int i = 1; i <= count; ++i) {
			OrderInfo order = new OrderInfo();

			order.count = JKConvert.toInt(parser.b("list" + "[" + i
					+ "]/consumption"));
			order.timestamp = JKConvert.toLong(parser.b("list" + "[" + i
					+ "]/happendate"));
			order.subtitle = parser.b("list" + "[" + i
					+ "]/typedesc");
			order.title = parser.b("list" + "[" + i + "");

			orders.add(order);
		}

		return message;
	}

	public static String checkSimpleSuccess(String response) {
		b parser = new b();
		parser.a(response);

		String message = "";

		if (!parser.b("").equals("1"))
			return message;

		return message;
	}

	public static String parseConsumeHistory(String response,
			ArrayList<OrderInfo> orders) {

		b parser = new b();
		parser.a(response);

		String message = "";

		int count = parser.c("list");

		for (int i = 1; i <= count; ++i) {
			OrderInfo order = new OrderInfo();

			order.count = JKConvert.toInt(parser.b("list" + "[" + i
					+ "]/consumption"));
			order.timestamp = JKConvert.toLong(parser.b("list" + "[" + i
					+ "]/happendate"));
			order.subtitle = parser.b("list" + "[" + i
					+ "]/typedesc");
			order.title = parser.b("list" + "[" + i + "");

			orders.add(order);
		}

		return message;
	}

	public static String parseUpdateInfo(String response) {
		b parser = new b();
		parser.a(response);

		String message = "";
		String flag = parser.b("flag");

		if (flag.equals("0")) {
			if (parser.d("result/version_name"))
				com.dalbeto.config.b.a("GUESS_UPDATE_VERSIONNAME",
						parser.b("result/version_name"));
			if (parser.d("result/version_code"))
				com.dalbeto.config.b.a("GUESS_UPDATE_VERSIONCODE",
						parser.b("result/version_code"));
			if (parser.d("result/url"))
				com.dalbeto.config.b.a("GUESS_UPDATE_URL", parser.b("result/url"));
			if (parser.d("result/alert"))
				com.dalbeto.config.b.a("GUESS_UPDATE_DESCRIBE",
						parser.b("result/alert"));
			if (parser.d("result/force"))
				com.dalbeto.config.b.a("GUESS_UPDATE_FORCE", parser.b("result/force"));
		} else {
			message = extractMessage(flag, parser);
		}

		return message;
	}

	public static String parseCommentList(String response,
			ArrayList<CommentBean> items) {

		b parser = new b();
		parser.a(response);

		String message = "";

		int count = parser.c("commentlist");

		for (int i = 1; i <= count; ++i) {
			CommentBean item = new CommentBean();

			item.id = parser.b("commentlist" + "[" + i
					+ "");
			item.message = parser.b("commentlist" + "[" + i
					+ "]/message");

			if (parser.d("commentlist" + "[" + i + "]/realname"))
				item.name = parser.b("commentlist" + "[" + i
						+ "]/realname");

			if (item.name.equals("")
					&& parser.d("commentlist" + "[" + i + "]/loginname"))
				item.name = StringUtil.maskMobile(parser.b("commentlist"
						+ "[" + i + "]/loginname"));

			item.message = parser.b("commentlist" + "[" + i
					+ "]/message");
			item.headImage = parser.b("commentlist" + "[" + i
					+ "]/headimage");
			item.replyDate = JKConvert.toLong(parser.b("commentlist" + "["
					+ i + "]/replydate"));

			items.add(item);
		}

		return message;
	}

	public static String checkStatus(String response) {
		b parser = new b();
		parser.a(response);

		String message = "";

		if (!parser.b("").equals("1"))
			return message;

		return message;
	}

	public static String parseConvertList(String response,
			ArrayList<UserInfo> items) {

		b parser = new b();
		parser.a(response);

		String message = "";

		int count = parser.c("convertList");

		for (int i = 1; i <= count; ++i) {
			UserInfo item = new UserInfo();

			item.name = parser
					.b("convertList" + "[" + i + "]/typeval");
			item.phone = parser.b("convertList" + "[" + i
					+ "]/typedesc");
			item.address = parser.b("convertList" + "[" + i
					+ "]/statusdesc");
			item.remark = parser.b("convertList" + "[" + i
					+ "]/requestdate");

			items.add(item);
		}

		return message;
	}

	public static String parseRegisterCheck(String response) {
		b parser = new b();
		parser.a(response);

		String message = "";

		if (parser.b("").equals("1")) {
			SessionManager.getInstance().clearLogin();
		} else if (parser.d("msg")) {
			if (parser.b("msg").equals("2"))
				message = "该手机号未注册";
		}

		return message;
	}

	public static String checkReturnFlag(String response) {
		b parser = new b();
		parser.a(response);

		String message = "";

		if (!parser.b("returnCode").equals(""))
			return message;

		return message;
	}

	public static String checkFlagOne(String response) {
		b parser = new b();
		parser.a(response);

		String message = "";

		if (!parser.b("").equals("1"))
			return message;

		return message;
	}

	public static String checkNotEmpty(String response) {
		b parser = new b();
		parser.a(response);

		String message = "";

		if (parser.b("").equals(""))
			return message;

		return message;
	}

	public static String checkOk(String response) {
		b parser = new b();
		parser.a(response);

		String message = "";

		if (!parser.b("").equals("1"))
			return message;

		return message;
	}

	public static String parseLoginSubmit(String response) {
		b parser = new b();
		parser.a(response);

		String message = "";

		if (parser.b("").equals("1")) {
			SessionManager sm = SessionManager.getInstance();

			sm.saveLogin(parser.b("loginname"), parser.b("loginpwd"),
					parser.b("token"));

			if (parser.d("head"))
				sm.setBasePath(parser.b("head"));

			if (parser.d(""))
				sm.setLevel(JKConvert.toInt(parser.b("")));

			if (parser.d("salary"))
				sm.setSummary(parser.b("salary"));

			if (parser.d("age"))
				sm.setTitle(parser.b("age"));

			if (parser.d("address"))
				sm.setImageUrl(parser.b("address"));

			if (parser.d("realname"))
				sm.setDescription(parser.b("realname"));

			sm.setAutoLogin(parser.b("message").equals("1"));

			sm.setCount(JKConvert.toInt(parser.b("")));
			sm.setOptions(parser.b("mage").equals("1"),
					parser.b("msex").equals("1"), parser.b("msalary")
							.equals("1"));
			sm.setEnabled(parser.b("perfect").equals("1"));
			sm.setTotal(JKConvert.toInt(parser.b("integral")));
		}

		return message;
	}

	public static String parseShareStatus(String response) {
		b parser = new b();
		parser.a(response);

		String message = "";

		if (!parser.b("returnCode").equals(""))
			return message;

		int life = JKConvert.toInt(parser.b("incLife"));

		if (life == 0)
			ai.a("你今天已经分享过了哦", 1);

		return message;
	}

	public static String checkFlagTwo(String response) {
		b parser = new b();
		parser.a(response);

		String message = "";

		if (!parser.b("").equals("1"))
			return message;

		return message;
	}

}
