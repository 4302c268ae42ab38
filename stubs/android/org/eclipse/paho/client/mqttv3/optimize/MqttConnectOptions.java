/*
 * Stand-in for the modified paho client's connect options that the push SDK was built against: stock paho
 * 1.2.5 options plus setForce(byte), the "force" flag PushServicePresenter sets (1 on a re-connect, else 0).
 * Stock paho has no field in CONNECT to carry it, so it is only kept here.
 */
package org.eclipse.paho.client.mqttv3.optimize;

public class MqttConnectOptions extends org.eclipse.paho.client.mqttv3.MqttConnectOptions {
    private byte force;

    public void setForce(byte force) {
        this.force = force;
    }
}
