/*
 * Runs an external command without a shell and returns its standard output as a list of lines.
 * Failures are logged and return the lines read so far, never null.
 */
package com.st.monitor.util;

import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class ShellUtil {
    private static final Logger logger = Logger.getLogger(ShellUtil.class);


    /**
     * 执行命令并按行返回其标准输出
     */
    public static List<String> exec(String[] command) {

        List<String> resultList = new ArrayList<String>();
        StringBuilder cmdLog = new StringBuilder();
        Process process = null;
        try {
            // The joined command is built only when debug is on.
            if (logger.isDebugEnabled()) {
                for (String c : command) {
                    cmdLog.append(c).append(Constant.SPACE);
                }
                logger.debug(" command = " + cmdLog);
            }

            // stderr goes to this process's own, so a command that writes much there cannot block.
            process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();

            InputStreamReader ir = new InputStreamReader(process.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);

            String result = null;
            // Reads to end of stream before waitFor, so the child cannot stall on a full stdout
            // pipe. Bytes are decoded with the platform default charset.
            while (null != (result = input.readLine())) {
                resultList.add(result);
            }

            // The exit status is not inspected, so a failing command shows up only as fewer lines
            // or none.
            process.waitFor();

        } catch (Exception e) {
            logger.error(" command = " + StringUtils.join(command, Constant.SPACE), e);
        }
        return resultList;
    }


}
