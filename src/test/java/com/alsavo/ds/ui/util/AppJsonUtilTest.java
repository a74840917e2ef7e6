/*
 * Checks how AppJsonUtil reads the data field of the {code, message, data} envelope: data as an
 * object of a class, a list under a key of data, data itself as a list, and a string field of
 * data, plus what it gives when data or a key is missing.
 */
package com.alsavo.ds.ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alsavo.ds.ui.domain.OrderInfo;
import com.alsavo.ds.ui.domain.UserInfo;

import org.junit.Test;

public class AppJsonUtilTest {

    private static final String OBJECT = "{\"code\":1,\"message\":\"ok\",\"data\":{\"nickname\":\"小王\",\"list\":[{\"order_id\":\"7\"}]}}";
    private static final String ARRAY = "{\"code\":1,\"message\":\"ok\",\"data\":[{\"order_id\":\"8\"}]}";

    @Test
    public void readsTheEnvelopeData() {
        assertEquals("小王", AppJsonUtil.getObject(OBJECT, UserInfo.class).getNickname());
        assertEquals("7", AppJsonUtil.getArrayList(OBJECT, "list", OrderInfo.class).get(0).getOrder_id());
        assertEquals("8", AppJsonUtil.getArrayList(ARRAY, OrderInfo.class).get(0).getOrder_id());
        assertEquals("小王", AppJsonUtil.getString(OBJECT, "nickname"));
    }

    @Test
    public void givesNullOrEmptyWhereTheDataIsMissing() {
        // Empty-string or absent data gives an empty list, but a missing key, or a key asked of
        // data that is an array, gives null; getString gives an empty string in both cases.
        assertEquals(0, AppJsonUtil.getArrayList("{\"code\":1,\"message\":\"ok\",\"data\":\"\"}", OrderInfo.class).size());
        assertEquals(0, AppJsonUtil.getArrayList("{\"code\":1,\"message\":\"ok\"}", OrderInfo.class).size());
        assertNull(AppJsonUtil.getArrayList(OBJECT, "missing", OrderInfo.class));
        assertNull(AppJsonUtil.getArrayList(ARRAY, "list", OrderInfo.class));
        assertEquals("", AppJsonUtil.getString(OBJECT, "missing"));
        assertEquals("", AppJsonUtil.getString(ARRAY, "nickname"));
    }
}
