/*
 * Holds fixed separators and file names, plus settings read once from config.properties on the
 * classpath when the class loads. Each setting falls back to a default when its key is absent. All
 * are final, so a change needs a restart.
 */
package com.st.monitor.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

public class Constant {
	private static final Logger logger = Logger.getLogger(Constant.class);

	public static final String COMMA = ",";
	public static final String EQUALS = "=";
	public static final String NULL = "";
	public static final String MACRO = "&";
	public static final String COLON = ":";
	public static final String SEMICOLON = ";";
	public static final String UTF8 = "UTF-8";

	public static final String TAB = "\t";
	public static final String SPACE = " ";

	public  final static String CONFIG_FILE = "config.properties";
	public  final static String DATA_FILE= "data.xml";

	//监控延时时间及间隔周期 unit:seconds
	public static final int DATA_MONITOR_DELAY_SECONDS ;
	public static final int DATA_MONITOR_PERIOD_SECONDS ;
	//监听机器地址与端口
	public static final String DATA_MONITOR_LISTENING_HOST;
	public static final int DATA_MONITOR_LISTENING_PORT ;
	//监听Hdfs路径
	public static final String DATA_MONITOR_LISTENING_PATH;
	
	//Hdfs集群文件目录及端口配置
	public static final String HADOOP_HOME;
	public static final String HADOOP_BIN_HOME;
	public static final String HADOOP_HOST ;
	public static final int HADOOP_PORT;
	
	
	
	//读取配置
	static{
		// A missing file leaves the stream null and the Properties empty, so every setting takes
		// its default.
		InputStream in = Constant.class.getClassLoader().getResourceAsStream(CONFIG_FILE);
		Properties pros = new Properties();
		try {
			if (null != in) {
				pros.load(in);
			}
		} catch (IOException ex) {
			logger.error("Constant load config.properties file error."+ex.getMessage());
			// Exits with status 0 after logging.
			System.exit(0);
		}
		// A numeric key with non-integer text throws NumberFormatException here, which fails class
		// initialization for every reader of these constants. The defaults are a 10 s delay, a 10
		// s period and localhost:9995.
		DATA_MONITOR_DELAY_SECONDS=null==pros.getProperty("data.monitor.delay.seconds")?10:Integer.valueOf(pros.getProperty("data.monitor.delay.seconds"));
		DATA_MONITOR_PERIOD_SECONDS=null==pros.getProperty("data.monitor.period.seconds")?10:Integer.valueOf(pros.getProperty("data.monitor.period.seconds"));
		DATA_MONITOR_LISTENING_HOST=null==pros.getProperty("data.monitor.listening.host")?"localhost":pros.getProperty("data.monitor.listening.host");		
		DATA_MONITOR_LISTENING_PORT=null==pros.getProperty("data.monitor.listening.port")?9995:Integer.valueOf(pros.getProperty("data.monitor.listening.port"));
		DATA_MONITOR_LISTENING_PATH=null==pros.getProperty("data.monitor.listening.part")?"/":pros.getProperty("data.monitor.listening.part");
		
		HADOOP_HOME=null==pros.getProperty("hadoop.home")?"":pros.getProperty("hadoop.home");
		// Must follow HADOOP_HOME: e.g. "/opt/hadoop" gives "/opt/hadoop/bin/", and an unset home
		// gives "/bin/".
		HADOOP_BIN_HOME=HADOOP_HOME+"/bin/";
		HADOOP_PORT=null==pros.getProperty("hadoop.port")?2181:Integer.valueOf(pros.getProperty("hadoop.port"));
		// The default is a comma-separated list of three host names, and the port defaults to
		// 2181.
		HADOOP_HOST=null==pros.getProperty("hadoop.host")?"hadoop-1,hadoop-2,hadoop-3":pros.getProperty("hadoop.host");
		
		
	}

	/**
	 * Running this main initializes the class, so the static block loads the configuration before
	 * the fixed string is printed.
	 */
	public static void main(String[] args) {
		System.out.println("ssssssssssssss");
	}

}
