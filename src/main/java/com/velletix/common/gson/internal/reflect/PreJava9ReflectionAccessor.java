/*
 * Grants reflective access by calling setAccessible(true) directly on the given field, method or
 * constructor.
 */
package com.velletix.common.gson.internal.reflect;

import com.google.gson.internal.reflect.ReflectionAccessor;

import java.lang.reflect.AccessibleObject;

/**
 * 默认的反射访问器
 *
 */
final class PreJava9ReflectionAccessor extends ReflectionAccessor {

	@Override
	public void makeAccessible(AccessibleObject ao) {
		ao.setAccessible(true);
	}
}
