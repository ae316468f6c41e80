/*
 * Shares one thread-safe formatter, so callers need no per-use date format.
 */
package com.st.monitor.util;

import org.apache.commons.lang.time.FastDateFormat;

public class DateUtils {

	//日期格式 例: 20260801, 用于归档文件名与hdfs每日文件名
	public static final FastDateFormat yearMonthDay = FastDateFormat.getInstance("yyyyMMdd");

}
