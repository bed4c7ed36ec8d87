/*
 * Feeds ResponseParser's static methods hand-written JSON replies and checks the outputs they
 * fill: the SessionManager singleton, GoodInfo, holders, beans and lists. Each parser returns ""
 * when a reply is accepted and otherwise a message to show. Some also report through a
 * BooleanHolder or IntHolder passed in. The address test additionally round-trips a parsed entry
 * through a Parcel.
 */
package com.calvedor.guess.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.calvedor.guess.bean.GSAddressData;
import com.calvedor.guess.bean.GoodInfo;
import com.calvedor.guess.bean.TypeThreeBean;
import com.calvedor.guess.manager.SessionManager;
import com.dalbeto.holder.BooleanHolder;
import com.dalbeto.holder.IntHolder;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Answers of the server's shapes read the way the screens rely on.
 */
@RunWith(RobolectricTestRunner.class)
public class ResponseParserTest {

    @Test
    public void refusedLoginLeavesTheUserLoggedOut() {
        // The session is a singleton shared across tests, so it is cleared first for the
        // logged-out check to mean anything.
        SessionManager.getInstance().clearLogin();
        // The refused reply carries a token, yet getToken must read as empty afterwards, so
        // nothing from a refusal is kept.
        ResponseParser.parseRegisterResult("{\"\":\"0\",\"msg\":\"1\",\"token\":\"x\"}", "138", "pw");
        assertFalse(SessionManager.getInstance().isLoggedIn());
        assertEquals("", SessionManager.getInstance().getToken());
    }

    @Test
    public void wrongGuessSaysWhetherItWasTooHigh() {
        GoodInfo info = new GoodInfo();
        BooleanHolder success = new BooleanHolder(true);
        // success starts true, and the check below shows a wrong guess still leaves it true. In
        // this reply hlflag "1" reads as hlFlag 0, and intflag "1" reads as flag true.
        String message = ResponseParser.parseGuessStatus("{\"\":\"0\",\"hlflag\":\"1\",\"intflag\":\"1\","
                + "\"num\":\"2\",\"preprice\":\"10\",\"nextprice\":\"90\",\"life\":\"3\"}", info, success);
        assertEquals("", message);
        assertTrue(success.value);
        assertFalse(info.isGuess);
        assertEquals(0, info.hlFlag);
        assertTrue(info.flag);
        assertEquals(2, info.count);
        assertEquals(90, info.nextPrice);
    }

    @Test
    public void closedGoodsAnswerGivesTheMessageShown() {
        BooleanHolder success = new BooleanHolder(true);
        // This status returns a fixed message and clears success, unlike the wrong-guess case
        // above.
        assertEquals("当前商品已下架", ResponseParser.parseGuessStatus("{\"\":\"4\"}", new GoodInfo(), success));
        assertFalse(success.value);
    }

    @Test
    public void goodsListReadsEachRowUnderTheHiddenKey() {
        TypeThreeBean list = new TypeThreeBean();
        // price "19.9" is parsed to a double. images is a comma-separated string split into a
        // list, so "a.png,b.png" gives two entries.
        ResponseParser.parseGoodsList("{\"\":[{\"\":\"7\",\"name\":\"Cup\",\"price\":\"19.9\",\"images\":\"a.png,b.png\"},"
                + "{\"\":\"8\",\"name\":\"Pen\",\"price\":\"2\",\"images\":\"c.png\"}]}", list);
        assertEquals(2, list.items.size());
        assertEquals("7", list.items.get(0).goodsId);
        assertEquals("Cup", list.items.get(0).goodsName);
        assertEquals(19.9, list.items.get(0).marketPrice, 0.001);
        assertEquals(2, list.items.get(0).images.size());
        assertEquals("Pen", list.items.get(1).goodsName);
    }

    @Test
    public void refusedTicketShowsTheServersText() {
        IntHolder ticket = new IntHolder(0);
        // A refused reply returns the server's msg text itself. An accepted one returns "" and
        // puts the lottery value, 1024 here, into the holder.
        assertEquals("活动已结束", ResponseParser.parseLottery("{\"\":\"0\",\"msg\":\"活动已结束\"}", ticket));
        assertEquals("", ResponseParser.parseLottery("{\"\":\"1\",\"lottery\":\"1024\"}", ticket));
        assertEquals(1024, ticket.value);
    }

    @Test
    public void listedAddressSurvivesTheParcelBetweenScreens() {
        ArrayList<GSAddressData> list = new ArrayList<GSAddressData>();
        ResponseParser.parseAddressList("{\"\":[{\"\":\"3\",\"consignee\":\"Li\",\"city\":\"Xian\","
                + "\"address\":\"Road 1\",\"postcode\":\"710000\",\"telephone\":\"139\",\"status\":\"1\"}]}", list);
        // Writing and then rewinding to position 0 before reading makes readParcelable see the
        // same bytes. status "1" comes back as the int 1.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(list.get(0), 0);
        parcel.setDataPosition(0);
        GSAddressData copy = parcel.readParcelable(GSAddressData.class.getClassLoader());
        assertEquals("3", copy.id);
        assertEquals("Li", copy.consignee);
        assertEquals("Xian", copy.city);
        assertEquals("710000", copy.postcode);
        assertEquals("139", copy.telephone);
        assertEquals(1, copy.status);
    }
}
