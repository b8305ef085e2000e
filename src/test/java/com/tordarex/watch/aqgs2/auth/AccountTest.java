package com.tordarex.watch.aqgs2.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.tordarex.watch.aqgs2.FromTheStart;
import com.tordarex.watch.aqgs2.app.MainActivity2;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Account jobs: register, SMS codes, reset and change the password, third-party sign-in. */
public class AccountTest extends FromTheStart {

    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private PrintStream before;

    @Before
    public void listenToTheServersConsole() {
        before = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                console.write(b);
                before.write(b);
            }
        }, true));
    }

    @After
    public void restoreTheConsole() {
        System.setOut(before);
    }

    /** The last SMS code the server printed for that phone. */
    private String smsCode(String phone) {
        Matcher m = Pattern.compile("SMS code for " + phone + " \\(\\w+\\): (\\d{6})").matcher(console.toString());
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        assertNotNull("the server sent no code to " + phone, code);
        return code;
    }

    @Test
    public void registersWithAnSmsCodeAfterAWrongOneAndGoesOnToTheSosContact() {
        throughTheGuide();
        tap("top_right_btn");
        type("username", "13900000009");
        tap("request_sms_btn");
        assertTrue("the resend countdown", screen.waitFor("59s", 5) || screen.waitFor("58s", 2));
        type("password", "abc123");
        tap("privacy_check");
        type("code", "000000");
        tap("register");
        waitForToast("wrong verification code");
        assertEquals(RegisterActivity.class, screen.top().getClass());
        type("code", smsCode("13900000009"));
        tap("register");
        assertTrue(screen.waitFor("sos_number_save_layout", 10));
        assertEquals(SetSosNumberActivity.class, screen.top().getClass());
    }

    @Test
    public void registersOutsideTheMainlandWithoutACode() {
        throughTheGuide();
        tap("top_right_btn");
        tap("register_type");
        assertTrue(screen.waitFor("Hong Kong, Macao and Taiwan sign-up", 5));
        assertEquals("+852", ((android.widget.TextView) screen.find("area_code_btn")).getText().toString());
        type("username", "91234567");
        type("password", "abc123");
        tap("privacy_check");
        tap("register");
        assertTrue(screen.waitFor("sos_number_save_layout", 10));
        tap("top_back_btn");
        assertTrue(screen.waitFor("tv5", 10));
        assertEquals(MainActivity2.class, screen.top().getClass());
    }

    @Test
    public void resetsAForgottenPasswordWithTheSmsCodeAndLogsInWithIt() {
        throughTheGuide();
        tap("forget_pw_tv");
        type("phone_et", "13800000002");
        tap("request_sms_btn");
        type("code", "000000");
        tap("verification_btn");
        waitForToast("wrong verification code");
        type("code", smsCode("13800000002"));
        tap("verification_btn");
        type("new_psd_edit", "newpass1");
        type("new_confrim_psd_edit", "newpass2");
        tap("forget_psd_reset_btn");
        assertEquals(ForgetPsdNextActivity.class, screen.top().getClass());
        type("new_confrim_psd_edit", "newpass1");
        tap("forget_psd_reset_btn");
        assertTrue(screen.waitFor("login", 10));
        type("username", "13800000002");
        type("password", "newpass1");
        tap("agree_check");
        tap("login");
        assertTrue(screen.waitFor("tv5", 15));
        assertEquals(MainActivity2.class, screen.top().getClass());
    }

    @Test
    public void changesThePasswordAfterAWrongOldOne() {
        logIn("13800000001", "123456");
        assertTrue(screen.waitFor("tv5", 15));
        tap("layout5");
        tap("user_info_layout");
        tap("user_change_password_layout");
        type("old_password", "000000");
        type("new_password", "abcdef");
        type("confirm_new_password", "abcdef");
        tap("confirm_btn");
        waitForToast("wrong password");
        type("old_password", "123456");
        tap("confirm_btn");
        assertTrue(screen.waitFor("user_change_password_layout", 10));
        tap("logout_layout");
        assertTrue(screen.waitFor("login", 10));
        type("username", "13800000001");
        type("password", "abcdef");
        tap("agree_check");
        tap("login");
        assertTrue(screen.waitFor("tv5", 15));
    }

    @Test
    public void unlinksTheWeChatAccountLinkedToTheLogin() {
        logIn("13800000051", "515151");
        tap("layout5");
        tap("user_info_layout");
        assertEquals("已关联", text("user_wechat_tv"));
        tap("user_wechat_layout");
        tap("解除绑定");
        assertToast("解除关联成功");
        assertEquals("未关联", text("user_wechat_tv"));
        // the server has forgotten the link: the next login says so
        tap("logout_layout");
        assertTrue(screen.waitFor("login", 10));
        type("password", "515151");
        tap("agree_check");
        tap("login");
        tap("layout5");
        tap("user_info_layout");
        assertEquals("未关联", text("user_wechat_tv"));
    }

    @Test
    public void weChatAndQqSignInEndAtTheirStandIns() {
        throughTheGuide();
        tap("login_wechat_imv");
        waitForToast("privacy");
        tap("agree_check");
        tap("login_wechat_imv");
        waitForToast("WeChat is not installed");
        tap("login_qq_imv");
        assertEquals(LoginActivity.class, screen.top().getClass());
    }
}
