/*
 * Base for Thrift service handlers, with a helper that maps a type to a directory under the
 * listening path.
 */
package com.st.monitor.task;

import com.st.monitor.DataListeningService;
import com.st.monitor.util.Constant;

public abstract class AbstractDataListeningTask implements DataListeningService.Iface {


    /**
     * 根据type得到对应的hdfs路径
     *
     * @param type
     * @return
     */
    public String getRealPath(String type) {
        // e.g. the default path "/" with type "orders" gives "//orders".
        return Constant.DATA_MONITOR_LISTENING_PATH + "/" + type;
    }

}
