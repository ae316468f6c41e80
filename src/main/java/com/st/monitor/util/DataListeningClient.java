/*
 * Sends a string to the listening server with a Thrift pushData call, without waiting for the
 * result. Each call starts a new thread that opens its own socket, sends once and closes. Failures
 * are only logged, and the caller never learns the outcome.
 */
package com.st.monitor.util;

import com.st.monitor.DataListeningService;

import org.apache.log4j.Logger;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

public class DataListeningClient {
	private static final Logger logger = Logger.getLogger(DataListeningClient.class);


	/**
	 * Each instance handles one send. init sets its fields, and no other thread shares them.
	 */
	private static class PushData implements Runnable {
		private TTransport syn_transport;
		private TProtocol syn_protocol;
		private DataListeningService.Client syn_client;

		private String data;

		public PushData(String data) {
			this.data=data;
		}

		private void init() {
			syn_transport = new TSocket(Constant.DATA_MONITOR_LISTENING_HOST, Constant.DATA_MONITOR_LISTENING_PORT);
			// The default TBinaryProtocol writes the versioned header that the server's strict
			// protocol requires.
			syn_protocol = new TBinaryProtocol(syn_transport);
			syn_client = new DataListeningService.Client(syn_protocol);
			try {
				// A failed open is logged but not rethrown, so the pushData call that follows
				// fails and is logged as well.
				if (!syn_transport.isOpen())
					syn_transport.open();
			} catch (TTransportException e) {
				logger.error(" ERROR : ", e);
			}
		}

		private void push() {

			try {
				init();
			} catch (Exception e) {
				logger.error(" ERROR : data = " + data, e);
				// Returning here skips the second try and its finally, which relies on init having
				// set syn_transport.
				return;
			}
			try {
				syn_client.pushData(data);
			} catch (TException e) {
				logger.error(" ERROR : data = " + data, e);
				return;
			} catch (Exception e) {
				logger.error(" ERROR : data = " + data, e);
				return;
			} finally {
				// Runs after success and after every failure, so each thread releases its socket.
				syn_transport.close();
			}
		}

		@Override
		public void run() {
			push();
		}

	}

	public static void pushData(String data) {
		PushData pd = new PushData(data);
		new Thread(pd).start();
	}
}
