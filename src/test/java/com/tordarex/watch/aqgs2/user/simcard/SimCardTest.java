package com.tordarex.watch.aqgs2.user.simcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tordarex.watch.aqgs2.FromTheStart;

import org.junit.Test;

/** SIM cards from the Me tab: look-up, packages, orders, the voice white list. */
public class SimCardTest extends FromTheStart {

    private void toTheSearch() {
        logIn("13800000001", "123456");
        assertTrue(screen.waitFor("tv5", 15));
        tap("layout5");
        tap("sim_setting_layout");
        assertTrue(screen.waitFor("phone_search_et", 10));
    }

    private void toTheCard() {
        toTheSearch();
        type("phone_search_et", "14700000001");
        tap("search_btn");
        assertTrue(screen.waitFor("ICCID:89860000000000000001", 10));
    }

    @Test
    public void looksUpACardByTypedAndScannedNumber() {
        toTheSearch();
        tap("search_btn");
        waitForToast("Enter number");
        type("phone_search_et", "19999999999");
        tap("search_btn");
        assertTrue(screen.waitFor("content_tv", 10));
        assertEquals(SimTopUpActivity.class, screen.top().getClass());
        tap("top_back_btn");
        type("phone_search_et", "14700000001");
        tap("search_btn");
        assertTrue(screen.waitFor("ICCID:89860000000000000001", 10));
        assertEquals("normal", text("card_status_tv"));
        assertEquals("80", text("remain_flow_tv"));
        assertEquals("120", text("remain_voice_tv"));
        assertEquals("2027-01-04".length(), text("actived_status_tv").length());
        tap("Look up another card");
        screen.command("scan 89860000000000000007");
        tap("Scan");
        tap("tv_sure");
        assertTrue(screen.waitFor("ICCID:89860000000000000007", 10));
        assertEquals("inactive", text("card_status_tv"));
        assertEquals("14700000007", text("phone_tv"));
    }

    @Test
    public void buysAPackageThatStaysUnpaid() {
        toTheCard();
        tap("Package order");
        assertTrue(screen.waitFor("Monthly 1GB", 10));
        tap("Buy now");
        assertTrue(screen.waitFor("pay_layout", 10));
        assertEquals(Pay1Activity.class, screen.top().getClass());
        assertEquals("Monthly 1GB", text("package_tv"));
        assertEquals("19.90", text("price_tv"));
        assertNull("a SIM package is not the elderly service", screen.find("乐龄服务"));
        tap("pay_layout");
        waitForToast("WeChat is not installed");
        tap("top_back_btn");
        tap("top_back_btn");
        tap("Order record");
        assertTrue(screen.waitFor("Monthly 1GB", 10));
        assertTrue(screen.find("Extra 500MB") != null);
    }

    @Test
    public void showsMyPackages() {
        toTheCard();
        tap("My package");
        assertTrue(screen.waitFor("Monthly 1GB", 10));
        assertEquals(MyPackageActivity.class, screen.top().getClass());
        assertTrue(text("expired_time_tv").contains("2027-01-04".substring(0, 2)));
    }

    @Test
    public void cancelsPaysAgainAndDeletesAnOrder() {
        toTheCard();
        tap("Order record");
        assertTrue(screen.waitFor("Extra 500MB", 10));
        assertEquals("Unpaid", text("order_state_tv"));
        tap("order_pay_btn");
        assertTrue(screen.waitFor("pay_layout", 10));
        assertEquals("Extra 500MB", text("package_tv"));
        tap("top_back_btn");
        tap("order_cancel_btn");
        tap("tv_sure");
        waitForToast("Order canceled");
        assertTrue(screen.waitFor("Canceled", 10));
        assertNull(screen.find("order_pay_btn"));
        tap("order_delete_btn");
        tap("tv_sure");
        waitForToast("Order deleted");
        assertNull(screen.find("Extra 500MB"));
        // back goes to the card it came from
        tap("top_back_btn");
        assertTrue(screen.waitFor("ICCID:89860000000000000001", 10));
        assertEquals(SimInfoActivity.class, screen.top().getClass());
    }

    @Test
    public void addsANumberToTheVoiceWhiteList() {
        toTheCard();
        tap("Contacts");
        tap("tv_sure");
        assertTrue(screen.waitFor("Added contacts (2)", 10));
        tap("add_btn");
        tap("tv_sure");
        waitForToast("Enter number");
        type("et_content", "13900001111");
        tap("tv_sure");
        assertTrue(screen.waitFor("13900001111", 10));
        assertTrue(screen.waitFor("Added contacts (3)", 10));
    }

    @Test
    public void managesTheSimWhiteListFromTheSosSettingsOfA4gLocator() {
        logIn("13800000021", "212121");
        tap("SOS number list");
        tap("White-list operation records");
        tap("search_btn");
        waitForToast("Enter number");
        type("phone_search_et", "14700000211");
        tap("search_btn");
        assertTrue(screen.waitFor("Added contacts (1)", 10));
        assertEquals(SimPhoneNumberListActivity.class, screen.top().getClass());
        assertEquals("89860000000000000211", text("ccid_tv"));
        tap("add_btn");
        tap("tv_sure");
        waitForToast("Enter number");
        type("et_content", "13900002222");
        tap("tv_sure");
        assertTrue(screen.waitFor("Added contacts (2)", 10));
        assertEquals("Added 2, can still add 8", text("phone_list_num_tv"));
        tap("selectable_iv");
        // one bar at a time: delete mode has no add button
        assertNull(screen.find("add_btn"));
        tap("13800000021");
        tap("delete_btn");
        tap("tv_sure");
        waitForToast("Deleted");
        assertTrue(screen.waitFor("Added contacts (1)", 10));
        // read back from the server
        tap("top_back_btn");
        tap("search_btn");
        assertTrue(screen.waitFor("13900002222", 10));
        assertNull(screen.find("13800000021"));
    }

    @Test
    public void renewsAnEndedPlatformServiceWithAnOrderThatStaysUnpaid() {
        logIn("13800000022", "222222");
        assertTrue(screen.waitFor("The platform service of this device has ended. Renew it?", 15));
        tap("sure_tv");
        assertTrue(screen.waitFor("60.00", 10));
        assertEquals(com.tordarex.watch.aqgs2.renew.ServiceRecordActivity.class, screen.top().getClass());
        assertEquals("Expired", text("end_flag_tv"));
        tap("Renew now");
        assertTrue(screen.waitFor("pay_layout", 10));
        assertEquals(Pay1Activity.class, screen.top().getClass());
        assertEquals("Platform service, one year", text("package_tv"));
        assertEquals("60.00", text("price_tv"));
        tap("pay_layout");
        waitForToast("WeChat is not installed");
    }

    @Test
    public void theElderlyAssessmentPageRequestsAPaymentThatStaysUnpaid() {
        logIn("13800000001", "123456");
        assertTrue(screen.waitFor("Grandma's watch", 15));
        screen.command("wait 2");
        for (int i = 0; i < 6 && (screen.find("cancel_btn") != null || screen.find("tv_cancel") != null); i++) {
            screen.command("back");
        }
        tap("Elderly assessment");
        assertTrue(screen.waitFor("top_back_btn", 5));
        assertEquals(com.tordarex.watch.aqgs2.app.BridgeWebActivity.class, screen.top().getClass());
        screen.command("page requestPayment1 {}");
        waitForToast("WeChat is not installed");
    }

    @Test
    public void anOrderDeletedOnAnotherPhoneIsNotReportedCanceled() throws Exception {
        toTheCard();
        tap("Order record");
        assertTrue(screen.waitFor("Extra 500MB", 10));
        // the same account deletes the order on another phone
        String host = com.tordarex.watch.aqgs2.retrofit.URL.BASE_HOST;
        java.net.HttpURLConnection login = (java.net.HttpURLConnection) new java.net.URL(host + "api/care5/auth/login").openConnection();
        login.setDoOutput(true);
        login.getOutputStream().write("username=13800000001&password=123456".getBytes());
        java.net.HttpURLConnection delete = (java.net.HttpURLConnection) new java.net.URL(host + "api/care5/order/change_state").openConnection();
        delete.setRequestProperty("Cookie", login.getHeaderField("Set-Cookie").split(";")[0]);
        delete.setDoOutput(true);
        delete.getOutputStream().write("order_id=o0000000000000000000001&state=delete".getBytes());
        assertEquals(java.net.HttpURLConnection.HTTP_OK, delete.getResponseCode());
        tap("order_cancel_btn");
        tap("tv_sure");
        waitForToast("no such order");
    }
}
