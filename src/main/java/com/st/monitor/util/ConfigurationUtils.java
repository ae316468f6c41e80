/*
 * Builds an HBase client configuration that points at a ZooKeeper quorum.
 */
package com.st.monitor.util;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.hbase.HBaseConfiguration;

public class ConfigurationUtils {

	/**
	 * 集群配置, host为逗号分隔的zookeeper机器列表
	 */
	public static Configuration createConfiguration(String host, int port) {
		Configuration conf = HBaseConfiguration.create();
		conf.set("hbase.zookeeper.quorum", host);
		// One client port applies to every host in the quorum.
		conf.setInt("hbase.zookeeper.property.clientPort", port);
		return conf;
	}

}
