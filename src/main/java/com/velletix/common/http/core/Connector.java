/*
 * Abstracts the transport: given a call, it returns its Response or throws IOException when the
 * round trip fails.
 */
package com.velletix.common.http.core;

import com.velletix.common.http.HttpCall;
import com.velletix.common.http.Response;

import java.io.IOException;

/**
 * Performs one call's round trip.
 */
public interface Connector {
    Response execute(HttpCall call) throws IOException;
}
