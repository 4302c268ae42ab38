package com.velletix.searche.searchenterprise.mvp.model;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Base of the models: the services take their parameters as one JSON object in the request body.
 */
public class Model {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    protected RequestBody getJSONBody(Map<String, String> map) {
        return RequestBody.create(JSON, new Gson().toJson(map));
    }
}
