/*
 * Checks each task from data.xml by running its Hadoop command against today's files and summing
 * up the output. For each task a ResultBean records the number of output lines and the sum of the
 * first all-digit field on each line, and the result is printed to stdout. run does this check and
 * then calls the sendMessage hook.
 */
package com.st.monitor.task;

import com.st.monitor.bean.ResultBean;
import com.st.monitor.bean.TaskBean;
import com.st.monitor.dao.impl.TaskDaoImpl;
import com.st.monitor.util.Constant;
import com.st.monitor.util.DateUtils;
import com.st.monitor.util.ShellUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.log4j.Logger;

/**
 * 监控数据归档情况
 *
 */
public class DataMonitorTask extends AbstractDataMonitorTask {
    static final Logger logger = Logger.getLogger(DataMonitorTask.class);

    /**
     * Null until setTaskDao is called, and check dereferences it, so it must be set before the
     * timer fires, e.g. by the Spring context.
     */
    private TaskDaoImpl taskDao;

    @Override
    public void run() {
        check();
        sendMessage();
    }

    public void check() {
        List<TaskBean> list = taskDao.parseTaskFile();
        // Covers both the null from a rootless document and the empty list from a read failure.
        if (null == list || list.isEmpty()) {

            logger.error(" Task list is null or empty. ");
            return;
        }

        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));

        String todayPattern = DateUtils.yearMonthDay.format(calendar.getTime());

        List<ResultBean> resultBeanList = new ArrayList<ResultBean>();
        ResultBean resultBean = null;
        for (TaskBean tb : list) {
            // e.g. basePath "/logs/" and prefix "app_" give "/logs/app_" + today's pattern + "*",
            // so basePath needs its own trailing slash. ShellUtil runs no shell, so "*" is passed
            // as it is and any matching is left to the command.
            String fullPath = tb.getBasePath() + tb.getPrefix() + todayPattern + "*";
            ArrayList<String> cmdList = new ArrayList<String>();
            // Argument order is the binary under HADOOP_BIN_HOME, then cmdParam in order, then the
            // path. For example, cmd "hadoop" with params "fs -du" gives "<home>/bin/hadoop fs -du
            // /logs/app_...*".
            cmdList.add(Constant.HADOOP_BIN_HOME + tb.getCmd());
            if (null != tb.getCmdParam() && tb.getCmdParam().length > 0) {
                for (String s : tb.getCmdParam()) {
                    cmdList.add(s);
                }
            }
            cmdList.add(fullPath);

            List<String> resultList = ShellUtil.exec(cmdList.toArray(new String[]{}));

            resultBean = new ResultBean();
            resultBean.setTaskBean(tb);

            if (null != resultList && !resultList.isEmpty()) {
                for (String s : resultList) {
                    // Every line read counts, blank lines included.
                    resultBean.setCount(resultBean.getCount() + 1);//统计输出行数
                    String[] sarr = s.split(Constant.SPACE);
                    for (String ele : sarr) {
                        // Empty tokens from repeated spaces are skipped, and isDigits rejects
                        // signs and decimals. For example, lines "1024 /a" and "2048 /b" give
                        // count 2 and size 3072.
                        if (StringUtils.isNotEmpty(ele) && NumberUtils.isDigits(ele)) {
                            resultBean.setSize(resultBean.getSize() + Long.valueOf(ele));// 累加每行第一个数字字段
                            break;
                        }
                    }
                }
            }
            System.out.println(resultBean);
            resultBeanList.add(resultBean);
        }


    }


    public TaskDaoImpl getTaskDao() {
        return taskDao;
    }

    public void setTaskDao(TaskDaoImpl taskDao) {
        this.taskDao = taskDao;
    }
}
