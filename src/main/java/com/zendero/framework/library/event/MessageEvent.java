/*
 * An EventMessage of Object data, with pass-through constructors and nothing else.
 */
package com.zendero.framework.library.event;

/**
 * 消息事件，与 EventMessage 同形
 */
public class MessageEvent extends EventMessage<Object> {

	public MessageEvent(int code) {
		super(code);
	}

	public MessageEvent(int code, Object data) {
		super(code, data);
	}
}
