package com.velletix.push.agrement.gson.stream;

/* package */ final class JsonScope {
}
