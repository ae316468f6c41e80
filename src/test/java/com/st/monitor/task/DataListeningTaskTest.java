/*
 * Checks that DataListeningTask writes a value into today's file under that value's directory only
 * once, however often it is written.
 */
package com.st.monitor.task;

import static org.junit.Assert.assertEquals;

import com.st.monitor.util.Constant;
import com.st.monitor.util.SpringUtil;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.hadoop.fs.FileUtil;
import org.junit.After;
import org.junit.Test;

public class DataListeningTaskTest {

	/**
	 * The nanoTime suffix gives each run its own directory, so no earlier run's file can already
	 * hold the value.
	 */
	private final File valueDir = new File(Constant.DATA_MONITOR_LISTENING_PATH, "written-" + System.nanoTime());

	@After
	public void deleteValueDir() {
		FileUtil.fullyDelete(valueDir);
	}

	@Test
	public void writeCreatesTheDayFileOnceForAValue() throws Exception {
		DataListeningTask task = (DataListeningTask) SpringUtil.getBean("dataListeningTask");
		File dayFile = new File(valueDir, new SimpleDateFormat("yyyyMMdd").format(new Date()));

		task.write(valueDir.getName());
		task.write(valueDir.getName());

		// A single line shows that the second write added nothing for a value already recorded
		// today.
		assertEquals(valueDir.getName() + "\n", new String(Files.readAllBytes(dayFile.toPath()), "UTF-8"));
	}
}
