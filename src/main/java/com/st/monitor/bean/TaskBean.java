/*
 * Holds one monitor task's settings as a mutable bean; setters fill every field, and getters
 * expose all fields but id and desc, which only toString reports.
 */
package com.st.monitor.bean;

import java.util.Arrays;

/**
 * One archive monitor task from data.xml: the command to run over today's files of basePath that
 * start with prefix.
 */
public class TaskBean {

	private String id;
	private String desc;
	private String basePath;
	private String prefix;
	private String cmd;
	/**
	 * Arguments that follow cmd; this may stay null, and toString then prints null.
	 */
	private String[] cmdParam;

	@Override
	public String toString() {
		return "TaskBean [id=" + id + ", desc=" + desc + ", basePath=" + basePath + ", prefix=" + prefix + ", cmd="
				+ cmd + ", cmdParam=" + Arrays.toString(cmdParam) + "]";
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getBasePath() {
		return basePath;
	}

	public void setBasePath(String basePath) {
		this.basePath = basePath;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public String getCmd() {
		return cmd;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public String[] getCmdParam() {
		return cmdParam;
	}

	/**
	 * Keeps the caller's array itself, not a copy, so later changes to it show here.
	 */
	public void setCmdParam(String[] cmdParam) {
		this.cmdParam = cmdParam;
	}

}
