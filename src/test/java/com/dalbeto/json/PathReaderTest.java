/*
 * Pins the path syntax shared by JsonParser and XmlReader. Segments are separated by '/', list
 * items are picked with a 1-based [n], getCount gives a list's length, and anything absent reads
 * as "". The second test shows that an object value comes back as text that a second JsonParser
 * can parse again.
 */
package com.dalbeto.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.dalbeto.base.XmlReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The path readers as the parsers and the city screens call them: 1-based indexes, "" for what is
 * absent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PathReaderTest {

    @Test
    public void nestedListsCountFromOneAndEndAtTheirCount() {
        JsonParser parser = new JsonParser();
        parser.parse("{\"list\":[{\"txt\":\"a\",\"commentlist\":[{\"message\":\"x\"},{\"message\":\"y\"}]},{\"txt\":\"b\"}]}");
        // list[2] is the second item, so indexes run from 1 to the count, here 2.
        assertEquals(2, parser.getCount("list"));
        assertEquals("b", parser.get("list[2]/txt"));
        assertEquals(2, parser.getCount("list[1]/commentlist"));
        assertEquals("y", parser.get("list[1]/commentlist[2]/message"));
        // An item without the key counts 0. An index past the end gives has false and get "".
        assertEquals(0, parser.getCount("list[2]/commentlist"));
        assertFalse(parser.has("list[3]/txt"));
        assertEquals("", parser.get("list[3]/txt"));
    }

    @Test
    public void anObjectValueIsHandedOnToASecondParser() {
        JsonParser parser = new JsonParser();
        parser.parse("{\"bannerList\":[{\"type\":\"1\",\"goodsid\":{\"name\":\"Cup\",\"gnum\":12}}]}");
        JsonParser goods = new JsonParser();
        // The nested object comes back as JSON text. Numbers inside read as strings, so 12 becomes
        // "12".
        goods.parse(parser.get("bannerList[1]/goodsid"));
        assertEquals("Cup", goods.get("name"));
        assertEquals("12", goods.get("gnum"));
    }

    @Test
    public void cityFileIsReadByOneBasedPaths() {
        XmlReader reader = new XmlReader();
        reader.load("<citys><province><name>A</name></province><province><name>B</name>"
                + "<city><name>B1</name></city><city><name>B2</name></city></province></citys>");
        assertEquals(2, reader.getCount("province"));
        // province[1] has no city children, so its count is 0, while province[2] has 2.
        assertEquals(0, reader.getCount("province[1]/city"));
        assertEquals(2, reader.getCount("province[2]/city"));
        assertEquals("B2", reader.getValue("province[2]/city[2]/name"));
        assertEquals("", reader.getValue("province[3]/name"));
    }
}
