/*
 * Holds the outcome of checking one archive task: the task, the number of lines its command
 * printed, and the sum of the first numeric field of those lines.
 */
package com.st.monitor.bean;

public class ResultBean {
	
	private TaskBean taskBean;
	/**
	 * Count and size start at 0, and DataMonitorTask.check raises them one output line at a time.
	 */
	private int count;
	private long size;
	
	@Override
	public String toString() {
		return "ResultBean [taskBean=" + taskBean + ", count=" + count + ", size=" + size + "]";
	}

	public ResultBean() {
		super();
	}

	public ResultBean(TaskBean taskBean, int count, long size) {
		super();
		this.taskBean = taskBean;
		this.count = count;
		this.size = size;
	}

	public TaskBean getTaskBean() {
		return taskBean;
	}

	public void setTaskBean(TaskBean taskBean) {
		this.taskBean = taskBean;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}


}
