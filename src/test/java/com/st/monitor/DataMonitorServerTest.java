/*
 * Checks end to end that a value sent by DataListeningClient is logged by DataListeningTask once
 * DataMonitorServer is serving.
 */
package com.st.monitor;

import static org.junit.Assert.assertTrue;

import com.st.monitor.task.DataListeningTask;
import com.st.monitor.util.DataListeningClient;

import java.io.StringWriter;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;

public class DataMonitorServerTest {

	@Test
	public void pushedValueReachesTheHandler() throws Exception {
		StringWriter log = new StringWriter();
		Logger.getLogger(DataListeningTask.class).addAppender(new WriterAppender(new SimpleLayout(), log));
		Thread server = new Thread(DataMonitorServer::serve_syn);
		// As a daemon, the server thread cannot keep the JVM running after the test ends.
		server.setDaemon(true);
		server.start();

		// The client only logs a refused connection, so push again until the server is up.
		for (int i = 0; i < 50 && !log.toString().contains(" data = pushed value"); i++) {
			DataListeningClient.pushData("pushed value");
			Thread.sleep(200);
		}
		// The captured log is the failure message, so it shows what did arrive if the value never
		// did.
		assertTrue(log.toString(), log.toString().contains(" data = pushed value"));
	}
}
