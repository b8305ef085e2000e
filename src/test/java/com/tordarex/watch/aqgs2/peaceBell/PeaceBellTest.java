package com.tordarex.watch.aqgs2.peaceBell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvidor.common.utils.Preferences;
import com.tordarex.watch.aqgs2.FromTheStart;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.user.simcard.Pay1Activity;
import com.ycuwq.datepicker.WheelPicker;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

/** The peace-bell elderly service: its users, opening the service and each part of a user's file. */
public class PeaceBellTest extends FromTheStart {

    private void toTheServiceUsers() {
        logIn("13800000001", "123456");
        tap("tv5");
        tap("Peace bell");
        assertTrue(screen.waitFor("Grandma", 10));
    }

    private void toGrandmasFile() {
        toTheServiceUsers();
        tap("Grandma");
        assertTrue(screen.waitFor("*个人资料", 10));
    }

    /** The value shown beside a row's title. */
    private String valueOf(String title) {
        View row = (View) screen.find(title).getParent();
        return ((TextView) row.findViewById(R.id.peace_bell_detail_item_detail_text_view)).getText().toString();
    }

    private void assertValue(String expected, String title) {
        for (int i = 0; i < 50 && !expected.equals(valueOf(title)); i++) {
            screen.command("wait 0.1");
        }
        assertEquals(expected, valueOf(title));
    }

    /** The service user's file as the server keeps it, asked for with the app's session. */
    private JsonObject serverFile(String id) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(Preferences.getNetworkEnvironment()
                + "api/care5/le_ling/user_detail?id=" + id).openConnection();
        http.setRequestProperty("Cookie", Preferences.getLoginToken());
        String body = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
    }

    private WheelPicker<?> wheel() {
        assertTrue(screen.waitFor("picker_dialog", 5));
        return (WheelPicker<?>) screen.find("picker_dialog");
    }

    private void fillIn(String title, String text) {
        tap(title);
        type("et_content", text);
        tap("Confirm");
    }

    @Test
    public void addsAServiceUserWithAnAddressAndOpensTheServiceUnpaid() {
        toTheServiceUsers();
        tap("添加一个新用户");
        tap("Save");
        assertEquals("请填写长者姓名", screen.toast());
        fillIn("*长者姓名", "Grandpa Li");
        fillIn("*手机号码", "14700000002");
        fillIn("*身份证号码", "440106194502200011");
        tap("*地址");
        tap("Region");
        tap("确定");
        fillIn("Detailed address", "2 River Road");
        tap("Save");
        assertValue("北京市北京市东城区2 River Road", "*地址");
        tap("Save");
        // the new user is stored and the service is offered at once
        assertTrue(screen.waitFor("Pay and open", 10));
        assertTrue(screen.waitFor("¥Peace bell, one year", 10));
        tap("Pay and open");
        for (int i = 0; i < 50 && !(screen.top() instanceof Pay1Activity); i++) {
            screen.command("wait 0.1");
        }
        assertEquals(Pay1Activity.class, screen.top().getClass());
        // the order stays unpaid: back on the list the new user's service is still to be opened
        screen.command("back");
        screen.command("back");
        assertTrue(screen.waitFor("Grandpa Li", 10));
        View row = (View) screen.find("Grandpa Li").getParent();
        assertEquals("去开通", ((TextView) row.findViewById(R.id.peace_bell_service_status_text_view)).getText().toString());
    }

    @Test
    public void editsBasicInfoAndEmergencyContactsUpToThree() {
        toGrandmasFile();
        tap("*个人资料");
        fillIn("医院电话", "020-12345678");
        tap("Save");
        assertToast("请求成功");
        tap("*个人资料");
        assertValue("020-12345678", "医院电话");
        screen.command("back");

        screen.command("contact Wang_Fang 13800000003");
        tap("*紧急联系人");
        tap("Add contact");
        tap("Pick from contacts");
        assertTrue(screen.waitFor("Wang_Fang", 5));
        fillIn("Relationship", "neighbour");
        tap("Save");
        assertTrue(screen.waitFor("关系：neighbour", 10));
        tap("Add contact");
        fillIn("Name", "Zhao Lei");
        fillIn("Phone number", "13900000004");
        tap("Save");
        assertTrue(screen.waitFor("13900000004", 10));
        tap("Add contact");
        assertToast("最多添加3个");
        // the server keeps all three
        screen.command("back");
        tap("*紧急联系人");
        assertTrue(screen.waitFor("Zhao Lei", 10));
        assertTrue(screen.waitFor("Wang_Fang", 1));
        assertTrue(screen.waitFor("Li Ming", 1));
    }

    @Test
    public void editsHealthInfoDrugAllergiesAndHousing() {
        toGrandmasFile();
        tap("健康信息");
        // the affected joints of osteoarthritis are picked under their own title
        assertTrue(screen.waitFor("高血压", 10));
        // the finger scrolls the list of illnesses down to osteoarthritis
        ((androidx.recyclerview.widget.RecyclerView) screen.find("peace_bell_health_recycler_View_1")).scrollToPosition(14);
        tap("骨关节炎");
        assertEquals("受累关节", ((TextView) screen.find("tv_title")).getText().toString());
        tap("Cancel");
        tap("Save");
        assertTrue(screen.waitFor("*个人资料", 10));
        assertValue("已完善", "健康信息");

        tap("药物过敏史");
        tap("添加药物");
        tap("是否长期服用");
        assertEquals(0, wheel().getCurrentPosition());
        wheel().setCurrentPosition(1);
        tap("Confirm");
        assertValue("是", "是否长期服用");
        // opened again, the picker starts on the stored answer
        tap("是否长期服用");
        assertEquals(1, wheel().getCurrentPosition());
        tap("Cancel");
        fillIn("药物名称", "Aspirin");
        tap("Save");
        assertTrue(screen.waitFor("*个人资料", 10));
        assertValue("已完善", "药物过敏史");

        tap("住房基本情况");
        tap("住房类型");
        wheel().setCurrentPosition(1);
        tap("Confirm");
        tap("Save");
        assertTrue(screen.waitFor("*个人资料", 10));
        assertValue("已完善", "住房基本情况");
    }

    @Test
    public void linksADeviceFromTheRowAndFromTheButton() {
        toGrandmasFile();
        tap("Select device");
        assertTrue(screen.waitFor("Gateway", 10));
        assertEquals(PeaceBellDeviceSelectListActivity.class, screen.top().getClass());
        tap("Gateway");
        assertToast("关联成功");
        assertTrue(screen.waitFor("*个人资料", 10));
        screen.command("swipe peace_bell_detail_recycler_View");
        assertValue("HA0100000001", "关联的设备");
        tap("关联的设备");
        tap("Hall presence sensor");
        assertToast("关联成功");
        screen.command("swipe peace_bell_detail_recycler_View");
        assertValue("HA0200000001", "关联的设备");
    }

    @Test
    public void signsTheAgreementOnThePad() throws Exception {
        toGrandmasFile();
        screen.command("swipe peace_bell_detail_recycler_View");
        assertValue("未完善", "*免责条款和合约书");
        tap("*免责条款和合约书");
        tap("Tap to sign");
        tap("Save");
        assertEquals("请先签名", screen.toast());
        screen.command("swipe signature_pad");
        tap("Save");
        assertToast("签约成功");
        assertTrue(((android.widget.ImageView) screen.find("signature_image_view")).getDrawable() != null);
        // signed once: the server keeps the signature and the day it was signed on
        JsonObject file = serverFile("pb0000000000000000000001");
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), file.get("sign_time").getAsString());
        assertTrue(file.get("sign_url").getAsString().startsWith("files/"));
        screen.command("back");
        screen.command("swipe peace_bell_detail_recycler_View");
        assertValue("已完善", "*免责条款和合约书");
        tap("*免责条款和合约书");
        tap("Tap to sign");
        assertToast("已签约");
    }

    @Test
    public void aSignedAgreementIsNotSignedAgainOnTheSameScreen() {
        toGrandmasFile();
        screen.command("swipe peace_bell_detail_recycler_View");
        tap("*免责条款和合约书");
        tap("Tap to sign");
        screen.command("swipe signature_pad");
        tap("Save");
        assertToast("签约成功");
        // a second tap on the pad, still on the same screen, finds it signed
        tap("Tap to sign");
        assertToast("已签约");
        assertEquals(PeaceBellArgeementActivity.class, screen.top().getClass());
    }

    @Test
    public void showsTheHighestBloodPressureSystolicFirst() {
        toGrandmasFile();
        tap("健康信息");
        tap("高血压");
        tap("血压");
        // the picker opens on diastolic 60 and systolic 140
        tap("tv_sure");
        assertValue("140/60", "血压");
    }
}
