package com.tordarex.watch.aqgs2.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.ralvidor.common.utils.Preferences;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity2.NotificationData;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

/** The app's API helpers against the server stand-in: its envelopes, and that writes are kept. */
@RunWith(RobolectricTestRunner.class)
public class ServerApiTest {

    private int port;

    @Before
    public void start() throws Exception {
        port = server.Server.start(new File("stubs/server/data.json"), 0);
        Preferences.saveNetworkEnvironment("http://127.0.0.1:" + port + "/");
    }

    @After
    public void stop() {
        server.Server.stop(port);
    }

    private String logIn() throws Exception {
        Response<ResultMessage<User>> login = new RetrofitHelperApi5().login("13800000001", "123456").execute();
        // as LoginActivity keeps it
        Preferences.saveLoginToken(login.headers().get("Set-Cookie").split(";")[0]);
        return login.body().getData().getId();
    }

    @Test
    public void withoutTheLoginCookieTheServerAnswersUnauthorized() throws Exception {
        ResultMessage<List<NotificationData>> answer = new RetrofitHelperApi5()
                .getNotificationList("u0000000000000000000001", null, null, null, null, null, 1, 10).execute().body();
        assertFalse(answer.isSuccess());
        assertEquals(HttpStatus.UNAUTHORIZED_API5.getStatus(), answer.getStatus());
    }

    @Test
    public void listsPageAndDeletesAreKept() throws Exception {
        String user = logIn();
        ResultMessage<List<NotificationData>> page1 = new RetrofitHelperApi5()
                .getNotificationList(user, null, null, null, null, null, 1, 2).execute().body();
        assertTrue(page1.isSuccess());
        assertEquals(2, page1.getData().size());
        int total = (int) new RetrofitHelperApi5().getNotificationList(user, null, null, null, null, null, 1, 100)
                .execute().body().getData().size();
        assertEquals((total + 1) / 2, page1.getPage_count());

        String gone = page1.getData().get(0).getId();
        assertTrue(new RetrofitHelperApi5().deleteNotification(gone).execute().body().isSuccess());
        List<NotificationData> after = new RetrofitHelperApi5()
                .getNotificationList(user, null, null, null, null, null, 1, 100).execute().body().getData();
        assertEquals(total - 1, after.size());
        for (NotificationData left : after) {
            assertFalse(gone.equals(left.getId()));
        }
    }

    @Test
    public void anEditIsReadBack() throws Exception {
        logIn();
        RetrofitHelperApi5 api = new RetrofitHelperApi5();
        assertTrue(api.editLabel("HA0100000001", "HA01", "l0000000000000000000001", "Kitchen tag", 1).execute().body().isSuccess());
        Object detail = new RetrofitHelperApi5().getLabelDetail("l0000000000000000000001").execute().body().getData();
        assertEquals("Kitchen tag", ((Map<?, ?>) new Gson().fromJson(new Gson().toJson(detail), Map.class)).get("name"));
    }

    @Test
    public void theOldApiAnswersInItsOwnEnvelope() throws Exception {
        String body = new RetrofitHelper("http://127.0.0.1:" + port + "/News/").getStartAd().execute().body().string();
        com.tordarex.watch.aqgs2.retrofit.data.ResultMessage answer =
                new Gson().fromJson(body, com.tordarex.watch.aqgs2.retrofit.data.ResultMessage.class);
        assertTrue(answer.isSuccess());
        assertTrue(body.contains("\"obj\""));
    }
}
