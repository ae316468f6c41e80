package com.st.monitor.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.st.monitor.util.ShellUtil;
import com.st.monitor.util.SpringUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringWriter;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.hadoop.fs.FileUtil;
import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.After;
import org.junit.Test;

/**
 * Runs check() over the tasks of the test data.xml, whose commands are the Hadoop stand-in's.
 */
public class DataMonitorTaskTest {

	private final File archive = new File("target/archive");

	@After
	public void deleteArchive() {
		FileUtil.fullyDelete(archive);
	}

	@Test
	public void checkCountsTodaysFilesAndSumsTheirSizes() throws Exception {
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		archive.mkdirs();
		Files.write(new File(archive, "log_" + today + "_a").toPath(), "four".getBytes());
		Files.write(new File(archive, "log_" + today + "_b").toPath(), "eighteen bytes ...".getBytes());
		Files.write(new File(archive, "log_20000101_c").toPath(), "another day".getBytes());

		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			((DataMonitorTask) SpringUtil.getBean("dataMonitorTask")).check();
		} finally {
			System.setOut(stdout);
		}
		List<String> results = new ArrayList<String>();
		for (String line : out.toString().split("\n")) {
			if (line.startsWith("ResultBean")) {
				results.add(line.substring(line.lastIndexOf("count=")));
			}
		}

		// No file of today matches the second task, and the stand-in refuses the third task's
		// command, which has no "fs" parameter.
		assertEquals(Arrays.asList("count=2, size=22]", "count=0, size=0]", "count=0, size=0]"), results);
	}

	@Test(timeout = 20000)
	public void execOutlastsMuchErrorOutputAndLogsACommandThatCannotStart() {
		// More than a pipe holds goes to stderr before the one line of stdout.
		assertEquals(Arrays.asList("done"),
				ShellUtil.exec(new String[] { "sh", "-c", "head -c 70000 /dev/zero | tr '\\0' . >&2; echo done" }));

		StringWriter log = new StringWriter();
		Logger.getLogger(ShellUtil.class).addAppender(new WriterAppender(new SimpleLayout(), log));
		assertTrue(ShellUtil.exec(new String[] { "target/no-such-command" }).isEmpty());
		assertTrue(log.toString(), log.toString().startsWith("ERROR"));
	}
}
