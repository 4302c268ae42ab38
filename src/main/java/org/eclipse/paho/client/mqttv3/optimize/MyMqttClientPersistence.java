/*
 * Implements MQTT client persistence that stores nothing: writes, removals and lifecycle calls do
 * nothing, and lookups find no keys.
 */
package org.eclipse.paho.client.mqttv3.optimize;

import java.util.Enumeration;
import java.util.Vector;

import org.eclipse.paho.client.mqttv3.MqttClientPersistence;
import org.eclipse.paho.client.mqttv3.MqttPersistable;

public class MyMqttClientPersistence implements MqttClientPersistence {

	public Enumeration keys()
	{
		
		// A new empty Vector yields an enumeration with no elements.
		return new Vector().elements();
	}

	public void clear() {
	}

	public void close() {		
	}

	public boolean containsKey(String key) {
		return false;
	}

	public MqttPersistable get(String key) {
		// Null for every key, consistent with containsKey returning false.
		return null;
	}

	public void open(String clientId, String serverURI) {		
	}

	public void put(String key, MqttPersistable persistable) {		
	}

	public void remove(String key) {		
	}
	
}
