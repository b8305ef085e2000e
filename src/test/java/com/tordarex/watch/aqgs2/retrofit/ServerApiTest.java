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
        int total = new RetrofitHelperApi5().getNotificationList(user, null, null, null, null, null, 1, 100)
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

    /** The old API's answer, read as the app's v1 screens read it. */
    private static com.tordarex.watch.aqgs2.retrofit.data.ResultMessage v1(retrofit2.Call<okhttp3.ResponseBody> call) throws Exception {
        return new Gson().fromJson(call.execute().body().string(), com.tordarex.watch.aqgs2.retrofit.data.ResultMessage.class);
    }

    @Test
    public void theOldApiKeepsAHomeAddressAndGivesTheLastPointTheMapScreenReads() throws Exception {
        logIn();
        // SelectLocationActivity: save for the HA01 gateway, addressed by its IMEI
        assertTrue(v1(new RetrofitHelper().editDeviceHomeAddress("862000000000301", "HA01", "113.3,23.1", "2 River Road")).isSuccess());
        com.tordarex.watch.aqgs2.entity2.Device gateway = new RetrofitHelperApi5().getDeviceInfo("HA0100000001", "HA01").execute().body().getData();
        assertEquals("2 River Road", gateway.getHome_address());
        assertEquals(23.1, gateway.getHome_location().getLat(), 1e-9);
        assertEquals(113.3, gateway.getHome_location().getLon(), 1e-9);

        // its "device location" button: the watch's newest point
        com.tordarex.watch.aqgs2.retrofit.data.ResultMessage last = v1(new RetrofitHelper().getDeviceLastLocationData("866000000000001"));
        assertTrue(last.isSuccess());
        com.tordarex.watch.aqgs2.entity.LocationInfo info = new Gson().fromJson(new Gson().toJson(last.getObj()),
                com.tordarex.watch.aqgs2.entity.LocationInfo.class);
        com.amap.api.maps.model.LatLng at = com.tordarex.watch.aqgs2.utils.ShowUtils.change2LatLng(info.getLocationdata());
        assertEquals(23.1293, at.latitude, 1e-9);
        assertEquals(113.2641, at.longitude, 1e-9);
        assertEquals("1 Park Road, Tianhe, Guangzhou", info.getLocationdata().getAddress());
    }

    @Test
    public void readingALabelsAlarmNeedsTheLoginAndClearsIt() throws Exception {
        String label = "l0000000000000000000001";
        com.tordarex.watch.aqgs2.retrofit.data.ResultMessage refused = v1(new RetrofitHelper().readLabelSosData("HA0100000001", label));
        assertFalse(refused.isSuccess());
        assertEquals(HttpStatus.UNAUTHORIZED.getStatus(), refused.getError_code());

        logIn();
        assertTrue(isSos(label));
        assertTrue(v1(new RetrofitHelper().readLabelSosData("HA0100000001", label)).isSuccess());
        assertFalse(isSos(label));
    }

    private static boolean isSos(String label) throws Exception {
        Object detail = new RetrofitHelperApi5().getLabelDetail(label).execute().body().getData();
        return new Gson().fromJson(new Gson().toJson(detail), com.tordarex.watch.aqgs2.entity2.Label.class).getIs_sos();
    }
}
