/*
 * Checks how parseTaskFile reads the test task file.
 */
package com.st.monitor.dao.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.st.monitor.bean.TaskBean;

import java.util.List;

import org.junit.Test;

public class TaskDaoImplTest {

	@Test
	public void parseTaskFileReadsEachTaskAndSplitsItsParameters() {
		List<TaskBean> tasks = new TaskDaoImpl().parseTaskFile();

		assertEquals(3, tasks.size());
		// Comparing toString checks every field at once, including the split of the parameters
		// into fs and -du.
		assertEquals("TaskBean [id=logs, desc=log archive, basePath=target/archive/, prefix=log_, cmd=hadoop, "
				+ "cmdParam=[fs, -du]]", tasks.get(0).toString());
		// A task without parameters leaves cmdParam null.
		assertNull(tasks.get(2).getCmdParam());
	}
}
