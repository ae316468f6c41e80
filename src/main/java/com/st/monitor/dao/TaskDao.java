/*
 * Contract for loading the list of archive monitoring tasks.
 */
package com.st.monitor.dao;

import com.st.monitor.bean.TaskBean;

import java.util.List;

public interface TaskDao {

	/**
	 * 解析归档文件监控任务信息
	 * 例: data.xml
	 */
	public List<TaskBean> parseTaskFile();

}
