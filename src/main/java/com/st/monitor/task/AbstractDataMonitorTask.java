/*
 * TimerTask base. DataMonitorTask.run calls its no-op sendMessage hook after each check.
 */
package com.st.monitor.task;

import java.util.TimerTask;

public abstract class AbstractDataMonitorTask extends TimerTask {




	/**
	 * 发送报警信息的钩子，默认不做任何事
	 */
	public void sendMessage() {

	}



}
