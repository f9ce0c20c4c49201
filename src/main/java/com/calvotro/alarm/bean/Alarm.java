/*
 * Holds one alarm as read from or written to the database; the fields are set only by the
 * constructor and there are no setters, so an edited alarm needs a new instance.
 */
package com.calvotro.alarm.bean;

/**
 * One row of Tb_alarm: id, hour, minute, enabled (1 on, 0 off) and message.
 */
public class Alarm {
	private int id;
	private int hour;
	private int minute;
	private int enabled;
	private String message;

	public Alarm(int id, int hour, int minute, int enabled, String message) {
		this.id = id;
		this.hour = hour;
		this.minute = minute;
		this.enabled = enabled;
		this.message = message;
	}

	public int getId() {
		return id;
	}

	public int getHour() {
		return hour;
	}

	public int getMinute() {
		return minute;
	}

	public int getEnabled() {
		return enabled;
	}

	public String getMessage() {
		return message;
	}
}
