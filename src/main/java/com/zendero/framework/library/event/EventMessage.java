/*
 * Pairs an int event code with optional data of type T; data stays null when only the code is
 * given.
 */
package com.zendero.framework.library.event;

/**
 * EventBus 上传递的消息：事件码和可选的数据
 */
public class EventMessage<T> {

	private int code;
	private T data;

	public EventMessage(int code) {
		this.code = code;
	}

	public EventMessage(int code, T data) {
		this.code = code;
		this.data = data;
	}

	public int getCode() {
		return code;
	}

	public int getEventCode() {
		return code;
	}

	public T getData() {
		return data;
	}
}
