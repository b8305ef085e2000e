// Stand-in for the U1 radar's link to its MQTT broker (the device is not here): when the server is
// asked to monitor a radar, the radar publishes its vital signs, as the app's RealTimeData JSON, on
// its topic TOC/TOPIC/PUSH/DEVICE/<device_id> of the broker, with the Eclipse Paho client. The
// broker is the one on this machine's loopback (Debian's mosquitto, started by the phone and the
// tests): tcp://127.0.0.1:1883, or the system property radar.broker.
package radar;

import com.google.gson.JsonObject;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;

public final class RadarStandIn {

    private RadarStandIn() {
    }

    public static String broker() {
        return System.getProperty("radar.broker", "tcp://127.0.0.1:1883");
    }

    /** The app's topic for a device's live data. */
    public static String topic(String deviceId) {
        return "TOC/TOPIC/PUSH/DEVICE/" + deviceId;
    }

    /**
     * The radar publishes one reading a little later (the radar measures, then sends), off the
     * caller's thread; a broker that is not there loses the reading, as a radar offline would.
     */
    public static void report(String deviceId, String deviceType, JsonObject vitals) {
        JsonObject data = vitals.deepCopy();
        data.addProperty("device_id", deviceId);
        data.addProperty("device_type", deviceType);
        Thread t = new Thread(() -> {
            try {
                Thread.sleep(1000);
                publish(topic(deviceId), data.toString());
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (MqttException e) {
                System.out.println("[radar] " + deviceId + " cannot reach the broker " + broker() + ": " + e);
            }
        }, "radar-" + deviceId);
        t.setDaemon(true);
        t.start();
    }

    static void publish(String topic, String payload) throws MqttException {
        MqttClient client = new MqttClient(broker(), "radar_" + System.nanoTime(), new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession(true);
        options.setConnectionTimeout(5);
        client.connect(options);
        try {
            MqttMessage message = new MqttMessage(payload.getBytes(StandardCharsets.UTF_8));
            message.setQos(1);
            client.publish(topic, message);
            System.out.println("[radar] published on " + topic + ": " + payload);
        } finally {
            client.disconnect();
            client.close();
        }
    }
}
