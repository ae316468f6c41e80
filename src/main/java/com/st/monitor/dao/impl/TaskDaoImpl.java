/*
 * Reads the task definitions from data.xml on the classpath with dom4j and turns each child
 * element of the root into a TaskBean. A read or parse failure returns an empty list, so callers
 * see no tasks instead of an exception.
 */
package com.st.monitor.dao.impl;

import com.st.monitor.bean.TaskBean;
import com.st.monitor.dao.TaskDao;
import com.st.monitor.util.Constant;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class TaskDaoImpl implements TaskDao {
    static final Logger logger = Logger.getLogger(TaskDaoImpl.class);

    /**
     * Prints the parsed tasks for a quick manual check of data.xml.
     */
    public static void main(String[] args) throws Exception {
        TaskDaoImpl dao = new TaskDaoImpl();
        System.out.println(dao.parseTaskFile());
    }

    /**
     * 解析归档文件监控任务信息
     */
    @Override
    public List<TaskBean> parseTaskFile() {
        List<TaskBean> beans = new ArrayList<TaskBean>();

        // Found through the class loader, so data.xml must be on the classpath, for example in the
        // resources root.
        InputStream input = TaskDao.class.getClassLoader().getResourceAsStream(Constant.DATA_FILE);
        SAXReader reader = new SAXReader();

        Document doc = null;
        try {
            // Any failure while reading or parsing lands in one of the catches below, which log it
            // and return the list while it is still empty.
            doc = reader.read(input);
        } catch (DocumentException e) {
            logger.error(" ERROR : occur error when load data.xml", e);
            return beans;
        } catch (Exception e) {
            logger.error(" ERROR : occur error when load data.xml", e);
            return beans;
        }
        Element root = doc.getRootElement();
        // Unlike the failures above, this path returns null rather than an empty list;
        // DataMonitorTask.check treats both the same way.
        if (root == null) {
            return null;
        }

        Iterator<Element> child = root.elementIterator();

        // Every direct child counts as a task, whatever its element name. A missing attribute
        // leaves the matching field null.
        while (child.hasNext()) {
            TaskBean bean = new TaskBean();
            Element element = child.next();

            String id = element.attributeValue("id");
            String desc = element.attributeValue("desc");
            String basePath = element.attributeValue("basePath");
            String prefix = element.attributeValue("filePrefix");
            String cmd = element.attributeValue("cmd");
            String cmdParam = element.attributeValue("cmdParam");

            bean.setId(id);
            bean.setDesc(desc);
            bean.setBasePath(basePath);

            bean.setPrefix(prefix);
            bean.setCmd(cmd);
            // Split on single spaces, e.g. "fs -du" gives ["fs", "-du"], while two spaces in a row
            // give an empty argument. An empty or absent cmdParam leaves the field unset.
            if (StringUtils.isNotEmpty(cmdParam)) {
                bean.setCmdParam(cmdParam.split(Constant.SPACE));
            }
            beans.add(bean);
        }

        return beans;
    }
}
