/*
 * An EventMessage carrying Object data, adding only the two matching constructors.
 */
package com.zendero.framework.library.event;

/**
 * 应用内事件，与 EventMessage 同形
 */
public class AppEvent extends EventMessage<Object> {

	public AppEvent(int code) {
		super(code);
	}

	public AppEvent(int code, Object data) {
		super(code, data);
	}
}
