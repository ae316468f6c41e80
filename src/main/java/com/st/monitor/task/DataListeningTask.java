/*
 * Thrift handler whose pushData only logs the value. It also has a write helper that stores a
 * value in HDFS in a file named for the current day.
 */
package com.st.monitor.task;

import com.st.monitor.util.ConfigurationUtils;
import com.st.monitor.util.Constant;
import com.st.monitor.util.DateUtils;

import java.io.IOException;
import java.util.Calendar;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.hbase.util.Bytes;
import org.apache.log4j.Logger;
import org.apache.thrift.TException;

public class DataListeningTask extends AbstractDataListeningTask {
    static final Logger logger = Logger.getLogger(DataListeningTask.class);


    /**
     * Runs on a Thrift worker thread for each client call, and nothing goes back to the client.
     */
    @Override
    public void pushData(String data) throws TException {
        logger.info(" data = " + data);
    }

    /**
     * 写入hdfs
     *
     * @param data
     */
    public void write(String data) {

        Configuration conf = ConfigurationUtils.createConfiguration(Constant.HADOOP_HOST, Constant.HADOOP_PORT);
        FileSystem hdfs = null;
        FSDataOutputStream outputStream = null;

        // The path is listening path / data / day, e.g. "/" and "orders" give "//orders/" plus the
        // current time in DateUtils.yearMonthDay form. So data is both the directory name and the
        // content written.
        String filePath = getRealPath(data);
        filePath += "/" + DateUtils.yearMonthDay.format(Calendar.getInstance().getTime());

        try {
            hdfs = FileSystem.get(conf);
            Path path = new Path(filePath);
            // Only the first write of a day creates the file. Later calls that day log a warning
            // and write nothing.
            if (!hdfs.exists(path)) {
                outputStream = hdfs.create(path);
                // Bytes.toBytes encodes the string as UTF-8.
                outputStream.write(Bytes.toBytes(data + "\n"));
            } else {
                logger.warn(" The path '" + filePath + "' already exists.");
            }

        } catch (IOException e) {
            logger.error(" writeData. ERROR : ", e);
        } finally {
            // Flush and close still run after a failed write. When the file already existed,
            // outputStream stays null and nothing is closed.
            try {
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }
            } catch (IOException e) {
                logger.error(" writeData-finally. ERROR : ", e);
            }
        }

    }
}
