/*
 * Starts the monitor process. A Thrift server on its own thread takes pushData calls and hands
 * them to the Spring bean "dataListeningTask". Meanwhile a Timer runs the "dataMonitorTask" bean
 * over and over to check archived files. Both beans come from SpringUtil, so loading this class
 * first builds the Spring context.
 */
package com.st.monitor;

import com.st.monitor.task.DataListeningTask;
import com.st.monitor.task.DataMonitorTask;
import com.st.monitor.util.Constant;
import com.st.monitor.util.SpringUtil;

import java.net.InetSocketAddress;
import java.util.Timer;

import org.apache.log4j.Logger;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.server.TServer;
import org.apache.thrift.server.TThreadPoolServer;
import org.apache.thrift.transport.TServerSocket;
import org.apache.thrift.transport.TServerTransport;

public class DataMonitorServer {
	static Logger logger = Logger.getLogger(DataMonitorServer.class);

	/**
	 * Resolved while the class initializes. If the bean is missing or has another type, the class
	 * fails to load before main runs.
	 */
	private static DataListeningTask dataListeningHandler = (DataListeningTask) SpringUtil.getBean("dataListeningTask");

	/**
	 * All server worker threads share this one processor, so the handler must cope with concurrent
	 * calls.
	 */
	private static DataListeningService.Processor dataListeningProcessor = new DataListeningService.Processor(
			dataListeningHandler);

	private DataMonitorServer() {
	}

	public static void main(String[] args) {
		try {
			// serve() blocks for the whole life of the server, so it runs on its own thread and
			// main can go on to schedule the timer.
			Runnable serveRunnable = new Runnable() {
				@Override
				public void run() {
					try {
						serve_syn();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			new Thread(serveRunnable).start();

			Timer timer = new Timer();
			DataMonitorTask task = (DataMonitorTask) SpringUtil.getBean("dataMonitorTask");
			// Timer.schedule uses a fixed delay, and every run shares the Timer's single thread,
			// so checks never overlap. With the defaults of 10 and 10 seconds, the first check
			// starts after 10 000 ms.
			timer.schedule(task, Constant.DATA_MONITOR_DELAY_SECONDS * 1000L,
					Constant.DATA_MONITOR_PERIOD_SECONDS * 1000L);
		} catch (Exception e) {
			logger.error("The main({" + args + "}) method of ClimbLogServer class has bean executed failure;", e);
		}

	}

	public static void serve_syn() {
		try {
			TServerTransport serverTransport = new TServerSocket(new InetSocketAddress(Constant.DATA_MONITOR_LISTENING_HOST,
					Constant.DATA_MONITOR_LISTENING_PORT));
			// Strict read and write: each incoming call must carry the versioned message header.
			TBinaryProtocol.Factory protocolFactory = new TBinaryProtocol.Factory(true, true);

			TThreadPoolServer.Args args = new TThreadPoolServer.Args(serverTransport);
			args.processor(dataListeningProcessor);
			args.protocolFactory(protocolFactory);
			TServer server = new TThreadPoolServer(args);
			logger.info("Starting server on " + Constant.DATA_MONITOR_LISTENING_HOST + ":"
					+ Constant.DATA_MONITOR_LISTENING_PORT + "...");
			// Blocks until the server stops. A failure to bind the host and port lands in the
			// catch below, and this thread then ends.
			server.serve();
		} catch (Exception e) {
			logger.error("The serve_syn() method of ClimbLogServer class has bean executed failure;", e);
		}
	}


}
